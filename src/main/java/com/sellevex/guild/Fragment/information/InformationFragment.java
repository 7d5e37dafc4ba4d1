/*
 * Holds four child pages in a ViewPager under a row of four radio buttons and keeps the pager, the
 * checked button, the button colors and the title in step. Checking a button moves the pager,
 * recolors the buttons and sets the title. Swiping moves the pager, whose onPageSelected checks
 * the matching button, so the same group listener does the recoloring either way. An underline
 * image one quarter of the screen wide follows the scroll position, and page jumps can also arrive
 * as JumpPagerEventBean events over EventBus, registered from onResume until onDestroy.
 */
package com.sellevex.guild.Fragment.information;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sellevex.Tools.Utils;
import com.sellevex.bean.JumpPagerEventBean;
import com.sellevex.guild.R;
import com.sellevex.guild.adapter.InformationAdapter;
import com.sellevex.guild.base.BaseFragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import org.xutils.x;

/**
 * 资讯fragment
 */

public class InformationFragment extends BaseFragment {

    private ViewPager vp;
    private RadioGroup group;
    private RadioButton zixun;
    private RadioButton gonggao;
    private RadioButton huodong;
    private RadioButton gonglue;
    private ImageView xian;
    /**
     * Screen width in pixels, read once in initUI and used for the underline's width and offset.
     */
    private int screenWidth;
    /**
     * Spacer view sized to the status bar height.
     */
    private ImageView tou;
    private int type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, null);
        // The status bar is made translucent so content draws beneath it; the tou spacer below
        // pushes the header down by that height.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        initUI(view);
        setUI();
        return view;
    }

    private TextView title;

    private void initUI(View view) {
        tou = (ImageView) view.findViewById(R.id.tou1);
        title = (TextView) view.findViewById(R.id.title);
        title.setText("公告中心");
        statusHeight = Utils.getStatusHeight(getActivity());
        Log.e("标题栏高度", "" + statusHeight);

        ViewGroup.LayoutParams layoutParams = tou.getLayoutParams();
        layoutParams.height = statusHeight;
        tou.setLayoutParams(layoutParams);

        vp = (ViewPager) view.findViewById(R.id.vp);
        group = (RadioGroup) view.findViewById(R.id.group);
        zixun = (RadioButton) view.findViewById(R.id.zixun);
        gonggao = (RadioButton) view.findViewById(R.id.gonggao);
        huodong = (RadioButton) view.findViewById(R.id.huodong);
        gonglue = (RadioButton) view.findViewById(R.id.gonglue);
        xian = (ImageView) view.findViewById(R.id.xian);

        // lan colors the selected tab and hei the others; x.app() supplies the context.
        lan = ContextCompat.getColor(x.app(), R.color.zi_lan);
        hei = ContextCompat.getColor(x.app(), R.color.zi_hei);

        // Starting colors match page 0 and the title set above.
        gonggao.setTextColor(lan);
        huodong.setTextColor(hei);
        gonglue.setTextColor(hei);
        zixun.setTextColor(hei);

        //获得屏幕宽度
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) xian.getLayoutParams();
        // With a 1080 px wide screen the underline is 270 px, one slot per button.
        params.width = screenWidth / 4;//4个按钮,1/4
        xian.setLayoutParams(params);

    }

    private int lan, hei;
    private int statusHeight;

    private void setUI() {
        vp.setAdapter(new InformationAdapter(getChildFragmentManager()));
        // With a limit of 2, from page 1 or 2 all four pages stay alive; from page 0 or 3 the page
        // three steps away may be destroyed.
        vp.setOffscreenPageLimit(2);

        vp.addOnPageChangeListener(new huadong());

        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Buttons map to pages gonggao 0, huodong 1, gonglue 2, zixun 3; onPageSelected
                // below uses the same mapping in reverse.
                switch (checkedId) {
                    case R.id.gonggao:
                        vp.setCurrentItem(0);
                        gonggao.setTextColor(lan);
                        huodong.setTextColor(hei);
                        gonglue.setTextColor(hei);
                        zixun.setTextColor(hei);
                        title.setText("公告中心");
                        break;
                    case R.id.huodong:
                        vp.setCurrentItem(1);
                        gonggao.setTextColor(hei);
                        huodong.setTextColor(lan);
                        gonglue.setTextColor(hei);
                        zixun.setTextColor(hei);
                        title.setText("活动中心");
                        break;
                    case R.id.gonglue:
                        vp.setCurrentItem(2);
                        gonggao.setTextColor(hei);
                        huodong.setTextColor(hei);
                        gonglue.setTextColor(lan);
                        zixun.setTextColor(hei);
                        title.setText("攻略中心");
                        break;
                    case R.id.zixun:
                        vp.setCurrentItem(3);
                        gonggao.setTextColor(hei);
                        huodong.setTextColor(hei);
                        gonglue.setTextColor(hei);
                        zixun.setTextColor(lan);
                        title.setText("资讯中心");
                        break;
                }
            }
        });
    }

    @Subscribe
    public void getEventBus(JumpPagerEventBean bean) {
        // Only events with pager 3 are acted on; childPager 1 to 4 selects pages 0 to 3 and any
        // other value is ignored. The pager change then flows through onPageSelected to check the
        // button, which recolors and retitles.
        if (bean.pager == 3) {
            switch (bean.childPager) {
                case 1:
                    vp.setCurrentItem(0);
                    break;
                case 2:
                    vp.setCurrentItem(1);
                    break;
                case 3:
                    vp.setCurrentItem(2);
                    break;
                case 4:
                    vp.setCurrentItem(3);
                    break;
            }
        }
    }

    class huadong implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) xian.getLayoutParams();
            // Position plus offset gives a fractional page index; for example, screenWidth 1080,
            // position 1 and offset 0.5 give 1080 × 1.5 / 4 = 405 px of margin.
            layoutParams.leftMargin = (int) (screenWidth * (position + positionOffset) / 4);
            xian.setLayoutParams(layoutParams);
        }

        @Override
        public void onPageSelected(int position) {
            // setChecked fires the group listener only when the checked button changes; that
            // listener then calls setCurrentItem for the page already showing.
            switch (position) {
                case 0:
                    gonggao.setChecked(true);
                    break;
                case 1:
                    huodong.setChecked(true);
                    break;
                case 2:
                    gonglue.setChecked(true);
                    break;
                case 3:
                    zixun.setChecked(true);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run many times; the check avoids registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Since unregistering waits until onDestroy, events posted while the fragment is paused
        // still switch the page.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
