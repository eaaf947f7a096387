/*
 * Reads and rewrites SELECT statements through JSqlParser's syntax tree. The lookup methods parse
 * the SQL, follow the FROM item of a plain select and return a table name or alias; some of them
 * descend into FROM subqueries. The splicing methods attach condition text to a WHERE clause, or
 * extract a WHERE clause with matching EXISTS terms replaced by an always-true term. Rewritten SQL
 * is the tree printed back, so spacing and keyword case follow the parser's printer rather than
 * the input. A parse failure prints its stack trace and returns a fallback value.
 */
package ixrano.platform6.api.sysdatapermissions.utils;

import java.io.StringReader;

import net.sf.jsqlparser.JSQLParserException;
import net.sf.jsqlparser.expression.Alias;
import net.sf.jsqlparser.expression.Expression;
import net.sf.jsqlparser.expression.Parenthesis;
import net.sf.jsqlparser.expression.operators.conditional.AndExpression;
import net.sf.jsqlparser.expression.operators.relational.ExistsExpression;
import net.sf.jsqlparser.parser.CCJSqlParserUtil;
import net.sf.jsqlparser.schema.Column;
import net.sf.jsqlparser.schema.Table;
import net.sf.jsqlparser.statement.select.FromItem;
import net.sf.jsqlparser.statement.select.PlainSelect;
import net.sf.jsqlparser.statement.select.Select;
import net.sf.jsqlparser.statement.select.SelectBody;
import net.sf.jsqlparser.statement.select.SubSelect;

