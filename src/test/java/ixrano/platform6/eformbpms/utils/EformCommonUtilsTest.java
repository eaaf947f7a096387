/*
 * Checks EformCommonUtils through its static methods: request and URL parameter maps, blank
 * removal, CLOB and BLOB reading with Base64, audit columns, typing entity fields by column type,
 * value conversion, file-name encoding and filter SQL built from a dom4j element. Most tests only
 * compare input with output. The audit test needs a live Redis, reached through
 * TestPlatform.bean(JedisSentinelPool.class), and the cookie id held by ContextCommonHolder. It
 * writes a session hash first and removes both the hash and the cookie id in finally. The helpers
 * col and audit build column DTOs and flatten audit output into one comparable string.
 */
package ixrano.platform6.eformbpms.utils;

import ixrano.platform6.TestPlatform;
import ixrano.platform6.api.eform.dto.FieldDataEntity;
import ixrano.platform6.commons.utils.ComUtil;
import ixrano.platform6.core.filter.session.RedisSessionService;
import ixrano.platform6.core.properties.PlatformConstant.OpType;
import ixrano.platform6.core.redis.JedisSentinelPool;
import ixrano.platform6.core.shiroSecurity.contextThread.ContextCommonHolder;
import ixrano.platform6.db.dbtablecol.dto.DbTableColDTO;
import ixrano.platform6.eformbpms.dto.TableColData;
import ixrano.platform6.eformbpms.vo.TableDataEntity;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javax.sql.rowset.serial.SerialBlob;
import javax.sql.rowset.serial.SerialClob;

import redis.clients.jedis.ShardedJedis;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * EformCommonUtils by purpose; the audit columns come from a session in the real Redis.
 */
class EformCommonUtilsTest {

    /**
     * Sets only name and type, which is all the entity test's column list needs.
     */
    private static DbTableColDTO col(String name, String type) {
        DbTableColDTO col = new DbTableColDTO();
        col.setColName(name);
        col.setColType(type);
        return col;
    }

    private static String audit(List<TableColData> cols) {
        // Renders each column as NAME=value:JDBCTYPE, joined by spaces; a Date prints as now
        // because the timestamp is taken at call time and can't be matched exactly, giving e.g.
        // CREATION_DATE=now:TIMESTAMP.
        return cols.stream().map(c -> c.getColName() + "=" + (c.getColValue() instanceof Date ? "now" : c.getColValue()) + ":" + c.getColJdbcType())
                .collect(Collectors.joining(" "));
    }

    @Test
    void requestAndUrlParameters() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        // A parameter with two values is expected back as one comma-joined string, ids=1,2.
        request.addParameter("ids", "1", "2");
        request.addParameter("name", "x");
        // Copying into a TreeMap sorts the keys, so the string comparison does not depend on the
        // order of the returned map.
        assertEquals("{ids=1,2, name=x}", new TreeMap<>(EformCommonUtils.getRequestParam(request)).toString());

        Map<String, Object> raw = new HashMap<>();
        raw.put("a", new String[]{"1", "2"});
        raw.put("b", 3);
        // Expected: arrays joined with commas (a=1,2), other values by their string form (b=3),
        // and null as an empty string (c=).
        raw.put("c", null);
        assertEquals("{a=1,2, b=3, c=}", new TreeMap<>(EformCommonUtils.mapConvert(raw)).toString());

