// Stand-in for the app's backend, which can't be had: reading teams of three, their tasks, points
// and rewards, and the invitation posts.
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A member's tasks are what the app posted since the member joined: chapters marked read, daily
 * check-ins and prayers, seven of each at most. Each one done is worth 10 team points; the team's
 * rewards unlock at 50, 150, 300 and 600 points and each member claims them once.
 */
final class TeamApi {
    private static final int TEAM_SIZE = 3, TASK_TOTAL = 7, POINTS_PER_TASK = 10;
    private static final String[][] TASKS = {{"chapter_read", "Read a chapter"}, {"checkin", "Check in"}, {"prayer", "Pray"}};
    private static final int[] MILESTONES = {50, 150, 300, 600};
    private static final String[] REWARD_DAYS = {"7", "14", "21", "999"};
    private final Store store;
    private final Map<Integer, JsonObject> teams = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> members = new LinkedHashMap<>();
    private final Set<String> claims = new HashSet<>();

    TeamApi(Store store) {
        this.store = store;
    }

    void routes(Router r) {
        r.post("/api/study_group", this::create)
                .get("/api/study_group/{user_id}", req -> Reply.ok(membership(req.varInt("user_id"))))
                .post("/api/invite_team", this::join)
                .get("/api/invite_team", this::team)
                .get("/api/invite_team/{user_id}", req -> Reply.ok(membership(req.varInt("user_id"))))
                .get("/api/group_point/{group_id}", this::points)
                .post("/api/group_point", this::claim)
                .get("/api/group_task/{group_id}", this::tasks)
                .get("/api/max_reward/{user_id}", this::maxReward)
                .post("/api/invitation_accept", req -> Reply.created(store.log("invitation_accept", req).data()))
                .post("/api/register_deeplink", req -> Reply.created(store.log("register_deeplink", req).data()));
    }

    /** The user's team membership (GroupIdBean); group_id 0 when the user is in no team. */
    private JsonObject membership(int user) {
        JsonObject m = members.get(user);
        if (m != null) return member(m);
        return Store.obj("group_id", 0, "user_id", user, "is_leader", 0, "status", 0);
    }

    private JsonObject member(JsonObject m) {
        JsonObject u = store.users.getOrDefault(m.get("user_id").getAsInt(), new JsonObject());
        String at = Store.iso(m.get("joined").getAsLong());
        return Store.obj("group_id", m.get("group_id"), "user_id", m.get("user_id"), "user_name", u.has("user_name") ? u.get("user_name") : "",
                "images", u.has("images") ? u.get("images") : "", "is_leader", m.get("is_leader"), "status", 1, "createdAt", at, "updatedAt", at);
    }

