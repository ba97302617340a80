// Stand-in for every remote host the app calls (test and start-command use); see the class comment.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for every remote host the app calls: the remote config, the cloud-user and media-management
 * APIs, the device/code/QR login services, an Xtream-codes panel with M3U, XMLTV and stream URLs, a
 * OneStream-style b2c API, metadata and extras (Panel, Accounts, Extras hold the services). One
 * in-memory program on the JDK's HTTP server, bound to this machine only.
 *
 * The app's own URLs stay as written: start() points the JVM's HTTP and HTTPS proxy settings at a small
 * front port here, which passes plain requests to the HTTP server and CONNECT tunnels to the HTTPS
 * server (certificate stubs/server/standins.p12, which the test JVM trusts). Requests are routed by
 * their Host header. Addresses the user types (panel, M3U) are the plain base {@link #panelUrl()}.
 */
public final class StandIns {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String[] PROXY_KEYS = {"http.proxyHost", "http.proxyPort", "https.proxyHost",
            "https.proxyPort", "http.nonProxyHosts"};

    public final Panel panel = new Panel();
    public final Accounts accounts = new Accounts(panel);
    public final Extras extras = new Extras();
    public int httpPort, httpsPort, proxyPort;
    private HttpServer http;
    private HttpsServer https;
    private ServerSocket front;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stand-in");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, String> savedProxy = new LinkedHashMap<>();

    /** Starts on free ports and routes this JVM's http/https traffic for the app's hosts through them. */
    public static StandIns start() {
        StandIns s = open(0, 0, 0);
        for (String k : PROXY_KEYS) s.savedProxy.put(k, System.getProperty(k));
        String p = String.valueOf(s.proxyPort);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", p);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", p);
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
        return s;
    }

    static StandIns open(int httpPort, int httpsPort, int proxyPort) {
        StandIns s = new StandIns();
        try {
            InetAddress lo = InetAddress.getLoopbackAddress();
            s.http = HttpServer.create(new InetSocketAddress(lo, httpPort), 64);
            s.https = HttpsServer.create(new InetSocketAddress(lo, httpsPort), 64);
            s.https.setHttpsConfigurator(new HttpsConfigurator(tls()));
            for (HttpServer server : new HttpServer[]{s.http, s.https}) {
                server.createContext("/", s::handle);
                server.setExecutor(s.pool);
                server.start();
            }
            s.httpPort = s.http.getAddress().getPort();
            s.httpsPort = s.https.getAddress().getPort();
            s.front = new ServerSocket(proxyPort, 64, lo);
            s.proxyPort = s.front.getLocalPort();
            s.pool.execute(s::acceptFront);
            return s;
        } catch (Exception e) {
            s.stop();
            throw new IllegalStateException("stand-ins did not start", e);
        }
    }

    /** The plain address of the panel (Xtream, M3U, XMLTV, OneStream), as a user would type it. */
    public String panelUrl() {
        return "http://127.0.0.1:" + httpPort;
    }

    /** The remote config the app loads first (its own URL). */
    public String configUrl() {
        return "https://endpoint.streamapp.example/player_duplex/rb/v1.json";
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
        try {
            if (front != null) front.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
        savedProxy.forEach((k, v) -> {
            if (v == null) System.clearProperty(k);
            else System.setProperty(k, v);
        });
    }

    private static SSLContext tls() throws Exception {
        String path = System.getProperty("standins.keystore", "stubs/server/standins.p12");
        char[] pass = "standins".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(path))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, pass);
        // Conscrypt, as the app and Robolectric install it first, and SunJSSE's engine cannot run beside it
        SSLContext ctx = SSLContext.getInstance("TLS", org.conscrypt.Conscrypt.newProvider());
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    // ---- the proxy front: CONNECT tunnels go to the TLS server, plain requests to the HTTP server ----

    private void acceptFront() {
        while (!front.isClosed()) {
            try {
                Socket c = front.accept();
                pool.execute(() -> relay(c));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void relay(Socket client) {
        try (client) {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            for (int b, seen = 0; seen < 4 && (b = in.read()) >= 0; ) {
                head.write(b);
                seen = b == "\r\n\r\n".charAt(seen) ? seen + 1 : b == '\r' ? 1 : 0;
            }
            boolean connect = head.toString(StandardCharsets.ISO_8859_1).startsWith("CONNECT ");
            try (Socket server = new Socket(InetAddress.getLoopbackAddress(), connect ? httpsPort : httpPort)) {
                if (connect) client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes());
                else server.getOutputStream().write(head.toByteArray());
                pool.execute(() -> pipe(in, server));
                pipe(server.getInputStream(), client);
            }
        } catch (IOException ignored) {
        }
    }

    private static void pipe(InputStream in, Socket to) {
        try {
            in.transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException ignored) {
        }
    }

    // ---- requests and replies ----

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            Req q = new Req(ex);
            r = route(q);
            if (r == null) r = Reply.json(404, map("error", "Not found", "path", q.path));
        } catch (Exception e) {
            r = Reply.json(500, map("error", String.valueOf(e)));
        }
        r.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.getResponseHeaders().set("Content-Type", r.type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(r.code, head || r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(r.body);
        }
    }

    /** Host-specific services first, then the services whose paths are unique, then the panel. */
    Reply route(Req q) throws Exception {
        Reply r = extras.route(q);
        if (r == null) r = accounts.route(q);
        if (r == null) r = panel.route(q);
        return r;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** One request: method, host, path, headers and every parameter from the query, a form, a multipart body or JSON. */
    static final class Req {
        final String method, host, path, remote, contentType, scheme;
        final String[] seg;
        final Map<String, String> params = new LinkedHashMap<>(), headers = new LinkedHashMap<>();
        final byte[] body;
        final JsonElement json;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            scheme = ex instanceof com.sun.net.httpserver.HttpsExchange ? "https://" : "http://";
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
            String h = headers.getOrDefault("host", "127.0.0.1");
            host = h.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            path = ex.getRequestURI().getPath() == null ? "/" : ex.getRequestURI().getPath();
            seg = path.replaceAll("^/+|/+$", "").split("/+");
            remote = ex.getRemoteAddress().getAddress().getHostAddress();
            form(ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            contentType = headers.getOrDefault("content-type", "");
            String text = new String(body, StandardCharsets.UTF_8);
            JsonElement j = null;
            if (contentType.startsWith("multipart/")) multipart(contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), text);
            else if (contentType.contains("json") || text.startsWith("{") || text.startsWith("[")) {
                try {
                    j = JsonParser.parseString(text);
                    if (j.isJsonObject()) j.getAsJsonObject().entrySet().forEach(e -> params.putIfAbsent(e.getKey(),
                            e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
                } catch (RuntimeException notJson) {
                    j = null;
                }
            } else form(text);
            json = j;
        }

        private void form(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                String k = dec(i < 0 ? pair : pair.substring(0, i)), v = i < 0 ? "" : dec(pair.substring(i + 1));
                if (!k.isEmpty()) params.putIfAbsent(k, v);
            }
        }

        private static String dec(String s) {
            try {
                return URLDecoder.decode(s, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return s;
            }
        }

        private void multipart(String boundary, String text) {
            for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String name = part.substring(0, split).replaceFirst("(?s).*name=\"([^\"]*)\".*", "$1");
                String value = part.substring(split + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                params.putIfAbsent(name, value);
            }
        }

        /** The first non-empty parameter among the given names. */
        String p(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v != null && !v.isEmpty()) return v;
            }
            return null;
        }

        /** The bearer token or any header value that is a token the stand-ins issued. */
        String token() {
            String a = headers.getOrDefault("authorization", "");
            if (!a.isEmpty()) return a.replaceFirst("(?i)^bearer\\s+", "").trim();
            for (String v : headers.values()) if (v.startsWith("tok-")) return v;
            return p("token", "access_token");
        }

        /** A JSON array sent in the body, at the top or under one of the names. */
        List<JsonElement> array(String... names) {
            if (json != null && json.isJsonArray()) return json.getAsJsonArray().asList();
            for (String n : names) {
                if (json != null && json.isJsonObject() && json.getAsJsonObject().has(n) && json.getAsJsonObject().get(n).isJsonArray())
                    return json.getAsJsonObject().getAsJsonArray(n).asList();
                String v = params.get(n);
                if (v != null && v.startsWith("[")) return JsonParser.parseString(v).getAsJsonArray().asList();
                if (v != null) {
                    List<JsonElement> l = new java.util.ArrayList<>();
                    for (String s : v.split(",")) if (!s.isBlank()) l.add(new JsonPrimitive(s.trim()));
                    return l;
                }
            }
            return List.of();
        }

        boolean is(String m) {
            return method.equalsIgnoreCase(m);
        }

        /** The base of this request's host as the client addressed it, e.g. http://127.0.0.1:8080. */
        String base() {
            return scheme + headers.getOrDefault("host", "127.0.0.1");
        }
    }

    static final class Reply {
        final int code;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        static Reply json(Object o) {
            return json(200, o);
        }

        static Reply json(int code, Object o) {
            return new Reply(code, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(int code, String type, String s) {
            return new Reply(code, type + "; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        }

        Reply header(String k, String v) {
            headers.put(k, v);
            return this;
        }
    }

    /** Runs the stand-ins until the process ends: ports from the arguments (default 8080 8443 8888). */
    public static void main(String[] args) throws InterruptedException {
        int[] ports = {8080, 8443, 8888};
        for (int i = 0; i < Math.min(args.length, 3); i++) ports[i] = Integer.parseInt(args[i]);
        StandIns s = open(ports[0], ports[1], ports[2]);
        System.out.println("Stand-ins: panel " + s.panelUrl() + ", TLS on port " + s.httpsPort + ", proxy for the app's hosts "
                + "127.0.0.1:" + s.proxyPort + " (e.g. curl -x http://127.0.0.1:" + s.proxyPort
                + " -k " + s.configUrl() + ")");
        Thread.currentThread().join();
    }
}
