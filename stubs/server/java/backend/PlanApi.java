// Stand-in for the app's backend, which can't be had: reading plans, their days, joins and progress.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Plans and their days come from seed/plans.json (groups of plans, each day a list of readings).
 * How many read or finished a plan, which parts a sender marked read, and when it joined are
 * counted from what the app posted.
 */
final class PlanApi {
    private final Store store;
    private final String seeded = Store.now();

    PlanApi(Store store) {
        this.store = store;
    }

    void routes(Router r) {
        r.get("/api/plan_types", this::planTypes)
                .get("/api/plan_types/golden", this::golden)
                .get("/api/plans/{plan_id}", this::days)
                .post("/api/set_plan", req -> post("plan_join", req))
                .post("/api/plan_statistics", req -> post("plan_statistics", req))
                .post("/api/plan_count", req -> post("plan_count", req))
                .post("/api/plan_status", this::partRead)
                .get("/api/homepage/plans", this::homePlans);
    }

    private List<JsonObject> groups() {
        return Store.objects(store.seed("plans"));
    }

    private JsonObject plan(int id) {
        for (JsonObject g : groups()) for (JsonObject p : Store.objects(g.get("plans"))) if (p.get("plan_id").getAsInt() == id) return withGroup(p, g);
        return null;
    }

    private static JsonObject withGroup(JsonObject p, JsonObject group) {
        p.add("classification_id", group.get("_id"));
        return p;
    }

    /** The plan as the app's PlanBean: days counted, readers and finishers counted from the posts. */
    private JsonObject bean(JsonObject p) {
        int id = p.get("plan_id").getAsInt();
        Set<String> reading = new HashSet<>(), finished = new HashSet<>();
        for (Store.Event e : store.events("plan_join", e -> e.integer("plan_id") == id)) reading.add(sender(e));
        for (Store.Event e : store.events("plan_statistics", e -> e.integer("plan_id") == id)) {
            if (e.integer("status") == 1) reading.add(sender(e));
            if (e.integer("status") == 2) finished.add(sender(e));
        }
        return Store.obj("plan_id", id, "classification_id", p.get("classification_id"), "plan_name", p.get("plan_name"),
                "imges", p.get("imges"), "small_imges", p.get("small_imges"), "describe", p.get("describe"),
                "days", p.getAsJsonArray("days").size(), "reading", reading.size(), "finish", finished.size(),
                "createdAt", seeded, "updatedAt", seeded);
    }

    private static String sender(Store.Event e) {
        return e.user() > 0 ? "u" + e.user() : "d" + e.uuid();
    }

    /** order=true: every plan in one list; otherwise the groups with their plans. */
    private Reply planTypes(Req req) {
        List<JsonObject> flat = new ArrayList<>(), grouped = new ArrayList<>();
        for (JsonObject g : groups()) {
            List<JsonObject> plans = new ArrayList<>();
            for (JsonObject p : Store.objects(g.get("plans"))) plans.add(bean(withGroup(p, g)));
            flat.addAll(plans);
            grouped.add(Store.obj("_id", g.get("_id"), "title", g.get("title"), "plans", plans));
        }
        return Reply.ok(req.flag("order") ? flat : grouped);
    }

    private Reply homePlans(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : groups()) {
            for (JsonObject p : Store.objects(g.get("plans"))) if (p.has("home") && p.get("home").getAsBoolean()) out.add(bean(withGroup(p, g)));
        }
        return Reply.ok(out);
    }

    /** The plan's key verse (first = book, second = chapter, third = verse). */
    private Reply golden(Req req) {
        JsonObject p = plan(req.integer("plan_type_id"));
        if (p == null) return Reply.fail(404, "No such plan");
        JsonObject g = p.getAsJsonObject("golden");
        g.addProperty("_id", p.get("plan_id").getAsInt());
        g.add("plan_type_id", p.get("plan_id"));
        g.addProperty("language_type", "en");
        g.addProperty("createdAt", seeded);
        g.addProperty("updatedAt", seeded);
        return Reply.ok(List.of(g));
    }

    /** GET /api/plans/{id}/: a page of the plan's days with each part's read status for the sender. */
    private Reply days(Req req) {
        JsonObject p = plan(req.varInt("plan_id"));
        if (p == null) return Reply.fail(404, "No such plan");
        int id = p.get("plan_id").getAsInt();
        String who = store.who(req);
        Set<Integer> read = new HashSet<>();
        for (Store.Event e : store.events("plan_status", e -> sender(e).equals(who) && e.integer("status") == 1)) read.add(e.integer("plan_list_id"));
        List<Store.Event> joins = store.events("plan_join", e -> sender(e).equals(who) && e.integer("plan_id") == id);
        List<JsonObject> days = new ArrayList<>();
        List<JsonObject> dayList = Store.objects(p.get("days"));
        for (int d = 0; d < dayList.size(); d++) {
            List<JsonObject> parts = new ArrayList<>();
            for (JsonObject part : Store.objects(dayList.get(d).get("readings"))) {
                int partId = id * 1000 + (d + 1) * 10 + parts.size() + 1;
                String name = part.get("chapter_name").getAsString() + " " + part.get("space").getAsInt() + ":" + part.get("from").getAsInt()
                        + "-" + part.get("to").getAsInt();
                parts.add(Store.obj("_id", partId, "classification_id", p.get("classification_id"), "plan_type_id", id, "plan_id", id,
                        "name", name, "chapter_name", part.get("chapter_name"), "chapter_id", part.get("chapter_id").getAsString(),
                        "space", part.get("space").getAsString(), "from", part.get("from").getAsString(), "to", part.get("to").getAsString(),
                        "day", d + 1, "status", read.contains(partId) ? 1 : 0, "language_type", "en", "createdAt", seeded, "updatedAt", seeded));
            }
            String date = joins.isEmpty() ? "" : Store.day(joins.get(0).time()).plusDays(d).toString();
            days.add(Store.obj("date", date, "day", d + 1, "planId", id, "planImage", p.get("imges"), "planName", p.get("plan_name"),
                    "totalDays", dayList.size(), "list", parts));
        }
        return Reply.ok(Store.page(days, req)).with("plan_details", bean(p));
    }

    private Reply post(String kind, Req req) {
        if (plan(req.integer("plan_id")) == null) return Reply.fail(404, "No such plan");
        return Reply.created(store.log(kind, req).data());
    }

    /** POST /api/plan_status/: a part of a day (plan_list_id) read. */
    private Reply partRead(Req req) {
        int part = req.integer("plan_list_id");
        if (plan(part / 1000) == null) return Reply.fail(404, "No such plan part");
        return Reply.created(store.log("plan_status", req).data());
    }
}
