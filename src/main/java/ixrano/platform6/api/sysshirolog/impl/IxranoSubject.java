/*
 * Carries one login attempt (Shiro subject, token, credentials, servlet request and response)
 * through the validation chain. It is built with $AuthRegistry(), the setters and build().
 * authSubject then passes the whole object to AuthValidateTemplateEngine, and validators such as
 * InitIxranoSession read its public fields.
 */
package ixrano.platform6.api.sysshirolog.impl;

import ixrano.platform6.api.sysshirolog.token.IxranoUsernamePasswordToken;
import ixrano.platform6.core.exception.IxranoAuthException;
import ixrano.platform6.core.spring.SpringFactory;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.subject.Subject;

public class IxranoSubject {
	
	/**
	 * Resolved from SpringFactory each time an instance is created, so the Spring context must be
	 * running before a Builder is made.
	 */
	private AuthValidateTemplateEngine authEngine = SpringFactory.getBean(AuthValidateTemplateEngine.class);
	
	public HttpServletRequest request;
	
	public HttpServletResponse response;
	
	public IxranoUsernamePasswordToken token;
	
	public Subject currentUser;
	
	/**
	 * username and password can only be set through the Builder.
	 */
	private String username;
	
	private String password;
	
	/**
	 * 验证用户登录信息
	 * @throws IxranoAuthException
	 */
	public void authSubject() throws IxranoAuthException {
		// IxranoAuthException thrown by the engine propagates to the caller.
		authEngine.executeValidate(this);
	}
	
	public static Builder $AuthRegistry(){
		return new Builder();
	}
	
	public static class Builder{
		
		/**
		 * Each Builder wraps one subject; build returns that same instance, so using the setters
		 * after build changes the subject already returned.
		 */
		private IxranoSubject subject = new IxranoSubject();
		
		/**
		 * 注册当前用户
		 * @param currentUser
		 * @return
		 */
		public Builder setSubject(Subject currentUser){
			subject.currentUser = currentUser;return this;
		}
		
		/**
		 * 注册用户token
		 * @param token
		 * @return
		 */
		public Builder setToken(IxranoUsernamePasswordToken token) {
			subject.token =  token;return this;
		}
		
		/**
		 * 注册用户名
		 * @param userName
		 * @return
		 */
		public Builder setUserName(String userName){
			subject.username =  userName;return this;
		}
		
		/**
		 * 注册密码
		 * @param password
		 * @return
		 */
		public Builder setPassword(String password){
			subject.password =  password;return this;
		}
		
		public Builder setHttpServletRequest(HttpServletRequest request) {
			subject.request = request;return this;
		}
		
		public Builder setHttpServletResponse(HttpServletResponse response){
			subject.response = response;return this;
		}
		
		public IxranoSubject build(){
			// These asserts run only when the JVM is started with assertions enabled; otherwise
			// missing fields pass unchecked, and request and response are never checked.
			assert subject.currentUser != null;
			assert subject.token != null ;
			assert subject.username != null : "用户名不能为空";
			assert subject.password != null : "用户密码不能为空";
			return subject;
		}
	}
	
}
