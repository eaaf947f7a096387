/*
 * Checks the JSqlParser-based helpers that find a query's table or alias and splice a condition
 * into its WHERE clause. Output is re-rendered by the parser, so keywords come back upper-case.
 * Unparsable input falls back to the input, the given name or "".
 */
package ixrano.platform6.api.sysdatapermissions.utils;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * The SQL helpers, each as its comment describes.
 */
class JsqlparserUtilTest {

    /**
     * A sub-select with alias s wraps t_user aliased u, whose WHERE holds an OR, so splicing must
     * parenthesise it.
     */
    private static final String NESTED = "select * from (select * from t_user u where u.a = 1 or u.b = 2) s";

    @Test
    void tableNameOrAliasOfAQuery() {
        assertEquals("u", JsqlparserUtil.getTableName("select * from t_user u where u.a = 1"));
        assertEquals("u", JsqlparserUtil.getTableName("select * from t_user as u"));
        assertEquals("t_user", JsqlparserUtil.getTableName("select * from t_user"));
        // getTableName looks only at the outermost FROM, so the nested query gives the
        // sub-select's alias s.
        assertEquals("s", JsqlparserUtil.getTableName(NESTED));
    }

    @Test
    void innermostTableThroughSubSelects() {
        // Descends into sub-selects; a matching innermost table (compared ignoring case, T_USER vs
        // t_user) yields its alias u.
        assertEquals("u", JsqlparserUtil.getTableNameOrAlias(NESTED, "T_USER"));
        // The table matches but has no alias, so the given name is returned as passed, upper case
        // included.
        assertEquals("T_USER", JsqlparserUtil.getTableNameOrAlias("select * from (select * from t_user) s", "T_USER"));
        // No match returns the innermost table's own name, and the two-argument getTableName does
        // likewise for NESTED.
        assertEquals("t_dept", JsqlparserUtil.getTableNameOrAlias("select * from (select * from t_dept) s", "t_user"));
        assertEquals("t_user", JsqlparserUtil.getTableName(NESTED, "x"));
    }

    @Test
    void setAliasPutsTheAliasBeforeTheWhere() {
        // The alias follows the first table, ahead of WHERE, ORDER BY or a JOIN; the JOIN's ON
        // clause is left as written.
        assertEquals("SELECT * FROM t x WHERE a = 1", JsqlparserUtil.setAlias("select * from t where a=1", "x"));
        assertEquals("SELECT * FROM t x ORDER BY a", JsqlparserUtil.setAlias("select * from t order by a", "x"));
        assertEquals("SELECT * FROM t x JOIN u ON x.id = u.id WHERE a = 1",
                JsqlparserUtil.setAlias("select * from t join u on x.id = u.id where a=1", "x"));
    }

    @Test
    void conditionIsAndedIntoTheRightSelect() {
        assertEquals("SELECT * FROM (SELECT * FROM t_user u WHERE (u.a = 1 OR u.b = 2) AND u.c = 3) s",
                JsqlparserUtil.splicingSql(NESTED, "u.c = 3", "T_USER"));
        // The condition is added only where the table matches; with t_dept nothing is added, but
        // the SQL is still re-rendered.
        assertEquals("SELECT * FROM (SELECT * FROM t_user u WHERE u.a = 1 OR u.b = 2) s",
                JsqlparserUtil.splicingSql(NESTED, "u.c = 3", "t_dept"));
        // splicingSelectSql targets the outermost select, which had no WHERE, so one is created.
        assertEquals("SELECT * FROM (SELECT * FROM t_user u WHERE u.a = 1 OR u.b = 2) s WHERE s.c = 3",
                JsqlparserUtil.splicingSelectSql(NESTED, "s.c = 3", null));
        // The existing OR is wrapped in parentheses before ANDing, so c = 3 applies to both
        // branches.
        assertEquals("SELECT * FROM t WHERE (a = 1 OR b = 2) AND c = 3",
                JsqlparserUtil.splicingSelectSql("select * from t where a = 1 or b = 2", "c = 3", null));
    }

    @Test
    void eformWhereWithoutTheWorkflowHistoryTerm() {
        String sql = "select * from t_form f where f.a = 1 and exists (select 1 from BPM_CLIENT_HIST_TASK_V os where os.id = f.id)";
        // Returns just the WHERE text, with the EXISTS over BPM_CLIENT_HIST_TASK_V replaced by (1
        // = 1); a table that does not match gives "".
        assertEquals("f.a = 1 AND  (1 = 1) ", JsqlparserUtil.splicingEformSql(sql, "T_FORM"));
        assertEquals("", JsqlparserUtil.splicingEformSql(sql, "t_other"));
        assertEquals(" (1 = 1) ", JsqlparserUtil.splicingEformSql(
                "select * from t_form f where exists (select 1 from BPM_CLIENT_HIST_TASK_V os where os.id = f.id)", "t_form"));
    }

    @Test
    void sqlThatDoesNotParseFallsBack() {
        String bad = "select from where";
        // Unparsable SQL comes back unchanged rather than throwing.
        assertEquals(bad, JsqlparserUtil.splicingSql(bad, "c = 3", "t"));
        assertEquals("t", JsqlparserUtil.getTableNameOrAlias(bad, "t"));
        assertEquals("", JsqlparserUtil.getTableName(bad));
    }
}
