/*
 * Serializable bean holding only the id of a position, as a user's position list returns it.
 */
package ixrano.platform6.api.sysuser.dto;

import java.io.Serializable;

/**
 * 岗位: a position.
 */
public class SysPosition implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
