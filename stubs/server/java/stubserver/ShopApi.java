/*
 * Stand-in for the app's backend (not the real server): the Point, PointShop, UserAddress and Pay
 * controllers, with the reply shapes of ../shared/notes/api.md sections 4, 5 and 10. Points are
 * earned by the daily sign-in and spent in the shop; a top-up order is recorded and never paid.
 */
package stubserver;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Store.Address;
import stubserver.Store.Good;
import stubserver.Store.Order;
import stubserver.Store.PayOrder;
import stubserver.Store.PointLog;
import stubserver.Store.User;

/**
 * Serves the points, point-shop, address and top-up routes from the shared Store. The goods list
 * and detail are open to anyone; every other route needs a user, found from token or else
 * user_sign, and a missing user gets 1010 on these routes and null on any other. Points come in
 * through sign-in and go out through order, which records the exchange and deducts points with
 * addPoints; buying also uses up a key or stock, and converting points raises the balance. The
 * address routes set and move each user's default address.
 */
class ShopApi {
    static Object handle(String route, Call c, Store s) {
        int p = c.i("p", 1);
        switch (route) {
            case "pointshop/get_lists": {
                List<Object> rows = new ArrayList<>();
                // Every good, ten per page, with its price as text.
                for (Good g : s.goods) rows.add(Call.map("id", g.id, "good_name", g.good_name, "cover", g.cover, "price", String.valueOf(g.price)));
                return Call.page(rows, p);
            }
            case "pointshop/get_data": {
                // good gives null for an unknown id, including the default 0.
                Good g = good(s, c.i("id", 0));
                if (g == null) return Call.fail(1004, "商品不存在");
                return Call.ok(Call.map("id", g.id, "cover", g.cover, "good_name", g.good_name, "price", String.valueOf(g.price),
                        "good_info", g.good_info, "number", String.valueOf(stock(g)), "good_type", g.good_type, "good_usage", g.good_usage));
            }
        }
        // An empty token falls back to user_sign; a non-empty token is used even if user_sign is
        // also sent.
        User u = s.byToken(c.s("token").isEmpty() ? c.s("user_sign") : c.s("token")); // Pay/recharge sends user_sign
        if (u == null) {
            // Only these prefixes belong to this controller; other routes get null.
            boolean ours = route.startsWith("point") || route.startsWith("useraddress/") || route.startsWith("pay/");
            return ours ? Call.noLogin() : null;
        }
        switch (route) {
            case "point/sign_in": {
                // type 2 asks for the rule and streak; type 1 signs in, once a day.
                int base = Integer.parseInt(s.config.get("sign_base_point"));
                int inc = Integer.parseInt(s.config.get("sign_increase_point"));
                // The streak continues if the user already signed today or last signed yesterday;
                // last_sign is compared as LocalDate text, year-month-day.
                boolean chain = s.signedToday(u) || LocalDate.now().minusDays(1).toString().equals(u.last_sign);
                // Any type other than "1" only reports; day is 0 when the streak is broken.
                if (!"1".equals(c.s("type")))
                    return Call.ok(Call.map("base_point", base, "increase_point", inc, "day", chain ? u.streak : 0));
                if (s.signedToday(u)) return Call.fail(1016, "今天已经签到过了");
                // A broken streak restarts at day 1.
                u.streak = chain ? u.streak + 1 : 1;
                u.last_sign = LocalDate.now().toString();
                // Example with base 10 and increase 5: day 1 earns 10, day 3 earns 20, and day 7
                // onward earns 40, since the streak counts at most 7.
                int points = base + inc * (Math.min(u.streak, 7) - 1);
                s.addPoints(u, points, "每日签到");
                return Call.map("code", 200, "msg", "签到成功", "data", Call.map("day", u.streak, "point", points));
            }
            case "point/get_user_data": {
                // Type 2 returns the exchange records of every kind; otherwise the points earned.
                if ("2".equals(c.s("type"))) return records(s, u, 1, p);
                List<Object> rows = new ArrayList<>();
                // Only gains are listed; exchanges are logged with negative points and fall out
                // here.
                for (PointLog l : s.pointLog) if (l.user == u.id && l.point > 0)
                    rows.add(Call.map("name", l.name, "create_time", l.time, "point", String.valueOf(l.point)));
                return Call.page(rows, p);
            }
            case "point/get_user_spend_point": return Call.ok(String.valueOf(spent(s, u)));
            case "pointshop/get_user_buy_record": return records(s, u, c.i("type", 1), p);
            case "pointshop/get_buy_record_detail": {
                // Another user's order id is treated as missing.
                for (Order o : s.orders) if (o.id == c.i("id", 0) && o.user == u.id)
                    return Call.ok(Call.map("id", o.id, "good_name", o.good_name, "cover", o.cover, "good_usage", o.good_usage,
                            "good_type", String.valueOf(o.good_type), "number", o.number, "pay_amount", o.pay_amount,
                            "user_name", o.user_name, "phone", o.phone, "address", o.address, "good_key", o.good_key));
                return Call.fail(1004, "兑换记录不存在");
            }
            case "pointshop/buy": {
                Good g = good(s, c.i("good_id", 0));
                if (g == null) return Call.fail(1004, "商品不存在");
                // A virtual good, type 2, is always bought one at a time.
                int num = g.good_type == 2 ? 1 : c.i("num", 1);
                if (num < 1 || num > 99) return Call.fail(1001, "兑换数量有误");
                if (stock(g) < num) return Call.fail(1015, "库存不足");
                // Cost is price times quantity: 3 of a 50-point good need 150 points.
                if (u.point < g.price * num) return Call.fail(1017, "积分不足");
                // Only a type 1 good needs a delivery address, and it must belong to this user.
                Address a = g.good_type == 1 ? address(s, u, c.i("address_id", 0)) : null;
                if (g.good_type == 1 && a == null) return Call.fail(1019, "请选择收货地址");
                // order records the exchange and already deducts the points, so every check above
                // must pass first.
                Order o = order(s, u, g.good_type, g.good_name, num, g.price * num);
                o.cover = g.cover;
                o.good_usage = g.good_usage;
                if (a != null) {
                    o.user_name = a.name;
                    o.phone = a.phone;
                    o.address = a.city + " " + a.address;
                }
                // A virtual good hands over its first key; any other type takes the quantity off
                // stock.
                if (g.good_type == 2) o.good_key.add(g.keys.remove(0));
                else g.stock -= num;
                return Call.done("兑换成功");
            }
            case "pointshop/point_convert_coin": {
                int num = c.i("num", 0);
                if (num < 1) return Call.fail(1001, "兑换数量有误");
                // 100 points buy one platform coin, so num 3 costs 300 points; the long literal
                // keeps this product in long for the check.
                if (u.point < num * 100L) return Call.fail(1017, "积分不足");
                order(s, u, 3, "平台币", num, num * 100);
                // The balance is kept as text, read as a BigDecimal, raised by num coins and
                // formatted again by Store.money.
                u.balance = Store.money(new BigDecimal(u.balance).add(BigDecimal.valueOf(num)));
                return Call.done("兑换成功");
            }
            case "useraddress/get_lists": {
                List<Object> rows = new ArrayList<>();
                // The default address goes in at index 0 and the others are appended, since
                // rows.size() as index appends, so the default comes first.
                for (Address a : s.addresses) if (a.user == u.id) rows.add(a.def ? 0 : rows.size(), addressItem(a));
                return rows.isEmpty() ? Call.fail(1004, "尚未添加收货地址") : Call.ok(rows);
            }
            case "useraddress/get_default": {
                for (Address a : s.addresses) if (a.user == u.id && a.def) return Call.ok(addressItem(a));
                return Call.fail(1004, "尚未设置默认地址");
            }
            case "useraddress/add":
            case "useraddress/edit": {
                // edit finds only the user's own address; add starts a blank one.
                Address a = route.endsWith("add") ? new Address() : address(s, u, c.i("id", 0));
                if (a == null) return Call.fail(1004, "地址不存在");
                // Fields are trimmed, so spaces alone count as empty.
                if (c.s("name").isEmpty() || c.s("phone").isEmpty() || c.s("city").isEmpty() || c.s("address").isEmpty())
                    return Call.fail(1001, "请填写完整的收货信息");
                a.name = c.s("name");
                a.phone = c.s("phone");
                a.city = c.s("city");
                a.address = c.s("address");
                // id 0 marks a new Address, whose int field starts at zero; an edited address
                // keeps its id and place.
                if (a.id == 0) {
                    a.id = s.nextId();
                    a.user = u.id;
                    s.addresses.add(a);
                }
                // The first address a user saves becomes the default even without is_default.
                if ("1".equals(c.s("is_default")) || defaultOf(s, u) == null) makeDefault(s, u, a);
                return Call.done("保存成功");
            }
            case "useraddress/set_default": {
                Address a = address(s, u, c.i("id", 0));
                if (a == null) return Call.fail(1004, "地址不存在");
                makeDefault(s, u, a);
                return Call.done("设置成功");
            }
            case "useraddress/delete": {
                Address a = address(s, u, c.i("id", 0));
                if (a == null) return Call.fail(1004, "地址不存在");
                s.addresses.remove(a);
                // When the default is deleted, the user's first remaining address in Store order
                // takes over.
                if (a.def) for (Address b : s.addresses) if (b.user == u.id) { b.def = true; break; }
                return Call.done("删除成功");
            }
            case "pay/recharge": {
                // The order is recorded; no payment is taken, so it stays unpaid and the balance stays.
                int amount = c.i("pay_amount", 0);
                if (amount < 1) return Call.fail(1001, "充值金额有误");
                PayOrder o = new PayOrder();
                o.id = s.nextId();
                o.user = u.id;
                o.pay_amount = Store.money(BigDecimal.valueOf(amount));
                // payType "2" is WeChat; anything else, a missing value included, is recorded as
                // Alipay.
                o.pay_type = "2".equals(c.s("payType")) ? "wx" : "alipay";
                o.time = Store.now();
                s.payOrders.add(0, o);
                // The order number is "PT" followed by the Store id, and pay_status 0 marks it
                // unpaid.
                return Call.map("code", 200, "msg", "订单已创建，未支付", "data",
                        Call.map("order_number", "PT" + o.id, "pay_amount", o.pay_amount, "pay_status", 0));
            }
        }
        return null;
    }

