// Stand-in for the app's backend, which can't be had: community stories, prayers for them, replies,
// the story messages to their authors, reports and blocked authors.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every story is one the app posted. Lists leave out the authors the sender blocked and the
 * stories it reported. Type 1 lists the most prayed-for first, the other types the newest first.
 */
final class CommunityApi {
    static final int MESSAGE_REPLY = 1, MESSAGE_PRAYED = 2;
    private final Store store;
    private final Map<Integer, JsonObject> stories = new LinkedHashMap<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final Set<String> prayed = new HashSet<>(), blocked = new HashSet<>(), reported = new HashSet<>();

    CommunityApi(Store store) {
        this.store = store;
    }

    void routes(Router r) {
        r.get("/api/community_storys", this::list)
                .get("/api/community_storys/{story_id}", this::detail)
                .post("/api/community_storys", this::add)
                .post("/api/community_storys/pray", this::pray)
                .post("/api/community_comments", this::reply)
                .get("/api/community_comments", this::comments)
                .get("/api/community_messages/{user_id}", this::messages)
                .post("/api/stranger_community_storys/shield", this::block)
                .post("/api/utils/complaint", this::report);
    }

    private JsonObject info(JsonObject s, String who) {
        JsonObject out = s.deepCopy();
        out.addProperty("is_prayed", prayed.contains(who + ":" + s.get("_id").getAsInt()));
        return out;
    }

    private boolean hidden(JsonObject s, String who) {
        return blocked.contains(who + ":" + s.get("user_id").getAsInt()) || reported.contains(who + ":" + s.get("_id").getAsInt());
    }

    private Reply list(Req req) {
        String who = store.who(req);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : stories.values()) if (!hidden(s, who)) out.add(0, info(s, who));
        if (req.integer("type") == 1) out.sort(Comparator.comparingInt((JsonObject s) -> -s.get("pray_count").getAsInt()));
        return Reply.ok(Store.obj("infos", Store.page(out, req)));
    }

    private Reply detail(Req req) {
        JsonObject s = stories.get(req.varInt("story_id"));
        if (s == null) return Reply.fail(404, "No such story");
        JsonObject info = info(s, store.who(req));
        return Reply.ok(Store.obj("story", info, "is_prayed", info.get("is_prayed")));
    }

    private Reply add(Req req) {
        int user = store.userId(req);
        if (user <= 0 || !store.users.containsKey(user)) return Reply.fail(401, "Please sign in");
        if (req.str("content").isBlank()) return Reply.fail(400, "content is required");
        int id = store.nextId("story");
        String now = Store.now();
        JsonObject s = Store.obj("_id", id, "user_id", user, "title", req.str("title"), "content", req.str("content"),
                "share_name", req.str("share_name"), "tags", req.has("tags") ? req.get("tags") : new JsonArray(),
                "age", req.integer("age"), "pray_count", 0, "comment_count", 0, "reply_count", 0, "createdAt", now, "updatedAt", now);
        stories.put(id, s);
        return Reply.created(s);
    }

    private Reply pray(Req req) {
        JsonObject s = stories.get(req.integer("story_id"));
        if (s == null) return Reply.fail(404, "No such story");
        if (prayed.add(store.who(req) + ":" + s.get("_id").getAsInt())) {
            s.addProperty("pray_count", s.get("pray_count").getAsInt() + 1);
            JsonObject user = store.user(req);
            message(s, MESSAGE_PRAYED, user == null ? "" : user.get("user_name").getAsString(), "");
        }
        return Reply.ok(info(s, store.who(req)));
    }

    private Reply reply(Req req) {
        JsonObject s = stories.get(req.integer("story_id"));
        String content = req.str("content").trim();
        if (s == null) return Reply.fail(404, "No such story");
        if (content.length() < 5) return Reply.fail(400, "A reply needs at least 5 characters");
        int user = store.userId(req);
        JsonObject c = Store.obj("_id", store.nextId("comment"), "story_id", s.get("_id"), "user_id", user, "user_name", req.str("user_name"),
                "content", content, "like_count", 0, "is_liked", false, "createdAt", Store.now());
        comments.add(c);
        s.addProperty("comment_count", s.get("comment_count").getAsInt() + 1);
        s.addProperty("reply_count", s.get("comment_count").getAsInt());
        message(s, MESSAGE_REPLY, req.str("user_name"), content);
        return Reply.created(c);
    }

    /** Tells a story's author that someone prayed for it or replied to it. */
    private void message(JsonObject story, int type, String fromName, String content) {
        messages.add(Store.obj("_id", store.nextId("story_message"), "story_id", story.get("_id"), "type", type,
                "to_user_id", story.get("user_id"), "user_name", story.get("share_name"), "comment_user_name", fromName,
                "comment_content", content, "content", story.get("content"), "createdAt", Store.now(), "unread", true));
    }

    private Reply comments(Req req) {
        int storyId = req.integer("story_id"), user = store.userId(req);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : comments) {
            if (c.get("story_id").getAsInt() != storyId) continue;
            JsonObject copy = c.deepCopy();
            copy.addProperty("is_mine", user > 0 && c.get("user_id").getAsInt() == user);
            out.add(0, copy);
        }
        return Reply.ok(Store.obj("comments", Store.page(out, req)));
    }

    /** The author's story messages, newest first; each is unread the first time it is fetched. */
    private Reply messages(Req req) {
        int user = req.varInt("user_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : messages) {
            if (m.get("to_user_id").getAsInt() != user) continue;
            out.add(0, m.deepCopy());
            m.addProperty("unread", false);
        }
        return Reply.ok(Store.obj("messages", out));
    }

    private Reply block(Req req) {
        if (req.integer("exclude_user_id") <= 0) return Reply.fail(400, "exclude_user_id is required");
        String key = store.who(req) + ":" + req.integer("exclude_user_id");
        if (req.has("exclude") && !req.flag("exclude")) blocked.remove(key);
        else blocked.add(key);
        return Reply.ok(Store.obj("exclude_user_id", req.integer("exclude_user_id"), "exclude", blocked.contains(key)));
    }

    private Reply report(Req req) {
        if (req.integer("target_data_id") <= 0) return Reply.fail(400, "target_data_id is required");
        reported.add(store.who(req) + ":" + req.integer("target_data_id"));
        return Reply.created(store.log("complaint", req).data());
    }
}
