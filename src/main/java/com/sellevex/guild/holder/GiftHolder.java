/*
 * List row for a gift-bag entry. refreshView fills the icon, the shortened name, the item count
 * and the description, and it remembers the data and the activity. onClick, which the generated
 * binding wires to the look view, uses them to open the gift list screen for that entry.
 */
package com.sellevex.guild.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sellevex.Tools.GlideRoundTransform;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.GiftInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.activity.four.GiftListActivity;
import com.sellevex.guild.base.BaseHolder;
import com.mc.developmentkit.views.FilletImageView;

import org.xutils.x;

public class GiftHolder extends BaseHolder<GiftInfo> {

    FilletImageView giftIcon;
    TextView giftName;
    TextView giftNum;
    TextView jieshao;
    TextView look;
    private GiftInfo giftInfo;
    private Activity activity;

    @Override
    protected void refreshView(GiftInfo data, int position, Activity activity) {
        // Both fields are read by onClick, so a click before the first refreshView would have no
        // data or activity to use.
        giftInfo = data;
        this.activity = activity;
        look.setText("查看");
        Glide.with(x.app())
                .load(data.icon)
                .transform(new GlideRoundTransform(x.app()))
                .placeholder(R.mipmap.default_bg)
                .error(R.mipmap.default_bg)
                .into(giftIcon);
        String jieQu = Utils.getJieQu(data.giftbag_name);
        giftName.setText(jieQu);
        giftNum.setText(data.num + "种");
        jieshao.setText(data.jieshao);
    }

    @Override
    protected View initView() {
        View view = LinearLayout.inflate(x.app(), R.layout.holder_gift, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }

    /**
     * The intent carries the id as a string and the full gift-bag name, not the shortened name
     * shown in the row.
     */
    public void onClick() {
        Intent mainintent = new Intent(activity, GiftListActivity.class);
        mainintent.putExtra("id", "" + giftInfo.id);
        mainintent.putExtra("name", giftInfo.giftbag_name);
        activity.startActivity(mainintent);
    }
}
