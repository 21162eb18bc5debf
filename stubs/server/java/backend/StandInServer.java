// Stand-in for the app's backend, which can't be had: a small HTTP server on loopback that answers
// every path the app's client (app/net) calls, in the app's envelope, from what the app posted and
// from the seed files beside it.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

/**
 * Start with {@link #start(int)} (0 = any free port); the app's host setting is then pointed at
 * {@link #baseUrl()}. Paths under /api/ go to the feature areas; /files/ serves the images and
 * sounds it hands out (made on the fly), uploads, and the edition database.
 */
public final class StandInServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Router router = new Router();
    private final AccountApi accounts;
    private final Map<String, byte[]> madeFiles = new ConcurrentHashMap<>();

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort());
        accounts = new AccountApi(store);
        accounts.routes(router);
        new BibleSyncApi(store).routes(router);
        new DailyApi(store).routes(router);
        new CheckinApi(store).routes(router);
        new PlanApi(store).routes(router);
        new GameApi(store).routes(router);
        new CommunityApi(store).routes(router);
        new NewsApi(store).routes(router);
        new VoiceApi(store).routes(router);
        new TeamApi(store).routes(router);
        new MiscApi(store).routes(router);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start on port " + port, e);
        }
    }

    public String baseUrl() {
        return store.base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The reset code last sent to an email (the stand-in sends no mail), or null. */
    public String verificationCode(String email) {
        synchronized (store) {
            return accounts.codeFor(email);
        }
    }

    /** What the app posted of one kind of the log ("mood_feedback", "checkin_feedback", ...), oldest first. */
    public java.util.List<JsonObject> posted(String kind) {
        synchronized (store) {
            return store.events(kind, e -> true).stream().map(Store.Event::data).toList();
        }
    }

    public static void main(String[] args) {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8808);
        System.out.println(server.baseUrl());
    }

    // ---- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path);
                return;
            }
            JsonObject params = query(ex.getRequestURI().getRawQuery());
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            Reply reply = mergeBody(params, text);
            if (reply == null) {
                Req req = new Req(ex.getRequestMethod(), decode(path), params, ex.getRequestHeaders().getFirst("token"));
                synchronized (store) {
                    reply = router.dispatch(req);
                }
            }
            send(ex, reply.http, "application/json; charset=utf-8", Store.GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            Reply r = Reply.fail(500, "stand-in server error: " + e);
            send(ex, r.http, "application/json; charset=utf-8", Store.GSON.toJson(r.body).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Merges a JSON object body into the parameters (the body wins); a failure when it is none. */
    private static Reply mergeBody(JsonObject params, String text) {
        if (text.isEmpty()) return null;
        try {
            JsonElement body = JsonParser.parseString(text);
            if (body.isJsonObject()) {
                body.getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
                return null;
            }
        } catch (JsonParseException ignored) {
            // answered below
        }
        return Reply.fail(400, "The body is not a JSON object");
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The client percent-encodes keys and values as UTF-8 (spaces as %20); they are decoded here, '+' stays. */
    private static JsonObject query(String raw) {
        JsonObject params = new JsonObject();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            params.addProperty(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return params;
    }

    private static String decode(String s) {
        if (s.indexOf('%') < 0) return s;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            int hi = c == '%' && i + 2 < s.length() ? Character.digit(s.charAt(i + 1), 16) : -1;
            int lo = hi >= 0 ? Character.digit(s.charAt(i + 2), 16) : -1;
            if (lo >= 0) {
                out.write(hi * 16 + lo);
                i += 2;
            } else {
                out.writeBytes(String.valueOf(c).getBytes(StandardCharsets.UTF_8));
            }
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    // ---- files

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] upload = store.uploads.get(path);
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (upload != null) {
            send(ex, 200, upload.length > 3 && upload[1] == 'P' ? "image/png" : "image/jpeg", upload);
        } else if (path.startsWith("/files/images/") && name.endsWith(".png")) {
            send(ex, 200, "image/png", madeFiles.computeIfAbsent(path, p -> picture(name)));
        } else if (path.startsWith("/files/audio/") && name.endsWith(".wav")) {
            send(ex, 200, "audio/wav", madeFiles.computeIfAbsent(path, p -> tone(name)));
        } else if (path.startsWith("/files/pages/")) {
            String page;
            synchronized (store) {
                JsonObject pages = store.seedObject("settings").getAsJsonObject("pages");
                page = pages.has(name) ? pages.get(name).getAsString() : null;
            }
            if (page == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/files/editions/") && Files.isRegularFile(editionDb())) {
            send(ex, 200, "application/octet-stream", Files.readAllBytes(editionDb()));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The app's own Bible database (res/raw/bible_db): the schema an edition download must have. */
    static Path editionDb() {
        return Path.of(System.getProperty("standin.bibleDb", "src/main/res/raw/bible_db"));
    }

    /** A plain 240x160 picture in a colour taken from its name. */
    private static byte[] picture(String name) {
        int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
        BufferedImage img = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 160; y++) {
            int shade = y < 120 ? rgb : (rgb >> 1) & 0x7F7F7F;
            for (int x = 0; x < 240; x++) img.setRGB(x, y, shade);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Two seconds of a soft sine tone (8 kHz, 16-bit mono WAV), its pitch taken from its name. */
    static byte[] tone(String name) {
        int rate = 8000, samples = rate * 2;
        double freq = 220 + Math.floorMod(name.hashCode(), 440);
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) b.putShort((short) (6000 * Math.sin(2 * Math.PI * freq * i / rate)));
        return b.array();
    }
}
