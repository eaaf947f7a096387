/*
 * Holds one flow button configuration row. Each annotated field is tied by FieldRemark to a table
 * column, a field name and a label. Getters and setters copy values in and out with no checks, and
 * the flags are stored as strings rather than booleans.
 */
package ixrano.platform6.api.bpmbusiness.vo;

import ixrano.platform6.core.annotation.log.FieldRemark;

/** 
 * @Description 流程扩展按钮配置对象，对应于按钮表
 */
public class BpmButtonExt {

	/**序列化id*/
	private static final long serialVersionUID = 1L;
	
	@FieldRemark(column="dbid_",field="id",name="主键id")
    private String  id;//主键id
	
	/**
	 * The annotation says code must be unique, but nothing in this class enforces that.
	 */
	@FieldRemark(column="button_code_",field="code",name="按钮代码，必须唯一，即按钮id")
    private String  code;//按钮代码，必须唯一，即按钮id
	
	@FieldRemark(column="button_default_name_",field="dName",name="按钮默认名称")
    private String  dName;//按钮默认名称
	
	/**
	 * Per its annotation, name is a custom label preferred over dName; that choice is made by
	 * callers, not here.
	 */
	@FieldRemark(column="button_name_",field="name",name="按钮名称，即自定义名称，优先使用")
    private String  name;//按钮名称
	
	@FieldRemark(column="button_description_",field="desc",name="按钮描述")
    private String  desc;//按钮描述
	
	/**
	 * order is an Integer, so it stays null until set; per its annotation, buttons display in
	 * ascending order.
	 */
	@FieldRemark(column="button_order_",field="order",name="按钮顺序，默认正序排列显示")
    private Integer order;//按钮顺序
	
	@FieldRemark(column="button_jsfunction_",field="jsfunction",name="扩展按钮需要绑定的js方法名称")
    private String  jsfunction;//扩展按钮需要绑定的js方法名称
	
	/**
	 * attribute01 and attribute02 carry no FieldRemark, so no column mapping is declared for them
	 * here.
	 */
	private String  attribute01;
	
	private String  attribute02;
	
	/**
	 * isGlobal, isPlatform and isDesign hold "0" or "1" per their annotations; none has a default,
	 * so each is null until assigned.
	 */
	@FieldRemark(column="button_is_global_",field="isGlobal",name="是否全局按钮，0标识不是全局，即节点，1标识是全局")
    private String  isGlobal;//是否全局按钮
	
	@FieldRemark(column="button_is_platform_",field="isPlatform",name="是否平台默认按钮，0标识不是，即扩展按钮，1标识是平台默认")
    private String  isPlatform;//是否平台默认按钮
	
	@FieldRemark(column="button_is_design_",field="isDesign",name="是否需要加入流程设计器进行配置，0标识不需要，1标识需要")
    private String  isDesign;//是否需要加入流程设计器进行配置
	
	@FieldRemark(column="button_icon_",field="icon",name="按钮的图标样式")
    private String  icon;//按钮的图标样式
	
	/**
	 * isCommonly starts as "1", so a new button counts as commonly used until set to "0", which
	 * puts it into the more floating layer.
	 */
	@FieldRemark(column="button_is_commonly_",field="isCommonly",name="是否为常用按钮，0标识不常用，1标识常用，不常用按钮显示时会放入更多浮动层中")
    private String  isCommonly="1";//是否为常用按钮
 
	public BpmButtonExt() {
		super();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * The accessor pair keeps the field's lowercase d, giving getdName and setdName.
	 */
	public String getdName() {
		return dName;
	}

	public void setdName(String dName) {
		this.dName = dName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public Integer getOrder() {
		return order;
	}

	public void setOrder(Integer order) {
		this.order = order;
	}

	public String getJsfunction() {
		return jsfunction;
	}

	public void setJsfunction(String jsfunction) {
		this.jsfunction = jsfunction;
	}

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

	public String getIsGlobal() {
		return isGlobal;
	}

	public void setIsGlobal(String isGlobal) {
		this.isGlobal = isGlobal;
	}

	public String getIsPlatform() {
		return isPlatform;
	}

	public void setIsPlatform(String isPlatform) {
		this.isPlatform = isPlatform;
	}

	public String getIsDesign() {
		return isDesign;
	}

	public void setIsDesign(String isDesign) {
		this.isDesign = isDesign;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getIsCommonly() {
		return isCommonly;
	}

	public void setIsCommonly(String isCommonly) {
		this.isCommonly = isCommonly;
	}
	
}
