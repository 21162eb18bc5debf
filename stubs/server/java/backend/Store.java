// Stand-in for the app's backend, which can't be had: the shared in-memory store and helpers.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * What every feature area shares: the accounts and their tokens, id counters, the log of what the
 * app posted (reading, check-ins, prayers, ...), uploaded files, the seed content and JSON helpers.
 * Nothing is written to disk.
 */
final class Store {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    /** One thing the app posted: its kind, who sent it, when, and its parameters. */
    record Event(String kind, int user, String uuid, long time, JsonObject data) {
        int integer(String name) {
            return (int) Req.toLong(data.has(name) && data.get(name).isJsonPrimitive() ? data.get(name).getAsString() : "0");
        }
    }

    final String base;
    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    final Map<Integer, String> passwords = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final List<Event> events = new ArrayList<>();
    /** Uploaded files (avatars, edited share images) by their path under /files/. */
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private final Map<String, JsonElement> seeds = new HashMap<>();

    Store(String base) {
        this.base = base;
    }

    int nextId(String kind) {
        return counters.merge(kind, 1, Integer::sum);
    }

    // ---- identity

    /** The signed-in user: the token's owner, else the user_id (or common uid) parameter. */
    int userId(Req req) {
        Integer byToken = tokens.get(req.token);
        if (byToken != null) return byToken;
        int id = req.integer("user_id");
        return id > 0 ? id : req.integer("uid");
    }

    JsonObject user(Req req) {
        return users.get(userId(req));
    }

    /** The sender as one key: the user when signed in, else the device (common uuid). */
    String who(Req req) {
        int id = userId(req);
        return id > 0 ? "u" + id : "d" + req.str("uuid");
    }

    String issueToken(int userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    // ---- the log of posts

    Event log(String kind, Req req) {
        Event e = new Event(kind, userId(req), req.str("uuid"), System.currentTimeMillis(), req.params.deepCopy());
        events.add(e);
        return e;
    }

    List<Event> events(String kind, Predicate<Event> filter) {
        List<Event> out = new ArrayList<>();
        for (Event e : events) if (e.kind.equals(kind) && filter.test(e)) out.add(e);
        return out;
    }

    /** Events of one kind sent by this device or this user. */
    List<Event> mine(String kind, int user, String uuid) {
        return events(kind, e -> (user > 0 && e.user == user) || (!uuid.isEmpty() && uuid.equals(e.uuid)));
    }

    // ---- seed content

    /**
     * A copy of seed file /seed/NAME.json from the class path; strings that start with "/files/"
     * become URLs of this server.
     */
    JsonElement seed(String name) {
        JsonElement cached = seeds.get(name);
        if (cached == null) {
            try (InputStream in = Store.class.getResourceAsStream("/seed/" + name + ".json")) {
                if (in == null) throw new IllegalStateException("seed file missing: " + name);
                cached = absolute(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            seeds.put(name, cached);
        }
        return cached.deepCopy();
    }

    JsonObject seedObject(String name) {
        return seed(name).getAsJsonObject();
    }

    private JsonElement absolute(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(absolute(x));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) out.add(x.getKey(), absolute(x.getValue()));
            return out;
        }
        return e;
    }

    // ---- JSON and time helpers

    /** A JSON object from key, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonElement tree(Object value) {
        return value instanceof JsonElement e ? e : GSON.toJsonTree(value);
    }

    static List<JsonObject> objects(JsonElement array) {
        List<JsonObject> out = new ArrayList<>();
        if (array != null && array.isJsonArray()) for (JsonElement e : array.getAsJsonArray()) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    /** Page PAGE (from 0) of SIZE items; a size of 0 or less gives every item. */
    static JsonArray page(List<? extends JsonElement> items, Req req) {
        int size = req.integer("size"), page = Math.max(0, req.integer("page"));
        if (size <= 0) return array(items);
        int from = (int) Math.min((long) page * size, items.size());
        return array(items.subList(from, Math.min(from + size, items.size())));
    }

    static String iso(long millis) {
        return ISO.format(Instant.ofEpochMilli(millis));
    }

    static String now() {
        return iso(System.currentTimeMillis());
    }

    static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    static long startOf(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The date of a "yyyy-MM-dd" parameter, or today. */
    static LocalDate date(String text) {
        try {
            return LocalDate.parse(text);
        } catch (RuntimeException e) {
            return LocalDate.now();
        }
    }

    /** Picks one item for a date, the same all day and the next one the next day. */
    static <T> T forDay(List<T> items, LocalDate day) {
        return items.get((int) Math.floorMod(day.toEpochDay(), (long) items.size()));
    }
}
