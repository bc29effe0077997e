package stubs.server.jngs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import stubs.server.Http;
import stubs.server.Store;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for 002_com's servers, which can't be had: the JSON interface (a POST of
 * {"optstring","appid","optdata"}, answered {"result":...} or, on failure, "error:...") on every
 * HTTP port the app uses, whatever the path, with multipart uploads and plain pages beside it;
 * and the resumable upload socket on 9092. The push socket (9091) is not served: the app as
 * wired pushes through Baidu (Const.PUSH_TYPE 1), and the socket's framing classes are missing.
 * <p>
 * Answers come from a {@link Store} seeded from jngs.json, whose "ops" table gives each
 * operation "kind table key filter...": list (rows filtered by optdata, a row's "a,b,c" agreeing
 * with each of a, b and c, and a row agreeing with a key's optdata value "a|b", as the app's pickers send ids, when it holds a or b; 20 a page by the highest page field the request sends: currentpage or
 * the one its class sends beside it; a further "a~b" keeps the rows whose field a holds optdata
 * field b within it, "a==b" the rows whose field a holds b's value (a row without a is left out),
 * "a~b~c" those whose field a holds a day from optdata field b's to field c's, "!a" the first row
 * of each value of field a ("a+=b" beside it answering as a the sum of field b over the rows of
 * that value, "a+=b:k" over the rows of the row's value of field k), these four looking at the rows as answered, and "+t.k",
 * "a<t.k.f" add what {@link #answered} says; "newest" lists the rows last stored first; "sample:n:p" answers
 * rows picked at random: as many as optdata field n holds, else, p holding a ratio, that share of them, rounded), all (a list of every
 * page), get, map (the rows filtered, as
 * one object of each row's field named by "name:value"'s name holding its value), save ({"id":n}; "one" after the key
 * answers {"id":1}, for a caller that reads only 1 as saved),
 * update (a save of a row that is there, answered {"id":true}, else {"id":false}), sign (a record
 * given its sign type and status, see {@link #sign}), amend (a save answered 1 when the row was there, else with its new key), print (a save whose record is rendered to the page named
 * by "urldoc", "/upFiles/table-id.html"; "relative" after the key names it without its leading "/", for a caller that joins it to its base with one), record (a save answered with the stored row as data[0]), del, mark (sets the fields "a=v" given after the key on the row the key names, "a=+n" adding n to its number:
 * {"id":1}, the rows changed; several keys joined by "," name the row that holds them all), docs (for the unit the key names, one row holding each "name=table"'s
 * last printed page, or "0", and its date as "namerq"), form (a workflow application by
 * the optdata field named, as appbaseinfo, with its form's tcap_* tables (its own form, app_tcapid, when optdata's
 * tcaps_id is "0") and, for each "f=i" after it, the application's field f as the data of the form's item i, and
 * for each "t.k.f" the items in field f of the row of table t whose k holds optdata's k as data too), alter (del when optdata "type" is "del", else save),
 * login (the account's basedata and userinfo, for its password "pass" or "appkey"; "own" after the table
 * answers without one too when the request's uid is the account's and that user has signed in since the start) and password ({"id":0} changed, 1 wrong old password, 2 no such
 * user), join (the row the key names, with each "name=table:field:condition..." after it: the
 * rows of that table whose field holds the key's value and that meet the conditions, "#table" their
 * count, "name=@" the row itself; a condition "page" answers those rows 20 a page, as a list does). An entry "op a=v" stands for op when optdata field a holds v;
 * the operations after " &amp; " in an entry are done before its first, whose answer is sent.
 * An operation the table doesn't name is taken by its name: print... prints, del...
 * deletes, post/add/update/alter/set/send... saves, anything else lists, each in a table of its
 * own name. A key "a=b" is row field a taken from optdata field b,
 * "a=@me" the caller's uid, "a=b>t.k.f" field f of the row of table t whose k holds that value;
 * a key of 0 is a record not yet stored; each further "a=b" after a
 * save's key stores optdata field b, when it holds a value, also as row field a (an empty b leaves
 * the row's b as it was). A default of a new row
 * may hold "{field}" (that field of the row) and "{myname}" (the caller's name). A multipart upload
 * is kept in the table that "uploads" names for its path, else in "upload", with a file's address
 * (and name) under the fields that entry names after the table, else under its part's name (a field
 * name beginning "/" keeps the address as a path), and each further "a=b" of the entry as a save's,
 * answered {"id":n} or, with "[]" after the table, as the list of the files' addresses; its
 * caller ("{me}", "{myname}") is the user its "postuser" field names.
 */
public class JngsServer implements HttpHandler {

    public static final int[] HTTP_PORTS = {9000, 8086, 9001, 9002, 9008, 9020, 9060, 9090};
    public static final int UPLOAD_PORT = 9092;
    static final int PAGE_SIZE = 20;
    static final Charset GBK = Charset.forName("GBK");

    static Store store;
    private static final List<HttpServer> servers = new ArrayList<>();
    private static ServerSocket uploads;
    /** resumable uploads by record id */
    private static final Map<String, ByteArrayOutputStream> received = new ConcurrentHashMap<>();
    /** the uids of the users signed in with their password since the start */
    private static final Set<String> signedIn = ConcurrentHashMap.newKeySet();

    public static void main(String[] args) throws Exception {
        start(UPLOAD_PORT, HTTP_PORTS);
        System.out.println("JSON-interface stand-in on 127.0.0.1 ports " + Arrays.toString(HTTP_PORTS)
                + ", upload socket on " + UPLOAD_PORT);
    }

    public static synchronized void start(int uploadPort, int... httpPorts) throws IOException {
        store = new Store("jngs.json", "http://127.0.0.1:" + httpPorts[0],
                new HashSet<>(Arrays.asList("uid", "currentpage", "deviceid")));
        signedIn.clear();
        for (int port : httpPorts) {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", new JngsServer());
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
            servers.add(server);
        }
        uploads = new ServerSocket(uploadPort, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!uploads.isClosed()) {
                try {
                    Socket socket = uploads.accept();
                    new Thread(() -> upload(socket)).start();
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        }, "upload socket");
        accept.setDaemon(true);
        accept.start();
    }

    public static synchronized void stop() throws IOException {
        for (HttpServer server : servers) {
            server.stop(0);
        }
        servers.clear();
        uploads.close();
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String base = "http://" + ex.getRequestHeaders().getFirst("Host");
        try {
            String path = ex.getRequestURI().getPath();
            List<Http.Part> files = new ArrayList<>();
            byte[] body = Http.read(ex.getRequestBody());
            JsonObject fields = Http.fields(ex, body, files);
            if (path.startsWith("/upFiles/f/0/")) {
                // the seed's own files, under stubs/server/jngs/
                try (InputStream in = JngsServer.class.getResourceAsStream("/stubs/server/jngs/" + path.substring(13))) {
                    Http.send(ex, in == null ? 404 : 200, "application/octet-stream",
                            in == null ? "no such file".getBytes(StandardCharsets.UTF_8) : Http.read(in));
                }
                return;
            }
            if (path.startsWith("/upFiles/f/")) {
                Http.download(ex, path.substring(11));
                return;
            }
            if (path.startsWith("/upFiles/")) {
                page(ex, path.substring(9).replace(".html", "").replace(".doc", "").split("-"));
                return;
            }
            JsonObject request = request(body, fields);
            JsonObject uploads = store.seed.getAsJsonObject("uploads");
            String[] to = (uploads.has(path.toLowerCase()) ? uploads.get(path.toLowerCase()).getAsString() : "upload").split(" ");
            String table = to[0].replace("[]", "");
            if (request != null) {
                send(ex, operation(request));
            } else if (!files.isEmpty() || !table.equals("upload")) {
                JsonArray kept = new JsonArray();
                for (Http.Part part : files) {
                    String address = to.length > 1 ? to[1] : part.name;
                    kept.add((address.startsWith("/") ? "" : base) + "/upFiles/f/" + Http.keep(part) + "/" + part.filename);
                    fields.add(address.replace("/", ""), kept.get(kept.size() - 1));
                    if (to.length > 2) {
                        fields.addProperty(to[2], part.filename);
                    }
                }
                JsonObject row = store.save(table, "id", fields);
                for (int i = 3; i < to.length; i++) {
                    derive(row, to[i], fields, Store.text(fields, "postuser"));
                }
                Store.stamp(row, Store.text(fields, "postuser"));
                fill(table, row, Store.text(fields, "postuser"));
                JsonObject out = new JsonObject();
                out.addProperty("id", Store.text(row, "id"));
                send(ex, result(to[0].endsWith("[]") ? kept : out));
            } else {
                JsonObject notify = store.get("notify", "id", Store.text(fields, "id"));
                Http.send(ex, "text/html", notify == null ? Http.page(path, "")
                        : Http.page(Store.text(notify, "navtitle"), String.valueOf(Store.text(notify, "navcontent"))));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, "error:" + e);
        }
    }

    static void send(HttpExchange ex, String reply) throws IOException {
        Http.send(ex, "text/plain", reply);
    }

    /** The JSON envelope: the raw body, or the first form field that holds one. */
    static JsonObject request(byte[] body, JsonObject fields) {
        List<String> candidates = new ArrayList<>();
        candidates.add(new String(body, StandardCharsets.UTF_8).trim());
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            candidates.add(field.getValue().getAsString().trim());
            candidates.add(field.getKey().trim());
        }
        for (String candidate : candidates) {
            try {
                JsonObject o = new JsonParser().parse(candidate).getAsJsonObject();
                if (o.has("optstring")) {
                    return o;
                }
            } catch (Exception e) {
                // not the envelope
            }
        }
        return null;
    }

    /** A success body; a ':' after "error" in the data is escaped, since any "error:" means failure. */
    static String result(JsonElement result) {
        JsonObject out = new JsonObject();
        out.add("result", result);
        return out.toString().replace("error:", "error\\u003a");
    }

    static String operation(JsonObject request) {
        String op = Store.text(request, "optstring");
        JsonObject in = request.has("optdata") && request.get("optdata").isJsonObject()
                ? request.getAsJsonObject("optdata") : new JsonObject();
        String me = Store.text(in, "uid");
        JsonObject ops = store.seed.getAsJsonObject("ops");
        String spec = ops.has(op) ? ops.get(op).getAsString() : byName(op);
        for (Map.Entry<String, JsonElement> field : in.entrySet()) {
            String variant = op + " " + field.getKey() + "=" + Store.text(in, field.getKey());
            spec = ops.has(variant) ? ops.get(variant).getAsString() : spec;
        }
        String[] specs = spec.split(" & ");
        for (int i = 1; i < specs.length; i++) {
            operation(specs[i], op, in, me);
        }
        return operation(specs[0], op, in, me);
    }

    static String operation(String spec, String op, JsonObject in, String me) {
        String[] w = spec.split(" ");
        if (w[0].equals("alter")) {
            w[0] = "del".equals(Store.text(in, "type")) ? "del" : "save";
        }
        String table = w.length > 1 ? w[1] : op;
        JsonObject out = new JsonObject();
        switch (w[0]) {
            case "login":
                JsonObject account = store.get(table, "account", Store.text(in, "account"));
                String secret = in.has("pass") ? "pass" : "appkey";
                // "own" (getuserinfo, which the app sends without a password): a signed-in user's own account, by the uid he sends
                boolean own = Arrays.asList(w).contains("own") && !in.has(secret) && account != null && signedIn.contains(String.valueOf(me))
                        && String.valueOf(me).equals(Store.text(account.getAsJsonObject("userinfo"), "id"));
                if (account == null || !own && !account.get(secret).getAsString().equals(Store.text(in, secret))) {
                    return "error:wrong account or password";
                }
                signedIn.add(Store.text(account.getAsJsonObject("userinfo"), "id"));
                for (String part : new String[] {"basedata", "userinfo"}) {
                    JsonArray rows = new JsonArray();
                    rows.add(account.get(part));
                    out.add(part, rows);
                }
                return result(out);
            case "password":
                for (JsonElement e : store.table(table)) {
                    account = e.getAsJsonObject();
                    if (String.valueOf(me).equals(Store.text(account.getAsJsonObject("userinfo"), "id"))) {
                        boolean right = account.get("pass").getAsString().equals(Store.text(in, "oldpwd"));
                        if (right) {
                            account.addProperty("pass", Store.text(in, "newpwd"));
                        }
                        out.addProperty("id", right ? 0 : 1);
                        return result(out);
                    }
                }
                out.addProperty("id", 2);
                return result(out);
            case "list":
            case "all":
            case "get":
                JsonObject filter = in.deepCopy();
                JsonObject within = new JsonObject();
                JsonObject exact = new JsonObject();
                List<String[]> between = new ArrayList<>();
                for (int i = 2; i < w.length; i++) {
                    if (w[i].startsWith("+") || w[i].contains("<") || w[i].startsWith("!") || w[i].contains("+=") || w[i].equals("newest") || w[i].startsWith("sample:")) {
                        continue;
                    }
                    if (w[i].split("~").length == 3) {
                        between.add(w[i].split("~"));
                        filter.remove(w[i].split("~")[1]);
                        filter.remove(w[i].split("~")[2]);
                        continue;
                    }
                    String[] key = key(w[i].replace('~', '=').replace("==", "="), in, me);
                    filter.remove(key[2]);
                    (w[i].contains("~") ? within : w[i].contains("==") ? exact : filter).addProperty(key[0], key[1] == null ? "" : key[1].replace('|', ','));
                }
                int page = pageAsked(in);
                in.keySet().stream().filter(field -> field.toLowerCase().contains("page")).forEach(filter::remove);
                List<JsonObject> rows = store.listHeld(table, filter, 0, 0);
                if (Arrays.asList(w).contains("newest")) {
                    Collections.reverse(rows);
                }
                rows.replaceAll(row -> answered(row, w));
                rows.removeIf(row -> within.entrySet().stream()
                        .anyMatch(e -> !String.valueOf(Store.text(row, e.getKey())).contains(e.getValue().getAsString())));
                rows.removeIf(row -> exact.entrySet().stream().anyMatch(e -> !e.getValue().getAsString().equals(Store.text(row, e.getKey()))));
                rows.removeIf(row -> between.stream().anyMatch(r -> outside(Store.text(row, r[0]), Store.text(in, r[1]), Store.text(in, r[2]))));
                HashSet<String> seen = new HashSet<>();
                sum(rows, w);
                rows.removeIf(row -> Arrays.stream(w).anyMatch(s -> s.startsWith("!") && !seen.add(String.valueOf(Store.text(row, s.substring(1))))));
                for (String[] sample : Arrays.stream(w).filter(s -> s.startsWith("sample:")).map(s -> s.split(":")).toArray(String[][]::new)) {
                    String n = String.valueOf(Store.text(in, sample[1])), p = String.valueOf(Store.text(in, sample[2]));
                    Collections.shuffle(rows);
                    rows = rows.subList(0, Math.min(rows.size(), n.matches("\\d+") ? Integer.parseInt(n)
                            : p.matches("\\d*\\.?\\d+") ? (int) Math.round(Double.parseDouble(p) * rows.size()) : rows.size()));
                }
                int from = w[0].equals("all") ? 0 : Math.min(rows.size(), (page - 1) * PAGE_SIZE);
                rows = rows.subList(from, w[0].equals("all") ? rows.size() : Math.min(rows.size(), from + PAGE_SIZE));
                if (w[0].equals("get")) {
                    return rows.isEmpty() ? "error:no such record" : result(rows.get(0));
                }
                JsonArray array = new JsonArray();
                rows.forEach(array::add);
                return result(array);
            case "save":
            case "update":
            case "sign":
            case "print":
            case "record":
            case "amend":
                String[] key = key(w.length > 2 ? w[2] : "id", in, me);
                JsonObject fields = in.deepCopy();
                fields.remove(key[2]);
                if (key[1] != null && !key[1].isEmpty() && !key[1].equals("0")) {
                    fields.addProperty(key[0], key[1]);
                }
                for (int i = 3; i < w.length; i++) {
                    String[] also = key(w[i], in, me);
                    if (!w[i].contains(">") && !w[i].contains("#") && !w[i].contains("/=") && !w[i].contains("]=")) {
                        if (in.has(also[2]) && !Store.text(in, also[2]).isEmpty()) {
                            fields.addProperty(also[0], also[1]);
                        } else {
                            fields.remove(also[2]);
                        }
                    }
                }
                boolean held = store.get(table, key[0], key[1]) != null;
                if (w[0].equals("update") && !held) {
                    out.addProperty("id", false);
                    return result(out);
                }
                JsonObject row = store.save(table, key[0], fields);
                Store.stamp(row, me);
                for (int i = 3; i < w.length; i++) {
                    if (w[i].contains(">") || w[i].contains("#") || w[i].contains("/=") || w[i].contains("]=")) {
                        derive(row, w[i], in, me);
                    }
                }
                fill(table, row, me);
                if (w[0].equals("sign")) {
                    sign(row);
                }
                out.addProperty("id", w[0].equals("amend") && held ? "1" : Store.text(row, key[0]));
                if (w[0].equals("record") || w[0].equals("sign")) {
                    JsonArray data = new JsonArray();
                    data.add(row);
                    out.add("data", data);
                }
                if (w[0].equals("update")) {
                    out.addProperty("id", true);
                }
                if (Arrays.asList(w).contains("one")) {
                    out.addProperty("id", 1);
                }
                if (w[0].equals("print")) {
                    out.addProperty("urldoc", (Arrays.asList(w).contains("relative") ? "" : "/") + "upFiles/" + table + "-" + Store.text(row, key[0]) + ".html");
                }
                return result(out);
            case "mark":
                JsonObject wanted = new JsonObject();
                for (String part : w[2].split(",")) {
                    key = key(part, in, me);
                    wanted.addProperty(key[0], key[1]);
                }
                JsonObject marked = null;
                for (JsonObject each : store.list(table, new JsonObject(), 0, 0)) {
                    if (marked == null && wanted.entrySet().stream().allMatch(e -> !e.getValue().isJsonNull()
                            && e.getValue().getAsString().equals(Store.text(each, e.getKey())))) {
                        marked = each;
                    }
                }
                if (marked == null) {
                    return "error:no such record";
                }
                for (int i = 3; i < w.length; i++) {
                    String name = w[i].substring(0, w[i].indexOf('='));
                    String value = w[i].substring(w[i].indexOf('=') + 1);
                    String had = String.valueOf(Store.text(marked, name));
                    // "a=+n" adds n to the number the row holds
                    marked.addProperty(name, !value.startsWith("+") ? value
                            : String.valueOf((had.matches("\\d+") ? Integer.parseInt(had) : 0) + Integer.parseInt(value.substring(1))));
                }
                out.addProperty("id", 1);
                return result(out);
            case "docs":
                key = key(w[2], in, me);
                out.addProperty("id", key[1]);
                for (int i = 3; i < w.length; i++) {
                    String name = w[i].substring(0, w[i].indexOf('='));
                    String docs = w[i].substring(w[i].indexOf('=') + 1);
                    JsonObject unit = new JsonObject();
                    unit.addProperty(key[0], key[1]);
                    List<JsonObject> printed = docs.isEmpty() ? new ArrayList<>() : store.list(docs, unit, 0, 0);
                    JsonObject doc = printed.isEmpty() ? null : printed.get(printed.size() - 1);
                    out.addProperty(name, doc == null ? docs.isEmpty() ? "" : "0" : "/upFiles/" + docs + "-" + Store.text(doc, "id") + ".html");
                    out.addProperty(name + "rq", doc == null ? "" : String.valueOf(Store.text(doc, "ct")).replace('-', '/'));
                }
                JsonArray unitDocs = new JsonArray();
                unitDocs.add(out);
                return result(unitDocs);
            case "form":
                JsonArray base = new JsonArray();
                JsonObject app = store.get(table, "app_id", Store.text(in, w[2]));
                if (app != null) {
                    base.add(app);
                }
                out.add("appbaseinfo", base);
                JsonObject form = in.deepCopy();
                if (app != null && app.has("app_tcapid") && "0".equals(Store.text(in, "tcaps_id"))) {
                    // an existing application's form is its own
                    form.add("tcaps_id", app.get("app_tcapid"));
                }
                for (String part : new String[] {"tcap_items", "tcap_datas", "tcap_attaches", "tcap_res", "tcap_relation"}) {
                    JsonArray parts = new JsonArray();
                    store.list(part, form, 0, 0).forEach(parts::add);
                    out.add(part, parts);
                }
                for (int i = 3; i < w.length && app != null; i++) {
                    if (!w[i].contains("=")) {
                        // "t.k.f": the items held in field f of the row of table t whose k is optdata's k
                        String[] of = w[i].split("\\.");
                        JsonObject record = store.get(of[0], of[1], Store.text(in, of[1]));
                        String items = record == null ? "" : String.valueOf(Store.text(record, of[2]));
                        if (items.startsWith("[")) {
                            out.getAsJsonArray("tcap_datas").addAll(new JsonParser().parse(items).getAsJsonArray());
                        }
                        continue;
                    }
                    JsonObject data = new JsonObject();
                    data.addProperty("tcap_application_id", Store.text(app, "app_id"));
                    data.addProperty("app_itemid", w[i].substring(w[i].indexOf('=') + 1));
                    data.addProperty("app_content", Store.text(app, w[i].substring(0, w[i].indexOf('='))));
                    out.getAsJsonArray("tcap_datas").add(data);
                }
                return result(out);
            case "map":
                String[] pair = w[2].split(":");
                for (JsonObject each : store.listHeld(table, in, 0, 0)) {
                    if (each.has(pair[0])) {
                        out.add(Store.text(each, pair[0]), each.get(pair[1]));
                    }
                }
                return result(out);
            case "del":
                key = key(w.length > 2 ? w[2] : "id", in, me);
                if (store.delete(table, key[0], key[1]) == 0) {
                    return "error:no such record";
                }
                out.addProperty("id", key[1]);
                return result(out);
            case "join":
                key = key(w[2], in, me);
                filter = new JsonObject();
                filter.addProperty(key[0], key[1] == null ? "" : key[1]);
                rows = store.list(table, filter, 0, 0);
                if (rows.isEmpty()) {
                    return "error:no such record";
                }
                out = rows.get(0).deepCopy();
                for (int i = 3; i < w.length; i++) {
                    String[] part = w[i].substring(w[i].indexOf('=') + 1).split(":");
                    JsonArray parts = new JsonArray();
                    if (part[0].equals("@")) {
                        parts.add(rows.get(0));
                    } else {
                        List<JsonObject> named = joined(part, key[1]);
                        if (Arrays.asList(part).contains("page")) {
                            int start = Math.min(named.size(), (pageAsked(in) - 1) * PAGE_SIZE);
                            named = named.subList(start, Math.min(named.size(), start + PAGE_SIZE));
                        }
                        named.forEach(parts::add);
                    }
                    String name = w[i].substring(0, w[i].indexOf('='));
                    if (part[0].startsWith("#")) {
                        out.addProperty(name, parts.size());
                    } else {
                        out.add(name, parts);
                    }
                }
                return result(out);
            default:
                return "error:unknown operation " + op;
        }
    }

    /**
     * A listed row as answered, with what a list's further specs compute from other tables: "+t.k"
     * adds the fields of the row of table t whose k is the row's k ("+t.k=j": the row's j); "a<t.k.f"
     * answers as a the field f of the last row of t (of any table whose name starts with t, for
     * "t*") whose k holds the row's id, without f that row's printed page, "a<,t.k.f" the f of all
     * those rows joined by commas, "a<#t.k" the count of those rows, and "a<%t.k.f" (see
     * {@link #progress}) the sum of their f against the row's target ("p[i].a<%t.k.f": for each
     * object of the row's array p, by its field i).
     */
    static JsonObject answered(JsonObject row, String[] w) {
        JsonObject out = row.deepCopy();
        for (int i = 2; i < w.length; i++) {
            if (w[i].startsWith("+")) {
                String[] with = w[i].substring(1).split("[.=]");
                JsonObject other = store.get(with[0], with[1], Store.text(row, with[with.length - 1]));
                for (Map.Entry<String, JsonElement> e : other == null ? new JsonObject().entrySet() : other.entrySet()) {
                    out.add(e.getKey(), e.getValue());
                }
            } else if (w[i].contains("<%")) {
                String name = w[i].substring(0, w[i].indexOf('<'));
                String[] of = w[i].substring(w[i].indexOf('<') + 2).split("\\.");
                if (name.contains("[")) {
                    String[] at = name.split("[\\[\\]]");
                    for (JsonElement e : out.has(at[0]) ? out.getAsJsonArray(at[0]) : new JsonArray()) {
                        progress(e.getAsJsonObject(), at[1], at[2].substring(1), of);
                    }
                } else {
                    progress(out, "id", name, of);
                }
            } else if (w[i].contains("<")) {
                String name = w[i].substring(0, w[i].indexOf('<'));
                String[] of = w[i].substring(w[i].indexOf('<') + 1).replace("#", "").replace(",", "").split("\\.");
                String id = String.valueOf(Store.text(row, "id"));
                String value = Store.text(row, name);
                int count = 0;
                for (String t : of[0].endsWith("*") ? store.names(of[0].substring(0, of[0].length() - 1)) : Arrays.asList(of[0])) {
                    for (JsonObject found : store.list(t, new JsonObject(), 0, 0)) {
                        if (id.equals(Store.text(found, of[1]))) {
                            count++;
                            String got = of.length > 2 ? Store.text(found, of[2]) : "/upFiles/" + t + "-" + Store.text(found, "id") + ".html";
                            value = w[i].contains("<,") && count > 1 ? value + "," + got : got;
                        }
                    }
                }
                out.addProperty(name, w[i].contains("<#") ? String.valueOf(count) : value == null ? "" : value);
            }
        }
        return out;
    }

    /**
     * Answers as the item's field a the sum of field f over the rows of t (of any table whose name
     * starts with t, for "t*") whose k holds the item's field id, as a percentage of the item's
     * target, the first value of its zbsj, at most 100; an item without a target keeps its a.
     */
    static void progress(JsonObject item, String id, String name, String[] of) {
        String target = null;
        try {
            target = Store.text(new JsonParser().parse(Store.text(item, "zbsj")).getAsJsonArray().get(0).getAsJsonObject(), "value");
        } catch (Exception e) {
            // no target
        }
        if (!String.valueOf(target).matches("\\d+(\\.\\d+)?") || new BigDecimal(target).signum() == 0) {
            return;
        }
        BigDecimal done = BigDecimal.ZERO;
        for (String t : of[0].endsWith("*") ? store.names(of[0].substring(0, of[0].length() - 1)) : Arrays.asList(of[0])) {
            for (JsonObject found : store.list(t, new JsonObject(), 0, 0)) {
                String have = String.valueOf(Store.text(found, of[2]));
                if (String.valueOf(Store.text(item, id)).equals(Store.text(found, of[1])) && have.matches("-?\\d+(\\.\\d+)?")) {
                    done = done.add(new BigDecimal(have));
                }
            }
        }
        BigDecimal percent = done.multiply(BigDecimal.valueOf(100)).divide(new BigDecimal(target), 2, RoundingMode.HALF_UP);
        item.addProperty(name, percent.min(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString());
    }

    /**
     * Answers as each "a+=b" spec's a of a listed row the sum of field b over the listed rows that
     * hold the row's value of the "!" spec's field ("a+=b:k": of field k).
     */
    static void sum(List<JsonObject> rows, String[] w) {
        String by = Arrays.stream(w).filter(s -> s.startsWith("!")).findFirst().orElse("!").substring(1);
        for (String s : w) {
            String[] sum = s.split("\\+=");
            if (sum.length != 2) {
                continue;
            }
            String[] of = sum[1].split(":");
            String group = of.length > 1 ? of[1] : by;
            Map<String, BigDecimal> totals = new HashMap<>();
            for (JsonObject row : rows) {
                String have = String.valueOf(Store.text(row, of[0]));
                totals.merge(String.valueOf(Store.text(row, group)), have.matches("-?\\d+(\\.\\d+)?") ? new BigDecimal(have) : BigDecimal.ZERO, BigDecimal::add);
            }
            for (JsonObject row : rows) {
                row.addProperty(sum[0], totals.get(String.valueOf(Store.text(row, group))).stripTrailingZeros().toPlainString());
            }
        }
    }

    /** The kind of an operation the table doesn't name, from its name. */
    static String byName(String op) {
        String name = op.toLowerCase();
        if (name.startsWith("print")) {
            return "print " + op;
        } else if (name.startsWith("del") || name.contains("_del")) {
            return "del " + op;
        } else if (name.matches("(sgy_?|nsr_|fm_)?(post|add|update|alter|set|send|special_reply).*")) {
            return "save " + op;
        }
        return "list " + op;
    }

    /**
     * A field a saved row also keeps under the name the app reads it by, from a spec after the
     * key: "a=b>t.k.f" field f of the row of table t whose field k holds the optdata field b (or
     * "@me"), "a#=b" the comma-separated parts of b as a1, a2..., "a/=b" the date b (yyyy/MM/dd or
     * yyyy-MM-dd, with or without its time) as the date and time a date field holds, yyyy/MM/dd HH:mm:ss;
     * "t[k]=b" each object of the JSON array b holds saved as a row of table t, its k the row's id
     * ("t[k,f...]=b": and each f the row's f)
     */
    static void derive(JsonObject row, String spec, JsonObject in, String me) {
        String name = spec.substring(0, spec.indexOf('='));
        String from = spec.substring(spec.indexOf('=') + 1);
        if (name.endsWith("/")) {
            String date = in.has(from) ? Store.text(in, from).replace('-', '/') : "";
            try {
                Date held = new SimpleDateFormat(date.length() > 10 ? "yyyy/MM/dd HH:mm:ss" : "yyyy/MM/dd").parse(date);
                row.addProperty(name.substring(0, name.length() - 1), new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(held));
            } catch (ParseException e) {
                // not a date: kept as sent
            }
        } else if (name.endsWith("]")) {
            String rows = in.has(from) ? Store.text(in, from) : "";
            String[] keys = name.substring(name.indexOf('[') + 1, name.length() - 1).split(",");
            for (JsonElement e : rows.startsWith("[") ? new JsonParser().parse(rows).getAsJsonArray() : new JsonArray()) {
                e.getAsJsonObject().addProperty(keys[0], Store.text(row, "id"));
                for (int i = 1; i < keys.length; i++) {
                    e.getAsJsonObject().addProperty(keys[i], Store.text(row, keys[i]));
                }
                store.save(name.substring(0, name.indexOf('[')), "id", e.getAsJsonObject());
            }
        } else if (name.endsWith("#")) {
            String[] parts = in.has(from) ? Store.text(in, from).split(",", -1) : new String[0];
            for (int i = 0; i < parts.length; i++) {
                row.addProperty(name.substring(0, name.length() - 1) + (i + 1), parts[i]);
            }
        } else {
            String value = key(from, in, me)[1];
            row.addProperty(name, value == null ? "" : value);
        }
    }

    /** The page a request asks for: the highest number among its page fields (currentpage, or the one its class sends beside it), else 1. */
    static int pageAsked(JsonObject in) {
        int page = 1;
        for (Map.Entry<String, JsonElement> field : in.entrySet()) {
            if (field.getKey().toLowerCase().contains("page")) {
                try {
                    page = Math.max(page, Integer.parseInt(field.getValue().getAsString()));
                } catch (Exception e) {
                    // not a page number
                }
            }
        }
        return page;
    }

    /**
     * The rows a join part "table:field:condition..." names ("#table" for their count): those of
     * the table whose field holds the key's value (any row when the field is empty), and that hold
     * each condition "a=v", "a!=v", "a<v" or "a>v" ("{date}" standing for today); a condition
     * "+other.a" keeps only the rows that a row of the other table has the same a for, with that
     * row's fields added.
     */
    static List<JsonObject> joined(String[] part, String value) {
        JsonObject of = new JsonObject();
        if (part.length > 1 && !part[1].isEmpty()) {
            of.addProperty(part[1], value);
        }
        List<JsonObject> rows = new ArrayList<>();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        next:
        for (JsonObject row : store.listHeld(part[0].replace("#", ""), of, 0, 0)) {
            for (int i = 2; i < part.length; i++) {
                if (part[i].equals("page")) {
                    continue;
                }
                if (part[i].startsWith("+")) {
                    String[] with = part[i].substring(1).split("\\.");
                    JsonObject other = store.get(with[0], with[1], Store.text(row, with[1]));
                    if (other == null) {
                        continue next;
                    }
                    row = row.deepCopy();
                    for (Map.Entry<String, JsonElement> e : other.entrySet()) {
                        row.add(e.getKey(), e.getValue());
                    }
                    continue;
                }
                String[] c = part[i].split("!=|=|<|>", 2);
                String op = part[i].substring(c[0].length(), part[i].length() - c[1].length());
                String have = Store.text(row, c[0]);
                int order = have == null ? 0 : have.compareTo(c[1].replace("{date}", today));
                if (have == null || (op.equals("=") ? order != 0 : op.equals("!=") ? order == 0 : op.equals("<") ? order >= 0 : order <= 0)) {
                    continue next;
                }
            }
            rows.add(row);
        }
        return rows;
    }

    /**
     * Fills what the table's defaults gave a new row with "{field}" in it, from that field of the
     * row, and "{myname}", the caller's name; the rest is stamped by {@link Store#stamp}.
     */
    static void fill(String table, JsonObject row, String me) {
        JsonObject defaults = store.seed.getAsJsonObject("defaults").getAsJsonObject(table);
        for (Map.Entry<String, JsonElement> e : defaults == null ? new JsonObject().entrySet() : defaults.entrySet()) {
            String value = e.getValue().getAsString();
            if (value.contains("{") && value.equals(Store.text(row, e.getKey()))) {
                StringBuffer filled = new StringBuffer();
                Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(value);
                while (m.find()) {
                    String with = m.group(1).equals("myname") ? name(me) : Store.text(row, m.group(1));
                    m.appendReplacement(filled, Matcher.quoteReplacement(with == null ? "" : with));
                }
                row.addProperty(e.getKey(), m.appendTail(filled).toString());
            }
        }
    }

    /** The name of the account whose user id is given, else "". */
    static String name(String id) {
        for (JsonElement e : store.table("account")) {
            JsonObject user = e.getAsJsonObject().getAsJsonObject("userinfo");
            if (String.valueOf(id).equals(Store.text(user, "id"))) {
                return Store.text(user, "name");
            }
        }
        return "";
    }

    /**
     * A sign's type, the signer's sign type of its signedtype (as sgyGetSignType finds the signer's
     * types), and its status by its time: before the type's signstart 早退, after its signend 迟到,
     * else 正常.
     */
    static void sign(JsonObject row) {
        JsonObject signer = new JsonObject();
        signer.addProperty("userid", Store.text(row, "sgy_id"));
        List<JsonObject> types = store.list("signtype", signer, 0, 0);
        String time = String.valueOf(Store.text(row, "sysdatetime"));
        time = time.length() < 16 ? time : time.substring(11, 16);
        String status = "正常";
        for (JsonElement e : types.isEmpty() ? new JsonArray() : types.get(0).getAsJsonArray("signtype")) {
            JsonObject type = e.getAsJsonObject();
            if (String.valueOf(Store.text(type, "signtype")).equals(Store.text(row, "signedtype"))) {
                row.addProperty("signedid", Store.text(type, "id"));
                if (!row.has("name")) {
                    row.addProperty("name", Store.text(type, "name"));
                }
                String start = Store.text(type, "signstart");
                String end = Store.text(type, "signend");
                status = start != null && time.compareTo(start) < 0 ? "早退" : end != null && time.compareTo(end) > 0 ? "迟到" : "正常";
            }
        }
        row.addProperty("statusNameAll", status);
    }

    /**
     * Whether the day a field holds (yyyy-MM-dd or yyyyMMdd, with anything after) lies before the
     * day from or after the day to; a bound that holds no day bounds nothing.
     */
    static boolean outside(String at, String from, String to) {
        Date day = day(at), first = day(from), last = day(to);
        return first != null && (day == null || day.before(first)) || last != null && (day == null || day.after(last));
    }

    /** The day a text begins with, yyyy-MM-dd or yyyyMMdd, else null. */
    static Date day(String text) {
        String at = String.valueOf(text);
        for (String format : new String[] {"yyyy-MM-dd", "yyyyMMdd"}) {
            try {
                return new SimpleDateFormat(format).parse(at.substring(0, Math.min(at.length(), format.length())));
            } catch (ParseException e) {
                // not in this form
            }
        }
        return null;
    }

    /**
     * {row field, value, optdata field} of a key spec "a", "a=b" or "a=@me"; "a=b>t.k.f" takes as
     * the value field f of the row of table t whose field k holds b's value.
     */
    static String[] key(String spec, JsonObject in, String me) {
        String[] look = spec.split(">");
        int eq = look[0].indexOf('=');
        String field = eq < 0 ? look[0] : look[0].substring(eq + 1);
        String value = field.equals("@me") ? me : in.has(field) ? Store.text(in, field) : eq < 0 ? null : field;
        if (look.length > 1) {
            String[] of = look[1].split("\\.");
            JsonObject found = store.get(of[0], of[1], value);
            value = found == null ? null : Store.text(found, of[2]);
        }
        return new String[] {eq < 0 ? look[0] : look[0].substring(0, eq), value, field};
    }

    /** A printed record (/upFiles/table-id.html) as a page of its fields. */
    static void page(HttpExchange ex, String[] name) throws IOException {
        JsonObject row = name.length == 2 ? store.get(name[0], "id", name[1]) : null;
        StringBuilder text = new StringBuilder();
        if (row != null) {
            for (Map.Entry<String, JsonElement> e : row.entrySet()) {
                String value = Store.text(row, e.getKey());
                if (value != null && value.startsWith("[{") && value.contains("\"item_name\"")) {
                    // a form's filled items, one "name: content" each
                    for (JsonElement item : new JsonParser().parse(value).getAsJsonArray()) {
                        text.append(Store.text(item.getAsJsonObject(), "item_name")).append(": ")
                                .append(Store.text(item.getAsJsonObject(), "app_content")).append("; ");
                    }
                    continue;
                }
                text.append(e.getKey()).append(": ").append(value).append("; ");
            }
        }
        Http.send(ex, "text/html", Http.page(name[0], row == null ? "no such record" : text.toString()));
    }

    /**
     * One resumable upload: the header line (GBK, "key=value;..." pairs ending CRLF) is answered
     * "id=&lt;rid&gt;;position=&lt;bytes already held&gt;", then the rest of the file is read
     * until the client closes.
     */
    static void upload(Socket socket) {
        try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != -1 && b != '\n'; ) {
                line.write(b);
            }
            JsonObject head = new JsonObject();
            for (String pair : new String(line.toByteArray(), GBK).trim().split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    head.addProperty(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "GBK"));
                }
            }
            String rid = Store.text(head, "rid");
            if (rid == null || !received.containsKey(rid)) {
                rid = store.newId();
                received.put(rid, new ByteArrayOutputStream());
            }
            ByteArrayOutputStream file = received.get(rid);
            out.write(("id=" + rid + ";position=" + file.size() + "\r\n").getBytes(GBK));
            out.flush();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                synchronized (file) {
                    file.write(buffer, 0, n);
                }
            }
            head.addProperty("id", rid);
            head.addProperty("position", file.size());
            if (String.valueOf(file.size()).equals(Store.text(head, "Content-Length"))) {
                Http.Part part = new Http.Part();
                part.filename = Store.text(head, "filename");
                part.data = file.toByteArray();
                head.addProperty("url", "/upFiles/f/" + Http.keep(part) + "/" + part.filename);
            }
            store.save("socketupload", "id", head);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
