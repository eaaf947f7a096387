/*
 * Carries one uploaded file's record: its name, type and size, the business table, field and id it
 * belongs to, and its content as a JDBC Blob or a byte array. It also holds a URL, a storage
 * location, ten generic attribute slots, a category and a secret level. Every field is a plain
 * getter/setter pair with no validation. The three log getters at the end read the logFormName,
 * logTitle and logType fields inherited from BeanDTO. When the inherited value is unset, they
 * supply a default so that a form name, title and type are always available for logging.
 */
package ixrano.platform6.api.sysattachment.dto;

import ixrano.platform6.core.domain.BeanDTO;
import ixrano.platform6.core.properties.PlatformConstant;

import java.sql.Blob;

public class SysFileUpload extends BeanDTO {
    private static final long serialVersionUID = 1L;
    private String id;
    /**
     * Also serves as the log title when no logTitle is set (see getLogTitle).
     */
    private String FILE_NAME;
    private String FILE_BUSINESS_ID;
    private String FILE_BUSINESS_TABLE_NAME;
    /**
     * The content can be held two ways: as a JDBC Blob here, or as a raw byte array in blob. The
     * class does not keep them in sync, so setting one leaves the other unchanged.
     */
    private Blob FILE_BODY;
    private String FILE_TYPE;
    /**
     * A primitive long, so an unset size reads as 0 rather than null.
     */
    private long FILE_SIZE;
    private String FILE_URL;
    private String FILE_BUSINESS_TABLE_FIELD;
    private byte[] blob;
    /**
     * Ten free-form string slots whose meaning this class does not fix.
     */
    private String ATTRIBUTE_01;
    private String ATTRIBUTE_02;
    private String ATTRIBUTE_03;
    private String ATTRIBUTE_04;
    private String ATTRIBUTE_05;
    private String ATTRIBUTE_06;
    private String ATTRIBUTE_07;
    private String ATTRIBUTE_08;
    private String ATTRIBUTE_09;
    private String ATTRIBUTE_10;
    private String ATTACH_CATEGORY;
    private String SECRET_LEVEL;
    private String fastfdsLocation;

    public String getATTACH_CATEGORY() {
        return this.ATTACH_CATEGORY;
    }

    public void setATTACH_CATEGORY(String aTTACH_CATEGORY) {
        this.ATTACH_CATEGORY = aTTACH_CATEGORY;
    }

    public String getSECRET_LEVEL() {
        return this.SECRET_LEVEL;
    }

