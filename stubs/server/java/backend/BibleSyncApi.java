// Stand-in for the app's backend, which can't be had: bookmarks, notes and highlights per user and
// edition, other people's public notes on a verse, note likes and the inbox messages they make.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Records echo what was posted under the names the app's list bean reads (note_book_id | mark_id |
 * highlight_id, user_id, edition_id, chapter_id = book, space = chapter, sentence = verse, content,
 * color, is_private, notebook[], addtime); a positive id tells the app the row is synced.
 */
final class BibleSyncApi {
    /** One kind of record: its path, its id field and the fields that make a record the same one. */
    private record Kind(String path, String idField, String... sameWhen) {
    }

    private static final Kind MARKS = new Kind("bookmarks", "mark_id", "edition_id", "chapter_id", "space");
    private static final Kind NOTES = new Kind("notebooks", "note_book_id");
    private static final Kind HIGHLIGHTS = new Kind("highlights", "highlight_id", "edition_id", "chapter_id", "space", "sentence");

    private final Store store;
    private final Map<Kind, Map<Integer, JsonObject>> records = new LinkedHashMap<>();
    private final Set<String> likes = new HashSet<>();
    private final Map<Integer, JsonObject> messages = new LinkedHashMap<>();

    BibleSyncApi(Store store) {
        this.store = store;
    }

    void routes(Router r) {
        for (Kind k : List.of(MARKS, NOTES, HIGHLIGHTS)) {
            records.put(k, new LinkedHashMap<>());
            r.post("/api/" + k.path, req -> save(k, req))
                    .put("/api/" + k.path + "/{id}", req -> edit(k, req))
                    .delete("/api/" + k.path + "/{id}", req -> remove(k, req))
                    .get("/api/" + k.path, req -> list(k, req));
        }
        r.get("/api/notes/has", this::versesWithNotes)
                .get("/api/notes", this::notesOnVerse)
                .post("/api/note_likes", this::like)
                .delete("/api/note_likes/{note_book_id}", this::unlike)
                .get("/api/messages/{user_id}", this::messages)
                .put("/api/messages/{user_id}", this::markRead)
                .delete("/api/messages/{message_id}", this::deleteMessage);
    }

    private Reply save(Kind k, Req req) {
        int user = store.userId(req);
        if (user <= 0 || !store.users.containsKey(user)) return Reply.fail(401, "Please sign in");
        if (req.integer("chapter") <= 0 || req.integer("space") <= 0) return Reply.fail(400, "chapter and space are required");
        if (k == NOTES && req.str("content").isBlank()) return Reply.fail(400, "content is required");
        if (k == HIGHLIGHTS && req.str("color").isEmpty()) return Reply.fail(400, "color is required");
        long now = System.currentTimeMillis();
        JsonObject rec = Store.obj("user_id", user, "edition_id", req.integer("edition_id"), "chapter_id", req.integer("chapter"),
                "chapter", req.integer("chapter"), "space", req.integer("space"), "sentence", req.integer("sentence"),
                "content", req.str("content"), "color", req.str("color"), "is_private", req.integer("is_private"),
                "notebook", notebook(req), "like_count", 0, "is_liked", 0, "addtime", now, "create_time", now, "update_time", now);
        Map<Integer, JsonObject> all = records.get(k);
        for (JsonObject old : all.values()) {
            if (k.sameWhen.length > 0 && same(old, rec, k.sameWhen) && old.get("user_id").getAsInt() == user) {
                old.add("content", rec.get("content"));
                old.add("color", rec.get("color"));
                old.addProperty("update_time", now);
                return Reply.ok(old);
            }
        }
        int id = store.nextId(k.path);
        rec.addProperty(k.idField, id);
        all.put(id, rec);
        return Reply.created(rec);
    }

