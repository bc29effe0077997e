package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in servers' state: named tables of JSON rows, held in memory and seeded from a data file
 * under stubs/server in the class path. The seed file has "tables" (name to rows), optional
 * "defaults" (name to the fields every stored row of that table starts with) and whatever else
 * its server reads, e.g. "ops". "{base}" in the seed stands for the server's own address.
 */
public class Store {

    /** Request fields that never filter a list: paging and device data every request carries. */
    private final Set<String> unfiltered;

    public final JsonObject seed;
    private final JsonObject tables;
    private final JsonObject defaults;
    private int nextId = 1000;

    public Store(String resource, String base, Set<String> unfiltered) {
        this.unfiltered = unfiltered;
        try (InputStream in = Store.class.getResourceAsStream("/stubs/server/" + resource)) {
            String text = new String(Http.read(in), StandardCharsets.UTF_8).replace("{base}", base);
            seed = new JsonParser().parse(text).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed " + resource, e);
        }
        tables = seed.getAsJsonObject("tables").deepCopy();
        defaults = seed.has("defaults") ? seed.getAsJsonObject("defaults") : new JsonObject();
    }

    public synchronized JsonArray table(String name) {
        if (!tables.has(name)) {
            tables.add(name, new JsonArray());
        }
        return tables.getAsJsonArray(name);
    }

    /** The names of the tables that start with the prefix. */
    public synchronized List<String> names(String prefix) {
        List<String> names = new ArrayList<>();
        for (String name : tables.keySet()) {
            if (name.startsWith(prefix)) {
                names.add(name);
            }
        }
        return names;
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /**
     * The rows whose fields agree with every non-empty request field that the row also has (a
     * row field holding an array agrees when it contains the value, and a request value "a,b,c"
     * when the row holds one of them), one page of them when the
     * request names a page (1-based) and a page size.
     */
    public synchronized List<JsonObject> list(String name, JsonObject filter, int page, int size) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(name)) {
            if (matches(e.getAsJsonObject(), filter)) {
                rows.add(e.getAsJsonObject());
            }
        }
        if (page > 0 && size > 0) {
            int from = Math.min(rows.size(), (page - 1) * size);
            rows = rows.subList(from, Math.min(rows.size(), from + size));
        }
        return rows;
    }

    /**
     * As {@link #list}, for rows that keep several values in one field as "a,b,c" (or "a|b|c"): a
     * request value also agrees with such a row field that holds it.
     */
    public synchronized List<JsonObject> listHeld(String name, JsonObject filter, int page, int size) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(name)) {
            JsonObject row = e.getAsJsonObject();
            JsonObject rest = new JsonObject();
            for (Map.Entry<String, JsonElement> f : filter.entrySet()) {
                String have = f.getValue().isJsonPrimitive() ? text(row, f.getKey()) : null;
                if (have == null || !Arrays.asList(have.split("[,|]")).contains(f.getValue().getAsString())) {
                    rest.add(f.getKey(), f.getValue());
                }
            }
            if (matches(row, rest)) {
                rows.add(row);
            }
        }
        if (page > 0 && size > 0) {
            int from = Math.min(rows.size(), (page - 1) * size);
            rows = rows.subList(from, Math.min(rows.size(), from + size));
        }
        return rows;
    }

    public synchronized JsonObject get(String name, String key, String value) {
        for (JsonElement e : table(name)) {
            if (value != null && value.equals(text(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Updates the row whose key field equals the request's, else adds a row (with a new id when the request has none; a field sent empty keeps its table's default). */
    public synchronized JsonObject save(String name, String key, JsonObject fields) {
        JsonObject row = get(name, key, text(fields, key));
        boolean added = row == null;
        if (added) {
            row = defaults.has(name) ? defaults.getAsJsonObject(name).deepCopy() : new JsonObject();
            String id = text(fields, key);
            row.addProperty(key, id == null || id.isEmpty() ? newId() : id);
            table(name).add(row);
        }
        for (Map.Entry<String, JsonElement> f : fields.entrySet()) {
            boolean defaulted = added && "".equals(text(fields, f.getKey())) && !"".equals(text(row, f.getKey())) && row.has(f.getKey());
            if (!f.getKey().equals(key) && !unfiltered.contains(f.getKey()) && !defaulted) {
                row.add(f.getKey(), f.getValue());
            }
        }
        return row;
    }

    /** Removes the rows whose key field equals the value; returns how many went. */
    public synchronized int delete(String name, String key, String value) {
        int n = 0;
        for (Iterator<JsonElement> it = table(name).iterator(); it.hasNext(); ) {
            String have = text(it.next().getAsJsonObject(), key);
            if (value != null && value.equals(have)) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    /** Fills the "{now}", "{date}", "{time}", "{month}", "{yyyy-MM}" (the month so written), "{code}" (yyyyMMddHHmmss), "{millis}" and "{me}" that a table's defaults give a new row. */
    public static void stamp(JsonObject row, String me) {
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            String value = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "";
            String format = value.equals("{now}") ? "yyyy-MM-dd HH:mm:ss" : value.equals("{date}") ? "yyyy-MM-dd"
                    : value.equals("{time}") ? "HH:mm:ss" : value.equals("{month}") ? "yyyyMM"
                    : value.equals("{yyyy-MM}") ? "yyyy-MM" : value.equals("{code}") ? "yyyyMMddHHmmss" : null;
            if (format != null) {
                row.addProperty(e.getKey(), new SimpleDateFormat(format).format(new Date()));
            } else if (value.equals("{millis}")) {
                row.addProperty(e.getKey(), String.valueOf(System.currentTimeMillis()));
            } else if (value.equals("{me}")) {
                row.addProperty(e.getKey(), me);
            }
        }
    }

    boolean matches(JsonObject row, JsonObject filter) {
        for (Map.Entry<String, JsonElement> f : filter.entrySet()) {
            String want = f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : "";
            if (want.isEmpty() || unfiltered.contains(f.getKey()) || !row.has(f.getKey())) {
                continue;
            }
            JsonElement have = row.get(f.getKey());
            if (have.isJsonArray() ? !contains(have.getAsJsonArray(), want) : !want.equals(text(row, f.getKey()))
                    && !Arrays.asList(want.split(",")).contains(text(row, f.getKey()))) {
                return false;
            }
        }
        return true;
    }

    public static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (value.equalsIgnoreCase(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    public static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
