package com.sellevex.guild;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sellevex.Tools.Utils;
import com.sellevex.guild.activity.four.LoginActivity;

import java.util.function.BooleanSupplier;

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
}
