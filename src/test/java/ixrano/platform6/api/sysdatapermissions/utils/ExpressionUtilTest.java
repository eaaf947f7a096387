/*
 * Checks how ExpressionUtil fills SQL placeholders of the form #{name}. getSysExpression maps each
 * login value to a quoted SQL literal, fetching the user's secret level through the user REST
 * service. matcherStr then substitutes every regex match found in the map.
 */
package ixrano.platform6.api.sysdatapermissions.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ixrano.platform6.TestPlatform;
import ixrano.platform6.api.sysuser.impl.SysUserAPImpl;
import ixrano.platform6.core.rest.client.RestClientConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ExpressionUtilTest {

    /**
     * Used both as the loginUserId parameter and in the stubbed user path, so the secret-level
     * lookup hits the registered answer.
     */
    private static final String USER_ID = "expr0000000000000000000000001";

    @Test
    void placeholdersComeFromTheLoginUserAndFillAFormula() {
        TestPlatform.context();
        // The secret level "3" exists only in this answer, so the later '3' proves
        // getSysExpression looks the user up by id over REST.
        TestPlatform.stub().answer(SysUserAPImpl.SYSUSER_REST_URL + "getSysUserById/" + USER_ID + "/v1",
                "{\"retCode\":\"200\",\"responseBody\":{\"id\":\"" + USER_ID + "\",\"secretLevel\":\"3\"}}");
        Map<String, String> params = new HashMap<String, String>();
        params.put("loginUserId", USER_ID);
        // The embedded quote checks escaping: a single quote is doubled inside the literal, giving
        // 'expr''dept'.
        params.put("loginDeptId", "expr'dept");
        params.put("loginOrgId", "exprorg");
        params.put("tableAlias", "t1");

        Map<String, String> map = ExpressionUtil.getSysExpression(params);

        // The table alias is the only value put in unquoted, so it can prefix column names as in
        // t1.DEPT_ID.
        assertEquals("t1", map.get("#{t}"));
        assertEquals("'" + USER_ID + "'", map.get("#{loginUserId}"));
        assertEquals("'expr''dept'", map.get("#{loginDeptId}"));
        assertEquals("'exprorg'", map.get("#{loginOrgId}"));
        assertEquals("'3'", map.get("#{loginUserSecretLevel}"));
        assertEquals("'" + RestClientConfig.systemid + "'", map.get("#{appId}"));
        // The pattern captures #{word}, and each match found in the map is replaced, so both #{t}
        // occurrences become t1.
        assertEquals("t1.DEPT_ID = 'expr''dept' and t1.SECRET_LEVEL <= '3'", ExpressionUtil.matcherStr(
                "#{t}.DEPT_ID = #{loginDeptId} and #{t}.SECRET_LEVEL <= #{loginUserSecretLevel}", "(#\\{\\w+\\})", map));
    }

    @Test
    void matcherStrKeepsUnknownPlaceholdersAndTakesValuesLiterally() {
        Map<String, String> map = Collections.singletonMap("#{a}", "'$1\\x'");
        // #{b} has no map entry and stays as written, while "$1" and the backslash in the value
        // are inserted literally rather than read as group references or escapes.
        assertEquals("'$1\\x' = #{b}", ExpressionUtil.matcherStr("#{a} = #{b}", "(#\\{\\w+\\})", map));
    }
}
