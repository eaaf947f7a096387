/*
 * Empty Serializable carrier for a user relation: with no properties declared and unknown ones
 * ignored, any JSON object reads into it and keeps no data.
 */
package ixrano.platform6.api.sysuser.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 用户关系: a relation between two users.
 * No property of it is read in this module; the properties the platform sends are passed over.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysUserRelation implements Serializable {

    private static final long serialVersionUID = 1L;
}
