/*
 * Shows a pager of coupon pages under a title bar with a back button and tab headers. Tab taps and
 * page swipes both go through setType. setType restyles the second and third tab headers and moves
 * the pager, so the highlighted header and the visible page stay matched however the user
 * switches. ButterKnife injects the views from the layout set in initView.
 */
package com.sellevex.guild.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellevex.Tools.Utils;
import com.sellevex.guild.R;
import com.sellevex.guild.adapter.FullCouponPagerAdapter;
import com.sellevex.guild.base.BaseFragmentActivity;

public class FullCouponActivity extends BaseFragmentActivity {



    /**
     * The generated binding fills these fields when ButterKnife.bind runs, so they are null until
     * initView has bound them.
     */
    @BindView(R.id.game_viewPager)
    ViewPager gameViewPager;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.tab_tv_1)
    TextView tabTv1;
    @BindView(R.id.tab_img_1)
    ImageView tabImg1;
    @BindView(R.id.btn_tab_1)
    LinearLayout btnTab1;
    @BindView(R.id.tab_tv_2)
    TextView tabTv2;
    @BindView(R.id.tab_img_2)
    ImageView tabImg2;
    @BindView(R.id.btn_tab_2)
    LinearLayout btnTab2;
    @BindView(R.id.tab_tv_3)
    TextView tabTv3;
    @BindView(R.id.tab_img_3)
    ImageView tabImg3;
    @BindView(R.id.btn_tab_3)
    LinearLayout btnTab3;

    @Override
    public void initView() {
        setContentView(R.layout.activity_full_coupon);
        // Binding must follow setContentView, because the required-view lookups search the layout
        // just inflated and fail if an id is absent.
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);

        back.setVisibility(View.VISIBLE);
        title.setText("代金券");

        FullCouponPagerAdapter fullCouponPagerAdapter = new FullCouponPagerAdapter(getSupportFragmentManager());
        gameViewPager.setAdapter(fullCouponPagerAdapter);
        // Swipes also call setType, so the tab headers follow the page even when the user drags
        // instead of tapping.
        gameViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setType(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick({R.id.back, R.id.btn_tab_1, R.id.btn_tab_2, R.id.btn_tab_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Tab 2 maps to page 0 and tab 3 to page 1.
            case R.id.btn_tab_2:
                setType(0);
                break;
            case R.id.btn_tab_3:
                setType(1);
                break;
        }
    }

    /**
     * Example: tapping btn_tab_3 calls setType(1), which turns tab 3's text "#FF782A" and shows
     * its indicator, greys tab 2 to "#999999", hides tab 2's indicator and moves to page 1. The
     * pager then fires onPageSelected(1), which runs setType(1) again with the same result.
     */
    private void setType(int position) {
        switch (position) {
            case 0:
                tabTv2.setTextColor(Color.parseColor("#FF782A"));
                tabImg2.setVisibility(View.VISIBLE);

                tabTv3.setTextColor(Color.parseColor("#999999"));
                tabImg3.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tabTv2.setTextColor(Color.parseColor("#999999"));
                tabImg2.setVisibility(View.INVISIBLE);

                tabTv3.setTextColor(Color.parseColor("#FF782A"));
                tabImg3.setVisibility(View.VISIBLE);
                break;
        }
        // This runs for every position, even ones the switch doesn't style. When the call comes
        // from onPageSelected the pager already shows this page, so no second selection event
        // follows.
        gameViewPager.setCurrentItem(position);
    }
}
