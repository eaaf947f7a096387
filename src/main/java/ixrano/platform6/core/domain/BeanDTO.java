/*
 * Abstract serializable base that every platform DTO extends. Subclasses fill the protected log
 * fields and audit columns, and other code reads them through the getters. Here only version has a
 * setter.
 */
package ixrano.platform6.core.domain;

import ixrano.platform6.core.properties.PlatformConstant;

import java.io.Serializable;
import java.util.Date;

/**
 * Base of the platform's DTOs: the audit columns every table carries and the operation-log
 * names a subclass gives for itself.
 */
public abstract class BeanDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** module name shown in the operation log */
    protected String logFormName;
    /** title of the record in the operation log */
    protected String logTitle;
    /** kind of the operation log entry */
    protected PlatformConstant.LogType logType;

    protected Date lastUpdateDate;
    protected String lastUpdatedBy;
    protected Date creationDate;
    protected String createdBy;
    protected String lastUpdateIp;
    protected Long version;

    public String getLogFormName() {
        return logFormName;
    }

    public String getLogTitle() {
        return logTitle;
    }

    public PlatformConstant.LogType getLogType() {
        return logType;
    }

    /** the application id the operation log files the record under */
    public String returnLogAppId() {
        // Null unless a subclass overrides it, so by default a record carries no application id
        // for the log.
        return null;
    }

    public Date getLastUpdateDate() {
        return lastUpdateDate;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setVersion(Long version) {
        this.version = version;
    }
}
