/*
 * Connectivity receiver that acts only when the active network is connected mobile data. It then
 * pauses each app DownloadManager lists as downloading and shows one toast. On Wi-Fi, with no
 * network, or with a null or empty list, it returns without doing anything.
 */
package http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.sellevex.bean.AppInfo;
import com.sellevex.guild.manager.DownloadManager;

import java.util.List;

/**
 * On a network change to mobile data, pauses the running downloads and tells the user.
 */
public class NetWorkBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected() || info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return;
        }
        List<AppInfo> downloading = DownloadManager.getDownloadingAppList();
        if (downloading == null || downloading.isEmpty()) {
            return;
        }
        // Loops over an array copy, so changes that pause makes to the list don't affect the
        // iteration.
        for (AppInfo app : downloading.toArray(new AppInfo[0])) {
            DownloadManager.getInstance().pause(app);
        }
        Toast.makeText(context, "当前为移动网络，已暂停下载", Toast.LENGTH_SHORT).show();
    }
}
