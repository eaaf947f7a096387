package ixrano.platform6.api.quartz;

/**
 * 常量定义类
 * 
 * 该类中的常量如无特别说明都是在控制台管理的不可变常量
 */
public final class ConsoleConstant
{

    /**
     * 控制台相关设置
     */
    /** 分隔符 */
    public static final String CONSOLE_PREFIX = "/";
    /** controller主类名称 */
    public static final String CONSOLE_CONTROLLER = "console";
    /** controller后缀主分支 */
    public static final String CONSOLE_CONTROLLER_PREFIX = CONSOLE_PREFIX + CONSOLE_CONTROLLER;
    /** controller授权分支 */
    public static final String MODULE_AUTH = CONSOLE_PREFIX + "auth";
    /**
     * controller授权权角色分支声明
     */
    public static final String MODULE_ROLE = CONSOLE_PREFIX + "role";
    /**
     * controller授权分支跳转地址
     */
    public static final String MODULE_AUTH_UNIFIED = CONSOLE_PREFIX + "unified";
    /**
     * controller授权分支跳转地址
     */
    public static final String MODULE_AUTH_UNIFIED_VIEW = "avicit/platform6/console/authorization/AuthMgr";
    /** 中控菜单管理 */
    public static final String MODULE_MENU = CONSOLE_PREFIX + "menu";
    /** 总视图 */
    public static final String MODULE_MENU_LIST_TOTAL =  CONSOLE_PREFIX + "list";
    /** 控制台视图 */
    public static final String MODULE_MENU_LIST_CONSOLE = CONSOLE_PREFIX + "console";
    /** 门户视图 */
    public static final String MODULE_MENU_LIST_PORTAL = CONSOLE_PREFIX + "portal";
    /** 门户视图-portlet */
    public static final String MODULE_MENU_LIST_PORTLET = CONSOLE_PREFIX + "portlet";
    /**
     * 组织机构部门管理
     */
    public static final String MODULE_DEPT = CONSOLE_PREFIX + "dept";
    /**
     * 组织机构管理
     */
    public static final String MODULE_ORG = CONSOLE_PREFIX + "org";
    /**
     * 用户管理
     */
    public static final String MODULE_USER = CONSOLE_PREFIX + "user";
    /**
     * 批量上传用户
     */
    public static final String MODULE_USER_UPLOADER = CONSOLE_PREFIX + "userupload";
    /** 总视图 */
    public static final String MODULE_MENU_LIST_TOTAL_VIEW = "avicit/platform6/console/menu/MenuList";
    /** 控制台视图 */
    public static final String MODULE_MENU_LIST_CONSOLE_VIEW = "avicit/platform6/console/menu/MenuMgr";
    /** 门户视图 */
    public static final String MODULE_MENU_LIST_PORTAL_VIEW = "avicit/platform6/console/menu/MenuMgr";
    /** 控制台视图-增加 */
    public static final String MODULE_MENU_LIST_ADD_VIEW = "avicit/platform6/console/menu/MenuAdd";
    /** 控制台视图-修改 */
    public static final String MODULE_MENU_LIST_Edit_VIEW = "avicit/platform6/console/menu/MenuEdit";
    /**门户视图-portlet列表*/
    public static final String MODULE_MENU_LIST_PORTLET_VIEW = "avicit/platform6/console/menu/PortletMgr";
    /**门户视图-portlet增加*/
    public static final String MODULE_MENU_LIST_PORTLET_ADD_VIEW = "avicit/platform6/console/menu/PortletAdd";
    /**门户视图-portlet修改*/
    public static final String MODULE_MENU_LIST_PORTLET_EDIT_VIEW = "avicit/platform6/console/menu/PortletEdit";
    
    /** 菜单总视图 */
    public static final String MODULE_MENU_HOME = CONSOLE_PREFIX + "list";
   
    /** 中心控制台服务统一分支前缀 */
    public static final String CC_CONTROLLER_SUFFIX = "info";

    /** 中心控制台JSP统一前缀 */
    public static final String CC_JSP_PREFIX = "ixrano/platform6/centralcontrol";