        // Only id=7 and k=v are expected to survive: flag has no '=', e= has an empty value and
        // a=1=2 has two '='.
        Map<String, String> url = EformCommonUtils.getUrlParaMap("form.do?id=7&k=v&flag&e=&a=1=2");
        assertEquals("{id=7, k=v}", new TreeMap<>(url).toString());
        // The map holds id and k, yet the expected string is only k=v, so id is not written back.
        assertEquals("k=v", EformCommonUtils.getUrlParaString(url));
    }

    @Test
    void blanksClobBlobAndBase64() throws Exception {
        // Tab, CR and LF are removed while the space stays, so "a\tb\r\n c" becomes "ab c".
        assertEquals("ab c", EformCommonUtils.replaceBlank("a\tb\r\n c"));
        assertEquals("", EformCommonUtils.replaceBlank(null));
        // Line breaks are dropped when the CLOB is read, so the two lines are joined.
        assertEquals("line1line2", EformCommonUtils.ClobToString(new SerialClob("line1\nline2".toCharArray())));
        // a read that fails after the first line ends the text there (three failures, then the end)
        assertEquals("line1", EformCommonUtils.ClobToString(new SerialClob(new char[0]) {
            @Override
            public Reader getCharacterStream() {
                return new Reader() {
                    private int reads;

                    @Override
                    public int read(char[] buf, int off, int len) throws IOException {
                        // The post-increment compares the old count, so only the first call gives
                        // data; later calls see reads 2, 3 and 4 and throw.
                        if (reads++ == 0) {
                            "line1\n".getChars(0, 6, buf, off);
                            return 6;
                        }
                        if (reads <= 4) {
                            throw new IOException("broken");
                        }
                        return -1;
                    }

                    @Override
                    public void close() {
                    }
                };
            }
        }));

        byte[] bytes = new byte[100];
        for (int i = 0; i < bytes.length; i++) {
            // The cast wraps, so the bytes cover negative values too: i=19 gives 133, stored as
            // -123, and i=37 gives 259, stored as 3.
            bytes[i] = (byte) (i * 7);
        }
        assertArrayEquals(bytes, EformCommonUtils.BlobToBytes(new SerialBlob(bytes)));
        String base64 = EformCommonUtils.convertBlobToBase64String(new SerialBlob(bytes));
        // 100 bytes encode to 34 groups of 4, which is 136 characters, so there is exactly one
        // line break and it falls at index 76.
        assertEquals(76, base64.indexOf('\n'), "lines of 76 characters");
        // The MIME decoder skips the line separators, so the wrapped text must decode back to the
        // same 100 bytes.
        assertArrayEquals(bytes, Base64.getMimeDecoder().decode(base64));
        assertNull(EformCommonUtils.convertBlobToBase64String(null));
    }

    @Test
    void columnDataForInsertAndUpdateTakeAuditColumnsFromTheRedisSession() {
        // A fresh id per run keeps this hash apart from keys written by other runs.
        String sessionId = "form-" + ComUtil.getId();
        // The hash fields userId and CURRENT_IP are what the insert expectation below shows as the
        // user and the IP.
        String key = RedisSessionService.SESSION_PREFIX + sessionId;
        try (ShardedJedis jedis = TestPlatform.bean(JedisSentinelPool.class).getResource()) {
            jedis.hset(key, "userId", "form-user");
            jedis.hset(key, "CURRENT_IP", "127.0.0.9");
        }
        try {
            // The cookie id selects the Redis session that setTableBasePropertiesColData reads;
            // switching it below to an id with no hash gives the defaults.
            ContextCommonHolder.setCookeMid(sessionId);
            List<TableColData> insert = new ArrayList<>();
            EformCommonUtils.setTableBasePropertiesColData(insert, OpType.insert);
            // An insert is expected to add six columns, the creator and updater both from the
            // session and VERSION starting at 0.
            assertEquals("CREATED_BY=form-user:VARCHAR CREATION_DATE=now:TIMESTAMP LAST_UPDATED_BY=form-user:VARCHAR "
                    + "LAST_UPDATE_DATE=now:TIMESTAMP LAST_UPDATE_IP=127.0.0.9:VARCHAR VERSION=0:DECIMAL", audit(insert));

            // a cookie id without a session in Redis: the defaults
            ContextCommonHolder.setCookeMid("form-none");
            List<TableColData> update = new ArrayList<>();
            EformCommonUtils.setTableBasePropertiesColData(update, OpType.update);
            assertEquals("LAST_UPDATED_BY=1:VARCHAR LAST_UPDATE_DATE=now:TIMESTAMP LAST_UPDATE_IP=127.0.0.1:VARCHAR", audit(update));

            TableDataEntity entity = new TableDataEntity();
            Map<String, Object> session = new HashMap<>();
            session.put("userId", "form-user");
            // Here the session comes as a map holding only userId, so the IP is expected to fall
            // back to 127.0.0.1.
            EformCommonUtils.setSysPropertiesNew(entity, OpType.update, session);
            assertEquals("[LAST_UPDATED_BY, LAST_UPDATE_DATE, LAST_UPDATE_IP] form-user 127.0.0.1", new TreeMap<>(entity.getData()).keySet()
                    + " " + entity.getData().get("LAST_UPDATED_BY") + " " + entity.getData().get("LAST_UPDATE_IP"));
        } finally {
            // Clearing the cookie id keeps later code on this thread from reading the session that
            // is deleted next.
            ContextCommonHolder.setCookeMid(null);
            try (ShardedJedis jedis = TestPlatform.bean(JedisSentinelPool.class).getResource()) {
                jedis.del(key);
            }
        }
    }

    @Test
    void entityFieldsAreTypedByColumnAndOrgIdentityIsForced() throws Exception {
        List<DbTableColDTO> cols = new ArrayList<>();
        // Each entry is NAME:TYPE; LEFT has no value in data below, which shows what happens to a
        // column that is not supplied.
        String[] spec = {"NAME:VARCHAR2", "AGE:NUMBER", "BORN:DATE", "DONE:DATE", "BAD:DATE", "NOTE:CLOB", "ORG_IDENTITY:VARCHAR2", "LEFT:NUMBER"};
        for (String s : spec) {
            cols.add(col(s.split(":")[0], s.split(":")[1]));
        }
        Map<String, Object> data = new HashMap<>();
        data.put("NAME", "n");
        data.put("AGE", "5");
        data.put("BORN", "2020-01-02 03:04:05");
        data.put("DONE", "");
        // A date with no day is expected to be left out of the fields entirely.
        data.put("BAD", "2020-01");
        data.put("NOTE", "text");
        // The supplied value is expected to be overwritten with the org passed as the first
        // argument.
        data.put("ORG_IDENTITY", "other");
        TableDataEntity entity = new TableDataEntity();
        EformCommonUtils.transEntity("form-org", cols, data, entity);

        Map<String, FieldDataEntity> fields = entity.getFields();
        // BAD (unparsable), NOTE (CLOB, kept in clob fields) and LEFT (no value) are all expected
        // to be absent here.
        assertEquals("[AGE, BORN, DONE, NAME, ORG_IDENTITY]", new TreeMap<>(fields).keySet().toString());
        // VARCHAR2 maps to VARCHAR and NUMBER to DECIMAL; a DATE with a value becomes TIMESTAMP,
        // while the empty DATE stays DATE.
        assertEquals("VARCHAR DECIMAL TIMESTAMP DATE", fields.get("NAME").getDataType() + " " + fields.get("AGE").getDataType()
                + " " + fields.get("BORN").getDataType() + " " + fields.get("DONE").getDataType());
        // Both sides are parsed in the default time zone, so the comparison holds wherever the
        // test runs.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2020-01-02 03:04:05"), fields.get("BORN").getData());
        assertNull(fields.get("DONE").getData());
        assertEquals("CLOB", entity.getClobFields().get("NOTE").getDataType());
        assertEquals("form-org", entity.getData().get("ORG_IDENTITY"));
    }

    @Test
    void valueTypesAndDownloadFileName() throws Exception {
        assertEquals(new BigDecimal("12.5"), EformCommonUtils.changeStringValueType("12.5", "DECIMAL"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2020-01-02"), EformCommonUtils.changeStringValueType("2020-01-02", "DATE"));
        // DATE is expected to accept both the date-only and the date-with-minutes form.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2020-01-02 03:04"), EformCommonUtils.changeStringValueType("2020-01-02 03:04", "DATE"));
        // VARCHAR values are URL-decoded: '+' becomes a space and %2C a comma.
        assertEquals("a b,", EformCommonUtils.changeStringValueType("a+b%2C", "VARCHAR"));
        assertEquals("true", EformCommonUtils.changeStringValueType(Boolean.TRUE, "VARCHAR"));

        // The short name is URL-encoded: the space becomes '+' and '&' becomes %26.
        assertEquals("report+2020%26x.xls", EformCommonUtils.getEncodeFileName("report 2020&x.xls"));
        // 151 'a' characters plus " b" make 153 characters; such a name is expected back
        // unchanged, its space included.
        String longName = new String(new char[151]).replace('\0', 'a') + " b";
        assertEquals(longName, EformCommonUtils.getEncodeFileName(longName));
    }

    @Test
    void filterSqlUsesPlaceholdersConnectorsGroupsAndSkipsEscapedBlanks() throws Exception {
        // NAME and KIND share the kw parameter; age is declared DECIMAL in parameterArea, and L1
        // is the linked table with code d that the DEPT filter points to.
        Element view = DocumentHelper.parseText("<view><parameterArea><parameter name='age' paratype='DECIMAL'/></parameterArea>"
                + "<tableLinkDb id='L1' code='d'/><dataFilter>"
                + "<filter columnName='NAME' opttype='like' filtervalue='kw'/><filterOr/>"
                + "<filter columnName='AGE' opttype='dayu=' filtervalue='age'/>"
                + "<filter columnName='CITY' opttype='=' filtervalue='city' escape='Y'/>"
                + "<filter columnName='DEPT' opttype='=' filtervaluetype='1' compid='L1' selectcol='ID'/>"
                + "<filterOr/><filterGroup><filter columnName='GONE' opttype='=' filtervalue='none'/></filterGroup>"
                + "<filter columnName='KIND' opttype='=' filtervalue='kw'/>"
                + "</dataFilter></view>").getRootElement();
        Map<String, Object> params = new HashMap<>();
        params.put("kw", "x");
        params.put("age", "30");
        // A blank value on a filter marked escape='Y' is expected to drop the CITY filter and its
        // connector from the SQL.
        params.put("city", " ");
        // p1 becomes the segment in #{bean.comparaMap.p1.…} and t the column prefix.
        String sql = EformCommonUtils.getDataFilterSql(view.element("dataFilter"), params, "p1", "t");
        // like wraps the parameter in '%', dayu= renders as >=, filterOr turns the next connector
        // into or, the DEPT filter joins to d.ID without a placeholder, and the group's missing
        // value becomes is null inside parentheses.
        assertEquals("t.NAME like  concat(concat('%',#{bean.comparaMap.p1.kw}),'%') or t.AGE >= #{bean.comparaMap.p1.age} "
                + "and t.DEPT = d.ID or  (t.GONE  is null ) and t.KIND = #{bean.comparaMap.p1.kw} ", sql);
        // The call writes back into params: age is converted to the BigDecimal that its DECIMAL
        // declaration asks for.
        assertEquals(new BigDecimal("30"), params.get("age"));

        params.put("age", "old");
        // A value that can't be converted makes the call throw, with a message naming the
        // parameter and the expected type.
        assertEquals("传入参数age的类型不匹配，应传入DECIMAL类型", assertThrows(RuntimeException.class,
                () -> EformCommonUtils.getDataFilterSql(view.element("dataFilter"), params, "p1", "t")).getMessage());
    }
}
