// Stand-in for the app's remote servers (account, update, feedback, outfit config, payment and the
// Baidu token / body segmentation services): HTTPS on 127.0.0.1:443 with in-memory state.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {

    public static final String DEMO_PHONE = "13800138000";
    static final String HZ_URL = "https://api.photo-config.example/static/hz/";
    static final int SEG_THRESHOLD = 60;

    public static class Account {
        public String accountId, mobile, nickname, headImg = "", type = "NORMAL", vipExpireTime, applyCancelTime;
        public List<Map<String, String>> vipGroupInfos = new ArrayList<>();
        public int times = 2;
        public transient String token;
    }

    public static class Order {
        public String orderId, productId, accountId, payChannel, payAccountId, status = "NOTPAY";
    }

    public static class VersionInfo {
        public String title, version = "1.0.6", content = "", linkUrl = "";
        public boolean forceUp;
    }

    public static class Product {
        public String id, productName, price, discountPrice, tag, remarks;
        public boolean select;

        public Product(String id, String productName, String price, String discountPrice, String tag, String remarks, boolean select) {
            this.id = id;
            this.productName = productName;
            this.price = price;
            this.discountPrice = discountPrice;
            this.tag = tag;
            this.remarks = remarks;
            this.select = select;
        }
    }

    // State that tests in the same JVM may read and change.
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    public final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    public final Set<String> baiduTokens = ConcurrentHashMap.newKeySet();
    public volatile VersionInfo versionInfo = new VersionInfo();
    public final List<String> payChannels = new ArrayList<>();
    public final List<Product> products = new ArrayList<>();
    // outfit picture name -> RGB colour; the name's prefix before '_' is its group
    public final Map<String, Integer> outfits = new LinkedHashMap<>();

    private static StandInServer running;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private int nextAccountId = 10001;

    private StandInServer() {
        payChannels.add("ALIPAY");
        payChannels.add("WECHAT");
        products.add(new Product("vip_year", "年度会员", "98", "68", "推荐", "限时特惠", true));
        products.add(new Product("vip_forever", "永久会员", "198", "128", null, "一次购买终身使用", false));
        outfits.put("male_1", 0x1F2D4F);
        outfits.put("male_2", 0x3A3A3A);
        outfits.put("female_1", 0x8E2443);
        outfits.put("female_2", 0x1E7F7A);
        outfits.put("children_1", 0xE0822B);
        outfits.put("children_2", 0x3C8D2F);
    }

    public static synchronized StandInServer start() {
        if (running != null) return running;
        try {
            StandInServer s = new StandInServer();
            char[] pw = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/stubs/standin.p12"))) {
                ks.load(in, pw);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pw);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer http = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            http.setHttpsConfigurator(new HttpsConfigurator(ssl));
            http.createContext("/", s::handle);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            System.out.println("[standin] listening on https://127.0.0.1:443");
            running = s;
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server failed to start", e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        System.out.println("[standin] " + ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + path);
        try {
            if (path.startsWith("/static/hz/") && path.endsWith(".png")) {
                Integer colour = outfits.get(path.substring(11, path.length() - 4));
                if (colour == null) send(ex, 404, "text/plain", "not found");
                else send(ex, 200, "image/png", outfitPng(colour));
            } else if (path.equals("/oauth/2.0/token")) {
                baiduToken(ex, parseForm(ex.getRequestURI().getRawQuery()));
            } else if (path.equals("/rest/2.0/image-classify/v1/body_seg")) {
                bodySeg(ex, parseForm(readBody(ex)));
            } else {
                String body = readBody(ex).trim();
                JsonObject in = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                Object out;
                synchronized (this) {
                    out = api(path, in);
                }
                if (out == null) send(ex, 404, "application/json;charset=utf-8", fail("404", "unknown path"));
                else send(ex, 200, "application/json;charset=utf-8", out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8", fail("500", String.valueOf(e)));
        }
    }

    private Object api(String path, JsonObject in) {
        Account a = byToken(str(in, "token"));
        switch (path) {
            case "/standard/account/sendVerifyCode": {
                String phone = str(in, "mobile");
                if (phone == null || !phone.matches("1[3-9]\\d{9}")) return fail("1001", "手机号格式不正确");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("SMS code for " + phone + ": " + code);
                return ok(null);
            }
            case "/standard/account/login": {
                String phone = str(in, "mobile"), code = str(in, "code");
                if (phone == null || code == null || !code.equals(smsCodes.get(phone))) return fail("1002", "验证码错误");
                smsCodes.remove(phone);
                return signIn(phone);
            }
            case "/standard/account/quickLogin": {
                String sdkToken = str(in, "token");
                if (sdkToken == null || sdkToken.isEmpty()) return fail("1004", "一键登录失败");
                return signIn(DEMO_PHONE);
            }
            case "/standard/account/getAccountInfo": {
                if (a == null) return expired();
                String id = str(in, "accountId");
                // A stale account id asks the app to refresh it (getNewAccountId) and try again.
                return id != null && !id.isEmpty() && !id.equals(a.accountId) ? fail("9990", "账号已更新") : ok(a);
            }
            case "/standard/account/getNewAccountId":
                return a == null ? expired() : ok(a.accountId);
            case "/standard/account/logout":
                // An unknown token is already logged out, so the app can always log out.
                if (a != null) a.token = null;
                return ok(null);
            case "/standard/account/cancelAccount":
                if (a == null) return expired();
                a.applyCancelTime = now();
                return ok(null);
            case "/standard/common/consumeTimes": {
                if (a == null) return expired();
                int n = in.has("operator") ? in.get("operator").getAsInt() : 0;
                if (n <= 0) n = 1;
                if (a.times < n) return fail("2001", "体验次数不足");
                a.times -= n;
                return ok(Collections.singletonMap("times", a.times));
            }
            case "/standard/common/addFeedback": {
                Map<String, String> f = new LinkedHashMap<>();
                f.put("accountId", a == null ? null : a.accountId);
                f.put("type", str(in, "type"));
                f.put("content", str(in, "content"));
                f.put("time", now());
                feedback.add(f);
                System.out.println("[standin] feedback: " + f);
                return ok(null);
            }
            case "/standard/common/base":
                return ok(Collections.singletonMap("versionInfoVo", versionInfo));
            case "/standard/common/getExtendConfig": {
                Map<String, List<Map<String, Object>>> config = new LinkedHashMap<>();
                config.put("male", new ArrayList<>());
                config.put("female", new ArrayList<>());
                config.put("children", new ArrayList<>());
                for (String name : outfits.keySet()) {
                    String group = name.substring(0, name.indexOf('_'));
                    String label = group.equals("male") ? "男装" : group.equals("female") ? "女装" : "童装";
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("name", label + name.substring(name.indexOf('_') + 1));
                    item.put("img", HZ_URL + name + ".png");
                    item.put("select", false);
                    config.get(group).add(item);
                }
                return ok(config);
            }
            case "/standard/product/payChannel": {
                List<Map<String, String>> list = new ArrayList<>();
                for (String type : payChannels) list.add(Collections.singletonMap("type", type));
                return ok(list);
            }
            case "/standard/product/productList":
                return ok(products);
            case "/standard/order/create": {
                String productId = str(in, "productId");
                boolean known = false;
                for (Product p : products) known |= p.id.equals(productId);
                if (!known) return fail("3001", "商品不存在");
                Order o = new Order();
                o.orderId = "ORD" + System.currentTimeMillis() + (1000 + random.nextInt(9000));
                o.productId = productId;
                o.accountId = a == null ? null : a.accountId;
                orders.put(o.orderId, o);
                return ok(o.orderId);
            }
            case "/standard/order/submitOrder": {
                Order o = order(str(in, "orderId"));
                if (o == null) return fail("3004", "订单不存在");
                o.payChannel = str(in, "payChannel");
                o.payAccountId = str(in, "accountId");
                Map<String, String> r = new LinkedHashMap<>();
                r.put("orderId", o.orderId);
                r.put("payInfo", "STANDIN_NOT_PAYABLE");
                return ok(r);
            }
            case "/standard/order/queryPayOrder": {
                Order o = order(str(in, "orderId"));
                if (o == null) return fail("3004", "订单不存在");
                Map<String, String> r = new LinkedHashMap<>();
                r.put("orderId", o.orderId);
                r.put("resultCode", o.status);
                return ok(r);
            }
            default:
                return null;
        }
    }

    private Object signIn(String phone) {
        Account a = null;
        for (Account x : accounts.values()) if (phone.equals(x.mobile)) a = x;
        if (a == null) {
            a = new Account();
            a.accountId = String.valueOf(nextAccountId++);
            a.mobile = phone;
            a.nickname = "用户" + phone.substring(phone.length() - 4);
            accounts.put(a.accountId, a);
        }
        a.token = "tk_" + UUID.randomUUID().toString().replace("-", "");
        Map<String, String> r = new LinkedHashMap<>();
        r.put("accountId", a.accountId);
        r.put("token", a.token);
        return ok(r);
    }

    public Account byToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (Account a : accounts.values()) if (token.equals(a.token)) return a;
        return null;
    }

    private Order order(String id) {
        return id == null ? null : orders.get(id);
    }

    private void baiduToken(HttpExchange ex, Map<String, String> q) throws IOException {
        Map<String, Object> r = new LinkedHashMap<>();
        // Only grant_type is checked, so any client_id and client_secret get a token; Baidu's real
        // token endpoint rejects unknown clients.
        if (!"client_credentials".equals(q.get("grant_type"))) {
            r.put("error", "unsupported_grant_type");
            r.put("error_description", "The authorization grant type is not supported");
            send(ex, 400, "application/json;charset=utf-8", r);
            return;
        }
        String token = "24." + UUID.randomUUID().toString().replace("-", "");
        // Tokens stay valid for the life of this server; Baidu's real tokens stop working once
        // expires_in has passed.
        baiduTokens.add(token);
        r.put("access_token", token);
        r.put("expires_in", 2592000);
        send(ex, 200, "application/json;charset=utf-8", r);
    }

    // Makes the pixels close to the average corner colour transparent.
    private void bodySeg(HttpExchange ex, Map<String, String> form) throws IOException {
        String token = form.get("access_token");
        if (token == null || !baiduTokens.contains(token)) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("error_code", 110);
            r.put("error_msg", "Access token invalid or no longer valid");
            send(ex, 200, "application/json;charset=utf-8", r);
            return;
        }
        BufferedImage src = null;
        try {
            src = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(form.get("image"))));
        } catch (Exception ignored) {
        }
        if (src == null) {
            // Baidu's real service reports a bad image with HTTP 200 and an error_code in the
            // body; here it is HTTP 500 with only error_msg.
            send(ex, 500, "application/json;charset=utf-8", Collections.singletonMap("error_msg", "image format error"));
            return;
        }
        int w = src.getWidth(), h = src.getHeight();
        int[] corners = {src.getRGB(0, 0), src.getRGB(w - 1, 0), src.getRGB(0, h - 1), src.getRGB(w - 1, h - 1)};
        int br = 0, bg = 0, bb = 0;
        for (int c : corners) {
            br += (c >> 16) & 255;
            bg += (c >> 8) & 255;
            bb += c & 255;
        }
        br /= 4;
        bg /= 4;
        bb /= 4;
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        int kept = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = src.getRGB(x, y);
                int dr = ((p >> 16) & 255) - br, dg = ((p >> 8) & 255) - bg, db = (p & 255) - bb;
                // Baidu segments people with a trained model; this keeps every pixel whose colour
                // lies at least SEG_THRESHOLD from the corner average, so any object that stands
                // out from the background is kept, person or not.
                if (dr * dr + dg * dg + db * db < SEG_THRESHOLD * SEG_THRESHOLD) continue;
                out.setRGB(x, y, 0xFF000000 | p);
                kept++;
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(out, "png", png);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("log_id", random.nextLong() & Long.MAX_VALUE);
        // person_num is only ever 0 or 1, and no labelmap or scoremap is returned, unlike Baidu's
        // response.
        r.put("person_num", kept > 0 ? 1 : 0);
        r.put("foreground", Base64.getEncoder().encodeToString(png.toByteArray()));
        send(ex, 200, "application/json;charset=utf-8", r);
    }

    // A plain shoulders shape with a V neck, in one colour on transparent.
    private static byte[] outfitPng(int rgb) throws IOException {
        int w = 460, h = 618;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(rgb));
        g.fillPolygon(new int[]{0, 0, w * 3 / 10, w / 2, w * 7 / 10, w, w},
                new int[]{h, h * 3 / 4, h * 58 / 100, h * 4 / 5, h * 58 / 100, h * 3 / 4, h}, 7);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private Map<String, Object> ok(Object result) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("success", true);
        r.put("errorCode", "");
        r.put("errorMsg", "");
        r.put("result", result);
        return r;
    }

    private Map<String, Object> fail(String code, String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("success", false);
        r.put("errorCode", code);
        r.put("errorMsg", msg);
        r.put("result", null);
        return r;
    }

    private Map<String, Object> expired() {
        return fail("9991", "登录失效，请重新登录");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String s) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) m.put(URLDecoder.decode(pair, "UTF-8"), "");
            else m.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private void send(HttpExchange ex, int status, String type, Object json) throws IOException {
        send(ex, status, type, json instanceof String ? ((String) json).getBytes(StandardCharsets.UTF_8)
                : gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
