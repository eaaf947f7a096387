package ixrano.platform6.api.session.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A menu as the security layer hands it to the menu bootstrap.
 * No property of it is read in this module; the properties the platform sends are passed over.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SecurityMenu implements Serializable {

    private static final long serialVersionUID = 1L;
}
