/*
 * Serializable bean holding only the id of a user group, as the group lookups return it.
 */
package ixrano.platform6.api.sysuser.dto;

import java.io.Serializable;

/**
 * 用户组: a user group.
 */
public class SysGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
