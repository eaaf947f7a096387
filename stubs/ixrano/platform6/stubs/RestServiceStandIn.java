package ixrano.platform6.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A plain stand-in for the platform's REST services (the micro-services behind
 * RestClientConfig.getRestHost(key)), not the services themselves. It answers a request for a path,
 * whatever the verb and query string, with the ResponseMsg JSON registered for that exact path, and
 * with {"retCode":"404",...} for a path with nothing registered. It keeps the last request body per
 * path so a test can read what the client sent.
 * <p>
 * By hand: {@code java ixrano.platform6.stubs.RestServiceStandIn <port> <folder>}; the file
 * {@code <folder>/<request path>.json} answers that request path.
 */
public final class RestServiceStandIn {

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    private File folder;

    private RestServiceStandIn(HttpServer server) {
        this.server = server;
    }

    /** Starts the stand-in on 127.0.0.1; port 0 takes a free port. */
    public static RestServiceStandIn start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        RestServiceStandIn standIn = new RestServiceStandIn(server);
        server.createContext("/", standIn::handle);
        server.setExecutor(standIn.executor);
        server.start();
        return standIn;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The whole ResponseMsg JSON answered for this exact path. */
    public void answer(String path, String responseMsgJson) {
        answers.put(path, responseMsgJson);
    }

    /** The last request body sent to this path, null if none since the last clear. */
    public String lastBody(String path) {
        return bodies.get(path);
    }

    public void clear() {
        answers.clear();
        bodies.clear();
    }

    public void stop() {
        server.stop(0);
        executor.shutdown();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        bodies.put(path, read(exchange.getRequestBody()));
        String json = answers.get(path);
        if (json == null && folder != null) {
            File file = new File(folder, path + ".json");
            if (file.isFile()) {
                json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
        }
        if (json == null) {
            json = "{\"retCode\":\"404\",\"errorDesc\":\"no answer for " + path + "\"}";
        }
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: RestServiceStandIn <port> <folder of JSON files>");
            System.exit(2);
        }
        RestServiceStandIn standIn = start(Integer.parseInt(args[0]));
        standIn.folder = new File(args[1]);
        System.out.println("REST stand-in on http://127.0.0.1:" + standIn.getPort() + ", answers from " + standIn.folder.getAbsolutePath());
    }
}