public class JsqlparserUtil {
    /**
     * Returns the top-level FROM table's alias, else its name, or a FROM subquery's alias. For
     * example, "select * from users u" gives "u" and "select * from users" gives "users". A
     * non-SELECT statement, a missing FROM or a parse error gives "".
     */
    public static String getTableName(String oldSql) {
        try {
            Select select = (Select) CCJSqlParserUtil.parse(new StringReader(oldSql));
            SelectBody selectBody = select.getSelectBody();
            if (!(selectBody instanceof PlainSelect)) {
                return "";
            }
            PlainSelect plainSelect = (PlainSelect) selectBody;
            FromItem fromItem = plainSelect.getFromItem();
            if (fromItem instanceof SubSelect) {
                SubSelect subSelect = (SubSelect) fromItem;
                Alias alias = subSelect.getAlias();
                if (null != alias) {
                    return alias.getName();
                }
                // A subquery without an alias has no name to return.
                return "";
            } else if (!(fromItem instanceof Table)) {
                return "";
            }

            Table table = (Table) fromItem;
            String name = table.getName();
            Alias alias = table.getAlias();
            if (null == alias) {
                return name;
            }
            return alias.getName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Builds a string of five random lowercase letters, one of 26^5 = 11,881,376 possible strings.
     */
    public static String getRandomStr() {
        char[] alphabet = new char[]{'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's',
                't', 'u', 'v', 'w', 'x', 'y', 'z'};
        char[] ch = new char[5];
        for (int i = 0; i < ch.length; i++) {
            // Math.random() is below 1, so the index stays within 0 to 25.
            int index = (int) (Math.random() * alphabet.length);
            ch[i] = alphabet[index];
        }
        return String.valueOf(ch);
    }


    /**
     * 给FROM后的表设置别名，WHERE等其余部分不变
     */
    public static String setAlias(String oldSql, String newAlias) {
        // The alias is set on the FROM item itself, so it lands right after the FROM table whatever
        // follows it. For example, "select * from t where a=1" with "x" gives
        // "SELECT * FROM t x WHERE a = 1".
        try {
            Select select = (Select) CCJSqlParserUtil.parse(new StringReader(oldSql));
            SelectBody selectBody = select.getSelectBody();
            // A union or other non-plain body is printed back without any alias.
            if (selectBody instanceof PlainSelect) {
                PlainSelect plainSelect = (PlainSelect) selectBody;
                // new Alias(newAlias, false) prints without AS. A select with no FROM item fails
                // at this line and oldSql is returned.
                plainSelect.getFromItem().setAlias(new Alias(newAlias, false));
            }
            return select.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return oldSql;
    }

    /**
     * Descends through FROM subqueries to the innermost table. If that table's name equals
     * tableName ignoring case, it returns the alias, or tableName as passed when there is none.
     * Otherwise it returns that table's alias or its own name. For example, ("select * from
     * (select * from USERS u) s", "users") recurses on "SELECT * FROM USERS u" and gives "u".
     */
    public static String getTableNameOrAlias(String oldSql, String tableName) {
        try {
            Select select = (Select) CCJSqlParserUtil.parse(new StringReader(oldSql));
            SelectBody selectBody = select.getSelectBody();
            if (!(selectBody instanceof PlainSelect)) {
                return tableName;
            }
            PlainSelect plainSelect = (PlainSelect) selectBody;
            FromItem fromItem = plainSelect.getFromItem();
            if (fromItem instanceof SubSelect) {
                SubSelect subSelect = (SubSelect) fromItem;
                // The subquery's own alias is dropped; only the inner body is printed and parsed
                // again.
                return getTableNameOrAlias(subSelect.getSelectBody().toString(), tableName);
            } else if (!(fromItem instanceof Table)) {
                return tableName;
            }

            Table table = (Table) fromItem;
            String name = table.getName();
            Alias alias = table.getAlias();
            if(name.toUpperCase().equals(tableName.toUpperCase())){
                if (null != alias) {
                    return alias.getName();
                }
                return tableName;
            }else{
                if (null == alias) {
                    return name;
                }
                return alias.getName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tableName;
    }

    /**
     * Returns the name of the innermost FROM table, never its alias, descending through FROM
     * subqueries; tableName is returned only for other shapes and on errors.
     */
    public static String getTableName(String oldSql, String tableName) {
        try {
            Select select = (Select) CCJSqlParserUtil.parse(new StringReader(oldSql));
            SelectBody selectBody = select.getSelectBody();
            if (!(selectBody instanceof PlainSelect)) {
                return tableName;
            }
            PlainSelect plainSelect = (PlainSelect) selectBody;
            FromItem fromItem = plainSelect.getFromItem();
            if (fromItem instanceof SubSelect) {
                SubSelect subSelect = (SubSelect) fromItem;
                return getTableName(subSelect.getSelectBody().toString(), tableName);
            } else if (!(fromItem instanceof Table)) {
                return tableName;
            }

            Table table = (Table) fromItem;
            return table.getName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tableName;
    }

    /**
     * 修改SQL语法树
     *
     * @param oldSql
     * @param replaceSql
     * @param tableName
     * @return
     */
    public static String splicingSql(String oldSql, String replaceSql, String tableName) {
        // recursionBody edits the parsed tree in place, so printing select afterwards gives the
        // SQL with the condition added. When no FROM table matches, the SQL comes back printed but
        // otherwise unchanged.
        try {
            Select select = (Select) CCJSqlParserUtil.parse(new StringReader(oldSql));
            recursionBody(select.getSelectBody(), tableName, replaceSql);
            return select.toString();
        } catch (JSQLParserException e) {
            e.printStackTrace();
        }
        return oldSql;
    }

    /**
     * 修改参数配置SQL语法树
     *
     * @param oldSql
     * @param replaceSql
     * @param tableName
     * @return
     */
    public static String splicingSelectSql(String oldSql, String replaceSql, String tableName) {
        try {
            // Unlike splicingSql, the condition goes on the top-level select without comparing any
            // table name.
            Select select = (Select) CCJSqlParserUtil.parse(oldSql);
            SelectBody selectBody = select.getSelectBody();
            if (selectBody instanceof PlainSelect) {
                PlainSelect plainSelect = (PlainSelect) selectBody;
                Expression where = plainSelect.getWhere();
                if (null != where) {
                    // The old condition is parenthesized so an OR inside it keeps its grouping:
                    // "a=1 or b=2" with "d='x'" prints as "(a = 1 OR b = 2) AND d='x'". Wrapping
                    // replaceSql in a Column prints its text as given, without parsing it.
                    plainSelect.setWhere(new AndExpression(new Parenthesis(where), new Column(replaceSql)));
                } else {
                    plainSelect.setWhere(new Column(replaceSql));
                }
            }
            return select.toString();
        } catch (JSQLParserException e) {
            e.printStackTrace();
        }
        return oldSql;
    }

    /**
     * Follows the FROM chain down through subqueries. Only a select whose FROM table matches
     * tableName, ignoring case, gets the condition, so an outer select over a subquery is left as
     * it is. Joined tables are not examined, and a body that is not a plain select fails the cast
     * and is left unchanged.
     */
    private static void recursionBody(SelectBody selectBody, String tableName, String replaceSql) {
        try {
            PlainSelect plainSelect = (PlainSelect) selectBody;
            FromItem fromItem = plainSelect.getFromItem();
            if (fromItem instanceof SubSelect) {
                SubSelect subSelect = (SubSelect) fromItem;
                recursionBody(subSelect.getSelectBody(), tableName, replaceSql);
            } else if (fromItem instanceof Table) {
                Table table = (Table) fromItem;
                String name = table.getName();
                if (name.toUpperCase().equals(tableName.toUpperCase())) {
                    Expression where = plainSelect.getWhere();

                    if (null != where) {
                        plainSelect.setWhere(new AndExpression(new Parenthesis(where), new Column(replaceSql)));
                    } else {
                        plainSelect.setWhere(new Column(replaceSql));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a WHERE clause, not a full statement. It is the condition of the top-level select
     * when that select's FROM table matches tableName, or "" when there is no match or no WHERE.
     * oldSql comes back only when parsing fails.
     */
    public static String splicingEformSql(String oldSql, String tableName) {
        try {
            Select select = (Select) CCJSqlParserUtil.parse(new StringReader(oldSql));

            return recursionEformBody(select.getSelectBody(), tableName);
        } catch (JSQLParserException e) {
            e.printStackTrace();
        }
        return oldSql;
    }
    private static String recursionEformBody(SelectBody selectBody, String tableName) {
        try {
            PlainSelect plainSelect = (PlainSelect) selectBody;
            FromItem fromItem = plainSelect.getFromItem();
            if (fromItem instanceof SubSelect) {
                SubSelect subSelect = (SubSelect) fromItem;
                recursionEformBody(subSelect.getSelectBody(), tableName);
                return "";
            } else if (!(fromItem instanceof Table)) {
                return "";
            }
            Table table = (Table) fromItem;
            String name = table.getName();
            // The comparison ignores case, so "users" matches USERS.
            if (!name.toUpperCase().equals(tableName.toUpperCase())) {
                return "";
            }

            Expression where = plainSelect.getWhere();
            if(null == where){
                return "";
            }
            // findBpmSql edits the tree in place, so where.toString() already includes the
            // replacements; a WHERE that is the EXISTS term alone is replaced here.
            if (findBpmSql(where)) {
                where = new Column(" (1 = 1) ");
            }
            return where.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 将AND条件中的流程历史EXISTS子查询替换为恒真条件
     */
    private static boolean findBpmSql(Expression where){
        // Returns true only for an EXISTS term whose printed text starts with the fixed prefix.
        // For an AND, it replaces matching children in place with an always-true column and
        // returns false. Recursion covers chains such as a AND b AND c, but OR, NOT and
        // parenthesized terms are not entered. For example, "a=1 AND EXISTS (SELECT 1 FROM
        // BPM_CLIENT_HIST_TASK_V OS ...)" becomes "a = 1 AND (1 = 1)" apart from spacing.
        if(where instanceof ExistsExpression){
            // Uppercasing the printed text makes the match ignore case, but it still depends on
            // the printer's spacing and on the alias OS.
            if(!where.toString().toUpperCase().startsWith("EXISTS (SELECT 1 FROM BPM_CLIENT_HIST_TASK_V OS")){
                return false;
            }
            return true;
        }else if(where instanceof AndExpression){
            AndExpression andExpression = (AndExpression) where;
            Expression leftExpression =  andExpression.getLeftExpression();
            if(findBpmSql(leftExpression)){
                andExpression.setLeftExpression(new Column(" (1 = 1) "));
            }
            Expression rightExpression = andExpression.getRightExpression();
            if(findBpmSql(rightExpression)){
                andExpression.setRightExpression(new Column(" (1 = 1) "));
            }
        }
        return false;
    }

}
