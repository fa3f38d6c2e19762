package ch.zalvofen.host;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the LANDEREL CCom backend that CComClient talks to (app.network.RequestBuilder
 * builds its URLs), on 127.0.0.1 with its own state:
 * POST tokens issues an access token for an app key and user (one hour);
 * GET messages?startMsgId=N answers 401 without a valid bearer, otherwise the stored messages
 * with an id above N (reservation created/deleted, service job);
 * POST uploads keeps the multipart part "file", with a valid bearer as for messages.
 * start() points the app at it through the system property landerel.ccom.url.
 */
public class LanderelBackend {
    static final String FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    public final HttpServer server;
    /** token -> expiry (ms) */
    public final Map<String, Long> tokens = new LinkedHashMap<>();
    public final List<JsonObject> messages = new ArrayList<>();
    /** file name -> content of each upload */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** "METHOD path status" of every request, in order */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    long nextId = 1;

    LanderelBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/capp/v1/", this::handle);
        server.start();
    }

    public static LanderelBackend start() throws IOException {
        LanderelBackend backend = new LanderelBackend();
        System.setProperty("landerel.ccom.url", backend.url());
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/capp/v1/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Lets every issued token run out. */
    public synchronized void expireTokens() {
        tokens.replaceAll((token, expiry) -> System.currentTimeMillis() - 1);
    }

    public synchronized long reservation(long oid, long vid, String vName, long reservationId, int idx,
                                         long start, long end, String state, byte[] data) {
        JsonObject reservation = new JsonObject();
        reservation.addProperty("id", reservationId);
        reservation.addProperty("idx", idx);
        reservation.addProperty("startTm", new SimpleDateFormat(FORMAT, Locale.ROOT).format(new Date(start)));
        reservation.addProperty("endTm", new SimpleDateFormat(FORMAT, Locale.ROOT).format(new Date(end)));
        reservation.addProperty("state", state);
        JsonObject message = message(oid, vid, vName, 0, data);
        message.add("reservation", reservation);
        return message.get("id").getAsLong();
    }

    public synchronized long serviceJob(long oid, long vid, String vName, String description, int maxAge, byte[] data) {
        JsonObject obsInit = new JsonObject();
        obsInit.addProperty("description", description);
        JsonObject message = message(oid, vid, vName, maxAge, data);
        message.add("obsInit", obsInit);
        return message.get("id").getAsLong();
    }

    JsonObject message(long oid, long vid, String vName, int maxAge, byte[] data) {
        JsonObject message = new JsonObject();
        message.addProperty("id", nextId++);
        message.addProperty("oid", oid);
        message.addProperty("vid", vid);
        message.addProperty("vName", vName);
        message.addProperty("maxAge", maxAge);
        message.addProperty("data", Base64.getEncoder().encodeToString(data));
        messages.add(message);
        return message;
    }

    synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/capp/v1/".length());
        String method = exchange.getRequestMethod();
        byte[] body = readAll(exchange.getRequestBody());
        int status;
        String reply = "";
        if (method.equals("POST") && path.equals("tokens")) {
            JsonObject request = new Gson().fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            if (request == null || !request.has("appKey") || !request.has("userId")
                    || request.get("appKey").getAsString().isEmpty() || request.get("userId").getAsString().isEmpty()) {
                status = 400;
            } else {
                String token = UUID.randomUUID().toString();
                long expiry = System.currentTimeMillis() + 3600_000;
                tokens.put(token, expiry);
                JsonObject response = new JsonObject();
                response.addProperty("accessToken", token);
                response.addProperty("expiresAt", new SimpleDateFormat(FORMAT, Locale.ROOT).format(new Date(expiry)));
                status = 201;
                reply = response.toString();
            }
        } else if ((path.equals("messages") || path.equals("uploads")) && !authorized(exchange)) {
            status = 401;
        } else if (method.equals("GET") && path.equals("messages")) {
            String query = exchange.getRequestURI().getQuery();
            long start = query != null && query.startsWith("startMsgId=") ? Long.parseLong(query.substring(11)) : 0;
            List<JsonObject> after = new ArrayList<>();
            for (JsonObject message : messages) {
                if (message.get("id").getAsLong() > start) {
                    after.add(message);
                }
            }
            status = 200;
            reply = new Gson().toJson(after);
        } else if (method.equals("POST") && path.equals("uploads")) {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String boundary = type == null ? null : type.replaceFirst(".*boundary=", "");
            String text = new String(body, StandardCharsets.ISO_8859_1);
            int name = text.indexOf("name=\"file\"; filename=\"");
            int start = text.indexOf("\r\n\r\n", Math.max(name, 0));
            int end = boundary == null ? -1 : text.lastIndexOf("\r\n--" + boundary + "--");
            if (name < 0 || start < 0 || end < start) {
                status = 400;
            } else {
                String fileName = text.substring(name + 23, text.indexOf('"', name + 23));
                uploads.put(fileName, text.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1));
                status = 201;
            }
        } else {
            status = 404;
        }
        requests.add(method + " " + path + " " + status);
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** A bearer token this backend issued and that has not expired. */
    private boolean authorized(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        Long expiry = auth == null || !auth.startsWith("Bearer ") ? null : tokens.get(auth.substring(7));
        return expiry != null && expiry >= System.currentTimeMillis();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
