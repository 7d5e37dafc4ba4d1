/*
 * Shows the signed-in user's gift-pack records in a pull-to-refresh list, with an empty-state
 * message when there are none. initView binds the views and wires the adapter and SpringView, then
 * initdata requests page 1 into handler. A pull-up goes through onLoadMord into mhandler. Both
 * paths share limit as the page number and informationBeen as the accumulated rows. When no user
 * is logged in, neither request is sent.
 */
package com.sellevex.guild.activity.four;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.Tools.Utils;
import com.sellevex.bean.GiftInfo;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.adapter.MyGiftListAdapter;
import com.sellevex.guild.base.BaseFragmentActivity;
import com.sellevex.guild.view.CustomSwipeListView;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.SimpleFooter;
import com.mc.developmentkit.views.SimpleHeader;
import com.mc.developmentkit.views.SpringView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的礼包
 */
public class MyGiftActivity extends BaseFragmentActivity {

    ImageView tou;
    RelativeLayout back;
    TextView title;
    CustomSwipeListView listViewMyGift;
    SpringView springview;
    TextView errorText;
    RelativeLayout errorLayout;

    private UserInfo loginUser;

    private MyGiftListAdapter myGiftListAdapter;
    /**
     * Page number sent as "p"; reset to 1 on every refresh.
     */
    private int limit = 1;


    @Override
    public void initView() {
        setContentView(R.layout.activity_mygift);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        title.setText("我的礼包");
        back.setVisibility(View.VISIBLE);

        //创建适配器
        myGiftListAdapter = new MyGiftListAdapter(this);
        //设置适配器
        listViewMyGift.setAdapter(myGiftListAdapter);

        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(onFreshListener);
        springview.setHeader(new SimpleHeader(this));
        springview.setFooter(new SimpleFooter(this));


        initdata();
    }


    /**
     * Re-reads the login user on each call, so a refresh picks up the current token. onLoadMord
     * uses the value stored here.
     */
    private void initdata() {
        loginUser = Utils.getLoginUser();
        limit = 1;
        if (loginUser != null) {

            Map<String, String> params = new HashMap<>();
            params.put("token", loginUser.token);
            params.put("p", "" + limit);
            HttpCom.POST(handler, "https://api.example/app.php/Gift/get_my_gift_record", params, false);
        }
    }


    public void onClick() {
        finish();
    }

    /**
     * Handles the response to page 1. A non-null list, even an empty one, replaces informationBeen
     * and is shown. A null list or a failure (what 2) hides the list and shows the empty-state
     * text. The adapter gets the response list itself here, while informationBeen holds the same
     * items for later appends.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Stops the refresh animation before the result is handled.
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<GiftInfo> list = HttpUtils.DNSGiftJL(msg.obj.toString());

                    if (list != null) {
                        springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        informationBeen.clear();
                        informationBeen.addAll(list);
                        myGiftListAdapter.setList(list);

                    } else {
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("您还没有领取过礼包哦");

                    }

                    break;
                case 2:
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("您还没有领取过礼包哦");
                    break;
            }
        }
    };

    /**
     * Shows the empty state when given a list with no items and does nothing otherwise. The list
     * must not be null, since its size is read directly.
     */
    public void genxin(List list) {
        if (list.size() == 0) {
            springview.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorText.setText("您还没有领取过礼包哦");

        }
    }


    /**
     * limit is raised before sending, and mhandler lowers it again if the call fails. Example:
     * limit is 1, a pull-up sends p=2, the call fails, limit returns to 1, and the next pull-up
     * sends p=2 again. If loginUser is null, limit still rises but nothing is sent.
     */
    private void onLoadMord() {
        limit = limit + 1;

        if (loginUser != null) {
            Map<String, String> params = new HashMap<>();
            params.put("token", loginUser.token);
            params.put("p", "" + limit);
            HttpCom.POST(mhandler, "https://api.example/app.php/Gift/get_my_gift_record", params, false);
        }
    }

    /**
     * Load-more response. A non-null page is appended to informationBeen, and null shows a
     * "reached the end" toast. A failure (what 2) steps the page number back so the page is asked for again.
     */
    Handler mhandler = new Handler() {
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<GiftInfo> list = HttpUtils.DNSGiftJL(msg.obj.toString());

                    if (list != null) {
                        informationBeen.addAll(list);
                        myGiftListAdapter.setList(informationBeen);

                    } else {
                        ToastUtil.showToast("已经到底了~");
                    }

                    break;
                case 2:
                    limit = limit - 1;
                    break;

            }
        }
    };


    /**
     * Rows loaded so far. handler clears and refills it, and mhandler appends to it and hands it
     * to the adapter.
     */
    List<GiftInfo> informationBeen = new ArrayList<>();
    /**
     * A pull-down reloads from page 1; a pull-up asks for the next page.
     */
    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            initdata();
        }

        @Override
        public void onLoadmore() {
            onLoadMord();
        }
    };


}
