/*
 * Robolectric tests that drive the real account screens against StubServer: login from the Me tab,
 * the saved-account dropdown, the third-party buttons, phone and name registration, password
 * recovery and logout. Each test starts a screen, follows the activity it launches, and types and
 * clicks through helpers inherited from JobTest. Where a result arrives later, it waits with await
 * or awaitToast. Results are checked in the UI, in Utils.getLoginUser, in the local database and
 * on the server.
 */
package com.sellevex.guild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sellevex.Tools.DbUtils;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.AccountBean;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.activity.MainActivity;
import com.sellevex.guild.activity.four.LoginActivity;
import com.sellevex.guild.activity.four.XieYiActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class AccountJobsTest extends JobTest {

    /** The screen's checks, the backend's refusal, then a login that closes the screen and fills the Me tab. */
    @Test
    public void logInFromMeTab() {
        // setup takes the activity through create, start and resume, so its tabs are ready to
        // click.
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mc.get();
        main.findViewById(R.id.rb_mcenter).performClick();
        click(main, R.id.weidenglu);
        // Pausing and stopping main matches it going to the background behind the login screen;
        // the restart further down replays the return.
        mc.pause().stop();
        Activity login = Host.follow(main);
        // These format checks read the latest toast straight away without waiting, so the screen
        // has to raise them during the click itself.
        type(login, R.id.ed_hao, "tes");
        click(login, R.id.te_login);
        assertEquals("账号格式不正确", ShadowToast.getTextOfLatestToast());
        type(login, R.id.ed_hao, "tester");
        type(login, R.id.ed_pass, "12");
        click(login, R.id.te_login);
        assertEquals("密码格式不正确", ShadowToast.getTextOfLatestToast());
        type(login, R.id.ed_pass, "654321");
        click(login, R.id.te_login);
        // A wrong password is refused only after the server replies, hence the wait; the failed
        // attempt must leave no user logged in.
        awaitToast("账号或密码错误");
        assertNull(Utils.getLoginUser());
        type(login, R.id.ed_pass, "123456");
        click(login, R.id.te_login);
        await(login::isFinishing);
        assertEquals("tester", Utils.getLoginUser().account);
        // Brings main back to the front so the Me tab refreshes from the stored user; the nickname
        // check waits because that refresh can arrive later.
        mc.restart().resume();
        await(() -> "测试玩家".equals(((TextView) main.findViewById(R.id.nick_name)).getText().toString()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.yidenglu).getVisibility());
    }

    /** Saved accounts: at most 5 kept, newest first in the popup; a pick fills in, delete removes. */
    @Test
    public void savedAccountsKeepFiveAndFillInOrDelete() throws Exception {
        // Seeds five saved accounts with ids 1 to 5, so the list is already full before tester
        // logs in.
        for (int i = 1; i <= 5; i++) {
            AccountBean bean = new AccountBean();
            bean.id = i;
            bean.account = "old00" + i;
            bean.pass = "123456";
            DbUtils.getDB().save(bean);
        }
        login("tester", "123456");
        List<AccountBean> saved = DbUtils.getDB().findAll(AccountBean.class);
        // After the login the list still holds five: old001 was dropped, old002 is now first in
        // stored order and tester is last.
        assertEquals(5, saved.size());
        assertEquals("old002", saved.get(0).account);
        assertEquals("tester", saved.get(4).account);
        // Removing the user row logs out, so the login screen opens with no user while still
        // prefilling the latest saved account, tester.
        DbUtils.getDB().delete(UserInfo.class);
        LoginActivity login = open(LoginActivity.class, null);
        EditText hao = login.findViewById(R.id.ed_hao);
        assertEquals("tester", hao.getText().toString());
        click(login, R.id.btn_xiala);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.listview);
        // The popup lists newest first, so row 0 is tester and row 1 is old005.
        assertEquals("old005", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_name)).getText());
        // Picking row 1 must fill the account field with old005 and close the popup.
        list.performItemClick(null, 1, 1);
        Host.idle();
        assertEquals("old005", hao.getText().toString());
        assertFalse(popup.isShowing());
        click(login, R.id.btn_xiala);
        // The popup is reopened and its list fetched again, since the earlier one was closed.
        list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        // performClick returns true only when a click listener ran, so this also shows the delete
        // button is wired.
        assertTrue(list.getAdapter().getView(0, null, list).findViewById(R.id.delete).performClick());
        Host.idle();
        // Deleting row 0 removes one stored account, and the adapter shrinks with it, from 5 to 4
        // in both.
        assertEquals(4, DbUtils.getDB().findAll(AccountBean.class).size());
        assertEquals(4, list.getAdapter().getCount());
    }

    /** The backend switches the QQ and WeChat buttons on; the sign-in stand-in never authorises. */
    @Test
    public void thirdPartyLoginFails() {
        LoginActivity login = open(LoginActivity.class, null);
        // Waits until both buttons are shown before clicking them.
        await(() -> login.findViewById(R.id.btn_third_qq).isShown() && login.findViewById(R.id.btn_third_wechat).isShown());
        click(login, R.id.btn_third_qq);
        awaitToast("第三方登录失败");
        // Clearing toasts keeps the second awaitToast from matching the toast of the first
        // failure.
        ShadowToast.reset();
        click(login, R.id.btn_third_wechat);
        awaitToast("第三方登录失败");
        // A failed third-party attempt leaves no user and keeps the login screen open.
        assertNull(Utils.getLoginUser());
        assertFalse(login.isFinishing());
    }

    /** The SMS code, its countdown, a wrong code refused, the right one registers and logs in. */
    @Test
    public void registerByPhone() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.zhuce);
        Activity reg = Host.follow(login);
        click(reg, R.id.xieyi);
        // The agreement link only starts XieYiActivity; the check reads the next started intent
        // without running that activity.
        assertEquals(XieYiActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        String phone = "13713130042";
        type(reg, R.id.edt_phone, phone);
        click(reg, R.id.tv_code);
        awaitToast("验证码发送成功");
        TextView codeButton = reg.findViewById(R.id.tv_code);
        // The countdown reads 60秒 right after the code is sent.
        assertEquals("60秒", codeButton.getText().toString());
        // Advancing the main looper by one second must tick the label into the fifties, such as
        // 59秒.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(codeButton.getText().toString().matches("5\\d秒"));
        // The code the server recorded for this phone; appending 1 makes a wrong one.
        String sms = StubServer.lastSmsCode(phone);
        type(reg, R.id.edt_code, sms + "1");
        type(reg, R.id.edt_password, "abc123");
        // This choice is what makes the registered user's sex 1 in the final assert.
        reg.findViewById(R.id.check_girl).performClick();
        click(reg, R.id.next);
        awaitToast("验证码错误");
        assertNull(Utils.getLoginUser());
        type(reg, R.id.edt_code, sms);
        click(reg, R.id.next);
        awaitToast("注册成功");
        // Registration closes the screen and logs in the new phone account.
        assertTrue(reg.isFinishing());
        assertEquals(phone, Utils.getLoginUser().account);
        assertEquals("1", server.user(phone).get("sex"));
    }

    /** A taken name is refused, a free one is registered and logged in. */
    @Test
    public void registerByAccountName() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.lebazhuce);
        Activity reg = Host.follow(login);
        // tester already exists on the server, so the first attempt is refused.
        type(reg, R.id.edt_name, "tester");
        type(reg, R.id.edt_password, "abc123");
        click(reg, R.id.next);
        awaitToast("账号已存在");
        assertNull(Utils.getLoginUser());
        type(reg, R.id.edt_name, "acc13user");
        click(reg, R.id.next);
        awaitToast("注册成功");
        assertTrue(reg.isFinishing());
        assertEquals("acc13user", Utils.getLoginUser().account);
        // The server must hold the password exactly as typed.
        assertEquals("abc123", server.user("acc13user").get("password"));
    }

    /** A code sent to the bound phone, a wrong code refused, the right one lets a new password be set. */
    @Test
    public void recoverForgottenPassword() throws Exception {
        String phone = "13713130045";
        // Creates the phone account directly through post, so recovery starts from an existing
        // bound phone.
        post("user/send_msg", "phone", phone);
        post("user/user_phone_register", "phone", phone, "password", "old123", "v_code", StubServer.lastSmsCode(phone));
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.forget_password);
        Activity forget = Host.follow(login);
        type(forget, R.id.phone, phone);
        click(forget, R.id.yanzheng);
        awaitToast("验证码发送成功");
        // 0 serves as a code that doesn't match the one sent.
        type(forget, R.id.yanzhengma, "0");
        click(forget, R.id.ok);
        awaitToast("验证码错误");
        type(forget, R.id.yanzhengma, StubServer.lastSmsCode(phone));
        click(forget, R.id.ok);
        // The new-password fields exist only once the code is accepted, so the wait is for them to
        // appear.
        await(() -> forget.findViewById(R.id.onePass) != null);
        type(forget, R.id.onePass, "new456");
        type(forget, R.id.twePass, "new456");
        click(forget, R.id.next);
        awaitToast("密码修改成功");
        assertTrue(forget.isFinishing());
        // Back on the login screen, the old password must now fail and the new one succeed.
        type(login, R.id.ed_hao, phone);
        type(login, R.id.ed_pass, "old123");
        click(login, R.id.te_login);
        awaitToast("账号或密码错误");
        type(login, R.id.ed_pass, "new456");
        click(login, R.id.te_login);
        await(() -> Utils.getLoginUser() != null);
        assertEquals(phone, Utils.getLoginUser().account);
    }

    /** Me -> edit profile -> 退出 -> confirm: the user row is gone and the Me tab is logged out. */
    @Test
    public void logOutFromEditProfile() {
        // Logs tester in before main is built, so the Me tab opens already logged in.
        login("tester", "123456");
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mc.get();
        main.findViewById(R.id.rb_mcenter).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.yidenglu).getVisibility());
        click(main, R.id.me_core);
        mc.pause().stop();
        Activity edit = Host.follow(main);
        click(edit, R.id.tuichu);
        // The latest dialog is the exit confirmation; performClick returning true shows its ok
        // button has a listener.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick());
        Host.idle();
        assertNull(Utils.getLoginUser());
        assertTrue(edit.isFinishing());
        // Returning to main switches the Me tab to its logged-out panel.
        mc.restart().resume();
        assertEquals(View.VISIBLE, main.findViewById(R.id.weidenglu).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.yidenglu).getVisibility());
    }
}
