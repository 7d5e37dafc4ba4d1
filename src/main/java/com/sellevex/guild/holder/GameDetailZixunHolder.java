/*
 * Renders one article row in a game's detail page: a colored category tag and the title.
 * refreshView picks the tag's text, background and color from the article's category id, clears
 * the text and background for unknown ids, and then sets the title. initView inflates the row
 * layout and binds the two text views.
 */
package com.sellevex.guild.holder;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.bean.GameDetailArticleDataBean;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseHolder;

import org.xutils.x;

public class GameDetailZixunHolder extends BaseHolder<GameDetailArticleDataBean> {

    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void refreshView(GameDetailArticleDataBean data, int position, Activity activity) {
        //设置主标签
        int tag = data.getCategory_id();
        // Category ids map to a label, background and color: 41 公告, 42 活动, 43 资讯, 102 攻略. For any
        // other id, tvTag's label and background are cleared.
        switch (tag) {
            case 42:
                //活动
                tvTag.setText("活动");
                // The drawable comes from the passed activity's resources, so refreshView needs a
                // non-null activity for the four known ids.
                tvTag.setBackground(activity.getResources().getDrawable(R.drawable.btn_tag_huodong_bg));
                // parseColor takes the #RRGGBB strings used in each case.
                tvTag.setTextColor(Color.parseColor("#ffac2a"));
                break;
            case 43:
                //资讯
                tvTag.setText("资讯");
                tvTag.setBackground(activity.getResources().getDrawable(R.drawable.btn_tag_zixun_bg));
                tvTag.setTextColor(Color.parseColor("#30cf8d"));
                break;
            case 41:
                //公告
                tvTag.setText("公告");
                tvTag.setBackground(activity.getResources().getDrawable(R.drawable.btn_tag_gonggao_bg));
                tvTag.setTextColor(Color.parseColor("#24b5eb"));
                break;
            case 102:
                //攻略
                tvTag.setText("攻略");
                tvTag.setBackground(activity.getResources().getDrawable(R.drawable.btn_tag_gonglue_bg));
                tvTag.setTextColor(Color.parseColor("#ff522a"));
                break;
            default:
                // Both text and background are cleared so a reused row does not show the previous
                // article's tag. The text color is left as an earlier bind set it.
                tvTag.setText("");
                tvTag.setBackground(null);
                break;
        }
        tvTitle.setText(data.getTitle());

    }

    @Override
    protected View initView() {
        // Inflated with no parent, so the root's XML layout params are not applied here.
        View view = LinearLayout.inflate(x.app(), R.layout.game_detail_zixun_holder, null);
        ButterKnife.bind(this, view);
        // Code that holds the row view can get this holder back through getTag.
        view.setTag(this);
        return view;
    }
}
