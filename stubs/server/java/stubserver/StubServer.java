/*
 * Stand-in for the app's backend (not the real server): one small HTTP server holding its state in
 * memory, seeded from stubserver-seed.json. It answers /app.php/<Controller>/<action> (controller and
 * action matched case-insensitively; form, query or multipart parameters; always HTTP 200 with the
 * reply shapes of ../shared/notes/api.md), and serves the images, download files and web pages its
 * replies point at, all on its own address. Run on its own:
 *   mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubserver.StubServer -Dexec.args=8080
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stubserver.Store.Address;
import stubserver.Store.Claim;
import stubserver.Store.CouponClaim;
import stubserver.Store.Order;
import stubserver.Store.PayOrder;
import stubserver.Store.User;

public class StubServer {
    /** Every image it hands out: a small plain orange PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAA"
            + "FklEQVR42mP438VAEmIY1TCqYfhqAADtVokQcEfEXQAAAABJRU5ErkJggg==");
    /** Every download (game packages, the app update): 8 KB of filler bytes. */
    private static final byte[] FILE = new byte[8192];
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    static {
        for (int i = 0; i < FILE.length; i++) FILE[i] = (byte) (i * 31 + 7);
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final Store store;
    private final String url;

    private StubServer(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        store = Store.load(url);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on the port (0: a free one), seeded afresh. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (Exception e) {
            throw new IllegalStateException("stand-in backend did not start", e);
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in backend at " + s.url() + " (run the app with -Dguild.server=" + s.url()
                + "; test user tester / 123456)");
        Thread.currentThread().join();
    }

    /** e.g. http://127.0.0.1:8080 */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- accessors for tests ----

    /** The last SMS code the stand-in gateway sent to a phone, or null. */
    public static String lastSmsCode(String phone) {
        return SmsGateway.lastCode(phone);
    }

    /** A user's stored fields as text (password, phone, nickname, sex, point, balance, head_img, ...), or null. */
    public Map<String, String> user(String account) {
        synchronized (store) {
            User u = store.byAccount(account);
            if (u == null) return null;
            Map<String, String> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : GSON.toJsonTree(u).getAsJsonObject().entrySet())
                if (e.getValue().isJsonPrimitive()) m.put(e.getKey(), e.getValue().getAsString());
            return m;
        }
    }

    public int points(String account) {
        synchronized (store) {
            return store.byAccount(account).point;
        }
    }

    /** The gift codes the user claimed, newest first. */
    public List<String> giftCodes(String account) {
        synchronized (store) {
            List<String> list = new ArrayList<>();
            for (Claim c : store.claims) if (c.user == store.byAccount(account).id) list.add(c.code);
            return list;
        }
    }

    /** The user's addresses: id, name, phone, city, address, is_default ("1" or "2"). */
    public List<Map<String, String>> addresses(String account) {
        synchronized (store) {
            List<Map<String, String>> list = new ArrayList<>();
            for (Address a : store.addresses) if (a.user == store.byAccount(account).id)
                list.add(text(Call.map("id", a.id, "name", a.name, "phone", a.phone, "city", a.city, "address", a.address,
                        "is_default", a.def ? 1 : 2)));
            return list;
        }
    }

    /** The user's orders: exchanges (kind good or coin, status done), then top-ups (kind recharge, status unpaid); newest first each. */
    public List<Map<String, String>> orders(String account) {
        synchronized (store) {
            int id = store.byAccount(account).id;
            List<Map<String, String>> list = new ArrayList<>();
            for (Order o : store.orders) if (o.user == id)
                list.add(text(Call.map("id", o.id, "kind", o.good_type == 3 ? "coin" : "good", "name", o.good_name, "number", o.number,
                        "amount", o.pay_amount, "key", o.good_key.isEmpty() ? "" : o.good_key.get(0), "status", "done")));
            for (PayOrder o : store.payOrders) if (o.user == id)
                list.add(text(Call.map("id", o.id, "kind", "recharge", "name", "平台币充值", "number", 1,
                        "amount", o.pay_amount, "key", "", "status", o.status)));
            return list;
        }
    }

    /** The ids of the games the user collected, newest first. */
    public List<Integer> collections(String account) {
        synchronized (store) {
            return new ArrayList<>(store.byAccount(account).collect);
        }
    }

    /** The ids of the coupons the user received and can still use (unused, not expired). */
    public List<Integer> usableCoupons(String account) {
        synchronized (store) {
            List<Integer> list = new ArrayList<>();
            for (CouponClaim c : store.couponClaims)
                if (c.user == store.byAccount(account).id && "0".equals(c.status)
                        && store.coupon(c.coupon_id).end_time > Store.now()) list.add(c.coupon_id);
            return list;
        }
    }

    /**
     * Changes a setting: an about-us field (version, version_name, qq, ...), or service_qq,
     * small_switch, qq_switch, wx_switch, sign_base_point, sign_increase_point.
     */
    public void setConfig(String key, String value) {
        synchronized (store) {
            (store.about.containsKey(key) ? store.about : store.config).put(key, value);
        }
    }

    private static Map<String, String> text(Map<String, Object> m) {
        Map<String, String> t = new LinkedHashMap<>();
        m.forEach((k, v) -> t.put(k, String.valueOf(v)));
        return t;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/app.php/")) {
                send(ex, 200, "application/json;charset=utf-8", GSON.toJson(api(path, ex, body)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", PNG);
            } else if (path.startsWith("/head/")) {
                byte[] img;
                synchronized (store) {
                    img = store.uploads.getOrDefault(path, PNG);
                }
                send(ex, 200, "image/png", img);
            } else if (path.startsWith("/files/")) {
                download(ex);
            } else {
                String html = page(path);
                send(ex, html == null ? 404 : 200, "text/html;charset=utf-8",
                        (html == null ? "<html><body>404</body></html>" : html).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(Call.fail(1000, "服务器错误")).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object api(String path, HttpExchange ex, byte[] body) {
        String[] parts = path.substring("/app.php/".length()).split("/");
        if (parts.length < 2) return Call.fail(1000, "接口不存在");
        String route = (parts[0] + "/" + parts[1]).toLowerCase();
        Call c = new Call();
        c.addForm(ex.getRequestURI().getRawQuery());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            c.addMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0]);
        } else {
            c.addForm(new String(body, StandardCharsets.UTF_8).trim());
        }
        synchronized (store) {
            Object r = UserApi.handle(route, c, store);
            if (r == null) r = GameApi.handle(route, c, store);
            if (r == null) r = GiftApi.handle(route, c, store);
            if (r == null) r = ShopApi.handle(route, c, store);
            if (r == null) System.out.println("[stub-server] no route " + route);
            return r != null ? r : Call.fail(1000, "接口不存在");
        }
    }

    /** A download file, with Range (bytes=N- or bytes=N-M) for resumed downloads, sent 1 KB at a time. */
    private void download(HttpExchange ex) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = 0, to = FILE.length - 1;
        if (range != null && range.startsWith("bytes=")) {
            String[] r = range.substring(6).split("-", -1);
            from = r[0].isEmpty() ? 0 : Math.min(Integer.parseInt(r[0].trim()), FILE.length);
            if (r.length > 1 && !r[1].trim().isEmpty()) to = Math.min(Integer.parseInt(r[1].trim()), FILE.length - 1);
            if (from >= FILE.length) { // nothing left: the client already has the whole file
                ex.getResponseHeaders().set("Content-Range", "bytes */" + FILE.length);
                ex.sendResponseHeaders(416, -1);
                ex.close();
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + FILE.length);
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        byte[] part = java.util.Arrays.copyOfRange(FILE, from, Math.max(from, to + 1));
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(range != null ? 206 : 200, part.length == 0 ? -1 : part.length);
        try (OutputStream out = ex.getResponseBody()) {
            for (int at = 0; at < part.length; at += 1024) { // paced like a real download, so it can be paused
                out.write(part, at, Math.min(1024, part.length - at));
                out.flush();
                Thread.sleep(40);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The web pages the replies point at: agreement, small-account trade, articles, game and site pages. */
    private String page(String path) {
        synchronized (store) {
            if (path.startsWith("/media.php")) return html("用户协议", "欢迎使用" + store.about.get("app_name")
                    + "。注册即表示您同意遵守本平台的用户协议与隐私政策。");
            if (path.startsWith("/small")) return html("小号交易", path.contains("/token/") ? "已登录，可以买卖游戏小号。" : "请先登录后再交易。");
            String[] p = path.split("/");
            if (path.startsWith("/page/article/") && p.length > 3)
                for (Store.Article a : store.articles) if (String.valueOf(a.id).equals(p[3])) return html(a.title, a.description);
            if (path.startsWith("/page/game/") && p.length > 3) {
                Store.Game g = store.game(Integer.parseInt(p[3]));
                if (g != null) return html(g.game_name, g.features + "<br><a href=\"" + url + "/files/game" + g.id + ".apk\">下载</a>");
            }
            if (path.startsWith("/page/")) return html(store.about.get("app_name"), store.about.get("app_introduce"));
            return null;
        }
    }

    private static String html(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + text + "</p></body></html>";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // Already expired, as a PHP backend sends it: xUtils keeps no reply in its cache.
        ex.getResponseHeaders().set("Expires", "Thu, 19 Nov 1981 08:52:00 GMT");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
