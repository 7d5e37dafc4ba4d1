/*
 * Shows a paged list of articles requested with category "1", with pull-down refresh and pull-up
 * load-more driven by a SpringView. A refresh resets the page counter to 1 and posts to handler,
 * which replaces the whole list or swaps the list for an error panel. A load-more advances the
 * counter and posts to mHandler, which appends the new page or steps the counter back. Both
 * handlers write to the shared giftInfos_SearchResult and limit, and the item click listener
 * indexes that same list by position; onCreateView must bind the views before it wires listeners
 * and starts the first load.
 */
package com.sellevex.guild.Fragment.information;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.bean.InformationBean;
import com.sellevex.guild.R;
import com.sellevex.guild.activity.four.InformationActivityDet;
import com.sellevex.guild.adapter.InformationListAdapter;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.SimpleFooter;
import com.mc.developmentkit.views.SimpleHeader;
import com.mc.developmentkit.views.SpringView;

import http.HttpCom;
import http.HttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资讯
 */

public class Fragment_Information extends Fragment {
    /**
     * Filled by Fragment_Information_ViewBinding during ButterKnife.bind and set back to null by
     * its unbind.
     */
    ListView informationListview;
    SpringView informationSpringview;
    TextView errorText;
    RelativeLayout errorLayout;
    private InformationListAdapter informationListAdapter;
    /**
     * Current 1-based page number, sent as the "p" parameter; it tracks the last page successfully
     * loaded.
     */
    private int limit = 1;
    /**
     * Every loaded page in order; refresh clears it, load-more appends to it.
     */
    private List<InformationBean> giftInfos_SearchResult =new ArrayList<InformationBean>();
    //列表点击监听
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent=new Intent();
            intent.setClass(getActivity(), InformationActivityDet.class);
            Bundle bundle=new Bundle();
            // The position comes from the list view and is used directly as an index into
            // giftInfos_SearchResult, and the whole bean travels to the detail screen under the
            // key "info".
            bundle.putSerializable("info",(Serializable) giftInfos_SearchResult.get(position));
            intent.putExtra("title","资讯详情");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };

    //创建View
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.information_information, container, false);
        // Must come before the next lines, because the view fields stay null until the binding
        // assigns them.
        ButterKnife.bind(this, inflate);
        informationListview.setOnItemClickListener(onItemClickListener);
        initSpringViewStyle();
        initAndReflsh();
        return inflate;
    }
    //初始化刷新
    private void initSpringViewStyle() {
        informationListAdapter =new InformationListAdapter(getActivity());
        informationListview.setAdapter(informationListAdapter);
        informationSpringview.setType(SpringView.Type.FOLLOW);
        informationSpringview.setListener(onFreshListener);
        informationSpringview.setHeader(new SimpleHeader(getActivity()));
        informationSpringview.setFooter(new SimpleFooter(getActivity()));
    }
    //刷新监听
    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            initAndReflsh();
        }

        @Override
        public void onLoadmore() {
            onLoadMord();
        }
    };
    //刷新
    private void initAndReflsh() {
        limit = 1;
        Map<String, String> map = new HashMap<>();
        map.put("p", "" + limit);
        map.put("category", "1");
        // Refresh results go to handler, not mHandler, so a reply replaces the list instead of
        // appending.
        HttpCom.POST(handler,"http://app-server.example/app.php/Article/get_article_lists",map,false);
    }

    //上拉加载
    private void onLoadMord() {
        // Incremented before the request, so from page 3 this asks for page 4; mHandler undoes the
        // step if nothing comes back, and the next pull asks for page 4 again.
        limit++;
        Map<String, String> map = new HashMap<>();
        map.put("p", "" +limit);
        map.put("category", "1");
        HttpCom.POST(mHandler,"http://app-server.example/app.php/Article/get_article_lists",map,false);
    }
    //上拉加载handler（1：成功，2：网络异常）
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Runs before the switch so the header or footer animation stops whatever the outcome.
            informationSpringview.onFinishFreshAndLoad();
            switch (msg.what){
                case 1: {
                    List<InformationBean> list = HttpUtils.DNSInformation(msg.obj.toString());
                    // A null parse result is read as "no more pages", not as an error.
                    if(list!=null){
                        giftInfos_SearchResult.addAll(list);
                        // Passes the full accumulated list, not just the new page.
                        informationListAdapter.setList(giftInfos_SearchResult);
                    }else {
                        limit--;
                        ToastUtil.showToast("已加载全部～");
                    }
                } break;
                case 2: {
                    limit--;
                    ToastUtil.showToast("网络异常");
                }break;
            }
        }
    };
    //下拉刷新handler（1：成功，2：网络异常）
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            informationSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1: {
                    List<InformationBean> list = HttpUtils.DNSInformation(msg.obj.toString());
                    if (list != null) {
                        errorLayout.setVisibility(View.GONE);
                        informationSpringview.setVisibility(View.VISIBLE);
                        giftInfos_SearchResult.clear();
                        giftInfos_SearchResult.addAll(list);
                        informationListAdapter.setList(giftInfos_SearchResult);
                    } else {
                        errorLayout.setVisibility(View.VISIBLE);
                        informationSpringview.setVisibility(View.GONE);
                        errorText.setText("暂无资讯");
                    }
                }break;
                case 2: {
                    errorLayout.setVisibility(View.VISIBLE);
                    informationSpringview.setVisibility(View.GONE);
                    errorText.setText("网络异常");
                }break;
            }
        }
    };
}
