/*
 * Empty Serializable carrier for a lock log entry: it declares no properties and ignores unknown
 * ones when read, so it keeps no data.
 */
package ixrano.platform6.api.sysuser.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 用户锁定日志: a user lock log entry.
 * No property of it is read in this module; the properties the platform sends are passed over.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysUserLockLog implements Serializable {

    private static final long serialVersionUID = 1L;
}
