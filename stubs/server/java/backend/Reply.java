// Stand-in for the app's backend, which can't be had: the app's response envelope.
package backend;

import com.google.gson.JsonObject;

/**
 * The envelope the app parses: {status, data, error:{msg}} plus extra top-level fields. The HTTP
 * status is the body's status (200/201 on success, 4xx on failure).
 */
final class Reply {
    final int http;
    final JsonObject body = new JsonObject();

    private Reply(int status) {
        http = status;
        body.addProperty("status", status);
    }

    static Reply ok(Object data) {
        return new Reply(200).with("data", data);
    }

    static Reply created(Object data) {
        return new Reply(201).with("data", data);
    }

    static Reply fail(int status, String msg) {
        Reply r = new Reply(status);
        r.body.add("error", Store.obj("msg", msg));
        return r;
    }

    /** Adds a top-level field beside data (token, checkin_count, total_score, ...). */
    Reply with(String key, Object value) {
        body.add(key, Store.tree(value));
        return this;
    }
}
