/*
 * Abstract root of the sso filters, requiring each to supply its log and an on/off test.
 */
package ixrano.platform6.api.syssso.filter;

import org.apache.commons.logging.Log;

/**
 * Base of the sso filters: a subclass gives its log and says whether it is switched on.
 */
public abstract class BaseFilter {

    protected abstract Log getLog();

    protected abstract boolean isFilterEnabled();

}
