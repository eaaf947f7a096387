/*
 * Declares operations on Customed preference records: lookups by user id within a sysAppId,
 * create, read, update and delete of single records, and bulk deletes narrowed by a group or a
 * process. Every method declares Exception, so callers must handle failures of any kind.
 */
package ixrano.platform6.api.customed;

import ixrano.platform6.api.customed.dto.Customed;

import java.util.List;

/**
 * 惯用设置的接口
 */
public interface CustomedAPI {
	
	/**
	 * 取得签收人选项
	 *
	 * @param userId userId
	 */
	List<String> getApprovelOptionByUserId(String userId, String sysAppId) throws Exception;

	/**
	 * 通过用户id 获取签收方式
	 * @param userId 用户id
	 * @return
	 */
	public List<Customed> getApprovelOptionByUserIdAndProcessId(String userId, String isDefault, String sysAppId) throws Exception;
	/**
	 * 取得人员组
	 *
	 * @param userId userId
	 */
	List<String> getPersonalGroupsByUserId(String userId, String sysAppId) throws Exception;
	
	public List<Customed> searchSysCustomed(Customed customed) throws Exception;
 
	
	public Customed querySysCustomedByPrimaryKey(String id) throws Exception;
	 
	
	public String insertSysCustomed(Customed customed) throws  Exception;
	
	public int updateSysCustomedSensitive(Customed customed) throws  Exception;
	
	public int deleteSysCustomedById(String kid) throws Exception;
	public List<Customed> searchSysCustomedByUserId(String userId, String sysAppId) throws Exception;
	public List<Customed> searchSysCustomedByUserIdAndKey(String userId, String key, String sysAppId) throws Exception;
	/**
	 * Both bulk deletes take the same isMulti and userIds strings and differ only in whether a
	 * group id or a process id narrows them, each within sysAppId.
	 */
	public void deleteSysCustomedByGroupId(String isMulti, String userIds, String sysGroupId, String sysAppId) throws Exception;
	public void deleteSysCustomedByPorcessId(String isMulti, String userIds, String processId, String sysAppId) throws Exception;
}
