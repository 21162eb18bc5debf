// Stand-in for the app's backend, which can't be had: one request as the handlers see it.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

/**
 * One request: method, path, the path's variables, and its parameters (the query string merged
 * with the JSON body; the body wins) and the session token header.
 */
final class Req {
    final String method;
    final String path;
    final JsonObject params;
    final String token;
    final Map<String, String> vars = new HashMap<>();

    Req(String method, String path, JsonObject params, String token) {
        this.method = method;
        this.path = path;
        this.params = params;
        this.token = token == null ? "" : token;
    }

    boolean has(String name) {
        JsonElement e = params.get(name);
        return e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().isEmpty());
    }

    JsonElement get(String name) {
        return params.get(name);
    }

    /** The parameter as text, or "" when it is absent. */
    String str(String name) {
        JsonElement e = params.get(name);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The parameter as a whole number, or 0 when it is absent or not a number. */
    long num(String name) {
        return toLong(str(name));
    }

    int integer(String name) {
        return (int) num(name);
    }

    boolean flag(String name) {
        JsonElement e = params.get(name);
        if (e == null || !e.isJsonPrimitive()) return false;
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.isBoolean() ? p.getAsBoolean() : "true".equals(p.getAsString()) || toLong(p.getAsString()) != 0;
    }

    String var(String name) {
        return vars.getOrDefault(name, "");
    }

    int varInt(String name) {
        return (int) toLong(var(name));
    }

    static long toLong(String s) {
        try {
            return s.contains(".") ? (long) Double.parseDouble(s) : Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
