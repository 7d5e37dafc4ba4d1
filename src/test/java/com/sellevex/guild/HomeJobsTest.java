/*
 * Checks the home tab of MainActivity and the screens its entries lead to (rankings, categories,
 * search, open servers) by driving them with clicks, pulls and keyboard actions and waiting for
 * the backend's data to show. Navigation is checked from the intents Robolectric records:
 * assertGame and assertRanking each take the next started activity and compare its class and
 * extras, and Host.follow builds it when a test goes on into that screen. Fragments are found
 * through fragment(), which searches the activity's manager or, for a view inside the home tab,
 * HomeNew's child manager.
 */
package com.sellevex.guild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.google.android.flexbox.FlexboxLayout;
import com.ledong.lib.leto.Leto;
import com.sellevex.guild.Fragment.PaiHangFragment;
import com.sellevex.guild.Fragment.StartServerJJFragment;
import com.sellevex.guild.Fragment.StartServerYKFragment;
import com.sellevex.guild.Fragment.home.HomeNew;
import com.sellevex.guild.Fragment.home.Home_Ranking.HomeRankingReMenFragment;
import com.sellevex.guild.Fragment.home.Home_Ranking.HomeRankingTuiJianFragment;
import com.sellevex.guild.activity.MainActivity;
import com.sellevex.guild.activity.four.ClassificationActivit;
import com.sellevex.guild.activity.four.GameCategoryActivity;
import com.sellevex.guild.activity.four.GameDetActivity;
import com.sellevex.guild.activity.four.RankingActivity;
import com.sellevex.guild.activity.four.SearchActivity;
import com.sellevex.guild.activity.four.StartServerActivity;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HomeJobsTest extends JobTest {

    @Test
    public void bannerSlideWithGameOpensIt() {
        View home = home();
        // The banner's first child is the pager that holds the slides, one child each.
        ViewGroup pager = (ViewGroup) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        await(() -> pager.getChildCount() >= 2);
        assertTrue(pager.getChildAt(1).performClick()); // 暑期福利活动: no game_id, nothing opens
        assertNull(shadowOf(activity(home)).getNextStartedActivity());
        assertTrue(pager.getChildAt(0).performClick());
        assertGame(activity(home), "1");
    }

    @Test
    public void hotStripOpensGamesAndMoreAndReloadsOnPull() {
        View home = home();
        RecyclerView strip = home.findViewById(R.id.home_list_hotgame);
        assertEquals(5, strip.getAdapter().getItemCount()); // four flagged games and "more"
        // The view holder at position 1 is the second flagged game, which opens game 2.
        strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_hotgame).performClick();
        assertGame(activity(home), "2");
        // The strip's more button opens the full ranking on type 4.
        click(home, R.id.tv_bar_btn_more_hotgame);
        assertRanking(activity(home), 4);
        // A pull down reloads the strip, seen as a new adapter instance replacing this one,
        // compared by identity.
        RecyclerView.Adapter<?> before = strip.getAdapter();
        pull(home.findViewById(R.id.springView), true);
        await(() -> strip.getAdapter() != before);
    }

    @Test
    public void rankingTabsSwitchPagesAndOpenMore() {
        View home = home();
        ViewPager pages = home.findViewById(R.id.vp_ranking);
        // The ranking data must have arrived before the tabs are switched.
        await(() -> Host.texts(home).contains("暗影猎手"));
        // btn_ranking_tuijian moves the pager to page 1; btn_ranking_remen below moves it to page
        // 2.
        click(home, R.id.btn_ranking_tuijian);
        assertEquals(1, pages.getCurrentItem());
        View page = fragment(home, HomeRankingTuiJianFragment.class, null).getView();
        ListView rows = page.findViewById(R.id.list_ranking);
        await(() -> rows.getCount() == 4);
        // performItemClick fires the list's item click for row 0, the same path as a tap, so the
        // first row opens game 1.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        assertGame(activity(home), "1");
        click(page, R.id.btn_more_ranking);
        assertRanking(activity(home), 1);
        click(home, R.id.btn_ranking_remen);
        assertEquals(2, pages.getCurrentItem());
        click(fragment(home, HomeRankingReMenFragment.class, null).getView(), R.id.btn_more_ranking);
        assertRanking(activity(home), 2);
    }

    @Test
    public void rankingComesBackAfterRotation() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The first replies are let in before recreate() tears the activity down and builds it
        // again, as a rotation does; the lookup then finds the new HomeNew, whose ranking must
        // load again.
        Host.settle(300);
        main.recreate();
        View home = fragment(main.get(), HomeNew.class, null).getView();
        await(() -> Host.texts(home).contains("暗影猎手"));
    }

    @Test
    public void shortcutsOpenTheirScreensAndAskForLogin() {
        View home = home();
        Activity main = activity(home);
        // Kept so the check after the loop shows the logged-out taps started no game centre.
        int starts = Leto.gameCenterStarts;
        // ids and opened pair up by index: each shortcut's next started activity must end with the
        // class name at the same place, and with no user logged in the last three lead to
        // LoginActivity.
        int[] ids = {R.id.menu_bar_yuyue, R.id.menu_bar_kaifu, R.id.menu_bar_fenlei, R.id.view_search,
                R.id.title_download, R.id.menu_bar_chongzhi, R.id.menu_bar_coupon, R.id.menu_bar_game};
        String[] opened = {"MakeappointmentActivity", "StartServerActivity", "ClassificationActivit",
                "SearchActivity", "DownloadActivity", "LoginActivity", "LoginActivity", "LoginActivity"};
        for (int i = 0; i < ids.length; i++) {
            click(home, ids[i]);
            assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith(opened[i]));
        }
        assertEquals(starts, Leto.gameCenterStarts);
        // my_info switches MainActivity's own pager to page 4 rather than starting an activity.
        click(home, R.id.my_info);
        assertEquals(4, ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem());
    }

    @Test
    public void gameCentreStartsForLoggedInUser() {
        // With a user logged in, the game shortcut starts the game centre once and no activity.
        login("tester", "123456");
        View home = home();
        int before = Leto.gameCenterStarts;
        click(home, R.id.menu_bar_game);
        assertEquals(before + 1, Leto.gameCenterStarts);
        assertNull(shadowOf(activity(home)).getNextStartedActivity());
    }

    @Test
    public void fullRankingTabsPageToTheEndAndOpenGames() {
        // The type extra chooses the tab: 4 checks btn_down and shows the PaiHangFragment whose
        // key argument is "4".
        RankingActivity ranking = open(RankingActivity.class, new Intent().putExtra("type", 4));
        assertTrue(((RadioButton) ranking.findViewById(R.id.btn_down)).isChecked());
        View page = fragment(ranking, PaiHangFragment.class, "4").getView();
        await(() -> Host.texts(page).contains("萌宠消消乐"));
        ListView rows = page.findViewById(R.id.listview);
        // Six rows, and the pull up below shows the end toast, so the list fits one page.
        assertEquals(6, rows.getCount());
        pull(page.findViewById(R.id.springview), false);
        awaitToast("已经到底了~");
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        assertGame(ranking, "4"); // most downloaded first
        ranking.findViewById(R.id.btn_hot).performClick();
        assertEquals(2, ((ViewPager) ranking.findViewById(R.id.kf_viewpager)).getCurrentItem());
    }

    @Test
    public void categoriesListTheirGamesWithSearchAndPaging() {
        ClassificationActivit types = open(ClassificationActivit.class, null);
        await(() -> texts(types).contains("角色扮演"));
        ListView list = types.findViewById(R.id.list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The category row starts GameCategoryActivity, built here by Host.follow from the
        // recorded intent.
        GameCategoryActivity category = (GameCategoryActivity) Host.follow(types);
        await(() -> texts(category).contains("星海舰队"));
        assertTrue(texts(category).contains("策略") && texts(category).contains("三国志·霸业"));
        EditText name = category.findViewById(R.id.game_name);
        // With the box empty the done action only toasts and does not search.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        awaitToast("请输入游戏名");
        name.setText("星海");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Searching "星海" drops the other category games from the list.
        await(() -> !texts(category).contains("三国志·霸业"));
        pull(category.findViewById(R.id.springview), false);
        awaitToast("已经到底了~");
        ListView games = category.findViewById(R.id.gameList);
        games.performItemClick(games.getChildAt(0), 0, 0);
        assertGame(category, "6");
    }

    @Test
    public void searchShowsResultsKeepsHistoryAndClearsIt() {
        SearchActivity search = open(SearchActivity.class, null);
        type(search, R.id.game_name, "三国");
        click(search, R.id.sreach);
        await(() -> texts(search).contains("三国志·霸业"));
        ListView list = search.findViewById(R.id.sreach_listview);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertGame(search, "1");
        type(search, R.id.game_name, "没有这个游戏");
        click(search, R.id.sreach);
        await(() -> search.findViewById(R.id.error_layout).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getCount()); // the list let go of the old results

        // A new SearchActivity shows one history chip per search above, two in all, so the history
        // outlives the activity.
        SearchActivity again = open(SearchActivity.class, null);
        FlexboxLayout chips = again.findViewById(R.id.flexboxLayout);
        assertEquals(2, chips.getChildCount());
        // Tapping the first chip reruns its search.
        assertTrue(chips.getChildAt(0).performClick());
        await(() -> texts(again).contains("三国志·霸业"));
        // delete empties the chips on this screen, and the next check shows a new screen starts
        // with none, so the stored history went too.
        click(again, R.id.delete);
        assertEquals(0, chips.getChildCount());
        assertEquals(0, open(SearchActivity.class, null).<FlexboxLayout>findViewById(R.id.flexboxLayout).getChildCount());
    }

    @Test
    public void openServerTabsListUpcomingAndOpenedServers() {
        StartServerActivity servers = open(StartServerActivity.class, null);
        View upcoming = fragment(servers, StartServerJJFragment.class, null).getView();
        await(() -> Host.texts(upcoming).contains("S3 群雄逐鹿"));
        // The upcoming tab leaves out S1, which the opened tab lists.
        assertFalse(Host.texts(upcoming).contains("S1 龙腾四海"));
        pull(upcoming.findViewById(R.id.springview), false);
        awaitToast("已经到底了~");
        servers.findViewById(R.id.btn_sy).performClick();
        View opened = fragment(servers, StartServerYKFragment.class, null).getView();
        await(() -> Host.texts(opened).contains("银河1服") && Host.texts(opened).contains("S1 龙腾四海"));
        assertFalse(Host.texts(opened).contains("仙界二区"));
    }

    @Test
    public void unreachableBackendShowsNetworkError() throws Exception {
        // cutOff points guild.server at a port that was bound and then closed, so each request
        // fails; finally restores the backend for later tests even when an await fails.
        String backend = cutOff();
        try {
            ClassificationActivit types = open(ClassificationActivit.class, null);
            await(() -> texts(types).contains("网络异常"));
            RankingActivity ranking = open(RankingActivity.class, new Intent().putExtra("type", 3));
            await(() -> Host.texts(fragment(ranking, PaiHangFragment.class, "3").getView()).contains("网络异常"));
            SearchActivity search = open(SearchActivity.class, null);
            type(search, R.id.game_name, "三国");
            click(search, R.id.sreach);
            await(() -> texts(search).contains("网络异常"));
        } finally {
            System.setProperty("guild.server", backend);
        }
    }

    /** The home tab of MainActivity, once its hot games have arrived. */
    private View home() {
        MainActivity main = open(MainActivity.class, null);
        View home = fragment(main, HomeNew.class, null).getView();
        // The hot game's name marks the tab's data as arrived.
        await(() -> Host.texts(home).contains("星海舰队"));
        return home;
    }

    /** The shown fragment of the class (with the "key" argument, when given) in the activity or the home tab. */
    private static Fragment fragment(Object host, Class<?> cls, String key) {
        // The looper runs first so pending fragment transactions are carried out before the
        // lookup.
        Host.idle();
        // A FragmentActivity uses its own manager; any other host is taken as a view inside the
        // home tab and searched in HomeNew's child manager.
        FragmentManager fm = host instanceof FragmentActivity ? ((FragmentActivity) host).getSupportFragmentManager()
                : fragment(activity((View) host), HomeNew.class, null).getChildFragmentManager();
        for (Fragment f : fm.getFragments()) {
            // With a key, only a fragment whose arguments hold that key string matches; with null
            // the first instance of the class wins.
            if (cls.isInstance(f) && (key == null || key.equals(f.getArguments().getString("key")))) return f;
        }
        // Failing with the class names the fragment that was wanted.
        throw new AssertionError(cls);
    }

    private static Activity activity(View view) {
        // Relies on the view's context being the activity itself.
        return (Activity) view.getContext();
    }

    private static void assertGame(Activity from, String id) {
        // getNextStartedActivity removes the intent it returns, so consecutive checks see
        // successive starts.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(GameDetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("id"));
    }

    private static void assertRanking(Activity from, int type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(RankingActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing type extra fails against each type checked
        // here (1, 2, 4).
        assertEquals(type, next.getIntExtra("type", 0));
    }
}
