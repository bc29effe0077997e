package stubs.server.moas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import stubs.server.Http;
import stubs.server.Store;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for 001_cn's servers, which can't be had: the MOAS REST API under /moas, uploads and
 * downloads under /upload, the workflow engine's logon, session check and (plain) pages under
 * /workflow and plain pages for the Weex bundles under /weex, on 127.0.0.1:8081. The chat websocket is
 * {@link ChatServer} on the next port, since its library listens on a socket of its own.
 * <p>
 * Answers come from a {@link Store} seeded from moas.json, whose "ops" table gives each path
 * "kind table key shape filter...": list (rows filtered by the request fields and paged by
 * page/num or pageNo/pageSize), get, field (one field of a row as the string data), count, save (update by key or
 * insert with a new id), del, and the kinds handled by name below. A key "a=b" is row field a
 * taken from request field b, "a=@me" the caller's empno. A shape puts the answer under data
 * ("data"), data.ds ("ds"), data.x ("data.x") or a top-level key.
 */
public class MoasServer implements HttpHandler {

    public static final int PORT = 8081;
    /** How long a short token lasts; a secure call after that gets 8888 and the app refreshes it. */
    static final long SHORT_TOKEN_MILLIS = 30 * 60 * 1000L;

    private static HttpServer server;
    private static ChatServer chat;
    static Store store;
    /** short token to {empno, expiry}; long token to empno; workflow session to empno */
    private static final Map<String, Object[]> shortTokens = new ConcurrentHashMap<>();
    private static final Map<String, String> longTokens = new ConcurrentHashMap<>();
    private static final Map<String, String> sessions = new ConcurrentHashMap<>();

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port);
        System.out.println("MOAS stand-in on http://127.0.0.1:" + port + "/moas, chat on ws://127.0.0.1:"
                + (port + 1) + "/websocket");
    }

    public static synchronized void start(int port) throws IOException {
        store = new Store("moas.json", "http://127.0.0.1:" + port, new HashSet<>(Arrays.asList(
                "appVersion", "phoneBuild", "imei", "page", "num", "count", "loadMore", "isLoadMore", "time", "pageNo", "pageSize")));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new MoasServer());
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        chat = new ChatServer(new InetSocketAddress("127.0.0.1", port + 1));
        chat.start();
    }

    public static synchronized void stop() throws InterruptedException {
        server.stop(0);
        chat.stop(1000);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            List<Http.Part> files = new ArrayList<>();
            JsonObject in = Http.fields(ex, Http.read(ex.getRequestBody()), files);
            if (path.startsWith("/moas/")) {
                moas(ex, path.substring(6), in, files, base);
            } else if (path.startsWith("/upload/fileUpload")) {
                JsonObject out = reply("0", "");
                JsonObject data = new JsonObject();
                data.addProperty("src", files.isEmpty() ? "" : url(base, files.get(0)));
                data.addProperty("errmsg", files.isEmpty() ? "no file" : "");
                out.add("data", data);
                Http.send(ex, "application/json", out.toString());
            } else if (path.startsWith("/upload/f/")) {
                // a file the seed holds (table upload: id, data, or base64 for a picture's bytes), else an uploaded one
                JsonObject seeded = store.get("upload", "id", path.substring(10).split("/")[0]);
                if (seeded != null) {
                    Http.send(ex, 200, "application/octet-stream", seeded.has("base64")
                            ? java.util.Base64.getDecoder().decode(Store.text(seeded, "base64")) : Store.text(seeded, "data").getBytes("UTF-8"));
                } else {
                    Http.download(ex, path.substring(10));
                }
            } else if (path.startsWith("/workflow")) {
                workflow(ex, path, in, files, base);
            } else if (path.startsWith("/weex/")) {
                Http.send(ex, "text/html", Http.page("Weex", "The bundle " + path + " is not served here."));
            } else {
                Http.send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Http.send(ex, "application/json", reply("500", String.valueOf(e)).toString());
        }
    }

    static JsonObject reply(String code, String text) {
        JsonObject out = new JsonObject();
        out.addProperty("errorCode", code);
        out.addProperty("errorText", text);
        return out;
    }

    static String url(String base, Http.Part part) {
        return base + "/upload/f/" + Http.keep(part) + "/" + Http.encode(part.filename);
    }

    void moas(HttpExchange ex, String name, JsonObject in, List<Http.Part> files, String base) throws IOException {
        JsonObject ops = store.seed.getAsJsonObject("ops");
        String me = caller(ex);
        // a path that answers each of its tabs in its own form has an op per tab, "path#tabid"
        if (ops.has(name + "#" + Store.text(in, "tabid"))) {
            name += "#" + Store.text(in, "tabid");
        }
        JsonObject out = reply("0", "");
        if (!ops.has(name)) {
            out = reply("404", "no such operation: " + name);
        } else if (name.startsWith("secure/") && me == null) {
            out = reply("8888", "TOKENINVALID");
        } else {
            String[] w = ops.get(name).getAsString().split(" ");
            String table = w.length > 1 ? w[1] : "";
            switch (w[0]) {
                case "login":
                    JsonObject user = store.get(table, "username", first(in, "username", "loginname"));
                    if (user == null || !password(user, Store.text(in, "password"))) {
                        out = reply("1", "wrong user name or password");
                    } else {
                        out.add("user", session(user));
                    }
                    break;
                case "autologin":
                    out.add("user", session(store.get(table, "empno", me)));
                    break;
                case "logout":
                    String empno = longTokens.remove(String.valueOf(first(in, "longToken", "longtoken")));
                    shortTokens.values().removeIf(t -> t[0].equals(empno));
                    break;
                case "refresh":
                    empno = longTokens.get(String.valueOf(Store.text(in, "longtoken")));
                    if (empno == null) {
                        Http.send(ex, 401, "application/json", reply("8888", "TOKENINVALID").toString().getBytes("UTF-8"));
                        return;
                    }
                    String token = shortToken(empno);
                    // TokenInterceptor takes the header minus its first 12 characters as the token
                    ex.getResponseHeaders().add("Set-Cookie", "SHORT_TOKEN=" + token);
                    out.addProperty("data", token);
                    break;
                case "init":
                    JsonObject data = new JsonObject();
                    data.addProperty("get_cookie_url", base + "/workflow");
                    data.addProperty("upload_url", base + "/upload");
                    data.addProperty("openfire_url", "");
                    data.addProperty("ws_url", "ws://" + ex.getLocalAddress().getHostString() + ":"
                            + (ex.getLocalAddress().getPort() + 1) + "/websocket");
                    out.add("data", data);
                    break;
                case "list":
                case "count":
                    JsonObject filter = filter(in, w, 3, me);
                    List<JsonObject> rows = store.list(table, filter, number(in, "page", "pageNo"), number(in, "num", "count", "pageSize"));
                    if (w[0].equals("count")) {
                        out.addProperty("data", String.valueOf(rows.size()));
                    } else {
                        JsonArray array = new JsonArray();
                        rows.forEach(array::add);
                        for (String shape : (w.length > 2 ? w[2] : "data").split(",")) {
                            place(out, shape, array);
                        }
                    }
                    break;
                case "mine":
                    // the rows whose field named by the request's kind (word 3, "kind=field" after it) holds the caller
                    filter = in.deepCopy();
                    filter.remove(w[3]);
                    for (int i = 4; i < w.length; i++) {
                        if (w[i].startsWith(Store.text(in, w[3]) + "=")) {
                            filter.addProperty(w[i].substring(w[i].indexOf('=') + 1), me);
                        }
                    }
                    JsonArray mine = new JsonArray();
                    store.list(table, filter, number(in, "page", "pageNo"), number(in, "num", "count", "pageSize")).forEach(mine::add);
                    place(out, w[2], mine);
                    break;
                case "detail":
                    // the row under word 3 and beside it its fields, plus "name=table.field" parts: the rows of
                    // table whose field is the row's key ("name:table.field": the last of them, or an empty one;
                    // "name?table.field": "1" when there is one, else "0"; a further ".field": the caller's only)
                    JsonObject main = store.get(table, w[2], Store.text(in, w[2]));
                    if (main == null) {
                        out = reply("1", "no such record");
                        break;
                    }
                    JsonObject detail = main.deepCopy();
                    detail.add(w[3], main);
                    for (int i = 4; i < w.length; i++) {
                        String[] part = w[i].split("[=:?.]");
                        JsonArray parts = new JsonArray();
                        JsonObject last = new JsonObject();
                        for (JsonElement e : store.table(part[1])) {
                            if (Store.text(in, w[2]).equals(Store.text(e.getAsJsonObject(), part[2]))
                                    && (part.length < 4 || String.valueOf(me).equals(Store.text(e.getAsJsonObject(), part[3])))) {
                                parts.add(e);
                                last = e.getAsJsonObject();
                            }
                        }
                        detail.add(part[0], w[i].contains("?") ? new JsonPrimitive(parts.size() > 0 ? "1" : "0")
                                : w[i].contains(":") ? last : parts);
                    }
                    out.add("data", detail);
                    break;
                case "get":
                case "field":
                    // "a,b" for the table: the rows of a, then of b
                    filter = filter(in, w, 2, me);
                    rows = new ArrayList<>();
                    for (String each : table.split(",")) {
                        rows.addAll(store.list(each, filter, 0, 0));
                    }
                    if (rows.isEmpty() && w[0].equals("get")) {
                        out = reply("1", "no such record");
                    } else if (w[0].equals("get")) {
                        place(out, w.length > 3 ? w[3] : "data", rows.get(0));
                    } else {
                        out.addProperty("data", rows.isEmpty() ? "" : Store.text(rows.get(0), w[3]));
                    }
                    break;
                case "password":
                    // the user row of the request's empno takes the new password (request field word 2) when the old
                    // one (field word 3, "-" for none) is the user's or a code was sent to the account for a reset;
                    // words after it save the other fields as "save" does, word 3 standing for the kind
                    JsonObject account = store.get(table, "empno", Store.text(in, "empno"));
                    String old = Store.text(in, w[3]);
                    if (account == null) {
                        out = reply("1", "no such record");
                        break;
                    }
                    if (old != null && !password(account, old)
                            && store.delete("icode", "account", Store.text(account, "username")) == 0) {
                        out = reply("1", "原密码错误");
                        break;
                    }
                    account.addProperty("password", Store.text(in, w[2]));
                    in.remove(w[2]);
                    if (w.length < 5) {
                        break;
                    }
                    w = Arrays.copyOfRange(w, 3, w.length);
                    table = w[1];
                    // falls through to save the other fields
                case "comment":
                case "save":
                    String[] key = key(w[2], in, me);
                    if (key[1] == null && w[2].contains("=")) {
                        out = reply("1", "missing " + key[2]);
                        break;
                    }
                    JsonObject fields = in.deepCopy();
                    fields.remove(key[2]);
                    if (key[1] != null) {
                        fields.addProperty(key[0], key[1]);
                    }
                    if (!files.isEmpty()) {
                        JsonArray attached = new JsonArray();
                        for (Http.Part part : files) {
                            JsonObject file = new JsonObject();
                            file.addProperty("wjmc", part.filename);
                            file.addProperty("url", url(base, part));
                            file.addProperty("fsize", String.valueOf(part.data.length));
                            attached.add(file);
                        }
                        fields.add("fjds", attached);
                    }
                    JsonObject row = store.save(table, key[0], fields);
                    Store.stamp(row, me);
                    for (int i = 4; i < w.length; i++) {
                        // "a=b" after the shape ("-" answers the key, as none does) sets field a to the row's field b
                        // (as sent, or kept from before when the request leaves it out), or to b itself; "a=b+c" to it
                        // followed by c, "a=b:list" to the name of the row's code b in that list of the code table
                        // (none for an empty code)
                        String[] spec = w[i].split("[+:]", 2);
                        String[] set = key(spec[0], row, me);
                        String value = w[i].contains("+") ? set[1] + spec[1] : set[1];
                        if (w[i].contains(":")) {
                            JsonObject code = new JsonObject();
                            code.addProperty("dmbh", spec[1]);
                            code.addProperty("dm", String.valueOf(Store.text(row, set[2])));
                            value = "";
                            for (JsonObject named : store.list("code", code, 0, 0)) {
                                value = Store.text(code, "dm").equals(Store.text(named, "dm")) ? Store.text(named, "dmmc") : value;
                            }
                        }
                        row.addProperty(set[0], value);
                    }
                    if (w.length > 3 && !w[3].equals("-")) {
                        place(out, w[3], w[0].equals("comment") ? named(row) : row);
                    } else {
                        out.addProperty("data", Store.text(row, key[0]));
                    }
                    break;
                case "copy":
                    // keeps the copy; one of a row of table word 3 (the request's type) adds its receivers
                    // (empnolist) to the array field word 5 of that row, whose field word 4 is the request's xmbh
                    store.save(table, w[2], in.deepCopy());
                    JsonObject copied = w[3].equals(Store.text(in, "type")) ? store.get(w[3], w[4], Store.text(in, "xmbh")) : null;
                    for (String receiver : copied == null ? new ArrayList<String>() : empnos(String.valueOf(Store.text(in, "empnolist")))) {
                        if (!Store.contains(copied.getAsJsonArray(w[5]), receiver)) {
                            copied.getAsJsonArray(w[5]).add(receiver);
                        }
                    }
                    break;
                case "unnest":
                    // takes the element whose field (word 3) is the request's out of each row's array (word 2),
                    // and sets the count field (word 4) to what is left
                    int gone = 0;
                    for (JsonElement e : store.table(table)) {
                        JsonArray items = e.getAsJsonObject().getAsJsonArray(w[2]);
                        for (int i = items == null ? -1 : items.size() - 1; i >= 0; i--) {
                            if (String.valueOf(Store.text(in, w[3])).equals(Store.text(items.get(i).getAsJsonObject(), w[3]))) {
                                items.remove(i);
                                gone++;
                                e.getAsJsonObject().addProperty(w[4], items.size());
                            }
                        }
                    }
                    if (gone == 0) {
                        out = reply("1", "no such record");
                    }
                    break;
                case "children":
                    // the rows whose parent field is exactly the request's value ("parent=request field"), "" at the top
                    String[] parent = key(w[3], in, me);
                    JsonArray children = new JsonArray();
                    for (JsonElement e : store.table(table)) {
                        if (String.valueOf(parent[1]).equals(Store.text(e.getAsJsonObject(), parent[0]))) {
                            children.add(e);
                        }
                    }
                    place(out, w[2], children);
                    break;
                case "lists":
                    // several tables side by side under data, "name=table" each, filtered by the request
                    JsonObject lists = new JsonObject();
                    for (int i = 1; i < w.length; i++) {
                        JsonArray rowsOf = new JsonArray();
                        store.list(w[i].split("=")[1], in, 0, 0).forEach(rowsOf::add);
                        lists.add(w[i].split("=")[0], rowsOf);
                    }
                    out.add("data", lists);
                    break;
                case "beside":
                    // the rows of each table (word 1, "a,b") the request and the filter of word 3 on pick, side by side
                    // under data by the names of word 2
                    JsonObject beside = new JsonObject();
                    for (int i = 0; i < w[2].split(",").length; i++) {
                        JsonArray rowsOf = new JsonArray();
                        store.list(table.split(",")[i], filter(in, w, 3, me), 0, 0).forEach(rowsOf::add);
                        beside.add(w[2].split(",")[i], rowsOf);
                    }
                    out.add("data", beside);
                    break;
                case "group":
                    // one entry for each value of the field (word 3) among the rows, with its label (word 4) and count
                    Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
                    for (JsonObject r : store.list(table, filter(in, w, 5, me), 0, 0)) {
                        JsonObject group = groups.computeIfAbsent(Store.text(r, w[3]), id -> new JsonObject());
                        group.addProperty(w[3], Store.text(r, w[3]));
                        group.addProperty(w[4], Store.text(r, w[4]));
                        group.addProperty("num", String.valueOf(group.has("num") ? group.get("num").getAsInt() + 1 : 1));
                    }
                    JsonArray grouped = new JsonArray();
                    groups.values().forEach(grouped::add);
                    place(out, w[2], grouped);
                    break;
                case "tally":
                    // how many of the rows the request picks there are under each name (word 3 on), "name=a:x,b:y"
                    // counting those whose fields a and b also hold x and y
                    JsonObject counts = new JsonObject();
                    for (int i = 3; i < w.length; i++) {
                        String[] counted = w[i].split("=");
                        filter = in.deepCopy();
                        for (String field : counted.length > 1 ? counted[1].split(",") : new String[0]) {
                            filter.addProperty(field.split(":")[0], field.split(":")[1]);
                        }
                        counts.addProperty(counted[0], String.valueOf(store.list(table, filter, 0, 0).size()));
                    }
                    place(out, w[2], counts);
                    break;
                case "badges":
                    // each tab's functions count the rows their list operation ("op") gives the caller, the tab their sum
                    JsonArray tabs = new JsonArray();
                    for (JsonElement e : store.table(table)) {
                        JsonObject tab = e.getAsJsonObject().deepCopy();
                        int sum = 0;
                        for (JsonElement function : tab.getAsJsonArray("child")) {
                            String[] op = ops.get(Store.text(function.getAsJsonObject(), "op")).getAsString().split(" ");
                            int n = store.list(op[1], filter(new JsonObject(), op, 3, me), 0, 0).size();
                            function.getAsJsonObject().addProperty("sl", n);
                            sum += n;
                        }
                        tab.addProperty("sl", sum);
                        tabs.add(tab);
                    }
                    place(out, w[2], tabs);
                    break;
                case "autoSchedule":
                    // the meetings (table word 2) of the request's day become the caller's schedules, marked as
                    // generated (zdsc), once each
                    for (JsonElement e : store.table(w[2])) {
                        JsonObject meeting = e.getAsJsonObject();
                        if (String.valueOf(Store.text(meeting, "hykssj")).startsWith(String.valueOf(Store.text(in, "date")))) {
                            JsonObject schedule = new JsonObject();
                            schedule.addProperty("rcbh", Store.text(meeting, "meetid") + "-" + me);
                            schedule.addProperty("rcmc", Store.text(meeting, "hynr"));
                            schedule.addProperty("rcxq", Store.text(meeting, "hydd"));
                            schedule.addProperty("qssj", time(Store.text(meeting, "hykssj")));
                            schedule.addProperty("zzsj", time(Store.text(meeting, "hyjssj")));
                            schedule.addProperty("zdsc", "1");
                            Store.stamp(store.save(table, "rcbh", schedule), me);
                        }
                    }
                    break;
                case "sum":
                    // the table is made anew from the rows of another (word 3): one row for each value of the fields
                    // of word 4, with their employee's name and department, how many they are (field word 5) and
                    // the sum of a field ("sum=field", word 6); then listed as "list" does, with the filter of word 7 on
                    JsonArray sums = store.table(table);
                    while (sums.size() > 0) {
                        sums.remove(0);
                    }
                    for (JsonElement e : store.table(w[3])) {
                        JsonObject r = e.getAsJsonObject();
                        JsonObject group = new JsonObject();
                        for (String field : w[4].split(",")) {
                            group.addProperty(field, Store.text(r, field));
                        }
                        JsonObject sum = null;
                        for (JsonObject candidate : store.list(table, group, 0, 0)) {
                            sum = candidate;
                        }
                        if (sum == null) {
                            sum = employee(group, Store.text(r, "empno"));
                            sums.add(sum);
                        }
                        String[] summed = w[6].split("=");
                        sum.addProperty(w[5], (sum.has(w[5]) ? sum.get(w[5]).getAsInt() : 0) + 1);
                        sum.addProperty(summed[0], (sum.has(summed[0]) ? sum.get(summed[0]).getAsDouble() : 0)
                                + Double.parseDouble(Store.text(r, summed[1])));
                    }
                    JsonArray summary = new JsonArray();
                    store.list(table, filter(in, w, 7, me), number(in, "page"), number(in, "num", "count")).forEach(summary::add);
                    place(out, w[2], summary);
                    break;
                case "clock":
                    // a clock-in or out (qdlx, word 3) kept as "save" keeps it (key word 2); a clock-in after the start
                    // of its half day at the caller's unit (clockConfig sbsj, "morning,afternoon") is late (qdzt 迟到)
                    JsonObject clocked = store.save(table, w[2], in.deepCopy());
                    Store.stamp(clocked, me);
                    clocked.addProperty("qdlx", w[3]);
                    String[] starts = String.valueOf(Store.text(store.get("clockConfig", "dwbh",
                            Store.text(store.get("user", "empno", me), "dwbh")), "sbsj")).split(",");
                    String time = Store.text(clocked, "qdsj");
                    if (w[3].equals("qd") && starts.length == 2 && time.compareTo(starts[time.compareTo("12:00:00") < 0 ? 0 : 1]) > 0) {
                        clocked.addProperty("qdzt", "迟到");
                    }
                    out.addProperty("data", Store.text(clocked, w[2]));
                    break;
                case "attendance":
                    // each day's clock-ins and outs (table word 3, "qdlx" qd or qt) join the table as a day's record,
                    // morning (sw) before noon, afternoon (xw) after; then listed as "list" does, with the filter of word 4 on
                    for (JsonElement e : store.table(w[3])) {
                        JsonObject clock = e.getAsJsonObject();
                        String day = Store.text(clock, "qdrq").replace("-", "");
                        String at = Store.text(clock, "qdsj").replace(":", "");
                        JsonObject record = store.get(table, "qdid", Store.text(clock, "empno") + "-" + day);
                        if (record == null) {
                            record = employee(new JsonObject(), Store.text(clock, "empno"));
                            record.addProperty("qdid", Store.text(clock, "empno") + "-" + day);
                            record.addProperty("ny", day.substring(0, 6));
                            record.addProperty("kqrq", day);
                            record.addProperty("qdrq", day + "000000");
                            record.addProperty("state", "01");
                            record.addProperty("statemc", "");
                            store.table(table).add(record);
                        }
                        String slot = (at.compareTo("120000") < 0 ? "sw" : "xw") + Store.text(clock, "qdlx");
                        record.addProperty(slot + "sj", day + at);
                        record.addProperty(slot + "zt", "正常".equals(Store.text(clock, "qdzt")) ? "01" : "02");
                        record.addProperty(slot + "ztmc", Store.text(clock, "qdzt"));
                    }
                    // a day whose qdid an instance's form was opened with is appealed (state 00) while that instance
                    // is open, and handled (02) once it is finished
                    for (JsonElement e : store.table("workflow")) {
                        String json = Store.text(e.getAsJsonObject(), "json");
                        JsonObject day = json == null || !json.startsWith("{") ? null
                                : store.get(table, "qdid", Store.text(new JsonParser().parse(json).getAsJsonObject(), "qdid"));
                        if (day != null) {
                            boolean done = !Store.text(e.getAsJsonObject(), "bjsj").isEmpty();
                            day.addProperty("state", done ? "02" : "00");
                            day.addProperty("statemc", done ? "已办结" : "正在申诉");
                        }
                    }
                    JsonArray days = new JsonArray();
                    store.list(table, filter(in, w, 4, me), number(in, "page"), number(in, "num", "count")).forEach(days::add);
                    place(out, w[2], days);
                    break;
                case "within":
                    // the list (field word 3) that the row of the request's key (word 2) holds, e.g. the files it was posted with
                    JsonObject holder = store.get(table, w[2], Store.text(in, w[2]));
                    place(out, w[4], holder != null && holder.has(w[3]) ? holder.get(w[3]) : new JsonArray());
                    break;
                case "del":
                    key = key(w[2], in, me);
                    // a further "a=b" (word 3) takes only the rows whose field a also agrees, e.g. the caller's own
                    String[] and = key(w.length > 3 ? w[3] : w[2], in, me);
                    gone = 0;
                    for (java.util.Iterator<JsonElement> it = store.table(table).iterator(); it.hasNext(); ) {
                        JsonObject r = it.next().getAsJsonObject();
                        if (key[1] != null && key[1].equals(Store.text(r, key[0])) && String.valueOf(and[1]).equals(Store.text(r, and[0]))) {
                            it.remove();
                            gone++;
                        }
                    }
                    if (gone == 0) {
                        out = reply("1", "no such record");
                    }
                    break;
                case "moments":
                    // newest first, each with its author, pictures (the files it was posted with), likes and comments
                    List<JsonObject> posted = new ArrayList<>(store.list(table, new JsonObject(), 0, 0));
                    java.util.Collections.reverse(posted);
                    int page = number(in, "page"), num = number(in, "num");
                    JsonArray moments = new JsonArray();
                    for (JsonObject m : page > 0 && num > 0 ? posted.subList(Math.min(posted.size(), (page - 1) * num),
                            Math.min(posted.size(), page * num)) : posted) {
                        JsonObject moment = m.deepCopy();
                        String id = Store.text(m, w[3]);
                        JsonObject author = store.get("emp", "empno", Store.text(m, "empno"));
                        moment.addProperty("empname", Store.text(author, "empname"));
                        moment.addProperty("orgname", Store.text(author, "orgname"));
                        moment.add("pics", m.has("fjds") ? m.get("fjds") : new JsonArray());
                        JsonArray likes = new JsonArray();
                        JsonArray comments = new JsonArray();
                        for (JsonElement e : store.table("momentLike")) {
                            if (id.equals(Store.text(e.getAsJsonObject(), "momentId"))) {
                                JsonObject like = e.getAsJsonObject().deepCopy();
                                like.addProperty("dzrxm", Store.text(store.get("emp", "empno", Store.text(like, "empno")), "empname"));
                                likes.add(like);
                            }
                        }
                        for (JsonElement e : store.table("momentComment")) {
                            if (id.equals(Store.text(e.getAsJsonObject(), "momentId"))) {
                                comments.add(named(e.getAsJsonObject()));
                            }
                        }
                        moment.add("likes", likes);
                        moment.add("comments", comments);
                        moments.add(moment);
                    }
                    place(out, w[2], moments);
                    break;
                case "search":
                    // rows whose named fields hold the request's condition
                    JsonArray found = new JsonArray();
                    String condition = String.valueOf(Store.text(in, w[3]));
                    for (JsonObject candidate : store.list(table, new JsonObject(), 0, 0)) {
                        for (int i = 4; i < w.length; i++) {
                            if (String.valueOf(Store.text(candidate, w[i])).contains(condition)) {
                                found.add(candidate);
                                break;
                            }
                        }
                    }
                    place(out, w[2], found);
                    break;
                case "favourites":
                    // the caller's favourites as the colleagues' rows
                    found = new JsonArray();
                    for (JsonObject favourite : store.list(table, filter(in, w, 3, me), 0, 0)) {
                        JsonObject emp = store.get("emp", "empno", Store.text(favourite, "contactno"));
                        if (emp != null) {
                            found.add(emp);
                        }
                    }
                    place(out, w[2], found);
                    break;
                case "colleague":
                    // a colleague's row, marked when the caller keeps them as a favourite
                    JsonObject emp = store.get(table, "empno", Store.text(in, "empno"));
                    if (emp == null) {
                        out = reply("1", "no such record");
                        break;
                    }
                    emp = emp.deepCopy();
                    filter = new JsonObject();
                    filter.addProperty("owner", me);
                    filter.addProperty("contactno", Store.text(in, "empno"));
                    emp.addProperty("issc", store.list("contactStore", filter, 0, 0).isEmpty() ? "0" : "1");
                    out.add("data", emp);
                    break;
                case "replace":
                    // the caller's rows become the JSON list the request sends
                    store.delete(table, "owner", me);
                    for (JsonElement item : new JsonParser().parse(Store.text(in, w[2])).getAsJsonArray()) {
                        item.getAsJsonObject().addProperty("owner", me);
                        store.table(table).add(item);
                    }
                    break;
                case "imFile":
                    // keeps a chat's file for its talk (dxbh) and answers its address with the record's wjbh
                    JsonObject kept = store.save(table, "wjbh", in.deepCopy());
                    String address = String.valueOf(Store.text(kept, "url"));
                    out.addProperty("data", address + (address.contains("?") ? "&" : "?") + "wjbh=" + Store.text(kept, "wjbh"));
                    break;
                case "sync":
                    JsonArray frames = new JsonArray();
                    long after = number(in, "time");
                    for (JsonObject frame : ChatServer.frames(me)) {
                        if (frame.get("fssj").getAsLong() > after) {
                            frames.add(frame);
                        }
                    }
                    out.add("data", frames);
                    break;
                case "opened":
                    out = opened(w, in);
                    break;
                case "wfquery":
                    out.add("data", query(table, String.valueOf(Store.text(in, "type")), me, number(in, "page"), number(in, "num")));
                    break;
                default:
                    out = room(w[0], w.length > 1 ? w[1] : null, in, me);
            }
        }
        Http.send(ex, "application/json", out.toString());
    }

    /** The group (room) operations; changes are pushed to the members over the chat socket. */
    static JsonObject room(String kind, String field, JsonObject in, String me) {
        JsonObject out = reply("0", "");
        if (kind.equals("free")) {
            return store.get("room", "roomName", Store.text(in, "roomName")) == null ? out : reply("1", "群名称已存在");
        }
        // a new group is joined by its id, which the chat socket handed back as its "roomname"
        JsonObject room = kind.equals("join") ? store.get("room", "roomName", Store.text(in, "groupName"))
                : roomById(first(in, "roomId", "roomName"));
        if (room == null) {
            return reply("1", "no such group");
        }
        JsonArray members = room.getAsJsonArray("members");
        List<String> emps = "me".equals(field) || kind.equals("join") ? Arrays.asList(me)
                : field == null ? new ArrayList<String>() : empnos(String.valueOf(Store.text(in, field)));
        switch (kind) {
            case "identity":
                out.addProperty("data", me.equalsIgnoreCase(Store.text(room, "owner")) ? "1"
                        : Store.contains(members, me) ? "0" : "-1");
                break;
            case "members":
                JsonArray list = new JsonArray();
                // in any case: the chat socket keeps a group's creator as the app's empno lower-cased
                for (JsonElement empno : members) {
                    for (JsonObject emp : store.list("emp", new JsonObject(), 0, 0)) {
                        if (Store.text(emp, "empno").equalsIgnoreCase(empno.getAsString())) {
                            list.add(emp);
                        }
                    }
                }
                out.add("memberList", list);
                break;
            case "addMembers":
            case "join":
                for (String empno : emps) {
                    if (!empno.isEmpty() && !Store.contains(members, empno)) {
                        members.add(empno);
                    }
                }
                if (kind.equals("join")) {
                    out.addProperty("data", "已加入[" + Store.text(room, "roomName") + "]");
                }
                break;
            case "removeMembers":
                JsonObject frame = new JsonObject();
                frame.addProperty("emit", "delperfromgroup");
                frame.addProperty("qunid", Store.text(room, "roomId"));
                frame.addProperty("empnolist", String.join(",", emps));
                ChatServer.push(members, frame);
                for (String empno : emps) {
                    for (int i = members.size() - 1; i >= 0; i--) {
                        if (members.get(i).getAsString().equalsIgnoreCase(empno)) {
                            members.remove(i);
                        }
                    }
                }
                break;
            case "dismiss":
                frame = new JsonObject();
                frame.addProperty("emit", "disbandgroup");
                frame.addProperty("qunid", Store.text(room, "roomId"));
                ChatServer.push(members, frame);
                store.delete("room", "roomId", Store.text(room, "roomId"));
                break;
            default:
                return reply("404", "no such operation: " + kind);
        }
        return out;
    }

    /** The fields with the employee's empno, name (xm) and department (orgno). */
    static JsonObject employee(JsonObject fields, String empno) {
        JsonObject emp = store.get("emp", "empno", empno);
        fields.addProperty("empno", empno);
        fields.addProperty("xm", Store.text(emp, "empname"));
        fields.addProperty("orgno", Store.text(emp, "orgno"));
        return fields;
    }

    /** yyyyMMddHHmmss as yyyy-MM-dd HH:mm:ss. */
    static String time(String stamp) {
        return String.valueOf(stamp).replaceFirst("^(\\d{4})(\\d\\d)(\\d\\d)(\\d\\d)(\\d\\d)(\\d\\d)$", "$1-$2-$3 $4:$5:$6");
    }

    /** A copy of a moment's comment with the names of its commenter (plrxm) and of the one it answers (hfdxxm). */
    static JsonObject named(JsonObject comment) {
        JsonObject named = comment.deepCopy();
        named.addProperty("plrxm", Store.text(store.get("emp", "empno", Store.text(comment, "empno")), "empname"));
        JsonObject to = store.get("momentComment", "commentid", Store.text(comment, "tocommentid"));
        named.addProperty("hfdxxm", to == null ? "" : Store.text(store.get("emp", "empno", Store.text(to, "empno")), "empname"));
        return named;
    }

    /**
     * Whether the password a login sends (plain) is the user's: the seed keeps it plain, a change or reset
     * keeps it as the app sends it there, md5(md5(password)) or md5(empno + md5(md5(password))).
     */
    static boolean password(JsonObject user, String sent) {
        String kept = Store.text(user, "password");
        String twice = md5(md5(String.valueOf(sent)));
        return sent != null && kept != null && (kept.equals(sent) || kept.equals(twice)
                || kept.equals(md5(Store.text(user, "empno") + twice)));
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The empnos of a comma list, or of a JSON array of empnos or of {empno, empname}. */
    static List<String> empnos(String emps) {
        if (!emps.startsWith("[")) {
            return Arrays.asList(emps.split(","));
        }
        List<String> out = new ArrayList<>();
        for (JsonElement emp : new JsonParser().parse(emps).getAsJsonArray()) {
            out.add(emp.isJsonObject() ? Store.text(emp.getAsJsonObject(), "empno") : emp.getAsString());
        }
        return out;
    }

    /** The room of the id in any case: the app sends group ids lower-cased, as it does empnos. */
    static JsonObject roomById(String id) {
        for (JsonElement e : store.table("room")) {
            if (Store.text(e.getAsJsonObject(), "roomId").equalsIgnoreCase(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The caller's empno from the TOKEN cookie, or null when it is missing or has expired. */
    static String caller(HttpExchange ex) {
        String cookie = ex.getRequestHeaders().getFirst("cookie");
        int at = cookie == null ? -1 : cookie.indexOf("TOKEN=");
        Object[] token = at < 0 ? null : shortTokens.get(cookie.substring(at + 6).split(";")[0].trim());
        return token == null || (Long) token[1] < System.currentTimeMillis() ? null : (String) token[0];
    }

    static String shortToken(String empno) {
        String token = UUID.randomUUID().toString().replace("-", "");
        shortTokens.put(token, new Object[] {empno, System.currentTimeMillis() + SHORT_TOKEN_MILLIS});
        return token;
    }

    /** The user row with a new short and long token. */
    static JsonObject session(JsonObject user) {
        JsonObject out = user.deepCopy();
        String empno = user.get("empno").getAsString();
        // the unit, department and post the app shows for the user, from the unit's and the employee's rows
        JsonObject emp = store.get("emp", "empno", empno);
        out.addProperty("dwmc", Store.text(store.get("dept", "orgno", Store.text(user, "dwbh")), "orgname"));
        out.addProperty("departName", Store.text(emp, "orgname"));
        out.addProperty("post", Store.text(emp, "post"));
        String longToken = UUID.randomUUID().toString().replace("-", "");
        longTokens.put(longToken, empno);
        out.addProperty("shortToken", shortToken(empno));
        out.addProperty("longToken", longToken);
        return out;
    }

    /**
     * {row field, value, request field} of a key spec "a", "a=b", "a=@me", "a=@now" (yyyyMMddHHmmss), "a=@name" (the
     * caller's name) or "a=@c" (field c of the caller's employee row, e.g. @mphone).
     */
    static String[] key(String spec, JsonObject in, String me) {
        int eq = spec.indexOf('=');
        String field = eq < 0 ? spec : spec.substring(eq + 1);
        String value = field.equals("@me") ? me : field.equals("@now") ? now()
                : field.startsWith("@") ? Store.text(store.get("emp", "empno", me), field.equals("@name") ? "empname" : field.substring(1))
                : in.has(field) ? Store.text(in, field) : eq < 0 ? null : field;
        return new String[] {eq < 0 ? spec : spec.substring(0, eq), value, field};
    }

    /** The request fields plus the key specs from word {@code from} of an op on. */
    static JsonObject filter(JsonObject in, String[] w, int from, String me) {
        JsonObject filter = in.deepCopy();
        for (int i = from; i < w.length; i++) {
            if (w[i].contains("=") || i == 2) {
                String[] key = key(w[i], in, me);
                filter.remove(key[2]);
                filter.addProperty(key[0], key[1] == null ? "" : key[1]);
            }
        }
        return filter;
    }

    static void place(JsonObject out, String shape, JsonElement value) {
        if (shape.equals("data")) {
            out.add("data", value);
        } else if (shape.equals("ds") || shape.startsWith("data.")) {
            JsonObject data = new JsonObject();
            data.add(shape.equals("ds") ? "ds" : shape.substring(5), value);
            out.add("data", data);
        } else {
            out.add(shape, value);
        }
    }

    static String first(JsonObject in, String... names) {
        for (String name : names) {
            if (in.has(name)) {
                return Store.text(in, name);
            }
        }
        return null;
    }

    static int number(JsonObject in, String... names) {
        try {
            return (int) Math.min(Integer.MAX_VALUE, Long.parseLong(first(in, names)));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * /workflow/logon.do and /workflow/checkSession; on the session the logon gave (__usersession_uuid): a
     * process's form (/process), the files its page sends (/attach) and its submit (/submit), a to-do's page
     * (/todo) and its approval or return (/handle), and an instance's sheet (the others).
     */
    static void workflow(HttpExchange ex, String path, JsonObject in, List<Http.Part> files, String base) throws IOException {
        JsonObject out = new JsonObject();
        String me = sessions.get(String.valueOf(Store.text(in, "__usersession_uuid")));
        if (path.endsWith("/logon.do")) {
            JsonObject user = store.get("user", "empno", Store.text(in, "userid"));
            user = user != null ? user : store.get("user", "username", Store.text(in, "userid"));
            user = user != null ? user : store.get("user", "userId", Store.text(in, "userid"));
            if (user == null || !user.get("password").getAsString().equals(Store.text(in, "passwd"))) {
                out.addProperty("errflag", "1");
                out.addProperty("errmsg", "wrong user name or password");
            } else {
                String uuid = UUID.randomUUID().toString();
                sessions.put(uuid, user.get("empno").getAsString());
                ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + uuid + "; Path=/");
                out.addProperty("errflag", "0");
                out.addProperty("errmsg", "");
                out.addProperty("__usersession_uuid", uuid);
            }
        } else if (path.endsWith("/checkSession")) {
            boolean known = sessions.containsKey(String.valueOf(Store.text(in, "__usersession_uuid")));
            out.addProperty("errflag", known ? "0" : "1");
            out.addProperty("errmsg", known ? "" : "session expired");
        } else if (path.endsWith("/attach") && me != null) {
            // the files a form's page sends before its submit, kept under the instance's id
            for (Http.Part part : files) {
                JsonObject file = new JsonObject();
                file.addProperty("piid", Store.text(in, "piid"));
                file.addProperty("wjmc", part.filename);
                file.addProperty("url", url(base, part));
                store.table("wfFile").add(file);
            }
            out = reply("0", "");
        } else {
            Http.send(ex, "text/html", me == null ? Http.page("Workflow", "Not logged on.") : page(path, in, base, me));
            return;
        }
        Http.send(ex, "application/json", out.toString());
    }

    /** A workflow page for the session's user (me). */
    static String page(String path, JsonObject in, String base, String me) {
        String uuid = Store.text(in, "__usersession_uuid");
        String close = "<button type=\"button\" onclick=\"android.buttonPressed()\">关闭</button>";
        JsonObject process = store.get("process", "pdid", Store.text(in, "pdid"));
        JsonObject work = store.get("work", "tid", Store.text(in, "tid"));
        JsonObject instance = store.get("workflow", "piid", Store.text(work != null ? work : in, "piid"));
        // a process that changes a record (e.g. a booking) opens for the caller's one its json names, or for none
        JsonObject record = changed(process, in, me, false);
        if (process != null && process.has("changes") && record == null) {
            return Http.page("Workflow", "No such record.");
        }
        if (path.endsWith("/process") && process != null) {
            // the instance's id, under which the files the page sends are kept until the submit
            String piid = store.newId();
            String attach = "{\"url\":\"" + base + "/workflow/attach?piid=" + piid + "&__usersession_uuid=" + uuid + "\"}";
            return html(Store.text(process, "pdlabel"), form(base + "/workflow/submit", uuid, "pdid", Store.text(process, "pdid"), "piid", piid,
                    "json", in.has("json") ? Store.text(in, "json") : "")
                    + fields(process, record)
                    + "<p>标题 <input name=\"title\"></p><p>内容 <textarea name=\"content\"></textarea></p><p>审批人 " + handlers(me, null)
                    + "</p><p><button type=\"button\" onclick=\"android.uploadFileJSCall('" + escape(attach) + "')\">附件</button>"
                    + " <span id=\"files\"></span></p><button>提交</button> " + close + "</form>");
        } else if (path.endsWith("/submit") && process != null && store.get("emp", "empno", Store.text(in, "dqblr")) != null) {
            instance = new JsonObject();
            for (String field : new String[] {"piid", "pdid", "title", "content", "json"}) {
                instance.addProperty(field, Store.text(in, field));
            }
            instance.addProperty("pdlabel", Store.text(process, "pdlabel"));
            instance.addProperty("starter", me);
            instance.addProperty("empname", Store.text(store.get("emp", "empno", me), "empname"));
            instance.addProperty("kqsj", now());
            instance.add("parties", new JsonArray());
            store.table("workflow").add(instance);
            record = changed(process, in, me, true);
            for (String field : record == null ? new HashSet<String>() : process.getAsJsonObject("fields").keySet()) {
                if (in.has(field)) {
                    record.addProperty(field, Store.text(in, field));
                }
            }
            moveOn(instance, me, Store.text(in, "dqblr"), base);
            return html("已提交", close);
        } else if (path.endsWith("/todo") && instance != null) {
            return sheet(instance, form(base + "/workflow/handle", uuid, "tid", Store.text(work, "tid")) + "<p>下一审批人 "
                    + handlers(me, "办结") + "</p><button name=\"action\" value=\"approve\">同意</button>"
                    + " <button name=\"action\" value=\"back\">退回</button> " + close + "</form>");
        } else if (path.endsWith("/handle") && instance != null) {
            store.delete("work", "tid", Store.text(work, "tid"));
            moveOn(instance, me, "back".equals(Store.text(in, "action")) ? Store.text(instance, "from") : Store.text(in, "dqblr"), base);
            return html("已办理", close);
        } else if (path.endsWith(".jsp")) {
            // a page opened by its entrance (qOpenJSPUrl): the seed's row of its address names it
            for (JsonElement e : store.table("jsp")) {
                if (Store.text(e.getAsJsonObject(), "url").endsWith(path + (in.has("page") ? "?page=" + Store.text(in, "page") : ""))) {
                    String title = Store.text(e.getAsJsonObject(), "title");
                    return html(title, "<p>用户 " + Store.text(store.get("emp", "empno", me), "empname") + "</p>" + close);
                }
            }
        }
        return instance == null || path.endsWith("/submit") ? Http.page("Workflow", "No such process, to-do or handler.") : sheet(instance, "");
    }

    /**
     * The element of the process's record arrays ("changes": table, array, key field, owner field) whose key the json
     * it is opened with names, when it is mine; null for a process that changes none. A process that adds one (its
     * "changes" goes on with the new element's id field and the row's count field, e.g. a room's booking) has a new
     * element of mine for the row whose key the json names, put into the row's array when kept (on the submit); "a=b"
     * entries after those set its field a as an op's key spec does (e.g. sqrname=@name, the booker's name).
     */
    static JsonObject changed(JsonObject process, JsonObject in, String me, boolean keep) {
        if (process == null || !process.has("changes") || !in.has("json")) {
            return null;
        }
        String[] c = Store.text(process, "changes").split(" ");
        JsonElement json = new JsonParser().parse(Store.text(in, "json"));
        String key = json.isJsonObject() ? Store.text(json.getAsJsonObject(), c[2]) : null;
        for (JsonElement e : store.table(c[0])) {
            JsonArray items = e.getAsJsonObject().getAsJsonArray(c[1]);
            if (c.length > 4 && key != null && key.equals(Store.text(e.getAsJsonObject(), c[2]))) {
                JsonObject item = new JsonObject();
                item.addProperty(c[4], store.newId());
                item.addProperty(c[2], key);
                item.addProperty(c[3], me);
                for (int i = 6; i < c.length; i++) {
                    String[] set = key(c[i], in, me);
                    item.addProperty(set[0], set[1]);
                }
                if (keep) {
                    items.add(item);
                    e.getAsJsonObject().addProperty(c[5], items.size());
                }
                return item;
            }
            for (int i = 0; key != null && items != null && i < items.size(); i++) {
                JsonObject item = items.get(i).getAsJsonObject();
                if (key.equals(Store.text(item, c[2])) && me.equals(Store.text(item, c[3]))) {
                    return item;
                }
            }
        }
        return null;
    }

    /** The record's fields (the process's "fields": name, label) to change, filled with its values. */
    static String fields(JsonObject process, JsonObject record) {
        StringBuilder inputs = new StringBuilder();
        for (Map.Entry<String, JsonElement> field : record == null ? new JsonObject().entrySet() : process.getAsJsonObject("fields").entrySet()) {
            inputs.append("<p>").append(field.getValue().getAsString()).append(" <input name=\"").append(field.getKey())
                    .append("\" value=\"").append(record.has(field.getKey()) ? escape(Store.text(record, field.getKey())) : "").append("\"></p>");
        }
        return inputs.toString();
    }

    /**
     * The instance goes on from me to the colleague (a to-do of theirs), back to its starter marked returned,
     * or, with nobody, is finished.
     */
    static void moveOn(JsonObject instance, String me, String to, String base) {
        JsonObject handler = store.get("emp", "empno", to);
        if (!Store.contains(instance.getAsJsonArray("parties"), me)) {
            instance.getAsJsonArray("parties").add(me);
        }
        instance.addProperty("bjsj", handler == null ? now() : "");
        instance.addProperty("dqhj", handler == null ? "" : to.equals(Store.text(instance, "starter")) ? "退回" : "审批");
        instance.addProperty("dqblr", handler == null ? "" : to);
        instance.addProperty("dqblrxm", handler == null ? "" : Store.text(handler, "empname"));
        instance.addProperty("from", me);
        if (handler != null) {
            JsonObject work = new JsonObject();
            for (String field : new String[] {"piid", "pdid", "pdlabel"}) {
                work.addProperty(field, Store.text(instance, field));
            }
            work.addProperty("tlabel", Store.text(instance, "empname") + "的" + Store.text(instance, "pdlabel"));
            work.addProperty("task_create_time", now());
            work.addProperty("owner", to);
            work = store.save("work", "tid", work);
            work.addProperty("url", base + "/workflow/todo?tid=" + Store.text(work, "tid"));
        }
    }

    /** The caller's instances of a query kind: started by them, or among those they took part in the ones in progress or finished, or copied to them. */
    static JsonArray query(String table, String type, String me, int page, int num) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.table(table)) {
            JsonObject row = e.getAsJsonObject();
            JsonArray parties = row.getAsJsonArray(type.equals("csw") ? "csr" : "parties");
            boolean done = !String.valueOf(Store.text(row, "bjsj")).isEmpty();
            if ((type.equals("wfq") ? me.equals(Store.text(row, "starter")) : parties != null && Store.contains(parties, me))
                    && (type.equals("wzb") ? !done : !type.equals("wbj") || done)) {
                found.add(row);
            }
        }
        JsonArray out = new JsonArray();
        found.subList(page > 0 && num > 0 ? Math.min(found.size(), (page - 1) * num) : 0,
                page > 0 && num > 0 ? Math.min(found.size(), page * num) : found.size()).forEach(out::add);
        return out;
    }

    /**
     * A workflow page's address (field word 3 of the row of the request's key, word 2, whose other fields agree with
     * the request's) with the workflow session the request holds (uuid), under word 4.
     */
    static JsonObject opened(String[] w, JsonObject in) throws IOException {
        List<JsonObject> rows = store.list(w[1], filter(in, w, 2, null), 0, 0);
        if (rows.isEmpty()) {
            return reply("1", "no such record");
        }
        JsonObject row = rows.get(0).deepCopy();
        // a query, or an address with one, goes on with "&", an address without one with "?"
        String opened = Store.text(row, w[3]) + (Store.text(row, w[3]).contains("=") ? "&" : "?");
        // a process's form also takes what it is opened with (json), e.g. the day an appeal is about
        row.addProperty(w[3], opened + "__usersession_uuid=" + Store.text(in, "uuid")
                + (in.has("json") ? "&json=" + java.net.URLEncoder.encode(Store.text(in, "json"), "UTF-8") : ""));
        JsonObject out = reply("0", "");
        place(out, w[4], w[4].equals("data") ? row.get(w[3]) : row);
        return out;
    }

    /** The instance's sheet: its fields, its files (links the page's script downloads), who holds it; then more. */
    static String sheet(JsonObject instance, String more) {
        StringBuilder files = new StringBuilder();
        JsonObject kept = new JsonObject();
        kept.addProperty("piid", Store.text(instance, "piid"));
        for (JsonObject file : store.list("wfFile", kept, 0, 0)) {
            String url = Store.text(file, "url") + "?fname=" + Http.encode(Store.text(file, "wjmc"));
            files.append("<a onclick=\"android.downloadFile('").append(escape(url)).append("')\">")
                    .append(escape(Store.text(file, "wjmc"))).append("</a> ");
        }
        return html(Store.text(instance, "pdlabel"), "<p>申请人 " + Store.text(instance, "empname") + "</p><p>标题 "
                + escape(Store.text(instance, "title")) + "</p><p>内容 " + escape(Store.text(instance, "content"))
                + "</p><p>附件 " + files + "</p><p>当前办理人 " + Store.text(instance, "dqblrxm") + "</p>" + more);
    }

    /** A form posting to the action with the session and the hidden fields (name, value, ...). */
    static String form(String action, String uuid, String... hidden) {
        StringBuilder form = new StringBuilder("<form method=\"post\" action=\"" + escape(action) + "\">");
        for (int i = 0; i < hidden.length; i += 2) {
            form.append("<input type=\"hidden\" name=\"").append(hidden[i]).append("\" value=\"").append(escape(hidden[i + 1])).append("\">");
        }
        return form.append("<input type=\"hidden\" name=\"__usersession_uuid\" value=\"").append(escape(uuid)).append("\">").toString();
    }

    /** The colleagues but me to pick the next handler from, first "nobody" under that name when one is given. */
    static String handlers(String me, String nobody) {
        StringBuilder select = new StringBuilder("<select name=\"dqblr\">" + (nobody == null ? "" : "<option value=\"\">" + nobody + "</option>"));
        for (JsonElement e : store.table("emp")) {
            if (!me.equals(Store.text(e.getAsJsonObject(), "empno"))) {
                select.append("<option value=\"").append(Store.text(e.getAsJsonObject(), "empno")).append("\">")
                        .append(Store.text(e.getAsJsonObject(), "empname")).append("</option>");
            }
        }
        return select.append("</select>").toString();
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title><script>function onUploadFileDone(text) {"
                + " document.getElementById('files').textContent = text; }</script></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    static String escape(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date());
    }
}
