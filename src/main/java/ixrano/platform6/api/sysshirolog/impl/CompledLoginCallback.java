/*
 * Callback hooks run after login validation, with or without the login subject.
 */
package ixrano.platform6.api.sysshirolog.impl;

public interface CompledLoginCallback {
	
	void doAfterValidate();
	
	void doAfterValidate(IxranoSubject ixranoSubject);

}
