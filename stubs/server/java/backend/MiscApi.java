// Stand-in for the app's backend, which can't be had: share images and backgrounds, edited share
// images, deep links, surveys and feedback, search words, the remove-ads subscription, Bible
// editions, and the reading and opening counts.
package backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The remove-ads subscription is never confirmed: the stand-in can't check a store purchase, so it
 * keeps what was posted and answers status 0 (not purchased).
 */
final class MiscApi {
    private static final int BIBLE_CHAPTERS = 1189;
    private final Store store;

    MiscApi(Store store) {
        this.store = store;
    }

    void routes(Router r) {
        r.get("/api/share_imgs", req -> Reply.ok(store.seedObject("share").get("share_imgs")))
                .get("/api/daily_sentence_background_imgs", req -> Reply.ok(Store.obj("list", store.seedObject("share").get("daily_backgrounds"))))
                .get("/api/share_background_imgs", req -> Reply.ok(Store.obj("list", store.seedObject("share").get("share_backgrounds"))))
                .post("/api/share_img_edits", this::shareImage)
                .post("/api/share", req -> logged("share", req))
                .post("/api/get_dynamic_links", req -> req.str("sharelink").isBlank() ? Reply.fail(400, "sharelink is required") : logged("dynamic_link", req))
                .get("/api/get_dynamic_links/{uuid}", req -> Reply.ok(store.mine("dynamic_link", 0, req.var("uuid")).stream().map(Store.Event::data).toList()))
                .post("/api/dynamic_links_open", req -> req.str("link").isBlank() ? Reply.fail(400, "link is required") : logged("dynamic_link_open", req))
                .get("/api/surveys", req -> Reply.ok(List.of(Store.obj("url", surveyUrl()))))
                .get("/api/utils/SurveyImprovements", this::surveyImprovements)
                .get("/api/utills/app-switchs/SurveyImprovements", this::surveyImprovements)
                .post("/api/feedbacks", req -> req.str("content").isBlank() ? Reply.fail(400, "content is required") : logged("feedback", req))
                .post("/api/evaluations", req -> logged("evaluation", req))
                .post("/api/searchs", req -> req.str("key_words").isBlank() ? Reply.fail(400, "key_words is required") : logged("search", req))
                .post("/api/ad_sub", req -> {
                    store.log("ad_sub", req);
                    return Reply.ok(Store.obj("status", 0));
                })
                .get("/api/ad_sub/{pay_id}", req -> Reply.ok(Store.obj("pay_id", req.var("pay_id"), "status", 0)))
                .post("/api/pay_logs", req -> logged("pay_log", req))
                .get("/api/multiplications", this::editions)
                .post("/api/mpusers", req -> req.integer("edition_id") <= 0 ? Reply.fail(400, "edition_id is required") : logged("edition_switch", req))
                .post("/api/read_count", req -> logged("verse_read", req))
                .get("/api/read_count/{uuid}", this::readCount)
                .post("/api/point_book", this::readingTime)
                .post("/api/adRecords", req -> req.integer("chapter") <= 0 || req.integer("space") <= 0
                        ? Reply.fail(400, "chapter and space are required") : logged("chapter_read", req))
                .post("/api/statistics_open", req -> logged("statistics_open", req));
    }

    private Reply logged(String kind, Req req) {
        return Reply.created(store.log(kind, req).data());
    }

    /** POST /api/share_img_edits/: the edited picture (base64) and its settings, kept and served back. */
    private Reply shareImage(Req req) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(req.str("images").substring(req.str("images").indexOf(',') + 1));
        } catch (IllegalArgumentException e) {
            return Reply.fail(400, "images is not a base64 image");
        }
        if (bytes.length == 0) return Reply.fail(400, "images is required");
        int id = store.nextId("share_image");
        String path = "/files/shares/" + id + (bytes.length > 3 && bytes[1] == 'P' ? ".png" : ".jpg");
        store.uploads.put(path, bytes);
        JsonObject out = req.params.deepCopy();
        String now = Store.now();
        out.addProperty("img_id", id);
        out.addProperty("images", store.base + path);
        out.addProperty("user_id", store.userId(req));
        out.addProperty("createdAt", now);
        out.addProperty("updatedAt", now);
        return Reply.created(out);
    }

    /** The survey page that the seed names, served under /files/pages/. */
    private String surveyUrl() {
        return store.base + "/files/pages/" + store.seedObject("settings").get("survey_page").getAsString();
    }

    private Reply surveyImprovements(Req req) {
        return Reply.ok(Store.obj("which_ad", req.str("which_ad"), "url", surveyUrl(),
                "answered", !store.mine("feedback", store.userId(req), req.str("uuid")).isEmpty()));
    }

    /** The editions; each downloads as a database with the app's own schema, its size from the file. */
    private Reply editions(Req req) {
        List<JsonObject> out = Store.objects(store.seed("editions"));
        long size = 0;
        try {
            size = Files.size(StandInServer.editionDb());
        } catch (IOException ignored) {
            // no database beside the server: the size stays 0 and the download answers 404
        }
        for (JsonObject e : out) {
            e.addProperty("edition_url", store.base + "/files/editions/" + e.get("edition_id").getAsInt());
            e.addProperty("size", String.format(Locale.ROOT, "%.1f MB", size / 1048576.0));
        }
        return Reply.ok(out);
    }

    /** Chapters read (once each) by a device or user: chapters marked read and verses read. */
    private Set<String> chaptersRead(int user, String uuid) {
        Set<String> out = new HashSet<>();
        for (String kind : new String[]{"chapter_read", "verse_read"}) {
            for (Store.Event e : store.mine(kind, user, uuid)) out.add(e.integer("chapter") + ":" + e.integer("space"));
        }
        return out;
    }

    /** GET /api/read_count/{uuid}/: minutes read in all and this week, chapters read and their share of the Bible. */
    private Reply readCount(Req req) {
        String uuid = req.var("uuid");
        long weekAgo = Store.startOf(LocalDate.now().minusDays(6)), all = 0, week = 0;
        for (Store.Event e : store.mine("reading_time", 0, uuid)) {
            long ms = Req.toLong(e.data().get("duration").getAsString());
            all += ms;
            if (e.time() >= weekAgo) week += ms;
        }
        int chapters = chaptersRead(0, uuid).size();
        return Reply.ok(Store.obj("times", "" + all / 60000, "times_week", "" + week / 60000,
                "readed", "" + chapters * 100 / BIBLE_CHAPTERS, "read_count", "" + chapters));
    }

    /** POST /api/point_book/: a reading session's length; answers the user's rank by total reading time. */
    private Reply readingTime(Req req) {
        if (req.num("duration") <= 0) return Reply.fail(400, "duration is required");
        store.log("reading_time", req);
        Map<Integer, Long> totals = new HashMap<>();
        for (Store.Event e : store.events("reading_time", e -> e.user() > 0)) totals.merge(e.user(), Req.toLong(e.data().get("duration").getAsString()), Long::sum);
        int user = store.userId(req);
        List<Integer> order = new ArrayList<>(totals.keySet());
        order.sort((a, b) -> Long.compare(totals.get(b), totals.get(a)));
        int rank = order.indexOf(user) + 1, progress = chaptersRead(user, "").size() * 100 / BIBLE_CHAPTERS;
        long duration = totals.getOrDefault(user, 0L);
        JsonObject u = store.users.get(user);
        if (u != null) {
            u.addProperty("rank", rank);
            u.addProperty("duration", duration);
            u.addProperty("progress", progress);
        }
        return Reply.created(Store.obj("rank", rank, "duration", duration, "progress", progress, "user_id", user));
    }
}
