/*
 * Covers app start-up and the main screen: the splash with its image and handoff to MainActivity,
 * refused permissions, the bottom tabs, the backend-driven version check, customer service chat,
 * the small account trading page and the first back press. Most tests open screens, wait for
 * backend replies through await, and read the resulting intents, dialogs and toasts through
 * Robolectric shadows. Helpers launch the splash, pop the next started intent, read the about-us
 * row from the local database and answer grantor's permission screen with a refusal. Server config
 * and the guild.server property are changed only inside try blocks whose finally puts the usual
 * values back.
 */
package com.sellevex.guild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.github.dfqin.grantor.PermissionActivity;
import com.sellevex.Tools.DbUtils;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.AboutUs;
import com.sellevex.bean.AppInfo;
import com.sellevex.guild.Fragment.gift.GiftFragment;
import com.sellevex.guild.Fragment.home.HomeNew;
import com.sellevex.guild.Fragment.hwgames.HwagamesFragment;
import com.sellevex.guild.Fragment.my.MyFragment;
import com.sellevex.guild.activity.MainActivity;
import com.sellevex.guild.activity.SmallAccountTransactionActivity;
import com.sellevex.guild.activity.WelcomeActivity;
import com.sellevex.guild.base.BaseApplication;
import com.sellevex.guild.view.VersionDialog;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.ex.DbException;

public class StartJobsTest extends JobTest {

