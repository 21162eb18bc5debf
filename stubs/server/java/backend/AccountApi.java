// Stand-in for the app's backend, which can't be had: accounts, sign-in, password reset, push tokens.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * POST /api/users/ serves four flows: an email login (email, password), an email
 * register (the same plus user_name), and Google or Facebook sign-in (login_type and pid). Each
 * success answers the UserInfo in data and a new session token at the top level.
 */
final class AccountApi {
    private static final String[] USER_FIELDS = {"email", "user_name", "images", "login_type", "remark", "pid", "device_id", "firebase_token"};
    private final Store store;
    private final Map<Integer, String> codes = new HashMap<>();
    private final Set<Integer> verified = new HashSet<>();
    private final Map<String, JsonObject> pushSettings = new HashMap<>();
    private final Random random = new Random();

    AccountApi(Store store) {
        this.store = store;
        for (JsonObject a : Store.objects(store.seed("accounts"))) {
            JsonObject u = newUser(a);
            store.passwords.put(u.get("user_id").getAsInt(), a.get("password").getAsString());
        }
    }

    void routes(Router r) {
        r.post("/api/users", this::signIn)
                .put("/api/users/{user_id}", this::update)
                .post("/api/verifications", this::verify)
                .put("/api/verifications/{user_id}", this::resetPassword)
                .post("/api/push_tokens", this::savePushToken)
                .get("/api/push_tokens/{user_id}", this::pushSettings);
    }

    String codeFor(String email) {
        JsonObject u = byEmail(email);
        return u == null ? null : codes.get(u.get("user_id").getAsInt());
    }

    private Reply signIn(Req req) {
        String type = req.has("login_type") ? req.str("login_type") : "email";
        if (!type.equals("email")) return thirdParty(req, type);
        String email = req.str("email").trim().toLowerCase(Locale.ROOT), password = req.str("password");
        if (email.isEmpty() || password.isEmpty()) return Reply.fail(400, "Email and password are required");
        JsonObject user = byEmail(email);
        if (user != null) {
            int id = user.get("user_id").getAsInt();
            if (!password.equals(store.passwords.get(id))) return Reply.fail(401, "Incorrect password");
            copy(req, user, "device_id", "firebase_token");
            return Reply.ok(user).with("token", store.issueToken(id));
        }
        if (!req.has("user_name")) return Reply.fail(404, "No account uses this email. Please register first");
        user = newUser(req.params);
        user.addProperty("email", email);
        int id = user.get("user_id").getAsInt();
        store.passwords.put(id, password);
        return Reply.created(user).with("token", store.issueToken(id));
    }

    /** Google or Facebook: the account of that provider's user id (pid), made on first sign-in. */
    private Reply thirdParty(Req req, String type) {
        String pid = req.str("pid");
        if (pid.isEmpty()) return Reply.fail(400, "pid is required for " + type + " sign-in");
        for (JsonObject u : store.users.values()) {
            if (type.equals(u.get("login_type").getAsString()) && pid.equals(u.get("pid").getAsString())) {
                copy(req, u, "device_id", "firebase_token", "user_name", "images");
                return Reply.ok(u).with("token", store.issueToken(u.get("user_id").getAsInt()));
            }
        }
        JsonObject user = newUser(req.params);
        return Reply.created(user).with("token", store.issueToken(user.get("user_id").getAsInt()));
    }

    private JsonObject newUser(JsonObject from) {
        int id = store.nextId("user");
        JsonObject u = Store.obj("user_id", id, "book_id", 0, "duration", 0, "progress", 0, "rank", 0);
        for (String f : USER_FIELDS) u.addProperty(f, from.has(f) ? from.get(f).getAsString() : "");
        if (u.get("login_type").getAsString().isEmpty()) u.addProperty("login_type", "email");
        store.users.put(id, u);
        return u;
    }