    private List<JsonObject> teamMembers(int group) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : members.values()) if (m.get("group_id").getAsInt() == group) out.add(m);
        return out;
    }

    private void add(int user, int group, boolean leader) {
        members.put(user, Store.obj("user_id", user, "group_id", group, "is_leader", leader ? 1 : 0, "joined", System.currentTimeMillis()));
    }

    private Reply create(Req req) {
        int user = store.userId(req);
        if (user <= 0 || !store.users.containsKey(user)) return Reply.fail(401, "Please sign in");
        if (members.containsKey(user)) return Reply.ok(Store.obj("_id", members.get(user).get("group_id")));
        int id = store.nextId("team");
        teams.put(id, Store.obj("_id", id, "leader", user, "createdAt", Store.now()));
        add(user, id, true);
        return Reply.created(Store.obj("_id", id));
    }

    private Reply join(Req req) {
        int user = store.userId(req), group = req.integer("group_id");
        if (user <= 0 || !store.users.containsKey(user)) return Reply.fail(401, "Please sign in");
        if (!teams.containsKey(group)) return Reply.fail(404, "No such team");
        JsonObject current = members.get(user);
        if (current != null && current.get("group_id").getAsInt() == group) return Reply.ok(member(current));
        if (current != null) return Reply.fail(409, "You are already in another team");
        if (teamMembers(group).size() >= TEAM_SIZE) return Reply.fail(409, "This team is full");
        add(user, group, false);
        return Reply.created(member(members.get(user)));
    }

    /** A member's tasks: what the member posted from joining until UNTIL (chapters once each, the rest once a day). */
    private List<JsonObject> progress(JsonObject m, long until) {
        int user = m.get("user_id").getAsInt();
        long joined = m.get("joined").getAsLong();
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < TASKS.length; i++) {
            String kind = TASKS[i][0];
            long count = store.events(kind, e -> e.user() == user && e.time() >= joined && e.time() < until).stream()
                    .map(e -> kind.equals("chapter_read") ? e.integer("chapter") + ":" + e.integer("space") : Store.day(e.time()).toString())
                    .distinct().count();
            int done = (int) Math.min(TASK_TOTAL, count);
            out.add(Store.obj("_id", i + 1, "task_name", TASKS[i][1], "task_total_count", TASK_TOTAL, "completed", done,
                    "status", done >= TASK_TOTAL ? 1 : 0));
        }
        return out;
    }

    private int score(int group, long until) {
        int total = 0;
        for (JsonObject m : teamMembers(group)) for (JsonObject t : progress(m, until)) total += t.get("completed").getAsInt() * POINTS_PER_TASK;
        return total;
    }

    private Reply team(Req req) {
        int group = req.integer("group_id");
        if (!teams.containsKey(group)) return Reply.fail(404, "No such team");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : teamMembers(group)) list.add(member(m));
        return Reply.ok(list).with("group_success", list.size() >= TEAM_SIZE ? 1 : 0).with("total_people", list.size())
                .with("total_score", score(group, Long.MAX_VALUE));
    }

    private Reply tasks(Req req) {
        int group = req.varInt("group_id");
        if (!teams.containsKey(group)) return Reply.fail(404, "No such team");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : teamMembers(group)) {
            JsonObject bean = member(m);
            bean.addProperty("_id", m.get("user_id").getAsInt());
            bean.add("progress", Store.array(progress(m, Long.MAX_VALUE)));
            out.add(bean);
        }
        return Reply.ok(out);
    }

    /** The reward steps: status 1 once the team's score reaches it, is_receive 1 once this user claimed it. */
    private Reply points(Req req) {
        int group = req.varInt("group_id"), user = store.userId(req);
        if (!teams.containsKey(group)) return Reply.fail(404, "No such team");
        int score = score(group, Long.MAX_VALUE);
        List<JsonObject> steps = new ArrayList<>();
        for (int i = 0; i < MILESTONES.length; i++) {
            steps.add(Store.obj("point", MILESTONES[i], "reward_type", i + 1, "status", score >= MILESTONES[i] ? 1 : 0,
                    "is_receive", claims.contains(user + ":" + group + ":" + (i + 1)) ? 1 : 0));
        }
        // end_time: the screen shows it as the points the team earned today.
        int today = score - score(group, Store.startOf(LocalDate.now()));
        return Reply.ok(steps).with("total_score", score).with("end_time", today);
    }

    private Reply claim(Req req) {
        int user = store.userId(req), group = req.integer("group_id"), type = req.integer("reward_type");
        JsonObject m = members.get(user);
        if (m == null || m.get("group_id").getAsInt() != group) return Reply.fail(403, "You are not in this team");
        if (type < 1 || type > MILESTONES.length) return Reply.fail(400, "No such reward");
        if (score(group, Long.MAX_VALUE) < MILESTONES[type - 1]) return Reply.fail(400, "The team has not reached " + MILESTONES[type - 1] + " points yet");
        if (!claims.add(user + ":" + group + ":" + type)) return Reply.fail(409, "This reward was already claimed");
        return Reply.created(Store.obj("days", REWARD_DAYS[type - 1], "status", 1));
    }

    /** The biggest reward the user claimed (status 1), or none (status 0). */
    private Reply maxReward(Req req) {
        int user = req.varInt("user_id");
        for (int type = MILESTONES.length; type >= 1; type--) {
            for (String c : claims) if (c.startsWith(user + ":") && c.endsWith(":" + type)) return Reply.ok(Store.obj("days", REWARD_DAYS[type - 1], "status", 1));
        }
        return Reply.ok(Store.obj("days", "0", "status", 0));
    }
}
