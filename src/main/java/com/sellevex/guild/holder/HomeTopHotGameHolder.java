/*
 * One cell of a horizontal hot-games strip, built on RecyclerView.ViewHolder. The constructor's
 * isLast flag decides which layout's views are looked up: a game cell gets icon, name, rating,
 * rank number, badge and a click area, while the last cell has only a "more" button. setData then
 * fills the cell. A game cell opens GameDetActivity for its game, and the last cell opens
 * RankingActivity. The itemView passed in must match isLast, since the other set of fields stays
 * null.
 */
package com.sellevex.guild.holder;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sellevex.Tools.GlideRoundTransform;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.AppInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.activity.four.GameDetActivity;
import com.sellevex.guild.activity.four.RankingActivity;

import org.xutils.x;

public class HomeTopHotGameHolder  extends RecyclerView.ViewHolder {
    private  ImageView imgGameIcon;
    private  TextView tvGameName ;
    private  RatingBar ratingBar ;
    private  TextView tvNum ;
    private  RelativeLayout viewNumBg ;
    private  LinearLayout btnHotgame;
    private  LinearLayout btnMoreHotgame;
    /**
     * Set once in the constructor; setData checks the same flag, so it only touches views that
     * were looked up.
     */
    private  boolean isLast;
    public HomeTopHotGameHolder(final Activity activity, View itemView, boolean isLast) {
        super(itemView);
        this.isLast=isLast;
        if(!isLast){
           imgGameIcon=( ImageView) itemView.findViewById(R.id.img_game_icon);
            tvGameName = (TextView) itemView.findViewById(R.id.tv_game_name);
            ratingBar =( RatingBar) itemView.findViewById(R.id.ratingBar);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
            viewNumBg =(RelativeLayout) itemView.findViewById(R.id.view_num_bg);
            btnHotgame = (LinearLayout) itemView.findViewById(R.id.btn_hotgame);
        }else{
            btnMoreHotgame = (LinearLayout) itemView.findViewById(R.id.btn_more_hotgame);
        }

    }

    /**
     * i is the zero-based position and the shown rank is i + 1. For example, position 0 shows 1 on
     * pic_remen1, and positions 3 and above share pic_remen4. For the last cell only activity is
     * read.
     */
    public void setData(final AppInfo appInfo, int i, final Activity activity) {
        if(!isLast){
            Glide.with(x.app()).load(appInfo.iconurl).transform(new GlideRoundTransform(x.app())).placeholder(R.mipmap.default_bg)
                    .error(R.mipmap.default_bg).into(imgGameIcon);
            String name = Utils.getJieQu(appInfo.name);
            tvGameName.setText(name);
            ratingBar.setRating(appInfo.rating);
            tvNum.setText(String.valueOf(i+1));
            switch (i){
                case 0:
                    viewNumBg.setBackgroundResource(R.mipmap.pic_remen1);
                    break;
                case 1:
                    viewNumBg.setBackgroundResource(R.mipmap.pic_remen2);
                    break;
                case 2:
                    viewNumBg.setBackgroundResource(R.mipmap.pic_remen3);
                    break;
                default:
                    viewNumBg.setBackgroundResource(R.mipmap.pic_remen4);
                    break;
            }

            btnHotgame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(x.app(), GameDetActivity.class);
                    // The id goes in as a String extra under "id", so the receiver has to read it
                    // as a string.
                    intent.putExtra("id", appInfo.id + "");
                    activity.startActivity(intent);
                }
            });

        }else{
         btnMoreHotgame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(x.app(), RankingActivity.class);
                    // Unlike the game cell's id, this extra is put as an int.
                    intent.putExtra("type", 4);
                    activity.startActivity(intent);
                }
            });
        }

    }

}
