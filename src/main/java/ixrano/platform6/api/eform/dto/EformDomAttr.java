/*
 * Carries the settings of one form element as a serializable bean: column metadata, display and
 * requirement flags, dropdown options, linkage values, event handlers and auto-coding options.
 * Every property is a String with a plain getter and setter and no checks, so flags, lengths and
 * row counts travel as text and are read by whatever code consumes the bean. The Swagger
 * annotations only describe each property in generated API documentation.
 */
package ixrano.platform6.api.eform.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Names the model in generated Swagger docs; like the property annotations below, it affects
 * documentation only, not how values are stored, validated or serialized.
 */
@ApiModel(value = "eformDomAttr", description = "eformDomAttr")
public class EformDomAttr implements Serializable {
    /**
     * A fixed serialVersionUID means Java serialization compares only this value when reading an
     * instance back, so adding or removing fields is treated as a compatible change instead of
     * failing on a recomputed hash.
     */
    private static final long serialVersionUID = -7986018387771684374L;
    /**
     * 字段名称
     */
    @ApiModelProperty(value = "字段名称",name = "colName")
    private String colName;
    /**
     * 对应表名
     */
    @ApiModelProperty(value = "对应表名",name = "tableName")
    private String tableName;
    /**
     * 备用字段1
     */
    @ApiModelProperty(value = "备用字段01", name = "attribute01")
    private String attribute01;
    /**
     * 通用代码值
     */
    @ApiModelProperty(value = "通用代码值", name = "attribute02")
    private String attribute02;
    /**
     * 说明
     */
    @ApiModelProperty(value = "说明", name = "remark")
    private String attribute03;
    /**
     * 字段类型
     */
    @ApiModelProperty(value = "字段类型", name = "colType")
    private String colType;
    /**
     * 字段中文名
     */
    @ApiModelProperty(value = "字段中文名", name = "colLabel")
    private String colLabel;
    /**
     * 元素类型（老版）
     */
    @ApiModelProperty(value = "元素类型（老版）", name = "elementType")
    private String elementType;
    /**
     * 字段长度
     */
    @ApiModelProperty(value = "字段长度", name = "colLength")
    private String colLength;
    /**
     * 宽度
     */
    @ApiModelProperty(value = "宽度", name = "width")
    private String width;
    /**
     * 是否必填
     */
    @ApiModelProperty(value = "是否必填", name = "colIsMust")
    private String colIsMust;
    /**
     * 是否只读
     */
    @ApiModelProperty(value = "是否只读", name = "colDropdownType")
    private String colDropdownType;
    /**
     * 是否显示
     */
    @ApiModelProperty(value = "是否显示", name = "colIsVisible")
    private String colIsVisible;
    /**
     * 元素类型
     */
    @ApiModelProperty(value = "元素类型", name = "domType")
    private String domType;
    /**
     * 行数
     */
    @ApiModelProperty(value = "行数", name = "rows")
    private String rows;
    /**
     * 下拉包含选项
     */
    @ApiModelProperty(value = "下拉包含选项", name = "selectedoption")
    private String selectedoption;
    /**
     * 下拉包含选项值
     */
    @ApiModelProperty(value = "下拉包含选项值", name = "selectedvalues")
    private String selectedvalues;
    /**
     * 公共选择框类型（老版）
     */
    @ApiModelProperty(value = "公共选择框类型（老版）", name = "colRuleName")
    private String colRuleName;
    /**
     * 是否唯一
     */
    @ApiModelProperty(value = "是否唯一", name = "colIsUnique")
    private String colIsUnique;
    /**
     * 是否是主键
     */
    @ApiModelProperty(value = "是否是主键", name = "colIsPk")
    private String colIsPk;
    /**
     * 自定义class
     */
    @ApiModelProperty(value = "自定义class", name = "userdefinedclass")
    private String userdefinedclass;
    /**
     * 是否流程变量
     */
    @ApiModelProperty(value = "是否流程变量", name = "bpmVar")
    private String bpmVar;
    /**
     * 元素id
     */
    @ApiModelProperty(value = "元素id", name = "domId")
    private String domId;
    /**
     * 数据源id
     */
    @ApiModelProperty(value = "数据源id", name = "domdataId")
    private String domdataId;
    /**
     * 计算类
     */
    @ApiModelProperty(value = "计算类", name = "calculateClass")
    private String calculateClass;
    /**
     * 表格id
     */
    @ApiModelProperty(value = "表格id", name = "layoutTableId")
    private String layoutTableId;
    /**
     * This and the next three linkage fields have no Javadoc, and their Swagger value simply
     * repeats the field name, so generated docs show only the raw name for them.
     */
    @ApiModelProperty(value = "linkageEle_ctrl", name = "linkageEle_ctrl")
    private String linkageEle_ctrl;
    @ApiModelProperty(value = "linkageColumnid_ctrl", name = "linkageColumnid_ctrl")
    private String linkageColumnid_ctrl;
    @ApiModelProperty(value = "linkageImpl_ctrl", name = "linkageImpl_ctrl")
    private String linkageImpl_ctrl;
    @ApiModelProperty(value = "linkageResultType_ctrl", name = "linkageResultType_ctrl")
    private String linkageResultType_ctrl;
    /**
     * 默认值
     */
    @ApiModelProperty(value = "默认值", name = "defaultValue")
    private String defaultValue;
    /**
     * 格式化验证
     */
    @ApiModelProperty(value = "格式化验证", name = "formatValidate")
    private String formatValidate;
    /**
     * 点击事件
     */
    @ApiModelProperty(value = "点击事件", name = "onClickEvent")
    private String onClickEvent;
    /**
     * change事件
     */
    @ApiModelProperty(value = "change事件", name = "onChangeEvent")
    private String onChangeEvent;
    /**
     * 键盘事件
     */
    @ApiModelProperty(value = "键盘事件", name = "onKeyupEvent")
    private String onKeyupEvent;
    /**
     * 失去焦点事件
     */
    @ApiModelProperty(value = "失去焦点事件", name = "onBlurEvent")
    private String onBlurEvent;
    /**
     * 焦点事件
     */
    @ApiModelProperty(value = "焦点事件", name = "onFocusEvent")
    private String onFocusEvent;
    /**
     * 前置事件
     */
    @ApiModelProperty(value = "前置事件", name = "onBeforeEvent")
    private String onBeforeEvent;
    /**
     * 加载事件
     */
    @ApiModelProperty(value = "加载事件", name = "onLoadEvent")
    private String onLoadEvent;
    /**
     * 自动编码
     */
    @ApiModelProperty(value = "自动编码", name = "autoCode")
    private String autoCode;
    /**
     * 是否自动编辑
     */
    @ApiModelProperty(value = "是否自动编辑", name = "autoIsEdit")
    private String autoIsEdit;
    /**
     * 公选框冗余名称
     */
    @ApiModelProperty(value = "公选框冗余名称", name = "redundanceColName")
    private String redundanceColName;

