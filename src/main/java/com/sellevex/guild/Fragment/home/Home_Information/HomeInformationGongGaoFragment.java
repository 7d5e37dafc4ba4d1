/*
 * Shows one home-page panel: a banner image and a short article list, fetched by a POST for page 1
 * of category 2, plus a button that posts a page-jump request over EventBus. onCreateView inflates
 * and binds the layout, ties the root view to the pager given through setVp, and starts the first
 * fetch. The reply comes back to the handler, which parses it with Gson and fills the banner and
 * list. Later fetches happen only when a RefreshEventBean with what 3 arrives while the page is
 * visible. The fragment listens on EventBus from its first onResume until onDestroy.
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
 * 功能:首页新闻公告信息
 */

public class HomeInformationGongGaoFragment extends Fragment {
    private View view;
    ImageView imgPrint;
    ListView listInformation;
    TextView tvMoreInformation;
    LinearLayout btnMoreInformation;
    /**
     * setVp must be called before onCreateView runs, because onCreateView uses this field without
     * a null check.
     */
    private CustomViewPager vp;
    public void setVp(CustomViewPager vp) {
        this.vp = vp;
    }


    private int height;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e("","首页-新闻模块-新闻公告Fragment");
        view = inflater.inflate(R.layout.fragment_newhome_information, container, false);
        // Binding must come before any use of the four view fields, which stay null until
        // ButterKnife fills them from this layout.
        ButterKnife.bind(this, view);

        tvMoreInformation.setText("更多公告");

        btnMoreInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpPagerEventBean jumpPagerEventBean=new JumpPagerEventBean();
                jumpPagerEventBean.pager=3;//跳转到新闻模块
                jumpPagerEventBean.childPager=1;//公告
                // The event carries only the two indices; the page switch itself is left to
                // whichever subscriber handles JumpPagerEventBean.
                EventBus.getDefault().post(jumpPagerEventBean);
            }
        });

        // Ties this root view to position 0 of the pager; the sibling strategy fragment uses
        // position 2.
        vp.setObjectForPosition(view, 0);
        // The first load runs on every view creation, whether or not the page is visible, unlike
        // later refreshes.
        getGongGao();
        return view;
    }

    //判断当前界面是否可见
    private boolean isShowing;
    /**
     * Records visibility so that refreshList can skip pages that are off screen; isShowing stays
     * false until the pager first reports this page as visible.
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


    /**
     * Replaced with a new instance on each successful reply that has at least one article.
     */
    private HomeInformationAdapter homeInformationAdapter;
    /**
     * Called for every RefreshEventBean posted while the fragment is registered; only what == 3 on
     * a visible page sends a new request, so one event does not refetch hidden sibling pages.
     */
    @Subscribe
    public void refreshList(RefreshEventBean refreshEventBean){
        if(isShowing&&refreshEventBean.what==3){
            getGongGao();
        }
    }

    /**
     * Only page 1 is ever requested; the reply is delivered through handler.
     */
    private void getGongGao() {
        Map<String,String> map=new HashMap<>();
        map.put("p","1");
        map.put("category","2");
        HttpCom.POST(handler,"http://api.example/app.php/Article/get_article_lists",map,false);
    }


    /**
     * Bound to the looper of the thread that creates the fragment; only messages with what == 1
     * are processed, and any other value is dropped without notice.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==1){
                try{
                    Log.e("首页获取公告",msg.obj.toString());
                    // A parse error or a null data section throws into the catch below, which only
                    // logs, so the banner and list keep their previous content.
                    final HomeInformationBean informationBean=new Gson().fromJson(msg.obj.toString(),HomeInformationBean.class);
                    // Only code 200 fills the views; any other code shows the server's msg as a
                    // toast and changes nothing else.
                    if(informationBean.getCode()==200){
                        // The default banner shows while loading and also when the load fails.
                        Glide.with(x.app()).load(informationBean.getData().getAdv_img()).
                                transform(new GlideRoundTransform(x.app()))
                                .placeholder(R.mipmap.default_bg_banner).error(R.mipmap.default_bg_banner).into(imgPrint);
                        // The listener is replaced on each successful reply, so a tap always uses
                        // the latest bean; an empty adv_url makes the tap do nothing.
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

                        // An empty list leaves in place whatever adapter and item listener an
                        // earlier reply installed, so the old rows stay visible.
                        if(informationBean.getData().getData().size()>0){
                            homeInformationAdapter=new HomeInformationAdapter(getActivity(),1);
                            homeInformationAdapter.setData(informationBean);
                            listInformation.setAdapter(homeInformationAdapter);

                            // Runs after setAdapter so the height is computed from the new rows.
                            Utils.setListViewHeightBasedOnChildren(listInformation);

                            height=view.getLayoutParams().height;

                            // position indexes the same list handed to the adapter through
                            // setData, so tapping row 2 opens the title, url and id of element 2
                            // in WebGuanWangActivity.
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
                    Log.e("首页获取公告异常",e.toString());
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The check is needed because onResume runs on every return to the page, and EventBus
        // throws if the same subscriber registers twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy means refresh events still arrive while the fragment is
        // paused; isShowing then decides whether a request goes out.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
