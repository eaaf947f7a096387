/*
 * Decides, during a password (non-CAS) login, whether the user must change their password before
 * entering. beforLogin reads the user and clock from LogUserHolder and the secret-level password
 * template and default password. It then applies three checks in order: the initial password on
 * first login, a default password kept too long, and any password kept too long. A required change
 * stores a code (1, 2 or 3) and the user id in the session under "_&_" and "_&_U", then throws
 * LoginException. An outdated password typed wrongly is reported to the remote security service
 * through loginFailure.
 */
package ixrano.platform6.api.sysshirolog.impl;

import ixrano.platform6.api.sanyuan.SanYuanAPI;
import ixrano.platform6.api.session.SessionHelper;
import ixrano.platform6.api.session.dto.SecurityUser;
import ixrano.platform6.api.syspassword.SysPasswordAPI;
import ixrano.platform6.api.sysprofile.SysProfileAPI;
import ixrano.platform6.api.sysshirolog.utils.SecurityUtil;
import ixrano.platform6.api.sysuser.SysRoleAPI;
import ixrano.platform6.api.sysuser.SysUserAPI;
import ixrano.platform6.api.sysuser.SysUserLockLogAPI;
import ixrano.platform6.api.sysuser.dto.SysRole;
import ixrano.platform6.api.sysuser.dto.SysUser;
import ixrano.platform6.api.verifycode.VerifyCodeUtil;
import ixrano.platform6.core.exception.LoginException;
import ixrano.platform6.core.properties.PlatformConstant;
import ixrano.platform6.core.properties.PlatformProperties;
import ixrano.platform6.core.rest.client.RestClient;
import ixrano.platform6.core.rest.client.RestClientConfig;
import ixrano.platform6.core.rest.msg.Muti5Bean;
import ixrano.platform6.core.rest.msg.ResponseMsg;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;
import javax.ws.rs.core.GenericType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class PasswordValidateLoginServiceImpl implements IxranoLoginValidate {
    @Autowired
    private SysPasswordAPI sysPasswordAPI;
    @Autowired
    private SysProfileAPI sysProfileAPI;

    @Autowired
    private SysUserAPI sysuserAPI;

    @Autowired
    private SysUserLockLogAPI sysUserLockLogAPI;
    @Autowired
    private SysRoleAPI roleApi;
    @Autowired
    private SanYuanAPI sanyuanAPI;
    /**
     * Template value for "firstLogin" that switches the first-login change requirement on.
     */
    private static final String ZERO = "0";


    @Override
    public boolean preValidate(IxranoSubject ixranoSubject) {
        // Runs only for non-CAS logins; a token carrying the CAS flag is not handled by this
        // validator.
        return !ixranoSubject.token.getCasFlag();
    }

    @Override
    public void beforLogin(IxranoSubject ixranoSubject) {
        // Administrators never get password-change prompts from this method.
        if (LogUserHolder.isAdmin()) {
            return;
        }

        // A CAS login is checked only when platform.usePasswordTemplateWhenCasLogin parses as
        // true; Boolean.valueOf ignores case and gives false for null or any other text.
        if (!Boolean.valueOf(PlatformProperties.getProperty("platform.usePasswordTemplateWhenCasLogin")) &&
            ixranoSubject.token.getCasFlag()) {
            return;
        }




        // The template is chosen by the user's secret level; a key that is missing or empty there
        // disables its check below.
        SysUser sysuser = LogUserHolder.getSysUser();
        //密码模板数据
        Map<String, String> map = sysPasswordAPI.getSysPasswordTempletByKey(sysuser.getSecretLevel(), "firstLogin",
                "howLongModify", "modifyDefault");

        Date now = LogUserHolder.getDate();
        boolean bFirstLogin = false;
        boolean bModifyDefault = false;
        boolean bHowLongModify = false;
        int iModifyDefault = 0;
        int iHowLongModify = 0;

        String pwd = new String(ixranoSubject.token.getPassword());
        HttpSession session = ixranoSubject.request.getSession();
        String defaultPassword = sysProfileAPI.getProfileValueByCodeByAppId("PLATFORM_V6_DEFAULT_PASSWORD", RestClientConfig.systemid);
        //如果默认密码为空，则默认密码为登录用户名
        if ("".equals(defaultPassword)) {
            defaultPassword = sysuser.getLoginName();
        }

        //1.验证是否为默认密码
        boolean isdefaultPassword=sysuser.getLoginPassword().equals(SecurityUtil.encodePassword(sysuser.getLoginName(), defaultPassword));
        // The stored hash is compared with the hash of the default password, so this holds only
        // while the account still has the default password, whatever was typed.
        if(isdefaultPassword){
            //2.如果为初始密码是否需要修改
            if (!StringUtils.isEmpty(map.get("firstLogin"))) {
                // Only a template value of exactly "0" requires the change; any other non-empty
                // value leaves bFirstLogin false.
                bFirstLogin = ZERO.equals(map.get("firstLogin"));
            }
            //三员在这里要首次登录
            if (sanyuanAPI.sanYuanEnable()) {
                bFirstLogin = true;
            }
            //3.验证是否为三员
            Map<String, Boolean> sanyuanmap = valiateSanyuan(roleApi.getRolesByUserId(sysuser.getId(), RestClientConfig.systemid));
            // This check runs last, so it overrides both the template and the SanYuan setting: a
            // holder of any of the four fixed SanYuan roles is never forced through the
            // first-login change.
            if (sanyuanmap.get("issanyuan") != null && sanyuanmap.get("issanyuan")) {
                bFirstLogin = false;
            }
        }
        // The prompt is raised only when the typed password matches the stored hash; a wrong
        // password falls through to the later checks.
        if (bFirstLogin && sysuser.getLoginPassword().equals(SecurityUtil.encodePassword(sysuser.getLoginName(), pwd))) {
            //初始密码需要修改
            session.setAttribute("_&_", 1);
            session.setAttribute("_&_U", sysuser.getId());
            throw new LoginException("初始密码需要修改！");
        }
        //4.判断默认密码是否需要修改
        if (!StringUtils.isEmpty(map.get("modifyDefault"))) {
            bModifyDefault = true;
            // A non-numeric template value makes Integer.valueOf throw NumberFormatException here.
            iModifyDefault = Integer.valueOf(map.get("modifyDefault"));
        }

        if (bModifyDefault) {
            SecurityUser securityUser = new SecurityUser(sysuser);
            // This comparison hashes the default password through the SecurityUser overload of
            // encodePassword, not the login-name overload used by the other comparisons.
            if (sysuser.getLoginPassword().equals(SecurityUtil.encodePassword(securityUser, defaultPassword))) {
                // 获取密码最后修改日期
                Date modifyDay = sysuser.getLastPasswordDate();
                if (modifyDay == null) {
                    // An account whose password was never changed is aged from its creation date.
                    modifyDay = sysuser.getCreationDate();
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(modifyDay);
                // Example: with modifyDefault 30 and the password last set 45 days ago, futureDay
                // lies 15 days before now and the rule fires; set 20 days ago, it lies 10 days
                // ahead and the login goes on.
                calendar.add(Calendar.DAY_OF_MONTH, iModifyDefault);
                Date futureDay = calendar.getTime();
                if (futureDay.before(now)) {
                    // A correct password gets the change prompt. A wrong one is reported through
                    // loginFailure, once: the password-age rule below is not checked again.
                    if (sysuser.getLoginPassword().equals(SecurityUtil.encodePassword(sysuser.getLoginName(), pwd))) {
                        session.setAttribute("_&_", 2);
                        //保存用户ID
                        session.setAttribute("_&_U", sysuser.getId());
                        throw new LoginException("由于默认密码在" + iModifyDefault + "天内没有修改，请修改密码！");
                    }
                    loginFailure();
                    return;
                }
            }
        }
        //5.判断密码是否需要修改
        if (!StringUtils.isEmpty(map.get("howLongModify"))) {
            bHowLongModify = true;
            iHowLongModify = Integer.valueOf(map.get("howLongModify"));
        }
        // Same ageing rule as above but for any password; it is reached only when no earlier rule
        // threw or returned.
        if (bHowLongModify) {
            Date modifyDay = sysuser.getLastPasswordDate();
            if (modifyDay == null) {
                modifyDay = sysuser.getCreationDate();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(modifyDay);
            calendar.add(Calendar.DAY_OF_MONTH, iHowLongModify);
            Date futureDay = calendar.getTime();
            if (futureDay.before(now)) {
                if (sysuser.getLoginPassword().equals(SecurityUtil.encodePassword(sysuser.getLoginName(), pwd))) {
                    session.setAttribute("_&_", 3);
                    //保存用户ID
                    session.setAttribute("_&_U", sysuser.getId());
                    throw new LoginException("由于系统密码在" + iHowLongModify + "天内没有修改，请修改密码！");
                }
                // If loginFailure returns because the service answered "200", beforLogin ends
                // normally and the login continues.
                loginFailure();
            }
        }


    }

    /**
     * Reports a failed login by posting the user, application id, client IP, the
     * platform-administrator flag and the current language code to the security service. A "200"
     * reply lets the caller continue. Any other reply is written to the login log, passed to
     * VerifyCodeUtil.loginFaild with the client IP, and raised as a LoginException carrying the
     * service's error description.
     */
    private void loginFailure(){
        SysUser user = LogUserHolder.getSysUser();
        String appId = RestClientConfig.systemid;
        String clientIp = LogUserHolder.getLoginIp();
        String url = RestClientConfig.getRestHost("syshirosecurity") + "/api/platform6/shiroSecurity/permisstion/loginFailure/v1";
        Muti5Bean<SysUser, String, String, Boolean, String> muti = new Muti5Bean<>();
        muti.setDto1(user);
        muti.setDto2(appId);
        muti.setDto3(clientIp);
        if (user == null) {
            muti.setDto4(false);    //防止userId空指针异常;
        } else {
            muti.setDto4(SecurityUtil.isPlatformAdministratorByUserId(user.getId()));
        }
        muti.setDto5(SessionHelper.getCurrentLanguageCode());
        ResponseMsg<Map<String, String>> responseMsg = RestClient.doPost(url, muti, new GenericType<ResponseMsg<Map<String, String>>>() {
        });
        if (responseMsg.getRetCode().equals("200")) {
            return;
        } else {
            LoginLogUtils.failture(responseMsg.getErrorDesc());
            VerifyCodeUtil.loginFaild(LogUserHolder.getLoginIp());
            throw new LoginException(responseMsg.getErrorDesc());
        }
    }

    @Override
    public void afterLogin(IxranoSubject ixranoSubject) {
    }


    /**
     * Builds a flag map from the user's roles: each fixed SanYuan role code found sets its own key
     * and "issanyuan" to true. Keys for roles the user lacks are absent rather than false, so
     * callers must null-check, as beforLogin does; an empty role list yields an empty map.
     */
    private Map<String, Boolean> valiateSanyuan(List<SysRole> roleList) {
        Map<String, Boolean> sanyuanMap = new HashMap<String, Boolean>();
        for (SysRole role : roleList) {
            if (role.getRoleCode().equals(PlatformConstant.FixedRole.platform_manager.getCode())) {
                sanyuanMap.put("platform_manager", true);
                sanyuanMap.put("issanyuan", true);
            } else if (role.getRoleCode().equals(PlatformConstant.FixedRole.system_manager.getCode())) {
                sanyuanMap.put("system_manager", true);
                sanyuanMap.put("issanyuan", true);
            } else if (role.getRoleCode().equals(PlatformConstant.FixedRole.safety_manager.getCode())) {
                sanyuanMap.put("safety_manager", true);
                sanyuanMap.put("issanyuan", true);
            } else if (role.getRoleCode().equals(PlatformConstant.FixedRole.safety_auditor.getCode())) {
                sanyuanMap.put("safety_auditor", true);
                sanyuanMap.put("issanyuan", true);
            }
        }
        return sanyuanMap;
    }

}
