/*
 * Stand-in for the app's backend (not the real server): its whole state, in memory, seeded at start
 * from stubserver-seed.json (on the class path, or stubs/server/data beside the sources).
 */
package stubserver;

import com.google.gson.Gson;

import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class Store {
    static class User {
        int id, sex, point, vip_level, age_status, streak, invited_by;
        String account, password, nickname = "", head_img = "", phone = "", balance = "0.00", idcard = "",
                real_name = "", alipay = "", alipay_real_name = "", award_coin = "0.00", last_sign = "";
        long create_time;
        List<Integer> collect = new ArrayList<>();
    }

    static class Type { int id; String type_name, icon; }

    static class Game {
        int id, type_id, dow_num, xia_status;
        double game_score;
        String game_name, icon, game_size, pack_name, ratio, discount, features, introduction, start_time;
        List<Integer> rec = new ArrayList<>(); // recommend lists it is on: 1 recommended, 2 hot, 5 home hot
        List<String> screenshots = new ArrayList<>();
    }

    static class Gift {
        int id, game_id, giftbag_type, giftbag_amount;
        long start_time, end_time; // end_time 0 = no end
        String giftbag_name, icon, desribe, digest;
        List<String> codes = new ArrayList<>(); // the unclaimed codes
    }

    static class Claim { int user, gift_id; String code; long time; }

    static class Article { int id, category, game_id; long create_time; String title, description; }

    static class Srv { int game_id, hours; long start_time; String server_name; }

    static class Good {
        int id, price, good_type; // good_type 1 physical, 2 virtual
        int stock;
        String good_name, cover, good_info, good_usage;
        List<String> keys = new ArrayList<>(); // activation keys of a virtual good
    }

    /** An exchange: a good (good_type 1/2) or points to platform coin (good_type 3). */
    static class Order {
        int id, user, good_type, number, pay_amount;
        long create_time;
        String good_name, cover = "", good_usage = "", user_name = "", phone = "", address = "";
        List<String> good_key = new ArrayList<>();
    }

    static class Coupon {
        int coupon_id, coupon_type, game_ids, stock;
        long start_time, end_time;
        String coupon_name, subtract_money, require_money, game_names, remark = "";
    }

    /** A coupon a user received: status "0" usable, "2" used. */
    static class CouponClaim { int user, coupon_id; long time; String status = "0", pay_order_number = ""; }

    static class Banner { String data, title, url, game_id = ""; } // data: the image

    static class Comment { int user, game_id; long create_time; String comment; }

    static class Address { int id, user; boolean def; String name, phone, city, address; }

    static class PointLog { int user, point; long time; String name; }

    /** A platform-coin top-up order; the stand-in never marks one paid. */
    static class PayOrder { int id, user; long time; String pay_amount, pay_type, status = "unpaid"; }

    Map<String, String> config = new HashMap<>();
    Map<String, String> about = new HashMap<>();
    List<User> users = new ArrayList<>();
    List<Type> types = new ArrayList<>();
    List<Game> games = new ArrayList<>();
    List<Gift> gifts = new ArrayList<>();
    List<Article> articles = new ArrayList<>();
    List<Srv> servers = new ArrayList<>();
    List<Good> goods = new ArrayList<>();
    List<Coupon> coupons = new ArrayList<>();
    List<CouponClaim> couponClaims = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    List<Comment> comments = new ArrayList<>();
    List<Address> addresses = new ArrayList<>();
    List<Claim> claims = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<PointLog> pointLog = new ArrayList<>();
    List<PayOrder> payOrders = new ArrayList<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>(); // "purpose:phone" -> pending SMS code
    final Set<Integer> resetVerified = new HashSet<>(); // users whose reset code was checked
    final Map<String, byte[]> uploads = new HashMap<>(); // path -> uploaded avatar
    int nextId = 1000;
    transient String base;

    static Store load(String base) throws Exception {
        String text;
        try (InputStream in = Store.class.getResourceAsStream("/stubserver-seed.json")) {
            text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : new String(Files.readAllBytes(Paths.get("stubs/server/data/stubserver-seed.json")), StandardCharsets.UTF_8);
        }
        Store s = new Gson().fromJson(text.replace("{base}", base), Store.class);
        s.base = base;
        for (Srv v : s.servers) v.start_time = now() + v.hours * 3600L;
        return s;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    int nextId() {
        return ++nextId;
    }

    String img(String name) {
        return base + "/img/" + name + ".png";
    }

    // ---- users ----

    User user(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    /** The user a token names, or null. */
    User byToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : user(id);
    }

    /** By account name, or by bound phone. */
    User byAccount(String account) {
        if (account.isEmpty()) return null;
        for (User u : users) if (account.equals(u.account)) return u;
        for (User u : users) if (account.equals(u.phone)) return u;
        return null;
    }

    String login(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    User addUser(String account, String password, String nickname, int sex) {
        User u = new User();
        u.id = nextId();
        u.account = account;
        u.password = password;
        u.nickname = nickname.isEmpty() ? account : nickname;
        u.sex = sex;
        u.create_time = now();
        users.add(u);
        return u;
    }

    boolean signedToday(User u) {
        return LocalDate.now().toString().equals(u.last_sign);
    }

    void addPoints(User u, int points, String name) {
        u.point += points;
        PointLog l = new PointLog();
        l.user = u.id;
        l.point = points;
        l.name = name;
        l.time = now();
        pointLog.add(0, l);
    }

    static String money(BigDecimal v) {
        return v.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** The full profile that DNSUser, DNSGengxin and EditActivity read. */
    Map<String, Object> profile(User u, String token) {
        return Call.map("account", u.account, "nickname", u.nickname, "head_img", u.head_img, "balance", u.balance,
                "phone", u.phone, "sex", u.sex, "point", String.valueOf(u.point), "idcard", u.idcard,
                "real_name", u.real_name, "age_status", u.age_status, "status", signedToday(u) ? 0 : 1,
                "vip_level", u.vip_level, "alipay", u.alipay, "alipay_real_name", u.alipay_real_name, "token", token);
    }

    // ---- catalogue ----

    Game game(int id) {
        for (Game g : games) if (g.id == id) return g;
        return null;
    }

    String typeName(int id) {
        for (Type t : types) if (t.id == id) return t.type_name;
        return "";
    }

    /** The game row every game list reads. */
    Map<String, Object> item(Game g) {
        return Call.map("id", g.id, "game_name", g.game_name, "icon", g.icon, "game_score", g.game_score,
                "game_size", g.game_size, "dow_num", g.dow_num, "pack_name", g.pack_name, "ratio", g.ratio,
                "discount", g.discount, "features", g.features, "xia_status", g.xia_status,
                "start_time", g.start_time, "game_type_name", typeName(g.type_id));
    }

    String articleUrl(Article a) {
        return base + "/page/article/" + a.id;
    }

    Map<String, Object> articleItem(Article a) {
        return Call.map("id", a.id, "game_id", a.game_id, "title", a.title, "create_time", a.create_time,
                "url", articleUrl(a), "description", a.description);
    }

    Gift gift(int id) {
        for (Gift g : gifts) if (g.id == id) return g;
        return null;
    }

    Claim claim(int user, int giftId) {
        for (Claim c : claims) if (c.user == user && c.gift_id == giftId) return c;
        return null;
    }

    CouponClaim couponClaim(int user, int couponId) {
        for (CouponClaim c : couponClaims) if (c.user == user && c.coupon_id == couponId) return c;
        return null;
    }

    Coupon coupon(int id) {
        for (Coupon c : coupons) if (c.coupon_id == id) return c;
        return null;
    }
}
