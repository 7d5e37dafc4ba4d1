/*
 * Fills a comment row with avatar, name, formatted time and text, and lets long text be folded and
 * unfolded. refreshView first shows the text uncapped and resets the fold state, then after layout
 * caps context at four lines with an ellipsis and shows btnMore when the text runs longer. btnMore
 * swaps between the capped context view and contextMore, which holds the same text with no cap,
 * and flips isShow.
 */
package com.sellevex.guild.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sellevex.Tools.GlideRoundImage;
import com.sellevex.bean.PinglunBean;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseHolder;
import com.mc.developmentkit.utils.MCUtils;

import org.xutils.x;

public class PinglunHolder extends BaseHolder<PinglunBean> {


    ImageView icon;
    TextView name;
    TextView time;
    TextView context;
    TextView contextMore;
    TextView btnMore;
    /**
     * Tracks whether the full text is showing.
     */
    private Boolean isShow = false;

    @Override
    protected void refreshView(PinglunBean item, int position, Activity act) {

        // A null or empty icon clears the image view so it does not keep whatever it last showed.
        if (!"".equals(item.icon)&&item.icon!=null){
            Glide.with(x.app()).load(item.icon).transform(new GlideRoundImage(x.app())).into(icon);
        } else {
            Glide.with(x.app()).load((String) null).into(icon);
        }
        name.setText(item.name);

        time.setText(MCUtils.getData(item.time, "yyyy-MM-dd HH:mm"));
        context.setText(item.conte);
        contextMore.setText(item.conte);
        // refreshView can run again on the same holder, so the fold state and the line cap are
        // reset first and the measurement below sees the whole text.
        isShow = false;
        context.setMaxLines(Integer.MAX_VALUE);
        context.setEllipsize(null);
        context.setVisibility(View.VISIBLE);
        contextMore.setVisibility(View.GONE);
        btnMore.setText("展开全文");
        // The line count is known only after layout, so the check runs in a posted Runnable.
        context.post(new Runnable() {
            @Override
            public void run() {
                // Five or more lines fold to four with a trailing ellipsis; four or fewer hide
                // btnMore, so no toggle is offered.
                if (context.getLineCount() > 4) {
                    context.setMaxLines(4);
                    context.setEllipsize(TextUtils.TruncateAt.END);
                    btnMore.setVisibility(View.VISIBLE);
                } else {
                    btnMore.setVisibility(View.GONE);
                }
            }
        });
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isShow) {
                    isShow = true;
                    context.setVisibility(View.GONE);
                    contextMore.setVisibility(View.VISIBLE);
                    btnMore.setText("收起全文");
                } else {
                    isShow = false;
                    context.setVisibility(View.VISIBLE);
                    contextMore.setVisibility(View.GONE);
                    btnMore.setText("展开全文");
                }
            }
        });
    }

    @Override
    protected View initView() {
        View view = LinearLayout.inflate(x.app(), R.layout.holder_pinglun, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }
}
