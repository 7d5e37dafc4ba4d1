package com.sellevex.guild.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.sellevex.guild.R;

/**
 * Tells that the phone is bound. 确定 goes to the OkListener; closing it with Back hands the
 * activity to the CancelListener.
 */
public class BindPhoneSuccessDialog extends Dialog {

    public interface OkListener {
        void onOk(Dialog dialog);
    }

    public interface CancelListener {
        void onCancel(Activity activity);
    }

    public BindPhoneSuccessDialog(final Activity activity, int themeResId, final OkListener ok, final CancelListener cancel) {
        super(activity, themeResId);
        setContentView(R.layout.dialog_million);
        ((TextView) findViewById(R.id.title)).setText("绑定成功");
        ((TextView) findViewById(R.id.context)).setText("手机号绑定成功");
        findViewById(R.id.cancel).setVisibility(View.GONE);
        findViewById(R.id.ok).setOnClickListener(v -> ok.onOk(this));
        setOnCancelListener(d -> cancel.onCancel(activity));
    }
}
