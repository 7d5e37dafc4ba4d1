/*
 * Question dialog on dialog_million. 确定 and 取消 both call one OnCloseListener with the dialog and a
 * flag, and neither button dismisses, so the listener has to close the dialog. setTitle returns
 * this so it can be chained before show.
 */
package com.sellevex.guild.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.sellevex.guild.R;

/**
 * Question dialog; both buttons report to the OnCloseListener, 确定 with true and 取消 with false.
 */
public class TipDialog extends Dialog {

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private final TextView title;

    public TipDialog(Context context, int themeResId, String content, final OnCloseListener listener) {
        super(context, themeResId);
        setContentView(R.layout.dialog_million);
        title = findViewById(R.id.title);
        ((TextView) findViewById(R.id.context)).setText(content);
        findViewById(R.id.ok).setOnClickListener(v -> listener.onClick(this, true));
        findViewById(R.id.cancel).setOnClickListener(v -> listener.onClick(this, false));
    }

    public TipDialog setTitle(String s) {
        title.setText(s);
        return this;
    }
}
