/*
 * Marker type for a common template field; it declares nothing of its own and carries only what
 * PassThroughDTO provides.
 */
package ixrano.platform6.api.eform.dto;

import ixrano.platform6.core.domain.PassThroughDTO;

/**
 * 模板字段: a field of a common template.
 * No property of it is named in this module; each one it is given is kept under its own name.
 */
public class CbbTempletField extends PassThroughDTO {

    private static final long serialVersionUID = 1L;
}
