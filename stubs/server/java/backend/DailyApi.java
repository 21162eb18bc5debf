// Stand-in for the app's backend, which can't be had: the verse, prayer and meditation of the day,
// prayer counts, prayer backgrounds and the home page's section versions.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * seed/daily.json holds day/night pairs; the pair of a date is picked by the date (specDate, else
 * today), so each day has its own and every caller sees the same one that day.
 */
final class DailyApi {
    private final Store store;

    DailyApi(Store store) {
        this.store = store;
    }

    void routes(Router r) {
        r.get("/api/onedays", req -> Reply.ok(pair("onedays", req)))
                .get("/api/prayers", req -> Reply.ok(pair("prayers", req)))
                .get("/api/silent_prayers", req -> Reply.ok(pair("silent_prayers", req)))
                .get("/api/utils/Trinity", req -> Reply.ok(Store.obj("prayer", pair("prayers", req),
                        "silentPrayer", pair("silent_prayers", req), "oneDay", pair("onedays", req))))
                .post("/api/prayer_count", this::prayed)
                .get("/api/prayer_count/{uuid}", this::prayerCount)
                .get("/api/prayer_bg", req -> Reply.ok(store.seedObject("share").get("prayer_bg")))
                .get("/api/homepage", req -> Reply.ok(store.seedObject("settings").get("homepage_sections")));
    }

    /** Item 0 is for the day (05-18 h), item 1 for the night; prayers carry the date asked for. */
    private JsonArray pair(String kind, Req req) {
        LocalDate day = Store.date(req.str("specDate"));
        JsonArray chosen = Store.forDay(store.seedObject("daily").getAsJsonArray(kind).asList(), day).getAsJsonArray();
        for (int i = 0; i < chosen.size() && !kind.equals("onedays"); i++) {
            JsonObject o = chosen.get(i).getAsJsonObject();
            o.addProperty(kind.equals("prayers") ? "day" : "prayer_date", day.toString());
            o.addProperty("time", i == 0 ? "day" : "night");
        }
        return chosen;
    }

    private Reply prayed(Req req) {
        if (req.integer("prayer_id") <= 0) return Reply.fail(400, "prayer_id is required");
        store.log("prayer", req);
        return Reply.created(Store.obj("prayer_id", req.integer("prayer_id"), "status", req.integer("status")));
    }

    /** How often and on how many days this device prayed; count and week_count for the data centre. */
    private Reply prayerCount(Req req) {
        List<Store.Event> mine = store.mine("prayer", 0, req.var("uuid"));
        Set<LocalDate> days = new HashSet<>();
        long weekAgo = Store.startOf(LocalDate.now().minusDays(6));
        int week = 0;
        for (Store.Event e : mine) {
            days.add(Store.day(e.time()));
            if (e.time() >= weekAgo) week++;
        }
        return Reply.ok(Store.obj("total", mine.size(), "days", days.size(), "count", mine.size(), "week_count", week));
    }
}
