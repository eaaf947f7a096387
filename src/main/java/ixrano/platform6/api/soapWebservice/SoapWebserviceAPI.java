package ixrano.platform6.api.soapWebservice;

import ixrano.platform6.api.soapWebservice.dto.SoapWebserviceDTO;

import java.util.Map;

/**
 * In SoapWebserviceAPImpl, every method is a REST call to the connectcenter service, and any
 * non-200 return code is thrown as a RuntimeException.
 */
public interface SoapWebserviceAPI {

	/**
	 * soap webservice消息转发，已封装成请求和解析必要的xml
	 * 
	 * @param requestParaID
	 *            soapwebservice注册id
	 * @return
	 */
	public String webserviceRq(String requestParaID);
	
	
	/**
	 * soap webservice消息转发，动态传参， 已封装成请求和解析必要的xml
	 * 
	 * @param requestParaID
	 * @param paraMap
	 * @return
	 */
    public String webserviceRq(String requestParaID, Map<String, Object> paraMap);
    
    /**
     * 根据传入的参数获取webservice信息
     * @param id
     * @return
     */
    public SoapWebserviceDTO getWebServiceById(String id);
    
    /**
     * 根据传入的参数获取webservice参数信息
     * @param id
     * @return
     */
    public Map<String, Object> getWsParaMapById(String id);
}
