/*
 * Callback told when a download count changes, receiving the new count.
 */
package com.sellevex.guild.manager;

public interface DownloadnumObserver {
    public  void onDownloadnumChanged(int Downloadnum);
}
