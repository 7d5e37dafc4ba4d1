/*
 * Shows one XFJLBean record: the pay amount as given, the pay time formatted by MCUtils, and a
 * type label and game text chosen by getType.
 */
package com.sellevex.guild.holder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.bean.XFJLBean;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseHolder;
import com.mc.developmentkit.utils.MCUtils;

import org.xutils.x;

public class XFJLholder extends BaseHolder<XFJLBean> {

    @BindView(R.id.qian)
    TextView qian;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.time)
    TextView time;

    @Override
    protected void refreshView(XFJLBean data, int Position, Activity activity) {

        qian.setText(data.getPay_amount());
        // Concatenating with an empty string turns pay_time into a String before formatting,
        // whatever its type. The pattern gives year-month-day followed by 24-hour hours and
        // minutes.
        time.setText(MCUtils.getData("" + data.getPay_time(), "yyyy-MM-dd HH:mm"));
        // Types 1 and 3 show getGame_name, with type 3 adding a fixed prefix, while type 2 ignores
        // it. Any other type leaves type and gameName with text from an earlier refresh of this
        // holder.
        switch (data.getType()) {
            case 1:
                type.setText("游戏充值");
                gameName.setText(data.getGame_name());
                break;
            case 2:
                type.setText("账户充值");
                gameName.setText("趣币充值");
                break;
            case 3:
                type.setText("账户充值");
                gameName.setText("折扣充值-"+data.getGame_name());
                break;

        }
    }

    @Override
    protected View initView() {
        View inflate = LinearLayout.inflate(x.app(), R.layout.holder_xfjl, null);
        ButterKnife.bind(this, inflate);
        inflate.setTag(this);
        return inflate;
    }

}