    /**
     * All accessors are plain get/set pairs with no validation, trimming, copying or defaulting,
     * so null and empty strings are stored and returned exactly as given.
     */
    public String getDomdataId() {
		return domdataId;
	}
	public void setDomdataId(String domdataId) {
		this.domdataId = domdataId;
	}
	/**
	 * The linkage accessors keep the underscore of their fields, so bean-based serializers that
	 * derive property names from getters expose names such as linkageEle_ctrl, matching the
	 * Swagger names.
	 */
	public String getLinkageEle_ctrl() {
		return linkageEle_ctrl;
	}
	public void setLinkageEle_ctrl(String linkageEle_ctrl) {
		this.linkageEle_ctrl = linkageEle_ctrl;
	}
	public String getLinkageColumnid_ctrl() {
		return linkageColumnid_ctrl;
	}
	public void setLinkageColumnid_ctrl(String linkageColumnid_ctrl) {
		this.linkageColumnid_ctrl = linkageColumnid_ctrl;
	}
	public String getLinkageImpl_ctrl() {
		return linkageImpl_ctrl;
	}
	public void setLinkageImpl_ctrl(String linkageImpl_ctrl) {
		this.linkageImpl_ctrl = linkageImpl_ctrl;
	}
	public String getLinkageResultType_ctrl() {
		return linkageResultType_ctrl;
	}
	public void setLinkageResultType_ctrl(String linkageResultType_ctrl) {
		this.linkageResultType_ctrl = linkageResultType_ctrl;
	}
	/**
	 * defaultValue and formatValidate are opaque text here; nothing in this class checks that a
	 * default fits colType or that a format rule is well formed.
	 */
	public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getFormatValidate() {
        return formatValidate;
    }

