package stub.backend;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONObject;

/** Answers the computed paths of one area of the backend stand-in. */
public interface Handler {
    /** The answer for {@code ex}, or null when its path is not one of this handler's. */
    Reply handle(Exchange ex) throws Exception;

    /** One request: method, path without the leading slash, query and form parameters, body. */
    final class Exchange {
        public final String method;
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final String body;
        public final HttpExchange http;

        Exchange(HttpExchange http, BackendStub stub) throws IOException {
            this.http = http;
            method = http.getRequestMethod();
            path = http.getRequestURI().getRawPath().replaceFirst("^/+", "");
            path = URLDecoder.decode(path, StandardCharsets.UTF_8);
            parse(http.getRequestURI().getRawQuery());
            body = BackendStub.readAll(http.getRequestBody());
            String type = http.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(body);
        }

        private void parse(String query) {
            if (query == null || query.isEmpty()) return;
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        public String header(String name) {
            return http.getRequestHeaders().getFirst(name);
        }

        /** The JSON body as an object ({} when there is none). */
        public JSONObject json() throws Exception {
            return body.isBlank() ? new JSONObject() : new JSONObject(body);
        }
    }

    /** A response: status, content type and body. */
    final class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(Object json) {
            return new Reply(200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        public static Reply status(int status, String message) {
            return new Reply(status, "text/plain", message.getBytes(StandardCharsets.UTF_8));
        }
    }
}
