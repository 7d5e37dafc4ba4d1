/*
 * Shows one home-page panel: a banner image and a short article list, fetched by a POST for page 1
 * of category 4, plus a button that posts a page-jump request over EventBus. onCreateView inflates
 * and binds the shared layout, creates the one adapter, ties the root view to pager position 2 and
 * starts the first fetch. The handler parses each reply with Gson and fills the banner and list.
 * Further fetches happen only for a RefreshEventBean with what 3 while the page is visible.
 * EventBus delivery runs from the first onResume until onDestroy.
 */
package com.sellevex.guild.Fragment.home.Home_Information;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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

/**
 * 功能:首页游戏攻略信息
 */

public class HomeInformationGongLueFragment extends Fragment {

    private View view;
    ImageView imgPrint;
    ListView listInformation;
    TextView tvMoreInformation;
    LinearLayout btnMoreInformation;
    /**
     * Must be set through setVp before onCreateView runs, since it is used there without a null
     * check.
     */
    private CustomViewPager vp;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_newhome_information, container, false);
        // The four view fields stay null until this call, so it must precede every use of them.
        ButterKnife.bind(this, view);

        // This single adapter, built with mode 3, is reused for every reply; handleMessage only
        // swaps its data and sets it on the list again.
        homeInformationAdapter=new HomeInformationAdapter(getActivity(),3);
        Utils.setListViewHeightBasedOnChildren(listInformation);

        tvMoreInformation.setText("更多攻略");

        btnMoreInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpPagerEventBean jumpPagerEventBean=new JumpPagerEventBean();
                jumpPagerEventBean.pager=3;//跳转到新闻模块
                jumpPagerEventBean.childPager=3;//攻略
                // The event carries only the two indices; the page switch is left to whichever
                // subscriber handles JumpPagerEventBean.
                EventBus.getDefault().post(jumpPagerEventBean);
            }
        });
        // Ties this root view to position 2 of the pager, where the announcement fragment uses
        // position 0.
        vp.setObjectForPosition(view, 2);
        // The first load runs on each view creation, even when the page is not visible.
        getGongLue();
        return view;
    }

    //判断当前界面是否可见
    private boolean isShowing;
    /**
     * Keeps isShowing in step with the pager so refreshList can skip this page while it is hidden;
     * it stays false until the first visible call.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            isShowing = true;
        } else {
            isShowing = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }


    private HomeInformationAdapter homeInformationAdapter;
    /**
     * Runs for each RefreshEventBean posted while registered; only what == 3 on a visible page
     * sends a new request.
     */
    @Subscribe
    public void refreshList(RefreshEventBean refreshEventBean){
        if (isShowing&&refreshEventBean.what==3) {
            getGongLue();
        }
    }

    /**
     * Always asks for page 1, so the list shows only what the server returns for that page.
     */
    private void getGongLue() {
        Map<String,String> map=new HashMap<>();
        map.put("p","1");
        map.put("category","4");
        HttpCom.POST(handler, "http://api.example/app.php/Article/get_article_lists",map,false);
    }

    /**
     * Bound to the looper of the creating thread; only messages with what == 1 are handled, and
     * any other value is ignored.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==1){
                try{
                    Log.e("首页获取游戏攻略",msg.obj.toString());
                    // A parse failure or null data throws into the catch, which only logs, leaving
                    // the banner and list as they were.
                    final HomeInformationBean informationBean=new Gson().fromJson(msg.obj.toString(),HomeInformationBean.class);
                    // A code other than 200 shows the server's msg as a toast and leaves the views
                    // unchanged.
                    if(informationBean.getCode()==200){
                        Glide.with(x.app()).load(informationBean.getData().getAdv_img()).
                                transform(new GlideRoundTransform(x.app()))
                                .placeholder(R.mipmap.default_bg_banner).error(R.mipmap.default_bg_banner).into(imgPrint);
                        // Replaced on every successful reply so a tap uses the newest bean; with
                        // an empty adv_url the tap does nothing.
                        imgPrint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(!TextUtils.isEmpty(informationBean.getData().getAdv_url())){
                                    Intent intent=new Intent(getActivity(), WebGuanWangActivity.class);
                                    intent.putExtra("name",informationBean.getData().getAdv_title());
                                    intent.putExtra("url",informationBean.getData().getAdv_url());
                                    getActivity().startActivity(intent);
                                }
                            }
                        });

                        // With an empty list the rows from an earlier reply stay on screen,
                        // because neither the adapter data nor the listener changes.
                        if(informationBean.getData().getData().size()>0){
                            homeInformationAdapter.setData(informationBean);
                            listInformation.setAdapter(homeInformationAdapter);
                            // Measured after setAdapter so the height reflects the rows just set.
                            Utils.setListViewHeightBasedOnChildren(listInformation);
                            // position indexes the list just passed to setData, so row 0 opens the
                            // title, url and id of element 0 in WebGuanWangActivity.
                            listInformation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent=new Intent(getActivity(),WebGuanWangActivity.class);
                                    intent.putExtra("name",informationBean.getData().getData().get(position).getTitle());
                                    intent.putExtra("url",informationBean.getData().getData().get(position).getUrl());
                                    intent.putExtra("id",informationBean.getData().getData().get(position).getId());
                                    getActivity().startActivity(intent);
                                }
                            });
                        }
                    }else{
                        ToastUtil.show(getActivity(),informationBean.getMsg());
                    }
                }catch (Exception e){
                    Log.e("首页获取游戏攻略异常",e.toString());
                }
            }
        }
    };



    public void setVp(CustomViewPager vpSing) {
        this.vp=vpSing;
    }



    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the page, and EventBus throws on a second registration
        // of the same subscriber, hence the check.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because unregistering waits for onDestroy, events also reach a paused fragment;
        // isShowing decides whether they cause a request.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }


}