    public void setSECRET_LEVEL(String sECRET_LEVEL) {
        this.SECRET_LEVEL = sECRET_LEVEL;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFILE_NAME() {
        return this.FILE_NAME;
    }

    public void setFILE_NAME(String fILE_NAME) {
        this.FILE_NAME = fILE_NAME;
    }

    public String getFILE_BUSINESS_ID() {
        return this.FILE_BUSINESS_ID;
    }

    public void setFILE_BUSINESS_ID(String fILE_BUSINESS_ID) {
        this.FILE_BUSINESS_ID = fILE_BUSINESS_ID;
    }

    public String getFILE_BUSINESS_TABLE_NAME() {
        return this.FILE_BUSINESS_TABLE_NAME;
    }

    public void setFILE_BUSINESS_TABLE_NAME(String fILE_BUSINESS_TABLE_NAME) {
        this.FILE_BUSINESS_TABLE_NAME = fILE_BUSINESS_TABLE_NAME;
    }

    public String getFILE_BUSINESS_TABLE_FIELD() {
        return this.FILE_BUSINESS_TABLE_FIELD;
    }

    public void setFILE_BUSINESS_TABLE_FIELD(String fILE_BUSINESS_TABLE_FIELD) {
        this.FILE_BUSINESS_TABLE_FIELD = fILE_BUSINESS_TABLE_FIELD;
    }

    public Blob getFILE_BODY() {
        return this.FILE_BODY;
    }

    public void setFILE_BODY(Blob fILE_BODY) {
        this.FILE_BODY = fILE_BODY;
    }

    public String getFILE_TYPE() {
        return this.FILE_TYPE;
    }

    public void setFILE_TYPE(String fILE_TYPE) {
        this.FILE_TYPE = fILE_TYPE;
    }

    public long getFILE_SIZE() {
        return this.FILE_SIZE;
    }

    public void setFILE_SIZE(long fILE_SIZE) {
        this.FILE_SIZE = fILE_SIZE;
    }

    public String getFILE_URL() {
        return this.FILE_URL;
    }

    public void setFILE_URL(String fILE_URL) {
        this.FILE_URL = fILE_URL;
    }

    /**
     * Returns the stored array itself, not a copy, and the setter stores the caller's reference. A
     * change the caller makes to the array therefore shows up in this object.
     */
    public byte[] getBlob() {
        return this.blob;
    }

    public void setBlob(byte[] blob) {
        this.blob = blob;
    }

    public String getATTRIBUTE_01() {
        return this.ATTRIBUTE_01;
    }

    public void setATTRIBUTE_01(String aTTRIBUTE_01) {
        this.ATTRIBUTE_01 = aTTRIBUTE_01;
    }

    public String getATTRIBUTE_02() {
        return this.ATTRIBUTE_02;
    }

    public void setATTRIBUTE_02(String aTTRIBUTE_02) {
        this.ATTRIBUTE_02 = aTTRIBUTE_02;
    }

    public String getATTRIBUTE_03() {
        return this.ATTRIBUTE_03;
    }

    public void setATTRIBUTE_03(String aTTRIBUTE_03) {
        this.ATTRIBUTE_03 = aTTRIBUTE_03;
    }

    public String getATTRIBUTE_04() {
        return this.ATTRIBUTE_04;
    }

    public void setATTRIBUTE_04(String aTTRIBUTE_04) {
        this.ATTRIBUTE_04 = aTTRIBUTE_04;
    }

    public String getATTRIBUTE_05() {
        return this.ATTRIBUTE_05;
    }

    public void setATTRIBUTE_05(String aTTRIBUTE_05) {
        this.ATTRIBUTE_05 = aTTRIBUTE_05;
    }

    public String getATTRIBUTE_06() {
        return this.ATTRIBUTE_06;
    }

    public void setATTRIBUTE_06(String aTTRIBUTE_06) {
        this.ATTRIBUTE_06 = aTTRIBUTE_06;
    }

    public String getATTRIBUTE_07() {
        return this.ATTRIBUTE_07;
    }

    public void setATTRIBUTE_07(String aTTRIBUTE_07) {
        this.ATTRIBUTE_07 = aTTRIBUTE_07;
    }

    public String getATTRIBUTE_08() {
        return this.ATTRIBUTE_08;
    }

    public void setATTRIBUTE_08(String aTTRIBUTE_08) {
        this.ATTRIBUTE_08 = aTTRIBUTE_08;
    }

    public String getATTRIBUTE_09() {
        return this.ATTRIBUTE_09;
    }

    public void setATTRIBUTE_09(String aTTRIBUTE_09) {
        this.ATTRIBUTE_09 = aTTRIBUTE_09;
    }

    public String getATTRIBUTE_10() {
        return this.ATTRIBUTE_10;
    }

    public void setATTRIBUTE_10(String aTTRIBUTE_10) {
        this.ATTRIBUTE_10 = aTTRIBUTE_10;
    }

    public String getFastfdsLocation() {
        return this.fastfdsLocation;
    }

    public void setFastfdsLocation(String fastfdsLocation) {
        this.fastfdsLocation = fastfdsLocation;
    }

    /**
     * Returns the inherited logFormName unless it is null or empty. In that case it returns a
     * fixed default label, so "" gives the default.
     */
    public String getLogFormName() {
        return super.logFormName != null && !super.logFormName.equals("") ? super.logFormName : "通用附件上传";
    }

    /**
     * Falls back to FILE_NAME when the inherited logTitle is null or empty. For example, a file
     * named report.pdf with no title logs as report.pdf. If FILE_NAME is also null, the result is
     * null.
     */
    public String getLogTitle() {
        return super.logTitle != null && !super.logTitle.equals("") ? super.logTitle : this.FILE_NAME;
    }

    /**
     * Falls back to LogType.system_manage when the inherited logType is null.
     */
    public PlatformConstant.LogType getLogType() {
        return super.logType != null && !super.logType.equals("") ? super.logType : PlatformConstant.LogType.system_manage;
    }
}