    /** Exchange records; type 1 all, 2 shop goods, 3 points to platform coin. total: all points spent. */
    private static Object records(Store s, User u, int type, int p) {
        // Type 1 keeps all; type 3 keeps only coin conversions, good_type 3; any other type keeps
        // the rest, so type 2 with orders of good_type 1, 2 and 3 keeps the first two.
        List<Object> rows = new ArrayList<>();
        for (Order o : s.orders) if (o.user == u.id && (type == 1 || (type == 3) == (o.good_type == 3)))
            rows.add(Call.map("id", o.id, "good_name", o.good_name, "create_time", o.create_time, "pay_amount",
                    String.valueOf(o.pay_amount), "number", String.valueOf(o.number), "good_type", String.valueOf(o.good_type)));
        Map<String, Object> r = Call.page(rows, p);
        // total is added even when the page is empty and the reply is 1004.
        r.put("total", String.valueOf(spent(s, u)));
        return r;
    }

    /**
     * Sums points over every order of the user, whatever its type.
     */
    private static int spent(Store s, User u) {
        int n = 0;
        for (Order o : s.orders) if (o.user == u.id) n += o.pay_amount;
        return n;
    }

    /**
     * Records the order at the front, newest first, and deducts points through addPoints with a
     * negative amount and a name such as 兑换平台币; callers check the balance before calling.
     */
    private static Order order(Store s, User u, int type, String name, int num, int points) {
        Order o = new Order();
        o.id = s.nextId();
        o.user = u.id;
        o.good_type = type;
        o.good_name = name;
        o.number = num;
        o.pay_amount = points;
        o.create_time = Store.now();
        s.orders.add(0, o);
        s.addPoints(u, -points, "兑换" + name);
        return o;
    }

    private static Good good(Store s, int id) {
        for (Good g : s.goods) if (g.id == id) return g;
        return null;
    }

    /** Left in stock: a virtual good has one per activation key. */
    private static int stock(Good g) {
        return g.good_type == 2 ? g.keys.size() : g.stock;
    }

    private static Address address(Store s, User u, int id) {
        // Ids of other users' addresses give null, which the routes answer with 1004.
        for (Address a : s.addresses) if (a.id == id && a.user == u.id) return a;
        return null;
    }

    private static Address defaultOf(Store s, User u) {
        for (Address a : s.addresses) if (a.user == u.id && a.def) return a;
        return null;
    }

    private static void makeDefault(Store s, User u, Address a) {
        // Clears def on all the user's other addresses and sets it on a, leaving the user one
        // default.
        for (Address b : s.addresses) if (b.user == u.id) b.def = b == a;
    }

    private static Map<String, Object> addressItem(Address a) {
        // is_default is 1 for the default address and 2 otherwise.
        return Call.map("id", a.id, "name", a.name, "phone", a.phone, "city", a.city, "address", a.address, "is_default", a.def ? 1 : 2);
    }
}
