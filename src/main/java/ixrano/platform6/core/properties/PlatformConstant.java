/*
 * Static-only holder of the fixed role ids and of the enums for log kind, write kind, fixed roles
 * and extended permissions.
 */
package ixrano.platform6.core.properties;

/**
 * Fixed ids and kinds of the platform.
 */
public final class PlatformConstant {

    private PlatformConstant() {
    }

    /** role id of the platform administrator */
    public static final String ID_ADMIN = "platform_manager";
    /** role id of the system administrator (three-member mode) */
    public static final String ID_SYSADMIN = "system_manager";
    /** role id of the security administrator (three-member mode) */
    public static final String ID_SAFEADMIN = "safety_manager";
    /** role id of the security auditor (three-member mode) */
    public static final String ID_SAFEAUDI = "safety_auditor";

    /**
     * Kind of an operation log entry.
     */
    public enum LogType {
        module_operate, system_manage, safety_manage
    }

    /**
     * Kind of a write.
     */
    public enum OpType {
        insert, update
    }

    /**
     * The fixed roles of three-member mode, by role code.
     */
    public enum FixedRole {
        /**
         * getCode returns the constant's name, so these names must stay spelled exactly like the
         * role id strings above. Renaming one changes the code it yields.
         */
        platform_manager, system_manager, safety_manager, safety_auditor;

        public String getCode() {
            return name();
        }
    }

    /**
     * Extended permissions, each kept under its own application id.
     */
    public enum ExtendPermissType {
        /**
         * getAppid returns the constant's name, so renaming it changes the application id the
         * permission is kept under.
         */
        ex_report;

        public String getAppid() {
            return name();
        }
    }
}
