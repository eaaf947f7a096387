/*
 * Fetches the custom buttons of a table, form or tab form from the eform REST service and filters
 * them by button code and isDefault flag. Each list getter resolves the "eform" host, posts an
 * EformCustomButton with just one id set to the shared search path, logs the return code and
 * returns the body whatever that code was. The tab-form getter first reads a byte-keyed cache
 * holding the list as JSON, and on a miss fills it from the service. The cached list is then
 * served until deleteCustomButtonCache removes the same key.
 */
package ixrano.platform6.api.eform.impl;

import ixrano.platform6.core.redisCacheManager.CacheHelper;
import ixrano.platform6.core.rest.client.RestClient;
import ixrano.platform6.core.rest.client.RestClientConfig;
import ixrano.platform6.core.rest.msg.Muti2Bean;
import ixrano.platform6.core.rest.msg.ResponseMsg;
import ixrano.platform6.eform.dto.EformCustomButton;
import ixrano.platform6.eform.utils.ButtonUtil;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.core.GenericType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EformButtonAPImpl implements ButtonUtil
{
    /**
     * Search path shared by all three list getters, which differ only in which id field is set on
     * the posted entity.
     */
    private static String LIST_BUTTON = "/api/platform6/eform/eformCustomButton/search/v1";

    static Logger logger = LoggerFactory.getLogger(EformButtonAPImpl.class);

    @Override
    public List<EformCustomButton> getAllCustomButton(String tableId)
    {
        // Only tableId is set, so the posted entity carries that single id as its criterion.
        EformCustomButton entity = new EformCustomButton();
        entity.setTableId(tableId);
        String restHost = RestClientConfig.getRestHost("eform");    //服务名

        String restURL = restHost + LIST_BUTTON;
        ResponseMsg<List<EformCustomButton>> responseMsg = RestClient.doPost(restURL, entity, new GenericType<ResponseMsg<List<EformCustomButton>>>() {});

        // A non-"200" code is only logged, so the body, possibly null, is still returned and the
        // filter methods treat null as no buttons.
        if(responseMsg.getRetCode().equals("200")) {
            logger.debug("调用rest服务成功：" + restURL);
        } else {
            logger.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
        }

        return responseMsg.getResponseBody();
    }

    @Override
    public List<EformCustomButton> getAllCustomButtonByFormId(String eformFormInfoId)
    {
        EformCustomButton entity = new EformCustomButton();
        entity.setFormId(eformFormInfoId);
        String restHost = RestClientConfig.getRestHost("eform");    //服务名

        String restURL = restHost + LIST_BUTTON;
        ResponseMsg<List<EformCustomButton>> responseMsg = RestClient.doPost(restURL, entity, new GenericType<ResponseMsg<List<EformCustomButton>>>() {});

        if(responseMsg.getRetCode().equals("200")) {
            logger.debug("调用rest服务成功：" + restURL);
        } else {
            logger.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
        }

        return responseMsg.getResponseBody();
    }

    @Override
    public void saveButtonForNewVersion(String oldTabFormId, String newTabFormId)
    {
        // The old id goes first and the new id second, matching the parameter order.
        Muti2Bean<String, String> bean = new Muti2Bean<>(oldTabFormId, newTabFormId);
        String restHost = RestClientConfig.getRestHost("eform");    //服务名

        String restURL = restHost + "/api/platform6/eform/eformCustomButton/saveButtonForNewVersion/v1";
        ResponseMsg<Void> responseMsg = RestClient.doPost(restURL, bean, new GenericType<ResponseMsg<Void>>() {});

        if(responseMsg.getRetCode().equals("200")) {
            logger.debug("调用rest服务成功：" + restURL);
        } else {
            logger.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
            // Unlike the list getters and addDefaultFormButtons, a failed copy throws with the
            // service's error text, so the caller stops here.
            throw new RuntimeException(responseMsg.getErrorDesc());
        }
    }

    @Override
    public void deleteCustomButtonCache(String tabFormId){
        // The key must be built exactly as in getAllCustomButtonByTabFormId or the delete misses
        // the entry; tabFormId "abc" gives "platform6:eform:custombutton:abc".
        String key = "platform6:eform:custombutton:" + tabFormId;
        try {
            // UTF-8 is a charset every JVM must support, so the catch branch is not reached in
            // practice.
            CacheHelper.getInstance().del(key.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<EformCustomButton> getAllCustomButtonByTabFormId(String tabFormId) throws IOException
    {
        String key = "platform6:eform:custombutton:" + tabFormId;
        // A cache miss returns null bytes, which leaves json null and falls through to the service
        // call.
        byte[] jsonBytes = CacheHelper.getInstance().get(key.getBytes("UTF-8"));
        String json = null;
        if(null != jsonBytes)
            json = new String(jsonBytes, "UTF-8");
        if((null != json) && (!("null").equals(json))){
            ObjectMapper objectMapper = new ObjectMapper();
            return objectMapper.readValue(json, new TypeReference<List<EformCustomButton>>() {});
        }

        // Same search as the other getters, with tabFormId as the only criterion.
        EformCustomButton entity = new EformCustomButton();
        entity.setTabFormId(tabFormId);
        String restHost = RestClientConfig.getRestHost("eform");    //服务名

        String restURL = restHost + LIST_BUTTON;
        ResponseMsg<List<EformCustomButton>> responseMsg = RestClient.doPost(restURL, entity, new GenericType<ResponseMsg<List<EformCustomButton>>>() {});

        // A failed call is logged but not thrown, so its null body still reaches the cache write
        // below.
        if(responseMsg.getRetCode().equals("200")) {
            logger.debug("调用rest服务成功：" + restURL);
        } else {
            logger.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
        }

        List<EformCustomButton> result = responseMsg.getResponseBody();

        ObjectMapper objectMapper = new ObjectMapper();
        // The result is cached even after a failed call: a null body is stored as "null" and
        // skipped on the next read, while an empty list is stored as "[]" and returned from the
        // cache from then on.
        CacheHelper.getInstance().set(key.getBytes("UTF-8"), objectMapper.writeValueAsString(result).getBytes("UTF-8"));

        return result;
    }

    @Override
    public void addDefaultFormButtons(String eformFormInfoId, String tabFormId)
    {
        Muti2Bean<String, String> bean = new Muti2Bean<>(eformFormInfoId, tabFormId);
        String restHost = RestClientConfig.getRestHost("eform");    //服务名

        String restURL = restHost + "/api/platform6/eform/eformCustomButton/addDefaultButtons/v1";
        // The Integer body is never read, and a failure is only logged, so callers get no sign
        // that adding the default buttons failed.
        ResponseMsg<Integer> responseMsg = RestClient.doPost(restURL, bean, new GenericType<ResponseMsg<Integer>>() {});

        if(responseMsg.getRetCode().equals("200")) {
            logger.debug("调用rest服务成功：" + restURL);
        } else {
            logger.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
        }
    }

    /**
     * Returns the first button whose code and isDefault flag both match, or null when none does or
     * the list is empty or missing.
     */
    @Override
    public EformCustomButton getCustomButtonByCode(String tableId, String code, String isDefault)
    {
        // Uses the uncached table getter, so every call here makes a REST request.
        List<EformCustomButton> buttonList = getAllCustomButton(tableId);
        if(buttonList != null && buttonList.size() > 0) {
            for (EformCustomButton eformCustomButton : buttonList) {
                // Buttons are checked in the order the service returned them, and the first one
                // matching both values wins.
                if(eformCustomButton.getButtonCode().equals(code) && eformCustomButton.getIsDefault().equals(isDefault))
                    return eformCustomButton;
            }
        }
        return null;
    }

    /**
     * An empty or missing list from the service yields null, while a non-empty list with no match
     * yields an empty list. Callers must handle both.
     */
    @Override
    public List<EformCustomButton> getCustomButton(String tableId, String isDefault)
    {
        List<EformCustomButton> buttonList = getAllCustomButton(tableId);
        // Allocated before the check, so the method returns this list, possibly empty, whenever
        // the service sent any buttons.
        List<EformCustomButton> result = new ArrayList<>();
        if(buttonList != null && buttonList.size() > 0) {
            for (EformCustomButton eformCustomButton : buttonList) {
                if(eformCustomButton.getIsDefault().equals(isDefault))
                    result.add(eformCustomButton);
            }
            return result;
        }
        return null;
    }

    @Override
    public EformCustomButton getCustomButtonByFormIdByCode(String formId, String code, String isDefault)
    {
        // Same search as getCustomButtonByCode, keyed by form id through the uncached form getter.
        List<EformCustomButton> buttonList = getAllCustomButtonByFormId(formId);
        if(buttonList != null && buttonList.size() > 0) {
            for (EformCustomButton eformCustomButton : buttonList) {
                if(eformCustomButton.getButtonCode().equals(code) && eformCustomButton.getIsDefault().equals(isDefault))
                    return eformCustomButton;
            }
        }
        return null;
    }

    @Override
    public List<EformCustomButton> getCustomButtonByFormId(String formId, String isDefault)
    {

        // Returns null when the service sends no buttons, and an empty list when none of them has
        // the requested isDefault value.
        List<EformCustomButton> buttonList = getAllCustomButtonByFormId(formId);
        List<EformCustomButton> result = new ArrayList<>();
        if(buttonList != null && buttonList.size() > 0) {
            for (EformCustomButton eformCustomButton : buttonList) {
                if(eformCustomButton.getIsDefault().equals(isDefault))
                    result.add(eformCustomButton);
            }
            return result;
        }
        return null;
    }

    @Override
    public List<EformCustomButton> getCustomButtonByTabFormId(String tabFormId, String isDefault) throws IOException
    {
        // Goes through the cached getter, so a JSON read error from the cache surfaces here as
        // IOException.
        List<EformCustomButton> buttonList = getAllCustomButtonByTabFormId(tabFormId);
        List<EformCustomButton> result = new ArrayList<>();
        // Neither an empty list nor a null one, including "[]" served from the cache, passes this
        // check, so both make the method return null.
        if(buttonList != null && buttonList.size() > 0) {
            for (EformCustomButton eformCustomButton : buttonList) {
                if(eformCustomButton.getIsDefault().equals(isDefault))
                    result.add(eformCustomButton);
            }
            return result;
        }
        return null;
    }
}
