/*
 * Represents a file or folder kept in the net-disk safe. It extends the shared file fields with an
 * id, a path, a parent link, a delete flag and the server create and modify times. It has the same
 * shape as SpanItem without the share flag and svrStime, and it reports the same log form name.
 */
package ixrano.platform6.api.yun.span;

import ixrano.platform6.core.annotation.log.PojoRemark;

/**
 * 保险柜表
 */
@PojoRemark(object = "SpanSafe", table = "SPAN_SAFE" , name = "网盘文件目录表")
public class SpanSafe extends AbstracteFile {
	private static final long serialVersionUID = 3555230001287088126L;
	private String id;			// 文件夹的id
	private String path; 		// 文件夹的物理路径
	private long svrCtime; 		// 创建时间
	private long svrMtime; 		// 修改时间
	private String parentId;
	private String isdelete;    // 是否删除

	public SpanSafe() {}

	/**
	 * Copies only the shared file fields from another record. The id, path, parentId, times and
	 * delete flag must be set afterwards.
	 */
	public SpanSafe(AbstracteFile abstracteFile){
		super(abstracteFile);
	}

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public long getSvrCtime() {
		return svrCtime;
	}
	public void setSvrCtime(long svrCtime) {
		this.svrCtime = svrCtime;
	}
	public long getSvrMtime() {
		return svrMtime;
	}
	public void setSvrMtime(long svrMtime) {
		this.svrMtime = svrMtime;
	}
	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getIsdelete() {
		return isdelete;
	}

	public void setIsdelete(String isdelete) {
		this.isdelete = isdelete;
	}

	@Override
	public String getLogFormName() {
		return "企业网盘";
	}

	@Override
	public String getLogTitle() {
		if("0".equals(isdir)){
			return "网盘保险柜文件";
		}
		else {
			return "网盘保险柜文件";
		}
	}
}