    public void setFormatValidate(String formatValidate) {
        this.formatValidate = formatValidate;
    }

    /**
     * The seven event accessors that follow each hold one handler value as a String; this class
     * never runs or parses them, it only keeps what the caller set.
     */
    public String getOnClickEvent() {
        return onClickEvent;
    }

    public void setOnClickEvent(String onClickEvent) {
        this.onClickEvent = onClickEvent;
    }

    public String getOnChangeEvent() {
        return onChangeEvent;
    }

    public void setOnChangeEvent(String onChangeEvent) {
        this.onChangeEvent = onChangeEvent;
    }

    public String getOnKeyupEvent() {
        return onKeyupEvent;
    }

    public void setOnKeyupEvent(String onKeyupEvent) {
        this.onKeyupEvent = onKeyupEvent;
    }

    public String getOnBlurEvent() {
        return onBlurEvent;
    }

    public void setOnBlurEvent(String onBlurEvent) {
        this.onBlurEvent = onBlurEvent;
    }

    public String getOnFocusEvent() {
        return onFocusEvent;
    }

    public void setOnFocusEvent(String onFocusEvent) {
        this.onFocusEvent = onFocusEvent;
    }

    public String getOnBeforeEvent() {
        return onBeforeEvent;
    }

    public void setOnBeforeEvent(String onBeforeEvent) {
        this.onBeforeEvent = onBeforeEvent;
    }

    public String getOnLoadEvent() {
        return onLoadEvent;
    }

    public void setOnLoadEvent(String onLoadEvent) {
        this.onLoadEvent = onLoadEvent;
    }

    /**
     * autoCode and autoIsEdit are independent fields; setting one does not change or clear the
     * other.
     */
    public String getAutoCode() {
        return autoCode;
    }

    public void setAutoCode(String autoCode) {
        this.autoCode = autoCode;
    }

    public String getAutoIsEdit() {
        return autoIsEdit;
    }

    public void setAutoIsEdit(String autoIsEdit) {
        this.autoIsEdit = autoIsEdit;
    }

    /**
     * layoutTableId is stored as given and is not checked against domId or any other id held here.
     */
    public String getLayoutTableId() {
        return layoutTableId;
    }


    public void setLayoutTableId(String layoutTableId) {
        this.layoutTableId = layoutTableId;
    }


    /**
     * colIsPk is kept apart from colIsUnique; this class does not derive one flag from the other,
     * so a caller needing both must set both.
     */
    public String getColIsPk() {
        return colIsPk;
    }


    public void setColIsPk(String colIsPk) {
        this.colIsPk = colIsPk;
    }


    public String getBpmVar() {
        return bpmVar;
    }


    public void setBpmVar(String bpmVar) {
        this.bpmVar = bpmVar;
    }


    /**
     * The class does not override equals or hashCode, so two instances with the same colName and
     * tableName are still distinct keys in a set or map.
     */
    public String getColName() {
        return colName;
    }

    public void setColName(String colName) {
        this.colName = colName;
    }

    public String getUserdefinedclass() {
        return userdefinedclass;
    }

    public void setUserdefinedclass(String userdefinedclass) {
        this.userdefinedclass = userdefinedclass;
    }