    /** 中心控制台应用管理 */
    public static final String JSP_APP = CC_JSP_PREFIX+"/sysapp/sysApplicationManager";
    /**
     * 中心控制台数据角色管理
     */
    public static final String JSP_APP_ROLE =CC_JSP_PREFIX+ "/sysapprole/sysAppRoleMgr";
    /** 系统菜单管理 */
    public static final String JSP_MENU = CC_JSP_PREFIX+"/sysmenu/sysmenu";
    /** 系统菜单移动窗口 */
    public static final String JSP_MENU_MOVE = CC_JSP_PREFIX+"/sysmenu/sysmenumove";

    /** 中心控制台通用配置管理 */
    public static final String JSP_PRORILE =  CC_JSP_PREFIX+"/sysprofile/";
    /**
     * 系统部门管理
     */
    public static final String JSP_DEPT = CC_JSP_PREFIX+"/sysdept/sysdept";
    /**
     * 部门查询用户
     */
    public static final String JSP_DEPT_QUERY_USER = CC_JSP_PREFIX+"/sysdept/queryUser";

    /** 系统用户组管理 */
    public static final String JSP_GROUP = CC_JSP_PREFIX+"/sysgroup/sysgroup";
    /** 系统组织管理 */
    public static final String JSP_ORG = CC_JSP_PREFIX+"/sysorg/sysorg";
    /**
     * 岗位管理
     */
    public static final String JSP_POSITION = CC_JSP_PREFIX+"/sysposition/sysposition";
    
    /**
     * 岗位为用户授权
     */
    public static final String JSP_POSITION_ADD_USER = CC_JSP_PREFIX+"/sysposition/addUser";

    /** 系统角色管理 */
    public static final String JSP_ROLE =CC_JSP_PREFIX+ "/sysrole/sysrole";
    /** 系统用户列表 */
	  public static final String JSP_USER = CC_JSP_PREFIX +"/sysdept/sysuserList";
    /** 系统用户新增 */
    public static final String JSP_USER_ADD = CC_JSP_PREFIX+"/sysuser/addSysUser";
    /** 系统用户编辑 */
    public static final String JSP_USER_EDIT = CC_JSP_PREFIX+"/sysuser/editSysUser";
    /** 系统用户待验证 */
    public static final String JSP_USER_UNVALID = CC_JSP_PREFIX+"/sysuser/unvalidationSysUser";
    /**
     * 人员调动用户权限替代关系
     */
    public static final String JSP_USER_RELATION = CC_JSP_PREFIX+"/sysuserrelation/userrelation";
    /** 业务字典Mgr */
    public static final String JSP_LOOKUP = CC_JSP_PREFIX+"/syslookup/";
    /** Portal管理Mgr */
    public static final String JSP_PORTAL = CC_JSP_PREFIX+"/sysportal/";
    
    /** 菜单管理Mgr */
    public static final String JSP_MENU_ACCESS = CC_JSP_PREFIX+"/sysmenuaccesscontrol/";
    /** 授权管理Mgr */
    public static final String JSP_AUTH_MANAGER = CC_JSP_PREFIX+"/sysauthaccesscontrol/";
    /**
     * 在线用户
     */
    public static final String JSP_ONLINE_USER = CC_JSP_PREFIX+"/onlineuser/onlineuser";
    /**
     * 数据权限资源管理JSP
     */
    public static final String JSP_DATAPERMISSION_RES = CC_JSP_PREFIX+"/datapermission/SysPermissionResource";
    /**
     * 部门领导授权JSP
     */
    public static final String JSP_DATAPERMISSION_DEPT = CC_JSP_PREFIX+"/datapermission/deptleadermanager";
    
    /** 编码体系管理Mgr */
    public static final String JSP_CODING_SYSTEM = CC_JSP_PREFIX+"/syscodingsystem/sysCodingSystemManager";
    /** 编码规则管理Mgr */
    public static final String JSP_CODING_RULE = CC_JSP_PREFIX+"/syscodingrule/sysCodingRuleManager";
    /** 编码选择管理Mgr */
    public static final String JSP_CODING_SELECT = CC_JSP_PREFIX+"/syscodingselect/sysCodingSelectManager";

