/*
 * Adapts the natural ordering of a Comparable type into a Comparator.
 */
package ixrano.platform6.api.portal.utils;

import java.util.Comparator;

public class Sort<T extends Comparable<T>> implements Comparator<T>
{
    @Override
    public boolean equals(Object o)
    {
        return super.equals(o);
    }

    /**
     * Delegates to t1.compareTo(t2), giving ascending natural order; a null t1 throws
     * NullPointerException.
     */
    @Override
    public int compare(T t1, T t2)
    {
        return t1.compareTo(t2);
    }
}
