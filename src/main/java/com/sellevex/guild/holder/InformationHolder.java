/*
 * Row holder that shows an InformationBean as an icon, a title, an introduction and a time.
 * initView inflates holder_information and keeps the four views through findViewById, with no
 * ButterKnife binding. refreshView then fills those views for each bean and loads the icon
 * asynchronously.
 */
package com.sellevex.guild.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sellevex.bean.InformationBean;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseHolder;

import org.xutils.x;

public class InformationHolder extends BaseHolder<InformationBean> {


    private ImageView information_icon;
    private TextView information_title;
    private TextView textView2;
    private TextView info_time;

    @Override
    protected void refreshView(InformationBean informationBean, int position, Activity activity) {
        // The same default_bg image is shown while the icon loads and when it fails, so a recycled
        // row never keeps the previous item's icon.
        Glide.with(x.app()).load(informationBean.icon)
                .placeholder(R.mipmap.default_bg)
                .error(R.mipmap.default_bg)
                .into(information_icon);
        information_title.setText(informationBean.title);
        info_time.setText(informationBean.time);
        // textView2 holds the bean's introduce text.
        textView2.setText(informationBean.introduce);
    }

    @Override
    protected View initView() {
        View view = View.inflate(x.app(), R.layout.holder_information, null);
        information_icon = ((ImageView) view.findViewById(R.id.information_icon));
        information_title = ((TextView) view.findViewById(R.id.information_title));
        textView2 = ((TextView) view.findViewById(R.id.textView2));
        info_time = ((TextView) view.findViewById(R.id.info_time));
        // The holder is stored as the view's tag so the view can be matched back to this holder.
        view.setTag(this);
        return view;
    }
}