    /**
     * attribute01 to attribute03 have generic names; their meaning rests only on the field
     * Javadoc, and this class treats them exactly like every other property.
     */
    public String getAttribute01() {
        return attribute01;
    }

    public void setAttribute01(String attribute01) {
        this.attribute01 = attribute01;
    }

    public String getAttribute02() {
        return attribute02;
    }

    public void setAttribute02(String attribute02) {
        this.attribute02 = attribute02;
    }

    /**
     * colType and colLength are independent strings; the length is not parsed as a number or
     * checked against the type.
     */
    public String getColType() {
        return colType;
    }

    public void setColType(String colType) {
        this.colType = colType;
    }

    public String getColLabel() {
        return colLabel;
    }

    public void setColLabel(String colLabel) {
        this.colLabel = colLabel;
    }

    public String getElementType() {
        return elementType;
    }

    public void setElementType(String elementType) {
        this.elementType = elementType;
    }

    public String getColLength() {
        return colLength;
    }

    public void setColLength(String colLength) {
        this.colLength = colLength;
    }

    /**
     * width and rows are held as text, so a value such as "100%" or "3" passes through unchanged;
     * this class performs no numeric conversion.
     */
    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    /**
     * These flags are Strings rather than booleans, so they can also be null, and the class does
     * not limit them to any fixed set of codes.
     */
    public String getColIsMust() {
        return colIsMust;
    }

    public void setColIsMust(String colIsMust) {
        this.colIsMust = colIsMust;
    }

    public String getColDropdownType() {
        return colDropdownType;
    }

    public void setColDropdownType(String colDropdownType) {
        this.colDropdownType = colDropdownType;
    }

    public String getColIsVisible() {
        return colIsVisible;
    }

    public void setColIsVisible(String colIsVisible) {
        this.colIsVisible = colIsVisible;
    }

    /**
     * domType and elementType are separate properties, documented as the current and old-version
     * element type; this class keeps both without syncing them.
     */
    public String getDomType() {
        return domType;
    }

    public void setDomType(String domType) {
        this.domType = domType;
    }

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    /**
     * selectedoption and selectedvalues are stored independently; nothing here pairs options with
     * values or checks that both hold the same number of entries.
     */
    public String getSelectedoption() {
        return selectedoption;
    }

    public void setSelectedoption(String selectedoption) {
        this.selectedoption = selectedoption;
    }

    public String getSelectedvalues() {
        return selectedvalues;
    }

    public void setSelectedvalues(String selectedvalues) {
        this.selectedvalues = selectedvalues;
    }


    /**
     * attribute03 appears in the API docs under the name remark, while this getter and setter
     * still expose it to bean-based serialization as attribute03.
     */
    public String getAttribute03() {
        return attribute03;
    }


    public void setAttribute03(String attribute03) {
        this.attribute03 = attribute03;
    }


    /**
     * colRuleName, documented as old-version, is read and written like any other property and has
     * no link to the newer fields.
     */
    public String getColRuleName() {
        return colRuleName;
    }

    public void setColRuleName(String colRuleName) {
        this.colRuleName = colRuleName;
    }

    public String getColIsUnique() {
        return colIsUnique;
    }


    public void setColIsUnique(String colIsUnique) {
        this.colIsUnique = colIsUnique;
    }


	/**
	 * calculateClass holds its value as text only; nothing here loads, resolves or invokes it.
	 */
	public String getCalculateClass() {
		return calculateClass;
	}


	public void setCalculateClass(String calculateClass) {
		this.calculateClass = calculateClass;
	}

    public String getDomId() {
        return domId;
    }

    public void setDomId(String domId) {
        this.domId = domId;
    }

    /**
     * redundanceColName is not derived from colName or colLabel; it changes only through its own
     * setter.
     */
    public String getRedundanceColName() {
        return redundanceColName;
    }

    public void setRedundanceColName(String redundanceColName) {
        this.redundanceColName = redundanceColName;
    }

    /**
     * tableName has no default, so an instance made with the implicit no-argument constructor
     * returns null here until the setter is called.
     */
    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
}
