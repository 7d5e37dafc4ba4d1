/*
 * Mutable state for one download: the Runnable to run, progress and size as longs, and a private
 * xUtils Cancelable handle reached only through its two accessors.
 */
package com.sellevex.bean;

public class DownloadInfo {
    public Runnable task; // 下载任务
    public int id;  // 应用id
    public int state; // 下载任务需要显示的状态
    public long progress; // 当前进度
    public long size; // 文件大小
    private org.xutils.common.Callback.Cancelable cancelable; // 取消下载对象
    public String downloadUrl; // 下载地址
    public String packageName;  // 应用包名
    public String savePath; // 保存地址




    public void setCancelable(org.xutils.common.Callback.Cancelable cancelable) {
        this.cancelable = cancelable;
    }

    public org.xutils.common.Callback.Cancelable getCancelable() {
        return cancelable;
    }
}