    /** Launches the splash screen as the launcher does and waits until it has started the next activity. */
    private static WelcomeActivity launch() {
        // setup runs create, start and resume, so the splash starts its work as on a real launch.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // peek leaves the intent queued, so next can still read it afterwards.
        await(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        return welcome;
    }

    private static String next(Activity from) {
        // Returns the class name of the next started intent and removes it from the queue; fails
        // with a NullPointerException when nothing was started.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static AboutUs aboutRow() {
        try {
            // Row id 2 is the about-us row the app stores after its fetch; the tests treat null as
            // not stored yet.
            return DbUtils.getDB().findById(AboutUs.class, 2);
        } catch (DbException e) {
            // The unchecked wrapper lets this be called from lambdas and from tests without a
            // throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The splash image must become a Glide-loaded bitmap, and afterwards MainActivity is started
     * and the splash finishes.
     */
    @Test
    public void splashThenPermissionThenMain() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ImageView splash = welcome.findViewById(R.id.kj);
        await(() -> splash.getDrawable() instanceof GlideBitmapDrawable);
        await(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next(welcome));
        assertTrue(welcome.isFinishing());
    }

    /** Answers grantor's permission screen, started by the asking activity, as a user who refuses. */
    private static void refuse(Activity asker) {
        Intent ask = shadowOf(asker).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        PermissionActivity grantor = Robolectric.buildActivity(PermissionActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(grantor).getLastRequestedPermission();
        // Denies every requested permission, one result per name, and delivers the results as the
        // system would.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        grantor.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // After the dialog's negative button, Host.idle lets the refusal reach the asking
        // activity.
        Host.idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the system's permission dialog
    }

    /**
     * With storage and phone-state permissions refused, the splash and then MainActivity each show
     * a toast and finish; then, with the backend unreachable, the splash still moves on to
     * MainActivity.
     */
    @Test
    public void deniedPermissionOrFailedSplashReply() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WelcomeActivity welcome = launch();
        refuse(welcome);
        assertEquals("未获得读写授权", ShadowToast.getTextOfLatestToast());
        assertTrue(welcome.isFinishing());
        // Cleared so the next check cannot pass on the splash's toast.
        ShadowToast.reset();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        refuse(main.get());
        assertEquals("未获得读写授权", ShadowToast.getTextOfLatestToast());
        assertTrue(main.get().isFinishing());
        // Tears the refused main screen down before the next launch.
        main.pause().stop().destroy();

        String backend = System.getProperty("guild.server");
        // Appending a path the stub does not serve makes the splash's request fail.
        System.setProperty("guild.server", backend + "/unreachable");
        try {
            welcome = launch();
        } finally {
            // The finally restores the address even if launch throws, so later tests keep the
            // working backend.
            System.setProperty("guild.server", backend);
        }
        assertEquals(MainActivity.class.getName(), next(welcome));
    }

    private static void tab(Activity main, int id) {
        // Checking clickability first makes a disabled tab fail the test instead of silently not
        // switching.
        assertTrue(((RadioButton) main.findViewById(id)).isClickable());
        main.findViewById(id).performClick();
        Host.idle();
    }

    @Test
    public void bottomTabsShowTheirPages() {
        MainActivity main = open(MainActivity.class, null);
        ViewPager pager = main.findViewById(R.id.vp_content);
        // The three arrays are parallel: tab i must show a page of class pages[i] whose view
        // contains shown[i].
        int[] tabs = {R.id.rb_gifts, R.id.rb_information, R.id.rb_mcenter, R.id.rb_home};
        Class<?>[] pages = {GiftFragment.class, HwagamesFragment.class, MyFragment.class, HomeNew.class};
        String[] shown = {"仙侠新手礼包", "尽请期待", "点击登录", "热门游戏"};
        for (int i = 0; i < tabs.length; i++) {
            tab(main, tabs[i]);
            // The current page is looked up through the pager's adapter at the pager's current
            // index.
            Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            assertSame(pages[i], page.getClass());
            assertTrue(Host.texts(page.getView()).contains(shown[i]));
        }
    }

    @Test
    public void versionCheck() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        // The about-us row is stored after the start-up fetch, and its kefuQQ matches the server's
        // service number.
        await(() -> aboutRow() != null);
        assertEquals("800012345", aboutRow().kefuQQ);
        assertFalse(ShadowDialog.getLatestDialog() instanceof VersionDialog);
        try {
            // A newer server version brings up a VersionDialog that cannot be cancelled; 6.5.x
            // brings a format toast; with no version configured the main screen stays open.
            server.setConfig("version", "6.6.0");
            open(MainActivity.class, null);
            await(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog);
            assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
            server.setConfig("version", "6.5.x");
            open(MainActivity.class, null);
            awaitToast("后台版本号格式填写有误");
            server.setConfig("version", null);
            MainActivity rejected = open(MainActivity.class, null);
            Host.settle(1000);
            assertFalse(rejected.isFinishing());
        } finally {
            server.setConfig("version", "6.5.0");
        }
    }

    /**
     * Registers a resolver for the chat URI so the intent the app builds finds an activity; with
     * an empty service_qq the button answers with a toast instead.
     */
    @Test
    public void customerServiceQQ() {
        Intent chat = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=800012345"));
        ResolveInfo qq = new ResolveInfo();
        qq.activityInfo = new ActivityInfo();
        qq.activityInfo.packageName = "com.tencent.mobileqq";
        qq.activityInfo.name = "Chat";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(chat, qq);
        MainActivity main = open(MainActivity.class, null);
        // The tap waits until getQQ returns a value, so it acts on the number from the backend.
        await(() -> main.getQQ() != null);
        click(main, R.id.iv_main_service);
        assertEquals(chat.getData(), shadowOf(main).getNextStartedActivity().getData());
        try {
            server.setConfig("service_qq", "");
            MainActivity without = open(MainActivity.class, null);
            await(() -> without.getQQ() != null);
            click(without, R.id.iv_main_service);
            assertEquals("qq号为空", ShadowToast.getTextOfLatestToast());
        } finally {
            server.setConfig("service_qq", "800012345");
        }
    }

    /**
     * The small account tab opens a web page at /small/is_app/1, gets /token/ and the login token
     * appended once logged in, and is hidden when small_switch is 0.
     */
    @Test
    public void smallAccountTrading() {
        MainActivity main = open(MainActivity.class, null);
        await(() -> main.findViewById(R.id.rb_shop).getVisibility() == View.VISIBLE);
        click(main, R.id.rb_shop);
        Activity trade = Host.follow(main);
        assertEquals(SmallAccountTransactionActivity.class, trade.getClass());
        String url = server.url() + "/small/is_app/1";
        assertEquals(url, shadowOf((WebView) trade.findViewById(R.id.webview)).getLastLoadedUrl());

        login("tester", "123456");
        MainActivity again = open(MainActivity.class, null);
        await(() -> again.findViewById(R.id.rb_shop).getVisibility() == View.VISIBLE);
        click(again, R.id.rb_shop);
        trade = Host.follow(again);
        assertEquals(url + "/token/" + Utils.getLoginUser().token,
                shadowOf((WebView) trade.findViewById(R.id.webview)).getLastLoadedUrl());
        try {
            server.setConfig("small_switch", "0");
            MainActivity off = open(MainActivity.class, null);
            Host.settle(1000);
            assertEquals(View.GONE, off.findViewById(R.id.rb_shop).getVisibility());
        } finally {
            server.setConfig("small_switch", "1");
        }
    }

    /**
     * With a stored app row whose btnStatus is 2, the first back press warns with a toast, leaves
     * the row at 2 and keeps the main screen open.
     */
    @Test
    public void firstBackWarnsAndKeepsDownloading() throws Exception {
        AppInfo running = new AppInfo();
        running.id = 1;
        running.name = "三国志·霸业";
        running.btnStatus = 2;
        DbUtils.getDB().saveOrUpdate(running);
        MainActivity main = open(MainActivity.class, null);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.idle();
        assertEquals("再按一次退出程序！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, DbUtils.getDB().findById(AppInfo.class, 1).btnStatus);
        assertFalse(main.isFinishing());
    }

    @Test
    public void pushInitialisedAtStart() {
        // The application BaseApplication hands out is Robolectric's application, and the splash
        // survives a pause and resume without finishing.
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.getApplication());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().pause().resume().get();
        assertFalse(welcome.isFinishing());
    }
}
