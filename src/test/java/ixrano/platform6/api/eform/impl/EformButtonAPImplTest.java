/*
 * Checks how ButtonUtil fetches custom buttons through the single search endpoint and filters the
 * answer locally. Every lookup posts one search keyed by tableId, formId or tabFormId, then
 * narrows the returned list by buttonCode and isDefault in memory, so one canned answer serves
 * several calls. An empty or failed search yields null. A filter that matches nothing over a
 * non-empty list yields an empty list. The tab-form lookup reads through a Redis entry that is
 * dropped by deleteCustomButtonCache, so that test clears the entry before it starts and again in
 * finally.
 */
package ixrano.platform6.api.eform.impl;

import ixrano.platform6.TestPlatform;
import ixrano.platform6.eform.dto.EformCustomButton;
import ixrano.platform6.eform.utils.ButtonUtil;
import ixrano.platform6.stubs.RestServiceStandIn;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.stream.Collectors;

import static ixrano.platform6.RestAnswers.fail;
import static ixrano.platform6.RestAnswers.ok;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Custom buttons (ButtonUtil / EformButtonAPImpl) against the stand-in of the eform service and Redis.
 */
class EformButtonAPImplTest {

    private static final String URL = "/api/platform6/eform/eformCustomButton/";
    private static final String SEARCH = URL + "search/v1";
    /**
     * Two buttons share the code save and differ only in isDefault, and two buttons are default.
     * This separates the code filter from the default filter: save with N gives only b2, and Y
     * alone gives b1 and b3.
     */
    private static final String BUTTONS = "[{\"id\":\"b1\",\"buttonCode\":\"save\",\"isDefault\":\"Y\"},"
            + "{\"id\":\"b2\",\"buttonCode\":\"save\",\"isDefault\":\"N\"},{\"id\":\"b3\",\"buttonCode\":\"close\",\"isDefault\":\"Y\"}]";
    private final RestServiceStandIn stub = TestPlatform.stub();
    private final ButtonUtil buttons = TestPlatform.bean(ButtonUtil.class);

    /**
     * Joins the ids with commas, so the checks also cover list order. An empty list gives the
     * empty string.
     */
    private static String ids(List<EformCustomButton> list) {
        return list.stream().map(EformCustomButton::getId).collect(Collectors.joining(","));
    }

    @Test
    void searchByTableAndFormWithFiltersByCodeAndIsDefault() throws Exception {
        stub.answer(SEARCH, ok(BUTTONS));
        assertEquals("b1,b2,b3", ids(buttons.getAllCustomButton("form-table")));
        assertTrue(stub.lastBody(SEARCH).contains("\"tableId\":\"form-table\""));
        // getCustomButtonByCode returns the single match, here b2, and returns null when no button
        // has the code, as print shows.
        assertEquals("b2", buttons.getCustomButtonByCode("form-table", "save", "N").getId());
        assertNull(buttons.getCustomButtonByCode("form-table", "print", "Y"));
        assertEquals("b1,b3", ids(buttons.getCustomButton("form-table", "Y")));

        // The formId lookups use the same search with formId in the body, and apply the same
        // filters to the same canned list.
        assertEquals("b3", buttons.getCustomButtonByFormIdByCode("form-form", "close", "Y").getId());
        assertTrue(stub.lastBody(SEARCH).contains("\"formId\":\"form-form\""));
        // No button has isDefault X, so the filter leaves an empty list rather than null. Null is
        // reserved for an empty or failed search.
        assertEquals("", ids(buttons.getCustomButtonByFormId("form-form", "X")));

        // no buttons at all gives null, not an empty list
        stub.answer(SEARCH, ok("[]"));
        assertNull(buttons.getCustomButton("form-table", "Y"));
        assertNull(buttons.getCustomButtonByFormId("form-form", "Y"));

        // a failed search has no list: null as well
        stub.answer(SEARCH, fail("500", "down"));
        assertNull(buttons.getCustomButtonByCode("form-table", "save", "Y"));
        assertNull(buttons.getCustomButton("form-table", "Y"));
        assertNull(buttons.getCustomButtonByFormIdByCode("form-form", "save", "Y"));
        assertNull(buttons.getCustomButtonByFormId("form-form", "Y"));
    }

    @Test
    void tabFormListIsCachedInRedisUntilItsCacheIsDeleted() throws Exception {
        // Deleting first makes the first read go to REST, even if an earlier run left the tab form
        // cached.
        buttons.deleteCustomButtonCache("form-tab");
        try {
            stub.answer(SEARCH, ok(BUTTONS));
            assertEquals("b1,b2,b3", ids(buttons.getAllCustomButtonByTabFormId("form-tab")));
            assertTrue(stub.lastBody(SEARCH).contains("\"tabFormId\":\"form-tab\""));

            // After clear the stub holds no body for SEARCH. The null lastBody below therefore
            // shows that the next two reads made no REST call.
            stub.clear();
            assertEquals("b1,b2,b3", ids(buttons.getAllCustomButtonByTabFormId("form-tab")));
            // The filtered tab lookup also works off the cached list, giving b2 for isDefault N.
            assertEquals("b2", ids(buttons.getCustomButtonByTabFormId("form-tab", "N")));
            assertNull(stub.lastBody(SEARCH), "read from Redis, no REST call");

            buttons.deleteCustomButtonCache("form-tab");
            // The new answer b9 only shows up after the cache entry is deleted.
            stub.answer(SEARCH, ok("[{\"id\":\"b9\",\"isDefault\":\"Y\"}]"));
            assertEquals("b9", ids(buttons.getAllCustomButtonByTabFormId("form-tab")));

            buttons.deleteCustomButtonCache("form-tab");
            stub.answer(SEARCH, fail("500", "down"));
            // With the cache empty and the search failing, the filtered tab lookup gives null.
            assertNull(buttons.getCustomButtonByTabFormId("form-tab", "Y"));
        } finally {
            // Runs even when an assertion fails, so the cache entry never outlives the test.
            buttons.deleteCustomButtonCache("form-tab");
        }
    }

    @Test
    void saveForNewVersionAndDefaultButtonsPostBothIds() {
        // The answer is JSON null. saveButtonForNewVersion returns nothing, so only the body is
        // checked.
        stub.answer(URL + "saveButtonForNewVersion/v1", ok("null"));
        buttons.saveButtonForNewVersion("form-old", "form-new");
        assertEquals("{\"dto1\":\"form-old\",\"dto2\":\"form-new\"}", stub.lastBody(URL + "saveButtonForNewVersion/v1"));

        // a failed answer is only logged
        stub.answer(URL + "addDefaultButtons/v1", fail("500", "no template"));
        // The call must not throw. The check after it still sees both ids, the form first and then
        // the tab, as dto1 and dto2.
        buttons.addDefaultFormButtons("form-form", "form-tab");
        assertEquals("{\"dto1\":\"form-form\",\"dto2\":\"form-tab\"}", stub.lastBody(URL + "addDefaultButtons/v1"));
    }
}
