/*
 * Inflates the item_search row and binds tvName and tvDiscount to it. refreshView writes nothing,
 * so the row keeps its layout text whatever item it gets, and unlike the other holders the view is
 * not tagged with the holder.
 */
package com.sellevex.guild.holder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseHolder;

import org.xutils.x;

public class SearchHolder extends BaseHolder {
    TextView tvName;
    TextView tvDiscount;

    @Override
    protected View initView() {
        View view = LinearLayout.inflate(x.app(), R.layout.item_search, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void refreshView(Object mRowsBean, int position, Activity act) {

    }
}
