/*
 * Adds only a distinct type on top of PassThroughDTO, so a form view is not confused with other
 * pass-through objects.
 */
package ixrano.platform6.eformbpms.dto;

import ixrano.platform6.core.domain.PassThroughDTO;

/**
 * 表单视图: a view of a form.
 * No property of it is named in this module; each one it is given is kept under its own name.
 */
public class EformFormView extends PassThroughDTO {

    private static final long serialVersionUID = 1L;
}
