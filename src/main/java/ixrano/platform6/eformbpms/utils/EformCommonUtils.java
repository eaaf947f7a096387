/*
 * Provides static helpers for the form engine that turn request and URL parameter maps into
 * strings, read JDBC Blob and Clob values as Base64, bytes or text, and build the typed column
 * lists for a table save. On save, transEntity adds typed user columns to a TableDataEntity, and
 * setSysPropertiesNew adds audit columns to the same entity through the same addField and putData
 * calls. setTableBasePropertiesColData gives the same audit columns as TableColData, taking the
 * user from the Redis session. parseParameter resolves configured form parameters from page data,
 * and getDataFilterSql converts caller parameters with getComParameter before transFilter reads
 * them to build a WHERE fragment from an XML dataFilter element. Every conversion goes through
 * changeStringValueType, and the only shared state is the logger.
 */
package ixrano.platform6.eformbpms.utils;

import ixrano.platform6.api.eform.dto.FieldDataEntity;
import ixrano.platform6.core.filter.session.RedisSessionService;
import ixrano.platform6.core.properties.PlatformConstant;
import ixrano.platform6.core.shiroSecurity.contextThread.ContextCommonHolder;
import ixrano.platform6.db.dbtablecol.dto.DbTableColDTO;
import ixrano.platform6.eform.EformConstant;
import ixrano.platform6.eformbpms.dto.TableColData;
import ixrano.platform6.eformbpms.view.service.TransferColInterface;
import ixrano.platform6.eformbpms.vo.TableDataEntity;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Base64;

/**
 * 表单引擎公用方法
 */
public class EformCommonUtils {

    /**
     * Used for error and warning logs in parameter parsing and file-name encoding; other failures
     * in this class go to printStackTrace instead.
     */
    private static Logger logger = LoggerFactory.getLogger(EformCommonUtils.class);
    private static final int BUFFER_SIZE = 2 * 1024;

