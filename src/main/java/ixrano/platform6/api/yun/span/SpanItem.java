/*
 * Describes one entry of the net-disk directory table, whether a file or a folder. It adds to the
 * shared file fields an id, a path, a parent link, share and delete flags and the server times.
 * Every entry reports the same log form name, and its log title is chosen from isdir.
 */
package ixrano.platform6.api.yun.span;

import ixrano.platform6.core.annotation.log.PojoRemark;

/**
 * 网盘文件
 */
@PojoRemark(object = "SpanItem", table = "span_item", name = "网盘文件目录表")
public class SpanItem extends AbstracteFile {
	private static final long serialVersionUID = 3555230001287088126L;
	private String id;			// 文件夹的id
	private String path; 		// 文件夹的物理路径
	private long svrCtime; 		// 创建时间
	private long svrMtime; 		// 修改时间
	private long svrStime;

	/**
	 * This is the id of the containing directory entry, and toString prints it to show where the
	 * entry sits.
	 */
	private String parentId;
	private String isshare;     // 是否共享
	private String isdelete;    // 是否删除

	public SpanItem() {
	}

	/**
	 * Builds an entry from another file record, such as a recycle or safe entry, copying only the
	 * shared fields. The id, path, parentId, flags and times must be set afterwards.
	 */
	public SpanItem(AbstracteFile abstracteFile){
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


	public String getIsshare() {
		return isshare;
	}

	public void setIsshare(String isshare) {
		this.isshare = isshare;
	}

	public String getIsdelete() {
		return isdelete;
	}

	public void setIsdelete(String isdelete) {
		this.isdelete = isdelete;
	}

	public String toString(){
		return "文件名:"+this.fsName+",文件大小:"+this.fileSize+",文件mime:"+this.fsMime+",文件父id"+this.parentId;
	}

	@Override
	public String getLogFormName() {
		return "企业网盘";
	}

	public long getSvrStime() {
		return svrStime;
	}

	public void setSvrStime(long svrStime) {
		this.svrStime = svrStime;
	}
	@Override
	public String getLogTitle() {
		// For example, isdir "0" gives the folder title, while "1" or null gives the file title.
		if("0".equals(isdir)){
			return "网盘文件夹";
		}
		else {
			return "网盘文件";
		}
	}
}
