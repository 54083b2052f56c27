/*
 * Stand-in for the app maker's server (which cannot be had): a small HTTP server on the loopback
 * interface answering every request the framework sends, from a fresh copy of data.json beside it.
 * Requests are POSTs of the request bean as JSON under api/; answers are plain JSON with a string
 * "code" ("0" = success) and "msg". Pages (agreements, articles, the H5 payment page) and
 * placeholder images are GETs. In data.json and in every answer, ${base} stands for this
 * server's base URL.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final Pattern BILI_PAGE = Pattern.compile("bilibili\\.com/video/(BV\\w+)/?(?:\\?p=(\\d+))?");
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOYt+USAAQYAiXXugsHAAAAAElFTkSuQmCC");

    private final HttpServer http;
    private final String base;
    private final JsonObject data;

    /** Users by account (accountType:loginAccount); tokens point at users. */
    private final Map<String, User> accounts = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    /** Paid orders, newest first, as the recent-orders list shows them. */
    private final List<JsonObject> paidOrders = new ArrayList<>();
    private final Map<String, List<JsonObject>> feedback = new HashMap<>();
    /** Bodies set by answer(), by path, sent in place of the real answers. */
    private final Map<String, String> answers = new HashMap<>();
    private int orderSeq;

    private static class User {
        String name;
        String avatar;
        long vipEnd;
    }

    private static class Order {
        String outTradeNo;
        String prepayid;
        User user;
        JsonObject product;
        boolean paid;
    }

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement e : data.getAsJsonArray("paidOrders")) {
            paidOrders.add(e.getAsJsonObject());
        }
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on a free loopback port with a fresh copy of the data. */
    public static StubServer start() {
        try {
            return new StubServer();
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    /** e.g. http://127.0.0.1:41234/ */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Marks an order paid (what the payment provider's notice would do): its user is VIP for the
     * product's days more, counted from now or from the end of a running membership.
     */
    public synchronized void markOrderPaid(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null) {
            throw new IllegalArgumentException("no order " + orderNo);
        }
        if (order.paid) {
            return;
        }
        order.paid = true;
        long now = System.currentTimeMillis();
        order.user.vipEnd = Math.max(now, order.user.vipEnd) + order.product.get("days").getAsLong() * DAY;
        JsonObject row = new JsonObject();
        String name = order.user.name == null ? "" : order.user.name;
        row.addProperty("userName", name.isEmpty() ? "**" : name.charAt(0) + "**");
        row.addProperty("productName", order.product.get("name").getAsString());
        row.addProperty("payTime", time(now));
        paidOrders.add(0, row);
    }

    /**
     * From now on answers path (e.g. "api/config" or "news/2") with this body: JSON for an api/
     * path (a refusal, an empty list, "null"), else an HTML page.
     */
    public synchronized void answer(String path, String body) {
        answers.put(path, body);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            JsonObject req = body(ex);
            String json;
            synchronized (this) {
                json = route(path, req, ex);
            }
            if (json == null) {
                return;
            }
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The JSON answer of an api/ path, or null when a page or image was sent instead. */
    private String route(String path, JsonObject req, HttpExchange ex) throws IOException {
        if (answers.containsKey(path) && path.startsWith("api/")) {
            return answers.get(path);
        } else if (answers.containsKey(path)) {
            send(ex, 200, "text/html; charset=utf-8", answers.get(path).getBytes(StandardCharsets.UTF_8));
            return null;
        }
        switch (path) {
            case "api/config": return config(req);
            case "api/ad/adsense": return adsense(req);
            case "api/video/list": return videos(req);
            case "api/video/ext": return episodes(req);
            case "api/user/login": return login(req);
            case "api/user/info": return userInfo(req);
            case "api/user/logoff": return logoff(req);
            case "api/product/list": return products();
            case "api/order/create": return createOrder(req);
            case "api/order/query": return queryOrder(req);
            case "api/order/succList": return succList(req);
            case "api/feedback/add": return addFeedback(req);
            case "api/feedback/list": return listFeedback(req);
            case "api/bilibili/playurl": return playUrl(req);
            case "api/version/check": return version(req);
            default:
        }
        if (path.startsWith("img/")) {
            send(ex, 200, "image/png", PNG);
        } else if (path.startsWith("page/") && data.getAsJsonObject("pages").has(name(path))) {
            JsonArray page = data.getAsJsonObject("pages").getAsJsonArray(name(path));
            html(ex, page.get(0).getAsString(), "<h1>" + page.get(0).getAsString() + "</h1><p>" + page.get(1).getAsString() + "</p>");
        } else if (path.startsWith("news/") && data.getAsJsonObject("news").has(name(path))) {
            JsonArray art = data.getAsJsonObject("news").getAsJsonArray(name(path));
            html(ex, art.get(0).getAsString(), "<div id=\"ArtContent\"><h1>" + art.get(0).getAsString()
                    + "</h1><div id=\"artinfo\">韩语学习 编辑部</div><div class=\"Hzh0\"></div><div class=\"Hzh1\"></div>"
                    + "<p>" + art.get(1).getAsString() + "</p><div class=\"Hzh2\"></div><div class=\"Hzh3\"></div>"
                    + "<div id=\"Hzh4\"></div><div id=\"Hzh4b\"></div><div id=\"RelateNewsSub\">相关文章</div>"
                    + "<div id=\"Hzh5\"></div><div class=\"download_card\">下载App</div><div class=\"art-foot-relate\"></div></div>");
        } else if (path.equals("pay/h5") && orders.containsKey(query(ex, "outTradeNo"))) {
            Order order = orders.get(query(ex, "outTradeNo"));
            html(ex, "支付", "<h1 id=\"status\">" + (order.paid ? "已支付" : "未支付") + "</h1><p>订单号："
                    + order.outTradeNo + "</p><p>" + order.product.get("name").getAsString() + " ￥"
                    + order.product.get("salePrice").getAsString() + "</p>");
        } else {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
        return null;
    }

    // ---- api ----

    private String config(JsonObject req) {
        JsonArray list = new JsonArray();
        String key = str(req, "keyword");
        if (data.getAsJsonObject("config").has(key)) {
            list.add(data.getAsJsonObject("config").get(key));
        }
        JsonObject resp = ok();
        resp.add("data", list);
        return out(resp);
    }

    private String adsense(JsonObject req) {
        JsonObject placement = data.getAsJsonObject("adsense").getAsJsonObject(str(req, "adsenseCode"));
        if (placement == null) {
            return fail("1", "广告位不存在");
        }
        JsonObject ad = placement.deepCopy();
        ad.addProperty("adPosition", str(req, "adPosition"));
        JsonObject resp = ok();
        resp.add("data", ad);
        return out(resp);
    }

    private String videos(JsonObject req) {
        String categoryId = str(req, "categoryId");
        JsonArray rows = new JsonArray();
        JsonArray list = data.getAsJsonObject("videos").getAsJsonArray(categoryId);
        if (list != null) {
            for (JsonElement e : list) {
                rows.add(video(categoryId, e.getAsJsonObject()));
            }
        }
        return out(page(rows, req));
    }

    private JsonObject video(String categoryId, JsonObject v) {
        JsonObject row = new JsonObject();
        String id = v.get("id").getAsString();
        row.addProperty("videoId", id);
        row.addProperty("categoryId", categoryId);
        row.addProperty("title", v.get("title").getAsString());
        row.addProperty("author", v.has("bv") ? "bilibili" : "韩语学习");
        row.addProperty("description", str(v, "description"));
        row.addProperty("keywords", str(v, "keywords"));
        row.addProperty("tags", str(v, "tags"));
        row.addProperty("coverImage", base + "img/" + id + ".png");
        row.addProperty("duration", str(v, "duration"));
        row.addProperty("upVote", String.valueOf(Integer.parseInt(id) % 997));
        row.addProperty("replyNum", String.valueOf(Integer.parseInt(id) % 53));
        row.addProperty("link", base + "media/" + id + ".mp4");
        row.addProperty("sourceLink", v.has("bv") ? "https://www.bilibili.com/video/" + v.get("bv").getAsString() : "");
        return row;
    }

    /** The parts of a video (eps titles), or the video itself as its only part. */
    private String episodes(JsonObject req) {
        String videoId = str(req, "videoId");
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, JsonElement> cat : data.getAsJsonObject("videos").entrySet()) {
            for (JsonElement e : cat.getValue().getAsJsonArray()) {
                JsonObject v = e.getAsJsonObject();
                if (!v.get("id").getAsString().equals(videoId)) {
                    continue;
                }
                JsonObject row = video(cat.getKey(), v);
                JsonArray eps = v.has("eps") ? v.getAsJsonArray("eps") : null;
                int n = eps == null ? 1 : eps.size();
                for (int i = 1; i <= n; i++) {
                    JsonObject ep = new JsonObject();
                    ep.addProperty("id", String.valueOf(i));
                    ep.addProperty("videoId", videoId);
                    ep.addProperty("title", eps == null ? row.get("title").getAsString() : eps.get(i - 1).getAsString());
                    ep.addProperty("author", row.get("author").getAsString());
                    ep.addProperty("coverImage", row.get("coverImage").getAsString());
                    ep.addProperty("duration", row.get("duration").getAsString());
                    ep.addProperty("upVote", row.get("upVote").getAsString());
                    ep.addProperty("link", base + "media/" + videoId + "-" + i + ".mp4");
                    String source = row.get("sourceLink").getAsString();
                    ep.addProperty("sourceLink", source.isEmpty() || n == 1 ? source : source + "?p=" + i);
                    rows.add(ep);
                }
            }
        }
        return out(page(rows, req));
    }

    private String login(JsonObject req) {
        String account = str(req, "loginAccount");
        if (account.isEmpty()) {
            return fail("1", "账号不能为空");
        }
        String key = str(req, "accountType") + ":" + account;
        User user = accounts.get(key);
        if (user == null) {
            user = new User();
            accounts.put(key, user);
        }
        user.name = str(req, "nickName").isEmpty() ? account : str(req, "nickName");
        user.avatar = str(req, "avatar");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        JsonObject resp = ok();
        resp.addProperty("data", token);
        return out(resp);
    }

    private String userInfo(JsonObject req) {
        User user = tokens.get(str(req, "token"));
        if (user == null) {
            return fail("401", "登录已失效，请重新登录");
        }
        boolean vip = user.vipEnd > System.currentTimeMillis();
        JsonObject info = new JsonObject();
        info.addProperty("userName", user.name);
        info.addProperty("avatar", user.avatar);
        info.addProperty("userType", vip ? "1" : "0");
        info.addProperty("endDate", user.vipEnd == 0 ? "" : time(user.vipEnd));
        JsonObject resp = ok();
        resp.add("data", info);
        return out(resp);
    }

    private String logoff(JsonObject req) {
        User user = tokens.get(str(req, "token"));
        if (user == null) {
            return fail("401", "登录已失效，请重新登录");
        }
        accounts.values().remove(user);
        tokens.values().removeIf(u -> u == user);
        return out(ok());
    }

    private String products() {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.remove("days");
            p.remove("wxH5");
            list.add(p);
        }
        JsonObject resp = ok();
        resp.add("data", list);
        return out(resp);
    }

    private JsonObject product(String productId) {
        for (JsonElement e : data.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("productId").getAsString().equals(productId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A new unpaid order. payType 1 (WeChat) answers the app's payment parameters, or an H5 page
     * (mwebUrl) for products sold that way; payType 2 (Alipay) answers an order string.
     */
    private String createOrder(JsonObject req) throws IOException {
        User user = tokens.get(str(req, "token"));
        if (user == null) {
            return fail("401", "请先登录");
        }
        JsonObject product = product(str(req, "productId"));
        if (product == null) {
            return fail("1", "产品不存在");
        }
        Order order = new Order();
        order.outTradeNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++orderSeq);
        order.prepayid = "wx" + order.outTradeNo;
        order.user = user;
        order.product = product;
        orders.put(order.outTradeNo, order);

        String payType = str(req, "payType");
        JsonObject d = new JsonObject();
        d.addProperty("outTradeNo", order.outTradeNo);
        d.addProperty("prepayid", order.prepayid);
        d.addProperty("payDomain", base);
        boolean h5 = "1".equals(payType) && product.has("wxH5") && product.get("wxH5").getAsBoolean();
        d.addProperty("mwebUrl", h5 ? base + "pay/h5?outTradeNo=" + order.outTradeNo : "");
        if ("1".equals(payType)) {
            d.addProperty("partnerid", "1900000000");
            d.addProperty("noncestr", order.outTradeNo.substring(6));
            d.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            d.addProperty("packageValue", "Sign=WXPay");
            d.addProperty("sign", md5(order.prepayid + d.get("noncestr").getAsString() + d.get("timestamp").getAsString()));
        } else if ("2".equals(payType)) {
            d.addProperty("orderInfo", "out_trade_no=" + order.outTradeNo + "&subject=" + product.get("name").getAsString()
                    + "&total_amount=" + product.get("salePrice").getAsString());
        }
        JsonObject resp = ok();
        resp.add("data", d);
        return out(resp);
    }

    /** Whether an order (by prepayid) is paid. */
    private String queryOrder(JsonObject req) {
        for (Order order : orders.values()) {
            if (order.prepayid.equals(str(req, "prepayid"))) {
                JsonObject d = new JsonObject();
                d.addProperty("paid", order.paid);
                JsonObject resp = ok();
                resp.add("data", d);
                return out(resp);
            }
        }
        return fail("1", "订单不存在");
    }

    private String succList(JsonObject req) {
        JsonArray rows = new JsonArray();
        paidOrders.forEach(rows::add);
        return out(page(rows, req));
    }

    private String addFeedback(JsonObject req) {
        String imei = str(req, "imei");
        if (imei.isEmpty() || str(req, "feed_back").isEmpty()) {
            return fail("1", "反馈内容不能为空");
        }
        JsonObject row = new JsonObject();
        row.addProperty("phone", str(req, "phone_num"));
        row.addProperty("createTime", time(System.currentTimeMillis()));
        row.addProperty("opinion", str(req, "feed_back"));
        row.addProperty("reply", "");
        feedback.computeIfAbsent(imei, k -> new ArrayList<>()).add(0, row);
        return out(ok());
    }

    private String listFeedback(JsonObject req) {
        JsonArray rows = new JsonArray();
        feedback.getOrDefault(str(req, "imei"), new ArrayList<>()).forEach(rows::add);
        return out(page(rows, req));
    }

    /** A Bilibili page of a video this server knows (and part ?p=N of it) to a play URL. */
    private String playUrl(JsonObject req) {
        Matcher m = BILI_PAGE.matcher(str(req, "url"));
        if (m.find()) {
            int part = m.group(2) == null ? 1 : Integer.parseInt(m.group(2));
            for (Map.Entry<String, JsonElement> cat : data.getAsJsonObject("videos").entrySet()) {
                for (JsonElement e : cat.getValue().getAsJsonArray()) {
                    JsonObject v = e.getAsJsonObject();
                    int parts = v.has("eps") ? v.getAsJsonArray("eps").size() : 1;
                    if (m.group(1).equals(str(v, "bv")) && part >= 1 && part <= parts) {
                        JsonObject resp = ok();
                        resp.addProperty("data", base + "media/" + m.group(1) + (part == 1 ? "" : "-" + part) + ".mp4");
                        return out(resp);
                    }
                }
            }
        }
        return fail("1", "视频不存在");
    }

    private String version(JsonObject req) {
        JsonObject latest = data.getAsJsonObject("latestVersion");
        boolean update = compare(latest.get("appCode").getAsString(), str(req, "appCode")) > 0;
        JsonObject d = latest.deepCopy();
        d.addProperty("update", update);
        JsonObject resp = ok();
        resp.add("data", d);
        return out(resp);
    }

    // ---- helpers ----

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /** Page pageIndex (from 1, default 1) of pageSize rows (default 10), with the total. */
    private static JsonObject page(JsonArray all, JsonObject req) {
        int index = Math.max(1, num(req, "pageIndex", 1));
        int size = Math.max(1, num(req, "pageSize", 10));
        JsonArray rows = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
            rows.add(all.get(i));
        }
        JsonObject resp = ok();
        resp.addProperty("total", String.valueOf(all.size()));
        resp.add("rows", rows);
        return resp;
    }

    private static int num(JsonObject req, String key, int def) {
        try {
            return Integer.parseInt(str(req, key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject ok() {
        JsonObject resp = new JsonObject();
        resp.addProperty("code", "0");
        resp.addProperty("msg", "success");
        return resp;
    }

    private static String fail(String code, String msg) {
        JsonObject resp = new JsonObject();
        resp.addProperty("code", code);
        resp.addProperty("msg", msg);
        return resp.toString();
    }

    private String out(JsonObject resp) {
        return resp.toString().replace("${base}", base);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static String md5(String s) throws IOException {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    private static String name(String path) {
        String n = path.substring(path.indexOf('/') + 1);
        return n.endsWith(".html") ? n.substring(0, n.length() - 5) : n;
    }

    private static String query(HttpExchange ex, String key) {
        String q = ex.getRequestURI().getQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                if (pair.startsWith(key + "=")) {
                    return pair.substring(key.length() + 1);
                }
            }
        }
        return "";
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        byte[] bytes = ex.getRequestBody().readAllBytes();
        if (bytes.length == 0) {
            return new JsonObject();
        }
        return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void html(HttpExchange ex, String title, String body) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
