/*
 * Inflates the item_search_hot row and binds imgIcon and tvName. refreshView writes nothing, so
 * whatever item is passed, the row shows its layout defaults, and the view is not tagged with the
 * holder.
 */
package com.sellevex.guild.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseHolder;

import org.xutils.x;

public class SearchHotHolder extends BaseHolder {
    ImageView imgIcon;
    TextView tvName;

    @Override
    protected View initView() {
        View view = LinearLayout.inflate(x.app(), R.layout.item_search_hot, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void refreshView(Object mRowsBean, int position, Activity act) {

    }
}
