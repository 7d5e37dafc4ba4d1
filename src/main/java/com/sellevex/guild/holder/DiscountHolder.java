/*
 * Renders one discounted-game row: icon, shortened name, rating, size, feature text, download
 * count and discount. It is display only. refreshView writes every field of the AppInfo into the
 * bound views on each call, so a reused row never shows stale values. initView inflates the row
 * layout and binds the views.
 */
package com.sellevex.guild.holder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.AppInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseHolder;
import com.mc.developmentkit.views.FilletImageView;

import org.xutils.x;

public class DiscountHolder extends BaseHolder<AppInfo> {

    @BindView(R.id.home_game_icon)
    FilletImageView homeGameIcon;
    @BindView(R.id.home_game_name)
    TextView homeGameName;
    @BindView(R.id.home_game_ratingBar)
    RatingBar homeGameRatingBar;
    @BindView(R.id.game_size)
    TextView gameSize;
    @BindView(R.id.down_num)
    TextView downNum;
    @BindView(R.id.jianjie)
    TextView jianjie;
    @BindView(R.id.home_game_zhekou)
    TextView homeGameZhekou;

    @Override
    protected void refreshView(AppInfo data, int position, Activity activity) {
        //加载app图标
        Glide.with(x.app()).load(data.iconurl)
                .placeholder(R.mipmap.default_bg)
                .error(R.mipmap.default_bg)
                .into(homeGameIcon);
        //设置app名字
        String jieQu = Utils.getJieQu(data.name);
        // The name goes through Utils.getJieQu before display instead of being shown raw.
        homeGameName.setText(jieQu);
        //设置评分
        homeGameRatingBar.setRating(data.rating);
        //设置大小
        gameSize.setText(data.size);
        //设置简介
        jianjie.setText(data.features);
        //设置下载量
        downNum.setText(data.DownNum + "人下载");
        //设置折扣
        homeGameZhekou.setText(data.discount + "折");
    }

    @Override
    protected View initView() {
        // Inflated with no parent, so the root's XML layout params are not applied here.
        View view = LinearLayout.inflate(x.app(), R.layout.holder_discount, null);
        ButterKnife.bind(this, view);
        // Code that holds the row view can get this holder back through getTag.
        view.setTag(this);
        return view;
    }
}
