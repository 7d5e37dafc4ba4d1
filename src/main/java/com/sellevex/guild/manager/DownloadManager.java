/*
 * Runs game apk downloads through xUtils and keeps each game's AppInfo as the record of its state.
 * down() registers a task and starts an HTTP get whose callbacks write speed, size, progress and
 * final status back into that same AppInfo; pause(), delete() and the end callbacks take it out of
 * the task maps again. Status writes go through saved(), which stores the row and tells the
 * DownloadObservers, while changed() also recounts waiting and downloading rows; delete() instead
 * removes the row and notifies directly. isInstall() and open() consult the device's installed
 * packages.
 */
package com.sellevex.guild.manager;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import com.sellevex.Tools.DbUtils;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.AppInfo;
import com.sellevex.bean.SettingInfo;
import com.mc.developmentkit.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.xutils.common.Callback;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

import http.HttpCom;

/**
 * 下载管理。Each game's AppInfo row keeps btnStatus (0 new, 1 waiting, 2 downloading,
 * 3 downloaded, 4 failed, 5 installed, 6 paused) and progress/zsize; every change is saved and
 * sent to the DownloadObservers, and a change of the number of running downloads to the
 * DownloadnumObservers. The apk of a game goes to Utils.getApkFile(id).
 */
public class DownloadManager extends Service {
    private static final String TAG = "DownloadManager";
    private static DownloadManager instance;
    /**
     * One executor sized two serves every download that down() starts.
     */
    private static final Executor exec = new PriorityExecutor(2, true);

    private final List<DownloadObserver> observers = new ArrayList<>();
    private final List<DownloadnumObserver> numObservers = new ArrayList<>();
    /** Running downloads by game id. */
    private final Map<Integer, AppInfo> tasks = new HashMap<>();
    private final Map<Integer, Callback.Cancelable> cancelables = new HashMap<>();
    /**
     * Starts at -1 so the first notifyNum always differs and reports a count, even zero.
     */
    private int num = -1;

    /**
     * Returns the instance onCreate stored if the service started first; otherwise creates a plain
     * object, which a later onCreate leaves in place.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (instance == null) {
            instance = this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void addObserver(DownloadObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void deleteObserver(DownloadObserver observer) {
        observers.remove(observer);
    }

    public void addnumObserver(DownloadnumObserver observer) {
        if (!numObservers.contains(observer)) {
            numObservers.add(observer);
        }
    }

    public void deletenumObserver(DownloadnumObserver observer) {
        numObservers.remove(observer);
    }

    /**
     * 等待中和下载中的游戏
     */
    public static List<AppInfo> getDownloadingAppList() {
        // Counts rows saved in the database, not the tasks map, so it follows what saved() last
        // wrote; a database error yields null, which getNum reads as 0.
        try {
            return DbUtils.getDB().selector(AppInfo.class)
                    .where("Status", "=", 1).or("Status", "=", 2).findAll();
        } catch (DbException e) {
            Log.e(TAG, e.toString());
            return null;
        }
    }

    public int getNum() {
        List<AppInfo> list = getDownloadingAppList();
        return list == null ? 0 : list.size();
    }

