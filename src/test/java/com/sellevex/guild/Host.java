package com.sellevex.guild;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.xutils.common.task.PriorityExecutor;

import stubserver.StubServer;

/** The host's part of starting the app under Robolectric, shared by AppHost and the tests. */
public final class Host {
    private static StubServer server;

    private Host() {
    }

    /**
     * Starts the stand-in backend once, unless guild.server names one, and points guild.server at it; returns its
     * address. Each Robolectric sandbox (one per graphics mode) has its own Host, so its own backend.
     */
    public static synchronized String backend() {
        if (server == null && (System.getProperty("guild.server") == null || Boolean.getBoolean("guild.stub"))) {
            server = StubServer.start(0);
            System.setProperty("guild.stub", "true");
        }
        if (server != null) {
            System.setProperty("guild.server", server.url());
        }
        return System.getProperty("guild.server");
    }

    public static StubServer server() {
        backend();
        return server;
    }

    /**
     * Does what a device does around the app's start: a fresh process (Robolectric keeps statics across tests:
     * xUtils, ButterKnife's click gate, the download manager, FileProvider's roots, the once-only warnings), the runtime permissions
     * granted (the user's "Allow"), and the services the app asked for created.
     */
    public static Application boot() throws Exception {
        backend();
        Application app = RuntimeEnvironment.getApplication();
        setStatic("org.xutils.x$Ext", "app", app);
        ((Map<?, ?>) field("org.xutils.db.DbManagerImpl", "DAO_MAP").get(null)).clear();
        setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        setStatic("com.sellevex.guild.manager.DownloadManager", "instance", null);
        setStatic("android.support.v4.content.FileProvider", "sCache", new HashMap<>());
        for (String warned : new String[] {"Fragment.gamedet.GameDetIntroductionFragment", "holder.MyGameHolder",
                "holder.HomeGameHolder", "holder.HomeRankingHolder"}) {
            setStatic("com.sellevex.guild." + warned, "isShowing", false);
        }
        ShadowApplication shadowApp = shadowOf(app);
        shadowApp.grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);
        runServices();
        return app;
    }

    /**
     * Lets the background work of a test (xUtils requests, downloads) end and deliver its replies before the test
     * ends, so that nothing reaches the next test's main looper.
     */
    public static void quiesce() throws Exception {
        java.util.List<ThreadPoolExecutor> pools = new java.util.ArrayList<>();
        for (String[] executor : new String[][] {{"org.xutils.http.HttpTask", "HTTP_EXECUTOR"},
                {"com.sellevex.guild.manager.DownloadManager", "exec"}}) {
            pools.add(((PriorityExecutor) field(executor[0], executor[1]).get(null)).getThreadPoolExecutor());
        }
        waitFor(() -> pools.stream().allMatch(pool -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty()), 5000);
        settle(100);
    }

    private static void setStatic(String cls, String name, Object value) throws Exception {
        field(cls, name).set(null, value);
    }

    private static Field field(String cls, String name) throws Exception {
        Field field = Class.forName(cls).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Creates and starts each service the app has asked to start since the last call. */
    @SuppressWarnings("unchecked")
    public static void runServices() throws Exception {
        ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
        Intent intent;
        while ((intent = shadowApp.getNextStartedService()) != null) {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies arrive from xUtils' worker threads). */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
            idle();
        }
        return true;
    }

    /** Runs the main looper for a while, letting replies arrive. */
    public static void settle(long millis) {
        waitFor(() -> false, millis);
    }

    /** The next activity that {@code from} started, created and resumed as the system would; null if none. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null || next.getComponent() == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(cls, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the shown TextViews (buttons included), in layout order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Saves a PNG of the activity's window (needs GraphicsMode NATIVE) under target/screens/. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap)); // as a frame would: image cross-fades start on their first draw
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        decor.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
