// Part of the stand-in for the app's backend: dispatches every request by path, the same on every host name.
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Paths compare case-insensitively with repeated and trailing slashes dropped, so
 * "/Comment/Main/praise" and "/comment/main/praise" are one route. A path with no route is
 * looked up as a file under the server's files directory (uploads, generated images).
 *
 * <p>Adding a route group: write a class implementing {@link RouteGroup} whose
 * {@code register(Router r, Store s)} calls {@code r.on("/module/controller/action", handler)}
 * (or {@code r.prefix(...)} for a path family) once per endpoint, and add one line for it in
 * {@link StubServer#main}. A handler gets a {@link Req} (params, files, caller's user) and
 * returns the whole reply, normally {@code Api.ok(data)}; to refuse, it throws
 * {@code new Api.Fail(code, message)}. Handlers run one at a time under the store's lock, so
 * they may read and change {@link Store} freely. Registering a path again replaces the earlier
 * handler, so a later group can extend an answer of an earlier one.
 */
public final class Router implements HttpHandler {

    /** One endpoint. */
    public interface Handler {
        JsonObject handle(Req r) throws Exception;
    }

    /** A set of endpoints of one area, registered at start. */
    public interface RouteGroup {
        void register(Router r, Store s);
    }

    private static final int MAX_BODY = 32 * 1024 * 1024;

    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixes = new HashMap<>();

    public Router(Store store) {
        this.store = store;
    }

    public void on(String path, Handler h) {
        routes.put(key(path), h);
    }

    /** A handler for every path that starts with the given one (e.g. "/exam/paper/"). */
    public void prefix(String path, Handler h) {
        prefixes.put(key(path) + "/", h);
    }

    static String key(String path) {
        String k = path.toLowerCase(Locale.ROOT).replaceAll("/+", "/");
        return k.length() > 1 && k.endsWith("/") ? k.substring(0, k.length() - 1) : k;
    }

    private Handler find(String k) {
        Handler h = routes.get(k);
        if (h == null) {
            for (Map.Entry<String, Handler> e : prefixes.entrySet()) {
                if (k.startsWith(e.getKey())) {
                    return e.getValue();
                }
            }
        }
        return h;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String k = key(path);
            Handler h = find(k);
            if (h == null) {
                serveFile(ex, k);
                return;
            }
            Req r = parse(ex, path);
            JsonObject reply;
            synchronized (store) {
                r.user = store.userByToken(r.token);
                try {
                    reply = h.handle(r);
                } catch (Api.Fail f) {
                    reply = Api.reply(f.code, f.getMessage(), null);
                }
            }
            send(ex, 200, "application/json; charset=utf-8",
                    Api.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    Api.GSON.toJson(Api.reply("500", "服务器错误", null)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Req parse(HttpExchange ex, String path) throws IOException {
        Req r = new Req(ex.getRequestMethod(), path);
        form(r, ex.getRequestURI().getRawQuery());
        byte[] body = read(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && body.length > 0) {
            String lower = type.toLowerCase(Locale.ROOT);
            if (lower.startsWith("multipart/form-data")) {
                for (Multipart.Part part : Multipart.parse(body, Multipart.boundary(type))) {
                    if (part.fileName == null) {
                        r.add(part.name, new String(part.data, StandardCharsets.UTF_8));
                    } else {
                        List<Multipart.Part> list = r.files.get(part.name);
                        if (list == null) {
                            list = new ArrayList<>();
                            r.files.put(part.name, list);
                        }
                        list.add(part);
                    }
                }
            } else if (lower.startsWith("application/x-www-form-urlencoded")) {
                form(r, new String(body, StandardCharsets.UTF_8));
            }
        }
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) {
                r.headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
            }
        }
        r.token = r.headerOrParam("token");
        return r;
    }

    private static void form(Req r, String text) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            r.add(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
            if (out.size() > MAX_BODY) {
                throw new IOException("request body too large");
            }
        }
        return out.toByteArray();
    }

    /** Files are stored under lower-case paths (see Store.writeFile), so lookups match any case. */
    private void serveFile(HttpExchange ex, String k) throws IOException {
        File f = new File(store.filesDir, k.substring(1));
        boolean inside = f.getCanonicalPath().startsWith(store.filesDir.getCanonicalPath() + File.separator);
        if (!inside || !f.isFile()) {
            send(ex, 404, "application/json; charset=utf-8",
                    Api.GSON.toJson(Api.reply("404", "not found", null)).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(f.toPath());
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
        }
    }
}