    /**
     * 将Map<String,String[]>转换为Map<String,String>
     *
     * @param map
     * @return
     */
    public static Map<String, Object> mapConvert(Map map) {
        Object entryKey;   //key
        Object entryValue;  //value
        String key;
        String keyval = "";
        // Each entry becomes key to one comma-joined string. A String[] of {"a","b"} gives "a,b",
        // any other value gives its toString(), and a null value gives an empty string. A null map
        // yields an empty map.
        Map<String, Object> dataMap = new HashMap(0);
        if (map != null) {
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                entryKey = entry.getKey();
                entryValue = entry.getValue() == null ? "" : entry.getValue();
                key = entryKey.toString();
                String[] value = new String[1];
                if (entryValue instanceof String[]) {
                    value = (String[]) entryValue;
                } else {
                    value[0] = entryValue.toString();
                }
                keyval = keyval + value[0];
                for (int k = 1; k < value.length; k++) {
                    keyval = keyval + "," + value[k];
                }
                dataMap.put(key, keyval);
                // Reset so the next entry's text does not begin with this one's.
                keyval = "";
            }
        }
        return dataMap;
    }

    /**
     * 将blob转换为base64字符串
     *
     * @param blob
     * @return
     */
    public static String convertBlobToBase64String(Blob blob) {
        // A null blob returns null. A read failure returns "", since result is set only after the
        // whole stream is read. The MIME encoder breaks its output into lines of 76 characters.
        String result = "";
        if (null == blob) {
            return null;
        }
        // try-with-resources closes the blob stream even when reading fails part way.
        try (InputStream msgContent = blob.getBinaryStream()) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // Reads in 100-byte chunks until read returns -1. n holds the count actually filled,
            // so only those bytes are copied.
            byte[] buffer = new byte[100];
            int n = 0;
            while (-1 != (n = msgContent.read(buffer))) {
                output.write(buffer, 0, n);
            }
            // Lines are separated by a bare \n instead of the MIME default \r\n.
            result = Base64.getMimeEncoder(76, "\n".getBytes()).encodeToString(output.toByteArray());
            output.close();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解析request请求url参数为map
     *
     * @param request
     * @return
     */
    public static Map<String, String> getRequestParam(HttpServletRequest request) {
        // The request must be non-null. Each parameter's values are joined with commas by
        // ArrayToString, so a query of a=1&a=2 gives a mapped to "1,2".
        Map map = request.getParameterMap();
        Set entrySet = map.entrySet();
        Object entryKey;   //key
        Object entryValue;  //value
        Map<String, String> rs = new HashMap<String, String>();
        for (Iterator itr = entrySet.iterator(); itr.hasNext(); ) {
            Map.Entry me = (Map.Entry) itr.next();
            entryKey = me.getKey();
            entryValue = me.getValue();
            // A value that is not a String[] is wrapped as a one-element array, so both shapes
            // share the same join.
            String[] value = new String[1];
            if (entryValue instanceof String[]) {
                value = (String[]) entryValue;
            } else {
                value[0] = entryValue.toString();
            }
            rs.put((String) entryKey, ArrayToString(value));
        }
        return rs;
    }

    /**
     * 解析url中的参数为map
     *
     * @param urlparam url
     * @return
     */
    public static Map<String, String> getUrlParaMap(String urlparam) {
        Map<String, String> map = new HashMap<String, String>();

        // Text after the first ? is kept only when ? is not the first character, and anything
        // after a second ? is dropped. A string that starts with ? is split as it is, so its first
        // key keeps the leading ?; for example "?a=1" stores key "?a".
        if (urlparam.indexOf("?") > 0) {
            urlparam = urlparam.split("[?]")[1];
        }
        String[] param = urlparam.split("&");
        for (String keyvalue : param) {
            // Only pairs with exactly two parts are kept. "a=1" is stored, while "flag", "b="
            // (split drops the trailing empty part) and "c=1=2" are skipped. Values are not
            // URL-decoded, and a repeated key keeps its last value.
            String[] pair = keyvalue.split("=");
            if (pair.length == 2) {
                map.put(pair[0], pair[1]);
            }
        }
        return map;
    }


    /**
     * 解析url中的参数为string，应该和getUrlParaMap一起使用
     *
     * @param urlparam
     * @return
     */
    public static String getUrlParaString(Map<String, String> urlparam) {
        String paraString = "";
        String key;
        for (Map.Entry<String, String> entry : urlparam.entrySet()) {
            key = entry.getKey().toString();
            // These seven keys are never copied, so they are left out of the rebuilt query string.
            if ("id".equals(key) || "entryId".equals(key) || "title".equals(key) || "formInfoId".equals(key) || "tableName".equals(key) || "executionId".equals(key) || "taskId".equals(key)) {
                continue;
            }
            String value = entry.getValue().toString();
            // Entries are appended as &key=value in the map's iteration order. For {a=1, id=5,
            // b=2} the result holds a=1 and b=2, in whatever order the map returns them.
            paraString += "&" + key + "=" + value;
        }
        // Drops the leading & of the first pair. With nothing appended, the result stays an empty
        // string.
        if (StringUtils.isNotEmpty(paraString)) {
            paraString = paraString.substring(1, paraString.length());
        }
        return paraString;
    }


    /**
     * 将数组拼接成字符串
     *
     * @param s
     * @return
     */
    public static String ArrayToString(String[] s) {
        String result = "";
        // Each element is followed by a comma, then the final comma is cut off. {"a","b"} gives
        // "a,b" and an empty array gives "". A null element prints as null.
        for (int i = 0; i < s.length; i++) {
            result += s[i] + ",";
        }
        if (result.length() > 0) {
            result = result.substring(0, (result.length() - 1));
        }
        return result;
    }

    /**
     * 过滤制表符回车换行回车符
     *
     * @param str
     * @return
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // Removes only tabs, carriage returns and line feeds, and keeps spaces, so "a\tb
            // c\r\n" becomes "ab c". A null input returns an empty string, not null.
            Pattern p = Pattern.compile("\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    public static byte[] BlobToBytes(Blob blob) {
        BufferedInputStream is = null;
        try {
            is = new BufferedInputStream(blob.getBinaryStream());
            // The buffer is sized from blob.length() cast to int, so the blob must fit in a single
            // int-sized array.
            byte[] bytes = new byte[(int) blob.length()];
            int len = bytes.length;
            int offset = 0;
            int read = 0;
            // read may return fewer bytes than asked, so the loop moves offset forward until the
            // array is full or the stream ends with -1. If the stream ends early, the remaining
            // bytes stay zero.
            while (offset < len && (read = is.read(bytes, offset, len
                    - offset)) >= 0) {
                offset += read;
            }
            return bytes;
        } catch (Exception e) {
            // Any failure, including a null blob, returns null.
            return null;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                is = null;
            } catch (IOException e) {
                // A return in finally replaces the earlier result, so a failure while closing
                // yields null even after a complete read.
                return null;
            }
        }
    }


    /**
     * 将Clob转化成String
     *
     * @param clob
     * @return
     */
    public static String ClobToString(Clob clob) {
        // A null clob gives an empty string, as does a failure to open its character stream.
        if (clob == null) {
            return "";
        }
        String reString = "";
        Reader is = null;
        try {
            is = clob.getCharacterStream();
        } catch (SQLException e) {

            e.printStackTrace();
            return reString;
        }
        BufferedReader br = new BufferedReader(is);

        String s = null;
        try {
            // readLine drops line terminators, so lines are joined with nothing between them: text
            // "a\nb" becomes "ab". If this first read fails, s stays null and the result is empty.
            s = br.readLine();
        } catch (IOException e) {

            e.printStackTrace();
        }
        StringBuffer sb = new StringBuffer();
        while (s != null) {
            sb.append(s);
            try {
                s = br.readLine();
            } catch (IOException e) {

                e.printStackTrace();
                // A failed read ends the text here instead of appending the last line again.
                s = null;
            }
        }
        try {
            // Closing the BufferedReader also closes the clob's Reader wrapped inside it.
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        reString = sb.toString();
        return reString;
    }

    /**
     * 参数转换成日志格式
     *
     * @param entity
     * @return
     */
    public static String getDelLogByColumns(List<DbTableColDTO> columns, Map<String, Object> entity) {
        StringBuffer sb = new StringBuffer();
        sb.append("删除记录：{");
        // Walks the columns in list order and writes each one present in the entity as comment:
        // ‘value’; so a column commented Title holding abc gives Title: ‘abc’;. DATE columns and
        // columns missing from the entity are skipped. A key that is present but holds null prints
        // null.
        for (DbTableColDTO item : columns) {
            if (entity.containsKey(item.getColName()) && !"DATE".equals(item.getColType())) {
                // Clob values are read into text through ClobToString, so the log shows the
                // content and not the Clob object.
                if (entity.get(item.getColName()) instanceof Clob) {
                    sb.append(item.getColComments() + ": " + "‘" + ClobToString((Clob) entity.get(item.getColName())) + "’;");
                    continue;
                }
                sb.append(item.getColComments() + ": " + "‘" + entity.get(item.getColName()) + "’;");
            }
        }
        sb.append("}");
        return sb.toString();
    }

    /**
     * 根据配置信息,封装实体
     *
     * @param orgId       机构id
     * @param columns     需要转换的列信息
     * @param tableDataMap   数据
     * @param tableEntity
     * @throws Exception
     */
    public static void transEntity(String orgId, List<DbTableColDTO> columns, Map tableDataMap,
                                   TableDataEntity tableEntity) throws Exception {
        DbTableColDTO item;
        // Three parsers, one for each accepted date shape. SimpleDateFormat is not thread-safe, so
        // a new set for each call keeps concurrent calls apart.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdfMinute = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat sdfdate = new SimpleDateFormat("yyyy-MM-dd");
        // A null data map adds nothing, not even ORG_IDENTITY.
        if (tableDataMap == null) {
            return;
        }

        for (Iterator<DbTableColDTO> iter = columns.iterator(); iter.hasNext(); ) {
            item = iter.next();

            // Only columns whose exact name is a key in the map become fields.
            if (tableDataMap.containsKey(item.getColName())) {
                FieldDataEntity field = new FieldDataEntity();
                // 值不为空时按列类型封装数据，否则置空
                if (tableDataMap.get(item.getColName()) != null
                        && !org.springframework.util.StringUtils.isEmpty(tableDataMap.get(item.getColName()).toString())) {
                    // The column type sets the declared type: VARCHAR2 becomes VARCHAR, NUMBER
                    // becomes DECIMAL, DATE becomes TIMESTAMP, and BLOB and CLOB keep their names.
                    // Values pass through unchanged except dates. Other column types leave the
                    // field unnamed.
                    if ("VARCHAR2".equals(item.getColType())) {
                        field.setColumnName(item.getColName());
                        field.setData(tableDataMap.get(item.getColName()));
                        field.setDataType("VARCHAR");
                    }
                    if ("NUMBER".equals(item.getColType())) {
                        field.setColumnName(item.getColName());
                        field.setData(tableDataMap.get(item.getColName()));
                        field.setDataType("DECIMAL");
                    }
                    if ("DATE".equals(item.getColType())) {
                        field.setColumnName(item.getColName());
                        // Date values must arrive as Strings to be parsed.
                        String date = (String) tableDataMap.get(item.getColName());
                        // Fewer than three dash-separated parts means no full year-month-day.
                        // continue then skips the column entirely: no field, no putData, and no
                        // ORG_IDENTITY check for this item.
                        if (date.split("-").length < 3) {
                            continue;
                        } else {
                            // The colon count picks the parser: two or more colons use yyyy-MM-dd
                            // HH:mm:ss, one uses yyyy-MM-dd HH:mm, and none uses yyyy-MM-dd. A
                            // value shaped yyyy-MM-dd HH:mm splits into 2 parts and goes to
                            // sdfMinute. Text that fails to parse throws ParseException out of the
                            // method.
                            String[] datesplit = date.split(":");
                            if (datesplit.length > 2) {
                                field.setData(sdf.parse((String) tableDataMap.get(item.getColName())));
                            } else if (datesplit.length == 2) {
                                field.setData(sdfMinute.parse((String) tableDataMap.get(item.getColName())));
                            } else {
                                field.setData(sdfdate.parse((String) tableDataMap.get(item.getColName())));
                            }
                        }
                        field.setDataType("TIMESTAMP");
                    }
                    if ("BLOB".equals(item.getColType())) {
                        field.setColumnName(item.getColName());
                        field.setData(tableDataMap.get(item.getColName()));
                        field.setDataType("BLOB");
                    }
                    if ("CLOB".equals(item.getColType())) {
                        field.setColumnName(item.getColName());
                        field.setData(tableDataMap.get(item.getColName()));
                        field.setDataType("CLOB");
                    }
                } else {
                    // A null or empty-string value keeps the column name and declared type but
                    // carries null, so the column is written as null.
                    if ("VARCHAR2".equals(item.getColType())) {
                        field.setColumnName(item.getColName());
                        field.setDataType("VARCHAR");
                        field.setData(null);
                    }
                    if ("NUMBER".equals(item.getColType())) {
                        field.setColumnName(item.getColName());
                        field.setDataType("DECIMAL");
                        field.setData(null);
                    }
                    if ("DATE".equals(item.getColType())) {
                        field.setColumnName(item.getColName());
                        // An empty date is declared DATE, while a filled one is declared
                        // TIMESTAMP.
                        field.setDataType("DATE");
                        field.setData(null);
                    }
                    if ("BLOB".equals(item.getColType())) {
                        field.setColumnName(item.getColName());
                        field.setDataType("BLOB");
                        field.setData(null);
                    }
                    if ("CLOB".equals(item.getColType())) {
                        field.setColumnName(item.getColName());
                        field.setData(null);
                        field.setDataType("CLOB");
                    }
                }

                // CLOB fields go to a separate list through addClobField, and every other type
                // goes through addField. In both cases putData also records name to value.
                if ("CLOB".equals(item.getColType())) {
                    tableEntity.addClobField(field);
                } else {
                    tableEntity.addField(field);
                }
                tableEntity.putData(field.getColumnName(), field.getData());
            }
            // ORG_IDENTITY is filled from orgId whenever that column is configured, whatever the
            // map holds for it.
            if (item.getColName().equals("ORG_IDENTITY")) {
                FieldDataEntity field = new FieldDataEntity();
                field.setColumnName("ORG_IDENTITY");
                field.setDataType("VARCHAR");
                field.setData(orgId);
                tableEntity.addField(field);
                tableEntity.putData(field.getColumnName(), field.getData());
            }
        }
    }


    /**
     * 返回转换类实例
     *
     * @param className
     * @return
     */
    public static TransferColInterface instancetrans(String className) {
        try {
            // A null or empty class name returns null without loading anything.
            if (className == null || "".equals(className)) {
                return null;
            }
            // Loads the class by name and calls its public no-arg constructor. The class must
            // implement TransferColInterface.
            Object newInstance = Class.forName(className).newInstance();
            if (newInstance instanceof TransferColInterface) {
                return (TransferColInterface) newInstance;
            }
            // Thrown only to be caught below, so any failure (class not found, failed construction
            // or wrong type) is printed and returns null.
            throw new Exception("【" + className + "】事件类没有实现接口【TransferColInterface】");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 重置 TableDataEntity 对象中系统字段属性(表保存涉及该机制)
     *
     * @param tableEntity
     * @param type
     * @param session
     */
    public static void setSysPropertiesNew(TableDataEntity tableEntity, PlatformConstant.OpType type, Map session) {
        String userId = "";
        String userIp = "";
        if (session.get("userId") == null) {
            userId = "1";
        } else {
            userId = session.get("userId").toString();
        }
        if (session.get("CURRENT_IP") == null) {
            userIp = "127.0.0.1";
        } else {
            userIp = session.get("CURRENT_IP").toString();
        }


        FieldDataEntity field_createdBy = new FieldDataEntity();
        field_createdBy.setColumnName("CREATED_BY");
        field_createdBy.setData(userId);
        field_createdBy.setDataType("VARCHAR");

        FieldDataEntity field_createdDate = new FieldDataEntity();
        field_createdDate.setColumnName("CREATION_DATE");
        // Creation and last-update times come from separate new Date() calls, so they can differ
        // slightly.
        field_createdDate.setData(new Date());
        field_createdDate.setDataType("TIMESTAMP");

        FieldDataEntity field_lastUpdatedBy = new FieldDataEntity();
        field_lastUpdatedBy.setColumnName("LAST_UPDATED_BY");
        field_lastUpdatedBy.setData(userId);
        field_lastUpdatedBy.setDataType("VARCHAR");

        FieldDataEntity field_lastUpdateDate = new FieldDataEntity();
        field_lastUpdateDate.setColumnName("LAST_UPDATE_DATE");
        field_lastUpdateDate.setData(new java.util.Date());
        field_lastUpdateDate.setDataType("TIMESTAMP");

        FieldDataEntity field_lastUpdateIp = new FieldDataEntity();
        field_lastUpdateIp.setColumnName("LAST_UPDATE_IP");
        field_lastUpdateIp.setData(userIp);
        field_lastUpdateIp.setDataType("VARCHAR");

        FieldDataEntity field_version = new FieldDataEntity();
        field_version.setColumnName("VERSION");
        // New rows start at VERSION 0, stored as a Long and declared DECIMAL.
        field_version.setData(0L);
        field_version.setDataType("DECIMAL");

        // insert adds all six audit fields. update adds only the three last-update fields, leaving
        // creator, creation date and version untouched. Any other type adds nothing.
        switch (type) {
            case insert:
                tableEntity.addField(field_createdBy);
                tableEntity.putData(field_createdBy.getColumnName(), field_createdBy.getData());

                tableEntity.addField(field_createdDate);
                tableEntity.putData(field_createdDate.getColumnName(), field_createdDate.getData());

                tableEntity.addField(field_lastUpdatedBy);
                tableEntity.putData(field_lastUpdatedBy.getColumnName(), field_lastUpdatedBy.getData());

                tableEntity.addField(field_lastUpdateDate);
                tableEntity.putData(field_lastUpdateDate.getColumnName(), field_lastUpdateDate.getData());

                tableEntity.addField(field_lastUpdateIp);
                tableEntity.putData(field_lastUpdateIp.getColumnName(), field_lastUpdateIp.getData());

                tableEntity.addField(field_version);
                tableEntity.putData(field_version.getColumnName(), field_version.getData());
                break;
            case update:
                tableEntity.addField(field_lastUpdatedBy);
                tableEntity.putData(field_lastUpdatedBy.getColumnName(), field_lastUpdatedBy.getData());

                tableEntity.addField(field_lastUpdateDate);
                tableEntity.putData(field_lastUpdateDate.getColumnName(), field_lastUpdateDate.getData());

                tableEntity.addField(field_lastUpdateIp);
                tableEntity.putData(field_lastUpdateIp.getColumnName(), field_lastUpdateIp.getData());
                break;
            default:
                break;
        }
    }

    /**
     * 重置 TableColData 对象中系统字段属性(表保存涉及该机制)
     *
     * @param tableColDataList
     * @param type
     */
    public static void setTableBasePropertiesColData(List<TableColData> tableColDataList, PlatformConstant.OpType type) {
        // Looks up the session in Redis by the cookie id held in the thread context. With no id
        // text, an empty map is used and the defaults below apply.
        String sessionId = ContextCommonHolder.getCookeMid();
        Map session = new HashMap();
        if (org.springframework.util.StringUtils.hasText(sessionId)) {
            session = RedisSessionService.getInstance().getSessionById(sessionId);
        }

        String userId;
        String userIp;
        if (session.get("userId") == null) {
            userId = "1";
        } else {
            userId = session.get("userId").toString();
        }
        if (session.get("CURRENT_IP") == null) {
            userIp = "127.0.0.1";
        } else {
            userIp = session.get("CURRENT_IP").toString();
        }


        TableColData field_createdBy = new TableColData();
        field_createdBy.setColName("CREATED_BY");
        field_createdBy.setColValue(userId);
        field_createdBy.setColJdbcType(EformConstant.ColJdbcTypeEnum.VARCHAR);

        TableColData field_createdDate = new TableColData();
        field_createdDate.setColName("CREATION_DATE");
        field_createdDate.setColValue(new Date());
        field_createdDate.setColJdbcType(EformConstant.ColJdbcTypeEnum.TIMESTAMP);

        TableColData field_lastUpdatedBy = new TableColData();
        field_lastUpdatedBy.setColName("LAST_UPDATED_BY");
        field_lastUpdatedBy.setColValue(userId);
        field_lastUpdatedBy.setColJdbcType(EformConstant.ColJdbcTypeEnum.VARCHAR);

        TableColData field_lastUpdateDate = new TableColData();
        field_lastUpdateDate.setColName("LAST_UPDATE_DATE");
        field_lastUpdateDate.setColValue(new java.util.Date());
        field_lastUpdateDate.setColJdbcType(EformConstant.ColJdbcTypeEnum.TIMESTAMP);

        TableColData field_lastUpdateIp = new TableColData();
        field_lastUpdateIp.setColName("LAST_UPDATE_IP");
        field_lastUpdateIp.setColValue(userIp);
        field_lastUpdateIp.setColJdbcType(EformConstant.ColJdbcTypeEnum.VARCHAR);

        TableColData field_version = new TableColData();
        field_version.setColName("VERSION");
        field_version.setColValue(0L);
        field_version.setColJdbcType(EformConstant.ColJdbcTypeEnum.DECIMAL);

        // Selects the same columns as setSysPropertiesNew, but appends them to the caller's list
        // with enum JDBC types instead of adding them to a TableDataEntity.
        switch (type) {
            case insert:
                tableColDataList.add(field_createdBy);
                tableColDataList.add(field_createdDate);
                tableColDataList.add(field_lastUpdatedBy);
                tableColDataList.add(field_lastUpdateDate);
                tableColDataList.add(field_lastUpdateIp);
                tableColDataList.add(field_version);
                break;
            case update:
                tableColDataList.add(field_lastUpdatedBy);
                tableColDataList.add(field_lastUpdateDate);
                tableColDataList.add(field_lastUpdateIp);
                break;
            default:
                break;
        }
    }

    /**
     * 解析表单参数
     *
     * @param parameters   配置的参数
     * @param urlParam     URL中携带的参数
     * @return
     */
    public static Map parseParameter(List<Map<String, Object>> parameters, Map urlParam) {
        // Returns only the result map; saveData and savePara are fresh maps that are discarded.
        return parseParameter(parameters, urlParam, new HashMap(), new HashMap());
    }

    public static Map parseParameter(List<Map<String, Object>> parameters, Map urlParam, Map saveData) {
        // The caller's saveData receives the bare values of the parameters marked issave = Y.
        return parseParameter(parameters, urlParam, saveData, new HashMap());
    }

    public static Map parseDeleteParameter(List<Map<String, Object>> parameters, Map urlParam) {
        // Returns savePara instead of the result: only the parameters marked issave = Y, each as a
        // one-entry map of type to value.
        Map para = new HashMap();
        parseParameter(parameters, urlParam, new HashMap(), para);
        return para;
    }

    /**
     * 判断一个类型是否是隐藏的控件
     *
     * @param domtype
     * @return
     */
    public static boolean isHiddenInputControl(String domtype) {
        // True for exactly these eight control types; any other value, including null, gives
        // false.
        if ("user-box".equals(domtype)
                || "dept-box".equals(domtype)
                || "position-box".equals(domtype)
                || "role-box".equals(domtype)
                || "group-box".equals(domtype)
                || "custom-select-box".equals(domtype)
                || "org-box".equals(domtype)
                || "url-box".equals(domtype)) {
            return true;
        } else {
            return false;
        }
    }

    public static String getEformVersion(String version) {
        // Prefixes V, so "3" gives "V3" and null gives "Vnull".
        return "V" + version;
    }

    /**
     * @param parameters
     * @param pageParams 需要解析的数据来源 param.main 主表, param.sub 子表,param.param 参数,param.info 表单基础信息
     * @param saveData   用于保存到数据库的数据
     * @param savePara
     * @return
     */
    public static Map parseParameter(List<Map<String, Object>> parameters, Map pageParams, Map saveData, Map savePara) {
        // Each result entry maps targetcol to a one-entry map {coltype: value}, so callers get the
        // type with the converted value. Parameters marked issave = Y also go to saveData as the
        // bare value and to savePara as that same one-entry map.
        Map rs = new HashMap();
        String[] split;
        for (Map<String, Object> parameter : parameters) {
            // A paratype other than "1" or "2" is skipped and adds nothing.
            String paratype = (String) parameter.get("paratype");
            if ("2".equals(paratype)) {
                String targetcol = (String) parameter.get("targetcol");
                String urlparavalue = (String) parameter.get("urlparavalue");
                String coltype = (String) parameter.get("paracoltype");
                String issave = (String) parameter.get("issave");
                // Dots split the path, so "pageParams.param.deptId" gives
                // ["pageParams","param","deptId"].
                split = urlparavalue.split("\\.");
                // Copies the top level. Walking down only reassigns map, so pageParams is not
                // modified.
                Map map = new HashMap(pageParams);
                if (split.length > 1) {
                    for (int i = 1; i < split.length; i++) {
                        // Each step needs the first segment to be pageParams and the next key to
                        // exist at the current level. With pageParams {param: {deptId: "12"}} and
                        // coltype DECIMAL, it descends into param and then converts "12" to 12.
                        if (map.containsKey(split[i]) && "pageParams".equals(split[0])) {
                            if (i == split.length - 1) {
                                Map<String, Object> valueMap = new HashMap<>();
                                try {
                                    Object value = changeStringValueType(map.get(split[i]), coltype);
                                    valueMap.put(coltype, value);
                                    rs.put(targetcol, valueMap);
                                    if ("Y".equals(issave)) {
                                        saveData.put(targetcol, value);//用于保存到数据库的数据
                                        savePara.put(targetcol, valueMap);
                                    }
                                } catch (Exception e) {
                                    logger.error(e.getMessage(), e);
                                    // Conversion errors are logged and rethrown unchecked with the
                                    // column and expected type, which stops the whole parse.
                                    throw new RuntimeException("参数[" + targetcol + "]类型转换错误，请检查参数值是否为[" + coltype
                                            + "]类型");
                                }
                            } else {
                                // Every segment before the last must name a nested Map.
                                map = (Map) map.get(split[i]);
                            }
                        } else {
                            // A missing key, or a path that does not start with pageParams, makes
                            // the whole urlparavalue text a literal value and stops the walk.
                            // "pageParams.x" with no x converts the string "pageParams.x" itself.
                            Map<String, Object> valueMap = new HashMap<>();
                            try {
                                Object value = changeStringValueType(urlparavalue, coltype);
                                valueMap.put(coltype, value);
                                rs.put(targetcol, valueMap);
                                if ("Y".equals(issave)) {
                                    saveData.put(targetcol, value);//用于保存到数据库的数据
                                    savePara.put(targetcol, valueMap);
                                }
                            } catch (Exception e) {
                                logger.error(e.getMessage(), e);
                                throw new RuntimeException("参数[" + targetcol + "]类型转换错误，请检查参数值是否为[" + coltype
                                        + "]类型");
                            }
                            break;//停止后续查询
                        }
                    }
                } else {
                    // With no dot, urlparavalue is a literal. "Y" with coltype VARCHAR gives
                    // {VARCHAR: "Y"} after URL-decoding.
                    Map<String, Object> valueMap = new HashMap<>();
                    try {
                        Object value = changeStringValueType(urlparavalue, coltype);
                        valueMap.put(coltype, value);
                        if ("Y".equals(issave)) {
                            saveData.put(targetcol, value);//用于保存到数据库的数据
                            savePara.put(targetcol, valueMap);
                        }
                    } catch (Exception e) {
                        logger.error(e.getMessage(), e);
                        throw new RuntimeException("参数[" + targetcol + "]类型转换错误，请检查参数值是否为[" + coltype
                                + "]类型");
                    }
                    rs.put(targetcol, valueMap);
                }

            } else if ("1".equals(paratype)) {
                // paratype 1 reads column paracol from the section of pageParams named paradb.
                // "maintable" is accepted as another name for the main section.
                String targetcol = (String) parameter.get("targetcol");
                String paradb = (String) parameter.get("paradb");
                if ("maintable".equals(paradb)) {
                    paradb = "main";
                }
                String paracol = (String) parameter.get("paracol");
                String coltype = (String) parameter.get("paracoltype");
                String issave = (String) parameter.get("issave");
                Map<String, Object> valueMap = new HashMap<>();
                // A missing section, a null section or a missing column each yield {coltype:
                // null}. With issave = Y, saveData also gets null for targetcol.
                if (!pageParams.containsKey(paradb)) {
                    valueMap.put(coltype, null);
                    rs.put(targetcol, valueMap);
                    if ("Y".equals(issave)) {
                        saveData.put(targetcol, null);//用于保存到数据库的数据
                        savePara.put(targetcol, valueMap);
                    }
                    continue;
                } else {
                    // The section must be a Map of column name to value.
                    Map map = (Map) pageParams.get(paradb);
                    if (map != null) {
                        if (map.containsKey(paracol)) {
                            try {
                                Object value = changeStringValueType(map.get(paracol), coltype);
                                valueMap.put(coltype, value);
                                rs.put(targetcol, valueMap);
                                if ("Y".equals(issave)) {
                                    saveData.put(targetcol, value);//用于保存到数据库的数据
                                    savePara.put(targetcol, valueMap);
                                }
                            } catch (Exception e) {
                                logger.error(e.getMessage(), e);
                                throw new RuntimeException("参数[" + targetcol + "]类型转换错误，请检查参数值是否为[" + coltype
                                        + "]类型");
                            }
                        } else {
                            valueMap.put(coltype, null);
                            rs.put(targetcol, valueMap);
                            if ("Y".equals(issave)) {
                                saveData.put(targetcol, null);//用于保存到数据库的数据
                                savePara.put(targetcol, valueMap);
                            }
                        }
                    } else {
                        valueMap.put(coltype, null);
                        rs.put(targetcol, valueMap);
                        if ("Y".equals(issave)) {
                            saveData.put(targetcol, null);//用于保存到数据库的数据
                            savePara.put(targetcol, valueMap);
                        }
                    }
                }
            }
        }

        return rs;
    }

    /**
     * 值类型转换
     *
     * @param value
     * @param type
     * @return
     * @throws ParseException
     * @throws UnsupportedEncodingException
     */
    public static Object changeStringValueType(Object value, String type) throws ParseException,
            UnsupportedEncodingException {
        // type must be non-null. Only DECIMAL and DATE are special; every other type goes to the
        // last branch.
        if (type.equals("DECIMAL")) {
            if (value instanceof String) {
                // Strings become a BigDecimal exactly as written, so "12.50" keeps scale 2.
                // Non-numeric or empty text throws NumberFormatException. Values that are not
                // Strings, null included, are returned unchanged.
                return new BigDecimal((String) value);
            } else {
                return value;
            }
        } else if (type.equals("DATE")) {
            if (value instanceof String) {
                SimpleDateFormat sdfMinute = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                SimpleDateFormat sdfdate = new SimpleDateFormat("yyyy-MM-dd");
                String text = (String) value;
                // A colon means a time part is present. DateFormat.parse(String) may stop before
                // the end of the text, so a value with seconds that goes to the minute pattern
                // parses with its seconds dropped.
                String[] datesplit = text.split(":");
                if (datesplit.length > 1) {
                    // A Z marks the form with milliseconds. The Z is matched as literal text, so
                    // the time is read in the JVM's default zone.
                    if (text.contains("Z")) {
                        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(text);
                    } else {
                        return sdfMinute.parse(text);
                    }
                } else {
                    return sdfdate.parse(text);
                }
            } else {
                return value;
            }
        } else {
            // Booleans become "true" or "false". Strings are URL-decoded as UTF-8, so "a%20b" and
            // "a+b" both become "a b". Anything else passes through unchanged.
            if (value instanceof Boolean) {
                if ((Boolean) value) {
                    return "true";
                } else {
                    return "false";
                }
            } else if (value instanceof String) {
                return URLDecoder.decode((String) value, "UTF-8");
            } else {
                return value;
            }
        }
    }

    /**
     * 获取下载时文件名编码
     *
     * @param original 文件原始名称
     * @return 返回编码后的字符串
     */
    public static String getEncodeFileName(String original) {
        String downloadName = null;
        try {
            // Encodes as UTF-8 URL form, which turns spaces into + and not %20.
            downloadName = URLEncoder.encode(original, "UTF-8");
            // Names longer than 150 characters replace the encoded form with their
            // platform-default bytes read back as ISO-8859-1.
            if (original.length() > 150) {
                downloadName = new String(original.getBytes(), "ISO8859-1");
            }

        } catch (Exception e) {
            logger.warn("Failed to encode file name");
            // Any failure, a null name included, falls back to a fixed, already percent-encoded
            // name.
            downloadName = "%E5%AF%BC%E5%87%BA%E6%95%B0%E6%8D%AE";
        }
        return downloadName;
    }

    /**
     * 获取再参数配置中配置好的参数，并进行数据类型转换
     *
     * @param parameterNodes 配置的参数节点
     * @param comparameter   前台传入的参数，但是这些参数没有经过数据类型处理
     * @return 返回经过数据类型转换后的参数
     */
    public static Map<String, Object> getComParameter(List<?> parameterNodes, Map<String, Object> comparameter) {
        for (int i = 0; i < parameterNodes.size(); i++) {
            // Each node is a dom4j Element: its name attribute names the parameter and its
            // paratype attribute gives the target type.
            Element paranode = (Element) parameterNodes.get(i);
            String varname = paranode.attributeValue("name");
            String paratype = paranode.attributeValue("paratype");
            try {
                // Converts in place, so the caller's map is changed and also returned. A
                // configured name missing from the map is put back with a null value, since null
                // passes through unchanged for every type.
                Object v = changeStringValueType(comparameter.get(varname), paratype);
                comparameter.put(varname, v);
            } catch (Exception e) {
                e.printStackTrace();
                // A failed conversion stops the loop with a message naming the parameter and the
                // expected type. Entries already converted stay converted.
                throw new RuntimeException("传入参数" + varname + "的类型不匹配，应传入" + paratype + "类型");
            }
        }
        return comparameter;
    }


    /**
     * 解析过滤条件
     *
     * @param dataFilter     数据过滤节点
     * @param comparameter   前台从被调用界面上传过来的参数
     * @param paraareaid     参数区ID
     * @param alias          实体别名
     * @return 返回过滤的SQL
     */
    public static String getDataFilterSql(Element dataFilter, Map<String, Object> comparameter, String paraareaid, String alias) {
        // Parameter definitions come from every parameter element under a parameterArea below the
        // filter's parent.
        List<?> parameterNodes = dataFilter.getParent()
                .selectNodes("descendant::parameterArea//parameter");
        comparameter = EformCommonUtils.getComParameter(parameterNodes, comparameter);
        // The types are converted first, so transFilter sees typed values when it tests for null,
        // blank or "undefined".
        return transFilter(dataFilter, comparameter, paraareaid, alias);
    }


    public static String transFilter(Element dataFilter,
                                     Map<String, Object> comparameter, String paraareaid, String alias) {
        // Builds the fragment from the direct children in document order. filtercount only records
        // whether anything has been written, so the first term gets no leading connector. andOror
        // holds the connector for the next term.
        StringBuilder rs = new StringBuilder("");
        int filtercount = 0;
        String andOror = "and";
        Iterator it = dataFilter.elementIterator();
        while (it.hasNext()) {
            Element element = (Element) it.next();
            // filter and outerTableFilter are handled the same way. Child elements with other
            // names are ignored.
            if (element.getName().equals("filter") || element.getName().equals("outerTableFilter")) {
                String colName = element.attributeValue("columnName");
                if (StringUtils.isNotEmpty(alias)) {
                    colName = alias + "." + colName;
                }
                String opttype = element.attributeValue("opttype");
                // Text replacement turns "dayu" into ">" and "xiaoyu" into "<", so "dayu=" becomes
                // ">=". Operators such as = or like pass through. The opttype attribute must be
                // present.
                opttype = opttype.replace("dayu", ">").replace("xiaoyu", "<");
                String filtervalue = element.attributeValue("filtervalue");
                String escape = element.attributeValue("escape");
                String filtervaluetype = element.attributeValue("filtervaluetype") != null ? element
                        .attributeValue("filtervaluetype") : "";

                // An empty or "2" filtervaluetype compares the column with the caller parameter
                // named by filtervalue.
                if (StringUtils.isEmpty(filtervaluetype) || "2".equals(filtervaluetype)) {
                    if (comparameter.containsKey(filtervalue)) {
                        Object compvalue = comparameter.get(filtervalue);
                        // With escape = Y, the filter is dropped when its parameter is absent,
                        // null, blank or "undefined". The pending connector then falls back to
                        // and, so a filterOr before a dropped filter does not carry to the next
                        // term.
                        if ("Y".equals(escape)) {
                            if (comparameter.get(filtervalue) == null) {
                                andOror = "and";
                                continue;
                            } else if (compvalue instanceof String) {
                                String value = ((String) compvalue).trim();
                                if (StringUtils.isEmpty(value) || "undefined".equals(compvalue)) {
                                    andOror = "and";
                                    continue;
                                }
                            }
                        }
                        if (filtercount == 0) {
                            // A null or "undefined" value becomes "col is null". Any other value
                            // is never inlined; it is referenced as
                            // #{bean.comparaMap.<paraareaid>.<filtervalue>} to be bound by name.
                            if (compvalue == null || "undefined".equals(compvalue)) {
                                rs.append(colName + " ").append(" is ").append("null ");
                            } else {
                                rs.append(opttypeTrans(colName, opttype, "#{bean.comparaMap." + paraareaid + "." + filtervalue + "}"));
                            }
                            filtercount++;
                        } else {
                            if (compvalue == null || "undefined".equals(compvalue)) {
                                rs.append(andOror + " ").append(colName + " ").append(" is ").append("null ");
                            } else {
                                rs.append(andOror + " ").append(opttypeTrans(colName, opttype, "#{bean.comparaMap." + paraareaid + "." + filtervalue + "}"));
                            }
                        }
                    } else {
                        // Without escape, a parameter missing from the map produces an is null
                        // term.
                        if ("Y".equals(escape)) {
                            andOror = "and";
                            continue;
                        } else {
                            if (filtercount == 0) {
                                rs.append(colName + " ").append(" is ").append("null ");
                                filtercount++;
                            } else {
                                rs.append(andOror + " ").append(colName + " ").append(" is ").append("null ");
                            }
                        }
                    }
                } else if ("1".equals(filtervaluetype)) {
                    // filtervaluetype 1 compares with a column of a linked table. compid picks the
                    // tableLinkDb sibling with that id, and its code attribute, or t1 by default,
                    // prefixes selectcol, as in t2.DEPT_ID.
                    String compid = element.attributeValue("compid");
                    String targetColName = element.attributeValue("selectcol");
                    String targetCode = "t1";

                    List<?> list = dataFilter.getParent().selectNodes("tableLinkDb[@id='" + compid + "']");
                    if (list != null && list.size() > 0) {
                        Element tableLinkDb = (Element) list.get(0);
                        targetCode = tableLinkDb.attributeValue("code") == null ? "t1" : tableLinkDb.attributeValue("code");
                    }

                    if (filtercount == 0) {
                        rs.append(opttypeTrans(colName, opttype, targetCode + "." + targetColName));
                        filtercount++;
                    } else {
                        rs.append(andOror + " ").append(opttypeTrans(colName, opttype, targetCode + "." + targetColName));
                    }
                }
                andOror = "and";
            } else if (element.getName().equals("filterOr")) {
                // filterOr writes nothing and only makes the next term join with or. filter a,
                // then filterOr, then filter b gives a = #{...} or b = #{...}.
                andOror = "or";
            } else if (element.getName().equals("filterGroup")) {
                // Groups recurse with the same parameters and alias and are wrapped in
                // parentheses. An empty group adds nothing and uses no connector.
                String subFilter = transFilter(element, comparameter, paraareaid, alias);
                if (StringUtils.isNotEmpty(subFilter)) {
                    if (filtercount == 0) {
                        rs.append(" (").append(subFilter).append(") ");
                        filtercount++;
                    } else {
                        rs.append(andOror + " ").append(" (").append(subFilter).append(") ");
                    }
                }
                // Like a filter, a group puts the connector back to "and".
                andOror = "and";

            }
        }
        return rs.toString();

    }

    private static String opttypeTrans(String colName, String opttype, String value) {
        StringBuilder str = new StringBuilder("");
        // like wraps the value as concat(concat('%', value), '%'), so it matches anywhere in the
        // column. Every other operator writes column, operator and value, each followed by a
        // space.
        if ("like".equals(opttype)) {
            str.append(colName + " ").append(opttype + " ")
                    .append(" concat(concat('%'," + value + "),'%') ");
        } else {
            str.append(colName + " ").append(opttype + " ").append(value + " ");
        }
        return str.toString();
    }

}
