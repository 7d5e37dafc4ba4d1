/*
 * Drives the profile side of the app end to end under Robolectric against a stub backend. Each
 * test registers a fresh account through the backend, logs it in, opens the Me tab or the profile
 * editor through real clicks, then checks both the screens and the records the server keeps. The
 * helpers chain: freshUser registers and stores the registration token, meTab logs in and waits
 * for the nickname, and editProfile builds on meTab and keeps the editor's controller in editCtl.
 * Tests that need to see a changed value pause and resume that controller before reading the
 * editor again. The static counter keeps generated accounts and phone numbers apart within one
 * run.
 */
package com.sellevex.guild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.sellevex.Tools.FileUtils;
import com.sellevex.Tools.Utils;
import com.sellevex.guild.activity.BindPhoneActivity;
import com.sellevex.guild.activity.MainActivity;
import com.sellevex.guild.activity.four.EditActivity;
import com.sellevex.guild.activity.four.LoginActivity;
import com.sellevex.guild.view.BindPhoneSuccessDialog;
import com.sellevex.guild.view.SignDialog;
import com.sellevex.guild.view.TipDialog;
import com.sellevex.guild.view.UnbindPhoneSuccessDialog;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The Me tab, daily sign-in and the profile screens. */
public class ProfileJobsTest extends JobTest {
    /**
     * Shared by freshUser and freshPhone and bumped on every call, so two values made within the
     * same clock tick still differ; being static, it keeps counting across test instances.
     */
    private static int count;

