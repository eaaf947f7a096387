/*
 * A serializable bean for one stored form: its id, the id of its form info record, the version in
 * attribute08, and the page as a byte array.
 */
package ixrano.platform6.eform.dto;

import java.io.Serializable;

/**
 * 表单: a form of a form version; formContent is its page in UTF-8, attribute08 the version.
 */
public class EformTabForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private byte[] formContent;
    private String eformFormInfoId;
    private String attribute08;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public byte[] getFormContent() {
        // Returns the stored array itself rather than a copy, so a caller's changes to it reach
        // this object.
        return formContent;
    }

    public void setFormContent(byte[] formContent) {
        this.formContent = formContent;
    }

    public String getEformFormInfoId() {
        return eformFormInfoId;
    }

    public void setEformFormInfoId(String eformFormInfoId) {
        this.eformFormInfoId = eformFormInfoId;
    }

    public String getAttribute08() {
        return attribute08;
    }

    public void setAttribute08(String attribute08) {
        this.attribute08 = attribute08;
    }
}