    /**
     * 查询用户登录错误日志
     */
    public static final String JSP_USER_LOCK_LOG = CC_JSP_PREFIX+"/sysuser/queryUserLockLog";

    
    /** controller配置文件管理分支 */
    public static final String MODULE_PROFILE = CONSOLE_PREFIX + "profile";
    /** 主页 */
    public static final String MODULE_PROFILE_HOME = "toProfileManage";
    /** 主页视图跟路径 */
    public static final String MODULE_PROFILE_WEB_ROOT ="ixrano/platform6/console/profile/";
    /** 主视图URL */
    public static final String MODULE_PROFILE_MAIN_URL = "/operation/";
    /** 子视图URL */
    public static final String MODULE_PROFILE_SUB_URL = "/operation/sub/";
    
    /**代码集管理 */
    /** controller代码集管理分支 */
    public static final String MODULE_LOOKUP =CONSOLE_PREFIX + "lookup";
    /** 主页 */
    public static final String MODULE_LOOKUP_HOME = "toSysLookupTypeManage";
    /** 主页视图跟路径 */
    public static final String MODULE_LOOKUP_WEB_ROOT = "ixrano/platform6/console/lookuptype/";
    /** 主视图URL */
    public static final String MODULE_LOOKUP_MAIN_URL = "/operation/";
    /** 子视图URL */
    public static final String MODULE_LOOKUP_SUB_URL = "/operation/sub/";
    
    /**语言管理 */
    /** controller语言管理分支 */
    public static final String MODULE_LANGUAGE =CONSOLE_PREFIX + "Language";
    /** 主页 */
    public static final String MODULE_LANGUAGE_HOME = "toLanguageManage";
    /** 主页视图跟路径 */
    public static final String MODULE_LANGUAGE_WEB_ROOT = "ixrano/platform6/console/language/";
    /** 主视图URL */
    public static final String MODULE_LANGUAGE_URL = "/operation/";

    
    
	/**密码长度设置管理*/
    public static final String MODULE_PASSWORD_TEMPLET_LEVEL =CONSOLE_PREFIX + "PasswordTempletLevel";
    
    /** 主页 */
    public static final String MODULE_PASSWORD_TEMPLET_LEVEL_HOME = "toPasswordTempletLevelManage";
    /** 主页视图跟路径 */
    public static final String MODULE_PASSWORD_TEMPLET_LEVEL_WEB_ROOT = "ixrano/platform6/console/passwordtempletlevel/";
    /** 主视图URL */
    public static final String MODULE_PASSWORD_TEMPLET_LEVEL_MAIN_URL = "/operation/";
    /** 子视图URL */
    public static final String MODULE_PASSWORD_TEMPLET_LEVEL_SUB_URL = "/operation/sub/";
    
    /**代码集管理 */
    /** controller代码集管理分支 */
    public static final String MODULE_LOOKUP_HIBERARCHY =CONSOLE_PREFIX + "LookupHiberarchy";
    /** 主页 */
    public static final String MODULE_LOOKUP_HIBERARCHY_HOME = "toLookupHiberarchyManage";
    /** 主页视图跟路径 */
    public static final String MODULE_LOOKUP_HIBERARCHY_WEB_ROOT = "ixrano/platform6/console/lookuphiberarchy/";
    /** 主视图URL */
    public static final String MODULE_LOOKUP_HIBERARCHY_URL = "/operation/";
    
    /**限制控制台的IP地址设置管理*/
    public static final String MODULE_USER_LIMIT_IP_LEVEL =CONSOLE_PREFIX + "userlimitip";
    
    /**主页*/
    public static final String MODULE_USER_LIMIT_IP_HOME = "toUserLimitIpManage";
    /** 主页视图跟路径 */
    public static final String MODULE_USER_LIMIT_IP_WEB_ROOT = "ixrano/platform6/console/userlimitip/";
    /** 主视图URL */
    public static final String MODULE_USER_LIMIT_IP_URL = "/operation/";

    
    
    /**QUARTZ任务调度管理 */
    /** controller QUARTZ任务调度管理分支 */
	 public static final String MODULE_QUARTZ_LEVEL =CONSOLE_PREFIX + "quartz";
    /** 主页 */
    public static final String MODULE_QUARTZ_HOME = "toSysJobManage";
    /** 主页视图跟路径 */
    public static final String MODULE_QUARTZ_WEB_ROOT = "ixrano/platform6/console/quartz/";
    /** 主视图URL */
    public static final String MODULE_QUARTZ_URL = "/operation/";
    
    /**
     * 工具类，禁止外部类实例化
     */
    private ConsoleConstant()
    {
    	
    }
   
}
