/*
 * Drives the gift screens through their UI against the backend that JobTest connects: the gift
 * tab's pack list with paging, search and refresh, a game's pack list, a pack's detail screen and
 * the list of claimed codes. Claims are checked both on screen and through server.giftCodes, which
 * lists the codes the backend has issued to an account. The helpers open each screen with the
 * extras its callers pass.
 */
package com.sellevex.guild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sellevex.guild.Fragment.gift.GiftFragment;
import com.sellevex.guild.activity.MainActivity;
import com.sellevex.guild.activity.four.GiftDetActivity;
import com.sellevex.guild.activity.four.GiftListActivity;
import com.sellevex.guild.activity.four.MyGiftActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class GiftJobsTest extends JobTest {

    @Test
    public void giftsTabPagesSearchesAndOpensAGamesPacks() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.rb_gifts).performClick();
        View tab = null;
        // The tab's view comes from the GiftFragment the manager holds; it stays null, and the
        // next lines fail, if the click added none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof GiftFragment) tab = f.getView();
        // A second, never reassigned variable holds the view because the await lambdas can capture
        // only effectively final locals, and tab is assigned in the loop.
        View gifts = tab;
        // Both the first game's row and a later game must be shown, so the first page has arrived
        // before paging.
        await(() -> Host.texts(gifts).contains("三国志·霸业 | 3种 | 新手礼包") && Host.texts(gifts).contains("极速狂飙"));
        // Pulling up from the bottom asks for the next page, and the toast shows the backend had
        // no more.
        pull(gifts.findViewById(R.id.springview), false);
        awaitToast("已经到底了~");
        EditText name = gifts.findViewById(R.id.game_name);
        name.setText("仙侠");
        tap(gifts.findViewById(R.id.sreach));
        await(() -> Host.texts(gifts).contains("仙侠奇缘") && !Host.texts(gifts).contains("三国志·霸业"));
        name.setText("没有这个游戏");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> Host.texts(gifts).contains("未搜索到数据"));
        // Emptying the box restores the full list with no search tap, so the list follows the text
        // itself.
        name.setText("");
        await(() -> Host.texts(gifts).contains("三国志·霸业") && !Host.texts(gifts).contains("未搜索到数据"));
        pull(gifts.findViewById(R.id.springview), true); // a refresh after clearing the box is unfiltered too
        // Waits until the xUtils and download pools are empty and their replies delivered, so the
        // check below sees the refreshed list rather than passing on the one shown before the
        // refresh.
        Host.quiesce();
        await(() -> Host.texts(gifts).contains("三国志·霸业") && !Host.texts(gifts).contains("未搜索到数据"));
        tap(((ListView) gifts.findViewById(R.id.giftList)).getChildAt(0).findViewById(R.id.look));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GiftListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
        assertEquals("三国志·霸业", next.getStringExtra("name"));
    }

    @Test
    public void claimFromAGamesPackListOncePerUser() {
        // Opened before anyone logs in, so tapping the first row's button must ask for login.
        GiftListActivity out = list();
        await(() -> texts(out).contains("限量礼包 | 剩余：0 | 限量称号 | 已领完"));
        tap(look(out));
        awaitToast("请先登录");
        String account = register();
        // Both lists are loaded before the claim, so b still holds the pre-claim state.
        GiftListActivity a = list(), b = list();
        await(() -> texts(a).contains("仙侠新手礼包") && texts(b).contains("仙侠新手礼包"));
        TextView left = row(a).findViewById(R.id.shengyu);
        // The remaining count follows a three-character prefix: "剩余：7" gives 7.
        int before = Integer.parseInt(left.getText().toString().substring(3));
        assertEquals("领取", look(a).getText().toString());
        tap(look(a));
        await(() -> server.giftCodes(account).size() == 1 && ShadowDialog.getLatestDialog() != null);
        String code = server.giftCodes(account).get(0);
        assertTrue(code.startsWith("XX-NEW-"));
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("礼包码：" + code));
        // After the claim the same row shows the claimed label, disables its button and lowers the
        // count in place: 7 becomes "剩余：6".
        assertEquals("已领取", look(a).getText().toString());
        assertFalse(look(a).isEnabled());
        assertEquals("剩余：" + (before - 1), left.getText().toString());
        tap(look(b)); // a list loaded before the claim still offers the pack
        awaitToast("已经领取过了");
        // The backend refused the second claim, so the account still has one code.
        assertEquals(1, server.giftCodes(account).size());
    }

    @Test
    public void giftDetailShowsThePackAndClaimsItOnce() {
        GiftDetActivity dated = detail("2", "三国志·霸业");
        await(() -> text(dated, R.id.riqi).matches("有效日期：20\\d\\d-\\d\\d-\\d\\d"));
        click(dated, R.id.duihuan);
        awaitToast("请先登录");
        String account = register();
        GiftDetActivity d = detail("6", "极速狂飙");
        await(() -> "有效日期：永久有效".equals(text(d, R.id.riqi)));
        assertEquals("极速狂飙(赛车启程礼包)", text(d, R.id.title));
        assertEquals("金币x10000、改装件", text(d, R.id.gift_cont));
        assertEquals("车库-兑换中输入", text(d, R.id.shuming));
        // The count follows a five-character prefix: "剩余数量：30" gives 30.
        int before = Integer.parseInt(text(d, R.id.shuliang).substring(5));
        click(d, R.id.duihuan);
        await(() -> server.giftCodes(account).size() == 1 && ShadowDialog.getLatestDialog() != null);
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("礼包码：" + server.giftCodes(account).get(0)));
        // A fresh detail screen reads the claim back from the backend: the button is disabled with
        // the claimed label and the count is one lower.
        GiftDetActivity again = detail("6", "极速狂飙");
        await(() -> "已领取".equals(text(again, R.id.duihuan)));
        assertFalse(again.findViewById(R.id.duihuan).isEnabled());
        assertEquals("剩余数量：" + (before - 1), text(again, R.id.shuliang));
    }

    @Test
    public void myGiftsListsTheCodesThisUserClaimed() {
        String account = register();
        MyGiftActivity none = (MyGiftActivity) fromMe(R.id.btn_ll_my_gift);
        await(() -> texts(none).contains("您还没有领取过礼包哦"));
        GiftDetActivity d = detail("1", "三国志·霸业");
        // The click waits until the button label and the count have loaded, so it acts on a loaded
        // pack.
        await(() -> "领取".equals(text(d, R.id.duihuan)) && text(d, R.id.shuliang).length() > 0);
        click(d, R.id.duihuan);
        await(() -> server.giftCodes(account).size() == 1);
        MyGiftActivity mine = (MyGiftActivity) fromMe(R.id.btn_ll_my_gift);
        // The expected row in Host.texts form, each shown text followed by " | " in layout order,
        // matched as a substring.
        String row = "三国志·霸业(新手礼包) | 激活码：" + server.giftCodes(account).get(0) + " | 有效日期：永久有效";
        await(() -> texts(mine).contains(row));
        pull(mine.findViewById(R.id.springview), false);
        awaitToast("已经到底了~");
        assertTrue(texts(mine).contains(row));
    }

    private GiftListActivity list() {
        Intent intent = new Intent();
        intent.putExtra("id", "2");
        intent.putExtra("name", "仙侠奇缘");
        return open(GiftListActivity.class, intent);
    }

    private GiftDetActivity detail(String id, String game) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("gamename", game);
        intent.putExtra("isReceived", "1");
        return open(GiftDetActivity.class, intent);
    }

    /** The first pack row of a game's pack list. */
    private static View row(Activity list) {
        // getChildAt(0) is the first laid-out child, which is the first row only while the list is
        // unscrolled.
        return ((ListView) list.findViewById(R.id.list)).getChildAt(0);
    }

    private static TextView look(Activity list) {
        return row(list).findViewById(R.id.look);
    }

    /** The screen that a Me-tab entry opens. */
    private Activity fromMe(int id) {
        // Each call opens a new MainActivity and switches it to the Me tab before clicking the
        // entry; Host.follow then builds the activity that click started, or returns null if none.
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.rb_mcenter).performClick();
        click(main, id);
        return Host.follow(main);
    }

    /** A tap, and the main looper run after it (butterknife's debounced clicks re-enable on it). */
    private static void tap(View view) {
        // performClick returns true only when a click listener ran, so a view without one fails
        // here.
        assertTrue(view.performClick());
        Host.idle();
    }
}
