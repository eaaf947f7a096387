/*
 * Adds only a distinct type on top of PassThroughDTO, so a parsed form component has its own
 * signature type.
 */
package ixrano.platform6.eformbpms.generator.entity;

import ixrano.platform6.core.domain.PassThroughDTO;

/**
 * 表单组件: a component of a parsed form.
 * No property of it is named in this module; each one it is given is kept under its own name.
 */
public class GenFormComEntity extends PassThroughDTO {

    private static final long serialVersionUID = 1L;
}
