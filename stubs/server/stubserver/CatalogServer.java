/*
 * Serves, on loopback, a catalog rebuilt from the data folder on each request, plus the sound
 * files it lists. The constructor binds and starts the server at once, so start returns a running
 * server and stop ends it. Catalog links come from origin, which reads the bound port, so port 0
 * still yields working URLs. A sound request must name exactly two path segments, category then
 * file, or it gets 404.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Stand-in for the app's catalog server, which can't be had here. Serves, on loopback, what it
 * finds in its data folder (one folder per category, holding that category's sound files):
 * GET /api/prank_sound answers [{"category": ..., "sounds": [absolute URLs], "images": []}, ...];
 * GET /sounds/&lt;category&gt;/&lt;file&gt; answers the file with its Content-Length.
 *
 * Run: java stubs/server/stubserver/CatalogServer.java stubs/data 8080
 */
public final class CatalogServer {
    private final HttpServer server;
    private final File dataDir;

    private CatalogServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/prank_sound", exchange -> answer(exchange, 200, "application/json",
                catalog().getBytes(StandardCharsets.UTF_8)));
        server.createContext("/sounds/", this::sound);
        server.start();
    }

    /** Starts a server for the data folder; port 0 takes a free port. */
    public static CatalogServer start(File dataDir, int port) throws IOException {
        return new CatalogServer(dataDir, port);
    }

    /** The base URL the app takes as its API setting, ending in "/". */
    public String apiBaseUrl() {
        return origin() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    private String origin() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private String catalog() {
        StringBuilder json = new StringBuilder("[");
        for (File category : sorted(dataDir.listFiles(File::isDirectory))) {
            if (json.length() > 1) json.append(',');
            json.append("{\"category\":").append(quote(category.getName())).append(",\"sounds\":[");
            File[] sounds = sorted(category.listFiles(File::isFile));
            for (int i = 0; i < sounds.length; i++) {
                if (i > 0) json.append(',');
                json.append(quote(origin() + "/sounds/" + encode(category.getName()) + "/" + encode(sounds[i].getName())));
            }
            json.append("],\"images\":[]}");
        }
        return json.append(']').toString();
    }

    private void sound(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getRawPath().substring("/sounds/".length()).split("/");
        File file = parts.length == 2
                ? new File(new File(dataDir, decode(parts[0])), decode(parts[1])) : null;
        if (file == null || !file.isFile() || !file.getParentFile().getParentFile().equals(dataDir)) {
            answer(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            answer(exchange, 200, "audio/mpeg", Files.readAllBytes(file.toPath()));
        }
    }

    private static void answer(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static File[] sorted(File[] files) {
        File[] list = files == null ? new File[0] : files;
        Arrays.sort(list);
        return list;
    }

    private static String encode(String segment) {
        return URLEncoder.encode(segment, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static String decode(String segment) {
        return URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public static void main(String[] args) throws IOException {
        File data = new File(args.length > 0 ? args[0] : "stubs/data").getAbsoluteFile();
        CatalogServer server = start(data, args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Catalog: " + server.apiBaseUrl() + "prank_sound");
    }
}
