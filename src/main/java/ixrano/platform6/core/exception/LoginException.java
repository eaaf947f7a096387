/*
 * Message-only runtime exception. Being unchecked, it passes up through any caller that does not
 * catch it.
 */
package ixrano.platform6.core.exception;

/**
 * A login validator's refusal (wrong captcha, a password to change, a barred address, ...); the
 * message is shown to the user. Unchecked, so validators throw it without declaring it.
 */
public class LoginException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public LoginException(String message) {
        super(message);
    }
}
