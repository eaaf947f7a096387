/*
 * Holds the file attributes shared by the net-disk directory, recycle-bin and safe records, which
 * extend this class and add their own ids, paths and times. Fields marked with LogField and
 * FieldRemark state their column, field and display name for the logging annotations. The
 * protected copy constructor lets any subclass be built from another AbstracteFile, so a record
 * can change shape while keeping its shared fields.
 */
package ixrano.platform6.api.yun.span;

import ixrano.platform6.core.annotation.log.FieldRemark;
import ixrano.platform6.core.annotation.log.LogField;
import ixrano.platform6.core.domain.BeanDTO;

public abstract class AbstracteFile  extends BeanDTO{
	private static final long serialVersionUID = -4654247230207246232L;

	protected String fsId;		// 关联文件表id
	
	@LogField
	@FieldRemark(column = "fs_name", field = "fsName", name = "文件名称")
	protected String fsName;    // 文件名称（带扩展名）

	@LogField
	@FieldRemark(column = "fs_mime", field = "fsMime", name = "文件扩展名")
	protected int fsMime;      // 文件扩展名

	/**
	 * Subclasses test this with "0".equals(isdir) to choose a folder log title, so any other
	 * value, including null, is treated as a file.
	 */
	protected String isdir;         // 是否为目录，"0" 表示文件夹
	
	protected String owner; 	    // 所属用户名称
	protected String ownerId;

	@LogField
	@FieldRemark(column = "file_size", field = "fileSize", name = "大小")
	protected long fileSize;	    // 文件大小 byte
	protected String shard; 	    // 分片文件存储路径

	public AbstracteFile() {}

	/**
	 * Copies only the eight fields declared here, reading each through its getter. A null argument
	 * throws NullPointerException, and the subclass's own fields keep their defaults (null or 0).
	 */
	protected AbstracteFile(AbstracteFile abstracteFile){
		this.fsId=abstracteFile.getFsId();
		this.fsName=abstracteFile.getFsName();
		this.fsMime=abstracteFile.getFsMime();
		this.isdir=abstracteFile.getIsdir();
		this.owner=abstracteFile.getOwner();
		this.ownerId=abstracteFile.getOwnerId();
		this.fileSize=abstracteFile.getFileSize();
		this.shard=abstracteFile.getShard();
	}

	public String getFsId() {
		return fsId;
	}

	public void setFsId(String fsId) {
		this.fsId = fsId;
	}

	public String getFsName() {
		return fsName;
	}

	public void setFsName(String fsName) {
		this.fsName = fsName;
	}

	public int getFsMime() {
		return fsMime;
	}

	public void setFsMime(int fsMime) {
		this.fsMime = fsMime;
	}

	public String getIsdir() {
		return isdir;
	}

	public void setIsdir(String isdir) {
		this.isdir = isdir;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public String getShard() {
		return shard;
	}

	public void setShard(String shard) {
		this.shard = shard;
	}
}
