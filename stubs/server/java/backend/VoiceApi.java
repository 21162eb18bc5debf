// Stand-in for the app's backend, which can't be had: the audio Bible (chapter read-aloud, albums of
// passages, playlists and plans, their tracks), today's recommendation and the play counts.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Albums (speech profiles) and their tracks (speech details) come from seed/voice.json; types are
 * 1 passages, 2 playlist, 3 book (livro), 4 plan. Every sound it hands out is a short tone that this
 * server makes itself (/files/audio/...).
 */
final class VoiceApi {
    private static final String[] SECTIONS = {"", "passages", "playlist", "livro", "plan"};
    private final Store store;
    private final Map<String, Integer> chapterAsks = new HashMap<>();

    VoiceApi(Store store) {
        this.store = store;
    }

    void routes(Router r) {
        r.get("/api/utils/voice", this::chapterAudio)
                .get("/api/speech_profiles", req -> Reply.ok(profile(Store.forDay(profiles(), LocalDate.now()))))
                .get("/api/speech_profiles/homepage", this::home)
                .get("/api/speech_profiles/{speech_type_id}", this::profilesOfType)
                .get("/api/speech_details/{id}", this::details)
                .get("/api/homepage/voices", req -> Reply.ok(profiles().stream().filter(p -> p.has("home")).map(this::profile).toList()))
                .post("/api/voice_play_count", req -> played("voice_play", req))
                .post("/api/voice_count", req -> played("voice_listen", req))
                .get("/api/voice_count/{uuid}", this::counts);
    }

    private List<JsonObject> profiles() {
        return Store.objects(store.seedObject("voice").get("profiles"));
    }

    /** An album as the app's VoiceModel; its first track's name and sound come with it. */
    private JsonObject profile(JsonObject p) {
        List<JsonObject> tracks = Store.objects(p.get("details"));
        JsonObject out = track(p, tracks.get(0));
        out.addProperty("total_count", "" + tracks.size());
        return out;
    }

    private JsonObject track(JsonObject p, JsonObject t) {
        String file = "voice-" + t.get("details_id").getAsInt() + ".wav";
        byte[] wav = StandInServer.tone(file);
        ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        int seconds = header.getInt(40) / header.getInt(28); // data size / byte rate
        JsonObject out = Store.obj("speech_profile_id", p.get("speech_profile_id"), "speech_type_id", p.get("speech_type_id"),
                "collection_name", p.get("collection_name"), "profile", p.get("profile"), "desc", p.get("desc"),
                "cover_img", p.get("cover_img"), "cover_small_img", p.get("cover_small_img"), "is_lock", p.get("is_lock"),
                "total_count", "1", "details_id", t.get("details_id"), "speech_name", t.get("speech_name"),
                "speech_url", store.base + "/files/audio/" + file, "speech_size", Math.round(wav.length / 1024.0) + " KB",
                "speech_during", String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60), "createdAt", Store.now(), "updatedAt", Store.now());
        return out;
    }

    private JsonObject findProfile(int id) {
        for (JsonObject p : profiles()) if (p.get("speech_profile_id").getAsInt() == id) return p;
        return null;
    }

    private Reply chapterAudio(Req req) {
        int book = req.integer("chapter"), chapter = req.integer("space");
        if (book <= 0 || chapter <= 0) return Reply.fail(400, "chapter and space are required");
        String key = book + "-" + chapter;
        int clicks = chapterAsks.merge(key, 1, Integer::sum);
        return Reply.ok(Store.obj("_id", book * 1000 + chapter, "language_type", "en", "chapter", book, "space", chapter,
                "url", store.base + "/files/audio/chapter-" + key + ".wav", "format", "wav", "clicks", clicks,
                "createdAt", Store.now(), "updatedAt", Store.now()));
    }

    private Reply home(Req req) {
        JsonObject out = new JsonObject();
        for (String s : SECTIONS) if (!s.isEmpty()) out.add(s, new JsonArray());
        List<JsonObject> latest = new ArrayList<>();
        for (JsonObject p : profiles()) {
            out.getAsJsonArray(SECTIONS[p.get("speech_type_id").getAsInt()]).add(profile(p));
            latest.add(0, profile(p));
        }
        out.add("update_list", Store.array(latest.subList(0, Math.min(3, latest.size()))));
        return Reply.ok(out);
    }

    /** With speech_profile_id: that album; otherwise a page of the albums of the type. */
    private Reply profilesOfType(Req req) {
        int type = req.varInt("speech_type_id");
        if (req.has("speech_profile_id")) {
            JsonObject p = findProfile(req.integer("speech_profile_id"));
            return p == null ? Reply.fail(404, "No such album") : Reply.ok(profile(p));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : profiles()) if (p.get("speech_type_id").getAsInt() == type) out.add(profile(p));
        return Reply.ok(Store.page(out, req));
    }

    /** With details_id: that track (the path names the type); otherwise a page of the album's tracks. */
    private Reply details(Req req) {
        if (req.has("details_id")) {
            for (JsonObject p : profiles()) {
                for (JsonObject t : Store.objects(p.get("details"))) if (t.get("details_id").getAsInt() == req.integer("details_id")) return Reply.ok(track(p, t));
            }
            return Reply.fail(404, "No such track");
        }
        JsonObject p = findProfile(req.varInt("id"));
        if (p == null) return Reply.fail(404, "No such album");
        List<JsonObject> tracks = new ArrayList<>();
        for (JsonObject t : Store.objects(p.get("details"))) tracks.add(track(p, t));
        return Reply.ok(Store.obj("cover_img", p.get("cover_img"), "profile", p.get("profile"), "data", Store.page(tracks, req)));
    }

    private Reply played(String kind, Req req) {
        if (req.str("speech_name").isBlank()) return Reply.fail(400, "speech_name is required");
        return Reply.created(store.log(kind, req).data());
    }

    private Reply counts(Req req) {
        List<Store.Event> mine = store.mine("voice_listen", 0, req.var("uuid"));
        long weekAgo = Store.startOf(LocalDate.now().minusDays(6));
        return Reply.ok(Store.obj("count", "" + mine.size(), "week_count", "" + mine.stream().filter(e -> e.time() >= weekAgo).count()));
    }
}
