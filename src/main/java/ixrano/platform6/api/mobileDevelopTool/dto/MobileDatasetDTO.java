/*
 * Marker type for a mobile tool data set; it adds nothing beyond PassThroughDTO apart from its
 * serial version.
 */
package ixrano.platform6.api.mobileDevelopTool.dto;

import ixrano.platform6.core.domain.PassThroughDTO;

/**
 * 移动数据集: a data set of the mobile development tool.
 * No property of it is named in this module; each one it is given is kept under its own name.
 */
public class MobileDatasetDTO extends PassThroughDTO {

    private static final long serialVersionUID = 1L;
}
