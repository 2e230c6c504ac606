package cloud;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * STAND-IN for the app's cloud API (the servers behind the placeholder hosts *.example: user,
 * articles, health, sport/location, AGPS, dials, firmware, logs, feedback, shop, app version and
 * the car-key OEM database service). It is not the vendor's server: it is written from the app's
 * own request/response classes (the JSON keys of their @SerializedName) and keeps everything in
 * memory. It answers by path alone, so every placeholder host may point at it through the setting
 * -Dcloud.server=host:port (cn.calvomex.watchmvm.network.CloudHosts).
 *
 * Codes in the JSON replies: 0 success; 301 token invalid (unknown u_token, or a user_id that is not
 * the token's); 1 bad request; 2 mobile already registered; 3 no such account; 4 wrong password;
 * 5 wrong or expired captcha; 6 no such goods, dial or order; 7 no need to buy (free or owned dial);
 * 8 no data (nothing published). Account cancel (logoff) answers 7 wrong password and 8 wrong
 * captcha, with a msg, as its screen shows them.
 *
 * An SMS cannot be sent: the captcha it issues is printed and kept for lastCaptcha(). Payment
 * cannot be made: every order stays unpaid (status 0) unless a test calls markPaid. There is no
 * weather source: the weather query answers the weather a test put in for the place (putWeather),
 * elsewhere code 8.
 *
 * Run alone: java -cp <test classpath> cloud.CloudServer [port]
 */
public final class CloudServer {
    private static final String API = "/api/v1/";

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Object lock = new Object();

    // accounts
    private final Map<String, User> usersByMobile = new HashMap<>();
    private final Map<Long, User> usersById = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, Captcha> captchas = new HashMap<>();
    private final Map<String, String> lastCaptcha = new HashMap<>();
    private long nextUserId = 10001;
    // files served under /files/
    private final Map<String, byte[]> files = new HashMap<>();
    // articles, health (user -> kind -> date -> day), sport, watch logs, feedback
    private final List<JsonObject> articles = new ArrayList<>();
    private final Map<Long, Map<Long, Boolean>> likes = new HashMap<>();
    private final Map<Long, Map<String, TreeMap<String, JsonObject>>> health = new HashMap<>();
    private final Map<Long, Map<String, JsonObject>> sports = new HashMap<>();
    private final Map<Long, Map<String, JsonObject>> gps = new HashMap<>();
    private final Map<Long, Map<String, JsonObject>> sportHr = new HashMap<>();
    private final List<JsonObject> watchLogs = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    // weather put in by tests: each {lat, lon, data (as the weather query answers it)}
    private final List<JsonObject> weather = new ArrayList<>();
    // dials, firmware, AGPS, app versions, car-key database
    private final List<JsonObject> dials = new ArrayList<>();
    private final Map<String, JsonObject> firmware = new HashMap<>();
    private JsonObject agps;
    private final List<JsonObject> appVersions = new ArrayList<>();
    private byte[] carKeyDb;
    private String carKeyDbTime;
    // shop
    private final List<JsonObject> goods = new ArrayList<>();
    private final Map<Long, List<JsonObject>> addresses = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private long nextId = 1;

    private static final class User {
        long id;
        String region;
        String mobile;
        String pwd;
        final JsonObject info = new JsonObject();
    }

    private static final class Captcha {
        String code;
        String receipt;
        long expires;
    }

    private static final class Order {
        String id;
        long userId;
        JsonObject info;      // order_info as the queries show it
        JsonObject logistics; // logistics_info
        boolean deleted;
        String dialId;
    }

    /** A request as the handlers see it. */
    private static final class Req {
        String method;
        String path;
        Map<String, String> query = new HashMap<>();
        String token;
        String headerUid;
        byte[] body;
        JsonObject json;
        Map<String, byte[]> parts = new LinkedHashMap<>();
        Map<String, String> fileNames = new HashMap<>();
    }

    /** A handler's answer: JSON, or raw bytes for a file. */
    private static final class Reply {
        final int status;
        final byte[] bytes;
        final String type;

        Reply(int status, byte[] bytes, String type) {
            this.status = status;
            this.bytes = bytes;
            this.type = type;
        }
    }

    private static final class TokenInvalid extends RuntimeException {
    }

    public CloudServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        seed();
    }

    public CloudServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The value for -Dcloud.server. */
    public String address() {
        return http.getAddress().getHostString() + ":" + http.getAddress().getPort();
    }

    public String url(String path) {
        return "http://" + address() + path;
    }

    /** The last captcha "sent by SMS" to this mobile (region + mobile). */
    public String lastCaptcha(String region, String mobile) {
        synchronized (lock) {
            return lastCaptcha.get(key(region, mobile));
        }
    }

    /** Marks an order paid; only a test's own call does this. */
    public void markPaid(String orderId) {
        synchronized (lock) {
            Order o = orders.get(orderId);
            if (o != null) {
                o.info.addProperty("status", 1);
                o.info.addProperty("pay_at", now());
                o.info.addProperty("pay_order_id", "P" + orderId);
            }
        }
    }

    /** Sends a paid order on its way (delivered to the carrier, in transit); only a test's own call does this. */
    public void ship(String orderId) {
        synchronized (lock) {
            Order o = orders.get(orderId);
            if (o != null && o.logistics != null) {
                o.logistics.addProperty("delivery_status", 1);
                o.logistics.addProperty("express_status", 1);
            }
        }
    }

    /** Publishes an app release (version as the app compares it, e.g. "11"); the newest-version query answers it from then on. */
    public void publishAppVersion(String version) {
        synchronized (lock) {
            JsonObject app = appVersions.get(appVersions.size() - 1).deepCopy();
            app.addProperty("id", appVersions.size() + 1);
            app.addProperty("version", version);
            app.addProperty("create_at", now());
            appVersions.add(app);
        }
    }

    /** Publishes a car-key database newer than the apps' (dataTime as yyyyMMddHHmm). */
    public void publishCarKeyDb(byte[] db, String dataTime) {
        synchronized (lock) {
            carKeyDb = db;
            carKeyDbTime = dataTime;
            files.put("carkey-" + dataTime + ".db", db);
        }
    }

    /**
     * Puts in the weather at a place (only a test's own call does this): its names {province, city,
     * district}, now (condition, temperature, air index) and the days from today on, each {day, night}
     * temperature under the same condition. The weather query answers it within 0.1 degree of the place.
     */
    public void putWeather(double lat, double lon, String[] names, String condition, int temp, int aqi, int[]... days) {
        JsonObject city = new JsonObject();
        city.addProperty("pname", names[0]);
        city.addProperty("secondaryname", names[1]);
        city.addProperty("name", names[2]);
        JsonObject now = new JsonObject();
        now.addProperty("temp", String.valueOf(temp));
        now.addProperty("condition", condition);
        JsonArray forecast = new JsonArray();
        for (int d = 0; d < days.length; d++) {
            JsonObject day = new JsonObject();
            day.addProperty("predictDate", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
                    .format(new Date(System.currentTimeMillis() + d * 86400000L)));
            day.addProperty("tempDay", String.valueOf(days[d][0]));
            day.addProperty("tempNight", String.valueOf(days[d][1]));
            day.addProperty("conditionDay", condition);
            forecast.add(day);
        }
        JsonObject data = new JsonObject();
        data.add("aqi", wrap("data", wrap("aqi", wrap("value", new JsonPrimitive(String.valueOf(aqi))))));
        data.add("condition", wrap("data", wrap("condition", now)));
        JsonObject fd = wrap("forecast", forecast);
        fd.add("city", city);
        data.add("forecast", wrap("data", fd));
        JsonObject w = new JsonObject();
        w.addProperty("lat", lat);
        w.addProperty("lon", lon);
        w.add("data", data);
        synchronized (lock) {
            weather.add(w);
        }
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    public static void main(String[] args) throws IOException {
        CloudServer s = new CloudServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("cloud stand-in on " + s.address() + "  (run the app with -Dcloud.server=" + s.address() + ")");
    }

    // ------------------------------------------------------------------ catalogue made at start

    private void seed() {
        String[][] arts = {
                {"1", "Warm up before a run", "Five minutes of easy movement prepare muscles and joints."},
                {"1", "Pace and heart rate", "Keep most runs in a pace where talking is still possible."},
                {"1", "Cooling down", "Walk and stretch after hard work to bring the heart rate down."},
                {"1", "Rest days", "Muscles grow during rest: plan at least one easy day a week."},
                {"2", "Sleep stages", "Light, deep and awake phases alternate in cycles through the night."},
                {"2", "Blood oxygen", "Values from 95 to 100 percent are usual at rest."},
                {"2", "Body temperature", "Skin temperature follows the room and the day's rhythm."},
                {"2", "Sitting too long", "Stand up and move a little every hour."}};
        for (String[] a : arts) {
            JsonObject o = new JsonObject();
            o.addProperty("id", nextId++);
            o.addProperty("article_type", Integer.parseInt(a[0]));
            o.addProperty("title", a[1]);
            o.addProperty("introduction", a[2]);
            o.addProperty("context", "<h1>" + a[1] + "</h1><p>" + a[2] + "</p>");
            o.addProperty("cover", "/files/cover-" + o.get("id").getAsLong() + ".png");
            o.addProperty("creator", "cloud stand-in");
            o.addProperty("clicks", 0);
            o.addProperty("likes", 0);
            o.addProperty("create_at", now());
            articles.add(o);
        }
        String[] models = {"AOD WATCH Y2D", "AOD WATCH Y2C", "AOD WATCH Q4", "AOD WATCH Q5"};
        long dialNo = 1001;
        for (String model : models) {
            for (int i = 0; i < 4; i++, dialNo++) {
                JsonObject d = new JsonObject();
                String dialId = String.format(Locale.ROOT, "%010d", dialNo);
                String file = "dial-" + dialId + ".bin";
                files.put(file, dialFile(dialNo, madeBytes(file, 2048)));
                d.addProperty("id", dialNo);
                d.addProperty("dial_id", dialId);
                d.addProperty("version", String.format(Locale.ROOT, "%010d", 1));
                d.addProperty("name", "Dial " + dialNo);
                d.addProperty("file", file);
                d.addProperty("download_url", "/files/" + file);
                d.addProperty("thumbnail", "/files/" + file);
                d.addProperty("price", i == 3 ? 3.0f : 0f);
                d.addProperty("is_recommend", i % 2);
                d.addProperty("shape", "round");
                d.addProperty("style", i < 2 ? "plain" : "customized");
                d.addProperty("resolution", "240x240");
                d.addProperty("info", "Watch face " + (i + 1) + " of " + model);
                d.addProperty("creator", "cloud stand-in");
                d.addProperty("create_at", now());
                d.addProperty("download_count", 0);
                JsonArray forWatch = new JsonArray();
                forWatch.add(model);
                d.add("for_watch", forWatch);
                dials.add(d);
            }
            String version = "1.0.2.0";
            String bin = model.replace(' ', '_') + "_" + version + ".bin";
            String zip = model.replace(' ', '_') + "_" + version + ".zip";
            byte[] zipped = zip(bin, romFile(new byte[]{1, 0, 2, 0}, madeBytes(bin, 4096)));
            files.put(zip, zipped);
            JsonObject f = new JsonObject();
            f.addProperty("name", model);
            f.addProperty("for_watch", model);
            f.addProperty("version", version);
            f.addProperty("version_etx", version);
            f.addProperty("file_size", 4096 + 13);
            f.addProperty("compress_file_size", zipped.length);
            f.addProperty("download_url", "/files/" + zip);
            f.addProperty("compress_file_download_url", "/files/" + zip);
            f.addProperty("version_info", "Fixes and improvements");
            f.addProperty("version_info_en", "Fixes and improvements");
            f.addProperty("is_test", 0);
            f.addProperty("forced_update", 0);
            firmware.put(model, f);
        }
        byte[] agpsData = madeBytes("agps", 1024);
        files.put("agps.dat", agpsData);
        agps = new JsonObject();
        agps.addProperty("mod_time", String.valueOf(System.currentTimeMillis() / 1000));
        agps.addProperty("agps_file_url", "/files/agps.dat");

        JsonObject app = new JsonObject();
        app.addProperty("id", 1);
        app.addProperty("version", "10");
        app.addProperty("version_type", "0");
        app.addProperty("description", "Current release");
        app.addProperty("download_url", "/files/app.apk");
        app.addProperty("extra_download_url", "");
        app.addProperty("creator", "cloud stand-in");
        app.addProperty("create_at", now());
        app.addProperty("is_debug", 0);
        appVersions.add(app);
        files.put("app.apk", madeBytes("app", 512));

        String[][] gs = {{"AOD-STRAP", "Silicone strap", "19.9"}, {"AOD-CHARGER", "Magnetic charger", "29.9"}};
        for (String[] g : gs) {
            JsonObject o = new JsonObject();
            o.addProperty("id", nextId++);
            o.addProperty("code", g[0]);
            o.addProperty("name", g[1]);
            o.addProperty("price", Float.parseFloat(g[2]));
            o.addProperty("currency", "CNY");
            o.addProperty("description", g[1] + " for the watch");
            o.addProperty("factory", "cloud stand-in");
            o.addProperty("creator", "cloud stand-in");
            o.addProperty("create_at", now());
            JsonArray img = new JsonArray();
            JsonObject im = new JsonObject();
            im.addProperty("name", g[0]);
            im.addProperty("url", "/files/" + g[0] + ".png");
            img.add(im);
            o.add("img", img);
            o.add("detail_img", img.deepCopy());
            JsonArray spec = new JsonArray();
            for (String cls : new String[]{"black", "white"}) {
                JsonObject s = new JsonObject();
                s.addProperty("id", nextId++);
                s.addProperty("class", cls);
                s.addProperty("name", g[1] + " " + cls);
                s.addProperty("price", Float.parseFloat(g[2]));
                s.addProperty("amount", 20);
                s.addProperty("img", "/files/" + g[0] + ".png");
                spec.add(s);
            }
            o.add("specification", spec);
            goods.add(o);
        }
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange x) throws IOException {
        Reply reply;
        try {
            Req r = read(x);
            synchronized (lock) {
                reply = route(r);
            }
        } catch (TokenInvalid e) {
            reply = json(code(301));
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject o = code(1);
            o.addProperty("msg", String.valueOf(e));
            reply = json(o);
        }
        x.getResponseHeaders().set("Content-Type", reply.type);
        x.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(reply.bytes);
        }
    }

    private Req read(HttpExchange x) throws IOException {
        Req r = new Req();
        r.method = x.getRequestMethod();
        r.path = x.getRequestURI().getPath();
        String q = x.getRequestURI().getRawQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) {
                    r.query.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
                }
            }
        }
        r.token = x.getRequestHeaders().getFirst("u_token");
        r.headerUid = x.getRequestHeaders().getFirst("user_id");
        try (InputStream in = x.getRequestBody()) {
            r.body = in.readAllBytes();
        }
        String type = x.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            multipart(r, type);
        } else if (r.body.length > 0) {
            JsonElement e = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
            r.json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
        if (r.json == null) {
            r.json = new JsonObject();
        }
        return r;
    }

    /** Splits a multipart body into its named parts (binary-safe through ISO-8859-1). */
    private static void multipart(Req r, String type) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String data = part.substring(headEnd + 4);
            if (data.endsWith("\r\n")) {
                data = data.substring(0, data.length() - 2);
            }
            String name = attr(head, "name");
            if (name == null) {
                continue;
            }
            String key = name;
            for (int i = 2; r.parts.containsKey(key); i++) {
                key = name + "#" + i;
            }
            r.parts.put(key, data.getBytes(StandardCharsets.ISO_8859_1));
            String fileName = attr(head, "filename");
            if (fileName != null) {
                r.fileNames.put(key, fileName);
            }
        }
    }

    private static String attr(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private Reply json(JsonObject o) {
        return new Reply(200, gson.toJson(o).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static Reply notFound() {
        return new Reply(404, new byte[0], "text/plain");
    }

    private Reply route(Req r) {
        String p = r.path;
        if (p.startsWith("/files/")) {
            byte[] b = files.get(p.substring(7));
            return b == null ? notFound() : new Reply(200, b, "application/octet-stream");
        }
        if (p.startsWith("/pay/")) {
            Order o = orders.get(p.substring(5));
            String state = o == null ? "no such order" : "order " + o.id + ": unpaid (this stand-in takes no payment)";
            return new Reply(200, ("<html><body><p>" + state + "</p></body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        }
        if (p.endsWith("/checkDataUpdate")) {
            return json(carKeyCheck(r));
        }
        if (p.endsWith("/getDownloadUrl")) {
            return json(carKeyUrl(r));
        }
        if (!p.startsWith(API)) {
            return notFound();
        }
        JsonObject out = handle(p.substring(API.length()), r);
        return out == null ? notFound() : json(out);
    }

    private JsonObject handle(String p, Req r) {
        switch (p) {
            // user
            case "user/sms-captcha": return smsCaptcha(r.json);
            case "user/register": return register(r.json);
            case "user/login": return login(r.json);
            case "user/utoken-refresh": return refresh(r.json);
            case "user/base-info-query": return baseInfo(r);
            case "user/base-info-update": return updateBaseInfo(r);
            case "user/logout": return logout(r.json);
            case "user/pwd-update": return updatePwd(r.json);
            case "user/logoff": return logoff(r);
            case "user/avatar-update": return avatar(r);
            case "user/app/feedback/upload": return feedbackUpload(r);
            case "user/app/feedback/personal-info-query": return feedbackQuery(r);
            case "user/message/weather-data-query-new": return weatherQuery(r);
            // location and sport
            case "user/location/agps/latest-data-download": return agpsQuery(r);
            case "user/location/upload": return gpsUpload(r);
            case "user/location/data-query": return gpsQuery(r);
            case "user/sport-heart-rate/data-query": return sportHrQuery(r);
            case "user/sport/date-query": return sportDates(r);
            case "user/sport/date/detail-data-query": return sportDetail(r);
            case "user/sport/latest-data-query": return sportNewest(r);
            case "user/sport-location-heart-rate/direct/upload":
            case "user/sport/direct/upload-with-gps": return sportUpload(r);
            // health
            case "health-manager/direct/latest-data-download": return healthNewest(r);
            // articles
            case "article-manager/user/list-query": return articleList(r);
            case "article-manager/user/context-query": return articleContent(r);
            case "article-manager/user/give-like": return articleLike(r);
            // dials, firmware, logs, app version
            case "dial-manager/specify-info-query": return dialQuery(r, true, false);
            case "dial-manager/customized-specify-info-query": return dialQuery(r, true, true);
            case "dial-manager/no-specify-info-query": return dialQuery(r, false, false);
            case "dial-manager/customized-no-specify-info-query": return dialQuery(r, false, true);
            case "fota-manager/user/latest-version-info-query": return fota(r);
            case "log-manager/user/watch/exception-log/upload": return watchLog(r);
            case "app-manager/user/latest-version-info-query": return appVersion(r);
            // shop
            case "order-manager/user/address/add": return addressSave(r, true);
            case "order-manager/user/address/edit": return addressSave(r, false);
            case "order-manager/user/address/delete": return addressDelete(r);
            case "order-manager/user/address/info-query": return addressQuery(r);
            case "order-manager/user/goods/list-query": return goodsList(r);
            case "order-manager/user/goods/create": return goodsOrder(r, false);
            case "order-manager/user/goods/create-sdk": return goodsOrder(r, true);
            case "order-manager/user/order-info-query": return orderQuery(r);
            case "order-manager/user/order/delete": return orderDelete(r);
            case "order-manager/user/express/address/edit": return orderExpress(r, true);
            case "order-manager/user/express/confirm": return orderExpress(r, false);
            case "order-manager/user/order-info-list-query": return orderList(r);
            case "order-manager/user/dial/create": return dialOrder(r);
            default:
                break;
        }
        if (p.startsWith("health-manager/") && p.endsWith("/direct/upload")) {
            return healthUpload(r, p.substring(15, p.length() - 14));
        }
        if (p.startsWith("health-manager/") && p.endsWith("/direct/download")) {
            return healthDownload(r, p.substring(15, p.length() - 16));
        }
        return null;
    }

    // ------------------------------------------------------------------ accounts

    private JsonObject smsCaptcha(JsonObject b) {
        String region = str(b, "mobile_region");
        String mobile = str(b, "mobile");
        int purpose = num(b, "purpose");
        if (mobile.isEmpty() || purpose < 1 || purpose > 4) {
            return code(1);
        }
        boolean exists = usersByMobile.containsKey(key(region, mobile));
        if (purpose == 1 && exists) {
            return code(2);
        }
        if (purpose != 1 && !exists) {
            return code(3);
        }
        Captcha c = new Captcha();
        c.code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        c.receipt = UUID.randomUUID().toString();
        c.expires = System.currentTimeMillis() + 5 * 60_000L;
        captchas.put(purpose + "|" + key(region, mobile), c);
        lastCaptcha.put(key(region, mobile), c.code);
        System.out.println("[cloud] SMS to +" + region + " " + mobile + ": captcha " + c.code);
        JsonObject o = code(0);
        o.addProperty("receipt", c.receipt);
        return o;
    }

    /** Checks and uses up the captcha issued for this purpose and mobile. */
    private boolean takeCaptcha(int purpose, JsonObject b) {
        String k = purpose + "|" + key(str(b, "mobile_region"), str(b, "mobile"));
        Captcha c = captchas.get(k);
        if (c == null || c.expires < System.currentTimeMillis()
                || !c.code.equals(str(b, "sms_captcha")) || !c.receipt.equals(str(b, "receipt"))) {
            return false;
        }
        captchas.remove(k);
        return true;
    }

    private JsonObject register(JsonObject b) {
        String region = str(b, "mobile_region");
        String mobile = str(b, "mobile");
        if (mobile.isEmpty() || str(b, "pwd").isEmpty()) {
            return code(1);
        }
        if (usersByMobile.containsKey(key(region, mobile))) {
            return code(2);
        }
        if (!takeCaptcha(1, b)) {
            return code(5);
        }
        User u = new User();
        u.id = nextUserId++;
        u.region = region;
        u.mobile = mobile;
        u.pwd = str(b, "pwd");
        u.info.addProperty("user_id", u.id);
        u.info.addProperty("mobile_region", region);
        u.info.addProperty("mobile", mobile);
        u.info.addProperty("common_nickname", mobile);
        u.info.addProperty("create_at", now());
        usersByMobile.put(key(region, mobile), u);
        usersById.put(u.id, u);
        return code(0);
    }

    private JsonObject login(JsonObject b) {
        User u = usersByMobile.get(key(str(b, "mobile_region"), str(b, "mobile")));
        if (u == null) {
            return code(3);
        }
        if (!u.pwd.equals(str(b, "pwd"))) {
            return code(4);
        }
        JsonObject o = code(0);
        o.addProperty("token", newToken(u));
        o.add("u_base_info", u.info.deepCopy());
        return o;
    }

    private String newToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(t, u);
        return t;
    }

    /** A valid token is replaced by a new one; an unknown one answers 301. */
    private JsonObject refresh(JsonObject b) {
        String old = str(b, "u_token");
        User u = usersByToken.get(old);
        if (u == null || u.id != lng(b, "user_id")) {
            return code(301);
        }
        usersByToken.remove(old);
        JsonObject o = code(0);
        o.addProperty("new_u_token", newToken(u));
        return o;
    }

    /** The user of the request's u_token header; a body or header user_id must be the same user. */
    private User auth(Req r) {
        User u = r.token == null ? null : usersByToken.get(r.token);
        if (u == null) {
            throw new TokenInvalid();
        }
        long bodyUid = lng(r.json, "user_id");
        if (bodyUid != 0 && bodyUid != u.id) {
            throw new TokenInvalid();
        }
        if (r.headerUid != null && !r.headerUid.isEmpty() && !r.headerUid.equals(String.valueOf(u.id))) {
            throw new TokenInvalid();
        }
        return u;
    }

    private JsonObject baseInfo(Req r) {
        User u = auth(r);
        JsonObject o = code(0);
        o.add("u_base_info", u.info.deepCopy());
        return o;
    }

    private JsonObject updateBaseInfo(Req r) {
        User u = auth(r);
        for (String k : new String[]{"birthday", "common_nickname", "private_nickname", "country_code",
                "first_name", "mid_name", "last_name", "height", "weight", "sex"}) {
            if (r.json.has(k) && !r.json.get(k).isJsonNull()) {
                u.info.add(k, r.json.get(k));
            }
        }
        return code(0);
    }

    private JsonObject logout(JsonObject b) {
        User u = usersByToken.get(str(b, "token"));
        if (u == null || u.id != lng(b, "user_id")) {
            return code(301);
        }
        usersByToken.remove(str(b, "token"));
        return code(0);
    }

    private JsonObject updatePwd(JsonObject b) {
        User u = usersByMobile.get(key(str(b, "mobile_region"), str(b, "mobile")));
        if (u == null) {
            return code(3);
        }
        if (str(b, "new_pwd").isEmpty()) {
            return code(1);
        }
        if (!takeCaptcha(3, b)) {
            return code(5);
        }
        u.pwd = str(b, "new_pwd");
        return code(0);
    }

    private JsonObject logoff(Req r) {
        User u = auth(r);
        JsonObject b = r.json;
        JsonObject o;
        if (!u.pwd.equals(str(b, "password"))) {
            o = code(7);
            o.addProperty("msg", "wrong password");
        } else if (!key(u.region, u.mobile).equals(key(str(b, "mobile_region"), str(b, "mobile"))) || !takeCaptcha(4, b)) {
            o = code(8);
            o.addProperty("msg", "wrong captcha");
        } else {
            usersByMobile.remove(key(u.region, u.mobile));
            usersById.remove(u.id);
            usersByToken.values().removeIf(x -> x == u);
            o = code(0);
            o.addProperty("msg", "account cancelled");
        }
        return o;
    }

    private JsonObject avatar(Req r) {
        User u = auth(r);
        byte[] img = r.parts.get("avatar");
        if (img == null || img.length == 0) {
            return code(1);
        }
        String name = "avatar-" + u.id + "-" + (nextId++) + ".png";
        files.put(name, img);
        String kind = "1".equals(partText(r, "common")) ? "common_avatar" : "private_avatar";
        u.info.addProperty(kind, url("/files/" + name));
        JsonObject o = code(0);
        o.addProperty("user_avatar", url("/files/" + name));
        return o;
    }

    private JsonObject feedbackUpload(Req r) {
        User u = auth(r);
        String text = partText(r, "context");
        if (text == null || text.isEmpty()) {
            return code(1);
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", nextId++);
        f.addProperty("user_id", u.id);
        f.addProperty("context", text);
        f.addProperty("create_at", now());
        JsonArray imgs = new JsonArray();
        for (Map.Entry<String, byte[]> e : r.parts.entrySet()) {
            if (e.getKey().startsWith("img")) {
                String name = "feedback-" + f.get("id").getAsLong() + "-" + imgs.size() + ".png";
                files.put(name, e.getValue());
                imgs.add(url("/files/" + name));
            }
        }
        f.add("img", imgs);
        feedback.add(f);
        return code(0);
    }

    private JsonObject feedbackQuery(Req r) {
        User u = auth(r);
        JsonArray list = new JsonArray();
        for (JsonObject f : feedback) {
            if (f.get("user_id").getAsLong() == u.id) {
                list.add(f.deepCopy());
            }
        }
        JsonObject o = code(0);
        o.add("data", list);
        return o;
    }

    private static String partText(Req r, String name) {
        byte[] b = r.parts.get(name);
        return b == null ? null : new String(b, StandardCharsets.UTF_8);
    }

    // ------------------------------------------------------------------ health

    private static final List<String> KINDS = List.of("temperature", "blood-oxygen", "heart-rate", "sleep");

    private TreeMap<String, JsonObject> days(long uid, String kind) {
        return health.computeIfAbsent(uid, k -> new HashMap<>()).computeIfAbsent(kind, k -> new TreeMap<>());
    }

    /** Stores each uploaded day; samples of a day already stored are merged by their second. */
    private JsonObject healthUpload(Req r, String kind) {
        if (!KINDS.contains(kind)) {
            return null;
        }
        User u = auth(r);
        TreeMap<String, JsonObject> days = days(u.id, kind);
        for (JsonElement e : arr(r.json, "data")) {
            JsonObject day = e.getAsJsonObject();
            String date = str(day, "date");
            if (date.isEmpty()) {
                return code(1);
            }
            JsonObject old = days.get(date);
            if (old != null) {
                TreeMap<Integer, JsonElement> rt = new TreeMap<>();
                for (JsonElement s : arr(old, "rt_data")) {
                    rt.put(s.getAsJsonObject().get("s").getAsInt(), s);
                }
                for (JsonElement s : arr(day, "rt_data")) {
                    rt.put(s.getAsJsonObject().get("s").getAsInt(), s);
                }
                JsonArray merged = new JsonArray();
                rt.values().forEach(merged::add);
                day = day.deepCopy();
                day.add("rt_data", merged);
                if (arr(day, "s_data").size() == 0 && old.has("s_data")) {
                    day.add("s_data", old.get("s_data"));
                }
            }
            days.put(date, day.deepCopy());
        }
        return code(0);
    }

    private JsonObject healthDownload(Req r, String kind) {
        if (!KINDS.contains(kind)) {
            return null;
        }
        User u = auth(r);
        String from = str(r.json, "start_time");
        String to = str(r.json, "end_time");
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonObject> e : days(u.id, kind).entrySet()) {
            if (inRange(e.getKey(), from, to)) {
                list.add(e.getValue().deepCopy());
            }
        }
        JsonObject o = code(0);
        o.add("data", list);
        return o;
    }

    private JsonObject healthNewest(Req r) {
        User u = auth(r);
        JsonObject t = r.json.has("data_type") ? r.json.getAsJsonObject("data_type") : new JsonObject();
        boolean all = num(t, "all") != 0;
        JsonObject o = code(0);
        String[][] map = {{"blood_oxygen", "blood-oxygen", "blood_oxygen_data"}, {"heart_rate", "heart-rate", "heart_rate_data"},
                {"sleep", "sleep", "sleep_data"}, {"temperature", "temperature", "temperature_data"}};
        for (String[] m : map) {
            if (all || num(t, m[0]) != 0) {
                TreeMap<String, JsonObject> days = days(u.id, m[1]);
                if (!days.isEmpty()) {
                    // the newest day with its newest reading first: the sync starts after rt_data[0]
                    JsonObject day = days.lastEntry().getValue().deepCopy();
                    JsonArray newestFirst = new JsonArray();
                    JsonArray rt = arr(day, "rt_data");
                    for (int i = rt.size() - 1; i >= 0; i--) {
                        newestFirst.add(rt.get(i));
                    }
                    day.add("rt_data", newestFirst);
                    o.add(m[2], day);
                }
            }
        }
        return o;
    }

    // ------------------------------------------------------------------ weather

    /** The weather put in for the place the app sends (lat, lon), else code 8. */
    private JsonObject weatherQuery(Req r) {
        auth(r);
        double lat = Double.parseDouble(str(r.json, "lat"));
        double lon = Double.parseDouble(str(r.json, "lon"));
        for (JsonObject w : weather) {
            if (Math.abs(w.get("lat").getAsDouble() - lat) < 0.1 && Math.abs(w.get("lon").getAsDouble() - lon) < 0.1) {
                JsonObject o = code(0);
                o.add("data", w.get("data").deepCopy());
                return o;
            }
        }
        JsonObject o = code(8);
        o.addProperty("msg", "no weather for this place in the cloud stand-in");
        return o;
    }

    // ------------------------------------------------------------------ sport and location

    private Map<String, JsonObject> of(Map<Long, Map<String, JsonObject>> m, long uid) {
        return m.computeIfAbsent(uid, k -> new TreeMap<>());
    }

    private static String sampleKey(JsonObject o) {
        return String.format(Locale.ROOT, "%s|%06d|%03d", str(o, "record_date"), num(o, "record_time"), num(o, "sport_mode"));
    }

    private JsonObject sportUpload(Req r) {
        User u = auth(r);
        for (JsonElement e : arr(r.json, "sport_data")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            if (str(s, "record_date").isEmpty()) {
                return code(1);
            }
            s.addProperty("user_id", String.valueOf(u.id));
            if (!s.has("create_at")) {
                s.addProperty("create_at", now());
            }
            of(sports, u.id).put(sampleKey(s), s);
        }
        storeGps(u, arr(r.json, "location_data"));
        for (JsonElement e : arr(r.json, "heart_rate_data")) {
            JsonObject day = e.getAsJsonObject();
            for (JsonElement s : arr(day, "rt_data")) {
                JsonObject hr = new JsonObject();
                hr.addProperty("sport_mode", num(day, "sport_mode"));
                hr.addProperty("record_date", str(day, "date"));
                hr.addProperty("record_time", num(s.getAsJsonObject(), "s"));
                hr.addProperty("heart_rate", num(s.getAsJsonObject(), "v"));
                of(sportHr, u.id).put(sampleKey(hr), hr);
            }
        }
        return code(0);
    }

    private void storeGps(User u, JsonArray list) {
        for (JsonElement e : list) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            of(gps, u.id).put(sampleKey(g), g);
        }
    }

    private JsonObject gpsUpload(Req r) {
        User u = auth(r);
        storeGps(u, arr(r.json, "location_data"));
        return code(0);
    }

    /** Samples of the mode from (start_date, start_time) to (end_date, end_time). */
    private JsonArray samples(Map<String, JsonObject> m, JsonObject q) {
        String from = String.format(Locale.ROOT, "%s|%06d", str(q, "start_date"), num(q, "start_time"));
        String to = String.format(Locale.ROOT, "%s|%06d", str(q, "end_date"), num(q, "end_time"));
        JsonArray list = new JsonArray();
        for (JsonObject s : m.values()) {
            String at = String.format(Locale.ROOT, "%s|%06d", str(s, "record_date"), num(s, "record_time"));
            if (num(s, "sport_mode") == num(q, "sport_mode") && at.compareTo(from) >= 0 && at.compareTo(to) <= 0) {
                list.add(s.deepCopy());
            }
        }
        return list;
    }

    private JsonObject gpsQuery(Req r) {
        User u = auth(r);
        JsonObject o = code(0);
        o.add("location_info_data", samples(of(gps, u.id), r.json));
        return o;
    }

    private JsonObject sportHrQuery(Req r) {
        User u = auth(r);
        JsonObject o = code(0);
        o.add("sport_heart_rate_data", samples(of(sportHr, u.id), r.json));
        return o;
    }

    private List<JsonObject> sportsIn(User u, JsonObject q) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : of(sports, u.id).values()) {
            // sport_mode 0 (no mode) asks for every mode
            if ((num(q, "sport_mode") == 0 || num(s, "sport_mode") == num(q, "sport_mode"))
                    && inRange(str(s, "record_date"), str(q, "start_time"), str(q, "end_time"))) {
                list.add(s);
            }
        }
        return list;
    }

    private JsonObject sportDates(Req r) {
        User u = auth(r);
        JsonArray dates = new JsonArray();
        String last = null;
        for (JsonObject s : sportsIn(u, r.json)) {
            String d = str(s, "record_date");
            if (!d.equals(last)) {
                dates.add(d);
                last = d;
            }
        }
        JsonObject o = code(0);
        o.add("sport_date", dates);
        return o;
    }

    private JsonObject sportDetail(Req r) {
        User u = auth(r);
        Map<String, JsonArray> byDay = new TreeMap<>();
        for (JsonObject s : sportsIn(u, r.json)) {
            byDay.computeIfAbsent(str(s, "record_date"), k -> new JsonArray()).add(s.deepCopy());
        }
        JsonArray days = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byDay.entrySet()) {
            JsonObject d = new JsonObject();
            d.addProperty("date", e.getKey());
            d.add("sport_detail_info", e.getValue());
            days.add(d);
        }
        JsonObject o = code(0);
        o.add("sport_info_data", days);
        return o;
    }

    /** The newest record of the mode; for sport_mode 0 (no mode) the newest of each mode, oldest first. */
    private JsonObject sportNewest(Req r) {
        User u = auth(r);
        Map<Integer, JsonObject> newest = new TreeMap<>();
        for (JsonObject s : of(sports, u.id).values()) {
            if (num(r.json, "sport_mode") == 0 || num(s, "sport_mode") == num(r.json, "sport_mode")) {
                newest.put(num(s, "sport_mode"), s);
            }
        }
        Map<String, JsonObject> byTime = new TreeMap<>();
        newest.values().forEach(s -> byTime.put(sampleKey(s), s));
        JsonArray list = new JsonArray();
        for (JsonObject s : byTime.values()) {
            list.add(s.deepCopy());
        }
        JsonObject o = code(0);
        o.add("sport_info_data", list);
        return o;
    }

    private JsonObject agpsQuery(Req r) {
        auth(r);
        JsonObject o = code(0);
        o.addProperty("mod_time", str(agps, "mod_time"));
        o.addProperty("agps_file_url", fileUrl(str(agps, "agps_file_url")));
        return o;
    }

    // ------------------------------------------------------------------ articles

    private JsonObject articleView(JsonObject a, long uid) {
        JsonObject v = a.deepCopy();
        v.remove("context");
        v.remove("article_type");
        v.addProperty("cover", fileUrl(str(a, "cover")));
        Boolean liked = likes.getOrDefault(a.get("id").getAsLong(), Map.of()).get(uid);
        v.addProperty("is_like", Boolean.TRUE.equals(liked) ? 1 : 0);
        return v;
    }

    private JsonObject article(long id) {
        for (JsonObject a : articles) {
            if (a.get("id").getAsLong() == id) {
                return a;
            }
        }
        return null;
    }

    private JsonObject articleList(Req r) {
        User u = auth(r);
        int limit = Math.max(1, num(r.json, "limit"));
        int page = Math.max(1, num(r.json, "page"));
        List<JsonObject> of = new ArrayList<>();
        for (JsonObject a : articles) {
            if (num(r.json, "article_type") == 0 || num(a, "article_type") == num(r.json, "article_type")) {
                of.add(a);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < of.size() && i < page * limit; i++) {
            list.add(articleView(of.get(i), u.id));
        }
        JsonObject o = code(0);
        o.addProperty("total", of.size());
        o.add("article_info_list", list);
        return o;
    }

    private JsonObject articleContent(Req r) {
        auth(r);
        JsonObject a = article(lng(r.json, "article_id"));
        if (a == null) {
            return code(6);
        }
        a.addProperty("clicks", num(a, "clicks") + 1);
        JsonObject o = code(0);
        o.addProperty("context", str(a, "context"));
        return o;
    }

    private JsonObject articleLike(Req r) {
        User u = auth(r);
        JsonObject a = article(lng(r.json, "article_id"));
        if (a == null) {
            return code(6);
        }
        Map<Long, Boolean> by = likes.computeIfAbsent(a.get("id").getAsLong(), k -> new HashMap<>());
        by.put(u.id, num(r.json, "is_like") != 0);
        a.addProperty("likes", (int) by.values().stream().filter(Boolean::booleanValue).count());
        return code(0);
    }

    // ------------------------------------------------------------------ dials, firmware, logs, app

    /**
     * specify: the dials whose ids the request lists (those in the watch); otherwise the dials of
     * the model not in the list (to recommend). customized: the "customized" style, else "plain".
     */
    private JsonObject dialQuery(Req r, boolean specify, boolean customized) {
        User u = auth(r);
        String model = str(r.json, "for_watch");
        List<String> listed = new ArrayList<>();
        for (JsonElement e : arr(r.json, "dial_query")) {
            listed.add(str(e.getAsJsonObject(), "dial_id"));
        }
        JsonArray list = new JsonArray();
        for (JsonObject d : dials) {
            boolean forModel = d.getAsJsonArray("for_watch").contains(new com.google.gson.JsonPrimitive(model));
            if (!forModel || "customized".equals(str(d, "style")) != customized
                    || listed.contains(str(d, "dial_id")) != specify) {
                continue;
            }
            JsonObject v = d.deepCopy();
            v.addProperty("download_url", fileUrl(str(d, "download_url")));
            v.addProperty("thumbnail", fileUrl(str(d, "thumbnail")));
            v.addProperty("purchase_status", ownsDial(u.id, str(d, "dial_id")) ? 1 : 0);
            list.add(v);
        }
        JsonObject o = code(0);
        o.add("dial_info", list);
        return o;
    }

    private boolean ownsDial(long uid, String dialId) {
        for (Order o : orders.values()) {
            if (o.userId == uid && dialId.equals(o.dialId) && num(o.info, "status") == 1) {
                return true;
            }
        }
        return false;
    }

    private JsonObject fota(Req r) {
        auth(r);
        JsonObject f = firmware.get(str(r.json, "for_watch"));
        if (f == null) {
            return code(8);
        }
        JsonObject v = f.deepCopy();
        v.addProperty("download_url", fileUrl(str(f, "download_url")));
        v.addProperty("compress_file_download_url", fileUrl(str(f, "compress_file_download_url")));
        JsonObject o = code(0);
        o.add("fota_version_info", v);
        return o;
    }

    private JsonObject watchLog(Req r) {
        User u = auth(r);
        if (str(r.json, "exception_data").isEmpty()) {
            return code(1);
        }
        JsonObject l = r.json.deepCopy();
        l.addProperty("user_id", u.id);
        watchLogs.add(l);
        return code(0);
    }

    /** GET ?app_id=&version_type=&is_debug=: the newest version of that type. */
    private JsonObject appVersion(Req r) {
        JsonObject newest = null;
        for (JsonObject v : appVersions) {
            if (str(v, "version_type").equals(r.query.getOrDefault("version_type", "0"))
                    && (num(v, "is_debug") == 0 || "1".equals(r.query.get("is_debug")))) {
                newest = v;
            }
        }
        if (newest == null) {
            return code(8);
        }
        JsonObject v = newest.deepCopy();
        v.remove("is_debug");
        v.addProperty("download_url", fileUrl(str(newest, "download_url")));
        JsonObject o = code(0);
        o.add("app_version_info", v);
        return o;
    }

    private JsonObject carKeyCheck(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", 0);
        o.addProperty("Value", carKeyDb != null && carKeyDbTime.compareTo(r.query.getOrDefault("localDataTime", "")) > 0);
        return o;
    }

    private JsonObject carKeyUrl(Req r) {
        JsonObject o = new JsonObject();
        boolean newer = carKeyDb != null && carKeyDbTime.compareTo(r.query.getOrDefault("localDataTime", "")) > 0;
        o.addProperty("Code", newer ? 0 : 8);
        o.addProperty("Value", newer ? url("/files/carkey-" + carKeyDbTime + ".db") : "");
        return o;
    }

    // ------------------------------------------------------------------ shop

    private List<JsonObject> addressesOf(long uid) {
        return addresses.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    private JsonObject addressSave(Req r, boolean add) {
        User u = auth(r);
        JsonObject a = r.json.deepCopy();
        if (str(a, "name").isEmpty() || str(a, "phone").isEmpty() || str(a, "address").isEmpty()) {
            return code(1);
        }
        List<JsonObject> list = addressesOf(u.id);
        if (add) {
            a.addProperty("id", nextId++);
        } else if (!list.removeIf(x -> lng(x, "id") == lng(a, "id"))) {
            return code(6);
        }
        a.addProperty("user_id", u.id);
        if (lng(a, "is_default") == 1 || list.isEmpty()) {
            list.forEach(x -> x.addProperty("is_default", 0));
            a.addProperty("is_default", 1);
        }
        list.add(a);
        return code(0);
    }

    private JsonObject addressDelete(Req r) {
        User u = auth(r);
        return code(addressesOf(u.id).removeIf(x -> lng(x, "id") == lng(r.json, "id")) ? 0 : 6);
    }

    private JsonObject addressQuery(Req r) {
        User u = auth(r);
        JsonArray list = new JsonArray();
        addressesOf(u.id).forEach(a -> list.add(a.deepCopy()));
        JsonObject o = code(0);
        o.add("address_info", list);
        return o;
    }

    private JsonObject goodsView(JsonObject g) {
        JsonObject v = g.deepCopy();
        for (String k : new String[]{"img", "detail_img"}) {
            for (JsonElement e : v.getAsJsonArray(k)) {
                e.getAsJsonObject().addProperty("url", fileUrl(str(e.getAsJsonObject(), "url")));
            }
        }
        return v;
    }

    private JsonObject goodsList(Req r) {
        auth(r);
        long only = lng(r.json, "goods_id");
        List<JsonObject> of = new ArrayList<>();
        for (JsonObject g : goods) {
            if (only == 0 || lng(g, "id") == only) {
                of.add(g);
            }
        }
        int limit = Math.max(1, num(r.json, "limit"));
        int page = Math.max(1, num(r.json, "page"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < of.size() && i < page * limit; i++) {
            list.add(goodsView(of.get(i)));
        }
        JsonObject o = code(0);
        o.addProperty("total", of.size());
        o.add("goods_info_list", list);
        return o;
    }

    private Order newOrder(User u, String name, float price, int payType) {
        Order o = new Order();
        o.id = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + (nextId++);
        o.userId = u.id;
        o.info = new JsonObject();
        o.info.addProperty("order_id", o.id);
        o.info.addProperty("user_id", u.id);
        o.info.addProperty("name", name);
        o.info.addProperty("price", price);
        o.info.addProperty("currency", "CNY");
        o.info.addProperty("pay_type", payType);
        o.info.addProperty("status", 0);
        o.info.addProperty("create_at", now());
        o.info.addProperty("order_create_at", now());
        o.info.addProperty("pay_at", "");
        o.info.addProperty("pay_order_id", "");
        o.info.addProperty("del_flag", 0);
        orders.put(o.id, o);
        return o;
    }

    /**
     * The parameters a pay page or SDK would take, only for the order's pay type (1 WeChat, else
     * Alipay); nothing here can complete a payment.
     */
    private void payParams(JsonObject out, Order o, boolean sdk) {
        JsonObject pay = new JsonObject();
        boolean wx = num(o.info, "pay_type") == 1;
        if (!sdk) {
            pay.addProperty("mweb_url", url("/pay/" + o.id));
        } else if (wx) {
            pay.addProperty("appid", "stand-in");
            pay.addProperty("partnerid", "stand-in");
            pay.addProperty("prepayid", o.id);
            pay.addProperty("package", "Sign=WXPay");
            pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("sign", "unsigned");
        } else {
            pay.addProperty("result", "");
        }
        out.add(wx ? "wechat_param" : "ali_param", pay);
    }

    private JsonObject goodsOrder(Req r, boolean sdk) {
        User u = auth(r);
        JsonObject b = r.json;
        JsonObject g = null;
        for (JsonObject x : goods) {
            if (str(x, "code").equals(str(b, "goods_code"))) {
                g = x;
            }
        }
        JsonObject spec = null;
        if (g != null) {
            for (JsonElement e : g.getAsJsonArray("specification")) {
                if (lng(e.getAsJsonObject(), "id") == lng(b, "specificaation_id")) {
                    spec = e.getAsJsonObject();
                }
            }
        }
        int amount = Math.max(1, num(b, "amount"));
        if (g == null || spec == null || num(spec, "amount") < amount) {
            return code(6);
        }
        JsonObject address = null;
        for (JsonObject a : addressesOf(u.id)) {
            if (lng(a, "id") == lng(b, "address_id")) {
                address = a;
            }
        }
        if (address == null) {
            return code(1);
        }
        spec.addProperty("amount", num(spec, "amount") - amount);
        Order o = newOrder(u, str(g, "name"), spec.get("price").getAsFloat() * amount, num(b, "pay_type"));
        o.info.addProperty("goods_id", str(g, "code"));
        o.info.addProperty("goods_name", str(g, "name"));
        o.info.addProperty("description", str(g, "description"));
        o.info.addProperty("class", str(spec, "class"));
        o.info.addProperty("stock_name", str(spec, "name"));
        o.info.addProperty("amount", String.valueOf(amount));
        o.info.addProperty("img", fileUrl(str(spec, "img")));
        o.logistics = new JsonObject();
        o.logistics.addProperty("order_id", o.id);
        setAddress(o, address);
        o.logistics.addProperty("delivery_status", 0);
        o.logistics.addProperty("express_status", 0);
        JsonObject out = code(0);
        out.addProperty("order_id", o.id);
        JsonObject gi = goodsView(g);
        gi.remove("specification");
        gi.remove("img");
        gi.remove("detail_img");
        gi.addProperty("watch_type", str(g, "name"));
        out.add("goods_info", gi);
        JsonObject stock = new JsonObject();
        stock.add("id", spec.get("id"));
        stock.addProperty("class", str(spec, "class"));
        stock.addProperty("name", str(spec, "name"));
        stock.add("price", spec.get("price"));
        stock.addProperty("purchase_amount", amount);
        out.add("stock_info", stock);
        payParams(out, o, sdk);
        return out;
    }

    private static void setAddress(Order o, JsonObject a) {
        for (String k : new String[]{"name", "phone", "province", "city", "district", "address"}) {
            o.logistics.addProperty(k, str(a, k));
        }
    }

    private Order ownOrder(User u, String id) {
        Order o = orders.get(id);
        return o == null || o.userId != u.id || o.deleted ? null : o;
    }

    private JsonObject orderQuery(Req r) {
        User u = auth(r);
        Order o = ownOrder(u, str(r.json, "order_id"));
        if (o == null) {
            return code(6);
        }
        JsonObject out = code(0);
        out.add("order_info", o.info.deepCopy());
        return out;
    }

    private JsonObject orderDelete(Req r) {
        User u = auth(r);
        Order o = ownOrder(u, str(r.json, "order_id"));
        if (o == null) {
            return code(6);
        }
        o.deleted = true;
        o.info.addProperty("del_flag", 1);
        return code(0);
    }

    /** Changes an order's address (order_id + address_id), or confirms receipt of the order named. */
    private JsonObject orderExpress(Req r, boolean addressEdit) {
        User u = auth(r);
        if (addressEdit) {
            Order o = ownOrder(u, str(r.json, "order_id"));
            JsonObject address = null;
            for (JsonObject a : addressesOf(u.id)) {
                if (lng(a, "id") == lng(r.json, "address_id")) {
                    address = a;
                }
            }
            if (o == null || o.logistics == null || address == null) {
                return code(6);
            }
            setAddress(o, address);
            return code(0);
        }
        String id = r.json.has("order_id") ? str(r.json, "order_id") : str(r.json, "delivery_status");
        Order o = ownOrder(u, id);
        if (o == null || o.logistics == null) {
            return code(6);
        }
        o.logistics.addProperty("express_status", 2);
        o.logistics.addProperty("signAt", now());
        return code(0);
    }

    private JsonObject orderList(Req r) {
        User u = auth(r);
        List<JsonObject> of = new ArrayList<>();
        for (Order o : orders.values()) {
            String day = str(o.info, "create_at").substring(0, 10);
            if (o.userId == u.id && !o.deleted && inRange(day, str(r.json, "start_time"), str(r.json, "end_time"))) {
                JsonObject rec = new JsonObject();
                rec.add("order_info", o.info.deepCopy());
                if (o.logistics != null) {
                    rec.add("logistics_info", o.logistics.deepCopy());
                }
                of.add(0, rec);
            }
        }
        int limit = Math.max(1, num(r.json, "limit"));
        int page = Math.max(1, num(r.json, "page"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < of.size() && i < page * limit; i++) {
            list.add(of.get(i));
        }
        JsonObject out = code(0);
        out.add("purchase_record", list);
        return out;
    }

    private JsonObject dialOrder(Req r) {
        User u = auth(r);
        JsonObject d = null;
        for (JsonObject x : dials) {
            if (str(x, "dial_id").equals(str(r.json, "dial_id"))) {
                d = x;
            }
        }
        if (d == null) {
            return code(6);
        }
        if (d.get("price").getAsFloat() <= 0 || ownsDial(u.id, str(d, "dial_id"))) {
            return code(7);
        }
        Order o = newOrder(u, str(d, "name"), d.get("price").getAsFloat(), num(r.json, "pay_type"));
        o.dialId = str(d, "dial_id");
        o.info.addProperty("goods_id", o.dialId);
        o.info.addProperty("goods_name", str(d, "name"));
        JsonObject out = code(0);
        out.addProperty("order_id", o.id);
        JsonObject di = d.deepCopy();
        di.remove("download_url");
        di.addProperty("for_watch", str(r.json, "for_watch"));
        di.addProperty("thumbnail", fileUrl(str(d, "thumbnail")));
        di.addProperty("is_test", 0);
        out.add("dial_info", di);
        payParams(out, o, false);
        return out;
    }

    // ------------------------------------------------------------------ helpers

    private String fileUrl(String path) {
        return path.startsWith("/") ? url(path) : path;
    }

    private static boolean inRange(String date, String from, String to) {
        String d = date.length() > 10 ? date.substring(0, 10) : date;
        String f = from.length() > 10 ? from.substring(0, 10) : from;
        String t = to.length() > 10 ? to.substring(0, 10) : to;
        return (f.isEmpty() || d.compareTo(f) >= 0) && (t.isEmpty() || d.compareTo(t) <= 0);
    }

    private static JsonObject code(int code) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        return o;
    }

    private static String key(String region, String mobile) {
        return (region == null ? "" : region) + " " + mobile;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        try {
            return e == null || e.isJsonNull() ? 0 : (int) e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    private static long lng(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsLong();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    private static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Bytes that the server makes for a file of its catalogue: the name, then a counting pattern. */
    private static byte[] madeBytes(String name, int size) {
        byte[] b = new byte[size];
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < size; i++) {
            b[i] = i < n.length ? n[i] : (byte) (i * 31 + n.length);
        }
        return b;
    }

    /** A watch-face file: 16-byte header (0x5AA55AA5 little-endian, the dial id at offset 12), then the data. */
    private static byte[] dialFile(long dialId, byte[] data) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(16 + data.length).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.putInt(0x5AA55AA5).putInt(0).putInt(0).putInt((int) dialId).put(data);
        return b.array();
    }

    /** A firmware image: 13-byte header (type 1 = ROM, 4 version bytes, data size and CRC-32 little-endian), then the data. */
    private static byte[] romFile(byte[] version, byte[] data) {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(data);
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(13 + data.length).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 1).put(version).putInt(data.length).putInt((int) crc.getValue()).put(data);
        return b.array();
    }

    private static byte[] zip(String name, byte[] data) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(out)) {
                z.putNextEntry(new ZipEntry(name));
                z.write(data);
                z.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
