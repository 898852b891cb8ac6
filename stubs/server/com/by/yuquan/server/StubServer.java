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
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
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
        for (JsonElement element : users()) {
            JsonObject user = element.getAsJsonObject();
            user.addProperty("created_at", now - user.get("created_days_ago").getAsLong() * 86400);
            user.remove("created_days_ago");
        }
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
        server.createContext("/html/", this::page);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The address of a placeholder image on this server. */
    public String imageUrl(String name) {
        return base + "/img/" + name;
    }

    /** The code the SMS gateway stand-in last sent to a mobile for a type (tests read it here). */
    public String smsCode(String mobile, String type) {
        return smsCodes.get(mobile + "/" + type);
    }

    // ---------------------------------------------------------------- plumbing

    private void api(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/api/".length()).toUpperCase();
        if (name.equals("SHARE_IAMGE")) {
            image(exchange);
            return;
        }
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            params.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        JsonObject user = token == null ? null : tokens.get(token);
        JsonObject reply;
        synchronized (this) {
            try {
                reply = handle(name, params, user);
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

    /** The H5 pages that routes open; each calls the app's bridge as the app expects. */
    private void page(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestURI().getPath().substring("/html".length());
        JsonObject pages = data.getAsJsonObject("pages");
        if (!pages.has(route)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + pages.getAsJsonObject(route).get("title").getAsString()
                + "</title></head><body>" + pages.getAsJsonObject(route).get("body").getAsString()
                + "<script>function bridge(m,d){return JSON.parse(window._dsbridge.call(m,JSON.stringify({data:d}))).data;}</script>"
                + "<script>" + pages.getAsJsonObject(route).get("script").getAsString() + "</script></body></html>";
        send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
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

    private JsonObject handle(String name, Map<String, String> p, JsonObject user) {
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
            case "UPDATEAPP": {
                JsonObject app = config("app");
                if (compareVersions(app.get("version").getAsString(), p.getOrDefault("version", "0")) <= 0) {
                    return envelope(201, "已是最新版本", null);
                }
                return ok(app);
            }
            case "USER_SECRET":
                return ok(config("agreements"));
            case "USER_GET_USER_AGREEMENT":
                return ok(config("agreements").get("user"));
            case "SEARCH_HOT":
                return ok(data.getAsJsonObject("config").get("search_hot"));
            case "MATERIAL_DATA":
                return ok(materials(p));
            default:
                return handleGoods(name, p, user);
        }
    }

    private JsonObject handleGoods(String name, Map<String, String> p, JsonObject user) {
        switch (name) {
            case "SEARCH_TAOBAO":
                return ok(search(p, "11", "12"));
            case "SEARCH_JD":
                return ok(search(p, "21"));
            case "SEARCH_PDD":
                return ok(search(p, "31"));
            case "GOODS_ITEM":
            case "GOODS_TB_DETAIL":
            case "GOODS_JD_DETAIL":
            case "GOODS_JD_NEW_DETAIL":
            case "GOODS_PDD_DETAIL": {
                JsonObject good = findGood(p.get("item_id"));
                if (good == null) {
                    return refuse("商品不存在");
                }
                recordFootprint(user, good);
                if (name.equals("GOODS_TB_DETAIL")) {
                    // The Taobao detail comes as a list of the one item.
                    JsonArray list = new JsonArray();
                    list.add(goodOut(good, user));
                    return ok(list);
                }
                return ok(goodOut(good, user));
            }
            case "MATERIAL_DETAIL": {
                JsonArray list = new JsonArray();
                JsonObject good = findGood(p.get("goods_id"));
                if (good != null) {
                    recordFootprint(user, good);
                    list.add(goodOut(good, user));
                }
                return ok(list);
            }
            case "GOODS_TB_DETALL_NEW":
            case "GOODS_JD_SHOPNAME": {
                JsonObject good = findGood(p.get("item_id"));
                return good == null ? refuse("商品不存在") : ok(good.getAsJsonObject("shop"));
            }
            case "RANKING_LIST": {
                List<JsonObject> goods = new ArrayList<>();
                for (JsonElement element : data.getAsJsonArray("goods")) {
                    goods.add(element.getAsJsonObject());
                }
                goods.sort((a, b) -> Integer.compare(b.get("sales_num").getAsInt(), a.get("sales_num").getAsInt()));
                JsonArray list = new JsonArray();
                for (JsonObject good : goods) {
                    list.add(goodOut(good, user));
                }
                return ok(list);
            }
            case "GUESS_LIKE": {
                JsonObject good = findGood(p.get("id"));
                JsonArray list = new JsonArray();
                for (JsonElement element : data.getAsJsonArray("goods")) {
                    JsonObject other = element.getAsJsonObject();
                    if (good != null && platform(other).equals(platform(good)) && !other.equals(good)) {
                        list.add(goodOut(other, user));
                    }
                }
                return ok(list);
            }
            default:
                return handleUser(name, p, user);
        }
    }

    private JsonObject handleUser(String name, Map<String, String> p, JsonObject user) {
        switch (name) {
            case "VERIFYCODE": {
                // Nothing reaches the phone, unlike a real SMS gateway: the code is kept under
                // mobile/type and printed, and smsCode is how a test reads it. The code is
                // zero-padded to six digits, so a draw of 42 gives 000042. A new request for the
                // same mobile and type replaces the earlier code.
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
                // A forgotten password uses a "reset" code, a change from the settings an "update" code.
                if (!checkSms(p.get("mobile"), "reset", p.get("sms_code")) && !checkSms(p.get("mobile"), "update", p.get("sms_code"))) {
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
                return ok(income(user, p.getOrDefault("order_type", "")));
            case "UPDATE_NICK":
                for (String key : new String[] {"avatar", "nickname", "realname", "person_signature", "service_qrcode", "wx_number"}) {
                    if (p.containsKey(key)) {
                        user.addProperty(key, p.get(key));
                    }
                }
                return ok(null);
            case "USER_PRIVACY_UPDATE": {
                for (String key : new String[] {"if_show_user", "if_show_order"}) {
                    if (p.containsKey(key)) {
                        user.addProperty(key, p.get(key));
                    }
                }
                JsonObject out = new JsonObject();
                out.addProperty("if_show_user", text(user, "if_show_user").isEmpty() ? "1" : text(user, "if_show_user"));
                out.addProperty("if_show_order", text(user, "if_show_order").isEmpty() ? "1" : text(user, "if_show_order"));
                return ok(out);
            }
            case "BIND_INFO_ZFB":
                if (!checkSms(text(user, "mobile"), "update", p.get("smsCode"))) {
                    return refuse("验证码错误");
                }
                if (p.getOrDefault("alipayid", "").isEmpty() || p.getOrDefault("realname", "").isEmpty()) {
                    return refuse("请填写姓名和支付宝账号");
                }
                user.addProperty("withdraw_to", p.get("alipayid"));
                user.addProperty("realname", p.get("realname"));
                return ok(publicUser(user));
            case "MY_BIND_UNBIND_WX":
                if ("2".equals(p.get("type"))) {
                    user.addProperty("wechat_openid", "");
                } else {
                    String openid = p.getOrDefault("code", "").replaceFirst("^code-", "");
                    if (openid.isEmpty() || findUser("wechat_openid", openid) != null) {
                        return refuse("该微信已绑定其他账号");
                    }
                    user.addProperty("wechat_openid", openid);
                }
                return ok(null);
            case "USER_SERVICE_QRCODE":
                return ok(config("service"));
            case "TB_AUTH_STATUS": {
                JsonObject out = new JsonObject();
                out.addProperty("status", text(user, "tb_auth_status").isEmpty() ? "0" : text(user, "tb_auth_status"));
                return ok(out);
            }
            case "CHANGE_MOBILE": {
                if (!text(user, "mobile").equals(p.get("old_mobile"))) {
                    return refuse("原手机号不正确");
                }
                JsonObject other = findUser("mobile", p.get("mobile"));
                if (other != null && other != user) {
                    return refuse("该手机号已被其他账号使用");
                }
                if (!checkSms(p.get("mobile"), "update", p.get("sms_code"))) {
                    return refuse("验证码错误");
                }
                user.addProperty("mobile", p.get("mobile"));
                return ok(publicUser(user));
            }
            default:
                return handleMoney(name, p, user);
        }
    }

    private JsonObject handleMoney(String name, Map<String, String> p, JsonObject user) {
        switch (name) {
            case "WITHDRAW":
                return p.containsKey("money") ? withdraw(p, user) : ok(withdrawInfo(user));
            case "USER_USERNEW": {
                JsonObject out = new JsonObject();
                out.addProperty("prospect", text(user, "laxin_prospect").isEmpty() ? "0.00" : text(user, "laxin_prospect"));
                out.addProperty("laxin_balance", text(user, "laxin_balance").isEmpty() ? "0.00" : text(user, "laxin_balance"));
                return ok(out);
            }
            case "USER_WITHDRAW_LIST": {
                JsonArray rows = new JsonArray();
                for (JsonElement element : data.getAsJsonArray("withdrawals")) {
                    JsonObject w = element.getAsJsonObject();
                    if (w.get("uid").getAsInt() == user.get("uid").getAsInt()) {
                        JsonObject row = new JsonObject();
                        row.addProperty("money", money(w.get("money").getAsDouble()));
                        row.addProperty("type", "wxpay".equals(text(w, "type")) ? "微信" : "支付宝");
                        row.addProperty("status", text(w, "status"));
                        row.addProperty("created_at", text(w, "created_at"));
                        rows.add(row);
                    }
                }
                return ok(page(reverse(rows), p));
            }
            case "USER_REBATE": {
                JsonArray rows = new JsonArray();
                for (JsonElement element : data.getAsJsonArray("rebates")) {
                    JsonObject r = element.getAsJsonObject();
                    if (r.get("uid").getAsInt() == user.get("uid").getAsInt()) {
                        rows.add(stringRow(r));
                    }
                }
                return ok(rows);
            }
            case "KAMI_EXCHANGE":
                return exchangeKami(p, user);
            case "KAMI_EXCHANGE_LIST": {
                JsonArray rows = new JsonArray();
                for (JsonElement element : data.getAsJsonArray("cards")) {
                    JsonObject card = element.getAsJsonObject();
                    if (card.get("uid").getAsInt() == user.get("uid").getAsInt()) {
                        JsonObject row = new JsonObject();
                        row.addProperty("kami", text(card, "kami"));
                        row.addProperty("money", "+" + text(card, "money"));
                        row.addProperty("created_at", text(card, "used_at"));
                        rows.add(row);
                    }
                }
                return ok(reverse(rows));
            }
            case "MY_PROFIT_DAILY_MONTHLY":
                return ok(dailyMonthly(p, user));
            case "USER_INCOME_DETAIL":
                return ok(incomeDetail(p, user));
            default:
                return handleLists(name, p, user);
        }
    }

    private JsonObject handleLists(String name, Map<String, String> p, JsonObject user) {
        switch (name) {
            case "COLLECTION": {
                JsonObject good = findGood(p.get("origin_id"));
                if (good == null) {
                    return refuse("商品不存在");
                }
                removeRow(user, "1", text(good, "origin_id"));
                if ("1".equals(p.get("status"))) {
                    addRow(user, "1", good);
                }
                JsonObject out = new JsonObject();
                out.addProperty("is_collect", isCollected(user, good) ? "1" : "0");
                return ok(out);
            }
            case "MYFOOD_URL": {
                JsonArray rows = new JsonArray();
                for (JsonElement element : data.getAsJsonArray("footprints")) {
                    JsonObject row = element.getAsJsonObject();
                    if (row.get("uid").getAsInt() == user.get("uid").getAsInt() && p.get("status").equals(text(row, "status"))) {
                        rows.add(stringRow(row));
                    }
                }
                return ok(page(reverse(rows), p));
            }
            case "USER_DELETE_COLLECTION": {
                List<String> ids = Arrays.asList(p.getOrDefault("id", "").split(","));
                Iterator<JsonElement> it = data.getAsJsonArray("footprints").iterator();
                while (it.hasNext()) {
                    JsonObject row = it.next().getAsJsonObject();
                    if (row.get("uid").getAsInt() == user.get("uid").getAsInt() && "1".equals(text(row, "status")) && ids.contains(text(row, "id"))) {
                        it.remove();
                    }
                }
                return ok(null);
            }
            case "JD_PROMOTION_URL": {
                JsonObject out = new JsonObject();
                out.addProperty("shortURL", "https://item.jd.com/" + p.get("item_id") + ".html?uid=" + user.get("uid").getAsInt());
                return ok(out);
            }
            case "TB_SHOP_CAR": {
                // A cart item: the catalogue's Taobao or Tmall goods whose title matches, with its coupon and commission.
                String title = p.getOrDefault("title", "");
                for (JsonElement element : data.getAsJsonArray("goods")) {
                    JsonObject good = element.getAsJsonObject();
                    if ("1".equals(platform(good)) && !title.isEmpty() && (title.contains(text(good, "title")) || text(good, "title").contains(title))) {
                        JsonObject out = goodOut(good, user);
                        out.addProperty("shop", text(good.getAsJsonObject("shop"), "shopName"));
                        return ok(out);
                    }
                }
                JsonObject none = new JsonObject();
                none.addProperty("title", title);
                none.addProperty("shop", p.getOrDefault("shop", ""));
                none.addProperty("coupon_money", "0");
                none.addProperty("commission_money", "0");
                return ok(none);
            }
            case "TASK_COLLECTION":
                user.addProperty("share_count", user.has("share_count") ? user.get("share_count").getAsInt() + 1 : 1);
                return ok(null);
            default:
                return handleOrders(name, p, user);
        }
    }

    private JsonObject handleOrders(String name, Map<String, String> p, JsonObject user) {
        switch (name) {
            case "ORDER_LIST":
                return ok(orderList(p, user));
            case "USER_SEARCH_ORDER": {
                JsonObject order = findOrder(p.get("orderId"));
                return order == null ? refuse("未找到该订单") : ok(orderRow(order));
            }
            case "USER_SEE_ORDER": {
                if (!p.containsKey("orderId")) {
                    JsonObject out = new JsonObject();
                    out.addProperty("tips", config("order").get("tips").getAsString());
                    return ok(out);
                }
                JsonObject order = findOrder(p.get("orderId"));
                if (order == null) {
                    return refuse("未找到该订单");
                }
                if (order.get("uid").getAsInt() == user.get("uid").getAsInt()) {
                    return refuse("该订单已是你的订单");
                }
                if (order.get("uid").getAsInt() != 0) {
                    return refuse("该订单已被认领");
                }
                order.addProperty("uid", user.get("uid").getAsInt());
                return ok(orderRow(order));
            }
            case "USER_TEAM":
                return ok(team(p, user));
            case "USER_FANS_DETAIL": {
                JsonObject fan = findUser("uid", p.get("uid"));
                // A fan of the user, or the user's own inviter.
                if (fan == null || !(isFan(user, fan) || text(user, "referrer").equals(text(fan, "uid")))) {
                    return refuse("该用户不是你的粉丝");
                }
                JsonObject out = new JsonObject();
                JsonObject info = publicUser(fan);
                info.addProperty("created_at", fan.get("created_at").getAsLong());
                out.add("userInfo", info);
                double[] earned = earned(fan);
                out.addProperty("moneying", money(earned[0]));
                out.addProperty("moneyed", money(earned[1]));
                return ok(out);
            }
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
        created.addProperty("if_show_user", "1");
        created.addProperty("if_show_order", "1");
        created.addProperty("created_at", System.currentTimeMillis() / 1000);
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
        // WeChat's login flow has the server trade the authorisation code with WeChat for an
        // openid; here no call is made, and the openid is the code's own text after the code-
        // prefix. For example, code-abc finds the user whose wechat_openid is abc.
        JsonObject found = findUser("wechat_openid", openid);
        if (found != null && !openid.isEmpty()) {
            return ok(session(found));
        }
        JsonObject wechat = new JsonObject();
        // WeChat would issue this token; here it is built from the openid. The binding call back
        // into weLogin only tests that an access_token parameter is present, not what it holds.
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

    /** Earnings figures summed from the user's own orders; the period figures of one platform (order_type 1 Taobao, 2 JD, 3 PDD). */
    private JsonObject income(JsonObject user, String orderType) {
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
            if (!settled) {
                unliquidated += share;
            }
            int platform = order.get("type").getAsInt();
            if (platform == 1) {
                tb += share;
            } else if (platform == 2) {
                jd += share;
            } else {
                pdd += share;
            }
            if (!orderType.isEmpty() && !orderType.equals(String.valueOf(platform))) {
                continue;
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
        for (Map.Entry<String, JsonElement> remind : config("remind").entrySet()) {
            out.add(remind.getKey(), remind.getValue());
        }
        return out;
    }

    // ---------------------------------------------------------------- helpers for lists

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int v = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (u != v) {
                return Integer.compare(u, v);
            }
        }
        return 0;
    }

    /** Ten rows a page; page 1 is the first. */
    private static JsonArray page(JsonArray rows, Map<String, String> p) {
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(rows.size(), page * 10); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private static JsonArray reverse(JsonArray rows) {
        JsonArray out = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** A flat copy with every value as a string, as the lists read their rows. */
    private static JsonObject stringRow(JsonObject row) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : row.entrySet()) {
            if (entry.getValue().isJsonPrimitive()) {
                out.addProperty(entry.getKey(), entry.getValue().getAsString());
            }
        }
        return out;
    }

    private static String platform(JsonObject good) {
        return text(good, "type").substring(0, 1);
    }

    private JsonObject findGood(String originId) {
        for (JsonElement element : data.getAsJsonArray("goods")) {
            if (text(element.getAsJsonObject(), "origin_id").equals(originId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private boolean isCollected(JsonObject user, JsonObject good) {
        for (JsonElement element : data.getAsJsonArray("footprints")) {
            JsonObject row = element.getAsJsonObject();
            if (user != null && row.get("uid").getAsInt() == user.get("uid").getAsInt() && "1".equals(text(row, "status"))
                    && text(row, "origin_id").equals(text(good, "origin_id"))) {
                return true;
            }
        }
        return false;
    }

    /** The goods map the app reads: the stored fields as strings, the coupon link under extras, the user's collect state. */
    private JsonObject goodOut(JsonObject good, JsonObject user) {
        JsonObject out = stringRow(good);
        out.add("images", good.get("images"));
        out.add("score", good.getAsJsonObject("shop").get("score"));
        out.addProperty("shopName", text(good.getAsJsonObject("shop"), "shopName"));
        out.addProperty("shopIcon", text(good.getAsJsonObject("shop"), "shopIcon"));
        JsonObject extras = new JsonObject();
        extras.addProperty("coupon_url", text(good, "coupon_url"));
        out.add("extras", extras);
        out.addProperty("is_collect", isCollected(user, good) ? "1" : "0");
        return out;
    }

    private void removeRow(JsonObject user, String status, String originId) {
        Iterator<JsonElement> it = data.getAsJsonArray("footprints").iterator();
        while (it.hasNext()) {
            JsonObject row = it.next().getAsJsonObject();
            if (row.get("uid").getAsInt() == user.get("uid").getAsInt() && status.equals(text(row, "status"))
                    && originId.equals(text(row, "origin_id"))) {
                it.remove();
            }
        }
    }

    /** Collections (status 1) and footprints (status 2) are rows of the same kind. */
    private void addRow(JsonObject user, String status, JsonObject good) {
        int id = 0;
        for (JsonElement element : data.getAsJsonArray("footprints")) {
            id = Math.max(id, element.getAsJsonObject().get("id").getAsInt());
        }
        JsonObject row = stringRow(good);
        row.addProperty("id", id + 1);
        row.addProperty("uid", user.get("uid").getAsInt());
        row.addProperty("status", status);
        data.getAsJsonArray("footprints").add(row);
    }

    private void recordFootprint(JsonObject user, JsonObject good) {
        if (user != null) {
            removeRow(user, "2", text(good, "origin_id"));
            addRow(user, "2", good);
        }
    }

    private JsonArray search(Map<String, String> p, String... types) {
        String keyword = p.getOrDefault("keyword", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("goods")) {
            JsonObject good = element.getAsJsonObject();
            if (Arrays.asList(types).contains(text(good, "type")) && text(good, "title").contains(keyword)
                    && (!"1".equals(p.get("isCoupon")) || good.get("coupon_money").getAsDouble() > 0)) {
                found.add(good);
            }
        }
        if ("price".equals(p.get("sort"))) {
            found.sort((a, b) -> Double.compare(a.get("coupon_price").getAsDouble(), b.get("coupon_price").getAsDouble()));
        } else if ("sales".equals(p.get("sort"))) {
            found.sort((a, b) -> Integer.compare(b.get("sales_num").getAsInt(), a.get("sales_num").getAsInt()));
        }
        JsonArray list = new JsonArray();
        for (JsonObject good : found) {
            list.add(goodOut(good, null));
        }
        return page(list, p);
    }

    /** Posts of a category (fcid) and sub-category (cid, "all" for every one), newest first. */
    private JsonArray materials(Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("materials")) {
            JsonObject post = element.getAsJsonObject();
            String cid = p.getOrDefault("cid", "all");
            if ((p.getOrDefault("fcid", "").isEmpty() || p.get("fcid").equals(text(post, "fcid")))
                    && ("all".equals(cid) || cid.equals(text(post, "cid")))) {
                JsonObject out = post.deepCopy();
                out.addProperty("created_at", System.currentTimeMillis() / 1000 - post.get("created_days_ago").getAsLong() * 86400);
                out.remove("created_days_ago");
                rows.add(out);
            }
        }
        List<JsonElement> sorted = new ArrayList<>();
        rows.forEach(sorted::add);
        sorted.sort((a, b) -> Long.compare(b.getAsJsonObject().get("created_at").getAsLong(), a.getAsJsonObject().get("created_at").getAsLong()));
        JsonArray out = new JsonArray();
        sorted.forEach(out::add);
        return page(out, p);
    }

    // ---------------------------------------------------------------- money

    private JsonObject withdrawInfo(JsonObject user) {
        JsonObject out = config("withdraw").deepCopy();
        out.addProperty("credit3", text(user, "balance"));
        double pending = 0;
        for (JsonElement element : data.getAsJsonArray("withdrawals")) {
            JsonObject w = element.getAsJsonObject();
            if (w.get("uid").getAsInt() == user.get("uid").getAsInt() && "审核中".equals(text(w, "status"))) {
                pending += w.get("money").getAsDouble();
            }
        }
        out.addProperty("withdrawal", money(pending));
        return out;
    }

    /** A withdrawal: checks the bound account, the minimum, the multiple and the balance, then records it. */
    private JsonObject withdraw(Map<String, String> p, JsonObject user) {
        JsonObject rules = config("withdraw");
        double amount = Double.parseDouble(p.get("money"));
        boolean wx = "wxpay".equals(p.get("type"));
        if (wx ? text(user, "wechat_openid").isEmpty() : text(user, "withdraw_to").isEmpty()) {
            return refuse(wx ? "请先绑定微信" : "请先绑定支付宝账号");
        }
        if (amount < rules.get("withdraw_size").getAsDouble()) {
            return refuse("提现金额不能小于" + rules.get("withdraw_size").getAsString() + "元");
        }
        int multiple = rules.get("withdraw_multiple").getAsInt();
        if (multiple != 0 && amount % multiple != 0) {
            return refuse("提现金额必须是" + multiple + "的倍数");
        }
        double balance = Double.parseDouble(text(user, "balance"));
        if (amount > balance) {
            return refuse("余额不足");
        }
        user.addProperty("balance", money(balance - amount));
        JsonObject record = new JsonObject();
        record.addProperty("uid", user.get("uid").getAsInt());
        record.addProperty("money", amount);
        record.addProperty("type", wx ? "wxpay" : "alipay");
        record.addProperty("status", "审核中");
        record.addProperty("created_at", LocalDate.now().toString());
        data.getAsJsonArray("withdrawals").add(record);
        return ok(null);
    }

    /** A card code: known and unused, it credits its amount to the user's balance and is marked as the user's. */
    private JsonObject exchangeKami(Map<String, String> p, JsonObject user) {
        for (JsonElement element : data.getAsJsonArray("cards")) {
            JsonObject card = element.getAsJsonObject();
            if (text(card, "kami").equals(p.get("kami"))) {
                if (card.get("uid").getAsInt() != 0) {
                    return refuse("该卡密已被使用");
                }
                card.addProperty("uid", user.get("uid").getAsInt());
                card.addProperty("used_at", LocalDate.now().toString());
                user.addProperty("balance", money(Double.parseDouble(text(user, "balance")) + card.get("money").getAsDouble()));
                return ok(publicUser(user));
            }
        }
        return refuse("卡密不存在");
    }

    private List<JsonObject> ownOrders(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : orders()) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("uid").getAsInt() == user.get("uid").getAsInt() && !"invalid".equals(text(order, "status"))) {
                list.add(order);
            }
        }
        return list;
    }

    /** Day or month rows: income and order count per platform. */
    private JsonArray dailyMonthly(Map<String, String> p, JsonObject user) {
        boolean day = "day".equals(p.get("type"));
        String date = p.getOrDefault("date", "");
        List<String> keys = new ArrayList<>();
        DateTimeFormatter monthFormat = DateTimeFormatter.ofPattern("yyyy-MM");
        int months = "last_one".equals(date) ? 1 : "last_three".equals(date) ? 3 : "last_six".equals(date) ? 6 : 0;
        if (months > 0) {
            for (int i = 0; i < months; i++) {
                keys.add(LocalDate.now().minusMonths(i).format(monthFormat));
            }
        } else {
            keys.add(date);
        }
        JsonArray rows = new JsonArray();
        for (String key : keys) {
            double[] income = new double[4];
            int[] count = new int[4];
            for (JsonObject order : ownOrders(user)) {
                LocalDate created = orderDate(order, "created_at");
                String orderKey = day ? created.toString() : created.format(monthFormat);
                if (orderKey.equals(key)) {
                    int platform = order.get("type").getAsInt();
                    income[platform] += order.get("commission").getAsDouble();
                    count[platform]++;
                    income[0] += order.get("commission").getAsDouble();
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("date_title", key);
            row.addProperty("all_income", money(income[0]));
            row.addProperty("tb_income", money(income[1]));
            row.addProperty("tb_num", count[1]);
            row.addProperty("jd_income", money(income[2]));
            row.addProperty("jd_num", count[2]);
            row.addProperty("pd_income", money(income[3]));
            row.addProperty("pd_num", count[3]);
            rows.add(row);
        }
        return rows;
    }

    /** The month's income grouped by day. */
    private JsonObject incomeDetail(Map<String, String> p, JsonObject user) {
        JsonObject out = new JsonObject();
        for (JsonObject order : ownOrders(user)) {
            LocalDate created = orderDate(order, "created_at");
            if (String.valueOf(created.getYear()).equals(p.get("year")) && String.valueOf(created.getMonthValue()).equals(p.get("month"))) {
                if (!out.has(created.toString())) {
                    out.add(created.toString(), new JsonArray());
                }
                JsonObject row = new JsonObject();
                row.addProperty("title", text(order, "title"));
                row.addProperty("rebate", money(order.get("commission").getAsDouble()));
                row.addProperty("time", created.toString());
                out.getAsJsonArray(created.toString()).add(row);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- orders and fans

    private static final String[] PLATFORMS = {"", "淘宝", "京东", "拼多多"};
    private static final Map<String, String> STATUS_CODES = new HashMap<>();
    private static final Map<String, String> STATUS_TEXTS = new HashMap<>();

    static {
        STATUS_CODES.put("paid", "0");
        STATUS_CODES.put("settled", "1");
        STATUS_CODES.put("invalid", "2");
        STATUS_TEXTS.put("paid", "已付款");
        STATUS_TEXTS.put("settled", "已结算");
        STATUS_TEXTS.put("invalid", "已失效");
    }

    private JsonObject findOrder(String tradeId) {
        for (JsonElement element : orders()) {
            if (text(element.getAsJsonObject(), "trade_id").equals(tradeId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** An order row as the app reads it, values as strings; another user's private order hides its title. */
    private JsonObject orderRow(JsonObject order) {
        JsonObject owner = findUser("uid", text(order, "uid"));
        JsonObject row = new JsonObject();
        // if_show_order "1" shows the order to the team, "0" hides its title.
        boolean hidden = owner != null && "0".equals(text(owner, "if_show_order"));
        row.addProperty("trade_id", text(order, "trade_id"));
        row.addProperty("title", hidden ? "***" : text(order, "title"));
        row.addProperty("payment_price", text(order, "price"));
        row.addProperty("price", money(order.get("commission").getAsDouble()));
        row.addProperty("commission", money(order.get("commission").getAsDouble()));
        row.addProperty("order_status", STATUS_TEXTS.get(text(order, "status")));
        row.addProperty("order_status_text", STATUS_TEXTS.get(text(order, "status")));
        row.addProperty("created_at", text(order, "created_at"));
        row.addProperty("settlement_at", order.has("settlement_at") ? text(order, "settlement_at") : "0");
        row.addProperty("shop", text(order, "shop"));
        row.addProperty("nickname", owner == null ? "" : text(owner, "nickname"));
        row.addProperty("type", text(order, "type"));
        row.addProperty("types", PLATFORMS[order.get("type").getAsInt()]);
        row.addProperty("picUrl", text(order, "good_image"));
        row.addProperty("good_image", text(order, "good_image"));
        row.addProperty("product_id", text(order, "product_id"));
        row.addProperty("origin_id", text(order, "product_id"));
        row.addProperty("if_show_order", owner == null ? "0" : text(owner, "if_show_order"));
        return row;
    }

    /** type 1: the user's own orders, 2: the orders of the user's fans; filtered by status, trade id and day. */
    private JsonArray orderList(Map<String, String> p, JsonObject user) {
        JsonArray rows = new JsonArray();
        String status = p.getOrDefault("order_status", "all");
        for (JsonElement element : orders()) {
            JsonObject order = element.getAsJsonObject();
            JsonObject owner = findUser("uid", text(order, "uid"));
            boolean mine = order.get("uid").getAsInt() == user.get("uid").getAsInt();
            if (("2".equals(p.get("type")) ? owner != null && isFan(user, owner) : mine)
                    && ("all".equals(status) || status.equals(STATUS_CODES.get(text(order, "status"))))
                    && (!p.containsKey("trade_id") || text(order, "trade_id").contains(p.get("trade_id")))
                    && (!p.containsKey("time") || sameDay(orderDate(order, "created_at"), p.get("time")))) {
                rows.add(orderRow(order));
            }
        }
        return page(reverse(rows), p);
    }

    private static boolean sameDay(LocalDate date, String day) {
        String[] parts = day.split("-");
        return parts.length == 3 && date.getYear() == Integer.parseInt(parts[0]) && date.getMonthValue() == Integer.parseInt(parts[1])
                && date.getDayOfMonth() == Integer.parseInt(parts[2]);
    }

    /** A fan is a user the given user invited, or (team) one that those invited. */
    private boolean isFan(JsonObject user, JsonObject fan) {
        JsonObject referrer = findUser("uid", text(fan, "referrer"));
        return referrer != null && (referrer == user || text(referrer, "referrer").equals(text(user, "uid")));
    }

    private JsonObject team(Map<String, String> p, JsonObject user) {
        JsonArray list = new JsonArray();
        int direct = 0, all = 0;
        String keyword = p.getOrDefault("keyword", "");
        for (JsonElement element : users()) {
            JsonObject fan = element.getAsJsonObject();
            if (!isFan(user, fan)) {
                continue;
            }
            boolean isDirect = text(fan, "referrer").equals(text(user, "uid"));
            direct += isDirect ? 1 : 0;
            all++;
            if (("team".equals(p.get("tab")) || isDirect)
                    && (text(fan, "nickname").contains(keyword) || text(fan, "mobile").contains(keyword))) {
                JsonObject row = new JsonObject();
                row.addProperty("uid", fan.get("uid").getAsInt());
                row.addProperty("nickname", text(fan, "nickname"));
                row.addProperty("mobile", text(fan, "mobile"));
                row.addProperty("avatar", text(fan, "avatar"));
                list.add(row);
            }
        }
        JsonObject out = new JsonObject();
        JsonObject info = new JsonObject();
        info.addProperty("avatar", text(user, "avatar"));
        info.addProperty("referrer", text(user, "referrer"));
        out.add("userInfo", info);
        out.addProperty("team1Count", direct);
        out.addProperty("team3Count", all);
        out.add("list", page(list, p));
        return out;
    }

    /** A fan's estimated earnings: [last month, all time]. */
    private double[] earned(JsonObject fan) {
        double[] sums = new double[2];
        LocalDate lastMonth = LocalDate.now().minusMonths(1);
        for (JsonObject order : ownOrders(fan)) {
            LocalDate created = orderDate(order, "created_at");
            if (created.getYear() == lastMonth.getYear() && created.getMonth() == lastMonth.getMonth()) {
                sums[0] += order.get("commission").getAsDouble();
            }
            sums[1] += order.get("commission").getAsDouble();
        }
        return sums;
    }
}
