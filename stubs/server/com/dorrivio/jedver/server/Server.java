/*
 * Stand-in for the app's cloud, which can't be had (and which commands other machines): the
 * account and "thing" API of net/IRequestService (RequestManager, port 29910, also the token
 * refresh of net/TokenInterceptor), the gateway's remote commands (remote/*), the upload of
 * net/ApiService (NetHelper, port 8000 /api/) and its firmware files and IR code library
 * (OtaNetHelper, port 8181 /ota-file/). It also listens on the ports config/net/NetConfig names
 * (28000, 28181). All on 127.0.0.1, the host the app uses with -Djedver.host=127.0.0.1.
 * State is in memory: accounts, verification codes (printed on stdout: there is no SMS),
 * tokens, and per account its rooms, scenes, devices and gateways. Gateway commands are answered
 * as done and kept, so a test can read what the app sent (commands(), received()).
 */
package com.dorrivio.jedver.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class Server {
    public static final int[] PORTS = {8000, 8181, 29910, 28000, 28181};
    private static final long TOKEN_TTL = 2 * 3600_000L;
    private static Server instance;

    /** One HTTP call as received (path with its prefix, raw query, token header, body text). */
    public record Received(String method, String path, String query, String token, String body) { }

    /** One gateway command: act as sent in the path (hex, e.g. "201"; "do" for remote/do), sync or async, body. */
    public record Command(String act, String sync, JsonObject body) { }

    private static final class Account {
        final JsonObject user = new JsonObject();
        String pw;
        long version;
        final Map<String, JsonObject> rooms = new LinkedHashMap<>(), scenes = new LinkedHashMap<>(),
                devices = new LinkedHashMap<>();
        final List<JsonObject> gateways = new ArrayList<>();
        final Set<String> controlled = new LinkedHashSet<>();
    }

    private record Firmware(int version, String name, byte[] data) { }

    private final List<HttpServer> servers = new ArrayList<>();
    private final Random random = new Random();
    private final Gson gson = new Gson();
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, Long> tokenExpiry = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(), lastCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Firmware> firmware = new LinkedHashMap<>();
    private final List<Received> received = new ArrayList<>();
    private final List<Command> commands = new ArrayList<>();
    private final Set<String> unreachable = new HashSet<>();
    private long nextId = 1000;

    // IR code library (air conditioners, device type 5): brands, code sets per brand, codes per set.
    private static final String[][] BRANDS = {{"101", "Arctic", "A"}, {"102", "Breeze", "B"}, {"103", "Coolwave", "C"}};
    private static final Map<String, int[]> REMOTES = Map.of("101", new int[]{1001, 1002}, "102", new int[]{1011},
            "103", new int[]{1021, 1022});
    private static final Map<Integer, String> IR_CODES = Map.of(
            1001, "A55A0110263C0000FF00C8320A1E0001", 1002, "A55A0210263C0000FF00C8320A1E0002",
            1011, "A55A0310263C0000FF00B4280A140003", 1021, "A55A0410263C0000FF00A0280A140004",
            1022, "A55A0510263C0000FF00A0280A140005");

    private Server() {
        putFirmware("0000000000000001", 2, "lamp_v2.bin", image(2, 1024));
        putFirmware("0000000000000002", 3, "box_v3.bin", image(3, 2048));
    }

    /** Starts the server on all PORTS (once; later calls return the same server). */
    public static synchronized Server start() {
        if (instance != null) return instance;
        Server s = new Server();
        try {
            for (int port : PORTS) {
                HttpServer h = HttpServer.create(new InetSocketAddress(System.getProperty("jedver.host", "127.0.0.1"), port), 0);
                h.createContext("/", s::handle);
                h.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "jedver-server");
                    t.setDaemon(true);
                    return t;
                }));
                h.start();
                s.servers.add(h);
            }
        } catch (IOException e) {
            s.servers.forEach(h -> h.stop(0));
            throw new IllegalStateException("cannot start the server stand-in", e);
        }
        return instance = s;
    }

    public static synchronized void stop() {
        if (instance != null) instance.servers.forEach(h -> h.stop(0));
        instance = null;
    }

    // ---- accessors for tests ----
    public synchronized void reset() {
        accounts.clear(); tokens.clear(); tokenExpiry.clear(); codes.clear(); lastCodes.clear();
        uploads.clear(); received.clear(); commands.clear(); unreachable.clear();
    }
    /** Answers the path (as routed, e.g. "thing/list/scene") with a 404 until the next reset. */
    public synchronized void unreachable(String path) { unreachable.add(path); }
    public synchronized String lastCode(String account) { return lastCodes.get(account); }
    public synchronized List<Received> received() { return new ArrayList<>(received); }
    public synchronized List<Command> commands() { return new ArrayList<>(commands); }
    public synchronized byte[] upload(String phone) { return uploads.get(phone); }
    public synchronized void expireTokens() { tokenExpiry.replaceAll((t, e) -> 0L); }
    /** Creates an account as registration would (accountType from the form of the account). */
    public synchronized void register(String account, String pw) { create(account, account.contains("@") ? 2 : 1, pw); }
    public synchronized JsonObject user(String account) { Account a = find(account); return a == null ? null : a.user.deepCopy(); }
    public synchronized List<JsonObject> rooms(String account) { return copy(find(account).rooms.values()); }
    public synchronized List<JsonObject> scenes(String account) { return copy(find(account).scenes.values()); }
    public synchronized List<JsonObject> devices(String account) { return copy(find(account).devices.values()); }
    /** Adds a gateway (GateWay fields: siteId, deviceName, MAC, ...) to an account. */
    public synchronized void addGateway(String account, JsonObject gateway) { find(account).gateways.add(gateway.deepCopy()); }
    public synchronized void putFirmware(String fwUid, int version, String fileName, byte[] data) {
        firmware.put(fwUid, new Firmware(version, fileName, data));
    }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String path = uri.getPath().replaceFirst("^/(api|ota-file)/", "/").substring(1);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] raw = ex.getRequestBody().readAllBytes();
        String token = ex.getRequestHeaders().getFirst("token");
        boolean multipart = type != null && type.startsWith("multipart/");
        Object reply;
        try {
            synchronized (this) {
                String text = multipart ? "<multipart " + raw.length + " bytes>" : new String(raw, UTF_8);
                received.add(new Received(ex.getRequestMethod(), uri.getPath(), uri.getRawQuery(), token, text));
                reply = unreachable.contains(path) ? null : route(path, query(uri.getRawQuery()), multipart ? null : text, raw, type, token);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = fail(500, String.valueOf(e));
        }
        byte[] out = reply instanceof byte[] b ? b : gson.toJson(reply == null ? fail(404, "no such path") : reply).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(String p, Map<String, String> q, String text, byte[] raw, String type, String token) {
        JsonElement body = text == null || text.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(text);
        JsonObject b = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        switch (p) {
            case "v1/auth/getCode": return getCode(str(b, "account"), num(b, "bizType"));
            case "v1/auth/checkCode": {
                boolean good = codeOk(str(b, "account"), num(b, "bizType"), str(b, "authCode"));
                JsonObject r = good ? ok(null) : fail(1, "wrong verification code");
                r.addProperty("data", good);
                return r;
            }
            case "v1/auth/user/register": {
                if (find(str(b, "account")) != null) return fail(1, "account already registered");
                if (!codeOk(str(b, "account"), 1, str(b, "authCode"))) return fail(1, "wrong verification code");
                create(str(b, "account"), num(b, "accountType"), str(b, "pw"));
                return ok(null);
            }
            case "v1/auth/login": return login(b.has("account") ? b : gson.toJsonTree(q).getAsJsonObject());
            case "v1/auth/userpw": {
                Account a = find(str(b, "account"));
                if (a == null) return fail(1, "account not registered");
                boolean good = num(b, "authType") == 1 ? a.pw.equals(str(b, "pw_0")) : codeOk(str(b, "account"), 4, str(b, "authCode"));
                if (!good) return fail(1, num(b, "authType") == 1 ? "wrong password" : "wrong verification code");
                a.pw = str(b, "pw");
                return ok(null);
            }
            case "remote/rt": {
                Account a = tokens.get(token); // the old token stays valid until it expires
                return a == null ? fail(402, "login invalid") : ok(gson.toJsonTree(issueToken(a)));
            }
            case "remote/do": {
                commands.add(new Command("do", null, b));
                JsonObject event = b.deepCopy();
                event.addProperty("response", "done");
                return ok(event);
            }
            case "upload": {
                Map<String, byte[]> parts = multipart(raw, type);
                String phone = new String(parts.getOrDefault("phone", new byte[0]), UTF_8);
                uploads.put(phone, parts.get("file"));
                return ok(map("size", String.valueOf(parts.get("file") == null ? 0 : parts.get("file").length)));
            }
            case "version": return ok(map("version", String.valueOf(latest().version())));
            case "menu": return ok(map("1", latest().name()));
            case "download": return zip(latest());
            case "otaFileInfo": {
                Firmware f = firmware.get(q.get("fwUid"));
                if (f == null) return fail(1, "no firmware for " + q.get("fwUid"));
                JsonObject o = new JsonObject();
                o.addProperty("fwUid", q.get("fwUid"));
                o.addProperty("softwareName", f.name());
                o.addProperty("otaFileName", f.name());
                o.addProperty("version", f.version());
                o.addProperty("softVersion", "V" + f.version());
                JsonObject data = new JsonObject();
                data.add("otaFile", o);
                return ok(data);
            }
            case "otaFile": {
                Firmware f = firmware.get(q.get("fwUid"));
                return f == null ? null : f.data();
            }
            case "airCondition/brand": case "airCondition/irId": case "airCondition/irInfo": return irLibrary(str(b, "url"));
            default:
        }
        Account a = tokens.get(token);
        if (a == null) return fail(402, "login invalid");
        if (tokenExpiry.get(token) < System.currentTimeMillis()) return fail(403, "token expired");
        switch (p) {
            case "v1/auth/user": {
                if (text == null || text.isBlank()) return ok(a.user);
                for (String k : new String[]{"username", "netPwd", "centerPwd", "age", "sex"}) {
                    if (b.has(k)) a.user.add(k, b.get(k));
                }
                return ok(a.user);
            }
            case "v1/auth/user/cancel": case "v1/auth/user/del": {
                accounts.remove(a);
                tokens.values().removeIf(x -> x == a);
                return ok(null);
            }
            case "v1/auth/user/bind": case "v1/auth/user/unbind": {
                if (!codeOk(str(b, "bind"), 3, str(b, "authCode"))) return fail(1, "wrong verification code");
                String key = num(b, "bindType") == 1 ? "phoneNumber" : "email";
                if (p.endsWith("unbind")) a.user.remove(key);
                else a.user.addProperty(key, str(b, "bind"));
                return ok(null);
            }
            case "thing/version/sync": {
                JsonObject r = new JsonObject();
                r.addProperty("version_now", a.version);
                r.addProperty("version_sync", q.getOrDefault("version", "0"));
                r.add("list", new JsonArray());
                return ok(r);
            }
            case "remote/flushR": {
                // status of the devices asked for (devIds) or else of those the app has switched
                JsonArray ds = new JsonArray();
                String ids = q.getOrDefault("devIds", "");
                for (String id : ids.isBlank() ? a.controlled : List.of(ids.split(","))) {
                    JsonObject d = a.devices.get(id);
                    if (d != null && d.has("LAMP_PO") && d.has("isOpen")) {
                        JsonObject vs = new JsonObject();
                        for (String k : new String[]{"ADR_S", "LAMP_PO", "isOpen"}) vs.add(k, d.get(k));
                        JsonObject rd = new JsonObject();
                        rd.addProperty("id", str(d, "ADR_S"));
                        rd.addProperty("st", 1);
                        rd.add("vs", vs);
                        ds.add(rd);
                    }
                }
                JsonObject r = new JsonObject();
                r.addProperty("id", q.get("site"));
                r.add("ds", ds);
                return ok(r);
            }
            case "thing/list/site": return ok(list(a.gateways));
            case "thing/list/space": return ok(list(a.rooms.values()));
            case "thing/list/scene": return ok(list(a.scenes.values()));
            case "thing/detail/space": return found(a.rooms.get(q.get("id")));
            case "thing/detail/scene": return found(a.scenes.get(q.get("id")));
            case "thing/detail/device":
                return found(a.devices.values().stream().filter(d -> q.get("id").equals(str(d, "deviceId"))).findFirst().orElse(null));
            case "thing/list/dev": {
                List<JsonObject> r = new ArrayList<>();
                for (JsonObject d : a.devices.values()) {
                    if ((!q.containsKey("roomId") || q.get("roomId").equals(str(d, "roomId")))
                            && (q.get("key") == null || String.valueOf(str(d, "deviceName")).contains(q.get("key")))) r.add(d);
                }
                return ok(list(r));
            }
            case "thing/conf/space/room": {
                JsonArray r = new JsonArray();
                for (JsonElement e : b.getAsJsonArray("data")) r.add(put(a, a.rooms, e.getAsJsonObject(), "roomId"));
                return ok(r);
            }
            case "thing/conf/scene/room": return ok(put(a, a.scenes, b, "sceneId"));
            case "thing/conf/dev/type": {
                List<JsonObject> r = new ArrayList<>();
                for (JsonElement e : b.getAsJsonArray("data")) r.add(putDevice(a, e.getAsJsonObject()));
                return ok(list(r));
            }
            case "thing/del/space": {
                for (String id : q.get("id").split(",")) {
                    a.rooms.remove(id.trim());
                    a.scenes.values().removeIf(s -> id.trim().equals(str(s, "roomId")));
                }
                a.version++;
                return ok(null);
            }
            case "thing/del/scene": a.version++; a.scenes.remove(q.get("id")); return ok(null);
            case "thing/del/device": a.version++; a.devices.values().removeIf(d -> q.get("id").equals(str(d, "deviceId"))); return ok(null);
            case "remote/offData": {
                for (JsonElement e : body.getAsJsonArray()) offData(a, e.getAsJsonObject());
                return ok(null);
            }
            default:
        }
        if (p.startsWith("remote/deviceAct/")) {
            String[] s = p.split("/");
            commands.add(new Command(s[2], s.length > 3 ? s[3] : null, b));
            return command(a, Integer.parseInt(s[2], 16), b);
        }
        return null;
    }

    // ---- accounts, codes, tokens ----
    private Object getCode(String account, int bizType) {
        boolean known = find(account) != null;
        if (bizType == 1 && known) return fail(1, "account already registered");
        if ((bizType == 2 || bizType == 4) && !known) return fail(1, "account not registered");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(account + "#" + bizType, code);
        lastCodes.put(account, code);
        System.out.println("[server] verification code for " + account + " (bizType " + bizType + "): " + code);
        return ok(null);
    }

    private boolean codeOk(String account, int bizType, String code) {
        return code != null && code.equals(codes.get(account + "#" + bizType));
    }

    private Object login(JsonObject b) {
        Account a = find(str(b, "account"));
        boolean good = a != null && (num(b, "authType") == 1 ? a.pw.equals(str(b, "pw")) : codeOk(str(b, "account"), 2, str(b, "authCode")));
        if (!good) return fail(1, num(b, "authType") == 1 ? "wrong account or password" : "wrong verification code");
        JsonObject data = new JsonObject();
        data.addProperty("token", issueToken(a));
        data.add("user", a.user.deepCopy());
        a.user.addProperty("lastLoginTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return ok(data);
    }

    private String issueToken(Account a) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, a);
        tokenExpiry.put(t, System.currentTimeMillis() + TOKEN_TTL);
        return t;
    }

    private void create(String account, int accountType, String pw) {
        Account a = new Account();
        a.pw = pw;
        a.user.addProperty("id", nextId++);
        a.user.addProperty("account", account);
        a.user.addProperty("username", account);
        a.user.addProperty(accountType == 1 ? "phoneNumber" : "email", account);
        a.user.addProperty("netPwd", "12345678"); // a new user's defaults, as LoginActivity.createNewUser gives them
        a.user.addProperty("centerPwd", "0000");
        accounts.add(a);
    }

    private Account find(String account) {
        for (Account a : accounts) {
            for (String k : new String[]{"account", "phoneNumber", "email"}) {
                if (account != null && account.equals(str(a.user, k))) return a;
            }
        }
        return null;
    }

    // ---- rooms, scenes, devices ----
    private JsonObject put(Account a, Map<String, JsonObject> store, JsonObject o, String idKey) {
        if (!o.has(idKey) || o.get(idKey).isJsonNull() || o.get(idKey).getAsLong() == 0) o.addProperty(idKey, nextId++);
        return merge(a, store, str(o, idKey), o);
    }

    private static JsonObject merge(Account a, Map<String, JsonObject> store, String key, JsonObject o) {
        a.version++;
        JsonObject old = store.putIfAbsent(key, o);
        if (old == null) return o;
        for (Map.Entry<String, JsonElement> e : o.entrySet()) old.add(e.getKey(), e.getValue());
        return old;
    }

    /**
     * Devices are kept by short address (ADR_S), or by deviceId where a record has none. The
     * numeric deviceType that device lists carry is taken from the DEV_TYPE the app uploads (decimal).
     */
    private JsonObject putDevice(Account a, JsonObject o) {
        if (!o.has("deviceId") || o.get("deviceId").isJsonNull()) o.addProperty("deviceId", nextId++);
        if (!o.has("deviceType") && o.has("DEV_TYPE") && str(o, "DEV_TYPE").matches("\\d+")) o.addProperty("deviceType", Integer.parseInt(str(o, "DEV_TYPE")));
        return merge(a, a.devices, o.has("ADR_S") ? str(o, "ADR_S") : "#" + str(o, "deviceId"), o);
    }

    /** OffLineDataBody: logType 0 deletes {"id": ...}, others add or update; objType space, scene or dev. */
    private void offData(Account a, JsonObject rec) {
        String objType = str(rec, "objType");
        JsonElement log = JsonParser.parseString(str(rec, "log"));
        if (objType == null || !log.isJsonObject()) return;
        JsonObject o = log.getAsJsonObject();
        if (num(rec, "logType") == 0) {
            String id = str(o, "id");
            a.version++;
            switch (objType) {
                case "space" -> a.rooms.remove(id);
                case "scene" -> a.scenes.remove(id);
                default -> a.devices.values().removeIf(d -> id.equals(str(d, "deviceId")));
            }
        } else {
            switch (objType) {
                case "space" -> put(a, a.rooms, o, "roomId");
                case "scene" -> put(a, a.scenes, o, "sceneId");
                default -> putDevice(a, o);
            }
        }
    }

    /** A gateway command (GateWayConfig codes): the gateway does it and answers code 0. */
    private Object command(Account a, int act, JsonObject cmd) {
        JsonObject keys = cmd.has("keys") && cmd.get("keys").isJsonObject() ? cmd.getAsJsonObject("keys") : new JsonObject();
        JsonObject vo = keys.has("controllBoxVo") ? keys.getAsJsonObject("controllBoxVo") : keys.has("sensorVo") ? keys.getAsJsonObject("sensorVo") : null;
        switch (act) {
            case 0x0201: case 0x0401: // register, configure
                if (vo != null) putDevice(a, vo.deepCopy());
                break;
            case 0x0202: // unregister
                if (vo != null) { a.devices.remove(str(vo, "ADR_S")); a.version++; }
                break;
            case 0x0301: // device info
                return vo == null ? ok(null) : found(a.devices.get(str(vo, "ADR_S")));
            case 0x0501: { // control; open and close of one device are kept for remote/flushR
                JsonObject ck = keys.has("controlKeys") ? keys.getAsJsonObject("controlKeys") : new JsonObject();
                JsonObject d = a.devices.get(str(ck, "adrS"));
                int op = num(cmd, "operateType");
                if (d != null && (op == 0x01 || op == 0x03) && num(cmd, "controlType") == 0x03) {
                    d.addProperty("isOpen", op == 0x01);
                    a.controlled.add(str(ck, "adrS"));
                }
                break;
            }
            default:
        }
        return ok(null);
    }

    // ---- firmware and IR library ----
    private Firmware latest() {
        return firmware.values().stream().max((x, y) -> Integer.compare(x.version(), y.version())).orElseThrow();
    }

    private static byte[] image(int version, int size) {
        byte[] b = new byte[size];
        for (int i = 0; i < size; i++) b[i] = (byte) (i * 31 + version);
        return b;
    }

    private static byte[] zip(Firmware f) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            z.putNextEntry(new ZipEntry(f.name()));
            z.write(f.data());
            z.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Answers a code-library address (/m/brands, /m/remotes, /m/irs) as [code, message, payload]. */
    private Object irLibrary(String url) {
        URI u = URI.create(url == null ? "" : url);
        Map<String, String> q = query(u.getRawQuery());
        JsonObject payload = new JsonObject();
        String what = String.valueOf(u.getPath()).replaceFirst(".*/", "");
        if (what.equals("brands")) {
            JsonArray list = new JsonArray();
            for (String[] br : "5".equals(q.get("deviceType")) ? BRANDS : new String[0][]) {
                JsonObject o = new JsonObject();
                o.addProperty("brandId", Long.parseLong(br[0]));
                o.addProperty("ename", br[1]);
                o.addProperty("cname", br[1]);
                o.addProperty("initial", br[2]);
                o.addProperty("pinyin", br[1].toLowerCase());
                list.add(o);
            }
            payload.add("brandList", list);
        } else if (what.equals("remotes")) {
            payload.add("rids", gson.toJsonTree("5".equals(q.get("did")) ? REMOTES.getOrDefault(q.get("bid"), new int[0]) : new int[0]));
        } else if (what.equals("irs")) {
            JsonArray list = new JsonArray();
            for (String rid : q.getOrDefault("rids", "").split(",")) {
                String hex = rid.matches("\\d+") ? IR_CODES.get(Integer.parseInt(rid)) : null;
                if (hex == null) continue;
                JsonObject o = new JsonObject(), exts = new JsonObject();
                o.addProperty("rid", Integer.parseInt(rid));
                o.addProperty("fre", 38000);
                o.addProperty("type", 1);
                exts.addProperty("99999", hex);
                o.add("exts", exts);
                list.add(o);
            }
            payload.add("irDataList", list);
        } else {
            return gson.toJsonTree(new Object[]{1, "unknown address", payload});
        }
        return gson.toJsonTree(new Object[]{0, "ok", payload});
    }

    // ---- helpers ----
    private static Map<String, byte[]> multipart(byte[] raw, String type) {
        Map<String, byte[]> parts = new HashMap<>();
        String all = new String(raw, ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + type.replaceFirst(".*boundary=", "")))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (h < 0 || !m.find() || m.start() > h) continue;
            parts.put(m.group(1), part.substring(h + 4, part.length() - 2).getBytes(ISO_8859_1));
        }
        return parts;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        }
        return q;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject r = fail(0, "ok");
        r.add("data", data);
        return r;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        return r;
    }

    private static JsonObject found(JsonObject o) {
        return o == null ? fail(1, "not found") : ok(o);
    }

    private static JsonObject list(Iterable<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        JsonObject r = new JsonObject();
        r.add("list", a);
        return r;
    }

    private static JsonObject map(String k, String v) {
        JsonObject o = new JsonObject();
        o.addProperty(k, v);
        return o;
    }

    private static List<JsonObject> copy(Iterable<JsonObject> items) {
        List<JsonObject> r = new ArrayList<>();
        items.forEach(o -> r.add(o.deepCopy()));
        return r;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static int num(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
    }
}
