/*
 * Represents a net-disk item in the recycle bin. It keeps the shared file fields plus its path, a
 * display path name, the deletion time, a purge flag and the id of the directory entry it came
 * from. Its log hooks use the inherited form name and title when these are set, and otherwise a
 * fixed recycle-bin label.
 */
package ixrano.platform6.api.yun.span;

import ixrano.platform6.core.annotation.log.FieldRemark;
import ixrano.platform6.core.annotation.log.LogField;
import ixrano.platform6.core.annotation.log.PojoRemark;

/**
 * 回收站
 */
@PojoRemark(object = "SpanRecyce", table = "SPAN_RECYCE",  name = "网盘回收站")
public class SpanRecycle extends AbstracteFile{

	private static final long serialVersionUID = 1281496557966747859L;
	private String id;
	private String path;        // 路径
	private String pathName;        // 路径名称
	private String isDelete;        // 是否彻底被删除
	/**
	 * Holds the id of the matching SpanItem directory entry.
	 */
	private String spanItemId;        // 对应网盘目录项id
	@LogField
	@FieldRemark(column = "svr_dtime", field = "svrDtime", name = "删除时间")
	private long svrDtime;		//删除时间

	public SpanRecycle() {
	}

	/**
	 * Copies only the shared file fields from the source record. The id, path, pathName,
	 * spanItemId, isDelete and svrDtime stay unset until they are assigned.
	 */
	public SpanRecycle(AbstracteFile abstracteFile){
		super(abstracteFile);
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPathName() {
		return pathName;
	}

	public void setPathName(String pathName) {
		this.pathName = pathName;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}

	public String getId() {
		return id;
	}

	public long getSvrDtime() {
		return svrDtime;
	}

	public void setSvrDtime(long svrDtime) {
		this.svrDtime = svrDtime;
	}

	public String getSpanItemId() {
		return spanItemId;
	}

	public void setSpanItemId(String spanItemId) {
		this.spanItemId = spanItemId;
	}

	@Override
	public String getLogFormName() {
		// A null or empty inherited form name falls back to the recycle-bin label.
		if (super.logFormName !=null && !super.logFormName.equals(""))
			return super.logFormName;
		else
			return "网盘回收站";
	}

	@Override
	public String getLogTitle() {
		// An empty or null inherited title gets the same recycle-bin label.
		if (super.logTitle !=null && !super.logTitle.equals(""))
			return super.logTitle;
		else
			return "网盘回收站";
	}
}
