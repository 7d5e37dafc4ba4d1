/*
 * Builds a dialog for a received gift code on the shared dialog_million layout. setTitle stores
 * the code and shows it after a prefix in the message line. The copy button reads the stored code
 * when clicked, puts it on the clipboard, toasts and dismisses; the close button only dismisses.
 */
package com.sellevex.guild.view;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.mc.developmentkit.utils.ToastUtil;
import com.sellevex.guild.R;

/**
 * Shows a received gift code; 复制 puts it on the clipboard.
 */
public class GiftDialog extends Dialog {

    private final TextView context;
    /**
     * Kept apart from the shown text so the clipboard gets the bare code without the 礼包码 prefix.
     */
    private String code;

    public GiftDialog(Context con, int themeResId) {
        super(con, themeResId);
        setContentView(R.layout.dialog_million);
        ((TextView) findViewById(R.id.title)).setText("领取成功");
        context = findViewById(R.id.context);
        TextView ok = findViewById(R.id.ok);
        ok.setText("复制");
        ok.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(code);
            ToastUtil.showToast("复制成功");
            dismiss();
        });
        TextView cancel = findViewById(R.id.cancel);
        cancel.setText("关闭");
        cancel.setOnClickListener(v -> dismiss());
    }

    /**
     * Takes the gift code.
     */
    public void setTitle(String s) {
        code = s;
        context.setText("礼包码：" + s);
    }
}
