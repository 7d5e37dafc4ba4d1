/*
 * Row holder that shows a JiFenBean as a spending entry with its name, a formatted time, a count
 * and the jifen amount. ButterKnife fills the four views in initView, and refreshView writes to
 * them afterwards.
 */
package com.sellevex.guild.holder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.bean.JiFenBean;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseHolder;
import com.mc.developmentkit.utils.MCUtils;

import org.xutils.x;

public class JiFenSYHandler extends BaseHolder<JiFenBean> {
    TextView name;
    TextView time;
    TextView shu;
    TextView jifen;

    @Override
    protected void refreshView(JiFenBean jiFenBean, int position, Activity activity) {
        // The amount gets a minus sign and the count an x prefix, so jifen 50 with shu 2 shows as
        // -50 and x2.
        jifen.setText("-" + jiFenBean.jifen);
        shu.setText("x" + jiFenBean.shu);
        // Uses the same yyyy-MM-dd HH:mm formatting through MCUtils.getData as the gained-entry
        // holder.
        time.setText(MCUtils.getData(jiFenBean.time, "yyyy-MM-dd HH:mm"));
        name.setText(jiFenBean.name);
    }

    @Override
    protected View initView() {
        View view = View.inflate(x.app(), R.layout.holder_jifen_shiyong, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }
}
