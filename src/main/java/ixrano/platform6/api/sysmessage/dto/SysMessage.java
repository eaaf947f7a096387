/*
 * Serializable type with no fields. With ignoreUnknown set, Jackson reads any system message
 * object into it and drops every property.
 */
package ixrano.platform6.api.sysmessage.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 系统消息: a system message.
 * No property of it is read in this module; the properties the platform sends are passed over.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysMessage implements Serializable {

    private static final long serialVersionUID = 1L;
}
