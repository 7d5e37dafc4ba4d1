/*
 * Opens the game detail activity for game ids the backend serves and checks the header fields, the
 * tab pager and each tab's fragment. Actions that need an account are first tried while logged
 * out, where the page leads to the login screen or a login toast. register then creates an
 * account, and a fresh detail activity repeats the action. The server's own records for that
 * account, such as collections, gift codes and usable coupons, are then compared. tab with a view
 * id taps a radio button and idles, while tab with a fragment class yields that fragment's view
 * for shows.
 */
package com.sellevex.guild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sellevex.bean.InformationActivity;
import com.sellevex.guild.Fragment.gamedet.GameCouponCommentFragment;
import com.sellevex.guild.Fragment.gamedet.GameDetGiftczFragment;
import com.sellevex.guild.Fragment.gamedet.GameDetGiftptFragment;
import com.sellevex.guild.Fragment.gamedet.GameDetIntroductionFragment;
import com.sellevex.guild.Fragment.gamedet.GameDetKaifuFragment;
import com.sellevex.guild.Fragment.gamedet.GameDetRebateFragment;
import com.sellevex.guild.activity.four.DownloadActivity;
import com.sellevex.guild.activity.four.GameDetActivity;
import com.sellevex.guild.activity.four.InformationActivityActivityzl;
import com.sellevex.guild.activity.four.LoginActivity;
import com.sellevex.guild.activity.four.ScreenshotsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The game detail screen and its five tabs. */
public class GameDetailJobsTest extends JobTest {

