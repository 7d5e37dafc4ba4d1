/*
 * Shows the detail page of one game, using the id and optional type passed in the intent. initView
 * binds the views, sets up tabbed pages in a ViewPager with a RadioGroup and a sliding indicator
 * line, and then posts a detail request whose reply fills the header through handler. The
 * RadioGroup and pager listeners keep each other in step, and the line moves with the scroll by
 * one fifth of the screen width per tab. While resumed, the activity is registered with
 * DownloadManager as a DownloadnumObserver, so the downloading-count badge follows the reported
 * count.
 */
package com.sellevex.guild.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.AppInfo;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.adapter.GameDetFragmentAdapter;
import com.sellevex.guild.base.BaseFragmentActivity;
import com.sellevex.guild.manager.DownloadManager;
import com.sellevex.guild.manager.DownloadnumObserver;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.FilletImageView;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.xutils.x;

public class GameDetActivity extends BaseFragmentActivity implements DownloadnumObserver {
    /**********************
     * 类型
     **************************/
    private String type;
    /**
     * These view fields are filled by ButterKnife.bind in initView.
     */
    ImageView tou;
    RelativeLayout back;
    TextView title;
    ImageView downManger;
    TextView downNum;
    TextView downloadingCount;
    RelativeLayout relativeLayout;
    FilletImageView homeGameIcon;
    TextView homeGameName;
    RatingBar homeGameRatingBar;
    TextView homeGameSize;
    TextView gameSize;
    TextView jianjie;
    TextView fanli;
    TextView zhekou;
    RelativeLayout layoutFanli;
    RadioButton btnJianjie;
    RadioButton btnGift;
    RadioButton btnRebate;
    RadioButton btnStartfu;
    RadioButton btnPinglun;
    RadioGroup btnGroup;
    /**
     * Pager for the tab pages; indexes 0 to 4 are mapped to the five radio buttons above.
     */
    ViewPager kfViewpager;
    /**********
     * 线
     *****************/
    ImageView line;
    LinearLayout linearLayout;

    RelativeLayout zhishu;
    LinearLayout parentLayout;
    /**
     * Display width in pixels, read in initdata and used for both the indicator's width and its
     * offset while scrolling.
     */
    private int screenWidth;


    /**
     * Game id from the intent, passed to the fragment adapter and sent as game_id.
     */
    private String id;
    /**
     * Last parsed detail reply; it stays null until a reply parses.
     */
    private AppInfo appInfo;

    @Override
    public void initView() {
        setContentView(R.layout.activity_gamedet);

        // Must come before initdata, which reads line, btnGroup and kfViewpager.
        ButterKnife.bind(this);

        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");

        Utils.initActionBarPosition(this, tou);
        title.setText("");
        // Keeps up to three pages on each side of the current one in memory.
        kfViewpager.setOffscreenPageLimit(3);
        initdata();


        HashMap<String, String> map = new HashMap<String, String>();
        map.put("game_id", id);
        // Token and account are sent only for a logged-in user, and the reply goes to handler.
        UserInfo u = Utils.getLoginUser();
        if (u != null) {
            map.put("token", u.token);
            map.put("account", Utils.getLoginUser().account);
        }
        Log.e("游戏ID", id);
        HttpCom.POST(handler, "https://api.example/app.php/Game/get_game_detail", map, false);
    }


    private void initdata() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
        // Width of one tab: on a 1080-pixel screen the line is 216 pixels wide.
        lp.width = screenWidth / 5;
        line.setLayoutParams(lp);

