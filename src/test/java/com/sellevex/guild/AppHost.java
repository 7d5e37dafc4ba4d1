package com.sellevex.guild;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start in its host: run with {@code mvn -q test -Dtest=AppHost} (add {@code -Dguild.server=URL} to use a
 * backend that is already running). Launches the launcher activity, follows the activities it starts, prints what
 * each shows and saves a PNG of each under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    @Test
    public void start() throws Exception {
        System.out.println("backend: " + Host.backend());
        Host.boot();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        long seconds = Long.getLong("apphost.seconds", 8);
        for (int step = 0; activity != null && step < 5; step++) {
            Activity shown = activity;
            long end = System.currentTimeMillis() + seconds * 1000;
            while (System.currentTimeMillis() < end && shadowOf(shown).peekNextStartedActivity() == null) {
                Thread.sleep(50); // the app's clock follows real time, so animations and frames run too
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Host.runServices();
            }
            show(shown);
            activity = Host.follow(shown);
        }
    }

    private static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + " ==");
        System.out.println(Host.texts(activity.getWindow().getDecorView()));
        System.out.println("screen: " + Host.screenshot(activity, name));
    }
}
