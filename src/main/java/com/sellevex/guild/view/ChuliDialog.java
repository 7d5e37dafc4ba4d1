package com.sellevex.guild.view;

import android.app.Dialog;
import android.content.Context;

import com.sellevex.guild.R;

/**
 * Busy dialog shown while a request runs: a spinner and "处理中...".
 */
public class ChuliDialog extends Dialog {

    public ChuliDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_chuli);
    }
}
