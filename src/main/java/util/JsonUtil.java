/*
 * Wraps one shared Gson instance. It serialises objects, parses into a Class or reflected Type
 * with any failure turned into null, and reads one key out of a JSON object. It also builds List
 * and other parameterized Types, because a plain Class cannot carry type arguments to fromJson and
 * fromJsonType. getListType and getParameterizedType are aliases.
 */
package util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson in one place. Parsing answers null, not an exception, for empty or malformed JSON.
 */
public final class JsonUtil {

    /**
     * Gson instances are thread-safe, so one static instance serves every caller.
     */
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /** type: a Class or any other Type, e.g. from listType, parameterizedType or a TypeToken. */
    public static <T> T fromJson(String json, Type type) {
        try {
            // Gson gives null for a null or empty string without throwing, so null covers both
            // absent input and a parse error.
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /** For a list type: an empty list, not null, when there is no list to read. */
    public static <T> T fromJsonType(String json, Type type) {
        T value = fromJson(json, type);
        // After a failed parse with a list type, "[]" yields an empty list; for a non-list type
        // that second parse fails too and null comes back.
        return value != null ? value : fromJson("[]", type);
    }

    /** The value under key in a JSON object: text for a plain value, JSON for an object or array. */
    public static String getJsonValue(String key, String json) {
        try {
            // A root that is not an object, such as an array, a primitive or malformed text,
            // throws here and ends as null in the catch.
            JsonElement element = JsonParser.parseString(json).getAsJsonObject().get(key);
            if (element == null || element.isJsonNull()) {
                return null;
            }
            // For {"a":5} key a gives "5"; for {"a":{"b":1}} it gives the text {"b":1}.
            return element.isJsonPrimitive() ? element.getAsString() : element.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** List&lt;element&gt; */
    public static Type listType(Type element) {
        return TypeToken.getParameterized(List.class, element).getType();
    }

    public static Type getListType(Type element) {
        return listType(element);
    }

    /** raw&lt;args...&gt;, e.g. parameterizedType(ApiResponse.class, listType(OneDay.class)) */
    public static Type parameterizedType(Type raw, Type... args) {
        return TypeToken.getParameterized(raw, args).getType();
    }

    public static Type getParameterizedType(Type raw, Type... args) {
        return parameterizedType(raw, args);
    }
}
