/*
 * Builds ResponseMsg JSON by string concatenation: bodyJson goes in as raw JSON, and errorDesc is
 * quoted but not escaped.
 */
package ixrano.platform6;

/**
 * ResponseMsg JSON for the REST stand-in.
 */
public final class RestAnswers {

    private RestAnswers() {
    }

    /** retCode "200" with this JSON as responseBody */
    public static String ok(String bodyJson) {
        // For example, ok("[]") gives {"retCode":"200","responseBody":[]}.
        return "{\"retCode\":\"200\",\"responseBody\":" + bodyJson + "}";
    }

    /** a failed answer with this retCode and errorDesc */
    public static String fail(String retCode, String errorDesc) {
        return "{\"retCode\":\"" + retCode + "\",\"errorDesc\":\"" + errorDesc + "\"}";
    }
}
