package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Request and reply plumbing shared by the stand-in servers: query strings, urlencoded and
 * multipart bodies, and the uploaded files they carry (kept in memory, served back by id).
 */
public class Http {

    /** A multipart part; filename is null for a plain field. */
    public static class Part {
        public String name;
        public String filename;
        public byte[] data;
    }

    private static final Map<String, Part> files = new ConcurrentHashMap<>();
    private static int nextFile = 1;

    /** Keeps an uploaded file; returns its id. */
    public static synchronized String keep(Part part) {
        String id = String.valueOf(nextFile++);
        files.put(id, part);
        return id;
    }

    public static Part file(String id) {
        return files.get(id);
    }

    public static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Query and urlencoded or multipart body fields as strings; file parts go to files. */
    public static JsonObject fields(HttpExchange ex, byte[] body, List<Part> fileParts) {
        JsonObject fields = new JsonObject();
        urlencoded(ex.getRequestURI().getRawQuery(), fields);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            for (Part part : multipart(body, param(type, "boundary"))) {
                if (part.filename == null) {
                    fields.addProperty(part.name, new String(part.data, StandardCharsets.UTF_8));
                } else {
                    fileParts.add(part);
                }
            }
        } else if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            urlencoded(new String(body, StandardCharsets.UTF_8), fields);
        }
        return fields;
    }

    static void urlencoded(String s, JsonObject into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            try {
                into.addProperty(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (Exception e) {
                // a malformed pair is left out
            }
        }
    }

    /** The name percent-encoded, as it stands in a link's path or query. */
    public static String encode(String name) {
        try {
            return URLEncoder.encode(name, "UTF-8").replace("+", "%20");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static List<Part> multipart(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0 && boundary != null) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int head = indexOf(body, blank, start);
            if (next < 0 || head < 0 || head > next) {
                break;
            }
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            Part part = new Part();
            part.name = param(headers, "name");
            part.filename = param(headers, "filename");
            part.data = Arrays.copyOfRange(body, head + blank.length, next - 2);
            parts.add(part);
            at = next;
        }
        return parts;
    }

    static String param(String header, String name) {
        Matcher m = Pattern.compile("[;\\s]" + name + "=\"?([^\";]*)\"?").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    public static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void send(HttpExchange ex, String type, String body) throws IOException {
        send(ex, 200, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** Serves a kept file under /.../f/&lt;id&gt;[/name]. */
    public static void download(HttpExchange ex, String rest) throws IOException {
        Part part = file(rest.split("/")[0]);
        if (part == null) {
            send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "application/octet-stream", part.data);
        }
    }

    /** A plain page standing in for a server-rendered one. */
    public static String page(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + text.replace("<", "&lt;") + "</p></body></html>";
    }
}
