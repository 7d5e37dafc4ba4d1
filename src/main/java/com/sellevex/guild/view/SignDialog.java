package com.sellevex.guild.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellevex.bean.SignBean;
import com.sellevex.guild.R;
import com.sellevex.guild.holder.SignHolder;

/**
 * Daily sign-in: seven days with the points each gives (basePoint, then increasePoint more per
 * day), the days of the current streak lit. Its button runs the caller's sign-in listener, or
 * is disabled when today is already signed.
 */
public class SignDialog extends Dialog {

    public SignDialog(Context context, int themeResId, int basePoint, int increasePoint, int day,
                      boolean isSign, View.OnClickListener listener) {
        super(context, themeResId);
        setContentView(R.layout.dialog_sign);
        ((TextView) findViewById(R.id.context)).setText("已连续签到" + day + "天");
        LinearLayout week1 = findViewById(R.id.sign_week1);
        LinearLayout week2 = findViewById(R.id.sign_week2);
        for (int i = 0; i < 7; i++) {
            SignBean bean = new SignBean();
            bean.sign = i + 1;
            bean.jifen = basePoint + increasePoint * i;
            bean.zhuagntai = i < day ? 1 : 2;
            SignHolder holder = new SignHolder();
            holder.setData(bean, i, getOwnerActivity());
            (i < 4 ? week1 : week2).addView(holder.getContentView());
        }
        TextView ok = findViewById(R.id.ok);
        if (isSign) {
            ok.setText("今日已签");
            ok.setEnabled(false);
        } else {
            ok.setOnClickListener(listener);
        }
    }
}
