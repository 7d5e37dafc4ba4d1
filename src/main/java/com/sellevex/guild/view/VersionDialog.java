/*
 * Update prompt with no cancel button. On a click, the button reads the AboutUs record with id 2
 * from the local database, picks a local file named from version_hao and downloads versionUrl into
 * it, showing progress as its own text. A finished download starts installation and relabels the
 * button 安装; after that, clicks install the saved file instead of downloading again. The button
 * stays disabled while a download runs and is enabled again in onFinished.
 */
package com.sellevex.guild.view;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.mc.developmentkit.utils.ToastUtil;
import com.sellevex.Tools.DbUtils;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.AboutUs;
import com.sellevex.guild.R;

import http.HttpCom;

import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;

/**
 * Forced update: downloads the new version from the versionUrl stored in AboutUs row 2 (saved by
 * MainActivity before it shows this dialog) and installs it, as the settings screen does.
 */
public class VersionDialog extends Dialog {

    private final TextView ok;
    /**
     * Assigned when each download starts and reused by the 安装 branch, which therefore relies on an
     * earlier successful download.
     */
    private File apkFile;

    public VersionDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_million);
        ((TextView) findViewById(R.id.title)).setText("发现新版本");
        ((TextView) findViewById(R.id.context)).setText("请更新到最新版本后使用");
        findViewById(R.id.cancel).setVisibility(View.GONE);
        ok = findViewById(R.id.ok);
        ok.setText("立即更新");
        ok.setOnClickListener(v -> {
            // The button text doubles as the state; it reads 安装 only after onSuccess.
            if ("安装".equals(ok.getText().toString())) {
                Utils.installApp(Utils.getContext(), apkFile);
                return;
            }
            AboutUs about = null;
            try {
                about = DbUtils.getDB().findById(AboutUs.class, 2);
            } catch (DbException e) {
                e.printStackTrace();
            }
            // A null versionUrl and an empty one both count as missing.
            if (about != null && about.versionUrl != null && !"".equals(about.versionUrl)) {
                apkFile = Utils.getApkFile(String.valueOf(about.version_hao));
                StartDown(about.versionUrl);
            } else {
                ToastUtil.showToast("下载链接为空");
            }
        });
    }

    private void StartDown(String url) {
        // Disabled first so repeated taps can't start parallel downloads into the same file.
        ok.setEnabled(false);
        RequestParams params = new RequestParams(HttpCom.url(url));
        // Resume on and rename off keep every attempt writing to the same fixed apkFile path.
        params.setAutoResume(true);
        params.setAutoRename(false);
        params.setCancelFast(true);
        params.setSaveFilePath(apkFile.getAbsolutePath());
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {
                ok.setText("等待");
            }

            @Override
            public void onStarted() {
                ok.setText("0%");
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // Rounds to the nearest percent: 512 of 1024 gives 50.0 + 0.5 and shows 50%, while
                // 1023 of 1024 gives 99.9 + 0.5 and shows 100%.
                ok.setText((int) (current * 100.0f / total + 0.5f) + "%");
            }

            @Override
            public void onSuccess(File result) {
                ok.setText("安装");
                Utils.installApp(Utils.getContext(), result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showToast("更新失败");
                Log.e("更新失败原因", ex.toString());
                // Restoring the label sends the next click back to the download branch.
                ok.setText("立即更新");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after success and error alike, enabling the button again for install or
                // retry.
                ok.setEnabled(true);
            }
        });
    }
}
