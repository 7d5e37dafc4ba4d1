/*
 * Starts the app the way a launcher would. It resolves the package's launch intent to its activity
 * class, sets that activity up and waits until it starts another activity. It then follows that
 * start to MainActivity and waits until the home screen's text names two games that the backend
 * serves.
 */
package com.sellevex.guild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sellevex.guild.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends JobTest {

    @Test
    public void launcherReachesHomeWithTheBackendsGames() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity welcome = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Without this wait, Host.follow could run before any start is queued and would have
        // nothing to follow.
        await(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Activity main = Host.follow(welcome);
        assertNotNull(main);
        assertEquals(MainActivity.class, main.getClass());
        await(() -> texts(main).contains("三国志·霸业") && texts(main).contains("星海舰队"));
    }
}