    /**
     * Covers the header fields, the pager position after tab taps and the download-manager
     * shortcut.
     */
    @Test
    public void detailFillsAndTabsSwitch() {
        GameDetActivity a = game("1");
        await(() -> "三国志·霸业".equals(text(a, R.id.home_game_name)));
        assertEquals("156.3M", text(a, R.id.game_size));
        assertTrue(text(a, R.id.down_num).matches("125\\d\\d人下载")); // 12500 seeded, plus this run's downloads
        assertEquals("经典三国策略，百万玩家同服争霸", text(a, R.id.jianjie));
        assertEquals(4.5f, ((RatingBar) a.findViewById(R.id.home_game_ratingBar)).getRating(), 0.01f);
        // The two texts are checked together, so only their joined value must read as the 5%
        // rebate.
        assertEquals("返利5%", text(a, R.id.zhekou) + text(a, R.id.fanli));
        // the backend's icon replaced the placeholder (a plain BitmapDrawable of R.mipmap.default_bg)
        await(() -> !(((ImageView) a.findViewById(R.id.home_game_icon)).getDrawable() instanceof BitmapDrawable));
        ViewPager pager = a.findViewById(R.id.kf_viewpager);
        tab(a, R.id.btn_startfu);
        // The server tab maps to pager page 3 and the coupon tab to page 4.
        assertEquals(3, pager.getCurrentItem());
        tab(a, R.id.btn_pinglun);
        assertEquals(4, pager.getCurrentItem());
        click(a, R.id.down_manger);
        // The shortcut is seen as a start of DownloadActivity in the activity's started-activity
        // queue.
        assertEquals(DownloadActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void introductionAndScreenshots() {
        GameDetActivity a = game("1");
        View intro = tab(a, GameDetIntroductionFragment.class);
        await(() -> Host.texts(intro).contains("招募名将"));
        ViewGroup strip = intro.findViewById(R.id.gameInfo_ImagesLayout);
        // Game 1 has three screenshots, and tapping the second opens the viewer at index 1.
        assertEquals(3, strip.getChildCount());
        assertTrue(strip.getChildAt(1).performClick());
        Activity shots = Host.follow(a);
        assertEquals(ScreenshotsActivity.class, shots.getClass());
        assertEquals(1, ((ViewPager) shots.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void collectAndUncollect() {
        GameDetActivity a = game("2");
        assertTrue(tab(a, GameDetIntroductionFragment.class).findViewById(R.id.shoucang).performClick());
        // Logged out, tapping collect on game 2 leads to the login screen.
        assertEquals(LoginActivity.class, Host.follow(a).getClass());
        String account = register();
        GameDetActivity b = game("2");
        View shoucang = tab(b, GameDetIntroductionFragment.class).findViewById(R.id.shoucang);
        Host.settle(300);
        assertTrue(shoucang.performClick());
        awaitToast("收藏成功");
        // The background's source resource shows the pressed collection icon after collecting and
        // the normal one after uncollecting.
        assertEquals(R.mipmap.game_btn_collection_pre, shadowOf(shoucang.getBackground()).getCreatedFromResId());
        // The server's collection list for the account must hold game id 2 as its first entry.
        assertEquals(2, (int) server.collections(account).get(0));
        assertTrue(shoucang.performClick());
        awaitToast("取消收藏");
        assertEquals(R.mipmap.game_btn_collection_nor, shadowOf(shoucang.getBackground()).getCreatedFromResId());
        assertTrue(server.collections(account).isEmpty());
    }

    @Test
    public void activityArticlesOpenTheArticle() {
        GameDetActivity a = game("1");
        View tab = tab(a, GameDetRebateFragment.class);
        await(() -> Host.texts(tab).contains("三国志·霸业 开服狂欢活动"));
        ListView list = tab.findViewById(R.id.gift_list);
        // performItemClick calls the list's item listener for position 0 directly, without a
        // touch.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(InformationActivityActivityzl.class.getName(), next.getComponent().getClassName());
        assertEquals("活动详情", next.getStringExtra("title"));
        // The article is passed as a serializable extra, next to a title extra.
        assertEquals("三国志·霸业 开服狂欢活动", ((InformationActivity) next.getSerializableExtra("info")).title);
    }

    @Test
    public void serversListed() {
        GameDetActivity a = game("1");
        View tab = tab(a, GameDetKaifuFragment.class);
        await(() -> Host.texts(tab).contains("S1 龙腾四海") && Host.texts(tab).contains("S3 群雄逐鹿"));
    }

    @Test
    public void giftTabNormalAndRechargePacks() {
        GameDetActivity a = game("1");
        tab(a, R.id.btn_gift);
        // shows fetches the fragment's view on each poll, so a fragment that is not yet built just
        // reads as not showing the text.
        await(() -> shows(a, GameDetGiftptFragment.class, "至尊豪华礼包"));
        click(a, R.id.czlibao);
        await(() -> shows(a, GameDetGiftczFragment.class, "充值礼包"));
        View look = ((ListView) tab(a, GameDetGiftczFragment.class).findViewById(R.id.gift_list)).getChildAt(0).findViewById(R.id.look);
        assertTrue(look.performClick());
        awaitToast("请先登录");
        String account = register();
        GameDetActivity b = game("1");
        tab(b, R.id.btn_gift);
        click(b, R.id.czlibao);
        // Logged in, the first recharge pack offers to claim.
        await(() -> shows(b, GameDetGiftczFragment.class, "领取"));
        TextView claim = ((ListView) tab(b, GameDetGiftczFragment.class).findViewById(R.id.gift_list)).getChildAt(0).findViewById(R.id.look);
        assertTrue(claim.performClick());
        // Both must hold: the server has stored exactly one code and a dialog has appeared. The
        // code's prefix, the dialog's text and the button label are checked next.
        await(() -> server.giftCodes(account).size() == 1 && ShadowDialog.getLatestDialog() != null);
        assertTrue(server.giftCodes(account).get(0).startsWith("SG-PAY-"));
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(server.giftCodes(account).get(0)));
        assertEquals("已领取", claim.getText().toString());
    }

    @Test
    public void couponTabClaim() {
        GameDetActivity a = game("1");
        tab(a, R.id.btn_pinglun);
        await(() -> shows(a, GameCouponCommentFragment.class, "无门槛5元"));
        // One of the backend's coupons must not be listed in this tab.
        assertFalse(shows(a, GameCouponCommentFragment.class, "春节满30减3"));
        ListView list = tab(a, GameCouponCommentFragment.class).findViewById(R.id.gift_listcoupon);
        // The second row's claim button only asks for login while logged out.
        assertTrue(list.getChildAt(1).findViewById(R.id.btn_receive).performClick());
        awaitToast("请先登录");
        String account = register();
        GameDetActivity b = game("1");
        tab(b, R.id.btn_pinglun);
        await(() -> shows(b, GameCouponCommentFragment.class, "无门槛5元"));
        TextView receive = ((ListView) tab(b, GameCouponCommentFragment.class).findViewById(R.id.gift_listcoupon))
                .getChildAt(1).findViewById(R.id.btn_receive);
        assertTrue(receive.performClick());
        awaitToast("领取成功");
        assertEquals("已领取", receive.getText().toString());
        // The server's usable coupons for the account must now include 2.
        assertTrue(server.usableCoupons(account).contains(2));
    }

    /** A game without intro, activities, servers or coupons shows each tab's empty text. */
    @Test
    public void emptyTabsSayWhatIsMissing() {
        GameDetActivity a = game("3");
        await(() -> "极速狂飙".equals(text(a, R.id.home_game_name)));
        // Game 3 has no rebate, so its rebate layout is gone. Its rebate, server and coupon tabs
        // then show their empty texts, and game 4 supplies the empty introduction.
        assertEquals(View.GONE, a.findViewById(R.id.layout_fanli).getVisibility());
        await(() -> shows(a, GameDetRebateFragment.class, "暂无活动信息")
                && shows(a, GameDetKaifuFragment.class, "暂无开服信息"));
        tab(a, R.id.btn_pinglun);
        await(() -> shows(a, GameCouponCommentFragment.class, "暂无代金劵"));
        GameDetActivity b = game("4");
        await(() -> shows(b, GameDetIntroductionFragment.class, "暂无游戏介绍"));
    }

    /**
     * The id is passed as a string extra named "id".
     */
    private GameDetActivity game(String id) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        return open(GameDetActivity.class, intent);
    }

    /** Taps a tab radio button (it has no click listener, so performClick answers false). */
    private static void tab(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs the pager and fragment work that the tap queued before the caller reads the
        // pager.
        Host.idle();
    }

    private static boolean shows(FragmentActivity a, Class<? extends Fragment> cls, String text) {
        // Returns false instead of failing when the fragment has no view yet, so it can sit inside
        // await.
        View view = tab(a, cls);
        return view != null && Host.texts(view).contains(text);
    }
}
