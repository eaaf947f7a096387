/*
 * Checked exception carrying only a message; callers must catch or declare it.
 */
package ixrano.platform6.core.exception;

/**
 * Something the login depends on has expired; the login chain logs it by its message only.
 */
public class ExpireException extends Exception {

    private static final long serialVersionUID = 1L;

    public ExpireException(String message) {
        super(message);
    }
}
