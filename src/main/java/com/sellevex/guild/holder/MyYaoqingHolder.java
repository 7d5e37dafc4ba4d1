/*
 * Draws one invited user row: initView inflates the layout, binds its views with ButterKnife and
 * tags the view with this holder, and refreshView writes account, time and amount from a
 * MyYaoqingBean.
 */
package com.sellevex.guild.holder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mc.developmentkit.utils.MCUtils;
import com.sellevex.bean.MyYaoqingBean;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseHolder;

import org.xutils.x;

/**
 * One invited user: account, invitation time and the coins it earned.
 */
public class MyYaoqingHolder extends BaseHolder<MyYaoqingBean> {
    TextView account;
    TextView time;
    TextView qian;

    @Override
    protected void refreshView(MyYaoqingBean data, int position, Activity activity) {
        account.setText(data.account);
        time.setText(MCUtils.getData(data.time, "yyyy-MM-dd HH:mm"));
        qian.setText(data.qian);
    }

    @Override
    protected View initView() {
        View inflate = LinearLayout.inflate(x.app(), R.layout.holder_myyaoqing, null);
        ButterKnife.bind(this, inflate);
        // The tag lets an adapter that gets this view back as convertView recover the holder
        // through getTag.
        inflate.setTag(this);
        return inflate;
    }
}
