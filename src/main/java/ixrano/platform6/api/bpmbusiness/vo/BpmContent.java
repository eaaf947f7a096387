/*
 * Carries a workflow tracking record shown inside a form: ids of the process definition, instance,
 * current execution and history task, the current node's name and label, the handler's identity,
 * and remarks. It is Serializable with a fixed serialVersionUID. Every field is a plain property
 * with a getter and setter and no validation, so all fields start null until assigned.
 */
package ixrano.platform6.api.bpmbusiness.vo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * @Description 工作流跟踪记录，用于表单内部跟踪记录
 */
public class BpmContent implements Serializable {

	/**
	 * 序列化id
	 */
	private static final long serialVersionUID = 1L;
	private String  processDefineId;//流程定义id
	private String  processInstanceId;//流程实例id
	private String  processExecutionId;//当前流程节点id
	private String  processActivityName;//当前流程节点名称
	private String  processActivityLabel;//当前流程节点描述
	private String  hisTaskId;//当前节点对应的历史任务id
	private String  userIdentityKey;//用户身份key，user或position
	private String  userIdentity;//当前处理人的信息，这里可能是用户id，组织id，岗位id等等
	private String  taskRemark;//处理意见
	/**
	 * Each entry maps strings to strings, with no keys fixed by this class; the setter stores the
	 * given list itself, not a copy.
	 */
	private List<Map<String,String>> ideasBySelf; //个人意见
	
	/**
	 * showTrackInForm is a String, not a boolean, so its accepted values are agreed outside this
	 * class.
	 */
	private String showTrackInForm;

	/**
	 * messageForEver is passed through its getter and setter unchanged.
	 */
	private String  messageForEver;
	
	public List<Map<String, String>> getIdeasBySelf() {
		return ideasBySelf;
	}

	public void setIdeasBySelf(List<Map<String, String>> ideasBySelf) {
		this.ideasBySelf = ideasBySelf;
	}

	public String getTaskRemark() {
		return taskRemark;
	}

	public void setTaskRemark(String taskRemark) {
		this.taskRemark = taskRemark;
	}

	public String getUserIdentityKey() {
		return userIdentityKey;
	}

	public void setUserIdentityKey(String userIdentityKey) {
		this.userIdentityKey = userIdentityKey;
	}

	public String getUserIdentity() {
		return userIdentity;
	}

	public void setUserIdentity(String userIdentity) {
		this.userIdentity = userIdentity;
	}

	public String getProcessDefineId() {
		return processDefineId;
	}

	public void setProcessDefineId(String processDefineId) {
		this.processDefineId = processDefineId;
	}

	public String getProcessInstanceId() {
		return processInstanceId;
	}

	public void setProcessInstanceId(String processInstanceId) {
		this.processInstanceId = processInstanceId;
	}

	public String getProcessExecutionId() {
		return processExecutionId;
	}

	public void setProcessExecutionId(String processExecutionId) {
		this.processExecutionId = processExecutionId;
	}

	public String getProcessActivityName() {
		return processActivityName;
	}

	public void setProcessActivityName(String processActivityName) {
		this.processActivityName = processActivityName;
	}


	public String getProcessActivityLabel() {
		return processActivityLabel;
	}

	public void setProcessActivityLabel(String processActivityLabel) {
		this.processActivityLabel = processActivityLabel;
	}

	public String getHisTaskId() {
		return hisTaskId;
	}

	public void setHisTaskId(String hisTaskId) {
		this.hisTaskId = hisTaskId;
	}


	public String getShowTrackInForm() {
		return showTrackInForm;
	}

	public void setShowTrackInForm(String showTrackInForm) {
		this.showTrackInForm = showTrackInForm;
	}

	/**
	 * Static accessor for the serialization constant 1L; it belongs to the class, not to any
	 * instance's data.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}



	public String getMessageForEver() {
		return messageForEver;
	}

	public void setMessageForEver(String messageForEver) {
		this.messageForEver = messageForEver;
	}
}
