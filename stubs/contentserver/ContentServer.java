/*
 * Stand-in for the content server that the app's urls name (not reachable here): a small HTTP
 * server on this machine that serves, from bible.json beside it, the two testaments' book lists,
 * each book's chapter list and each chapter's HTML page. Unknown paths answer 404.
 * Run alone: java -cp ... contentserver.ContentServer [port]
 */
package contentserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ContentServer {
    static final class Book {
        String name;
        String r_id;
        String hashid;
        List<List<String>> chapters;
    }

    private final HttpServer server;
    private final Map<String, List<Book>> tags;
    private final String baseUrl;

    private ContentServer(int port) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(
                ContentServer.class.getResourceAsStream("bible.json"), StandardCharsets.UTF_8)) {
            tags = new Gson().fromJson(reader, new TypeToken<LinkedHashMap<String, List<Book>>>() {
            }.getType());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the port (0: any free one). */
    public static ContentServer start(int port) throws IOException {
        return new ContentServer(port);
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String body = null;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/api/tag/getTagResourceList/")) {
            List<Book> books = tags.get(path.substring(path.lastIndexOf('/') + 1));
            if (books != null) {
                List<Map<String, String>> list = new ArrayList<>();
                for (Book book : books) {
                    list.add(resource(book.name, "", book.r_id, book.hashid));
                }
                body = new Gson().toJson(page(list, query));
            }
        } else if (path.equals("/api/article/getArticleList")) {
            Book book = find(query.get("rid"), query.get("hashid"));
            if (book != null) {
                List<Map<String, String>> list = new ArrayList<>();
                for (int i = 1; i <= book.chapters.size(); i++) {
                    list.add(resource("第" + i + "章", pageUrl(book, i), book.r_id, book.hashid));
                }
                body = new Gson().toJson(page(list, query));
            }
        } else if (path.startsWith("/page/") && path.endsWith(".html")) {
            String[] parts = path.substring(6, path.length() - 5).split("/");
            Book book = parts.length == 2 ? find(null, parts[0]) : null;
            int chapter = book == null ? 0 : parseInt(parts[1], 0);
            if (chapter >= 1 && chapter <= book.chapters.size()) {
                StringBuilder html = new StringBuilder("<html><head><title>").append(book.name)
                        .append("</title></head><body>");
                for (String sentence : book.chapters.get(chapter - 1)) {
                    html.append("<p>").append(sentence).append("</p>");
                }
                body = html.append("</body></html>").toString();
                type = "text/html; charset=utf-8";
            }
        }
        byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String pageUrl(Book book, int chapter) {
        return baseUrl + "/page/" + book.hashid + "/" + chapter + ".html";
    }

    private Book find(String rid, String hashid) {
        for (List<Book> books : tags.values()) {
            for (Book book : books) {
                if (book.hashid.equals(hashid) && (rid == null || book.r_id.equals(rid))) {
                    return book;
                }
            }
        }
        return null;
    }

    private static Map<String, String> resource(String name, String url, String rid, String hashid) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("name", name);
        map.put("url", url);
        map.put("r_id", rid);
        map.put("hashid", hashid);
        return map;
    }

    /** The page of the list that the page (from 0) and pageSize parameters ask for. */
    private static List<Map<String, String>> page(List<Map<String, String>> list, Map<String, String> query) {
        int size = Math.max(1, parseInt(query.get("pageSize"), list.size() + 1));
        int from = Math.min(list.size(), Math.max(0, parseInt(query.get("page"), 0)) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static void main(String[] args) throws IOException {
        ContentServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8711);
        System.out.println("content server at " + server.baseUrl());
    }
}
