/*
 * Framework context whose user and username getters throw an unchecked exception, instead of
 * returning null, when the inherited field is unset, and which also carries a login form URL.
 */
package ixrano.platform6.api.sysshirolog.context;

import ixrano.platform6.api.session.dto.SecurityUser;

public class DefaultFrameworkContext extends FrameworkContext {
	private static final long serialVersionUID = 5825531044361146552L;

	private String loginFormUrl;

	public DefaultFrameworkContext() {
	}

	@Override
	public SecurityUser getLoginUser() {
		// Callers must set the user before reading it.
		if (this.loginUser == null) {
			throw new RuntimeException("");
		}
		return this.loginUser;
	}

	@Override
	public String getLoginUsername() {
		if (this.loginUsername == null) {
			throw new RuntimeException("");
		}
		return this.loginUsername;
	}

	public String getLoginFormUrl() {
		return this.loginFormUrl;
	}

	public void setLoginFormUrl(String loginFormUrl) {
		this.loginFormUrl = loginFormUrl;
	}
}
