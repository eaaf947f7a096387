/*
 * Adds only a distinct type on top of PassThroughDTO, so a form's organisation mapping has its own
 * signature type.
 */
package ixrano.platform6.eformbpms.dto;

import ixrano.platform6.core.domain.PassThroughDTO;

/**
 * 表单组织映射: the organisations a form is published to.
 * No property of it is named in this module; each one it is given is kept under its own name.
 */
public class EformOrgMap extends PassThroughDTO {

    private static final long serialVersionUID = 1L;
}
