/*
 * Exercises the settings, about-us, website and share screens under Robolectric, with the stub
 * backend supplying versions, about-us data and game details. Effects are observed through the
 * settings bean, started and stopped services, registered receivers, the clipboard, the package
 * manager and the intents each screen starts. Tests that change the server's config put the old
 * value back in a finally block so later tests see the usual backend.
 */
package com.sellevex.guild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;

import com.sellevex.Tools.DbUtils;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.AboutUs;
import com.sellevex.bean.ShareInfo;
import com.sellevex.guild.activity.SetActivity;
import com.sellevex.guild.activity.four.AboutUsActivity;
import com.sellevex.guild.activity.four.GameDetActivity;
import com.sellevex.guild.activity.four.ShareActivity;
import com.sellevex.guild.activity.four.WebGuanWangActivity;
import com.sellevex.guild.manager.NetworkService;

import http.NetWorkBroadcast;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

public class SettingsJobsTest extends JobTest {

    /**
     * A 2048-byte cache file shows as 2.00KB, and as 0KB after clearing. Each switch sets its bean
     * field to 1 after one toggle and to 2 after a second, and the network switch also starts
     * NetworkService, which registers a NetWorkBroadcast for connectivity changes, then stops it.
     */
    @Test
    public void settingsSwitchesCacheAndVersion() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Files.write(new File(app.getCacheDir(), "junk.tmp").toPath(), new byte[2048]);
        SetActivity set = open(SetActivity.class, null);
        await(() -> "已经是最新版本".equals(text(set, R.id.banben)));
        assertEquals("2.00KB", text(set, R.id.zhazha));
        toggle(set, R.id.anzhuang);
        toggle(set, R.id.delete);
        toggle(set, R.id.delete);
        assertEquals(1, Utils.getSettingBean().tan);
        assertEquals(2, Utils.getSettingBean().delete);
        ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
        toggle(set, R.id.wangluo);
        assertEquals(1, Utils.getSettingBean().wlti);
        assertEquals(NetworkService.class.getName(), shadowApp.peekNextStartedService().getComponent().getClassName());
        // Runs the started service so its receiver registration can be checked.
        Host.runServices();
        assertTrue(shadowApp.getRegisteredReceivers().stream().anyMatch(r -> r.getBroadcastReceiver() instanceof NetWorkBroadcast
                && r.getIntentFilter().hasAction("android.net.conn.CONNECTIVITY_CHANGE")));
        toggle(set, R.id.wangluo);
        assertEquals(2, Utils.getSettingBean().wlti);
        assertEquals(NetworkService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
        click(set, R.id.qingli);
        // Confirms the clear dialog; the second clear finds nothing and says so with a toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals("0KB", text(set, R.id.zhazha));
        click(set, R.id.qingli);
        awaitToast("暂无缓存垃圾");
    }