    /** The verses a note is on, posted as a JSON array (or as its text). */
    private static JsonArray notebook(Req req) {
        JsonElement e = req.get("notebook");
        if (e != null && e.isJsonPrimitive()) {
            try {
                e = JsonParser.parseString(e.getAsString());
            } catch (RuntimeException ignored) {
                e = null;
            }
        }
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private Reply edit(Kind k, Req req) {
        JsonObject rec = records.get(k).get(req.varInt("id"));
        Reply denied = check(rec, req);
        if (denied != null) return denied;
        for (String f : new String[]{"content", "color", "is_private"}) if (req.has(f)) rec.add(f, req.get(f));
        rec.addProperty("update_time", System.currentTimeMillis());
        return Reply.ok(rec);
    }

    private Reply remove(Kind k, Req req) {
        JsonObject rec = records.get(k).get(req.varInt("id"));
        Reply denied = check(rec, req);
        if (denied != null) return denied;
        records.get(k).remove(req.varInt("id"));
        return Reply.ok(rec);
    }

    private Reply check(JsonObject rec, Req req) {
        if (rec == null) return Reply.fail(404, "No such record");
        if (rec.get("user_id").getAsInt() != store.userId(req)) return Reply.fail(403, "This record belongs to another user");
        return null;
    }

    private Reply list(Kind k, Req req) {
        int user = store.userId(req), edition = req.integer("edition_id");
        if (user <= 0) return Reply.fail(401, "Please sign in");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject rec : records.get(k).values()) {
            if (rec.get("user_id").getAsInt() == user && (edition <= 0 || rec.get("edition_id").getAsInt() == edition)) mine.add(rec);
        }
        return Reply.ok(Store.page(mine, req));
    }

    // ---- other people's notes

    /** Public notes in one chapter (edition_id, chapter = book, space = chapter), and the caller's own. */
    private List<JsonObject> visibleNotes(Req req) {
        int user = store.userId(req), edition = req.integer("edition_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : records.get(NOTES).values()) {
            boolean mine = n.get("user_id").getAsInt() == user && user > 0;
            if ((n.get("is_private").getAsInt() == 0 || mine) && (edition <= 0 || n.get("edition_id").getAsInt() == edition)) out.add(n);
        }
        return out;
    }

    /** The verses of CHAPTER/SPACE a note is on: its notebook entries, else its own verse. */
    private static Set<Integer> verses(JsonObject note, int chapter, int space) {
        Set<Integer> out = new TreeSet<>();
        for (JsonObject v : Store.objects(note.get("notebook"))) {
            int c = v.has("chapter_id") ? v.get("chapter_id").getAsInt() : 0;
            if (c == chapter && v.has("space") && v.get("space").getAsInt() == space && v.has("sentence")) out.add(v.get("sentence").getAsInt());
        }
        if (out.isEmpty() && note.get("chapter").getAsInt() == chapter && note.get("space").getAsInt() == space) {
            out.add(note.get("sentence").getAsInt());
        }
        return out;
    }

    private Reply versesWithNotes(Req req) {
        int chapter = req.integer("chapter"), space = req.integer("space"), user = store.userId(req);
        Set<Integer> ids = new TreeSet<>();
        for (JsonObject n : visibleNotes(req)) if (n.get("user_id").getAsInt() != user) ids.addAll(verses(n, chapter, space));
        return Reply.ok(Store.obj("conditions", Store.obj("chapter", chapter, "space", space), "sentence_ids", ids));
    }

    private Reply notesOnVerse(Req req) {
        int chapter = req.integer("chapter"), space = req.integer("space"), sentence = req.integer("sentence"), user = store.userId(req);
        List<JsonObject> notes = new ArrayList<>();
        for (JsonObject n : visibleNotes(req)) {
            if (!verses(n, chapter, space).contains(sentence)) continue;
            int author = n.get("user_id").getAsInt();
            JsonObject who = store.users.getOrDefault(author, new JsonObject());
            int id = n.get("note_book_id").getAsInt();
            notes.add(Store.obj("note_book_id", id, "user_id", author, "edition_id", n.get("edition_id"),
                    "user_name", who.has("user_name") ? who.get("user_name") : "", "images", who.has("images") ? who.get("images") : "",
                    "firebase_token", who.has("firebase_token") ? who.get("firebase_token") : "", "content", n.get("content"),
                    "like_count", n.get("like_count"), "is_liked", likes.contains(user + ":" + id) ? 1 : 0,
                    "is_private", n.get("is_private"), "is_mine", author == user ? 1 : 0, "createdAt", Store.iso(n.get("addtime").getAsLong())));
        }
        return Reply.ok(Store.obj("notes", notes));
    }

