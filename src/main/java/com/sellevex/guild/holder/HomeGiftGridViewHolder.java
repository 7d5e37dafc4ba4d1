/*
 * Fills one gift row of a list. initView inflates item_home_gift, binds its four views and tags
 * the root view with the holder. refreshView then writes a gift's icon, game name, gift name and
 * count into those views, so initView must run first.
 */
package com.sellevex.guild.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sellevex.Tools.GlideRoundTransform;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.HomeGiftBean;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseHolder;

import org.xutils.x;

public class HomeGiftGridViewHolder extends BaseHolder<HomeGiftBean.DataBean.GiftBean> {

    @BindView(R.id.img_game_icon)
    ImageView imgGameIcon;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.gift_type_name)
    TextView giftTypeName;

    private View view;
    private HomeGiftBean.DataBean.GiftBean data;

    /**
     * The icon loads through Glide with a rounded-corner transform, and default_bg shows both
     * while loading and when the load fails.
     */
    @Override
    protected void refreshView(HomeGiftBean.DataBean.GiftBean data, int listSize, Activity context) {
        this.data = data;
        Glide.with(x.app()).load(data.getIcon()).transform(new GlideRoundTransform(x.app())).placeholder(R.mipmap.default_bg)
                .error(R.mipmap.default_bg).into(imgGameIcon);
        String name = Utils.getJieQu(data.getGame_name());
        tvGameName.setText(name);
        giftTypeName.setText(data.getGiftbag_name());
        // Appending "" makes the count a String, so the CharSequence overload of setText runs and
        // a number is never taken as a resource id.
        tvNum.setText(data.getGift_num() + "");


    }

    @Override
    protected View initView() {
        // setTag(this) lets code that holds only the row view get this holder back.
        view = LinearLayout.inflate(x.app(), R.layout.item_home_gift, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }

}
