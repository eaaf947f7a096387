/*
 * Empty Serializable carrier: it declares no properties and ignores unknown ones, so any JSON
 * object reads into it without error and keeps no data.
 */
package ixrano.platform6.api.sysuser.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 组织: an organisation, as multi-organisation events carry it.
 * No property of it is read in this module; the properties the platform sends are passed over.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysOrgVo implements Serializable {

    private static final long serialVersionUID = 1L;
}
