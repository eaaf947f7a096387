package ixrano.platform6.api.personalmenu;

import java.util.HashMap;
import java.util.List;

/**
 * Menu entries come back as maps whose node, text and id keys feed a jstree. appIds is one string
 * that can cover several subsystems, and every per-user operation takes the user id explicitly.
 */
public interface SysPersonalMenuAPI {
	/**
	 * 查询某用户在某些子系统（e.g console/portal/kweb）下的个人常用菜单 Map 的 key—— node、
	 * text、id 为 jstree 需要的字段
	 * 
	 * @param userId
	 * @param appIds
	 * @return
	 */
	List<HashMap<String, Object>> getPersonalMenu(String userId, String appIds);

	/**
	 * 查询某用户在某些子系统（e.g console/portal/kweb）下的个人常用菜单与可选菜单 Map 的 key—— node、
	 * text、id 为 jstree 需要的字段
	 * 
	 * @param userId
	 * @param appIds
	 * @return
	 */
	List<HashMap<String, Object>> getAvailableMenu(String userId, String appIds);

	/**
	 * 为某用户保存菜单
	 * 
	 * @param menuIds
	 * @param userId
	 * @return
	 */
	String saveMenu(String menuIds, String userId);

	/**
	 * 保存个人常用菜单中父节点下拖动菜单的顺序
	 * 
	 * @param parentId
	 * @param menuId
	 * @param orderBy
	 * @return
	 */
	int updateOrderBy(String parentId, String menuId, String orderBy);

	/**
	 * 为某用户删除某菜单
	 * 
	 * @param id
	 * @param userId
	 * @return
	 */
	String deleteByMenuId(String id, String userId);

	/**
	 * 清空当前用户个人常用菜单
	 * 
	 * @param userId
	 * @return
	 */
	String trunkMenu(String userId);

}
