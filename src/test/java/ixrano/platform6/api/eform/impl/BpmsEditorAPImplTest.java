/*
 * Checks the bodies that BpmsEditorUtils posts to the BpmsEditorRest endpoints and how it turns
 * each canned answer into a result. Each step first registers an answer for a path on the shared
 * stub, then calls the API, then reads back the last body the stub received on that path, so the
 * answer must be set before the call and lastBody read after it. Calls that take a whole jsoup
 * Document send only the inner HTML of its body as a bare string. Calls that take an Element send
 * its outer HTML. Calls with several arguments wrap them as dto1, dto2 and so on, in argument
 * order.
 */
package ixrano.platform6.api.eform.impl;

import ixrano.platform6.TestPlatform;
import ixrano.platform6.eformbpms.utils.BpmsEditorUtils;
import ixrano.platform6.stubs.RestServiceStandIn;

import org.dom4j.DocumentHelper;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.junit.jupiter.api.Test;

import static ixrano.platform6.RestAnswers.fail;
import static ixrano.platform6.RestAnswers.ok;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * BpmsEditorUtils (BpmsEditorAPImpl) against the stand-in of the eform service: the HTML each call sends.
 */
class BpmsEditorAPImplTest {

    /**
     * Every endpoint path below is this prefix plus the method name plus a "/v1" suffix.
     */
    private static final String URL = "/api/platform6/eform/BpmsEditorRest/";
    private final RestServiceStandIn stub = TestPlatform.stub();
    private final BpmsEditorUtils api = TestPlatform.bean(BpmsEditorUtils.class);

    @Test
    void parseLayoutWritesTheDom4jElementAsXml() throws Exception {
        org.dom4j.Element body = DocumentHelper.createElement("body");
        body.addElement("p").setText("x");
        // The answer is a JSON string literal, so the quoted "<div>x</div>" comes back unquoted as
        // the returned String.
        stub.answer(URL + "parseLayout/v1", ok("\"<div>x</div>\""));
        assertEquals("<div>x</div>", api.parseLayout("<div/>", "zh_CN", "p1", body));
        // The dom4j element is written as compact XML with no declaration, here
        // <body><p>x</p></body>, and goes last as dto4 after the three strings.
        assertEquals("{\"dto1\":\"<div/>\",\"dto2\":\"zh_CN\",\"dto3\":\"p1\",\"dto4\":\"<body><p>x</p></body>\"}",
                stub.lastBody(URL + "parseLayout/v1"));
    }

    @Test
    void documentCallsSendTheBodyHtml() throws Exception {
        // StringToDocument makes no REST call. The parsed <p>a</p> sits in the body, and that body
        // HTML is what every Document call below sends.
        Document doc = api.StringToDocument("<p>a</p>");
        assertEquals("<p>a</p>", doc.body().html());

        stub.answer(URL + "getAllTableAttr/v1", ok("[{\"t1\":{\"name\":\"T_A\"}}]"));
        // The answer is an array of one-key objects, and each object comes back as an entry whose
        // key is the table id, here t1.
        assertEquals("t1", api.getAllTableAttr(doc).get(0).getKey());
        assertEquals("<p>a</p>", stub.lastBody(URL + "getAllTableAttr/v1"));

        stub.answer(URL + "getTableCol/v1", ok("{\"c\":1}"));
        assertEquals(1, api.getTableCol(doc).get("c"));
        assertEquals("<p>a</p>", stub.lastBody(URL + "getTableCol/v1"));

        stub.answer(URL + "getMap/v1", fail("500", "bad html"));
        // A failed answer surfaces as an exception that carries only the errorDesc text, yet the
        // body was still sent and can be checked afterwards.
        assertEquals("bad html", assertThrows(Exception.class, () -> api.getMap(doc)).getMessage());
        assertEquals("<p>a</p>", stub.lastBody(URL + "getMap/v1"));

        stub.answer(URL + "DocumentToLayout/v1", ok("{\"layout\":\"l\"}"));
        // The booleans stay JSON booleans in dto3 and dto6 rather than strings.
        assertEquals("l", api.DocumentToLayout(doc, "zh_CN", true, "act", "f1", false).get("layout"));
        assertEquals("{\"dto1\":\"<p>a</p>\",\"dto2\":\"zh_CN\",\"dto3\":true,\"dto4\":\"act\",\"dto5\":\"f1\",\"dto6\":false}",
                stub.lastBody(URL + "DocumentToLayout/v1"));
    }

    @Test
    void elementCallsSendTheOuterHtml() throws Exception {
        // getElementById picks the span, so the calls below get an Element whose outer HTML
        // includes its own tag and id attribute.
        Element span = api.StringToDocument("<p><span id=\"s\">b</span></p>").getElementById("s");

        stub.answer(URL + "DocumentToSubdata/v1", ok("{\"sub\":\"s\"}"));
        assertEquals("s", api.DocumentToSubdata(span, "en", false, "act", "f1", true).get("sub"));
        // Inside the JSON wrapper, the attribute quotes of the outer HTML are escaped.
        assertEquals("{\"dto1\":\"<span id=\\\"s\\\">b</span>\",\"dto2\":\"en\",\"dto3\":false,\"dto4\":\"act\",\"dto5\":\"f1\",\"dto6\":true}",
                stub.lastBody(URL + "DocumentToSubdata/v1"));

        stub.answer(URL + "DocumentToSubtable/v1", ok("[{\"t\":\"s\"}]"));
        assertEquals("s", api.DocumentToSubtable(span).get(0).get("t"));
        // An Element call with a single argument sends the outer HTML as the bare body, not
        // wrapped in dto1.
        assertEquals("<span id=\"s\">b</span>", stub.lastBody(URL + "DocumentToSubtable/v1"));

        stub.answer(URL + "DocumentToControl/v1", ok("[]"));
        assertEquals(0, api.DocumentToControl(span, "act").size());
        assertEquals("{\"dto1\":\"<span id=\\\"s\\\">b</span>\",\"dto2\":\"act\"}", stub.lastBody(URL + "DocumentToControl/v1"));
    }

    @Test
    void controlsOfAFormAreAGet() throws Exception {
        // This call puts both ids into the path, between the method name and "/v1", and no body is
        // checked for it.
        stub.answer(URL + "getAllControlByFormId/f1/s1/v1", ok("{\"ctl\":\"input\"}"));
        assertEquals("input", api.getAllControlByFormId("f1", "s1").get("ctl"));
    }
}
