/*
 * Contract for a numbering service. Values are generated for a code rule, named by autoCodeId or
 * autoCode, and tied to a businessId. They can then be searched or deleted by business id, by rule
 * and business id, or by value. Most methods declare a checked Exception, so every caller has to
 * handle or rethrow it.
 */
package ixrano.platform6.api.sysautocode;

import ixrano.platform6.api.sysautocode.dto.SysAutoCode;
import ixrano.platform6.api.sysautocode.dto.SysAutoCodeValue;
import ixrano.platform6.core.rest.msg.QueryReqBean;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.List;
import java.util.Map;

/**
 * Auto-generated codes (numbering rules) kept by the platform's coding service.
 */
public interface SysAutoCodeAPI {

	/**
	 * Takes an explicit autoCodeValue and returns a String-to-String map; unlike the other
	 * methods, it declares only JsonProcessingException.
	 */
	public Map<String, String> generateAutoCodeValue(String autoCodeId, String autoCode, String autoCodeValue,
			String businessId, Boolean isUseJumpCode) throws JsonProcessingException;

	/**
	 * Unlike generateAutoCodeValue, this takes no value but a list of input parameters, and it
	 * declares a general Exception.
	 */
	public Map<String, String> autoGenerationCodeValue(String autoCodeId, String autoCode, String businessId,
			Boolean isUseJumpCode, List<String> inputParamList) throws Exception;

	public boolean deleteAutoCodeValue(String autoCodeId, String autoCode) throws Exception;

	public List<SysAutoCodeValue> searchAutoCodeValueByBusinessId(String businessId) throws Exception;

	/**
	 * This overload narrows the business-id search to one rule, given by autoCodeId or autoCode.
	 */
	public List<SysAutoCodeValue> searchAutoCodeValueByBusinessId(String autoCodeId, String autoCode, String businessId) throws Exception;

	public boolean deleteAutoCodeValueByBusinessId(String businessId) throws Exception;

	/**
	 * This overload narrows the deletion to one rule's values for the business id.
	 */
	public boolean deleteAutoCodeValueByBusinessId(String autoCodeId, String autoCode, String businessId) throws Exception;

	public boolean deleteAutoCodeValueByValue(String autoCodeId, String autoCode, String autoCodeValue) throws Exception;

	public Map<String, String> searchSysAutoCodeAndNameByOrg(String orgIndentity) throws Exception;

	/**
	 * The filter arrives as a QueryReqBean typed to SysAutoCode.
	 */
	public List<SysAutoCode> searchSysAutoCode(QueryReqBean<SysAutoCode> queryReqBean) throws Exception;
}
