/*
 * Fills one sign-in row from a SignBean. initView inflates holder_sign and lets ButterKnife fill
 * the four @BindView fields. refreshView then sets a day label from the list position and a text
 * from data.jifen, and picks the backgrounds and text colour from data.zhuagntai.
 */
package com.sellevex.guild.holder;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.bean.SignBean;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseHolder;

import org.xutils.x;

public class SignHolder extends BaseHolder<SignBean> {

    @BindView(R.id.tu)
    ImageView tu;
    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.bg)
    RelativeLayout bg;
    @BindView(R.id.tiam)
    TextView tiam;
    @Override
    protected void refreshView(SignBean data, int Position, Activity activity) {
        // Position is zero-based, so adding 1 makes row 0 show 1 and row 1 show 2. The parentheses
        // matter: without them string concatenation would append "0" and then "1", giving 01.
        tiam.setText("第"+(Position+1)+"天");
        jifen.setText("积分" + data.jifen+"");
        // Only values 1 and 2 restyle the row. Any other value leaves the backgrounds and colour
        // from an earlier refresh of this holder.
        switch (data.zhuagntai) {
            case 1:
               bg.setBackgroundResource(R.drawable.dialog_jifen_bg);
               tu.setBackgroundResource(R.drawable.jin);
               // ContextCompat.getColor resolves the colour resource to an ARGB int through the
               // application context from x.app(), so no Activity is needed.
               jifen.setTextColor(ContextCompat.getColor(x.app(), R.color.juhuang));
                break;
            case 2:
                bg.setBackgroundResource(R.drawable.dialog_jifen);
                tu.setBackgroundResource(R.drawable.hui);
                jifen.setTextColor(ContextCompat.getColor(x.app(), R.color.zi_hui));
                break;
        }
    }

    @Override
    protected View initView() {
        View inflate = LinearLayout.inflate(x.app(), R.layout.holder_sign, null);
        ButterKnife.bind(this, inflate);
        // Tagging the view with its holder lets code holding only the view get the holder back
        // through getTag.
        inflate.setTag(this);
        return inflate;
    }


}
