package ixrano.platform6.api.mobileDevelopTool.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 移动数据集: a data set of the mobile development tool.
 * No property of it is read in this module; the properties the platform sends are passed over.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MobileDatasetDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
