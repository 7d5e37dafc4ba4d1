/*
 * Comment-entry dialog on dialog_pinglun. The EditText is a public field, 取消 dismisses, and the
 * publish button runs whatever listener the caller sets. That listener has to read edtCon and
 * close the dialog itself.
 */
package com.sellevex.guild.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.sellevex.guild.R;

/**
 * Comment box: the caller reads edtCon when its 发表 listener runs.
 */
public class PingLunDialog extends Dialog {

    public EditText edtCon;

    public PingLunDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_pinglun);
        edtCon = findViewById(R.id.con);
        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
    }

    public void setOkListener(View.OnClickListener listener) {
        findViewById(R.id.ok).setOnClickListener(listener);
    }
}
