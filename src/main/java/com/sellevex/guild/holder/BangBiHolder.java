/*
 * List row that shows a BangbiBean's name and its yue value. The view is inflated and bound once,
 * through initView, from the BaseHolder constructor. After that, refreshView only updates the two
 * labels.
 */
package com.sellevex.guild.holder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.bean.BangbiBean;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseHolder;

import org.xutils.x;

public class BangBiHolder extends BaseHolder<BangbiBean>{

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.qian)
    TextView qian;
    @Override
    protected void refreshView(BangbiBean bangbiBean, int position, Activity activity) {
        name.setText(bangbiBean.name);
        qian.setText(bangbiBean.yue);
    }

    @Override
    protected View initView() {
        // Inflated with the xUtils application context and no parent view, then bound so name and
        // qian are set before the constructor returns.
        View inflate = LinearLayout.inflate(x.app(), R.layout.holder_bangbi, null);
        ButterKnife.bind(this,inflate);
        inflate.setTag(this);
        return inflate;
    }
}
