/*
 * Marker type for the licence record; it adds no fields or methods beyond PassThroughDTO and only
 * fixes its serial version.
 */
package ixrano.platform6.api.license.dto;

import ixrano.platform6.core.domain.PassThroughDTO;

/**
 * 许可信息: the licence the platform keeps in Redis.
 * No property of it is named in this module; each one it is given is kept under its own name.
 */
public class LicenseInfo extends PassThroughDTO {

    private static final long serialVersionUID = 1L;
}
