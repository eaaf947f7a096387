/*
 * String constants naming login validation steps (session initialisation, password, user status,
 * department, sanyuan, verify code) plus two descriptive labels.
 */
package ixrano.platform6.api.sysshirolog.impl;

public interface LoginConstant {

	String USER_DEPT_VALIDATE = "userdeptvalidate";
	
	String USER_STATUS_VALIDATE = "userStatusValidate";
			
	String VERIFY_CODE = "verifyCode";
	
	String USER_DEPT_VALIDATE_COMMENT = "验证用户部门是否合法";
	
	String SANYUAN_VALIDATE = "sanyuanvalidate";
	
	String PASSWORD_VALIDATE = "passwordvalidate";
	
	String SANYUAN_VALIDATE_COMMEN = "验证三员是否合法";
	
	String INIT_IXRANO_SESSION = "initSession";

}
