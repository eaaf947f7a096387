/*
 * The work runs in beforLogin in a fixed order. It binds the thread, starts LogUserHolder, looks
 * the user up, loads its departments, and then records the user, the admin flag and the first
 * department. A LoginException with a localised message stops the login at either lookup.
 * preValidate always accepts and afterLogin does nothing.
 */
package ixrano.platform6.api.sysshirolog.impl;

import ixrano.platform6.api.session.SessionHelper;
import ixrano.platform6.api.sysshirolog.context.ContextHolder;
import ixrano.platform6.api.sysshirolog.context.DefaultFrameworkContext;
import ixrano.platform6.api.sysshirolog.utils.SecurityUtil;
import ixrano.platform6.api.sysuser.SysUserAPI;
import ixrano.platform6.api.sysuser.SysUserDeptPositionAPI;
import ixrano.platform6.api.sysuser.dto.SysDept;
import ixrano.platform6.api.sysuser.dto.SysUser;
import ixrano.platform6.core.exception.LoginException;
import ixrano.platform6.core.locale.PlatformLocalesJSTL;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Login step (bean "userStatusValidate") that starts the login of a request: it binds the request
 * and a fresh security context to the thread (ContextHolder) and fills LogUserHolder with the
 * client address, the time, the language, the user, its main department and whether it is the
 * platform administrator, before the address and password checks read them. A user the platform
 * does not know, or one without a department, is refused.
 */
@Service
public class UserStatusValidate implements IxranoLoginValidate {

    @Autowired
    private SysUserAPI sysUserAPI;

    @Autowired
    private SysUserDeptPositionAPI sysUserDeptPositionAPI;

    @Override
    public boolean preValidate(IxranoSubject ixranoSubject) {
        return true;
    }

    @Override
    public void beforLogin(IxranoSubject ixranoSubject) {
        HttpServletRequest request = ixranoSubject.request;
        // The request is bound before LogUserHolder.start because getCurrentLanguageCode reads it
        // from ContextHolder. In the other order, the language would come from a request left on
        // this thread, or fall back to the default.
        ContextHolder.setRequest(request);
        // A new context on every login replaces whatever an earlier request left on this thread.
        ContextHolder.setContext(new DefaultFrameworkContext());
        LogUserHolder.start(SessionHelper.getClientIp(request), SessionHelper.getCurrentLanguageCode());

        // The user is found by the name in the token, and a null result ends the login before any
        // department lookup.
        SysUser sysUser = sysUserAPI.getSysUserByLoginString(ixranoSubject.token.getUsername());
        if (sysUser == null) {
            throw new LoginException(PlatformLocalesJSTL.getBundleValue("UserStatusValidate.user.notExist"));
        }
        List<SysDept> depts = sysUserDeptPositionAPI.getSysDeptListBySysUserId(sysUser.getId());
        // A null list and an empty list are both refused.
        if (depts == null || depts.isEmpty()) {
            throw new LoginException(PlatformLocalesJSTL.getBundleValue("UserStatusValidate.user.noDept"));
        }
        // The first department in the returned order becomes the login department; for example, a
        // user in [D1, D2] logs in under D1.
        LogUserHolder.setSysUser(sysUser, SecurityUtil.isPlatformAdministratorByUserId(sysUser.getId()), depts.get(0));
    }

    @Override
    public void afterLogin(IxranoSubject ixranoSubject) {
    }
}
