// Stand-in for the app's backend, which can't be had: daily check-in and its points, mood feedback,
// and the mood topics with their verses, likes and medals.
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Check-ins are kept per device (the common uuid) and, when signed in, per user; a day counts once.
 * A user's first check-in of a day earns 10 points.
 */
final class CheckinApi {
    private static final int POINTS_PER_DAY = 10;
    private final Store store;
    private final List<JsonObject> points = new ArrayList<>();
    private final Map<Integer, JsonObject> moodLikes = new LinkedHashMap<>();
    private final Map<String, Integer> moodsShown = new HashMap<>();

    CheckinApi(Store store) {
        this.store = store;
    }

    void routes(Router r) {
        r.post("/api/checkin", this::checkIn)
                .get("/api/checkin/{uuid}", this::week)
                .get("/api/checkin", this::all)
                .get("/api/checkinpoints/{user_id}", this::points)
                .post("/api/checkin_feedback", req -> req.str("content").isBlank() ? Reply.fail(400, "content is required")
                        : Reply.created(store.log("checkin_feedback", req).data()))
                .post("/api/mood_feedback", req -> Reply.created(store.log("mood_feedback", req).data()))
                .get("/api/mood_type", req -> Reply.ok(store.seedObject("topics").get("types")))
                .get("/api/moods/{mode_type_id}", this::moodOfType)
                .post("/api/mood_like", this::likeMood)
                .delete("/api/mood_like/{mood_like_id}", this::unlikeMood)
                .post("/api/mood_grades", this::gradeMood)
                .get("/api/mood_grades/{user_id}", this::medals);
    }

    /** The days checked in by this device or user, each with the first check-in of that day. */
    private TreeMap<LocalDate, Store.Event> days(int user, String uuid) {
        TreeMap<LocalDate, Store.Event> out = new TreeMap<>();
        for (Store.Event e : store.mine("checkin", user, uuid)) out.putIfAbsent(Store.day(e.time()), e);
        return out;
    }

