/*
 * Stand-in for the app's backend (not the real server): a small HTTP server on 127.0.0.1 that keeps
 * its state in memory, loaded at start from stubs/server/data.json. It answers the endpoints the
 * app calls with the envelope {code, msg, data} and includes the SMS gateway stand-in, which makes
 * a code per mobile and type and prints it on the console.
 */
package com.by.yuquan.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

public class StubServer {

    public static final String DATA_FILE = "stubs/server/data.json";

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final JsonObject data;
    private final int port;
    private final String base;
    private HttpServer server;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();

    public StubServer(String dataFile) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        JsonObject settings = new JsonParser().parse(text).getAsJsonObject().getAsJsonObject("settings");
        port = settings.get("port").getAsInt();
        base = "http://127.0.0.1:" + port;
        data = new JsonParser().parse(text.replace("{BASE}", base)).getAsJsonObject();
        // Order times are kept as days before today so that the month figures stay meaningful.
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement element : orders()) {
            JsonObject order = element.getAsJsonObject();
            order.addProperty("created_at", now - order.get("created_days_ago").getAsLong() * 86400);
            if (order.has("settled_days_ago")) {
                order.addProperty("settlement_at", now - order.get("settled_days_ago").getAsLong() * 86400);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer stub = new StubServer(args.length > 0 ? args[0] : DATA_FILE);
        stub.start();
        System.out.println("stand-in server on " + stub.base);
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::api);
        server.createContext("/img/", this::image);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The code the SMS gateway stand-in last sent to a mobile for a type (tests read it here). */
    public String smsCode(String mobile, String type) {
        return smsCodes.get(mobile + "/" + type);
    }

    // ---------------------------------------------------------------- plumbing

    private void api(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/api/".length()).toUpperCase();
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            params.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        JsonObject user = token == null ? null : tokens.get(token);
        JsonObject reply;
        synchronized (this) {
            try {
                reply = handle(name, params, token, user);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = refuse(e.toString());
            }
        }
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange exchange) throws IOException {
        // A plain placeholder: one solid colour chosen from the file name.
        String name = exchange.getRequestURI().getPath();
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 120; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        send(exchange, 200, "image/png", out.toByteArray());
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private static JsonObject envelope(int code, String msg, JsonElement body) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.add("data", body);
        return reply;
    }

    private static JsonObject ok(JsonElement body) {
        return envelope(0, "ok", body);
    }

    private static JsonObject refuse(String msg) {
        return envelope(1, msg, null);
    }

    private JsonObject config(String key) {
        return data.getAsJsonObject("config").getAsJsonObject(key);
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    // ---------------------------------------------------------------- endpoints

    private JsonObject handle(String name, Map<String, String> p, String token, JsonObject user) {
        switch (name) {
            case "APP_DESIGN": {
                // footer, theme and content go out as JSON text: the app feeds them to Gson.
                JsonObject design = config("design").getAsJsonObject(p.get("type"));
                if (design == null) {
                    return refuse("无此配置");
                }
                JsonObject out = new JsonObject();
                for (Map.Entry<String, JsonElement> entry : design.entrySet()) {
                    out.addProperty(entry.getKey(), gson.toJson(entry.getValue()));
                }
                return ok(out);
            }
            case "HOME_SLIDES":
            case "MATERIAL_CATE":
            case "HOME_SEARCH_GUIDE":
            case "SEARCH_ISYOUHUIQUAN":
            case "USER_APPLINGQUAN":
            case "ENTER_GUIDE_PAGE":
                return ok(data.getAsJsonObject("config").get(name.toLowerCase()));
            case "GET_CONFIG": {
                JsonObject out = new JsonObject();
                out.add(p.get("name"), data.getAsJsonObject("config").get(p.get("name")));
                return ok(out);
            }
            default:
                return handleUser(name, p, token, user);
        }
    }

    private JsonObject handleUser(String name, Map<String, String> p, String token, JsonObject user) {
        switch (name) {
            case "VERIFYCODE": {
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(p.get("mobile") + "/" + p.get("type"), code);
                System.out.println("[sms] " + p.get("mobile") + " " + p.get("type") + " code " + code);
                return ok(null);
            }
            case "PHONE_LOGIN": {
                JsonObject found = findUser("mobile", p.get("mobile"));
                if (found == null) {
                    return refuse("该手机号未注册");
                }
                if (p.containsKey("password") ? !p.get("password").equals(text(found, "password"))
                        : !checkSms(p.get("mobile"), "login", p.get("sms_code"))) {
                    return refuse(p.containsKey("password") ? "密码错误" : "验证码错误");
                }
                return ok(session(found));
            }
            case "REGISTER": {
                if (findUser("mobile", p.get("mobile")) != null) {
                    return refuse("该手机号已注册");
                }
                JsonObject error = checkPasswords(p);
                if (error != null) {
                    return error;
                }
                if (!checkSms(p.get("mobile"), "register", p.get("sms_code"))) {
                    return refuse("验证码错误");
                }
                JsonObject referrer = findUser("invite_code", p.get("invite_code"));
                if (referrer == null) {
                    return refuse("邀请码不存在");
                }
                JsonObject created = newUser(p.get("mobile"), referrer);
                created.addProperty("password", p.get("password"));
                return ok(publicUser(created));
            }
            case "RESETPWD": {
                JsonObject found = findUser("mobile", p.get("mobile"));
                if (found == null) {
                    return refuse("该手机号未注册");
                }
                JsonObject error = checkPasswords(p);
                if (error != null) {
                    return error;
                }
                if (!checkSms(p.get("mobile"), "reset", p.get("sms_code"))) {
                    return refuse("验证码错误");
                }
                found.addProperty("password", p.get("password"));
                return ok(null);
            }
            case "WE_LOGIN":
                return weLogin(p);
            default:
                if (user == null) {
                    return envelope(403, "请先登录", null);
                }
                return handleLoggedIn(name, p, user);
        }
    }

    private JsonObject handleLoggedIn(String name, Map<String, String> p, JsonObject user) {
        switch (name) {
            case "USER_INFO":
                return ok(publicUser(user));
            case "TOTAL_INCOME":
                return ok(income(user));
            default:
                return envelope(404, "未知接口 " + name, null);
        }
    }

    // ---------------------------------------------------------------- users and sessions

    private JsonArray users() {
        return data.getAsJsonArray("users");
    }

    private JsonObject findUser(String key, String value) {
        for (JsonElement element : users()) {
            if (text(element.getAsJsonObject(), key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private boolean checkSms(String mobile, String type, String code) {
        String sent = smsCodes.get(mobile + "/" + type);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        smsCodes.remove(mobile + "/" + type);
        return true;
    }

    private JsonObject checkPasswords(Map<String, String> p) {
        String password = p.get("password");
        if (password == null || password.length() < 6) {
            return refuse("密码至少6位");
        }
        if (!password.equals(p.get("re_password"))) {
            return refuse("两次密码不一致");
        }
        return null;
    }

    private JsonObject newUser(String mobile, JsonObject referrer) {
        int uid = 0;
        for (JsonElement element : users()) {
            uid = Math.max(uid, element.getAsJsonObject().get("uid").getAsInt());
        }
        uid++;
        JsonObject created = new JsonObject();
        created.addProperty("uid", uid);
        created.addProperty("mobile", mobile == null ? "" : mobile);
        created.addProperty("nickname", "");
        created.addProperty("avatar", base + "/img/avatar" + uid + ".png");
        created.addProperty("invite_code", "YQ" + (100000 + uid));
        created.addProperty("lv", "1");
        created.addProperty("realname", "");
        created.addProperty("wx_number", "");
        created.addProperty("wechat_openid", "");
        created.addProperty("withdraw_to", "");
        created.addProperty("referrer", referrer == null ? 0 : referrer.get("uid").getAsInt());
        created.addProperty("balance", "0.00");
        users().add(created);
        return created;
    }

    /** Logs the user in: a new token that maps to the user, sent with the user's public fields. */
    private JsonObject session(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        JsonObject out = publicUser(user);
        out.addProperty("token", token);
        return out;
    }

    /** The user map as the app reads it: every value a string, no password. */
    private JsonObject publicUser(JsonObject user) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : user.entrySet()) {
            if (!entry.getKey().equals("password") && !entry.getKey().equals("wechat_code")) {
                out.addProperty(entry.getKey(), entry.getValue().isJsonNull() ? "" : entry.getValue().getAsString());
            }
        }
        return out;
    }

    private JsonObject weLogin(Map<String, String> p) {
        if (p.containsKey("access_token")) {
            // Binding a mobile to a WeChat account that has no user yet.
            JsonObject found = findUser("mobile", p.get("mobile"));
            if (!checkSms(p.get("mobile"), "bind", p.get("sms_code"))) {
                return refuse("验证码错误");
            }
            if (found == null) {
                found = newUser(p.get("mobile"), findUser("invite_code", p.get("invite_code")));
            }
            found.addProperty("wechat_openid", p.get("openid"));
            return ok(session(found));
        }
        // The WeChat authorisation code stands for an openid: codes look like "code-<openid>".
        String openid = p.getOrDefault("code", "").replaceFirst("^code-", "");
        JsonObject found = findUser("wechat_openid", openid);
        if (found != null && !openid.isEmpty()) {
            return ok(session(found));
        }
        JsonObject wechat = new JsonObject();
        wechat.addProperty("access_token", "access-" + openid);
        wechat.addProperty("openid", openid);
        return envelope(2, "请绑定手机号", wechat);
    }

    // ---------------------------------------------------------------- orders and income

    private JsonArray orders() {
        return data.getAsJsonArray("orders");
    }

    private LocalDate orderDate(JsonObject order, String key) {
        return java.time.Instant.ofEpochSecond(order.get(key).getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    /** Earnings figures summed from the user's own orders. */
    private JsonObject income(JsonObject user) {
        LocalDate today = LocalDate.now();
        LocalDate lastMonth = today.minusMonths(1);
        double thisMonthPay = 0, lastMonthPay = 0, lastMonthSettle = 0, thisMonthSettle = 0, todayShare = 0,
                yesterdayShare = 0, unliquidated = 0, all = 0, tb = 0, jd = 0, pdd = 0;
        int todayCount = 0, yesterdayCount = 0;
        int uid = user.get("uid").getAsInt();
        for (JsonElement element : orders()) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("uid").getAsInt() != uid || "invalid".equals(text(order, "status"))) {
                continue;
            }
            double share = order.get("commission").getAsDouble();
            LocalDate created = orderDate(order, "created_at");
            boolean settled = "settled".equals(text(order, "status"));
            all += share;
            int platform = order.get("type").getAsInt();
            if (platform == 1) {
                tb += share;
            } else if (platform == 2) {
                jd += share;
            } else {
                pdd += share;
            }
            if (created.getYear() == today.getYear() && created.getMonth() == today.getMonth()) {
                thisMonthPay += share;
            }
            if (created.getYear() == lastMonth.getYear() && created.getMonth() == lastMonth.getMonth()) {
                lastMonthPay += share;
            }
            if (created.equals(today)) {
                todayShare += share;
                todayCount++;
            }
            if (created.equals(today.minusDays(1))) {
                yesterdayShare += share;
                yesterdayCount++;
            }
            if (settled) {
                LocalDate settledAt = orderDate(order, "settlement_at");
                if (settledAt.getYear() == lastMonth.getYear() && settledAt.getMonth() == lastMonth.getMonth()) {
                    lastMonthSettle += share;
                }
                if (settledAt.getYear() == today.getYear() && settledAt.getMonth() == today.getMonth()) {
                    thisMonthSettle += share;
                }
            } else {
                unliquidated += share;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("thismonth_payment", money(thisMonthPay));
        out.addProperty("last_month_payment", money(lastMonthPay));
        out.addProperty("last_month_Settlement", money(lastMonthSettle));
        out.addProperty("thismonth_settlement", money(thisMonthSettle));
        out.addProperty("today_payment", String.valueOf(todayCount));
        out.addProperty("today_payment_share", money(todayShare));
        out.addProperty("yesterday_payment", String.valueOf(yesterdayCount));
        out.addProperty("yesterday_share", money(yesterdayShare));
        out.addProperty("unliquidated", money(unliquidated));
        out.addProperty("sum_price", money(all));
        out.addProperty("tb_sum_price", money(tb));
        out.addProperty("jd_sum_price", money(jd));
        out.addProperty("pdd_sum_price", money(pdd));
        out.addProperty("credit3", text(user, "balance"));
        out.addProperty("withdraw", text(user, "withdrawn"));
        return out;
    }
}
