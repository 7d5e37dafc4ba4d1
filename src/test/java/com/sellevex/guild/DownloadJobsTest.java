/*
 * Runs the download jobs end to end against the backend across three screens: a home-screen row,
 * the download manager and the game detail page. On the home row it goes through download, pause,
 * resume, install and open. In the manager it lists saved records, drops records the backend
 * lacks, resumes a paused one and deletes one by swiping. The tests change shared state as they
 * go. record writes AppInfo rows straight into the app's database, and cutOff takes the backend
 * away while its return value is later put back into guild.server. setWifi changes the reported
 * network, and installPackage makes the package manager report a game as installed. row and find
 * locate a list row by its visible name text, so a button can be tapped per game.
 */
package com.sellevex.guild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellevex.Tools.DbUtils;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.AppInfo;
import com.sellevex.guild.activity.MainActivity;
import com.sellevex.guild.activity.four.DownloadActivity;
import com.sellevex.guild.activity.four.GameDetActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class DownloadJobsTest extends JobTest {

    /**
     * The row's button label is the state under test: download, waiting, pause while running,
     * continue when paused, install once complete, and open once the package is installed.
     */
    @Test
    public void downloadPauseResumeInstallOpenFromHomeRow() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        // The list fills only after the backend replies, so this waits for a visible row that
        // holds both the game's name and its download button.
        await(() -> row(main.getWindow().getDecorView(), R.id.tv_game_name, "星海舰队", R.id.btn_down) != null);
        TextView button = (TextView) rowView(main, R.id.tv_game_name, "星海舰队", R.id.btn_down);
        assertEquals("下载游戏", button.getText().toString());
        button.performClick(); // on mobile data: the warning first
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(warning.getWindow().getDecorView()).contains("非WiFi网络"));
        // The count is taken now so a later check can show that the resumed download raised no
        // second network warning.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // The backend is taken away before the warning is confirmed, so the confirmed download
        // fails. Its address is kept and put back once the failure toast appears.
        String backend = cutOff();
        warning.findViewById(R.id.ok).performClick();
        awaitToast("网络异常"); // no link: the row can be tapped again
        System.setProperty("guild.server", backend);
        // After the backend is restored, the failed row must show the download label again before
        // the retry tap.
        await(() -> "下载游戏".equals(button.getText().toString()));
        button.performClick();
        // The label changes on the tap itself, before any looper work, so a plain assert is enough
        // here.
        assertEquals("等待", button.getText().toString());
        // The file is only 8192 bytes, so a bulk looper run could pass straight from downloading
        // to install.
        step(() -> "暂停".equals(button.getText().toString())); // downloading
        button.performClick();
        assertEquals("继续", button.getText().toString());
        Host.quiesce(); // a moment before the next tap: the paused transfer lets go of its file
        button.performClick();
        await(() -> "安装".equals(button.getText().toString()));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size()); // warned once only
        // The file kept under game id 6 must be exactly 8192 bytes after the pause and resume, so
        // bytes lost or written twice across the break would change the length.
        assertEquals(8192, Utils.getApkFile("6").length());
        button.performClick();
        // The install tap shows up as an activity start with the package-archive MIME type in the
        // application's started-activity queue.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());

        // Until this call, the package manager does not report the game's package, so the row
        // cannot offer open.
        installPackage("com.example.fleet");
        home.pause().resume(); // back from the installer
        await(() -> "打开".equals(button.getText().toString()));
        button.performClick();
        // Open must start the launcher component that installPackage registered for the package.
        Intent launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.example.fleet", launch.getComponent().getPackageName());
    }

    /**
     * Covers the manager's empty text, ordering, removal of a record whose game the backend lacks,
     * resume to completion and swipe delete.
     */
    @Test
    public void downloadManagerListsRefreshesResumesAndDeletes() throws Exception {
        // It is opened before any record is saved, and the records below are only read by the
        // second manager.
        DownloadActivity empty = open(DownloadActivity.class, null);
        assertTrue(texts(empty).contains("暂无数据"));
        // The second argument is the app's btnStatus code; the trailing comments say which state
        // each value stands for here.
        record(2, 6, server.url() + "/files/game2.apk"); // paused earlier
        record(3, 4, null); // failed earlier
        record(99, 3, null); // a game the backend no longer has
        // Wi-Fi is set so the resume tapped in the manager runs without the mobile-data warning.
        setWifi();
        DownloadActivity manager = open(DownloadActivity.class, null);
        // The regex fixes the order: game 3's row with retry comes before game 2's row with
        // continue.
        await(() -> texts(manager).matches(".*极速狂飙.*重试.*仙侠奇缘.*继续.*"));
        // The record for id 99 is deleted from the database, not just left out of the list.
        assertNull(DbUtils.getDB().findById(AppInfo.class, 99));
        // The paused game's button resumes the transfer from the url saved in its record.
        rowView(manager, R.id.home_game_name, "仙侠奇缘", R.id.home_game_download).performClick();
        await(() -> texts(manager).matches(".*仙侠奇缘.*安装.*极速狂飙.*重试.*")); // reloaded when the count fell

        View row = rowView(manager, R.id.home_game_name, "极速狂飙", R.id.sll_main);
        swipeLeft(row);
        // Child 1's left edge must sit at minus the delete view's right edge, which is where a
        // fully opened row ends up.
        assertEquals(-row.findViewById(R.id.tv_delete).getRight(), ((ViewGroup) row).getChildAt(1).getLeft()); // open
        assertTrue(row.findViewById(R.id.tv_delete).performClick());
        // Idling runs whatever the delete tap queued before the list and the database are checked.
        Host.idle();
        assertFalse(texts(manager).contains("极速狂飙"));
        assertNull(DbUtils.getDB().findById(AppInfo.class, 3));
    }

    /**
     * Covers a disabled game, a game whose details failed to load, the percent label and running
     * badge, a deleted package, and install and open from a reopened page.
     */
    @Test
    public void gameDetail_percentBadgeDisabledGameMissingPackageInstallOpen() throws Exception {
        GameDetActivity locked = open(GameDetActivity.class, new Intent().putExtra("id", "5"));
        TextView lockedLabel = locked.findViewById(R.id.zi_down);
        // Game 5 still shows its size in the label, yet its download button stays disabled.
        await(() -> "下载(210.0M)".equals(lockedLabel.getText().toString()));
        assertFalse(locked.findViewById(R.id.down).isEnabled());
        String backend = cutOff();
        GameDetActivity unloaded = open(GameDetActivity.class, new Intent().putExtra("id", "2"));
        // The count taken before the tap must be unchanged after it, so not even the network
        // warning appears for this game.
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(unloaded, R.id.down); // its details never came: the last page's game is not offered
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // guild.server is restored before the next pages open, so they load normally.
        System.setProperty("guild.server", backend);

        setWifi(); // no warning on Wi-Fi
        GameDetActivity det = open(GameDetActivity.class, new Intent().putExtra("id", "1"));
        TextView label = det.findViewById(R.id.zi_down);
        // The label carries game 1's size from the backend once its details arrive.
        await(() -> "下载(156.3M)".equals(label.getText().toString()));
        TextView badge = det.findViewById(R.id.downloading_count);
        click(det, R.id.down);
        // The percent label only lasts while bytes arrive, so the looper is stepped; the pattern
        // is digits followed by a percent sign.
        step(() -> label.getText().toString().matches("\\d+%"));
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString()); // one download running
        await(() -> "安装".equals(label.getText().toString()));
        assertEquals(View.GONE, badge.getVisibility());
        assertTrue(Utils.getApkFile("1").delete()); // the package was removed meanwhile
        // With the file gone, the install tap gives a toast and resets the label to download with
        // size instead of starting the installer.
        click(det, R.id.down);
        assertEquals("安装包不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("下载(156.3M)", label.getText().toString());

        click(det, R.id.down); // downloaded again, installed, and opened from a reopened page
        await(() -> "安装".equals(label.getText().toString()));
        click(det, R.id.down);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        installPackage("com.example.sanguo");
        // A fresh detail page for the same game must read the installed state and offer open.
        GameDetActivity again = open(GameDetActivity.class, new Intent().putExtra("id", "1"));
        TextView againLabel = again.findViewById(R.id.zi_down);
        await(() -> "打开".equals(againLabel.getText().toString()));
        click(again, R.id.down);
        Intent launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.example.sanguo", launch.getComponent().getPackageName());
    }

    /** Runs the main looper one message at a time until the condition holds (to catch a passing state). */
    private static void step(BooleanSupplier condition) throws Exception {
        // Ten seconds of wall time bound the whole loop and are checked before each task, so a
        // state that never comes fails with "timed out" instead of hanging.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                // With nothing queued on the main looper, a short sleep lets the transfer threads
                // post their next message.
                Thread.sleep(5);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
    }

    /**
     * Saves an AppInfo row through the same database helper the download screens read from; url
     * may be null.
     */
    private static void record(int id, int status, String url) throws Exception {
        AppInfo info = new AppInfo();
        info.id = id;
        info.btnStatus = status;
        info.url = url;
        DbUtils.getDB().save(info);
    }

    /**
     * Makes ConnectivityManager report a connected Wi-Fi network for the rest of the test, so
     * checks of the network type see Wi-Fi.
     */
    private static void setWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Registers pkg with the package manager and gives it an activity named pkg + ".MainActivity"
     * with a MAIN/LAUNCHER filter, so a launch intent for the package can be resolved.
     */
    private static void installPackage(String pkg) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(pm).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".MainActivity");
        shadowOf(pm).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(main, filter);
    }

    /** In the row whose name text is {@code name}, the view {@code id}. */
    private static View rowView(Activity activity, int nameId, String name, int id) {
        // Fails with the game name as its message when no visible row holds it, rather than with a
        // null pointer later.
        View row = row(activity.getWindow().getDecorView(), nameId, name, id);
        assertTrue(name, row != null);
        return row.findViewById(id);
    }

    /** The innermost shown group that holds both the name and the view {@code id}. */
    private static View row(View view, int nameId, String name, int id) {
        // Hidden branches are skipped, so rows in a page or tab that is not shown never match.
        if (!(view instanceof ViewGroup) || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Children are searched before the group itself, so the deepest match wins. A list holding
        // several rows also contains both views and would be returned if it were tested first.
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), nameId, name, id);
            if (found != null) {
                return found;
            }
        }
        // findViewById also accepts hidden views and the group itself, while find accepts only
        // visible ones.
        return view.findViewById(id) != null && find(view, nameId, name) != null ? view : null;
    }

    /**
     * This is a depth-first search for a visible view with the given id and exact text. Any
     * visible view with that id is cast to TextView.
     */
    private static View find(View view, int id, String text) {
        if (view.getVisibility() == View.VISIBLE && view.getId() == id
                && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger dragged leftwards across the row. */
    private static void swipeLeft(View row) {
        // All events share the down time t and are spaced 10 ms apart, as one continuous gesture.
        long t = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        float[] xs = {100, 80, 40, 0, -100, -200, -200}; // dragged past the buttons' width
        for (int i = 0; i < xs.length; i++) {
            // The first event is DOWN, the last is UP and the rest are MOVE. The UP repeats the
            // final x of -200, so the finger lifts where the drag ended.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, action, xs[i], y, 0);
            row.dispatchTouchEvent(e);
            e.recycle();
        }
        // Idling runs whatever the release queued, so the caller sees the row's final position.
        Host.idle();
    }
}
