/*
 * Requests go through one synchronized handler, so they are served one at a time and share state
 * with the synchronized test methods. A request that is refused gets an error envelope carrying
 * the refusal's status code.
 */
package ch.zalvofen.host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.callebex.sdk.api.BaseApi;
import com.callebex.sdk.core.codec.HexCodec;
import com.callebex.sdk.service.CalleBexService;
import com.callebex.sdk.service.api.callback.AuthenticateCallback;
import com.callebex.sdk.service.api.enumerator.ApiCode;
import com.callebex.sdk.service.api.enumerator.HttpStatus;
import com.callebex.sdk.service.object.request.OtaSessionRequest;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.joda.time.DateTime;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * Stand-in for the CALLEBEX key server and for the customer's token endpoint, on 127.0.0.1 with
 * state of its own: customers (known by their Authorization header), the device tokens issued to
 * them, sessions, vehicles, keys with their virtual keys, syntheses and action logs. Every key
 * server call but /time needs a session token and a time stamp within 30 s of this server's
 * clock; refusals carry the ApiCode the SDK reads. Routes: /v1/... (key server) and /token
 * (customer endpoint). The time it signs for a vehicle box is checked by CallebexBox.
 */
public class CallebexKeyServer implements AutoCloseable {

    /** One customer: the keys the token endpoint's callers may use. */
    public static final class Customer {
        final String authorization;

        Customer(String authorization) {
            this.authorization = authorization;
        }
    }

    private static final class StoredKey {
        final long id;
        final String extId;
        final Customer customer;
        final long vehicleId;
        String beginDate;
        String endDate;
        boolean ended;
        final List<JsonObject> virtualKeys = new ArrayList<>();
        final List<JsonElement> syntheses = new ArrayList<>();

        StoredKey(long id, String extId, Customer customer, long vehicleId) {
            this.id = id;
            this.extId = extId;
            this.customer = customer;
            this.vehicleId = vehicleId;
        }
    }

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Customer> customers = new HashMap<>();
    private final Map<String, Customer> deviceTokens = new HashMap<>();
    private final Map<String, Customer> sessions = new HashMap<>();
    private final Map<Long, JsonObject> vehicles = new TreeMap<>();
    private final Map<Long, StoredKey> keys = new TreeMap<>();
    private final List<JsonObject> logs = new ArrayList<>();
    private long nextId = 100;
    private long clockSkew;
    private int timeRefusals;
    private int sessionsOpened;

    public CallebexKeyServer() throws IOException {
        this(0);
    }

