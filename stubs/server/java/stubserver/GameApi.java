/*
 * Stand-in for the app's backend (not the real server): the game controllers Game, Down, Server,
 * Adv, Article and Comment, with the reply shapes of ../shared/notes/api.md sections 2, 6, 7 and 9.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stubserver.Store.Article;
import stubserver.Store.Game;
import stubserver.Store.Srv;
import stubserver.Store.Type;
import stubserver.Store.User;

/**
 * Answers the game, download, server, banner, article and comment routes from the shared Store,
 * turning a route and a Call's form fields into a reply map or list. handle works in two stages: a
 * first switch serves routes open to everyone, with the user looked up from the token and possibly
 * null. After it, a caller with no user gets the 1010 reply for any other game/ route and null for
 * the rest, while a logged-in caller reaches a second switch for the collection routes. A route
 * that neither switch knows returns null. Downloads and collection changes update the Store's
 * games and users in place.
 */
class GameApi {
    /** Article category (1 资讯, 2 公告, 3 活动, 4 攻略) to the tag id the game detail reads. */
    private static final int[] TAG = {0, 43, 41, 42, 102};

    static Object handle(String route, Call c, Store s) {
        // An absent token reads as "", and u may be null here, so every route in the first switch
        // must check it before use.
        User u = s.byToken(c.s("token"));
        // A missing or non-numeric p gives page 1, and Call.slice also treats 0 or less as page 1.
        int p = c.i("p", 1);
        switch (route) {
            case "game/get_game_rank_lists": {
                // 1 recommended, 2 hot, 5 home hot: flagged games; 3 newest; 4 most downloaded.
                int r = c.i("recommend", 1);
                List<Game> list = new ArrayList<>();
                // Newest and most downloaded take every game; the other values keep only games
                // whose rec list holds that number.
                for (Game g : s.games) if (r == 3 || r == 4 || g.rec.contains(r)) list.add(g);
                // Ids are sorted high to low, so the largest id counts as the newest game.
                if (r == 3) list.sort(Comparator.comparingInt((Game g) -> g.id).reversed());
                // dow_num grows with each down/down request, so this order shifts as games are
                // downloaded.
                if (r == 4) list.sort(Comparator.comparingInt((Game g) -> g.dow_num).reversed());
                return Call.page(items(s, list), p);
            }
            case "game/get_game_lists_by_name":
                // named matches part of the name regardless of case, and an empty name matches
                // every game.
                return Call.page(items(s, named(s.games, c.s("name"))), p);
            case "game/get_game_lists_by_type": {
                List<Game> list = new ArrayList<>();
                // A missing type reads as 0, keeping only games with type_id 0.
                for (Game g : named(s.games, c.s("name"))) if (g.type_id == c.i("type", 0)) list.add(g);
                return Call.page(items(s, list), p);
            }
            case "game/get_discount_game_lists": {
                List<Game> list = new ArrayList<>();
                // The discount text is read as a number, and anything under 10 counts as
                // discounted: "9.5" is kept, "10" is dropped.
                for (Game g : named(s.games, c.s("name"))) if (Double.parseDouble(g.discount) < 10) list.add(g);
                return Call.page(items(s, list), p);
            }
            case "game/get_game_type_lists": {
                List<Object> rows = new ArrayList<>();
                for (Type t : s.types) {
                    int n = 0;
                    for (Game g : s.games) if (g.type_id == t.id) n++;
                    rows.add(Call.map("id", t.id, "type_name", t.type_name, "icon", t.icon, "game_num", n));
                }
                // Unlike the other lists this one is not paged: every category comes back at once,
                // each with its game count.
                return rows.isEmpty() ? Call.fail(1004, "暂未设置游戏分类") : Call.ok(rows);
            }
            case "game/get_game_detail": {
                Game g = s.game(c.i("game_id", 0));
                if (g == null) return Call.fail(1004, "游戏不存在");
                Map<String, Object> d = s.item(g);
                // 1 means the logged-in user has collected the game; 2 covers both not collected
                // and not logged in.
                d.put("is_collect", u != null && u.collect.contains(g.id) ? 1 : 2);
                d.put("introduction", g.introduction);
                d.put("screenshot", g.screenshots);
                List<Object> arts = new ArrayList<>();
                // TAG turns the article category into the tag id, so a category 4 guide is listed
                // under tag 102.
                for (Article a : s.articles) if (a.game_id == g.id) arts.add(Call.map("category_id", TAG[a.category],
                        "id", a.id, "title", a.title, "url", s.articleUrl(a)));
                d.put("articleData", arts);
                return Call.ok(d);
            }
            case "game/get_share_info": {
                Game g = s.game(c.i("game_id", 0));
                return g == null ? Call.fail(1004, "游戏不存在") : Call.ok(share(s, g));
            }
            case "down/down": {
                // game_id wins when present; otherwise the id field is used, and 0 when both are
                // missing.
                Game g = s.game(c.i("game_id", c.i("id", 0)));
                // This reply uses status and return_code in place of code and msg; only games with
                // xia_status 1 can be downloaded.
                if (g == null || g.xia_status != 1) return Call.map("status", 1001, "return_code", "下载地址不存在");
                // Each answered request counts as one download.
                g.dow_num++;
                return Call.map("status", 200, "msg", "成功", "data", s.base + "/files/game" + g.id + ".apk");
            }
            case "server/get_lists": {
                // status 2: upcoming, soonest first; status 1: already open, latest first.
                boolean upcoming = "2".equals(c.s("status"));
                List<Srv> list = new ArrayList<>();
                // A server whose start time equals now counts as already open.
                for (Srv v : s.servers) if ((v.start_time > Store.now()) == upcoming) list.add(v);
                // Negating the time sorts open servers latest first: start times 100 and 200
                // become keys -100 and -200, so 200 comes first.
                list.sort(Comparator.comparingLong((Srv v) -> upcoming ? v.start_time : -v.start_time));
                List<Object> rows = new ArrayList<>();
                for (Srv v : list) {
                    Game g = s.game(v.game_id);
                    rows.add(Call.map("game_id", g.id, "game_name", g.game_name, "start_time", v.start_time,
                            "server_name", v.server_name, "pack_name", g.pack_name, "down_url", s.base + "/files/game" + g.id + ".apk",
                            "icon", g.icon, "xia_status", g.xia_status, "dow_num", g.dow_num, "game_score", String.valueOf(g.game_score)));
                }
                return Call.page(rows, p);
            }
            case "server/get_server_lists": {
                List<Object> rows = new ArrayList<>();
                // Every server of the game is returned unpaged, in Store order.
                for (Srv v : s.servers) if (v.game_id == c.i("game_id", 0))
                    rows.add(Call.map("start_time", v.start_time, "server_name", v.server_name));
                return rows.isEmpty() ? Call.fail(1004, "暂无开服信息") : Call.ok(rows);
            }
            // The banners go back whole, with code 200 even when there are none.
            case "adv/get_slider": return Call.ok(s.banners);
            case "article/get_article_activitylists": {
                // Activity articles of a game: flat for the game-detail tab, nested data.data when paged.
                int game = c.i("game_id", 0), cat = c.i("category", 3);
                List<Object> rows = new ArrayList<>();
                for (Article a : s.articles) if (a.category == cat && (game == 0 || a.game_id == game)) rows.add(s.articleItem(a));
                // The key's presence decides, even with an empty value: a request with neither p
                // nor category gets the whole flat list.
                boolean nested = c.params.containsKey("p") || c.params.containsKey("category");
                rows = nested ? Call.slice(rows, p) : rows;
                if (rows.isEmpty()) return Call.fail(1004, "暂无活动信息");
                return Call.ok(nested ? Call.map("data", rows) : rows);
            }
            case "article/get_share_info": {
                // The list screens send a game id here; fall back to that game, then to the app.
                int id = c.i("article_id", 0);
                // Article ids are tried before game ids with the same number, so an article whose
                // id equals a game's id wins.
                for (Article a : s.articles) if (a.id == id)
                    return Call.ok(Call.map("title", a.title, "icon", s.img("logo"), "content", a.description, "url", s.articleUrl(a)));
                Game g = s.game(id);
                return Call.ok(g != null ? share(s, g) : Call.map("title", s.about.get("app_name"), "icon", s.about.get("about_ico"),
                        "content", s.about.get("app_introduce"), "url", s.about.get("network")));
            }
            case "comment/my_comment_all": {
                if (u == null) return Call.noLogin();
                List<Object> rows = new ArrayList<>();
                // Only this user's comments, in the Store's list order.
                for (Store.Comment m : s.comments) if (m.user == u.id) {
                    Game g = s.game(m.game_id);
                    rows.add(Call.map("game_id", g.id, "game_name", g.game_name, "head_img", g.icon,
                            "comment", m.comment, "create_time", m.create_time));
                }
                List<Object> page = Call.slice(rows, p);
                if (page.isEmpty()) return Call.fail(1004, "暂无评论");
                // count is the total over all pages, as text, while data holds only the requested
                // page.
                return Call.ok(Call.map("count", String.valueOf(rows.size()), "data", page));
            }
        }
        // Reached only by routes the first switch did not answer.
        if (u == null) return route.startsWith("game/") ? Call.noLogin() : null;
        switch (route) {
            case "game/collect_game": {
                Game g = s.game(c.i("game_id", 0));
                if (g == null) return Call.fail(1004, "游戏不存在");
                // Integer.valueOf makes this remove the id as a value, not the element at that
                // index; removing first keeps the id from appearing twice.
                u.collect.remove(Integer.valueOf(g.id));
                // Status "1" puts the game at the front, so my_collect_game lists the latest
                // collection first; any other status leaves it removed.
                if ("1".equals(c.s("status"))) u.collect.add(0, g.id);
                return Call.done("1".equals(c.s("status")) ? "收藏成功" : "取消收藏");
            }
            case "game/my_collect_game": {
                List<Game> list = new ArrayList<>();
                for (int id : u.collect) list.add(s.game(id));
                return Call.page(items(s, list), p);
            }
        }
        return null;
    }

    /**
     * Both sides are lowercased, so a search for "ABC" finds "abc Saga".
     */
    private static List<Game> named(List<Game> games, String name) {
        List<Game> list = new ArrayList<>();
        for (Game g : games) if (g.game_name.toLowerCase().contains(name.toLowerCase())) list.add(g);
        return list;
    }

    private static List<Object> items(Store s, List<Game> games) {
        List<Object> rows = new ArrayList<>();
        for (Game g : games) rows.add(s.item(g));
        return rows;
    }

    /**
     * The share link is the game's page under the server's base address.
     */
    private static Map<String, Object> share(Store s, Game g) {
        return Call.map("title", g.game_name, "icon", g.icon, "content", g.features, "url", s.base + "/page/game/" + g.id);
    }
}
