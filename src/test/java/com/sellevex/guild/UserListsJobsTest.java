/*
 * Drives the app's personal list screens (delivery addresses, game collection, comments, coupons
 * and invitations) under Robolectric against a backend, and checks both what each screen shows and
 * what `server` holds for the account. Four of the six tests start from an account made by
 * freshUser, so their lists begin empty; the others log in as "tester" and expect that account's
 * existing records. Reading a screen goes through shown, which lays the window out at 720x1280
 * first, because list rows only exist after layout; row and every text check depend on that. The
 * add and save helpers fill in and submit AddAddressActivity, including the region picker dialog.
 */
package com.sellevex.guild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sellevex.Tools.Utils;
import com.sellevex.guild.activity.FullCouponActivity;
import com.sellevex.guild.activity.MainActivity;
import com.sellevex.guild.activity.four.AddAddressActivity;
import com.sellevex.guild.activity.four.GameDetActivity;
import com.sellevex.guild.activity.four.MyCollectionActivity;
import com.sellevex.guild.activity.four.MyCommentActivity;
import com.sellevex.guild.activity.four.MyInvitationActivity;
import com.sellevex.guild.activity.four.MyShareActivity;
import com.sellevex.guild.activity.four.ShareAppActivity;
import com.sellevex.guild.activity.four.ShouHuoActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class UserListsJobsTest extends JobTest {

    @Test
    public void deliveryAddresses() throws Exception {
        // A new account, so the list must first show its empty message.
        String me = freshUser();
        ActivityController<ShouHuoActivity> ctl = Robolectric.buildActivity(ShouHuoActivity.class).setup();
        ShouHuoActivity list = ctl.get();
        await(() -> shown(list).contains("尚未添加收货地址"));
        // The phone "12345" is rejected with a toast and the form stays open, so the same activity
        // is corrected and then saved.
        AddAddressActivity add = add(list, "李四", "12345");
        click(add, R.id.baocun);
        awaitToast("电话号码不正确");
        type(add, R.id.phone, "13900139000");
        save(add);
        // The new address is only checked after a pause and resume, so the list is expected to
        // pick it up when it reloads on resume.
        ctl.pause().resume();
        await(() -> shown(list).contains("李四"));
        save(add(list, "王五", "13700137000"));
        // names puts the default address first, so this order holds when 李四 is the default or when
        // no address is.
        assertEquals("[李四, 王五]", names(me).toString());
        ctl.pause().resume();
        await(() -> shown(list).matches(".*李四.*王五.*"));
        // Ticking the checkbox on the second row (王五) must make it the default, which moves it to
        // the top both on screen and in names.
        row(list, R.id.dizhi_list, 1).findViewById(R.id.add_checkbox).performClick();
        await(() -> shown(list).matches(".*王五.*李四.*"));
        assertEquals("[王五, 李四]", names(me).toString());
        row(list, R.id.dizhi_list, 0).findViewById(R.id.bainji).performClick();
        // Row 0 is now 王五, so the edit form opens filled with that address.
        AddAddressActivity edit = (AddAddressActivity) Host.follow(list);
        assertEquals("王五", text(edit, R.id.name));
        type(edit, R.id.address, "人民路8号");
        save(edit);
        // The server keeps its own order (李四 at 0, 王五 at 1); only the screen and names reorder by
        // default.
        assertEquals("人民路8号", server.addresses(me).get(1).get("address"));
        // Deletes the default 王五 after confirming the dialog; the server is then expected to make
        // the remaining 李四 the default.
        row(list, R.id.dizhi_list, 0).findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        await(() -> names(me).toString().equals("[李四]") && "1".equals(server.addresses(me).get(0).get("is_default")));
        await(() -> shown(list).contains("李四") && !shown(list).contains("王五"));
    }

    @Test
    public void myCollection() throws Exception {
        String me = freshUser();
        MyCollectionActivity a = open(MyCollectionActivity.class, null);
        await(() -> shown(a).contains("还没有收藏游戏"));
        // The game is collected through the API and not the screen, so it only appears after the
        // pull at 77.
        post("Game/collect_game", "token", Utils.getLoginUser().token, "game_id", "1", "status", "1");
        pull(a.findViewById(R.id.springview), true);
        await(() -> shown(a).contains("三国志·霸业"));
        // With a single collected game, the second pull must report that the end is reached.
        pull(a.findViewById(R.id.springview), false);
        awaitToast("已经到底了~");
        ((ListView) a.findViewById(R.id.myshoulist)).performItemClick(row(a, R.id.myshoulist, 0), 0, 0);
        // The click on row 0 must open the game with the collected id "1".
        assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("id"));
        // Cancelling the only collection must bring back the empty message and leave the server
        // list empty.
        row(a, R.id.myshoulist, 0).findViewById(R.id.quxiao).performClick();
        awaitToast("取消成功");
        await(() -> shown(a).contains("还没有收藏游戏"));
        assertTrue(server.collections(me).isEmpty());
    }

    @Test
    public void myComments() throws Exception {
        freshUser();
        // The fresh account has no comments; "tester" then has two.
        MyCommentActivity empty = open(MyCommentActivity.class, null);
        await(() -> shown(empty).contains("目前还没有发表过评论哦~"));
        login("tester", "123456");
        MyCommentActivity a = open(MyCommentActivity.class, null);
        await(() -> shown(a).contains("剧情不错，就是有点肝。") && shown(a).contains("画面精致，国战很热闹！"));
        View first = row(a, R.id.pl_listview, 0);
        ((ListView) a.findViewById(R.id.pl_listview)).performItemClick(first, 0, 0);
        // The order of the two comments is not fixed, so the expected id follows the game on the
        // first row: "2" for 仙侠奇缘, otherwise "1".
        String game = ((TextView) first.findViewById(R.id.name)).getText().toString();
        assertEquals("仙侠奇缘".equals(game) ? "2" : "1", shadowOf(a).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void myCoupons() throws Exception {
        String me = freshUser();
        FullCouponActivity a = open(FullCouponActivity.class, null);
        await(() -> shown(a).contains("~ 暂无可使用代金券 ~"));
        click(a, R.id.btn_tab_3);
        await(() -> shown(a).contains("~ 暂无已失效代金券 ~"));
        click(a, R.id.btn_tab_2);
        // The coupon is claimed from a separate game detail screen while `a` stays open. `a` must
        // then show it without being reopened (see 117).
        GameDetActivity det = open(GameDetActivity.class, new Intent().putExtra("id", "1"));
        det.findViewById(R.id.btn_pinglun).performClick();
        await(() -> shown(det).contains("满100减10"));
        row(det, R.id.gift_listcoupon, 0).findViewById(R.id.btn_receive).performClick();
        awaitToast("领取成功");
        // The claimed coupon is the only usable one on the server, with id 1.
        assertEquals("[1]", server.usableCoupons(me).toString());
        await(() -> shown(a).contains("满100减10"));
        // "去使用" opens the coupon's game
        find(a.findViewById(R.id.game_viewPager), TextView.class, "去使用").performClick();
        assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void expiredAndUsedCoupons() {
        login("tester", "123456");
        FullCouponActivity a = open(FullCouponActivity.class, null);
        click(a, R.id.btn_tab_3);
        // The pattern needs 春节满30减3 marked 已过期 before 满200减20 marked 已使用. Each has one field
        // between the pipes whose value is not checked; [^|]+ keeps that field within its own
        // entry.
        await(() -> shown(a).matches(".*春节满30减3 \\| [^|]+ \\| 已过期 .*满200减20 \\| [^|]+ \\| 已使用 .*"));
    }

    @Test
    public void inviteFriends() throws Exception {
        login("tester", "123456");
        MyShareActivity share = open(MyShareActivity.class, null);
        // For "tester" the friend count must read 1 and R.id.pingtaibi 5.00.
        await(() -> "1".equals(text(share, R.id.haoyou)) && "5.00".equals(text(share, R.id.pingtaibi)));
        click(share, R.id.yaoqing);
        // The share screen starts asynchronously. peek waits without taking the intent, which
        // getNextStartedActivity then takes.
        await(() -> shadowOf(share).peekNextStartedActivity() != null);
        Intent shareApp = shadowOf(share).getNextStartedActivity();
        assertEquals(ShareAppActivity.class.getName(), shareApp.getComponent().getClassName());
        assertEquals(1, shareApp.getIntExtra("name", 0));
        click(share, R.id.haoyou);
        MyInvitationActivity mine = (MyInvitationActivity) Host.follow(share);
        await(() -> shown(mine).contains("friend01"));
        // The main screen's entry must lead to the same invitation list.
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.btn_ll_myyaoqing);
        assertEquals(MyInvitationActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** From the address list, 添加: name, phone, the first region in the picker and a street address. */
    private AddAddressActivity add(ShouHuoActivity list, String name, String phone) {
        // Each call adds one address from the list screen and returns the filled form unsaved, so
        // the caller chooses between click and save.
        click(list, R.id.tianjia);
        AddAddressActivity add = (AddAddressActivity) Host.follow(list);
        type(add, R.id.name, name);
        type(add, R.id.phone, phone);
        click(add, R.id.shiqu);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker has four levels, and item 0 is clicked at each one. The picker dialog's AREAS
        // list gives 北京市, 北京市, 朝阳区, 建外街道, as asserted below. A null view is enough because its
        // listener reads only the position.
        for (int level = 0; level < 4; level++) {
            ((ListView) find(picker.getWindow().getDecorView(), ListView.class, null)).performItemClick(null, 0, 0);
        }
        assertEquals("北京市-北京市-朝阳区-建外街道", text(add, R.id.shiqu));
        type(add, R.id.address, "建国路1号");
        return add;
    }

    /**
     * Only for valid forms: it waits until the activity finishes, which a rejected form never
     * does.
     */
    private static void save(AddAddressActivity add) {
        click(add, R.id.baocun);
        await(add::isFinishing);
    }

    /** The names on the user's addresses, the default one first. */
    private List<String> names(String account) {
        List<String> names = new ArrayList<>();
        // Example: server order [李四, 王五 (default)]. 李四 goes in at index 0 (size 0), then 王五 at
        // index 0, giving [王五, 李四]. With more than one default, the last one read ends up first.
        for (Map<String, String> a : server.addresses(account)) {
            names.add("1".equals(a.get("is_default")) ? 0 : names.size(), a.get("name"));
        }
        return names;
    }

    /** A new account on the backend (set up there directly), logged in through the login screen. */
    private String freshUser() throws Exception {
        // The remainder keeps at most eight digits after "u", for example "u12345678". Each call
        // gives a new name unless two calls hit the same remainder.
        String account = "u" + System.nanoTime() % 100000000;
        post("User/user_register", "account", account, "password", "123456");
        login(account, "123456");
        return account;
    }

    /** The row view at a position of a list on the screen, laid out. */
    private static View row(Activity activity, int listId, int position) {
        // Lays the screen out first so that the rows exist. getChildAt counts visible children
        // only and gives null past the last one.
        shown(activity);
        return ((ListView) activity.findViewById(listId)).getChildAt(position);
    }

    /** The texts of the screen, laid out afresh (list rows appear on layout). */
    private static String shown(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Fixed exact 720x1280 specs, so rows are created the same way on every run.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        return texts(activity);
    }

    /** The first shown view of a type (and with a text, if given) under a view. */
    private static View find(View view, Class<?> type, String text) {
        // A view that is not VISIBLE hides its whole subtree, so nothing under it is ever
        // returned.
        if (view.getVisibility() != View.VISIBLE) return null;
        // When a text is given, the view is cast to TextView, so type must then be a TextView
        // kind. The search is depth-first in child order.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
