/*
 * Adds nothing to PassThroughDTO but a distinct type, so a process form view can be told apart in
 * signatures.
 */
package ixrano.platform6.eformbpms.dto;

import ixrano.platform6.core.domain.PassThroughDTO;

/**
 * 流程表单视图: the form view of a process.
 * No property of it is named in this module; each one it is given is kept under its own name.
 */
public class BpmFormView extends PassThroughDTO {

    private static final long serialVersionUID = 1L;
}
