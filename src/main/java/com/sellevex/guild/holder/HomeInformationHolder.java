/*
 * Fills one news row of a list. initView inflates item_home_information and binds three views.
 * refreshView writes the title and the text Utils.getTodayDateTimes makes from create_time, and
 * picks the icon from type. The caller must call setType before refreshView for the icon to match
 * the category.
 */
package com.sellevex.guild.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.Tools.Utils;
import com.sellevex.bean.HomeInformationBean;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseHolder;

import org.xutils.x;

public class HomeInformationHolder extends BaseHolder<HomeInformationBean.DataBeanX.DataBean> {


    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private View view;
    private HomeInformationBean.DataBeanX.DataBean data;
    /**
     * Category of the list this row belongs to; only 1 to 4 choose an icon, and the default is 0.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void refreshView(HomeInformationBean.DataBeanX.DataBean data, int listSize, Activity context) {
        this.data = data;
        tvTitle.setText(data.getTitle());
        String todayDateTimes = Utils.getTodayDateTimes(data.getCreate_time());
        tvData.setText(todayDateTimes);
        // A type outside 1 to 4, including the default 0, sets no background, so imgIcon keeps
        // whatever background it already had.
        switch (type) {
            case 1:
                imgIcon.setBackgroundResource(R.mipmap.icon_information_gonggao);
                break;
            case 2:
                imgIcon.setBackgroundResource(R.mipmap.icon_information_huodong);
                break;
            case 3:
                imgIcon.setBackgroundResource(R.mipmap.icon_information_gonglue);
                break;
            case 4:
                imgIcon.setBackgroundResource(R.mipmap.icon_information_zixun);
                break;

        }

    }

    @Override
    protected View initView() {
        // The layout is inflated with no parent, and the bound views are filled in later by
        // refreshView.
        view = LinearLayout.inflate(x.app(), R.layout.item_home_information, null);
        ButterKnife.bind(this, view);
        // The tag lets code that holds only the row view get this holder back.
        view.setTag (this);
        return view;
    }

}
