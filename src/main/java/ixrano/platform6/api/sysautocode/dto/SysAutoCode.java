/*
 * Marker type for an automatic code rule; it declares nothing beyond PassThroughDTO apart from its
 * serial version.
 */
package ixrano.platform6.api.sysautocode.dto;

import ixrano.platform6.core.domain.PassThroughDTO;

/**
 * 自动编码: an automatic code rule.
 * No property of it is named in this module; each one it is given is kept under its own name.
 */
public class SysAutoCode extends PassThroughDTO {

    private static final long serialVersionUID = 1L;
}
