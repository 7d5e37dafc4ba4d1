/*
 * Callback told when a download's state changes in a DownloadManager.
 */
package com.sellevex.guild.manager;

import com.sellevex.bean.AppInfo;

public interface DownloadObserver {
    public void onDownloadStateChanged(DownloadManager manager, AppInfo downloadInfo);
}