    /**
     * A server version above the app's shows the update marker; tapping the version row downloads
     * the apk, the button text becomes the install label, and a package-installer intent is
     * started.
     */
    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        server.setConfig("version", "6.6.0");
        try {
            assertTrue(Utils.getApkFile("1").createNewFile()); // an older update's apk is still there
            SetActivity set = open(SetActivity.class, null);
            await(() -> set.findViewById(R.id.news).getVisibility() == View.VISIBLE);
            click(set, R.id.version);
            await(() -> "安装".equals(text(set, R.id.banben)));
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            // 6.5.0 is the version under which the other tests see no update.
            server.setConfig("version", "6.5.0");
        }
    }

    /**
     * The screen first shows the cached row with id 2 and, with nothing fetched yet, refuses to
     * copy. After start and resume the server's data replaces it, copying puts the account name on
     * the clipboard, and the chat button starts a chat intent with the service number only once QQ
     * is installed.
     */
    @Test
    public void aboutUs() throws Exception {
        AboutUs cached = new AboutUs();
        cached.id = 2;
        cached.appname = "旧盒子";
        DbUtils.getDB().saveOrUpdate(cached);
        // Only create is run, so the cached row can be checked before the server data arrives
        // after start and resume.
        ActivityController<AboutUsActivity> ctl = Robolectric.buildActivity(AboutUsActivity.class).create();
        AboutUsActivity about = ctl.get();
        assertEquals("旧盒子", text(about, R.id.appname));
        click(about, R.id.gzh_lay);
        awaitToast("aboutbean为空");
        ctl.start().resume().visible();
        await(() -> "手游盒子".equals(text(about, R.id.appname)));
        assertEquals("shouyouhezi 123456789 800012345 " + server.url() + "/page/site Copyright © 2024 Example Co., Ltd.",
                String.join(" ", text(about, R.id.gongzh), text(about, R.id.wanjiaqun), text(about, R.id.qq),
                        text(about, R.id.wangzhan), text(about, R.id.tv_jianjie_en)));
        click(about, R.id.gzh_lay);
        awaitToast("复制成功");
        ClipboardManager clip = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("shouyouhezi", clip.getText().toString());
        click(about, R.id.kefu_lay);
        awaitToast("本机未安装QQ应用");
        // Installing a package with that name in the shadow package manager is enough for the
        // screen to find QQ.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(about.getPackageManager()).installPackage(qq);
        click(about, R.id.kefu_lay);
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345&version=1",
                shadowOf(about).getNextStartedActivity().getDataString());
    }

    /**
     * The site row opens the web screen, which loads the /page/site URL taken from the fetched
     * data.
     */
    @Test
    public void officialWebsite() {
        AboutUsActivity about = open(AboutUsActivity.class, null);
        await(() -> "手游盒子".equals(text(about, R.id.appname)));
        click(about, R.id.wangzhan_lay);
        WebGuanWangActivity web = (WebGuanWangActivity) Host.follow(about);
        assertEquals("官网", text(web, R.id.title));
        WebView page = web.findViewById(R.id.webview);
        assertEquals(server.url() + "/page/site", shadowOf(page).getLastLoadedUrl());
    }

    /**
     * The share screen gets name 1 when opened from settings and 2 from a game page, which also
     * passes a ShareInfo with the game's title; both share targets tapped here end in the failure
     * toast, and the screen stays open.
     */
    @Test
    public void shareAppAndGame() {
        SetActivity set = open(SetActivity.class, null);
        click(set, R.id.share);
        // The share screen is started after an asynchronous step, so the test waits for the intent
        // before following it.
        await(() -> shadowOf(set).peekNextStartedActivity() != null);
        ShareActivity shareApp = (ShareActivity) Host.follow(set);
        assertEquals(1, shareApp.getIntent().getIntExtra("name", 0));
        assertTrue(texts(shareApp).contains("QQ | 微信 | 朋友圈 | QQ空间 | 新浪微博 | 腾讯微博 | Facebook | Twitter"));
        click(shareApp, R.id.weixin);
        awaitToast("分享失败");
        assertTrue(!shareApp.isFinishing());

        login("tester", "123456");
        GameDetActivity det = open(GameDetActivity.class, new Intent().putExtra("id", "1"));
        await(() -> texts(det).contains("三国志·霸业"));
        click(det, R.id.share);
        await(() -> shadowOf(det).peekNextStartedActivity() != null);
        ShareActivity shareGame = (ShareActivity) Host.follow(det);
        assertEquals(2, shareGame.getIntent().getIntExtra("name", 0));
        ShareInfo info = (ShareInfo) shareGame.getIntent().getSerializableExtra("shareInfo");
        assertNotNull(info);
        assertEquals("三国志·霸业", info.title);
        click(shareGame, R.id.qq);
        awaitToast("分享失败");
    }

    /** A tap on a switch (it has a change listener, no click listener). */
    private static void toggle(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Host.idle();
    }
}
