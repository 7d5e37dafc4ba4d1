/*
 * Generic confirm dialog over dialog_million. The constructor wires only 取消, which dismisses.
 * Callers fill the title and message and attach their own 确定 handler through the setters. 确定 does
 * nothing until setOkListener is called, and closing the dialog after 确定 is left to that listener.
 */
package com.sellevex.guild.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sellevex.guild.R;

/**
 * Confirm dialog: a title, a message, 取消 (closes) and 确定 (runs the caller's listener).
 */
public class MillionDialog extends Dialog {

    private final TextView title;
    private final TextView context;
    private final TextView ok;

    public MillionDialog(Context con, int themeResId) {
        super(con, themeResId);
        setContentView(R.layout.dialog_million);
        title = findViewById(R.id.title);
        context = findViewById(R.id.context);
        ok = findViewById(R.id.ok);
        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
    }

    public void setTitle(String s) {
        title.setText(s);
    }

    public void setContext(String s) {
        context.setText(s);
    }

    /**
     * false hides the message line.
     */
    public void setBool(boolean b) {
        // GONE rather than INVISIBLE, so the hidden message line takes no space in the layout.
        context.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public void setOkListener(View.OnClickListener listener) {
        ok.setOnClickListener(listener);
    }
}
