/*
 * Recharge screen: a ViewPager fed by PayAdapter shows two pages, with a RadioGroup of two tabs
 * above it and an indicator image under the tabs. Tapping a tab switches the page without
 * animation and swaps the tab text colours. Swiping checks the matching tab, which runs the same
 * tab listener, so both paths end in the same colour state. The indicator is half the screen wide,
 * and its left margin follows the scroll offset.
 */
package com.sellevex.guild.activity.four;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sellevex.Tools.Utils;
import com.sellevex.guild.R;
import com.sellevex.guild.adapter.PayAdapter;
import com.sellevex.guild.base.BaseFragmentActivity;
import com.sellevex.guild.manager.TitleManger;

import org.xutils.x;

/**
 * 充值界面
 */

public class ChongActivity extends BaseFragmentActivity{

    private ViewPager vp;
    private RadioButton ptb,zhekou;
    private ImageView xian;
    private RadioGroup group;
    /**
     * Screen width in pixels, read once in init; the indicator's width and its offset are both
     * halves of it.
     */
    private int screenWidth;
    /**
     * huang is the text colour of the selected tab and hei the colour of the unselected one.
     */
    private int huang,hei;
    @Override
    public void initView() {
        setContentView(R.layout.activity_chong);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        ImageView tou= (ImageView) findViewById(R.id.tou1);
        Utils.initActionBarPosition(this,tou);

        // The shared manager is pointed at this activity before the back button and title are set.
        TitleManger manger= TitleManger.getInsetance();
        manger.setContext(this);
        manger.setBack();
        manger.setTitle("账户充值");
        // init must run before setUI, because setUI uses vp, group, the tabs and the colours that
        // init reads.
        init();
         setUI();
    }




    private void init() {
        vp= (ViewPager) findViewById(R.id.vp);
        group= (RadioGroup) findViewById(R.id.group);
        ptb= (RadioButton) findViewById(R.id.ptb);
        zhekou= (RadioButton) findViewById(R.id.zhekou);
        xian= (ImageView) findViewById(R.id.xian);
        huang= ContextCompat.getColor(x.app(),R.color.juhuang);
        hei= ContextCompat.getColor(x.app(),R.color.zi_hei);
        ptb.setTextColor(huang);
        zhekou.setTextColor(hei);
        //拿到屏幕宽
        DisplayMetrics metrics=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth=metrics.widthPixels;
        LinearLayout.LayoutParams  layoutParams= (LinearLayout.LayoutParams) xian.getLayoutParams();
        //等分，两个是，widthPixels/2;
        layoutParams.width=screenWidth/2;
        // For example, on a 1080 px wide screen the indicator is 540 px wide.
        xian.setLayoutParams(layoutParams);


    }

    private void setUI() {
        vp.setAdapter(new PayAdapter(getSupportFragmentManager()));
        // With two pages and a limit of one, the page next to the current one is kept alive, so
        // both pages stay in memory.
        vp.setOffscreenPageLimit(1);
// setOffscreenPageLimit 预加载控件数量

        vp.addOnPageChangeListener(new zhifu());
// 监听。我们用了内部类
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.ptb:
                        // Passing false switches pages without the smooth-scroll animation.
                        vp.setCurrentItem(0,false);
                        ptb.setTextColor(huang);
                        zhekou.setTextColor(hei);
                        break;
                    case R.id.zhekou:
                        vp.setCurrentItem(1,false);
                        ptb.setTextColor( hei);
                        zhekou.setTextColor(huang);
                        break;
                }
            }
        });
    }

    class zhifu implements ViewPager.OnPageChangeListener{
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) xian.getLayoutParams();
            // The margin follows the finger. With screenWidth 1080, halfway from page 0 to page 1
            // (position 0, offset 0.5) gives 0.5 × 540 = 270 px, and resting on page 1 gives 540
            // px.
            layoutParams.leftMargin= (int) ((position+positionOffset)*screenWidth/2F);
            xian.setLayoutParams(layoutParams);
        }

        @Override
        public void onPageSelected(int position) {
       switch (position){
           case 0:
               // setChecked fires onCheckedChanged, which sets the colours and asks for the page
               // that is already shown; checking a button that is already checked fires nothing.
               ptb.setChecked(true);
               break;
           case 1:
               zhekou.setChecked(true);
               break;
       }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
