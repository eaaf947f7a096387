/*
 * Checks WorkbenchSysPortletConfigAPI against two sources. The portlet config comes from a REST
 * GET with the id in the path, and a failed answer gives null rather than an exception. Layout
 * models come from cache entries under PORTLETFILE, and getAllLayoutModelList returns them in
 * numeric key order, so layout10 follows layout9.
 */
package ixrano.platform6.api.myWorkbench.impl;

import ixrano.platform6.TestPlatform;
import ixrano.platform6.api.myWorkbench.WorkbenchSysPortletConfigAPI;
import ixrano.platform6.api.myWorkbench.dto.WorkbenchLayoutModel;
import ixrano.platform6.core.redisCacheManager.RedisCacheData;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class WorkbenchSysPortletConfigAPITest {

    /**
     * Builds the one-element list stored under a single cache key. It is tagged with its layout id
     * so that the order of the lists can be read back.
     */
    private static List<WorkbenchLayoutModel> layout(String layoutId) {
        WorkbenchLayoutModel model = new WorkbenchLayoutModel();
        model.setLayoutId(layoutId);
        return Collections.singletonList(model);
    }

    @Test
    void configOverRestAndLayoutModelsFromTheCache() {
        WorkbenchSysPortletConfigAPI api = TestPlatform.bean(WorkbenchSysPortletConfigAPI.class);
        String path = "/system/myWorkbench/WorkbenchSysPortletConfigRest/getSysPortletConfigById/menu-c1/v1";
        // The answer is written out as the raw envelope with retCode and responseBody, not through
        // the ok helper.
        TestPlatform.stub().answer(path, "{\"retCode\":\"200\",\"responseBody\":{\"id\":\"menu-c1\"}}");
        assertEquals("menu-c1", api.getSysPortletConfigWorkbenchById("menu-c1").getProperties().get("id"));
        TestPlatform.stub().answer(path, "{\"retCode\":\"500\",\"errorDesc\":\"no config\"}");
        // A retCode other than 200 makes the lookup return null instead of throwing.
        assertNull(api.getSysPortletConfigWorkbenchById("menu-c1"));

        // The entries are put inside try-with-resources, so the RedisCacheData is closed once the
        // checks end.
        try (RedisCacheData data = new RedisCacheData()) {
            // The entries are put in the order 10, 2, 9, so neither insertion order nor plain
            // string order would yield the expected result.
            data.put(WorkbenchSysPortletConfigAPI.PORTLETFILE, "layout10", layout("layout10"))
                    .put(WorkbenchSysPortletConfigAPI.PORTLETFILE, "layout2", layout("layout2"))
                    .put(WorkbenchSysPortletConfigAPI.PORTLETFILE, "layout9", layout("layout9"));
            assertEquals("layout2", api.getLayoutModelList("layout2").get(0).getLayoutId());
            List<List<WorkbenchLayoutModel>> all = api.getAllLayoutModelList();
            // The expected order is 2, 9, 10. Plain string order would put layout10 first, so the
            // order compares the numbers in the keys.
            assertEquals("layout2", all.get(0).get(0).getLayoutId());
            assertEquals("layout9", all.get(1).get(0).getLayoutId());
            assertEquals("layout10", all.get(2).get(0).getLayoutId());
        }
    }
}
