/*
 * Each doPost or doGet opens one HttpURLConnection and writes an optional JSON body. It reads the
 * JSON answer from the normal or the error stream depending on the status, and maps it into the
 * type's full generic type with a shared ObjectMapper. Any exception on the way becomes a
 * ResponseMsg failure returned in place of T. That holds only because every caller's T is a
 * ResponseMsg.
 */
package ixrano.platform6.core.rest.client;

import ixrano.platform6.core.rest.msg.ResponseMsg;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.ws.rs.core.GenericType;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.module.SimpleModule;

/**
 * Calls the platform's REST services with JSON over HTTP and reads the answer as the full generic
 * type of the GenericType (always a ResponseMsg). It never returns null: a call that fails on the
 * way (no connection, no readable answer) comes back as a ResponseMsg with a non-"200" retCode and
 * the error in errorDesc.
 */
public final class RestClient {

    /**
     * Used for both timeouts: up to 30 s to connect, and up to 30 s for each wait on response
     * data.
     */
    private static final int TIMEOUT_MS = 30000;

    /**
     * Bodies are written as JSON. Beans without properties are written as {}, and dom4j nodes as
     * their XML text (Jackson cannot walk their parent links); unknown properties of an answer are
     * ignored.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            .registerModule(new SimpleModule().addSerializer(org.dom4j.Node.class, new JsonSerializer<org.dom4j.Node>() {
                @Override
                public void serialize(org.dom4j.Node node, JsonGenerator gen, SerializerProvider provider) throws IOException {
                    gen.writeString(node.asXML());
                }
            }));

    private RestClient() {
    }

    public static <T> T doPost(String url, Object body, GenericType<T> type) {
        return call("POST", url, body, type);
    }

    public static <T> T doGet(String url, GenericType<T> type) {
        return call("GET", url, null, type);
    }

    @SuppressWarnings("unchecked")
    private static <T> T call(String method, String url, Object body, GenericType<T> type) {
        // Declared outside the try so the failure branch knows whether an HTTP status was already
        // received; 0 means none was.
        int status = 0;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestProperty("Accept", "application/json");
            // GET passes a null body, so no output stream is opened and no Content-Type is sent.
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                // a String body goes as it is, the way a JAX-RS client writes a String entity
                byte[] bytes = body instanceof String ? ((String) body).getBytes(StandardCharsets.UTF_8) : MAPPER.writeValueAsBytes(body);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(bytes);
                }
            }
            status = conn.getResponseCode();
            // Statuses of 400 and up are read from the error stream, and its JSON body is still
            // mapped into T. getErrorStream can give null, for example when there is no body.
            try (InputStream in = status < HttpURLConnection.HTTP_BAD_REQUEST ? conn.getInputStream() : conn.getErrorStream()) {
                T answer = in == null ? null : MAPPER.readValue(in, MAPPER.getTypeFactory().constructType(type.getType()));
                if (answer != null) {
                    return answer;
                }
                // A JSON null answer, or no stream at all, is turned into a failure, so null is
                // never returned.
                throw new IOException("no answer");
            }
        } catch (Exception e) {
            ResponseMsg<Object> failure = new ResponseMsg<Object>();
            // retCode is the HTTP status when one of 400 or more was received, otherwise "500". A
            // refused connection gives "500"; a 404 page that cannot be parsed gives "404".
            failure.setRetCode(status >= HttpURLConnection.HTTP_BAD_REQUEST ? String.valueOf(status) : "500");
            failure.setErrorDesc(method + " " + url + " failed: " + e);
            // Unchecked cast: the failure is a ResponseMsg<Object>, so a T other than ResponseMsg
            // would fail with a ClassCastException in the caller.
            return (T) failure;
        }
    }
}
