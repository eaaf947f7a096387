/*
 * Computes a user's effective permission strings from Redis sets. installParameter builds one key
 * per subject the user belongs to: each valid role, department, group and position, plus the user
 * id itself. Each key appends the application id, the organisation id and a suffix, "_IN_" for
 * granted or "_NOT_" for denied sets. findPermissions builds both key lists, and the private
 * getAllFromCacheBase unions the granted sets. Unless prohibit_shiroPermiss_flag is "false", it
 * then subtracts the union of the denied sets. checkExtendPermisss uses this with the report
 * application id to test one URL.
 */
package ixrano.platform6.api.sysshirolog.impl;

import ixrano.platform6.api.sysuser.SysUserDeptPositionAPI;
import ixrano.platform6.api.sysuser.SysUserGroupAPI;
import ixrano.platform6.api.sysuser.SysUserRoleAPI;
import ixrano.platform6.api.sysuser.dto.SysDept;
import ixrano.platform6.api.sysuser.dto.SysGroup;
import ixrano.platform6.api.sysuser.dto.SysPosition;
import ixrano.platform6.api.sysuser.dto.SysRole;
import ixrano.platform6.commons.utils.SerializeUtil;
import ixrano.platform6.core.properties.PlatformConstant;
import ixrano.platform6.core.properties.PlatformProperties;
import ixrano.platform6.core.redis.RedisTemplate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.connection.RedisConnection;
import org.springframework.data.redis.core.RedisCallback;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class ShiroLoaclPermissonService {
    private static final Logger log = LoggerFactory.getLogger(ShiroLoaclPermissonService.class);
    @Autowired
    public RedisTemplate redisTemplate;
    @Autowired
    public SysUserRoleAPI sysUserRoleAPI;
    @Autowired
    public SysUserDeptPositionAPI sysuserdeptpositionservice;
    @Autowired
    public SysUserGroupAPI sysusergroupservice;
    public static final String COMPONENT_RESOURCES_COLLECTION = "ixrano.shiro.componentResoucesMap";
    public static List<String> componentResoucesMap;
    /**
     * Despite their names, these two constants are appended at the end of each Redis key, after
     * the application and organisation ids.
     */
    public static final String PERMISS_NOT_PERFIX = "_NOT_";
    public static final String PERMISS_IN_PERFIX = "_IN_";
    public static final String EXTEND_IN_PERFIX = "FR_REPORT";

    public Set<String> findRoles(String userId) {
        return null;
    }
    /**
     * 查询用户角色
     *
     * @param userId
     * @param appid
     * @return
     */
    private Set<byte[]> findRoleIDS(String userId, String appid, String orgId, String flag) {
        // Roles whose valid flag is "0" are left out, so their permission sets are never
        // consulted.
        List<SysRole> rolelist = findRole(userId, appid);
        // A HashSet of byte arrays compares by identity, so equal keys are not merged here; a
        // repeated key only repeats an operand of SUNION and does not change the result.
        Set<byte[]> set = new HashSet<byte[]>();
        for (SysRole role : rolelist) {
            if (role != null && !role.getValidFlag().equals("0")) {
                // Key example: role id r1, appid a1, orgId o1 and flag _IN_ give the string
                // r1a1o1_IN_ before encoding; a null orgId is concatenated as the text null.
                set.add(SerializeUtil.encode(role.getId() + appid + orgId + flag));
            }
        }
        return set;
    }

    public Set<String> findPermissions(String userid, String appid, String orgId) {
        return getAllFromCacheBase(installParameter(userid, appid, orgId, PERMISS_IN_PERFIX),
            installParameter(userid, appid, orgId, PERMISS_NOT_PERFIX));
    }

    /**
     * 初始化参数
     *
     * @param userid
     * @param appid
     * @param orgId
     * @param flag
     * @return
     */
    private byte[][] installParameter(String userid, String appid, String orgId, String flag) {
        Set<byte[]> parameter = findRoleIDS(userid, appid, orgId, flag);
        parameter.addAll(findDept(userid, appid, orgId, flag));
        parameter.addAll(findGroup(userid, appid, orgId, flag));
        parameter.addAll(findPosition(userid, appid, orgId, flag));
        // The user's own key is always added, so the key array is never empty, even for a user
        // with no roles, departments, groups or positions.
        parameter.add(SerializeUtil.encode(userid + appid + orgId + flag));
        return convert(parameter);
    }

    /**
     * 将set<byte[]> 转为byte [][]
     *
     * @param setOfBytes
     * @return
     */
    private byte[][] convert(Set<byte[]> setOfBytes) {
        // Array order follows the set's iteration order, which does not affect a union.
        byte[][] result = new byte[setOfBytes.size()][];
        int index = 0;
        for (byte[] element : setOfBytes) {
            result[index++] = element;
        }
        return result;
    }

    /**
     * 读取指定哈希键下的所有值并加入列表
     *
     * @param prefix
     * @param c
     */
    public void getAllFromCacheBase(final String prefix, final Class<?> c, final List<String> setpermissonlist) {
        // A missing or empty hash leaves the list untouched; values are appended to the caller's
        // list in place rather than returned, and duplicates are kept.
        redisTemplate.execute(new RedisCallback<Void>() {
            @Override
            public Void doInRedis(RedisConnection connection) {
                List<byte[]> values = connection.hVals(prefix.getBytes());
                if (values != null && values.size() > 0) {
                    for (byte[] value : values) {
                        setpermissonlist.add(SerializeUtil.encode(value));
                    }
                }
                return null;
            }
        });
    }

    /**
     * 获取指定的匹配符缓存的对象集合
     *
     * @param prefix 缓存键前缀
     * @return
     */
    private Set<String> getAllFromCacheBase(final byte[][] prefix, final byte[]... notprefix) {

        //获取redis中的数据
        Set<byte[]> executeResult = redisTemplate.execute(new RedisCallback<Set<byte[]>>() {

            @Override
            public Set<byte[]> doInRedis(RedisConnection connection) {

                // 允许权限取各键集合的并集
                Set<byte[]> setpermissonset = connection.sUnion(prefix);
                // A null reply from Redis is treated as no granted permissions.
                if (setpermissonset == null) {
                    setpermissonset = new HashSet<byte[]>();
                }
                log.debug("允许的权限为：：：：    " + setpermissonset.toString());
                // 以"_NOT_"结尾的键取禁止权限集合，并从允许权限中去除
                if (defaultShiroPermiss()) {
                    // The denied sets are read inside the same callback, so both unions use one
                    // connection.
                    Set<byte[]> setunpermissonset = connection.sUnion(notprefix);
                    if (setunpermissonset == null) {
                        setunpermissonset = new HashSet<byte[]>();
                    }
                    log.debug("禁止的权限为：：：：    " + setunpermissonset.toString());
                    //最后获取setpermissonset与setunpermissonset的差集（byte[]按内容比较）
                    final Set<String> notpermisson = convertString(setunpermissonset);
                    // Example: granted {a, b, c} and denied {b, d} leave {a, c}; a denied entry
                    // that was never granted has no effect.
                    setpermissonset.removeIf(p -> notpermisson.contains(SerializeUtil.encode(p)));
                }
                return setpermissonset;
            }
        });
        Set<String> setpermissonset = this.convertString(executeResult);
        log.debug("授权权限为：：：：    " + setpermissonset.toString());
        return setpermissonset;
    }

    /**
     * 将set<byte[]> 转为 Set<String>
     *
     * @param setpermissonsets
     * @return
     */
    private Set<String> convertString(Set<byte[]> setpermissonsets) {
        Set<String> _setpermissonset = new HashSet<String>();
        for (byte[] permission : setpermissonsets) {
            _setpermissonset.add(SerializeUtil.encode(permission));
        }
        return _setpermissonset;
    }

    /**
     * 查询用户角色
     *
     * @param userId
     * @return
     */
    private List<SysRole> findRole(String userId, String appid) {
        return this.sysUserRoleAPI.getSysRoleListBySysUserId(userId, appid);
    }

    /**
     * 查询用户所分配的部门
     *
     * @param userId
     * @return
     */
    private List<byte[]> findDept(String userId, String appid, String orgId, String flag) {
        // Departments are looked up by user id alone; the appid only enters the key, not the
        // lookup.
        List<SysDept> deptList = this.sysuserdeptpositionservice.getSysDeptListBySysUserId(userId);
        List<byte[]> deptliststr = new ArrayList<byte[]>();
        Iterator<SysDept> deptlistiterator = deptList.iterator();
        while (deptlistiterator.hasNext()) {
            SysDept deptvo = deptlistiterator.next();
            deptliststr.add(SerializeUtil.encode(deptvo.getId() + appid + orgId + flag));
        }
        return deptliststr;
    }

    /**
     * 查询用户岗位
     *
     * @param userId
     * @return
     */
    private List<byte[]> findPosition(String userId, String appid, String orgId, String flag) {
        // As with departments, positions are fetched by user id only and then keyed with appid,
        // orgId and flag.
        List<SysPosition> positionlist = this.sysuserdeptpositionservice.getSysPositionListBySysUserId(userId);
        List<byte[]> positionliststr = new ArrayList<byte[]>();
        Iterator<SysPosition> positionlistiterator = positionlist.iterator();
        while (positionlistiterator.hasNext()) {
            SysPosition positionvo = positionlistiterator.next();
            positionliststr.add(SerializeUtil.encode(positionvo.getId() + appid + orgId + flag));
        }
        return positionliststr;
    }

    /*
     * 拓展授权认证
     */
    public boolean checkExtendPermisss(String userId, String url) {
        log.info(new StringBuffer("认证参数列表为：：：").append("userId==").append(userId).append("||||")
            .append("url==").append(url).toString());
        // Spring's Assert.notNull throws IllegalArgumentException for a null url or userId before
        // any lookup.
        Assert.notNull(url);
        Assert.notNull(userId);
        // A null orgId makes every key carry the text null in its organisation part, so only sets
        // stored under such keys grant report URLs.
        Set<String> extendpermiss = findPermissions(userId, PlatformConstant.ExtendPermissType.ex_report.getAppid(), null);
        if (extendpermiss != null) {
            // The URL must equal a stored permission string exactly; no pattern matching is done.
            return extendpermiss.contains(url);
        }
        return false;
    }

    /**
     * 查询用户所在的组
     *
     * @param userId
     * @return
     */
    private List<byte[]> findGroup(String userId, String appid, String orgId, String flag) {
        // Group keys use the same layout as role, department and position keys.
        List<SysGroup> grouplist = this.sysusergroupservice.getSysGroupListBySysUserId(userId);
        Iterator<SysGroup> grouplistiterator = grouplist.iterator();
        List<byte[]> groupliststr = new ArrayList<byte[]>();
        while (grouplistiterator.hasNext()) {
            SysGroup groupvo = grouplistiterator.next();
            groupliststr.add(SerializeUtil.encode(groupvo.getId() + appid + orgId + flag));
        }
        return groupliststr;
    }

    /**
     * Deny sets are applied unless prohibit_shiroPermiss_flag is exactly "false"; a missing
     * property or any other value, including "False", keeps them on.
     */
    public static boolean defaultShiroPermiss() {
        String defaultShiroPermiss = PlatformProperties.getProperty("prohibit_shiroPermiss_flag");
        if (defaultShiroPermiss != null) {
            if (defaultShiroPermiss.equals("false")) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }

    }

}
