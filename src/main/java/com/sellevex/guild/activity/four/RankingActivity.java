/*
 * Hosts a four-tab ranking screen: a ViewPager filled by PaiHangFragmentAdapter, a RadioGroup of
 * tab buttons and an indicator line beneath them. Buttons and pages stay in step both ways:
 * checking a button moves the pager, and selecting a page checks its button. The line is a quarter
 * of the screen wide and follows the pager as it scrolls. The "type" extra picks which page shows
 * first.
 */
package com.sellevex.guild.activity.four;

import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.Tools.Utils;
import com.sellevex.guild.R;
import com.sellevex.guild.adapter.PaiHangFragmentAdapter;
import com.sellevex.guild.base.BaseFragmentActivity;

/**
 * 排行榜
 */
public class RankingActivity extends BaseFragmentActivity {


    ImageView tou;
    RelativeLayout back;
    TextView title;
    RadioButton btnTuijian;
    RadioButton btnNew;
    RadioButton btnHot;
    RadioButton btnDown;
    RadioGroup btnGroup;
    ImageView line;
    ViewPager kfViewpager;
    /**
     * Full display width in pixels, measured in initdata and used for the indicator's width and
     * offset.
     */
    private int screenWidth;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ranking);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        int type = getIntent().getIntExtra("type", 0);
        title.setText("排行榜");
        back.setVisibility(View.VISIBLE);
        initdata();
        // Runs after initdata so the pager already has its adapter. Type 3 opens page 0, types 1
        // and 2 open the pages with the same number, and type 4 opens page 3. Any other value,
        // including the default 0, leaves page 0 showing.
        switch (type) {
            case 1:
                kfViewpager.setCurrentItem(1);
                break;
            case 2:
                kfViewpager.setCurrentItem(2);
                break;
            case 3:
                kfViewpager.setCurrentItem(0);
                break;
            case 4:
                kfViewpager.setCurrentItem(3);
                break;
        }

    }


    private void initdata() {

        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        LinearLayout.LayoutParams l = (LinearLayout.LayoutParams) line
                .getLayoutParams();
        // One quarter of the width per tab; on a screen 1080 pixels wide the line is 270 pixels.
        l.width = screenWidth / 4;
        line.setLayoutParams(l);


        // A limit of 3 keeps every other page alive, so with four pages none is destroyed while
        // swiping.
        kfViewpager.setOffscreenPageLimit(3);
        PaiHangFragmentAdapter adp = new PaiHangFragmentAdapter(
                getSupportFragmentManager());

        kfViewpager.setAdapter(adp);


        // Buttons map to pages as new 0, tuijian 1, hot 2 and down 3; this must match
        // onPageSelected below.
        btnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.btn_hot:
                        kfViewpager.setCurrentItem(2);

                        break;
                    case R.id.btn_tuijian:
                        kfViewpager.setCurrentItem(1);

                        break;
                    case R.id.btn_down:
                        kfViewpager.setCurrentItem(3);
                        break;
                    case R.id.btn_new:
                        kfViewpager.setCurrentItem(0);

                        break;
                    default:
                        break;
                }

            }
        });
        kfViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                LinearLayout.LayoutParams l = (LinearLayout.LayoutParams) line
                        .getLayoutParams();
                // The margin is the position plus the fraction scrolled, times a quarter of the
                // width: halfway from page 1 to page 2 on a 1080-pixel screen gives 1.5 * 270 =
                // 405.
                l.leftMargin = (int) ((arg1 + arg0) * screenWidth / 4.0f);
                line.setLayoutParams(l);
            }

            @Override
            public void onPageSelected(int arg0) {
                // Checking a button fires onCheckedChanged, which sets the pager to the page it is
                // already on.
                switch (arg0) {
                    case 0:
                        btnNew.setChecked(true);
                        break;

                    case 1:
                        btnTuijian.setChecked(true);
                        break;
                    case 2:
                        btnHot.setChecked(true);
                        break;
                    case 3:
                        btnDown.setChecked(true);
                        break;
                }

            }
        });

    }

    public void onClick() {
        this.finish();
    }
}
