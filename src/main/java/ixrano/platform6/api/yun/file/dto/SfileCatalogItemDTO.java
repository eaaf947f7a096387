/*
 * Maps a row of sfile_catalog_item, which places one stored file (fileId) inside a catalog
 * (clgId). It also carries the file's name, description, security level, size and mime type.
 * @FieldRemark binds each mapped field to its column. Only id, clgId, fileId and fileLevel carry
 * @LogField. creationDateString has no annotation, so it takes part in no column mapping and only
 * carries a display string set through its accessors. The log getters prefer values set on BeanDTO
 * and otherwise return "文件柜-目录表内容文件结构" and the module_operate type.
 */
package ixrano.platform6.api.yun.file.dto;

import ixrano.platform6.core.annotation.log.FieldRemark;
import ixrano.platform6.core.annotation.log.LogField;
import ixrano.platform6.core.annotation.log.PojoRemark;
import ixrano.platform6.core.domain.BeanDTO;
import ixrano.platform6.core.properties.PlatformConstant;

import javax.persistence.Id;

/**
 *
 *   SfileCatalogItemDTO 实体对象
 *
 */
@PojoRemark(table = "sfile_catalog_item", object = "SfileCatalogItemDTO", name = "文件柜-目录表内容文件结构")
public class SfileCatalogItemDTO extends BeanDTO {

	private static final long serialVersionUID = 1L;

	
	/**
	 *主键
	 */
	@Id
	@LogField
	@FieldRemark(column = "id", field = "id", name = "主键")
	private String id;
	
	/**
	 *文件所在目录id
	 */
	@LogField
	@FieldRemark(column = "clg_id", field = "clgId", name = "文件所在目录id")
	private String clgId;
	
	/**
	 *文件id（唯一记录）
	 */
	@LogField
	@FieldRemark(column = "file_id", field = "fileId", name = "文件id（唯一记录）")
	private String fileId;
	
	/**
	 *文件名称
	 */
	@FieldRemark(column = "file_name", field = "fileName", name = "文件名称")
	private String fileName;
	
	/**
	 *文件描述
	 */
	@FieldRemark(column = "file_desc", field = "fileDesc", name = "文件描述")
	private String fileDesc;
	
	/**
	 *文件的密级
	 */
	@LogField
	@FieldRemark(column = "file_level", field = "fileLevel", name = "文件的密级")
	private String fileLevel;
	
	/**
	 *文件大小
	 */
	@FieldRemark(column = "file_size", field = "fileSize", name = "文件大小")
	private long fileSize;

	/**
	 * 文件创建日期字符串
	 */
	private String creationDateString;
	
	/**
	 *文件类型
	 */
	@FieldRemark(column = "mime", field = "mime", name = "文件类型")
	private String mime;
	
	
	/**
	 * Plain accessors with no checks; whatever is set is returned unchanged.
	 */
	public void setId(String id) {
 		this.id = id;
 	}
 	
 	public String getId() {
		return this.id;
 	}
 	public void setClgId(String clgId) {
 		this.clgId = clgId;
 	}
 	
 	public String getClgId() {
		return this.clgId;
 	}
 	public void setFileId(String fileId) {
 		this.fileId = fileId;
 	}
 	
 	public String getFileId() {
		return this.fileId;
 	}
 	public void setFileName(String fileName) {
 		this.fileName = fileName;
 	}
 	
 	public String getFileName() {
		return this.fileName;
 	}
 	public void setFileDesc(String fileDesc) {
 		this.fileDesc = fileDesc;
 	}
 	
 	public String getFileDesc() {
		return this.fileDesc;
 	}
 	public void setFileLevel(String fileLevel) {
 		this.fileLevel = fileLevel;
 	}
 	
 	public String getFileLevel() {
		return this.fileLevel;
 	}
 	/**
 	 * fileSize is a primitive long, so an unset size reads as 0.
 	 */
 	public void setFileSize(long fileSize) {
 		this.fileSize = fileSize;
 	}
 	
 	public long getFileSize() {
		return this.fileSize;
 	}
 	public void setMime(String mime) {
 		this.mime = mime;
 	}
 	
 	public String getMime() {
		return this.mime;
 	}
 	
	/**
	 * A null or empty logFormName falls back to the table's display name.
	 */
	@Override
	public String getLogFormName() {
		if (super.logFormName != null && !super.logFormName.equals("")) {
			return super.logFormName;
		} else {
			return "文件柜-目录表内容文件结构";
		}
	}
	/**
	 * Same null-or-empty fallback for logTitle.
	 */
	@Override
	public String getLogTitle() {
		if (super.logTitle != null && !super.logTitle.equals("")) {
			return super.logTitle;
		} else {
			return "文件柜-目录表内容文件结构";
		}
	}
	/**
	 * An unset logType becomes module_operate.
	 */
	@Override
	public PlatformConstant.LogType getLogType() {
		if (super.logType != null && !super.logType.equals("")) {
			return super.logType;
		} else {
			return PlatformConstant.LogType.module_operate;
		}
	}

	public String getCreationDateString() {
		return creationDateString;
	}

	public void setCreationDateString(String creationDateString) {
		this.creationDateString = creationDateString;
	}
}
