package stub.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend and CDN (tests and the start command only; see README "Backend
 * stand-in"). It listens on 127.0.0.1 on a free port, serves the files of a data folder by path, and
 * answers the computed paths ({@code api/*.php}, feeds that depend on the time) through the handlers
 * of {@link #HANDLERS}. CDN paths {@code gh/<owner>/<repo>[@<ref>]/<file>} are served as {@code <file>}.
 * In text files, {@code $BASE/} stands for this server's base URL.
 */
public final class BackendStub {
    /** One handler per area; a part adds its own with one line here. */
    static final List<Function<BackendStub, Handler>> HANDLERS = List.of(
            CoreHandler::new, AuthHandler::new, ScoresHandler::new, LeaguesHandler::new,
            ConfigHandler::new);

    private static final Pattern CDN_PATH = Pattern.compile("^gh/(?:[^/@]*/[^/@]*)?(?:@[^/]+)?/(.*)$");
    private static final List<String> TEXT = List.of(".json", ".m3u", ".m3u8", ".xml", ".txt", ".php", ".html");

    private final HttpServer server;
    private final List<Handler> handlers;
    /** The folder whose files this stand-in serves. */
    public final Path dataDir;
    /** What the app has sent and the stand-in keeps (favourites, follows ...), by a handler's own keys. */
    public final Map<String, Object> memory = new ConcurrentHashMap<>();

    private BackendStub(Path dataDir) throws IOException {
        this.dataDir = dataDir.toAbsolutePath();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::serve);
        handlers = HANDLERS.stream().map(f -> f.apply(this)).toList();
    }

    /** Starts a stand-in that serves {@code dataDir} on 127.0.0.1 and a free port. */
    public static BackendStub start(Path dataDir) throws IOException {
        BackendStub stub = new BackendStub(dataDir);
        stub.server.start();
        return stub;
    }

    /** {@code http://127.0.0.1:<port>/} */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    /** The data file at {@code rel} as text, with {@code $BASE/} replaced by the base URL; null if absent. */
    public String readText(String rel) throws IOException {
        Path p = file(rel);
        return p == null ? null : Files.readString(p, StandardCharsets.UTF_8).replace("$BASE/", baseUrl());
    }

    private Path file(String rel) {
        Path p = dataDir.resolve(rel).normalize();
        return p.startsWith(dataDir) && Files.isRegularFile(p) ? p : null;
    }

    private void serve(HttpExchange http) throws IOException {
        try {
            Handler.Exchange ex = new Handler.Exchange(http, this);
            Matcher cdn = CDN_PATH.matcher(ex.path);
            if (cdn.matches()) ex.path = cdn.group(1);
            // A test breaks a feed by keeping another body under "serve:<path>".
            Object replaced = memory.get("serve:" + ex.path);
            Handler.Reply reply = replaced == null ? null
                    : new Handler.Reply(200, "application/json", replaced.toString().getBytes(StandardCharsets.UTF_8));
            for (Handler h : handlers) {
                if (reply != null) break;
                reply = h.handle(ex);
            }
            if (reply == null) reply = staticFile(ex.path);
            byte[] body = reply.body;
            http.getResponseHeaders().set("Content-Type", reply.contentType);
            boolean head = "HEAD".equals(http.getRequestMethod());
            http.sendResponseHeaders(reply.status, head ? -1 : body.length == 0 ? -1 : body.length);
            if (!head && body.length > 0) {
                try (OutputStream out = http.getResponseBody()) {
                    out.write(body);
                }
            }
        } catch (Exception e) {
            byte[] msg = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            http.sendResponseHeaders(500, msg.length);
            try (OutputStream out = http.getResponseBody()) {
                out.write(msg);
            }
        } finally {
            http.close();
        }
    }

    private Handler.Reply staticFile(String rel) throws IOException {
        Path p = rel.isEmpty() ? null : file(rel);
        if (p == null) return Handler.Reply.status(404, "not found: " + rel);
        String name = p.getFileName().toString();
        String type = name.endsWith(".json") || name.endsWith(".php") ? "application/json"
                : name.endsWith(".m3u8") ? "application/vnd.apple.mpegurl"
                : name.endsWith(".m3u") ? "audio/x-mpegurl"
                : name.endsWith(".xml") ? "application/xml"
                : name.endsWith(".ts") ? "video/mp2t"
                : name.endsWith(".html") ? "text/html" : name.endsWith(".txt") ? "text/plain"
                : "application/octet-stream";
        boolean text = TEXT.stream().anyMatch(name::endsWith);
        byte[] body = text ? readText(rel).getBytes(StandardCharsets.UTF_8) : Files.readAllBytes(p);
        return new Handler.Reply(200, type, body);
    }

    static String readAll(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
}
