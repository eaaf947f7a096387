/*
 * Enforces IP restrictions at login when SanYuan mode is on, and afterwards records a SanYuan
 * login log. beforLogin looks up the current user's IP lists and then those of the PT6_ALLUSER
 * account, passing each to parse. parse throws LoginException for a denied address or for one
 * outside a non-empty allow list. Both checks must pass, so the account-wide lists act as a second
 * filter on top of each user's own. afterLogin posts the request's sanyuanLog parameter to the
 * remote security service.
 */
package ixrano.platform6.api.sysshirolog.impl;

import ixrano.platform6.api.sanyuan.SanYuanAPI;
import ixrano.platform6.api.session.SessionHelper;
import ixrano.platform6.api.session.dto.SecurityUser;
import ixrano.platform6.api.sysprofile.SysProfileAPI;
import ixrano.platform6.api.sysshirolog.context.ContextHolder;
import ixrano.platform6.api.sysshirolog.utils.SecurityUtil;
import ixrano.platform6.api.sysuser.SysUserAPI;
import ixrano.platform6.api.sysuser.dto.SysUser;
import ixrano.platform6.api.sysuserlimitip.SysUserLimitIpAPI;
import ixrano.platform6.api.sysuserlimitip.dto.SysUserLimitIp;
import ixrano.platform6.commons.utils.IpUtil;
import ixrano.platform6.core.exception.LoginException;
import ixrano.platform6.core.locale.PlatformLocalesJSTL;
import ixrano.platform6.core.rest.client.RestClient;
import ixrano.platform6.core.rest.client.RestClientConfig;
import ixrano.platform6.core.rest.msg.LogBase;
import ixrano.platform6.core.rest.msg.Muti3Bean;
import ixrano.platform6.core.rest.msg.ResponseMsg;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.core.GenericType;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SanYuanValidateLoginServiceImpl implements IxranoLoginValidate {
    private static final Logger logger = LoggerFactory.getLogger(SanYuanValidateLoginServiceImpl.class);
    @Autowired(required = true)
    private SysUserLimitIpAPI sysUserLimitIpAPI;
    @Autowired
    private SysProfileAPI sysProfile;
    @Autowired
    private SysUserAPI sysUserAPI;
    @Autowired
    private SanYuanAPI sanyuanAPI;

    @Override
    public boolean preValidate(IxranoSubject ixranoSubject) {
        // Administrators are exempt, and nothing is checked unless SanYuan mode is enabled.
        boolean isAdmin = SecurityUtil.isAdministrator(ixranoSubject.token.getUsername());
        Boolean sanyuan = sanyuanAPI.sanYuanEnable();
        return sanyuan && !isAdmin;
    }

    /**
     * 到表中去取当前用户的IP受限限制，如果在允许的ip段则允许正常登入，否则不允许，已后台配置的为准
     *
     * @param ixranoSubject
     */
    @Override
    public void beforLogin(IxranoSubject ixranoSubject) {
        // preValidate is evaluated again here, so the method does nothing for an administrator or
        // with SanYuan mode off.
        if (!preValidate(ixranoSubject)) {
            return;
        }
        SysUser sysUser = LogUserHolder.getSysUser();
        String currentIp = LogUserHolder.getLoginIp();
        // Only IPv4 addresses are checked; any other address string skips every restriction.
        if (IpUtil.isValidIp4(currentIp)) {
            parse(currentIp, sysUserLimitIpAPI.finduserLimitByUserId(sysUser.getId()));
            // Limits stored on the PT6_ALLUSER account apply to every user; when that account does
            // not exist, only the user's own limits count.
            SysUser alluser = sysUserAPI.getSysUserByLoginName("PT6_ALLUSER");
            if (alluser != null) {
                parse(currentIp, sysUserLimitIpAPI.finduserLimitByUserId(alluser.getId()));
            }
        }
    }

    private void parse(String currentIp, Map<String, List<SysUserLimitIp>> map) {
        // Key "1" holds deny entries and key "0" allow entries. In an entry, type "0" is a single
        // address matched by exact string equality with userLimitIpFrom. Type "1" is a range from
        // userLimitIpFrom to userLimitIpEnd, tested by IpUtil.ipIsValid.
        List<SysUserLimitIp> unList = map.getOrDefault("1", Collections.<SysUserLimitIp>emptyList());
        for (SysUserLimitIp limitIp : unList) {
            if ("0".equals(limitIp.getLimitTypeIpType())) {
                if (currentIp.equals(limitIp.getUserLimitIpFrom())) {
                    throw new LoginException(PlatformLocalesJSTL.getBundleValue("SanYuanCheckProcess.currentIp.forbidden.visit"));
                }
            } else if ("1".equals(limitIp.getLimitTypeIpType())) {
                if (IpUtil.ipIsValid(limitIp.getUserLimitIpFrom(), limitIp.getUserLimitIpEnd(), currentIp)) {
                    throw new LoginException(PlatformLocalesJSTL.getBundleValue("SanYuanCheckProcess.currentIp.forbidden.visit"));
                }
            }
        }
        // Deny entries are checked first, so an address on both lists is rejected. An absent deny
        // list rejects nothing, and an absent or empty allow list imposes no limit.
        List<SysUserLimitIp> inList = map.get("0");
        if (null != inList && inList.size() > 0) {
            boolean allowed = false;
            // Entries with any other type value never match, so an allow list made only of such
            // entries rejects every address.
            for (SysUserLimitIp limitIp : inList) {
                if ("0".equals(limitIp.getLimitTypeIpType())) {
                    if (currentIp.equals(limitIp.getUserLimitIpFrom())) {
                        allowed = true;
                        break;
                    }
                } else if ("1".equals(limitIp.getLimitTypeIpType())) {
                    if (IpUtil.ipIsValid(limitIp.getUserLimitIpFrom(), limitIp.getUserLimitIpEnd(), currentIp)) {
                        allowed = true;
                        break;
                    }
                }
            }
            if (!allowed) {
                throw new LoginException(PlatformLocalesJSTL.getBundleValue("SanYuanCheckProcess.currentIp.outside.limitedIp"));
            }
        }
        return;
    }

    @Override
    public void afterLogin(IxranoSubject ixranoSubject) {
        HttpServletRequest request = ixranoSubject.request;
        String sanyuanLog = request.getParameter("sanyuanLog");
        // Logging runs only when SanYuan mode is on and the login request carried a non-blank
        // sanyuanLog parameter. The user comes from ContextHolder and the department from the
        // LogUserHolder thread-local.
        if (sanyuanAPI.sanYuanEnable() && StringUtils.isNotBlank(sanyuanLog)) {
            SecurityUser securityUser = ContextHolder.getContext().getLoginUser();
            SysUser sysUser = securityUser.getUser();
            LogBase logBase = new LogBase(RestClientConfig.systemid, sysUser.getId(),
                sysUser.getName(), LogUserHolder.ThreadLocal_DEPT.get().getOrgIdentity(), SessionHelper.getClientIp(request));
            Muti3Bean<SysUser, LogBase, String> args = new Muti3Bean<>(sysUser, logBase, sanyuanLog);
            String url = RestClientConfig.getRestHost("syshirosecurity") +
                "/api/platform6/shiroSecurity/permisstion/sanyuanLoginlog/v1";
            ResponseMsg<Void> responseMsg = RestClient.doPost(url, args, new GenericType<ResponseMsg<Void>>() {
            });
            // A failed post is only logged; the completed login is not undone.
            if (!"200".equals(responseMsg.getRetCode())) {
                logger.error("url:" + url + ",error:" + responseMsg.getErrorDesc());
            }
        }
    }
}