        if (id != null) {
            GameDetFragmentAdapter kaiAdapter = new GameDetFragmentAdapter(getSupportFragmentManager(), id);
            kfViewpager.setAdapter(kaiAdapter);
        } else {
            GameDetFragmentAdapter kaiAdapter = new GameDetFragmentAdapter(getSupportFragmentManager(), id);
            kfViewpager.setAdapter(kaiAdapter);
        }
        // Radio buttons map to pages as jianjie 0, gift 1, rebate 2, startfu 3 and pinglun 4;
        // onPageSelected below uses the same mapping in reverse.
        btnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.btn_pinglun:
                        kfViewpager.setCurrentItem(4);
                        break;
                    case R.id.btn_gift:
                        kfViewpager.setCurrentItem(1);
                        break;
                    case R.id.btn_jianjie:
                        kfViewpager.setCurrentItem(0);
                        break;
                    case R.id.btn_startfu:
                        kfViewpager.setCurrentItem(3);
                        break;
                    case R.id.btn_rebate:
                        kfViewpager.setCurrentItem(2);
                        break;
                }
            }
        });

        kfViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
                // The line follows the finger: on a 1080-pixel screen, position 1 with offset 0.5
                // gives a left margin of 1.5 × 216 = 324 pixels.
                lp.leftMargin = (int) ((positionOffset + position) * screenWidth / 5.0F);
                line.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                // setChecked fires the RadioGroup listener, which asks for the page that is
                // already selected, so the buttons and the pager stay in step.
                switch (position) {
                    case 0:
                        btnJianjie.setChecked(true);
                        break;
                    case 1:
                        btnGift.setChecked(true);
                        break;
                    case 2:
                        btnRebate.setChecked(true);
                        break;
                    case 3:
                        btnStartfu.setChecked(true);
                        break;
                    case 4:
                        btnPinglun.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.down_manger:
                Intent i = new Intent(GameDetActivity.this, DownloadActivity.class);
                startActivity(i);
                break;

        }
    }


    /**
     * For what 1, obj carries the reply text, which HttpUtils.DNSGameDel parses; a null result
     * leaves the page as it was. For what 2, only a network-error toast is shown.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    appInfo = HttpUtils.DNSGameDel(msg.obj.toString());
                    if (appInfo != null) {
                        Glide.with(x.app()).load(appInfo.iconurl).placeholder(R.mipmap.default_bg).error(R.mipmap.default_bg)
                                .into(homeGameIcon);
                        // The name from Utils.getJieQu is used for both the header and the title
                        // bar.
                        String s = Utils.getJieQu(appInfo.name);
                        homeGameName.setText(s);
                        gameSize.setText(appInfo.size);
                        homeGameRatingBar.setRating(appInfo.rating);
                        jianjie.setText(appInfo.features);
                        downNum.setText(appInfo.DownNum + "人下载");
                        title.setText(s);
                        // When type is 折扣 (discount), zhekou shows the discount value and fanli
                        // the unit 折. Otherwise the same two views show the label 返利 (rebate) and
                        // the percentage.
                        if (type != null && "折扣".equals(type)) {
                            layoutFanli.setVisibility(View.VISIBLE);
                            zhekou.setText("" + appInfo.discount);
                            fanli.setText("折");
                        } else {
                            // A rebate of 0.00 or 0 hides the badge.
                            if (!appInfo.fanli.equals("0.00") && !appInfo.fanli.equals("0")) {
                                layoutFanli.setVisibility(View.VISIBLE);
                                zhekou.setText("返利");
                                // A trailing .00 is cut for display: 5.00 gives index 1 and shows
                                // 5%, while 5.50 has no .00, so n is -1 and 5.50% is shown.
                                int n = appInfo.fanli.indexOf(".00");
                                if (n > 0) {
                                    String substring = appInfo.fanli.substring(0, n);
                                    fanli.setText(substring + "%");
                                } else {
                                    fanli.setText(appInfo.fanli + "%");
                                }
                            } else {
                                layoutFanli.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;

            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while resumed, and onPause removes it again, so count updates reach only
        // a visible screen.
        DownloadManager.getInstance().addnumObserver(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        DownloadManager.getInstance().deletenumObserver(this);
    }

    @Override
    public void onDownloadnumChanged(int count) {
        // A count of zero hides the badge; any other count is shown as its number, so 3 shows "3".
        if (count == 0) {
            downloadingCount.setVisibility(View.GONE);
        } else {
            downloadingCount.setVisibility(View.VISIBLE);
            downloadingCount.setText(count + "");
        }
    }

}