    /**
     * 开始或继续下载 app.url; a file already partly there is resumed.
     */
    public void down(AppInfo app) {
        // A game already in tasks is waiting or downloading, so a second call is ignored.
        if (tasks.containsKey(app.id)) {
            return;
        }
        final AppInfo info = app;
        // The task is registered before the request starts so that isCurrent accepts its
        // callbacks.
        tasks.put(info.id, info);
        info.btnStatus = 1;
        info.spent = "0kb/s";
        // The move to 1 can raise the count of waiting and downloading rows, so changed() recounts
        // it.
        changed(info);
        RequestParams params = new RequestParams(HttpCom.url(info.url));
        params.setAutoResume(true);
        // With resume on and renaming off, the partial file stays at the fixed apk path, so a
        // later down() continues it and install() finds it.
        params.setAutoRename(false);
        params.setCancelFast(true);
        params.setExecutor(exec);
        params.setSaveFilePath(Utils.getApkFile(String.valueOf(info.id)).getAbsolutePath());
        Callback.Cancelable cancelable = x.http().get(params, new Callback.ProgressCallback<File>() {
            private long lastTime;
            private long lastSize;

            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
                // Speed is measured from the saved progress and the moment the request starts.
                lastTime = SystemClock.elapsedRealtime();
                lastSize = info.progress;
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // After pause or delete, or once down() has registered a newer object for the
                // game, tasks no longer holds this info, so late callbacks change nothing.
                if (!isCurrent(info)) {
                    return;
                }
                long now = SystemClock.elapsedRealtime();
                // Two calls in the same millisecond would divide by zero, so then the previous
                // speed text stays. Example: 512000 new bytes over 500 ms give
                // 512000*1000/1024/500 = 1000, shown as "1000kb/s".
                if (now > lastTime) {
                    info.spent = (current - lastSize) * 1000 / 1024 / (now - lastTime) + "kb/s";
                }
                lastTime = now;
                lastSize = current;
                info.zsize = total;
                info.progress = current;
                info.btnStatus = 2;
                // saved, not changed: going from 1 to 2 leaves the count of waiting and
                // downloading rows as it was, so no recount is done on each tick.
                saved(info);
            }

            @Override
            public void onSuccess(File result) {
                if (!isCurrent(info)) {
                    return;
                }
                // Size is taken from the finished file and progress set equal to it, so the row
                // shows full.
                info.zsize = result.length();
                info.progress = info.zsize;
                info.btnStatus = 3;
                finish(info);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e(TAG, "下载失败:" + ex);
                if (!isCurrent(info)) {
                    return;
                }
                info.btnStatus = 4;
                finish(info);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
        cancelables.put(info.id, cancelable);
    }

    /**
     * 暂停; the downloaded part stays for down() to resume.
     */
    public void pause(AppInfo app) {
        // The running object, if any, is updated so observers see the same instance down() has
        // been changing; otherwise the caller's object is marked paused.
        AppInfo info = tasks.get(app.id);
        if (info == null) {
            info = app;
        }
        Callback.Cancelable cancelable = cancelables.get(info.id);
        // The task leaves both maps before cancel, so any callback the cancel sets off fails
        // isCurrent.
        tasks.remove(info.id);
        cancelables.remove(info.id);
        if (cancelable != null) {
            cancelable.cancel();
        }
        info.btnStatus = 6;
        changed(info);
    }

    /**
     * 删除下载记录和安装包
     */
    public void delete(AppInfo app) {
        Callback.Cancelable cancelable = cancelables.remove(app.id);
        tasks.remove(app.id);
        if (cancelable != null) {
            cancelable.cancel();
        }
        try {
            DbUtils.getDB().deleteById(AppInfo.class, app.id);
        } catch (DbException e) {
            Log.e(TAG, e.toString());
        }
        Utils.getApkFile(String.valueOf(app.id)).delete();
        app.btnStatus = 0;
        app.progress = 0;
        // Observers are told directly rather than through saved(), since saving would write back
        // the row just deleted.
        notifyObservers(app);
        notifyNum();
    }

    public void install(AppInfo app) {
        File file = Utils.getApkFile(String.valueOf(app.id));
        // A missing package sends the game back to status 0 with no progress, saved and announced.
        if (!file.exists()) {
            ToastUtil.showToast("安装包不存在");
            app.btnStatus = 0;
            app.progress = 0;
            changed(app);
            return;
        }
        Utils.installApp(x.app(), file);
    }

    public void open(AppInfo app) {
        Intent intent = null;
        // getLaunchIntentForPackage gives null for a package that is not installed or has no
        // launcher activity, which ends in the same failure toast as a null packname.
        if (app.packname != null) {
            intent = x.app().getPackageManager().getLaunchIntentForPackage(app.packname);
        }
        if (intent == null) {
            ToastUtil.showToast("打开失败");
            return;
        }
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        x.app().startActivity(intent);
    }

    /**
     * 安装检测: a downloaded game found installed becomes 5 (its package is deleted when the
     * setting asks), one not yet installed is installed when the auto-install setting is on, and
     * an installed one that is gone again falls back to 3 or 0.
     */
    public void isInstall(AppInfo app) {
        // Games being downloaded are left alone, so a running download's status is not
        // overwritten.
        if (app == null || tasks.containsKey(app.id)) {
            return;
        }
        boolean installed = false;
        if (app.packname != null && !"".equals(app.packname)) {
            try {
                x.app().getPackageManager().getPackageInfo(app.packname, 0);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }
        }
        SettingInfo setting = null;
        try {
            // If the settings cannot be read, setting stays null and neither the package removal
            // nor the automatic install happens.
            setting = Utils.getSettingBean();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        File file = Utils.getApkFile(String.valueOf(app.id));
        if (installed) {
            if (app.btnStatus != 5) {
                app.btnStatus = 5;
                changed(app);
            }
            if (setting != null && setting.delete == 1 && file.exists()) {
                file.delete();
            }
        } else if (app.btnStatus == 3) {
            if (setting != null && setting.tan == 1) {
                install(app);
            }
        } else if (app.btnStatus == 5) {
            // Example: status 5, no longer installed, apk still on disk gives 3; with the apk gone
            // it gives 0.
            app.btnStatus = file.exists() ? 3 : 0;
            changed(app);
        }
    }

    private boolean isCurrent(AppInfo info) {
        // Compares by identity, so only the exact object down() stored counts.
        return tasks.get(info.id) == info;
    }

    private void finish(AppInfo info) {
        tasks.remove(info.id);
        cancelables.remove(info.id);
        changed(info);
    }

    private void changed(AppInfo info) {
        saved(info);
        notifyNum();
    }

    /** Saves and announces a change that leaves the number of running downloads as it was. */
    private void saved(AppInfo info) {
        try {
            DbUtils.getDB().saveOrUpdate(info);
        } catch (DbException e) {
            Log.e(TAG, e.toString());
        }
        notifyObservers(info);
    }

    private void notifyObservers(AppInfo info) {
        // Iterating over a copy lets an observer add or remove observers while being notified
        // without a ConcurrentModificationException.
        for (DownloadObserver observer : new ArrayList<>(observers)) {
            observer.onDownloadStateChanged(this, info);
        }
    }

    private void notifyNum() {
        int n = getNum();
        if (n != num) {
            num = n;
            for (DownloadnumObserver observer : new ArrayList<>(numObservers)) {
                observer.onDownloadnumChanged(n);
            }
        }
    }
}
