/*
 * Maps one row of SPAN_FILE_PROP, which pairs a file id with its MD5 and its storage location. It
 * also supplies defaults for the log form name, title and type when the inherited values are
 * empty.
 */
package ixrano.platform6.api.yun.span;

import ixrano.platform6.core.annotation.log.FieldRemark;
import ixrano.platform6.core.annotation.log.LogField;
import ixrano.platform6.core.annotation.log.PojoRemark;
import ixrano.platform6.core.domain.BeanDTO;
import ixrano.platform6.core.properties.PlatformConstant;

import javax.persistence.Id;

/**
 * 
 * 网盘文件属性
 */
@PojoRemark(table = "SPAN_FILE_PROP", object = "SpanFileProp", name = "网盘文件")
public class SpanFileProp extends BeanDTO {
	private static final long serialVersionUID = 1L;

	// 主键
	@Id
	@LogField
	@FieldRemark(column = "id", field = "id", name = "主键")
	private String id;

	//文件的MD5
	private String md5;
	
	//fds路径
	@LogField
	@FieldRemark(column = "fds_location", field = "fdsLocation", name = "fasfs路径")
	private String fdsLocation;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public String getFdsLocation() {
		return fdsLocation;
	}

	public void setFdsLocation(String fdsLocation) {
		this.fdsLocation = fdsLocation;
	}

	@Override
	public String getLogFormName() {
		// A null or empty inherited logFormName falls back to the fixed table label, so a non-null
		// form name is always returned.
		if (super.logFormName !=null && !super.logFormName.equals(""))
			return super.logFormName;
		else
			return "SPAN_FILE_PROP1";
	}

	@Override
	public String getLogTitle() {
		// Uses the same fallback as the form name, applied to the title.
		if (super.logTitle !=null && !super.logTitle.equals(""))
			return super.logTitle;
		else
			return "SPAN_FILE_PROP1";
	}

	public PlatformConstant.LogType getLogType() {
		// When no inherited logType is set, module_operate is returned so callers always receive a
		// log type.
		if (super.logType !=null && !super.logType.equals(""))
			return super.logType;
		else
			return PlatformConstant.LogType.module_operate;
	}
}
