package com.sellevex.guild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.sellevex.Tools.Utils;
import com.sellevex.guild.activity.four.LoginActivity;
import com.sellevex.guild.activity.four.RegisterAccActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Base of the job tests: the app started in its host against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class JobTest {
    protected StubServer server;

    @Before
    public void startApp() throws Exception {
        server = Host.server();
        Host.boot();
    }

    @After
    public void finishWork() throws Exception {
        Host.quiesce();
    }

    /** Starts an activity as its caller does, with the caller's extras, and lets its first replies arrive. */
    protected <T extends Activity> T open(Class<T> cls, Intent extras) {
        Intent intent = extras == null ? new Intent() : extras;
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        Host.settle(300);
        return activity;
    }

    /** Logs in through the login screen, as the user does, and waits until that account is the stored user. */
    protected void login(String account, String password) {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.ed_hao, account);
        type(login, R.id.ed_pass, password);
        click(login, R.id.te_login);
        await(() -> Utils.getLoginUser() != null && account.equals(Utils.getLoginUser().account));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("clickable " + activity.getResources().getResourceEntryName(id), view.performClick());
        Host.idle();
    }

    /** Waits (running the main looper) until the condition holds; fails after 20 s (a slow machine). */
    protected static void await(BooleanSupplier condition) {
        assertTrue("timed out", Host.waitFor(condition, 20000));
    }

    /** Waits until the latest toast says the text. */
    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String texts(Activity activity) {
        return Host.texts(activity.getWindow().getDecorView());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(View root, int id) {
        assertTrue(root.findViewById(id).performClick());
        Host.idle();
    }

    /** Registers a new account on the register screen, as the user does, and waits until it is logged in. */
    protected String register() {
        String account = "reg" + (System.nanoTime() % 1000000000L);
        RegisterAccActivity r = open(RegisterAccActivity.class, null);
        type(r, R.id.edt_name, account);
        type(r, R.id.edt_password, "123456");
        click(r, R.id.next);
        await(() -> Utils.getLoginUser() != null);
        return account;
    }

    /** The view of the activity's fragment of that class, shown directly or inside another fragment. */
    protected static View tab(FragmentActivity a, Class<? extends Fragment> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
            if (f.isAdded()) for (Fragment c : f.getChildFragmentManager().getFragments()) if (cls.isInstance(c)) return c.getView();
        }
        return null;
    }

    /** Points the app at a closed port, as when the network is down; returns the backend to point back at. */
    protected static String cutOff() throws IOException {
        String backend = System.getProperty("guild.server");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("guild.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
        return backend;
    }

    /** A finger pulling the spring view's content down from its top, or up from its bottom. */
    protected static void pull(View spring, boolean down) {
        View content = ((ViewGroup) spring).getChildAt(0);
        if (!down && content instanceof AbsListView) {
            ((AbsListView) content).setSelection(((AbsListView) content).getCount() - 1);
        } else if (!down) {
            content.scrollTo(0, 100000);
        }
        Host.idle();
        long t = SystemClock.uptimeMillis();
        float y = spring.getHeight() / 2f, to = y + (down ? 300 : -300);
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, to, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, to, 0));
        Host.idle();
    }

    /** A form POST straight to the stand-in backend (key, value, ...), as another device would send it. */
    protected JSONObject post(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/app.php/" + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