    /** PUT /api/users/{id}/: a new push token or a new avatar (base64 image, or a URL). */
    private Reply update(Req req) {
        int id = req.varInt("user_id");
        JsonObject user = store.users.get(id);
        if (user == null) return Reply.fail(404, "No such user");
        Integer owner = store.tokens.get(req.token);
        if (owner == null) return Reply.fail(401, "Please sign in");
        if (owner != id) return Reply.fail(403, "This is another user's account");
        copy(req, user, "firebase_token", "user_name");
        String images = req.str("images");
        if (!images.isEmpty()) {
            if (images.startsWith("http")) {
                user.addProperty("images", images);
            } else {
                byte[] bytes;
                try {
                    bytes = Base64.getMimeDecoder().decode(images.substring(images.indexOf(',') + 1));
                } catch (IllegalArgumentException e) {
                    return Reply.fail(400, "images is not a base64 image");
                }
                String path = "/files/avatars/" + id + "-" + store.nextId("avatar") + (bytes.length > 3 && bytes[1] == 'P' ? ".png" : ".jpg");
                store.uploads.put(path, bytes);
                user.addProperty("images", store.base + path);
            }
        }
        return Reply.ok(user);
    }

    /** POST /api/verifications/: an email asks for a reset code; user_id with verification_code checks it. */
    private Reply verify(Req req) {
        if (req.has("verification_code")) {
            int id = req.integer("user_id");
            String code = codes.get(id);
            if (code == null) return Reply.fail(404, "Ask for a verification code first");
            if (!code.equals(req.str("verification_code").trim())) return Reply.fail(400, "Wrong verification code");
            verified.add(id);
            return Reply.ok(store.users.get(id));
        }
        JsonObject user = byEmail(req.str("email"));
        if (user == null) return Reply.fail(404, "No account uses this email");
        int id = user.get("user_id").getAsInt();
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(id, code);
        verified.remove(id);
        System.out.println("[stand-in server] verification code for " + user.get("email").getAsString() + ": " + code);
        return Reply.ok(Store.obj("user_id", id, "email", user.get("email")));
    }

    private Reply resetPassword(Req req) {
        int id = req.varInt("user_id");
        if (!store.users.containsKey(id)) return Reply.fail(404, "No such user");
        if (!verified.contains(id)) return Reply.fail(403, "Check the verification code first");
        if (req.str("password").isEmpty()) return Reply.fail(400, "password is required");
        store.passwords.put(id, req.str("password"));
        verified.remove(id);
        codes.remove(id);
        return Reply.ok(store.users.get(id));
    }

    /** POST /api/push_tokens/: the device's push token (and any reminder times sent with it). */
    private Reply savePushToken(Req req) {
        JsonObject settings = pushSettings.computeIfAbsent(store.who(req), k -> new JsonObject());
        for (Map.Entry<String, JsonElement> e : req.params.entrySet()) settings.add(e.getKey(), e.getValue());
        JsonObject user = store.user(req);
        if (user != null) copy(req, user, "firebase_token");
        return Reply.created(settings);
    }

    /** GET /api/push_tokens/{user_id}/: the reminder settings, the defaults under what was stored. */
    private Reply pushSettings(Req req) {
        JsonObject out = store.seedObject("settings").getAsJsonObject("push_defaults");
        JsonObject saved = pushSettings.get("u" + req.varInt("user_id"));
        if (saved != null) {
            for (String k : out.keySet().toArray(new String[0])) if (saved.has(k)) out.add(k, saved.get(k));
            if (saved.has("firebase_token")) out.add("firebase_token", saved.get("firebase_token"));
        }
        return Reply.ok(out);
    }

    private JsonObject byEmail(String email) {
        String e = email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
        if (e.isEmpty()) return null;
        for (JsonObject u : store.users.values()) if (e.equalsIgnoreCase(u.get("email").getAsString())) return u;
        return null;
    }

    private static void copy(Req req, JsonObject user, String... fields) {
        for (String f : fields) if (req.has(f)) user.addProperty(f, req.str(f));
    }
}
