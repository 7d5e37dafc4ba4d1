package com.sellevex.guild.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.sellevex.guild.R;

/**
 * Tells that the phone is unbound and offers to bind a new one: 去绑定 reports true, 取消 closes
 * and reports false.
 */
public class UnbindPhoneSuccessDialog extends Dialog {

    public interface UnbindSuccessListener {
        void result(Dialog dialog, boolean ok);
    }

    public UnbindPhoneSuccessDialog(Context context, int themeResId, final UnbindSuccessListener listener) {
        super(context, themeResId);
        setContentView(R.layout.dialog_million);
        ((TextView) findViewById(R.id.title)).setText("解绑成功");
        ((TextView) findViewById(R.id.context)).setText("是否绑定新的手机号？");
        TextView ok = findViewById(R.id.ok);
        ok.setText("去绑定");
        ok.setOnClickListener(v -> listener.result(this, true));
        findViewById(R.id.cancel).setOnClickListener(v -> {
            dismiss();
            listener.result(this, false);
        });
    }
}
