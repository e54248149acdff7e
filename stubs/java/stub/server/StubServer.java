// Stands in for the remote news-feeds service, the remote weather service and the gift images' host: serves JSON and files from a data folder.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.HashMap;
import java.util.Map;

public class StubServer {
    public static final int PORT = 18765;

    private final HttpServer server;
    private final File dataDir;

    private StubServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static StubServer start(File dataDir, int port) throws IOException {
        StubServer s = new StubServer(dataDir, port);
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(new File(args[0]), PORT);
        System.out.println("StubServer serving " + args[0] + " on http://127.0.0.1:" + PORT + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (path.equals("/channels")) {
                sendFile(ex, new File(dataDir, "channels.json"), "application/json");
            } else if (path.equals("/news")) {
                news(ex, q);
            } else if (path.equals("/details")) {
                if (!require(ex, q, "infoId")) return;
                sendFile(ex, safe("details", q.get("infoId") + ".json"), "application/json");
            } else if (path.equals("/weather")) {
                if (!require(ex, q, "city")) return;
                sendFile(ex, safe("weather", q.get("city") + ".json"), "application/json");
            } else if (path.startsWith("/files/")) {
                String name = path.substring("/files/".length());
                sendFile(ex, safe("files", name), contentType(name));
            } else if (path.startsWith("/upload_file/")) {
                // the gift images' host, reached through the JVM's HTTP proxy setting: files/ by last name
                String name = path.substring(path.lastIndexOf('/') + 1);
                sendFile(ex, safe("files", name), "image/gif");
            } else {
                send(ex, 404, "text/plain", "not found");
            }
        } finally {
            ex.close();
        }
    }

    private void news(HttpExchange ex, Map<String, String> q) throws IOException {
        if (!require(ex, q, "channelId", "offset", "size")) return;
        File f = safe("news", q.get("channelId") + ".json");
        if (f == null || !f.isFile()) {
            send(ex, 404, "text/plain", "unknown channel");
            return;
        }
        int offset, size;
        try {
            offset = Integer.parseInt(q.get("offset"));
            size = Integer.parseInt(q.get("size"));
        } catch (NumberFormatException e) {
            send(ex, 400, "text/plain", "bad offset or size");
            return;
        }
        JsonArray all = JsonParser.parseString(read(f)).getAsJsonArray();
        JsonArray slice = new JsonArray();
        for (int i = Math.max(offset, 0); i < Math.min(offset + size, all.size()); i++) {
            slice.add(all.get(i));
        }
        JsonObject out = new JsonObject();
        out.add("infos", slice);
        out.addProperty("hasMore", offset + size < all.size());
        send(ex, 200, "application/json", out.toString());
    }

    /** The file inside data/dir, or null when the name would leave it. */
    private File safe(String dir, String name) {
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".")) return null;
        return new File(new File(dataDir, dir), name);
    }

    private boolean require(HttpExchange ex, Map<String, String> q, String... names) throws IOException {
        for (String n : names) {
            if (q.get(n) == null || q.get(n).isEmpty()) {
                send(ex, 400, "text/plain", "missing " + n);
                return false;
            }
        }
        return true;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".html") || n.endsWith(".htm")) return "text/html; charset=utf-8";
        if (n.endsWith(".json")) return "application/json";
        return "application/octet-stream";
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    private static void sendFile(HttpExchange ex, File f, String type) throws IOException {
        if (f == null || !f.isFile()) {
            send(ex, 404, "text/plain", "not found");
            return;
        }
        byte[] body = Files.readAllBytes(f.toPath());
        send(ex, 200, type, body);
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type.equals("application/json")) type = "application/json; charset=utf-8";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
