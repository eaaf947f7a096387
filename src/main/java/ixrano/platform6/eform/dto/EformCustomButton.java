/*
 * Holds the settings of one custom button on an electronic form, a bean whose getters and setters
 * only read and write fields. The settings cover label, type, icon, sort order, URL or backend
 * code, and script hooks run before and after the action. tableId, formId and tabFormId hold the
 * ids of the records it belongs to. It supplies no logging identity: all three BeanDTO log
 * accessors return null.
 */
package ixrano.platform6.eform.dto;

import ixrano.platform6.core.domain.BeanDTO;
import ixrano.platform6.core.properties.PlatformConstant;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Declares Serializable alongside BeanDTO, and its serialVersionUID of 1 fixes the stream
 * identity, so renaming or retyping fields can break reading earlier serialized instances.
 */
public class EformCustomButton  extends BeanDTO implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String id;//主键
	private String buttonName;//按钮名称
	private String buttonType;//按钮类型
	private String buttonCode;//后台java编码方法
	private String buttonUrl;//自定义URL
	private String tableId;//表单外键ID
	/**
	 * isPage, isDefault and isDisplay are String flags, not booleans, so a missing value stays
	 * null and callers must compare the text themselves.
	 */
	private String isPage;//是否打开新页面
	private String buttonIcon;//按钮图标
	/**
	 * BigDecimal keeps exact decimal order values. Compare with compareTo rather than equals,
	 * since equals also compares scale: 1.0 and 1.00 are compareTo-equal but not equals-equal.
	 */
	private BigDecimal buttonOrder;//按钮排序
	private String preJs;//前置事件
	private String postJs;//后置事件
	private String eventClass;//解析处理类
	private String isDefault;//是否默认样式
	private String remark;//备注

	/**
	 * 动作目标
	 */
	private String actionTarget;

	/**
	 * 是否显示
	 */
	private String isDisplay;

	/**
	 * Set independently of tableId and tabFormId. No setter here keeps the three ids consistent
	 * with each other.
	 */
	private String formId;

	/**
	 * 选项卡外键Id
	 */
	private String tabFormId;

	public String getTabFormId() {
		return tabFormId;
	}

	public void setTabFormId(String tabFormId) {
		this.tabFormId = tabFormId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getButtonType() {
		return buttonType;
	}

	public void setButtonType(String buttonType) {
		this.buttonType = buttonType;
	}

	public String getButtonCode() {
		return buttonCode;
	}

	public void setButtonCode(String buttonCode) {
		this.buttonCode = buttonCode;
	}

	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}

	public String getButtonIcon() {
		return buttonIcon;
	}

	public void setButtonIcon(String buttonIcon) {
		this.buttonIcon = buttonIcon;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getButtonName() {
		return buttonName;
	}

	public void setButtonName(String buttonName) {
		this.buttonName = buttonName;
	}

	public String getButtonUrl() {
		return buttonUrl;
	}

	public void setButtonUrl(String buttonUrl) {
		this.buttonUrl = buttonUrl;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public String getIsPage() {
		return isPage;
	}

	public void setIsPage(String isPage) {
		this.isPage = isPage;
	}

	public BigDecimal getButtonOrder() {
		return buttonOrder;
	}

	public void setButtonOrder(BigDecimal buttonOrder) {
		this.buttonOrder = buttonOrder;
	}

	public String getPreJs() {
		return preJs;
	}

	public void setPreJs(String preJs) {
		this.preJs = preJs;
	}

	public String getPostJs() {
		return postJs;
	}

	public void setPostJs(String postJs) {
		this.postJs = postJs;
	}

	public String getEventClass() {
		return eventClass;
	}

	public void setEventClass(String eventClass) {
		this.eventClass = eventClass;
	}

	/**
	 * Returns null instead of a fallback, unlike beans that default to a fixed label, so logging
	 * code must cope with a missing form name, title and type for buttons.
	 */
	@Override
	public String getLogFormName() {
		return null;
	}

	@Override
	public String getLogTitle() {
		return null;
	}

	@Override
	public PlatformConstant.LogType getLogType() {
		return null;
	}

	public String getActionTarget() {
		return actionTarget;
	}

	public void setActionTarget(String actionTarget) {
		this.actionTarget = actionTarget;
	}

    public String getIsDisplay() {
        return isDisplay;
    }

    public void setIsDisplay(String isDisplay) {
        this.isDisplay = isDisplay;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }
}
