package com.sellevex.Tools;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.sellevex.bean.SettingInfo;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.BuildConfig;

import http.HttpCom;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * App-wide helpers: the logged-in user and settings kept in the local database, sizes and
 * dates for display, input checks, the version check and the download link request.
 */
public class Utils {
    private static String qqNum;

    /**
     * The logged-in user (the one UserInfo row), or null when nobody is logged in.
     */
    public static UserInfo getLoginUser() {
        try {
            return DbUtils.getDB().findFirst(UserInfo.class);
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The settings row (id 1); a first call stores one with every switch off.
     */
    public static SettingInfo getSettingBean() {
        try {
            SettingInfo info = DbUtils.getDB().findById(SettingInfo.class, 1);
            if (info == null) {
                info = new SettingInfo();
                info.id = 1;
                DbUtils.getDB().saveOrUpdate(info);
            }
            return info;
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setQQNum(String qq) {
        qqNum = qq;
    }

    public static String getQqNum() {
        return qqNum;
    }

    public static Context getContext() {
        return x.app();
    }

    public static void TS(String text) {
        Toast.makeText(x.app(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Compares the server's version with this app's: 1 newer (update), 2 the same,
     * 3 not a version number, 4 older. A dotted version is compared with the version name,
     * a plain number with the version code.
     */
    public static int verison_update(String version, String downUrl) {
        if (version == null || !version.trim().matches("\\d+(\\.\\d+)*")) {
            return 3;
        }
        version = version.trim();
        int c;
        try {
            if (version.contains(".")) {
                String[] server = version.split("\\.");
                String[] local = BuildConfig.VERSION_NAME.split("\\.");
                c = 0;
                for (int i = 0; i < Math.max(server.length, local.length) && c == 0; i++) {
                    long s = i < server.length ? Long.parseLong(server[i]) : 0;
                    long l = i < local.length ? Long.parseLong(local[i]) : 0;
                    c = Long.compare(s, l);
                }
            } else {
                c = Long.compare(Long.parseLong(version), BuildConfig.VERSION_CODE);
            }
        } catch (NumberFormatException e) {
            return 3;
        }
        return c > 0 ? 1 : c == 0 ? 2 : 4;
    }

    /**
     * Asks Down/down for the game's apk link. The handler gets what 1 with the reply, or
     * what 2 with the exception's class name.
     */
    public static void getDownLoadUrl(final Handler handler, int gameId) {
        RequestParams params = new RequestParams(HttpCom.url(HttpCom.GetdownURL));
        params.addBodyParameter("game_id", String.valueOf(gameId));
        params.addBodyParameter("promote_id", new FileUtil().getPromoteId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                handler.sendMessage(handler.obtainMessage(1, result));
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handler.sendMessage(handler.obtainMessage(2, ex.getClass().getName()));
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * The file a downloaded apk is saved to.
     */
    public static File getApkFile(String name) {
        return new File(FileUtils.dir("apk"), name + ".apk");
    }

    public static void installApp(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * "已下载/总大小" in MB.
     */
    public static String getSize(long progress, long total) {
        return String.format(Locale.getDefault(), "%.2fM/%.2fM", progress / 1048576f, total / 1048576f);
    }

    /**
     * Shortens a long name for display.
     */
    public static String getJieQu(String name) {
        if (name == null || name.length() <= 10) {
            return name;
        }
        return name.substring(0, 10) + "...";
    }

    /**
     * True when the open time (unix seconds) has come.
     */
    public static boolean getFu(String time) {
        try {
            return Long.parseLong(time.trim()) * 1000 <= System.currentTimeMillis();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A unix time as "今天 HH:mm" for today, else as yyyy-MM-dd.
     */
    public static String getTodayDateTimes(String time) {
        try {
            Date date = new Date(Long.parseLong(time.trim()) * 1000);
            Calendar day = Calendar.getInstance();
            day.setTime(date);
            Calendar now = Calendar.getInstance();
            if (day.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                    && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
                return "今天 " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
            }
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
        } catch (Exception e) {
            return time;
        }
    }

    public static String hindPhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static boolean isMobileNO(String s) {
        return s != null && s.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isMail(String s) {
        return s != null && s.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    public static boolean isChinese(String s) {
        return s != null && s.matches("^[\\u4e00-\\u9fa5]+$");
    }

    /**
     * 6-15 letters or digits.
     */
    public static boolean isPassword(String s) {
        return s != null && s.matches("^[A-Za-z0-9]{6,15}$");
    }

    /**
     * A real name: 2-15 Chinese characters, "·" allowed between them.
     */
    public static boolean isREGULAR_NAME(String s) {
        return s != null && s.matches("^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$")
                && s.length() >= 2 && s.length() <= 15;
    }

    public static void copy(String text) {
        ClipboardManager cm = (ClipboardManager) x.app().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static int dipToPx(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPixel(Context context, int dp) {
        return dipToPx(context, dp);
    }

    public static int dip2px(int dip) {
        return dipToPx(x.app(), dip);
    }

    public static int getStatusHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Gives the spacer view at the top of a screen the status bar's height, since the
     * screens draw under a translucent status bar.
     */
    public static void initActionBarPosition(Activity activity, ImageView tou) {
        ViewGroup.LayoutParams lp = tou.getLayoutParams();
        lp.height = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getStatusHeight(activity) : 0;
        tou.setLayoutParams(lp);
    }

    /**
     * Sizes a ListView inside a scroll view to show all its rows.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int width = listView.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY) : 0;
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(width, 0);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams lp = listView.getLayoutParams();
        lp.height = height + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(lp);
    }
}
