/*
 * Gives BaseFilter a log named after the runtime subclass and an enabled flag, which getFilterFlg
 * sets to true when each instance is built.
 */
package ixrano.platform6.api.syssso.filter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class BaseConfigFilter extends BaseFilter {

    @Override
    protected Log getLog() {
        return _log;
    }

    @Override
    protected boolean isFilterEnabled() {
        return _filterEnabled;
    }

    private boolean getFilterFlg() {
        return true;
    }

    private Log _log = LogFactory.getLog(getClass());

    private boolean _filterEnabled = getFilterFlg();

}
