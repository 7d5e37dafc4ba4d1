/*
 * Row holder that inflates the holder_rebate_huo layout and shows an InformationActivity's title
 * and time in two text views. initView must run first, because ButterKnife.bind is what fills the
 * title and time fields that refreshView writes to.
 */
package com.sellevex.guild.holder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.bean.InformationActivity;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseHolder;

import org.xutils.x;

public class HuoRetreGiftHolder extends BaseHolder<InformationActivity> {


    TextView title;
    TextView time;

    @Override
    protected void refreshView(InformationActivity informationActivity, int position, Activity activity) {
        title.setText(informationActivity.title);
        time.setText(informationActivity.time);
    }

    @Override
    protected View initView() {
        View view = View.inflate(x.app(), R.layout.holder_rebate_huo, null);
        // Fills title and time through the generated HuoRetreGiftHolder_ViewBinder; time is looked
        // up under the tv_data id.
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }
}
