package com.sellevex.guild.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sellevex.guild.R;

/**
 * Warns that a download would use mobile data; the caller's listeners handle 取消 and 继续下载.
 */
public class NetworkTypeDialog extends Dialog {

    public NetworkTypeDialog(Context context, int themeResId, View.OnClickListener cancel, View.OnClickListener ok) {
        super(context, themeResId);
        setContentView(R.layout.dialog_million);
        ((TextView) findViewById(R.id.context)).setText("当前为非WiFi网络，继续下载将消耗手机流量，是否继续？");
        TextView okView = findViewById(R.id.ok);
        okView.setText("继续下载");
        okView.setOnClickListener(ok);
        findViewById(R.id.cancel).setOnClickListener(cancel);
    }
}
