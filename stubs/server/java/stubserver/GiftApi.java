/*
 * Stand-in for the app's backend (not the real server): the Gift and Coupon controllers, with the
 * reply shapes of ../shared/notes/api.md sections 3 and 8. One code per user per pack; coupons move
 * from claimable to usable when received.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store.Claim;
import stubserver.Store.Coupon;
import stubserver.Store.CouponClaim;
import stubserver.Store.Game;
import stubserver.Store.Gift;
import stubserver.Store.User;

/**
 * Serves the gift-pack and coupon routes from the shared Store in two stages: a first switch
 * answers the listing routes for anyone, reading the user from the token when there is one, and a
 * second switch answers claim and record routes for logged-in users. A caller with no user who
 * reaches the second stage gets 1010 for any other gift/ or coupon/ route and null for anything
 * else. Gift codes are handed out by taking them off the pack's list, coupon stock is counted
 * down, and each claim is recorded at the front of the Store's claim lists.
 */
class GiftApi {
    static Object handle(String route, Call c, Store s) {
        // u is null for a guest, and the listing routes below show claim status only for a
        // logged-in user.
        User u = s.byToken(c.s("token"));
        int p = c.i("p", 1);
        switch (route) {
            case "gift/gift_lists_num": {
                // One row per game that has packs, optionally searched by game name.
                Map<Integer, List<Gift>> byGame = new LinkedHashMap<>();
                // Only open packs count; the LinkedHashMap keeps games in the order their first
                // pack appears in the Store.
                for (Gift g : s.gifts) if (open(g)) byGame.computeIfAbsent(g.game_id, k -> new ArrayList<>()).add(g);
                List<Object> rows = new ArrayList<>();
                for (Map.Entry<Integer, List<Gift>> e : byGame.entrySet()) {
                    Game g = s.game(e.getKey());
                    // A case-sensitive substring match; the default "" keeps every game.
                    if (!g.game_name.contains(c.s("game_name"))) continue;
                    rows.add(Call.map("game_id", g.id, "game_name", g.game_name, "icon", g.icon,
                            "num", String.valueOf(e.getValue().size()), "giftbag_name", e.getValue().get(0).giftbag_name));
                }
                return Call.page(rows, p);
            }
            case "gift/get_gift_lists": {
                List<Object> rows = new ArrayList<>();
                // giftbag_type defaults to 1 and closed packs are left out; status 0 means this
                // user has claimed the pack, 1 otherwise, and novice_num is the codes left.
                for (Gift g : s.gifts) if (g.game_id == c.i("game_id", 0) && g.giftbag_type == c.i("giftbag_type", 1) && open(g))
                    rows.add(Call.map("id", g.id, "giftbag_name", g.giftbag_name, "icon", g.icon, "desribe", g.desribe,
                            "novice_num", String.valueOf(g.codes.size()), "status", claimed(s, u, g) ? 0 : 1,
                            "giftbag_amount", g.giftbag_amount));
                // Unpaged: every matching pack at once.
                return rows.isEmpty() ? Call.fail(1004, "暂无礼包") : Call.ok(rows);
            }
            case "gift/get_detail": {
                Gift g = s.gift(c.i("gift_id", 0));
                if (g == null) return Call.fail(1004, "礼包不存在");
                // The detail is given even for a closed pack; num is the codes left and
                // user_status is 0 once claimed.
                return Call.ok(Call.map("id", g.id, "game_name", s.game(g.game_id).game_name, "icon", g.icon,
                        "num", g.codes.size(), "user_status", claimed(s, u, g) ? 0 : 1, "start_time", String.valueOf(g.start_time),
                        "end_time", String.valueOf(g.end_time), "giftbag_name", g.giftbag_name, "desribe", g.desribe, "digest", g.digest));
            }
            case "coupon/getgameunreceive": {
                // number: -1 when this user already has it, else the coupons left.
                List<Object> rows = new ArrayList<>();
                // Only coupons for the requested game that are active now.
                for (Coupon k : s.coupons) if (k.game_ids == c.i("game_ids", 0) && active(k)) {
                    Map<String, Object> row = coupon(k);
                    row.put("number", u != null && s.couponClaim(u.id, k.coupon_id) != null ? -1 : k.stock);
                    rows.add(row);
                }
                // Answers code 200 with an empty list when there are none, unlike the gift lists.
                return Call.ok(rows);
            }
            case "coupon/getunreceive": {
                List<Object> rows = new ArrayList<>();
                // A guest sees every active coupon with stock left; a logged-in user no longer
                // sees those already received.
                for (Coupon k : s.coupons) if (active(k) && k.stock > 0 && (u == null || s.couponClaim(u.id, k.coupon_id) == null))
                    rows.add(coupon(k));
                // The page may be empty and still comes back as code 200.
                return Call.ok(Call.slice(rows, p));
            }
            case "coupon/getusable":
            case "coupon/getexpiry": {
                // Usable: received, unused, not past its end. Expiry: used ("2") or past its end ("1").
                List<Object> rows = new ArrayList<>();
                // A guest gets an empty list.
                if (u != null) for (CouponClaim m : s.couponClaims) if (m.user == u.id) {
                    Coupon k = s.coupon(m.coupon_id);
                    // Example: a received, unused coupon whose end_time passed an hour ago is not
                    // usable, so it shows under getexpiry.
                    boolean usable = "0".equals(m.status) && k.end_time > Store.now();
                    // Each route keeps only its own half of the user's claims.
                    if (usable != route.equals("coupon/getusable")) continue;
                    Map<String, Object> row = coupon(k);
                    // On the expiry list a still-unused coupon reads "1" and any other claim
                    // status is passed on as stored.
                    row.put("status", usable ? "0" : "0".equals(m.status) ? "1" : m.status);
                    row.put("create_time", String.valueOf(m.time));
                    row.put("pay_order_number", m.pay_order_number);
                    rows.add(row);
                }
                return Call.ok(Call.slice(rows, p));
            }
        }
        // Past here every route needs a user.
        if (u == null) return route.startsWith("gift/") || route.startsWith("coupon/") ? Call.fail(1010, "请先登录") : null;
        switch (route) {
            case "gift/get_novice": {
                Gift g = s.gift(c.i("gift_id", 0));
                if (g == null) return Call.fail(1004, "礼包不存在");
                // The checks run in this order, so a user who already claimed an expired pack is
                // told 1013, not 1020.
                if (claimed(s, u, g)) return Call.fail(1013, "您已领取过该礼包");
                if (!open(g)) return Call.fail(1020, "礼包已过期");
                if (g.codes.isEmpty()) return Call.fail(1015, "礼包已领完");
                Claim m = new Claim();
                m.user = u.id;
                m.gift_id = g.id;
                // Codes leave the pack's list in order, so each code goes to one user only and
                // novice_num falls by one.
                m.code = g.codes.remove(0);
                m.time = Store.now();
                // New claims go first, so the record list reads newest first.
                s.claims.add(0, m);
                // The code itself is the data.
                return Call.map("code", 200, "msg", "领取成功", "data", m.code);
            }
            case "gift/get_my_gift_record": {
                List<Object> rows = new ArrayList<>();
                for (Claim m : s.claims) if (m.user == u.id) {
                    Gift g = s.gift(m.gift_id);
                    rows.add(Call.map("gift_id", g.id, "gift_name", g.giftbag_name, "game_name", s.game(g.game_id).game_name,
                            "icon", g.icon, "start_time", String.valueOf(g.start_time), "end_time", String.valueOf(g.end_time), "novice", m.code));
                }
                return Call.page(rows, p);
            }
            case "coupon/receive": {
                Coupon k = s.coupon(c.i("coupon_id", 0));
                if (k == null) return Call.fail(1004, "代金券不存在");
                // Same order of checks as gift/get_novice: already received, then outside its time
                // window, then out of stock.
                if (s.couponClaim(u.id, k.coupon_id) != null) return Call.fail(1013, "您已领取过该代金券");
                if (!active(k)) return Call.fail(1020, "代金券已过期");
                if (k.stock <= 0) return Call.fail(1015, "代金券已领完");
                // Stock falls only after every check has passed.
                k.stock--;
                CouponClaim m = new CouponClaim();
                m.user = u.id;
                m.coupon_id = k.coupon_id;
                m.time = Store.now();
                s.couponClaims.add(0, m);
                return Call.done("领取成功");
            }
        }
        return null;
    }

    private static boolean open(Gift g) {
        // end_time 0 means the pack never ends.
        return g.end_time == 0 || g.end_time > Store.now();
    }

    private static boolean claimed(Store s, User u, Gift g) {
        // False for a guest.
        return u != null && s.claim(u.id, g.id) != null;
    }

    private static boolean active(Coupon k) {
        // Start is inclusive and end exclusive: with now at 100, a coupon running 100 to 101 is
        // active, one ending at 100 is not.
        return k.start_time <= Store.now() && k.end_time > Store.now();
    }

    /**
     * status, create_time, delete_time and pay_order_number are fillers here; the usable and
     * expiry routes overwrite status, create_time and pay_order_number.
     */
    private static Map<String, Object> coupon(Coupon k) {
        return Call.map("coupon_id", k.coupon_id, "coupon_name", k.coupon_name, "coupon_type", k.coupon_type,
                "subtract_money", k.subtract_money, "require_money", k.require_money, "start_time", String.valueOf(k.start_time),
                "end_time", String.valueOf(k.end_time), "game_ids", k.game_ids, "game_names", k.game_names, "remark", k.remark,
                "status", "0", "create_time", "", "delete_time", "", "pay_order_number", "");
    }
}
