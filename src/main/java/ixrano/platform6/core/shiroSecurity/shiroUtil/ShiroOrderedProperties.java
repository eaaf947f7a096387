/*
 * Records each key in a LinkedHashSet as put adds it, and answers keySet and keys from that set.
 * Because Properties.load calls put for each entry, iteration follows the order of the file.
 */
package ixrano.platform6.core.shiroSecurity.shiroUtil;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;

/**
 * Properties whose keys come back in the order the file lists them, so rule files are read top down.
 */
public class ShiroOrderedProperties extends Properties {

    private static final long serialVersionUID = 1L;

    private final Set<Object> orderedKeys = new LinkedHashSet<Object>();

    @Override
    public synchronized Object put(Object key, Object value) {
        // Putting an existing key again keeps its first position, since a LinkedHashSet ignores
        // duplicates.
        orderedKeys.add(key);
        return super.put(key, value);
    }

    @Override
    public synchronized Object remove(Object key) {
        orderedKeys.remove(key);
        return super.remove(key);
    }

    @Override
    public synchronized void clear() {
        orderedKeys.clear();
        super.clear();
    }

    @Override
    public Set<Object> keySet() {
        // Read-only view; remove and clear below keep the set and the table in step.
        return Collections.unmodifiableSet(orderedKeys);
    }

    @Override
    public synchronized Enumeration<Object> keys() {
        return Collections.enumeration(orderedKeys);
    }
}
