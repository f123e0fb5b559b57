/*
 * Stand-in for the app's backend server, for running the app (or tests) without the real service.
 * JDK only (com.sun.net.httpserver), one file.
 *
 * Run:   java stubs/server/StubServer.java [port] [dataDir]      (defaults: 8090, stubs/data)
 *        It listens on 127.0.0.1 only; point the app's server host (ManageHttpApi.setBaseUrl, from
 *        R.string.app_server_host) at http://127.0.0.1:<port>, without a trailing slash (the JDK
 *        server refuses a path that starts with "//"); an emulator reaches the host loopback
 *        through its own alias for it.
 * Tests: StubServer server = StubServer.start(0, dataDir);  server.port() is the chosen port;
 *        server.requests() the lines of the requests answered so far; server.stop() when done.
 *
 * Every request (any method, any path) is printed as one line: method, path, the query and
 * url-encoded body parameters (for a multipart body only the part names, for a JSON body the
 * JSON text), and the reply file used.
 * Data folder: the reply to <path> is the file <dataDir>/<path>.json (e.g. /aboapi/buser/login ->
 * <dataDir>/aboapi/buser/login.json), sent as is; it holds the whole envelope that the app's
 * BaseResponse reads: {"code":"200","desc":"...","result":...}. A path without a file gets
 * {"code":"200","desc":"ok","result":null}, so the app goes on. Files are read at each request,
 * so they can be edited while the server runs.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    private static final String DEFAULT_REPLY = "{\"code\":\"200\",\"desc\":\"ok\",\"result\":null}";
    private static final Pattern PART_NAME = Pattern.compile("Content-Disposition:[^\\r\\n]*?\\bname=\"([^\"]*)\"",
            Pattern.CASE_INSENSITIVE);

    private final HttpServer server;
    private final File dataDir;
    private final List<String> requests = java.util.Collections.synchronizedList(new ArrayList<>());

    private StubServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static StubServer start(int port, File dataDir) throws IOException {
        StubServer stub = new StubServer(port, dataDir);
        stub.server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public List<String> requests() {
        return requests;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/data");
        StubServer stub = start(port, dataDir);
        System.out.println("StubServer on http://" + stub.server.getAddress().getHostString() + ":" + stub.port()
                + " answering from " + stub.dataDir);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            // Runs of slashes are collapsed so that a base URL ending in a slash still maps to the
            // same reply file.
            String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
            List<String> params = new ArrayList<>();
            addUrlEncoded(params, exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            if (type.startsWith("multipart/")) {
                // ISO-8859-1 maps every byte to one char, so binary file parts cannot break the
                // decode before the part names are matched.
                Matcher m = PART_NAME.matcher(new String(body, StandardCharsets.ISO_8859_1));
                List<String> parts = new ArrayList<>();
                while (m.find()) {
                    parts.add(m.group(1));
                }
                params.add("parts=" + parts);
            } else if (type.contains("json")) {
                params.add("json=" + new String(body, StandardCharsets.UTF_8));
            } else if (body.length > 0) {
                addUrlEncoded(params, new String(body, StandardCharsets.ISO_8859_1));
            }

            File file = new File(dataDir, path + ".json").getCanonicalFile();
            // The canonical reply file must lie under the data folder; a path resolving outside
            // it, or to no regular file, gets DEFAULT_REPLY.
            boolean found = file.toPath().startsWith(dataDir.toPath()) && file.isFile();
            byte[] reply = found ? Files.readAllBytes(file.toPath()) : DEFAULT_REPLY.getBytes(StandardCharsets.UTF_8);
            String line = exchange.getRequestMethod() + " " + path + " " + String.join(" ", params)
                    + " -> " + (found ? dataDir.toPath().relativize(file.toPath()) : "default");
            System.out.println(line);

            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
            // A request is recorded only after its reply is fully written, so one whose sending
            // fails is printed but missing from requests().
            requests.add(line);
        } finally {
            exchange.close();
        }
    }

    private static void addUrlEncoded(List<String> params, String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (!pair.isEmpty()) {
                params.add(URLDecoder.decode(pair, StandardCharsets.UTF_8));
            }
        }
    }
}