    private Reply like(Req req) {
        int user = store.userId(req), id = req.integer("note_book_id");
        JsonObject note = records.get(NOTES).get(id);
        if (user <= 0 || !store.users.containsKey(user)) return Reply.fail(401, "Please sign in");
        if (note == null) return Reply.fail(404, "No such note");
        if (likes.add(user + ":" + id)) {
            note.addProperty("like_count", note.get("like_count").getAsInt() + 1);
            int owner = note.get("user_id").getAsInt();
            if (owner != user) {
                JsonObject liker = store.users.get(user);
                int mid = store.nextId("message");
                String now = Store.now();
                messages.put(mid, Store.obj("message_id", mid, "title", liker.get("user_name"), "user_id", owner, "from_user_id", user,
                        "note_book_id", id, "chapter", note.get("chapter"), "chapter_name", req.str("chapter_name"),
                        "edition_id", note.get("edition_id"), "sentence", req.has("sentence") ? req.integer("sentence") : note.get("sentence").getAsInt(),
                        "space", note.get("space"), "is_read", 0, "note_user_images", liker.get("images"), "createdAt", now, "updatedAt", now));
            }
        }
        return Reply.created(Store.obj("note_book_id", id, "like_count", note.get("like_count"), "is_liked", 1));
    }

    private Reply unlike(Req req) {
        int user = store.userId(req), id = req.varInt("note_book_id");
        JsonObject note = records.get(NOTES).get(id);
        if (note == null) return Reply.fail(404, "No such note");
        if (likes.remove(user + ":" + id)) note.addProperty("like_count", Math.max(0, note.get("like_count").getAsInt() - 1));
        return Reply.ok(Store.obj("note_book_id", id, "like_count", note.get("like_count"), "is_liked", 0));
    }

    // ---- inbox

    private List<JsonObject> inbox(int user, int edition) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : messages.values()) {
            if (m.get("user_id").getAsInt() == user && (edition <= 0 || m.get("edition_id").getAsInt() == edition)) out.add(0, m);
        }
        return out;
    }

    /** With page: the inbox, newest first. Without: the unread messages. Both tell unread_num. */
    private Reply messages(Req req) {
        int user = req.varInt("user_id");
        if (store.userId(req) != user) return Reply.fail(403, "These are another user's messages");
        List<JsonObject> all = inbox(user, req.integer("edition_id")), unread = new ArrayList<>();
        for (JsonObject m : all) if (m.get("is_read").getAsInt() == 0) unread.add(m);
        return Reply.ok(req.has("page") ? Store.page(all, req) : Store.array(unread)).with("unread_num", unread.size());
    }

    private Reply markRead(Req req) {
        int user = req.varInt("user_id");
        if (store.userId(req) != user) return Reply.fail(403, "These are another user's messages");
        List<JsonObject> all = inbox(user, req.integer("edition_id"));
        all.forEach(m -> m.addProperty("is_read", 1));
        return Reply.ok(Store.obj("updated", all.size())).with("unread_num", 0);
    }

    private Reply deleteMessage(Req req) {
        JsonObject m = messages.get(req.varInt("message_id"));
        if (m == null) return Reply.fail(404, "No such message");
        if (m.get("user_id").getAsInt() != store.userId(req)) return Reply.fail(403, "This is another user's message");
        messages.remove(req.varInt("message_id"));
        return Reply.ok(m);
    }

    private static boolean same(JsonObject a, JsonObject b, String... fields) {
        for (String f : fields) if (!a.get(f).equals(b.get(f))) return false;
        return true;
    }
}