    public CallebexKeyServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The key server's base URL, for the "callebex.api.url" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/";
    }

    /** The customer's token endpoint, for init's config.url. */
    public String tokenUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/token";
    }

    /**
     * Points the SDK at this server and creates its service, as the system does for the service
     * the application started.
     */
    public CalleBexService startSdk() {
        System.setProperty("callebex.api.url", url());
        return Robolectric.setupService(CalleBexService.class);
    }

    /**
     * For the start: the server on port 18082 (calls.txt) with a customer "Bearer t" and a key
     * EXT-KEY-1 on vehicle VEH-1, whose box is in range, and the SDK service.
     */
    public static CallebexKeyServer forStart() throws IOException {
        CallebexKeyServer server = new CallebexKeyServer(18082);
        long vehicle = server.addVehicle("VEH-1");
        server.addKey(server.customer("Bearer t"), "EXT-KEY-1", vehicle);
        new CallebexBox(server, vehicle).install(RuntimeEnvironment.getApplication());
        server.startSdk();
        return server;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    // ---- state set and read by tests ----

    public synchronized Customer customer(String authorization) {
        return customers.computeIfAbsent(authorization, Customer::new);
    }

    public synchronized long addVehicle(String extId) {
        long id = nextId++;
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("id", id);
        vehicle.addProperty("extId", extId);
        vehicle.addProperty("vin", "VIN" + id);
        vehicle.addProperty("enabled", true);
        vehicles.put(id, vehicle);
        return id;
    }

    /** A key of the customer on the vehicle, valid from now for a day, not yet enabled. */
    public synchronized long addKey(Customer customer, String extId, long vehicleId) {
        StoredKey key = new StoredKey(nextId++, extId, customer, vehicleId);
        key.beginDate = DateTime.now().toString();
        key.endDate = DateTime.now().plusDays(1).toString();
        keys.put(key.id, key);
        return key.id;
    }

    public synchronized String vin(long vehicleId) {
        return vehicles.get(vehicleId).get("vin").getAsString();
    }

    /** The virtual keys of the vehicle's keys not ended: what its box accepts. */
    public synchronized List<JsonObject> virtualKeys(long vehicleId) {
        List<JsonObject> issued = new ArrayList<>();
        for (StoredKey key : keys.values()) {
            if (key.vehicleId == vehicleId && !key.ended) {
                issued.addAll(key.virtualKeys);
            }
        }
        return issued;
    }

    public synchronized boolean isEnabled(long keyId) {
        return !keys.get(keyId).virtualKeys.isEmpty();
    }

    public synchronized boolean isEnded(long keyId) {
        return keys.get(keyId).ended;
    }

    public synchronized String endDate(long keyId) {
        return keys.get(keyId).endDate;
    }

    public synchronized int syntheses(long keyId) {
        return keys.get(keyId).syntheses.size();
    }

    /** The methods of the action logs received so far, in order. */
    public synchronized List<String> loggedMethods() {
        List<String> methods = new ArrayList<>();
        for (JsonObject log : logs) {
            methods.add(log.get("method").getAsString());
        }
        return methods;
    }

    /** Forgets every session, as when they expire. */
    public synchronized void expireSessions() {
        sessions.clear();
    }

    /** Moves this server's clock by ms against the phone's. */
    public synchronized void setClockSkew(long ms) {
        clockSkew = ms;
    }

    public synchronized int sessionsOpened() {
        return sessionsOpened;
    }

    /** How many calls were refused for a time stamp out of the window. */
    public synchronized int timeRefusals() {
        return timeRefusals;
    }

    /** Opens an SDK session for the customer, as init does after the token endpoint answered. */
    public void openSession(CalleBexService sdk, Customer customer) throws InterruptedException {
        String token = UUID.randomUUID().toString();
        synchronized (this) {
            deviceTokens.put(token, customer);
        }
        final boolean[] open = {false};
        sdk.openSession(new OtaSessionRequest.AccessDeviceBuilder(token).create(), new AuthenticateCallback() {
            @Override
            public void onAuthenticated() {
                open[0] = true;
            }

            @Override
            public void onApiError(HttpStatus httpStatus, ApiCode apiCode) {
                throw new AssertionError("session refused: " + httpStatus + " " + apiCode);
            }
        });
        await(() -> open[0]);
    }

    /** Moves the key's end date an hour into the past. */
    public synchronized void expire(long keyId) {
        keys.get(keyId).endDate = DateTime.now().minusHours(1).toString();
    }

    /** Runs the main looper, its clock moving with the wait, until done holds (10 s at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no result within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange exchange) throws IOException {
        JsonObject body = new JsonObject();
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonElement parsed = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            body = parsed.isJsonObject() ? parsed.getAsJsonObject() : body;
        }
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI());
        Reply reply;
        try {
            if (path.equals("/token")) {
                reply = deviceToken(exchange.getRequestHeaders().getFirst("Authorization"), body);
            } else {
                reply = keyServer(path.substring("/v1/".length()), exchange, body, query);
            }
        } catch (Refusal refusal) {
            reply = refused(refusal);
        }
        byte[] bytes = reply.json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply deviceToken(String authorization, JsonObject body) {
        Customer customer = authorization == null ? null : customers.get(authorization);
        JsonObject json = new JsonObject();
        if (customer == null || !body.has("access_device_token") || !body.has("device_id")) {
            json.addProperty("error", "unauthorized");
            return new Reply(401, json);
        }
        String token = UUID.randomUUID().toString();
        deviceTokens.put(token, customer);
        json.addProperty("device_token", token);
        return new Reply(200, json);
    }

    private Reply keyServer(String route, HttpExchange exchange, JsonObject body, Map<String, String> query) throws Refusal {
        if (route.equals("time")) {
            return ok(null);
        }
        String stamp = exchange.getRequestHeaders().getFirst(BaseApi.HEADER_TIMESTAMP);
        if (stamp == null || Math.abs(Long.parseLong(stamp) - now()) > 30000) {
            timeRefusals++;
            throw new Refusal(400, ApiCode.ERROR_INVALID_AUTH_TIME_DELAY, "time stamp out of window");
        }
        if (route.equals("session/accessDevice")) {
            Customer customer = deviceTokens.get(string(body, "deviceToken"));
            if (customer == null) {
                throw new Refusal(401, ApiCode.UNKNOWN_ERROR, "unknown device token");
            }
            String token = UUID.randomUUID().toString();
            sessions.put(token, customer);
            sessionsOpened++;
            JsonObject result = new JsonObject();
            result.addProperty("token", token);
            return ok(result);
        }
        Customer customer = sessions.get(exchange.getRequestHeaders().getFirst(BaseApi.HEADER_TOKEN));
        if (customer == null) {
            throw new Refusal(401, ApiCode.UNKNOWN_ERROR, "no session");
        }
        if (route.matches("key/[0-9]+/rtc")) {
            return rtcTime(find(customer, route.split("/")[1], null));
        }
        switch (route) {
            case "keys": {
                JsonArray list = new JsonArray();
                for (StoredKey key : keys.values()) {
                    if (key.customer == customer && !key.ended) {
                        list.add(render(key));
                    }
                }
                JsonObject result = new JsonObject();
                result.add("keys", list);
                return ok(result);
            }
            case "key":
                if ("GET".equals(exchange.getRequestMethod())) {
                    return keyResult(find(customer, query.get("id"), query.get("extId")));
                }
                return keyResult(create(customer, body));
            case "key/enable": {
                StoredKey key = open(customer, body);
                if (new DateTime(key.endDate).isBeforeNow()) {
                    throw new Refusal(400, ApiCode.ERROR_KEY_IS_CLOSED, "key expired");
                }
                if (key.virtualKeys.isEmpty()) {
                    key.virtualKeys.add(virtualKey());
                }
                return keyResult(key);
            }
            case "key/update": {
                StoredKey key = open(customer, body);
                String begin = body.has("beginDate") ? string(body, "beginDate") : key.beginDate;
                String end = body.has("endDate") ? string(body, "endDate") : key.endDate;
                checkDates(begin, end);
                key.beginDate = begin;
                key.endDate = end;
                return keyResult(key);
            }
            case "key/end": {
                StoredKey key = open(customer, body);
                addSyntheses(key, body);
                key.ended = true;
                key.virtualKeys.clear();
                return keyResult(key);
            }
            case "key/tokens": {
                StoredKey key = open(customer, body);
                int count = body.has("tokenNbr") ? body.get("tokenNbr").getAsInt() : 0;
                if (count <= 0) {
                    throw new Refusal(400, ApiCode.ERROR_KEY_INVALID_TOKEN_NBR, "token number");
                }
                key.virtualKeys.clear();
                for (int i = 0; i < count; i++) {
                    key.virtualKeys.add(virtualKey());
                }
                return keyResult(key);
            }
            case "vehicles":
                return ok(vehicles(Integer.parseInt(query.get("page")), Integer.parseInt(query.get("size"))));
            case "syntheses":
                addSyntheses(find(customer, string(body, "id"), null), body);
                return ok(new JsonObject());
            case "logs":
                for (JsonElement action : body.getAsJsonArray("actions")) {
                    logs.add(action.getAsJsonObject());
                }
                return ok(new JsonObject());
            default:
                throw new Refusal(404, ApiCode.UNKNOWN_ERROR, "no route " + route);
        }
    }

    /** This server's time for the key's vehicle box, signed with the key's virtual key. */
    private Reply rtcTime(StoredKey key) throws Refusal {
        if (key.ended || key.virtualKeys.isEmpty()) {
            throw new Refusal(400, ApiCode.ERROR_KEY_IS_CLOSED, "no virtual key");
        }
        long time = now();
        byte[] signed = ByteBuffer.allocate(16).putLong(time).put(CallebexBox.sign(key.virtualKeys.get(0), time)).array();
        JsonObject result = new JsonObject();
        result.addProperty("time", HexCodec.toHex(signed));
        return ok(result);
    }

    private StoredKey create(Customer customer, JsonObject body) throws Refusal {
        Long vehicleId = body.has("vehicleId") ? body.get("vehicleId").getAsLong() : null;
        for (JsonObject vehicle : vehicles.values()) {
            if (vehicleId == null && vehicle.get("extId").getAsString().equals(string(body, "vehicleExtId"))) {
                vehicleId = vehicle.get("id").getAsLong();
            }
        }
        if (vehicleId == null || !vehicles.containsKey(vehicleId)) {
            throw new Refusal(404, ApiCode.ERROR_KEY_INVALID_ID, "no such vehicle");
        }
        String begin = body.has("beginDate") ? string(body, "beginDate") : DateTime.now().toString();
        checkDates(begin, string(body, "endDate"));
        StoredKey key = new StoredKey(nextId++, string(body, "extId"), customer, vehicleId);
        key.beginDate = begin;
        key.endDate = string(body, "endDate");
        if (body.has("enableNow") && body.get("enableNow").getAsBoolean()) {
            key.virtualKeys.add(virtualKey());
        }
        keys.put(key.id, key);
        return key;
    }

    /** The customer's key named by the request's id, refused when it is ended. */
    private StoredKey open(Customer customer, JsonObject body) throws Refusal {
        StoredKey key = find(customer, string(body, "id"), null);
        if (key.ended) {
            throw new Refusal(400, ApiCode.ERROR_KEY_IS_CLOSED, "key ended");
        }
        return key;
    }

    private StoredKey find(Customer customer, String id, String extId) throws Refusal {
        StoredKey found = null;
        for (StoredKey key : keys.values()) {
            if ((id != null && String.valueOf(key.id).equals(id)) || (id == null && extId != null && extId.equals(key.extId))) {
                found = key;
            }
        }
        if (found == null) {
            throw new Refusal(404, ApiCode.ERROR_KEY_INVALID_ID, "no such key");
        }
        if (found.customer != customer) {
            throw new Refusal(403, ApiCode.ERROR_KEY_ACCESS_DENIED_ID, "not this customer's key");
        }
        return found;
    }

    private static void checkDates(String begin, String end) throws Refusal {
        if (end == null || new DateTime(end).isBefore(new DateTime(begin))) {
            throw new Refusal(400, ApiCode.ERROR_KEY_END_BEFORE_START, "end before start");
        }
    }

    private static void addSyntheses(StoredKey key, JsonObject body) {
        if (body.has("syntheses")) {
            for (JsonElement synthesis : body.getAsJsonArray("syntheses")) {
                key.syntheses.add(synthesis);
            }
        }
    }

    private JsonObject vehicles(int page, int size) {
        JsonArray list = new JsonArray();
        JsonArray used = new JsonArray();
        List<JsonObject> all = new ArrayList<>(vehicles.values());
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
            list.add(all.get(i));
        }
        for (StoredKey key : keys.values()) {
            if (!key.ended && !key.virtualKeys.isEmpty()) {
                used.add(key.vehicleId);
            }
        }
        JsonObject result = new JsonObject();
        result.add("vehicleList", list);
        result.add("usedVehicleList", used);
        return result;
    }

    private JsonObject virtualKey() {
        JsonObject virtualKey = new JsonObject();
        virtualKey.addProperty("keyNumber", random.nextInt(65536));
        virtualKey.addProperty("tokenFirstPart", hex(16));
        virtualKey.addProperty("tokenSecondPart", hex(16));
        return virtualKey;
    }

    private String hex(int bytes) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            out.append(String.format("%02X", random.nextInt(256)));
        }
        return out.toString();
    }

    private JsonObject render(StoredKey key) {
        JsonObject json = new JsonObject();
        json.addProperty("id", key.id);
        json.addProperty("extId", key.extId);
        json.addProperty("beginDate", key.beginDate);
        json.addProperty("endDate", key.endDate);
        json.add("vehicle", vehicles.get(key.vehicleId));
        if (!key.virtualKeys.isEmpty()) {
            json.add("virtualKey", key.virtualKeys.get(0));
            JsonArray rest = new JsonArray();
            for (JsonObject virtualKey : key.virtualKeys.subList(1, key.virtualKeys.size())) {
                rest.add(virtualKey);
            }
            json.add("virtualKeys", rest);
        }
        return json;
    }

    private Reply keyResult(StoredKey key) {
        JsonObject result = new JsonObject();
        result.add("key", render(key));
        return ok(result);
    }

    private Reply ok(JsonObject result) {
        JsonObject json = envelope();
        if (result != null) {
            json.add("result", result);
        }
        return new Reply(200, json);
    }

    private JsonObject envelope() {
        JsonObject information = new JsonObject();
        information.addProperty("serverTime", now());
        JsonObject json = new JsonObject();
        json.add("serverInformation", information);
        return json;
    }

    private long now() {
        return System.currentTimeMillis() + clockSkew;
    }

    private static String string(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> query = new HashMap<>();
        if (uri.getQuery() != null) {
            for (String pair : uri.getQuery().split("&")) {
                int eq = pair.indexOf('=');
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static final class Reply {
        final int status;
        final JsonObject json;

        Reply(int status, JsonObject json) {
            this.status = status;
            this.json = json;
        }
    }

    private static final class Refusal extends Exception {
        final int status;
        final ApiCode code;

        Refusal(int status, ApiCode code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private Reply refused(Refusal refusal) {
        JsonObject error = new JsonObject();
        error.addProperty("error", refusal.code.getReturnCode());
        error.addProperty("message", refusal.getMessage());
        error.addProperty("authenticated", refusal.status != 401);
        JsonObject json = envelope();
        json.add("serverError", error);
        return new Reply(refusal.status, json);
    }
}
