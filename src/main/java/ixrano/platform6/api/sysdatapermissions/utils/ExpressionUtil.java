/*
 * Builds a table of placeholder substitutions for a login context and applies such a table to text
 * with a regular expression. getSysExpression quotes every value except the table alias as a SQL
 * string. matcherStr replaces each match whose first group is a key in the table.
 */
package ixrano.platform6.api.sysdatapermissions.utils;

import ixrano.platform6.api.sysuser.SysUserAPI;
import ixrano.platform6.core.rest.client.RestClientConfig;
import ixrano.platform6.core.spring.SpringFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpressionUtil {
    public static String CUSTOM_CLASS_EXPRESSION = "#{class}";
    public static String CUSTOM_CLASS_NAME = "class";
    /**
     * Fetched from Spring on first use rather than when the class loads.
     */
    private static SysUserAPI sysUserAPI = null;

    public static Map<String, String> getSysExpression(Map<String, String> paramMap){
        if(null == sysUserAPI){
            sysUserAPI = SpringFactory.getBean(SysUserAPI.class);
        }
        String loginUserId = paramMap.get("loginUserId");
        String loginDeptId = paramMap.get("loginDeptId");
        String loginOrgId = paramMap.get("loginOrgId");
        String tableAlias = paramMap.get("tableAlias");

        Map<String, String> map = new HashMap<String, String>(6);
        map.put("#{t}" , tableAlias);
        map.put("#{loginUserId}", toSqlLiteral(loginUserId));
        map.put("#{loginDeptId}", toSqlLiteral(loginDeptId));
        map.put("#{loginOrgId}", toSqlLiteral(loginOrgId));
        // Looks up the user a second time to read the secret level, so a user id the user service
        // cannot resolve fails here.
        map.put("#{loginUserSecretLevel}", toSqlLiteral(sysUserAPI.getSysUserById(loginUserId).getSecretLevel()));
        map.put("#{appId}", toSqlLiteral(RestClientConfig.systemid));

        return map;
    }

    private static String toSqlLiteral(Object value) {
        // Doubles embedded quotes and wraps the text in single quotes, e.g. it's becomes 'it''s';
        // a null value becomes 'null'.
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    public static String matcherStr(String str,String rx, Map<String, String> replacements){
        StringBuffer sb = new StringBuffer();
        Pattern p = Pattern.compile(rx);
        Matcher m = p.matcher(str);
        while (m.find()) {
            // A match with no entry is skipped, and its text is copied unchanged by the next
            // appendReplacement or by appendTail.
            String repString = replacements.get(m.group(1));
            if (repString != null){
                // quoteReplacement stops $ and \ in values from being read as group references.
                m.appendReplacement(sb, Matcher.quoteReplacement(repString));
            }
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
