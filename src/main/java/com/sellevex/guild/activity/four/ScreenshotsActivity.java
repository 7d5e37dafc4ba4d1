/*
 * Full-screen pager of game screenshots: the image URLs come from
 * GameDetIntroductionFragment.appInfo.jietu, one indicator dot is added per image, and MyAdapter
 * loads each page with Glide. The "pos" extra picks the starting page, and tapping any image
 * closes the activity. The page listener moves the enabled state from the previously selected dot,
 * tracked in mPreviousPos, to the newly selected one.
 */
package com.sellevex.guild.activity.four;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.sellevex.guild.Fragment.gamedet.GameDetIntroductionFragment;
import com.sellevex.guild.R;

import java.util.List;

import org.xutils.x;

public class ScreenshotsActivity extends Activity {

    private ViewPager viewPager;
    private List<String> topTus;
    private MyAdapter adapter;
    /**
     * Index of the dot currently enabled; it starts at 0, matching the first dot, which initData
     * leaves enabled.
     */
    private int mPreviousPos;
    private LinearLayout home_circle;
    private int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app);
        // The translucent status bar is requested only from API 19 on, where the flag exists.
        if(Build.VERSION.SDK_INT>=19){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Defaults to page 0 when no pos extra is given.
        pos = getIntent().getIntExtra("pos",0);
        initViews();
    }

    public void initViews() {
        initView();
    }

    private void initData() {
        // Only the dots after the first get the 15 px left margin and start disabled, so the first
        // dot shows as selected.
        for (int i = 0; i < topTus.size(); i++) {
            ImageView imageView = new ImageView(x.app());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);//控制小圆点之间的距离
            if (i != 0) {
                params.leftMargin = 15; // 不是第一个点, 距离左边的点15 , 默认单位是像素px
                imageView.setLayoutParams(params);
                imageView.setEnabled(false);
            }
            imageView.setBackgroundResource(R.drawable.indicater);
            home_circle.addView(imageView);

        }
    }

    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        home_circle = (LinearLayout) findViewById(R.id.home_circle);
        initViewPagerNum();
    }

    private void initViewPagerNum() {
        // The list must be filled before this activity starts; its size drives both the dot count
        // and getCount.
        topTus= GameDetIntroductionFragment.appInfo.jietu;
        initData();
        adapter = new MyAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(onPageChangeListener);
        // Called after the listener is added, so for a start position other than 0 onPageSelected
        // fires and moves the enabled dot to that page.
        viewPager.setCurrentItem(pos);
    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The modulo maps the position into the list range; because getCount equals the list
            // size, a position is already in range, for example page 2 of 5 stays 2.
            position = position % topTus.size();
            // Enables the new dot, disables the previous one and records the new position for the
            // next change.
            home_circle.getChildAt(position).setEnabled(true);
            home_circle.getChildAt(mPreviousPos).setEnabled(false);
            mPreviousPos = position;

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Creates one ImageView per page on demand; isViewFromObject compares identity because
     * instantiateItem returns the view itself as the page key.
     */
    class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return topTus.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            // Glide loads the URL asynchronously and shows default_bg both while loading and if
            // the load fails.
            Glide.with(x.app())
                    .load(topTus.get(position))
                    .placeholder(R.mipmap.default_bg)
                    .error(R.mipmap.default_bg)
                    .into(imageView);

            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added, so pages the ViewPager drops leave
            // the container.
            container.removeView((View) object);
        }
    }
}
