/*
 * Runs RefererDemo.main with System.out redirected into a UTF-8 buffer and restored in finally. It
 * checks that the printed URL points at the flow-detail page, carries the token parameter, and
 * that its query validates for user id and login name "admin".
 */
package ixrano.platform6.api.syssso.demo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import ixrano.platform6.api.syssso.filter.RefererUtils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class RefererDemoTest {

    @Test
    void mainPrintsTheSampleUrlWithATokenForAdmin() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            RefererDemo.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String url = printed.toString("UTF-8").trim();
        assertTrue(url.contains("CreateSingleFlowDetail.jsp?entryId="), url);
        assertTrue(url.contains("&" + RefererUtils.TOKEN_NAME + "="), url);
        // Everything after the '?' is passed to validEncryptText, the same part of the URL that
        // the filter tests check.
        assertTrue(RefererUtils.validEncryptText(url.substring(url.indexOf('?') + 1), "admin", "admin"));
    }
}
