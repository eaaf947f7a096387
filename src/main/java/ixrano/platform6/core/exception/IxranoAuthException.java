/*
 * Checked exception with only a message, so every caller of a login step must handle or declare
 * it.
 */
package ixrano.platform6.core.exception;

/**
 * A refused login: any step of the login chain failed; the message says why.
 */
public class IxranoAuthException extends Exception {

    private static final long serialVersionUID = 1L;

    public IxranoAuthException(String message) {
        super(message);
    }
}
