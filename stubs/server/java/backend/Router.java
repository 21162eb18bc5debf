// Stand-in for the app's backend, which can't be had: maps method and path to a handler.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Routes are patterns such as "/api/users/{user_id}". Paths are compared segment by segment with
 * empty segments dropped, so "/api/checkin", "/api/checkin/" and "/api/mood_feedback//" all match
 * their route. Where several routes match, the one with the fewest variables wins.
 */
final class Router {
    interface Handler {
        Reply handle(Req req);
    }

    private record Route(String method, String[] parts, int variables, Handler handler) {
    }

    private final List<Route> routes = new ArrayList<>();

    Router get(String pattern, Handler h) {
        return add("GET", pattern, h);
    }

    Router post(String pattern, Handler h) {
        return add("POST", pattern, h);
    }

    Router put(String pattern, Handler h) {
        return add("PUT", pattern, h);
    }

    Router delete(String pattern, Handler h) {
        return add("DELETE", pattern, h);
    }

    private Router add(String method, String pattern, Handler h) {
        String[] parts = segments(pattern);
        int variables = (int) Arrays.stream(parts).filter(p -> p.startsWith("{")).count();
        routes.add(new Route(method, parts, variables, h));
        return this;
    }

    Reply dispatch(Req req) {
        String[] path = segments(req.path);
        Route best = null;
        boolean pathKnown = false;
        for (Route r : routes) {
            if (matches(r.parts, path)) {
                pathKnown = true;
                if (r.method.equals(req.method) && (best == null || r.variables < best.variables)) best = r;
            }
        }
        if (best == null) {
            return pathKnown ? Reply.fail(405, "Method " + req.method + " is not served on " + req.path)
                    : Reply.fail(404, "No such path: " + req.path);
        }
        for (int i = 0; i < path.length; i++) {
            String p = best.parts[i];
            if (p.startsWith("{")) req.vars.put(p.substring(1, p.length() - 1), path[i]);
        }
        return best.handler.handle(req);
    }

    private static boolean matches(String[] pattern, String[] path) {
        if (pattern.length != path.length) return false;
        for (int i = 0; i < path.length; i++) {
            if (!pattern[i].startsWith("{") && !pattern[i].equals(path[i])) return false;
        }
        return true;
    }

    private static String[] segments(String path) {
        return Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).toArray(String[]::new);
    }
}
