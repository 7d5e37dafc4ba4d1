/*
 * Shows a two-page server list in a ViewPager, with a radio group above it and an indicator line
 * under it that is half the screen wide. Checking a radio button moves the pager to its page.
 * Swiping slides the line and checks the matching button. `initView` must bind the views before
 * `initdata` runs, since `initdata` sizes `line` and wires `kfViewpager`.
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
import com.sellevex.guild.adapter.KaiFuFragmentAdapter;
import com.sellevex.guild.base.BaseFragmentActivity;

public class StartServerActivity extends BaseFragmentActivity {


    ImageView tou;
    RelativeLayout back;
    TextView title;
    RadioButton btnJJ;
    RadioButton btnYK;
    RadioGroup btnGroup;
    ImageView line;
    ViewPager kfViewpager;
    /**
     * Screen width in pixels, set once in `initdata`; it is used both for the line's width and for
     * its offset while scrolling.
     */
    private int screenWidth;


    @Override
    public void initView() {
        setContentView(R.layout.activity_startserver);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        title.setText("开服表");
        back.setVisibility(View.VISIBLE);
        initdata();
    }

    private void initdata() {

        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // The cast needs `line` to sit directly inside a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) line.getLayoutParams();
        // Half the width because there are two tabs, for example 1080 px gives a 540 px line.
        layoutParams.width = screenWidth / 2;
        line.setLayoutParams(layoutParams);

        KaiFuFragmentAdapter adapter = new KaiFuFragmentAdapter(getSupportFragmentManager());

        kfViewpager.setAdapter(adapter);

        btnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // `btn_hq` maps to page 0 and `btn_sy` to page 1; any other id does nothing.
                switch (id) {
                    case R.id.btn_hq:
                        kfViewpager.setCurrentItem(0);
                        break;
                    case R.id.btn_sy:
                        kfViewpager.setCurrentItem(1);
                        break;
                }
            }
        });

        kfViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) line.getLayoutParams();
                // Moves the line with the finger: at position 0 with offset 0.5 on a 1080 px
                // screen, the margin is 0.5 × 540 = 270 px.
                layoutParams.leftMargin = (int) ((positionOffset + position) * screenWidth / 2.0f);
                line.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        btnJJ.setChecked(true);
                        break;
                    case 1:
                        btnYK.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Bound to the back view by the view binding; it closes the screen.
     */
    public void onClick() {
        finish();
    }
}
