/*
 * Shows the last tab of the home information pager: a rounded banner image and a list of articles
 * requested with category "1". Tapping the banner or a row opens WebGuanWangActivity with a name
 * and url. onCreateView binds the views, builds one adapter to reuse, registers the root view with
 * the CustomViewPager at position 3 and sends the request. handler parses the reply with Gson and
 * fills the banner and list. setUserVisibleHint records visibility, refreshList re-fetches only
 * while the tab is on screen, and the EventBus subscription runs from onResume to onDestroy.
 */
package com.sellevex.guild.Fragment.home.Home_Information;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sellevex.Tools.GlideRoundTransform;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.HomeInformationBean;
import com.sellevex.bean.JumpPagerEventBean;
import com.sellevex.bean.RefreshEventBean;
import com.sellevex.guild.R;
import com.sellevex.guild.activity.four.WebGuanWangActivity;
import com.sellevex.guild.adapter.HomeInformationAdapter;
import com.sellevex.guild.view.CustomViewPager;
import com.google.gson.Gson;
import com.mchsdk.paysdk.utils.ToastUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import http.HttpCom;

import java.util.HashMap;
import java.util.Map;

import org.xutils.x;

public class HomeInformationZiXunFragment extends Fragment {

    /**
     * These four fields are package-private so the binding class can assign them; they stay null
     * until ButterKnife.bind runs in onCreateView.
     */
    ImageView imgPrint;
    ListView listInformation;
    TextView tvMoreInformation;
    LinearLayout btnMoreInformation;

    private View view;
    private CustomViewPager vp;

    /**
     * Read by refreshList, so a broadcast refresh reloads only the tab that is on screen.
     */
    private boolean isShowing;//标志页面是否正在显示

    /**
     * Created once in onCreateView and refilled by setData on each later successful response.
     */
    private HomeInformationAdapter homeInformationAdapter;

    /**
     * Optional here: when this was never called, onCreateView falls back to the container.
     */
    public void setVp(CustomViewPager vp) {
        this.vp = vp;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_newhome_information, container, false);
        ButterKnife.bind(this, view);

        // The second argument, 4, is passed unchanged to HomeInformationAdapter, which decides
        // what it selects.
        homeInformationAdapter = new HomeInformationAdapter(getActivity(), 4);
        Utils.setListViewHeightBasedOnChildren(listInformation);

        tvMoreInformation.setText("更多资讯");
        // Posts a JumpPagerEventBean with pager 3 and childPager 4; whichever subscriber handles
        // that event decides what those numbers select.
        btnMoreInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpPagerEventBean eventBean = new JumpPagerEventBean();
                eventBean.pager = 3;
                eventBean.childPager = 4;
                EventBus.getDefault().post(eventBean);
            }
        });

        // Uses the container only when no pager was set. For example, if setVp was never called
        // and the container is a CustomViewPager, vp becomes that container.
        if (vp == null && container instanceof CustomViewPager) {
            vp = (CustomViewPager) container;
        }
        // When there is neither source, the view is not registered with the pager, but the load
        // still runs.
        if (vp != null) {
            // Position 3 matches this fragment's index in HomeInformationPagerAdapter.
            vp.setObjectForPosition(view, 3);
        }

        // The first load runs on every view creation, whether or not the tab is visible yet.
        getGongGao();

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only records visibility; the fetch itself is started by onCreateView or refreshList.
        if (isVisibleToUser) {
            isShowing = true;
        } else {
            isShowing = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Runs for every RefreshEventBean posted while registered; it reloads only when what is 3 and
     * this tab is showing.
     */
    @Subscribe
    public void refreshList(RefreshEventBean eventBean) {
        if (isShowing && eventBean.what == 3) {
            getGongGao();
        }
    }

    /**
     * Always asks for page "1", so each reload fetches the first page again.
     */
    private void getGongGao() {
        Map<String, String> parmsPost = new HashMap<>();
        parmsPost.put("p", "1");
        parmsPost.put("category", "1");
        // The call returns before the reply arrives; the result is handled later in handler.
        HttpCom.POST(handler, "http://api.example/app.php/Article/get_article_lists", parmsPost, false);
    }

    /**
     * 设置handler
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message code 1 is handled; any other what value is ignored.
            switch (msg.what) {
                case 1:
                    try {
                        // msg.obj is read as the JSON reply text; a null obj or malformed JSON
                        // ends in the catch block below.
                        Log.e("首页获取游戏资讯活动", msg.obj.toString());
                        Gson gson = new Gson();
                        final HomeInformationBean informationBean = gson.fromJson(msg.obj.toString(), HomeInformationBean.class);

                        // For any code other than 200, the server's msg is shown as a toast, and
                        // the banner and list keep their earlier content.
                        if (informationBean.getCode() == 200) {
                            // The load uses the application context from x.app(); the default
                            // banner image shows while loading and when the load fails.
                            Glide.with(x.app()).load(informationBean.getData().getAdv_img())
                                    .transform(new GlideRoundTransform(x.app()))
                                    .placeholder(R.mipmap.default_bg_banner).error(R.mipmap.default_bg_banner).into(imgPrint);
                            imgPrint.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // An empty or null adv_url makes the tap do nothing.
                                    if (!TextUtils.isEmpty(informationBean.getData().getAdv_url())) {
                                        Intent intent = new Intent(getActivity(), WebGuanWangActivity.class);
                                        intent.putExtra("name", informationBean.getData().getAdv_title());
                                        intent.putExtra("url", informationBean.getData().getAdv_url());
                                        getActivity().startActivity(intent);
                                    }
                                }
                            });

                            // An empty article list leaves the earlier adapter contents and click
                            // listener in place.
                            if (informationBean.getData().getData().size() > 0) {
                                // The same adapter instance gets the new bean and is attached
                                // again to the list.
                                homeInformationAdapter.setData(informationBean);
                                listInformation.setAdapter(homeInformationAdapter);
                                Utils.setListViewHeightBasedOnChildren(listInformation);

                                listInformation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent(getActivity(), WebGuanWangActivity.class);
                                        intent.putExtra("name", informationBean.getData().getData().get(position).getTitle());
                                        intent.putExtra("url", informationBean.getData().getData().get(position).getUrl());
                                        intent.putExtra("id", informationBean.getData().getData().get(position).getId());
                                        getActivity().startActivity(intent);
                                    }
                                });
                            }

                        } else {
                            ToastUtil.show(getActivity(), informationBean.getMsg());
                        }

                    } catch (Exception e) {
                        Log.e("首页获取游戏资讯异常", e.toString());
                    }
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run many times; the check prevents a second register call, which EventBus
        // rejects by throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription stays active while the fragment is paused; isShowing still limits which
        // refreshes take effect.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
