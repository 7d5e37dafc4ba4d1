/*
 * Inflates item_transaction_goods and binds its five views, but refreshView leaves them unchanged,
 * so the row shows only what the layout itself defines.
 */
package com.sellevex.guild.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseHolder;

import org.xutils.x;

/**
 * Extends the raw BaseHolder, so refreshView receives data as a plain Object and would need a cast
 * before use.
 */
public class TransationGoodsHolder extends BaseHolder {
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @Override
    protected void refreshView(Object data, int Position, Activity activity) {

    }

    @Override
    protected View initView() {
        View inflate = LinearLayout.inflate(x.app(), R.layout.item_transaction_goods, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }
}