    /** Consecutive days checked in, ending on DAY (or the day before, when DAY has none yet). */
    private static int streak(TreeMap<LocalDate, Store.Event> days, LocalDate day) {
        LocalDate d = days.containsKey(day) ? day : day.minusDays(1);
        int n = 0;
        while (days.containsKey(d)) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    private Reply checkIn(Req req) {
        int user = store.userId(req);
        String uuid = req.str("uuid");
        if (user <= 0 && uuid.isEmpty()) return Reply.fail(400, "uuid is required");
        LocalDate today = LocalDate.now();
        boolean fresh = !days(user, uuid).containsKey(today);
        if (fresh) store.log("checkin", req);
        int streak = streak(days(user, uuid), today);
        if (fresh && user > 0) {
            String now = Store.now();
            points.add(Store.obj("_id", store.nextId("point"), "user_id", user, "type", 1, "point", POINTS_PER_DAY, "days", streak,
                    "describe", "Daily check-in", "createdAt", now, "updatedAt", now));
        }
        return Reply.ok(Store.obj("result", Store.obj("code", fresh ? 0 : 1), "server_time", "" + System.currentTimeMillis()))
                .with("days", streak).with("check_in_days", fresh ? 1 : 0);
    }

    private List<JsonObject> beans(TreeMap<LocalDate, Store.Event> days, LocalDate from, LocalDate to) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<LocalDate, Store.Event> d : days.subMap(from, true, to, true).entrySet()) {
            Store.Event e = d.getValue();
            String at = Store.iso(e.time());
            out.add(Store.obj("_id", store.events.indexOf(e) + 1, "checkin_date", "" + Store.startOf(d.getKey()), "user_id", e.user(),
                    "is_checkin", 1, "status", 1, "point", e.user() > 0 ? POINTS_PER_DAY : 0, "days", streak(days, d.getKey()),
                    "uuid", e.uuid(), "brand", e.data().has("brand") ? e.data().get("brand") : "",
                    "model", e.data().has("model") ? e.data().get("model") : "", "createdAt", at, "updatedAt", at));
        }
        return out;
    }

    /** GET /api/checkin/{uuid}/?date_time=ms: the seven days ending on that date. */
    private Reply week(Req req) {
        TreeMap<LocalDate, Store.Event> days = days(store.userId(req), req.var("uuid"));
        LocalDate last = req.has("date_time") ? Store.day(req.num("date_time")) : LocalDate.now();
        return Reply.ok(Store.obj("list", beans(days, last.minusDays(6), last)))
                .with("checkin_count", streak(days, LocalDate.now())).with("checkin_total", days.size());
    }

    /** GET /api/checkin/?uuid=: the device's streak and every day it checked in. */
    private Reply all(Req req) {
        TreeMap<LocalDate, Store.Event> days = days(store.userId(req), req.str("uuid"));
        List<JsonObject> list = days.isEmpty() ? List.of() : beans(days, days.firstKey(), days.lastKey());
        return Reply.ok(Store.obj("days", streak(days, LocalDate.now()), "total", days.size(), "list", list));
    }

    private Reply points(Req req) {
        int user = req.varInt("user_id");
        List<JsonObject> mine = new ArrayList<>();
        int total = 0;
        for (JsonObject p : points) {
            if (p.get("user_id").getAsInt() == user) {
                mine.add(0, p);
                total += p.get("point").getAsInt();
            }
        }
        return Reply.ok(Store.page(mine, req)).with("total_points", total);
    }

    // ---- mood topics

    private List<JsonObject> moods(int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : Store.objects(store.seedObject("topics").get("moods"))) if (m.get("mode_type_id").getAsInt() == type) out.add(m);
        return out;
    }

    /** One verse of the topic; each call by the same sender moves on to the next one. */
    private Reply moodOfType(Req req) {
        int type = req.varInt("mode_type_id");
        List<JsonObject> moods = moods(type);
        if (moods.isEmpty()) return Reply.fail(404, "No such topic");
        int shown = moodsShown.merge(store.who(req) + ":" + type, 1, Integer::sum) - 1;
        JsonObject mood = moods.get(shown % moods.size());
        String who = store.who(req);
        mood.addProperty("isliked", 0);
        for (JsonObject like : moodLikes.values()) {
            if (like.get("who").getAsString().equals(who) && like.get("mood_id").equals(mood.get("mood_id"))) {
                mood.addProperty("isliked", 1);
                mood.add("mood_like_id", like.get("mood_like_id"));
            }
        }
        return Reply.ok(mood);
    }

    private Reply likeMood(Req req) {
        if (req.integer("mood_id") <= 0) return Reply.fail(400, "mood_id is required");
        String who = store.who(req);
        for (JsonObject like : moodLikes.values()) {
            if (like.get("who").getAsString().equals(who) && like.get("mood_id").getAsInt() == req.integer("mood_id")) return Reply.ok(like);
        }
        int id = store.nextId("mood_like");
        JsonObject like = Store.obj("mood_like_id", id, "who", who, "mood_id", req.integer("mood_id"), "user_id", store.userId(req),
                "mode_type_id", req.integer("mode_type_id"), "mode_type_name", req.str("mode_type_name"), "createdAt", Store.now());
        moodLikes.put(id, like);
        return Reply.created(like);
    }

    private Reply unlikeMood(Req req) {
        JsonObject like = moodLikes.get(req.varInt("mood_like_id"));
        if (like == null) return Reply.fail(404, "No such like");
        if (!like.get("who").getAsString().equals(store.who(req))) return Reply.fail(403, "This is another user's like");
        moodLikes.remove(req.varInt("mood_like_id"));
        return Reply.ok(like);
    }

    private Reply gradeMood(Req req) {
        if (store.userId(req) <= 0) return Reply.fail(401, "Please sign in");
        if (req.integer("mood_id") <= 0) return Reply.fail(400, "mood_id is required");
        return Reply.created(store.log("mood_grade", req).data());
    }

    /** The topic medals: a topic's medal is earned (progress 100) once every verse of it was read. */
    private Reply medals(Req req) {
        int user = req.varInt("user_id");
        List<JsonObject> earned = new ArrayList<>(), others = new ArrayList<>();
        JsonObject latest = null;
        long latestTime = -1;
        for (JsonObject type : Store.objects(store.seedObject("topics").get("types"))) {
            int id = type.get("mode_type_id").getAsInt(), total = moods(id).size();
            Map<Integer, Long> read = readMoods(user, id);
            int doneByOthers = 0;
            for (int other : store.users.keySet()) if (other != user && total > 0 && readMoods(other, id).size() >= total) doneByOthers++;
            JsonObject item = Store.obj("mode_type_id", id, "name", type.get("mode_type_name"), "img", type.get("img"),
                    "completed", read.size(), "total", total, "progress", total == 0 ? 0 : read.size() * 100 / total,
                    "others", doneByOthers, "user_id", user);
            (total > 0 && read.size() >= total ? earned : others).add(item);
            for (long t : read.values()) {
                if (t > latestTime) {
                    latestTime = t;
                    latest = item;
                }
            }
        }
        return Reply.ok(Store.obj("grade", earned, "others", others, "latest_medal", latest));
    }

    /** The verses of a topic a user read, each with when it was first read. */
    private Map<Integer, Long> readMoods(int user, int type) {
        Map<Integer, Long> out = new HashMap<>();
        for (Store.Event e : store.events("mood_grade", e -> e.user() == user && e.integer("mode_type_id") == type)) {
            out.putIfAbsent(e.integer("mood_id"), e.time());
        }
        return out;
    }
}
