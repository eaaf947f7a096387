package ixrano.platform6.api.license.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 许可信息: the licence the platform keeps in Redis.
 * No property of it is read in this module; the properties the platform sends are passed over.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LicenseInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
