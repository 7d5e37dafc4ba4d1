/*
 * List cell for a game category. initView inflates the layout and binds its views through Butter
 * Knife, and refreshView then fills the rounded icon, the name and a count line with the number
 * tinted.
 */
package com.sellevex.guild.holder;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sellevex.Tools.GlideRoundTransform;
import com.sellevex.bean.GameFenleiBean;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseHolder;
import com.mc.developmentkit.views.FilletImageView;

import org.xutils.x;

public class GameFenHolder extends BaseHolder<GameFenleiBean> {

    FilletImageView gameIcon;
    TextView name;
    TextView num;

    @Override
    protected void refreshView(GameFenleiBean data, int position, Activity activity) {
        Glide.with(x.app())
                .load(data.icon)
                .transform(new GlideRoundTransform(x.app()))
                .error(R.mipmap.default_bg)
                .into(gameIcon);
        name.setText(data.name);
        // With num 12, s is "共12款", n is 0 and m is 4, so the span runs from index 1 to 3 and
        // covers the digits "12". m equals s.length() only because s starts with "共".
        String s = "共" + data.num + "款";
        int n = s.indexOf("共");//第一次出现指定的字符位置
        int m = n + s.length();
        SpannableStringBuilder style = new SpannableStringBuilder(s);
        // color the count between the leading and trailing characters
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(x.app(), R.color.zi_lan)), n + 1, m - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        num.setText(style);
    }

    @Override
    protected View initView() {
        View view = LinearLayout.inflate(x.app(), R.layout.holder_game_fen, null);
        // Binding must happen before refreshView runs, since refreshView writes through the bound
        // fields.
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }
}
