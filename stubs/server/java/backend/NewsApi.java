// Stand-in for the app's backend, which can't be had: the Discover articles, the devotion of the day,
// comments, likes, view counts, the COVID figures, the editor sign-up and the home page's devotions.
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Articles come from seed/news.json; likes, comments and views are counted from the posts. */
final class NewsApi {
    private final Store store;
    private final Set<String> likes = new HashSet<>();
    private final Map<Integer, Integer> comments = new HashMap<>();
    private final String seeded = Store.now();
    static final int PAGE_SIZE = 3;

    NewsApi(Store store) {
        this.store = store;
    }

    void routes(Router r) {
        r.get("/api/information", req -> req.has("details_id") ? detail(req) : Reply.ok(live(page(articles("articles"), req), req)))
                .get("/api/information/top", req -> Reply.ok(live(List.of(Store.forDay(articles("devotions"), LocalDate.now())), req).get(0)))
                .get("/api/information/homepage/random", this::random)
                .post("/api/information_comment", this::comment)
                .put("/api/information_comment/{news_id}", this::toggleLike)
                .post("/api/newscounts", req -> find(req.integer("news_id")) == null ? Reply.fail(404, "No such article")
                        : Reply.created(store.log("news_view", req).data()))
                .get("/api/covids", req -> Reply.ok(store.seedObject("news").get("covid")))
                .post("/api/recruit_editor", req -> req.str("email").isBlank() ? Reply.fail(400, "email is required")
                        : Reply.created(store.log("recruit_editor", req).data()))
                .get("/api/homepage/devotions", req -> Reply.ok(devotions(articles("articles"), req)))
                .get("/api/homepage/featured", req -> Reply.ok(devotions(articles("articles").stream()
                        .filter(a -> a.has("featured") && a.get("featured").getAsBoolean()).toList(), req)));
    }

    private List<JsonObject> articles(String kind) {
        return Store.objects(store.seedObject("news").get(kind));
    }

    /** The Discover list asks page by page (from 0), PAGE_SIZE articles each; without a page, all of them. */
    private static List<JsonObject> page(List<JsonObject> items, Req req) {
        if (!req.has("page")) return items;
        int from = Math.min(Math.max(0, req.integer("page")) * PAGE_SIZE, items.size());
        return items.subList(from, Math.min(from + PAGE_SIZE, items.size()));
    }

    private JsonObject find(int id) {
        for (String kind : new String[]{"articles", "devotions"}) for (JsonObject a : articles(kind)) if (a.get("_id").getAsInt() == id) return a;
        return null;
    }

    /** Adds the counted fields: like, is_like (for the sender), comment_count and show (views). */
    private List<JsonObject> live(List<JsonObject> items, Req req) {
        int user = store.userId(req);
        for (JsonObject a : items) {
            int id = a.get("_id").getAsInt();
            for (String f : new String[]{"createdAt", "updatedAt", "date_time"}) a.addProperty(f, seeded);
            a.addProperty("like", likes.stream().filter(k -> k.endsWith(":" + id)).count());
            a.addProperty("is_like", likes.contains(user + ":" + id) ? 1 : 0);
            a.addProperty("comment_count", comments.getOrDefault(id, 0));
            a.addProperty("show", store.events("news_view", e -> e.integer("news_id") == id).size());
        }
        return items;
    }

    private Reply detail(Req req) {
        JsonObject a = find(req.integer("details_id"));
        return a == null ? Reply.fail(404, "No such article") : Reply.ok(live(List.of(a), req).get(0));
    }

    private Reply random(Req req) {
        List<JsonObject> all = new ArrayList<>(articles("articles"));
        Collections.shuffle(all);
        return Reply.ok(live(all.subList(0, Math.min(3, all.size())), req));
    }

    private List<JsonObject> devotions(List<JsonObject> items, Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : live(items, req)) {
            out.add(Store.obj("_id", a.get("_id"), "title", a.get("title"), "img", a.getAsJsonArray("img").get(0), "like", a.get("like"), "show", a.get("show")));
        }
        return out;
    }

    private Reply comment(Req req) {
        int id = (int) Req.toLong(req.str("news_id"));
        if (find(id) == null) return Reply.fail(404, "No such article");
        if (req.str("comment").isBlank()) return Reply.fail(400, "comment is required");
        JsonObject user = store.user(req);
        comments.merge(id, 1, Integer::sum);
        String now = Store.now();
        return Reply.created(Store.obj("_id", store.nextId("news_comment"), "user_id", store.userId(req), "news_id", id,
                "user_name", user == null ? "" : user.get("user_name"), "images", user == null ? "" : user.get("images"),
                "comment", req.str("comment"), "createdAt", now, "updatedAt", now));
    }

    /** PUT /api/information_comment/{news_id}/: likes the article, or takes the like back. */
    private Reply toggleLike(Req req) {
        int id = (int) Req.toLong(req.var("news_id")), user = store.userId(req);
        if (find(id) == null) return Reply.fail(404, "No such article");
        if (user <= 0) return Reply.fail(401, "Please sign in");
        String key = user + ":" + id;
        if (!likes.remove(key)) likes.add(key);
        return Reply.ok(Store.obj("like", likes.stream().filter(k -> k.endsWith(":" + id)).count(), "is_like", likes.contains(key) ? 1 : 0));
    }
}