    /**
     * Walks the Me tab through three states: logged out, where the prompt opens LoginActivity;
     * logged in as the seeded tester with its balance and VIP badge; and a fresh account whose
     * password is changed behind the app's back, which the next resume must treat as an expired
     * session.
     */
    @Test
    public void meTabShowsProfileAndLogsOutWhenExpired() throws Exception {
        // The controller is kept, not just the activity, because the test pauses and resumes it
        // after each login so the tab picks up the new user.
        ActivityController<MainActivity> ctl = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = ctl.get();
        main.findViewById(R.id.rb_mcenter).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.weidenglu).getVisibility());
        click(main, R.id.weidenglu);
        assertEquals(LoginActivity.class.getName(), started(main));

        login("tester", "123456");
        ctl.pause().resume();
        await(() -> "测试玩家".equals(text(main, R.id.nick_name)));
        assertEquals("20.00", text(main, R.id.ptb));
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_vip_lev).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.weidenglu).getVisibility());

        String account = freshUser();
        login(account, "123456");
        ctl.pause().resume();
        await(() -> account.equals(text(main, R.id.nick_name)));
        assertEquals("每日签到", text(main, R.id.tv_title_left));
        // Changes the password directly on the backend with the token freshUser kept, so the app's
        // stored login learns of it only on the next resume.
        post("user/change_pwd", "token", token, "old_pwd", "123456", "new_pwd", "654321");
        ctl.pause().resume();
        await(() -> ShadowToast.showedToast("用户信息过期，重新登录")); // the shop tab's own toast may come last
        // After the expiry the stored login user is cleared, the login screen is started and the
        // logged-out prompt is back.
        assertNull(Utils.getLoginUser());
        assertEquals(LoginActivity.class.getName(), started(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.weidenglu).getVisibility());
    }

    /**
     * A fresh account's first sign-in shows a streak of 0 days and credits 10 points; a second tap
     * opens a new dialog with a streak of 1 and a disabled button, and the points stay at 10, so
     * no second credit is given.
     */
    @Test
    public void dailySignInAddsPointsOnce() throws Exception {
        String account = freshUser();
        MainActivity main = meTab(account);
        click(main, R.id.qiandao);
        await(() -> ShadowDialog.getLatestDialog() instanceof SignDialog);
        Dialog sign = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(sign.getWindow().getDecorView()).contains("已连续签到0天"));
        click(sign, R.id.ok);
        awaitToast("签到成功");
        assertEquals("今日已签", text(main, R.id.tv_title_left));
        assertEquals(10, server.points(account));
        await(() -> Utils.getLoginUser().isSign == 0); // the profile reloaded after signing

        click(main, R.id.qiandao);
        // The second condition skips the first dialog, which can still be the latest one right
        // after the tap.
        await(() -> ShadowDialog.getLatestDialog() instanceof SignDialog && ShadowDialog.getLatestDialog() != sign);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(again.getWindow().getDecorView()).contains("已连续签到1天"));
        assertFalse(again.findViewById(R.id.ok).isEnabled());
        assertEquals(10, server.points(account));
    }

    /**
     * A fresh account's profile: the nickname equals the account name, sex shows the male default,
     * and the phone, payment account and real-name check each show their unset placeholder.
     */
    @Test
    public void editProfileShowsTheAccount() throws Exception {
        String account = freshUser();
        EditActivity edit = editProfile(account);
        assertEquals("未绑定", text(edit, R.id.renzheng_state1));
        assertEquals(account, text(edit, R.id.account));
        assertEquals(account, text(edit, R.id.nickname));
        assertEquals("男", text(edit, R.id.xingbie));
        assertEquals("去绑定", text(edit, R.id.tv_phone));
        assertEquals("未认证", text(edit, R.id.renzheng_state));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.renzheng_lay).getVisibility());
    }

    /**
     * Picks a photo through the album option of the avatar popup and expects the upload toast, a
     * head_img URL under the stub server's /head/ path that matches the stored login user's tou,
     * and a local copy named mctx.jpg in the icon directory.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the README's start runs the app
    public void avatarIsCroppedAndUploaded() throws Exception {
        String account = freshUser();
        EditActivity edit = editProfile(account);
        click(edit, R.id.touxiang);
        View popup = shadowOf(edit.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.xiangce).performClick();
        // getNextStartedActivityForResult pops the album pick request; its intent is needed so
        // receiveResult can route the answer back to the same request code.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        // An 80 by 60 bitmap compressed to PNG at quality 100 gives the crop and upload steps a
        // real, decodable image file in the app's cache directory.
        File photo = new File(edit.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        awaitToast("头像上传成功");
        String url = server.user(account).get("head_img");
        assertTrue(url.startsWith(server.url() + "/head/"));
        assertEquals(url, Utils.getLoginUser().tou);
        assertTrue(new File(FileUtils.getIconDir(), "mctx.jpg").exists());
    }

    /**
     * Saving an empty name gives a toast and keeps the screen; a typed name finishes the screen,
     * reaches the server, and shows in the editor once its controller is paused and resumed.
     */
    @Test
    public void nicknameChanges() throws Exception {
        String account = freshUser();
        EditActivity edit = editProfile(account);
        click(edit, R.id.XG_nickname);
        Activity nick = Host.follow(edit);
        click(nick, R.id.Save);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(nick, R.id.edt_name, "新昵称");
        click(nick, R.id.Save);
        // The screen finishes only after the save goes through, so the test waits for that before
        // reading the server record.
        await(nick::isFinishing);
        assertEquals("新昵称", server.user(account).get("nickname"));
        editCtl.pause().resume();
        assertEquals("新昵称", text(edit, R.id.nickname));
    }

    /**
     * The boy choice followed by ok is answered with a toast, while the girl choice is saved; the
     * backend stores it as "1" and the editor shows it after resuming.
     */
    @Test
    public void sexChanges() throws Exception {
        String account = freshUser();
        EditActivity edit = editProfile(account);
        click(edit, R.id.xingbie_lay);
        Activity sex = Host.follow(edit);
        sex.findViewById(R.id.check_boy).performClick();
        click(sex, R.id.ok);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        sex.findViewById(R.id.check_girl).performClick();
        click(sex, R.id.ok);
        await(sex::isFinishing);
        assertEquals("1", server.user(account).get("sex"));
        editCtl.pause().resume();
        assertEquals("女", text(edit, R.id.xingbie));
    }

    /**
     * Checks the client's rules in the order they fire: missing original password, differing new
     * and repeated passwords, new equal to old. A valid change then logs the user out, finishes
     * both screens and opens the login screen, and from then on only 654321 logs in.
     */
    @Test
    public void passwordChangesAndOnlyTheNewOneLogsIn() throws Exception {
        String account = freshUser();
        EditActivity edit = editProfile(account);
        click(edit, R.id.XG_password);
        Activity pwd = Host.follow(edit);
        click(pwd, R.id.ok);
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.edt_yuan, "123456");
        type(pwd, R.id.edt_new, "654321");
        type(pwd, R.id.edt_agin, "654320");
        click(pwd, R.id.ok);
        assertEquals("两次输入不一致", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.edt_new, "123456");
        type(pwd, R.id.edt_agin, "123456");
        click(pwd, R.id.ok);
        assertEquals("新密码不能和旧密码一致", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.edt_new, "654321");
        type(pwd, R.id.edt_agin, "654321");
        click(pwd, R.id.ok);
        awaitToast("修改成功");
        assertEquals(LoginActivity.class.getName(), started(pwd));
        assertTrue(edit.isFinishing() && pwd.isFinishing());
        assertNull(Utils.getLoginUser());

        // Logs in through the real login screen rather than the login helper so the refusal toast
        // for the old password can be seen.
        Activity login = open(LoginActivity.class, null);
        type(login, R.id.ed_hao, account);
        type(login, R.id.ed_pass, "123456");
        click(login, R.id.te_login);
        awaitToast("账号或密码错误");
        assertNull(Utils.getLoginUser());
        login(account, "654321");
    }

    /**
     * Sends a code to a fresh number, is refused with a wrong code, then passes the code the stub
     * server last sent to that number; the success dialog's button closes the bind screen, and the
     * editor shows the number after resuming.
     */
    @Test
    public void phoneBindsWithTheSmsCode() throws Exception {
        String account = freshUser();
        String phone = freshPhone();
        EditActivity edit = editProfile(account);
        click(edit, R.id.rl_bind_phone);
        Activity bind = Host.follow(edit);
        type(bind, R.id.et_bind_phone, phone);
        click(bind, R.id.btn_bind_code);
        awaitToast("验证码发送成功");
        type(bind, R.id.et_bind_code, "0");
        click(bind, R.id.btn_bind_submit);
        awaitToast("验证码错误");
        type(bind, R.id.et_bind_code, StubServer.lastSmsCode(phone));
        click(bind, R.id.btn_bind_submit);
        await(() -> ShadowDialog.getLatestDialog() instanceof BindPhoneSuccessDialog);
        click(ShadowDialog.getLatestDialog(), R.id.ok);
        assertTrue(bind.isFinishing());
        assertEquals(phone, server.user(account).get("phone"));
        editCtl.pause().resume();
        assertEquals(phone, text(edit, R.id.tv_phone));
    }

    /**
     * Starts from an already bound phone, then unbinds through the app: the bound screen shows the
     * number masked by Utils.hindPhone, a confirmation dialog leads to the unbind screen, and a
     * first code request made while the backend is cut off must still close its waiting dialog.
     */
    @Test
    public void phoneUnbindsAfterConfirming() throws Exception {
        String account = freshUser();
        String phone = freshPhone();
        // These two backend calls bind the number with the registration token, bypassing the app's
        // screens.
        post("User/send_sms", "phone", phone, "type", "1", "token", token);
        post("User/bind_phone", "phone", phone, "vcode", StubServer.lastSmsCode(phone), "token", token);
        EditActivity edit = editProfile(account);
        click(edit, R.id.rl_bind_phone);
        Activity binded = Host.follow(edit);
        assertTrue(texts(binded).contains(Utils.hindPhone(phone)));
        click(binded, R.id.btn_unbind_phone);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof TipDialog);
        click(tip, R.id.ok);
        Activity unbind = Host.follow(binded);
        // cutOff returns the current backend address, which the later setProperty puts back so the
        // second code request reaches the server.
        String backend = cutOff();
        click(unbind, R.id.btn_unbind_code);
        await(() -> !ShadowDialog.getLatestDialog().isShowing()); // no reply: the waiting dialog goes
        System.setProperty("guild.server", backend);
        click(unbind, R.id.btn_unbind_code);
        awaitToast("验证码发送成功");
        type(unbind, R.id.et_unbind_code, StubServer.lastSmsCode(phone));
        click(unbind, R.id.btn_unbind_submit);
        await(() -> ShadowDialog.getLatestDialog() instanceof UnbindPhoneSuccessDialog);
        // An unbound account keeps an empty string, not a missing value, in its phone field.
        assertEquals("", server.user(account).get("phone"));
        click(ShadowDialog.getLatestDialog(), R.id.ok);
        assertEquals(BindPhoneActivity.class.getName(), started(unbind));
        assertTrue(binded.isFinishing() && unbind.isFinishing());
    }

    /**
     * A payment account that is not a phone number is refused by the client; with a phone number
     * the binding succeeds and the editor shows account and name masked: 13912345678 becomes
     * 139****5678, keeping the first three and last four digits, and 张三 becomes 张**.
     */
    @Test
    public void alipayBindsAndShowsMasked() throws Exception {
        String account = freshUser();
        EditActivity edit = editProfile(account);
        click(edit, R.id.bangding_pay);
        Activity pay = Host.follow(edit);
        type(pay, R.id.edit_hao, "abc");
        type(pay, R.id.edit_name, "张三");
        type(pay, R.id.edit_pass, "123456");
        click(pay, R.id.btn_tijiao);
        assertEquals("支付宝账号格式有误", ShadowToast.getTextOfLatestToast());
        type(pay, R.id.edit_hao, "13912345678");
        click(pay, R.id.btn_tijiao);
        awaitToast("绑定成功");
        assertTrue(pay.isFinishing());
        editCtl.pause().resume();
        await(() -> "139****5678,张**".equals(text(edit, R.id.renzheng_state1)));
    }

    /**
     * A 14-digit ID number is refused by the client and an 18-digit one is accepted; afterwards
     * the same row opens a read-only view with the input hidden and the number masked, keeping the
     * first 3 and last 7 characters of 110101199003071234 around 8 stars.
     */
    @Test
    public void realNameIsVerifiedThenReadOnly() throws Exception {
        String account = freshUser();
        EditActivity edit = editProfile(account);
        click(edit, R.id.renzheng_lay);
        Activity real = Host.follow(edit);
        type(real, R.id.et_name, "张三");
        type(real, R.id.et_idcard, "11010119900307");
        click(real, R.id.ok);
        assertEquals("身份证号码格式有误", ShadowToast.getTextOfLatestToast());
        type(real, R.id.et_idcard, "110101199003071234");
        click(real, R.id.ok);
        await(real::isFinishing);
        assertEquals("110101199003071234", server.user(account).get("idcard"));
        editCtl.pause().resume();
        assertEquals("已认证", text(edit, R.id.renzheng_state));
        click(edit, R.id.renzheng_lay);
        Activity again = Host.follow(edit);
        assertEquals("张三", text(again, R.id.tvName));
        assertEquals("110********3071234", text(again, R.id.tvIdCard));
        assertEquals(View.GONE, again.findViewById(R.id.et_idcard).getVisibility());
    }

    /**
     * The inputs here pass the client checks seen in the other tests, so each refusal comes from
     * the backend: a wrong old password leaves the screen open, a wrong login password blocks the
     * payment binding, and 13800138000, which the stub server treats as taken, blocks the code
     * request.
     */
    @Test
    public void backendRefusesWrongPasswordsAndAUsedPhone() throws Exception {
        EditActivity edit = editProfile(freshUser());
        click(edit, R.id.XG_password);
        Activity pwd = Host.follow(edit);
        type(pwd, R.id.edt_yuan, "000000");
        type(pwd, R.id.edt_new, "654321");
        type(pwd, R.id.edt_agin, "654321");
        click(pwd, R.id.ok);
        awaitToast("密码错误");
        assertFalse(pwd.isFinishing());

        click(edit, R.id.bangding_pay);
        Activity pay = Host.follow(edit);
        type(pay, R.id.edit_hao, "13912345678");
        type(pay, R.id.edit_name, "张三");
        type(pay, R.id.edit_pass, "000000");
        click(pay, R.id.btn_tijiao);
        awaitToast("登录密码错误");

        click(edit, R.id.rl_bind_phone);
        Activity bind = Host.follow(edit);
        type(bind, R.id.et_bind_phone, "13800138000");
        click(bind, R.id.btn_bind_code);
        awaitToast("账号或手机号已被使用");
    }

    /**
     * Set by freshUser from the register reply and passed to the direct backend posts; it always
     * belongs to the most recently registered account.
     */
    private String token;
    /**
     * Set by editProfile and valid only after it has run in the same test; tests pause and resume
     * it so the open editor shows values changed elsewhere.
     */
    private ActivityController<EditActivity> editCtl;

    /** Logs the account in and opens 编辑资料 from the Me tab, its replies arrived. */
    private EditActivity editProfile(String account) {
        MainActivity main = meTab(account);
        click(main, R.id.me_core);
        // The editor is built from the intent the Me tab started, so it receives whatever extras
        // the app put on it.
        editCtl = Robolectric.buildActivity(EditActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        EditActivity edit = editCtl.get();
        // Waiting on both the payment-state text and the real-name row's visibility makes sure the
        // editor's data is on screen before any test reads it.
        await(() -> text(edit, R.id.renzheng_state1).length() > 0
                && edit.findViewById(R.id.renzheng_lay).getVisibility() == View.VISIBLE);
        return edit;
    }

    /**
     * Builds an 11-digit number starting 139 from the microsecond clock plus the counter, cut to 8
     * digits and zero-padded: 123456789012 gives 56789012, so 13956789012, while 42 gives
     * 13900000042.
     */
    private static String freshPhone() {
        return "139" + String.format("%08d", (System.nanoTime() / 1000 + count++) % 100000000);
    }

    /** Logs the account in and opens the Me tab, its profile loaded. */
    private MainActivity meTab(String account) {
        // Fresh accounts log in with the password freshUser registered them with.
        login(account, "123456");
        // A new MainActivity is built after login so it starts with the user already stored.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mcenter).performClick();
        // A fresh account's nickname is its account name, so this match shows that the profile
        // reply has arrived.
        await(() -> account.equals(text(main, R.id.nick_name)));
        return main;
    }

    /**
     * Dialog variant of click; Host.idle runs after the tap so the caller's next assertion sees
     * its effects.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        Host.idle();
    }

    /** Registers a fresh account (password 123456) through the backend's register endpoint; keeps its token. */
    private String freshUser() throws Exception {
        // The account is pf, then the last 8 digits of the millisecond clock zero-padded, then the
        // counter: clock 1712345678901 with count 3 gives pf45678901 followed by 3, that is
        // pf456789013.
        String account = "pf" + String.format("%08d", System.currentTimeMillis() % 100000000) + count++;
        token = post("user/user_register", "account", account, "password", "123456").getJSONObject("data").getString("token");
        return account;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls read successive
     * starts; when nothing is queued it returns null and this fails with a NullPointerException.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
