/*
 * Fetches workbench portlet configuration over REST and reads layout models from the shared cache.
 * The single-record lookup builds a URL from the host configured for "sysPortal", issues a GET and
 * unwraps the ResponseMsg envelope, returning null on any code other than "200". Both layout reads
 * go through the injected BaseCacheManager under the PORTLETFILE region. The second read returns
 * every cached layout list, ordered by a number taken from each list's first layoutId.
 */
package ixrano.platform6.api.myWorkbench.impl;

import ixrano.platform6.api.myWorkbench.WorkbenchSysPortletConfigAPI;
import ixrano.platform6.api.myWorkbench.dto.WorkbenchLayoutModel;
import ixrano.platform6.api.myWorkbench.dto.WorkbenchSysPortletConfigDTO;
import ixrano.platform6.core.redisCacheManager.BaseCacheManager;
import ixrano.platform6.core.rest.client.RestClient;
import ixrano.platform6.core.rest.client.RestClientConfig;
import ixrano.platform6.core.rest.msg.ResponseMsg;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.Comparator;
import java.util.List;

import javax.ws.rs.core.GenericType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class WorkbenchSysPortletConfigAPImpl implements WorkbenchSysPortletConfigAPI {
    private static final Logger log = LoggerFactory.getLogger(WorkbenchSysPortletConfigAPImpl.class);
    /**
     * Injected by Spring, and both layout methods use it, so an instance built outside the
     * container has no cache manager for them.
     */
    @Autowired
    private BaseCacheManager baseCacheManager;

    @Override
    public WorkbenchSysPortletConfigDTO getSysPortletConfigWorkbenchById(String id) {
        WorkbenchSysPortletConfigDTO sysPortletConfig = null;
        String url = RestClientConfig.getRestHost("sysPortal") + "/system/myWorkbench/WorkbenchSysPortletConfigRest/getSysPortletConfigById/" + id + "/v1";
        ResponseMsg<WorkbenchSysPortletConfigDTO> responseMsg = RestClient.doGet(url, new GenericType<ResponseMsg<WorkbenchSysPortletConfigDTO>>() {});
        // The code is compared as text, so only the exact string "200" counts as success; any
        // other code is logged with the URL, and the method returns null.
        if (responseMsg.getRetCode().equals("200")) {
            sysPortletConfig = responseMsg.getResponseBody();
        } else {
            log.error("url:" + url + ",error:" + responseMsg.getErrorDesc());
        }
        return sysPortletConfig;
    }

    @Override
    public List<WorkbenchLayoutModel> getLayoutModelList(String layoutId) {
        return baseCacheManager.getObjectFromCache(WorkbenchSysPortletConfigAPI.PORTLETFILE, layoutId, new TypeReference<List<WorkbenchLayoutModel>>() {});
    }

    @Override
    public List<List<WorkbenchLayoutModel>> getAllLayoutModelList() {
        return baseCacheManager.getAllFromCacheByOrder(WorkbenchSysPortletConfigAPI.PORTLETFILE, new TypeReference<List<WorkbenchLayoutModel>>() {}, new Comparator<List<WorkbenchLayoutModel>>() {

            @Override
            public int compare(List<WorkbenchLayoutModel> o1, List<WorkbenchLayoutModel> o2) {
                // Lists are ordered by their first element only. The layoutId text from index 6
                // onward is parsed as an int: tails "3" and "10" give 3 - 10 = -7, so the first
                // list sorts earlier. An empty list throws IndexOutOfBoundsException, and a
                // non-numeric tail throws NumberFormatException.
                int layoutNumber1 = Integer.parseInt(o1.get(0).getLayoutId().substring(6));
                int layoutNumber2 = Integer.parseInt(o2.get(0).getLayoutId().substring(6));
                return layoutNumber1 - layoutNumber2;
            }
        });
    }
}
