/*
 * Serializable type with no fields. With ignoreUnknown set, any message object is accepted on
 * reading and all of its properties are discarded.
 */
package ixrano.platform6.api.sysmsg.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 消息: a message sent to users.
 * No property of it is read in this module; the properties the platform sends are passed over.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysMsgDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
