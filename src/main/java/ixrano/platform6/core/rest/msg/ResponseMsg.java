/*
 * A generic envelope with three plain properties; a caller checks retCode before reading
 * responseBody, and RestAnswers builds this same shape as JSON.
 */
package ixrano.platform6.core.rest.msg;

/**
 * The answer of every platform REST service: retCode "200" on success, the result in
 * responseBody, and the error text in errorDesc otherwise.
 */
public class ResponseMsg<T> {

    /**
     * Held as text, so a success check compares with the string "200".
     */
    private String retCode;
    /**
     * Left unset in a failed answer, since RestAnswers.fail puts no responseBody in its JSON.
     */
    private T responseBody;
    private String errorDesc;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public T getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(T responseBody) {
        this.responseBody = responseBody;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }
}
