/*
 * Per-thread login state kept in six ThreadLocals and reached through static methods. The expected
 * order is start, which clears everything and records the address, time and language, then
 * setSysUser once the user is known. Readers see null for anything not yet set, and isAdmin sees
 * false.
 */
package ixrano.platform6.api.sysshirolog.impl;

import ixrano.platform6.api.sysuser.dto.SysDept;
import ixrano.platform6.api.sysuser.dto.SysUser;

import java.util.Date;

/**
 * The user of the login running on this thread, as the login chain sees it: the user, its login
 * department, the client address, the time and language of the login and whether the user is the
 * platform administrator. UserStatusValidate fills it at the start of each login.
 */
public class LogUserHolder {

    private static final ThreadLocal<SysUser> SYS_USER = new ThreadLocal<SysUser>();

    private static final ThreadLocal<String> LOGIN_IP = new ThreadLocal<String>();

    private static final ThreadLocal<Boolean> ADMIN = new ThreadLocal<Boolean>();

    private static final ThreadLocal<Date> DATE = new ThreadLocal<Date>();

    private static final ThreadLocal<String> LANGUAGE_CODE = new ThreadLocal<String>();

    /**
     * The login department of the user.
     */
    public static ThreadLocal<SysDept> ThreadLocal_DEPT = new ThreadLocal<SysDept>();

    /**
     * Starts a login: forgets the previous login of this thread and keeps the client address, the
     * time and the language of this one.
     */
    public static void start(String loginIp, String languageCode) {
        // Clearing first stops a user, department or admin flag left by an earlier login on a
        // reused thread from leaking into this one.
        clear();
        LOGIN_IP.set(loginIp);
        // The login time is the moment start runs, not the moment the user is found.
        DATE.set(new Date());
        LANGUAGE_CODE.set(languageCode);
    }

    /**
     * Keeps the user found for the login, whether it is the platform administrator, and its login
     * department.
     */
    public static void setSysUser(SysUser sysUser, boolean admin, SysDept dept) {
        SYS_USER.set(sysUser);
        // The primitive flag is boxed here, so the slot always holds a Boolean once setSysUser has
        // run.
        ADMIN.set(admin);
        ThreadLocal_DEPT.set(dept);
    }

    public static SysUser getSysUser() {
        return SYS_USER.get();
    }

    public static String getLoginIp() {
        return LOGIN_IP.get();
    }

    public static boolean isAdmin() {
        // Comparing with Boolean.TRUE turns an unset flag into false instead of an unboxing
        // NullPointerException.
        return Boolean.TRUE.equals(ADMIN.get());
    }

    public static Date getDate() {
        return DATE.get();
    }

    public static String getLanguageCode() {
        return LANGUAGE_CODE.get();
    }

    public static void clear() {
        // Every slot is removed, the department included, so all getters return null afterwards
        // and isAdmin returns false.
        SYS_USER.remove();
        LOGIN_IP.remove();
        ADMIN.remove();
        DATE.remove();
        LANGUAGE_CODE.remove();
        ThreadLocal_DEPT.remove();
    }
}
