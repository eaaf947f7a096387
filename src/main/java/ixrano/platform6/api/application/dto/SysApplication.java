/*
 * Serializable data holder for an application record with an id, an application code and
 * attribute01. Each field is read and written through a plain getter and setter with no checks, so
 * any of them may be null.
 */
package ixrano.platform6.api.application.dto;

import java.io.Serializable;

/**
 * 应用: an application; attribute01 carries its organisation identity.
 */
public class SysApplication implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String applicationCode;
    private String attribute01;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApplicationCode() {
        return applicationCode;
    }

    public void setApplicationCode(String applicationCode) {
        this.applicationCode = applicationCode;
    }

    public String getAttribute01() {
        return attribute01;
    }

    public void setAttribute01(String attribute01) {
        this.attribute01 = attribute01;
    }
}
