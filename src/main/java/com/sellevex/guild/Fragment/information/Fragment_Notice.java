/*
 * Runs the same refresh and load-more list as Fragment_Information, but every request sends
 * category "2", clicks open the detail screen with a notice title, and the empty message says
 * there are no notices. limit and giftInfos_SearchResult are shared between the two handlers.
 * handler (refresh) rebuilds the list from page 1, while mHandler (load-more) appends later pages
 * and decrements limit again when a page is empty or the request fails. Views must be bound in
 * onCreateView before the adapter, listeners and first request are set up, since all of them touch
 * the bound fields.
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
 * 公告
 */

public class Fragment_Notice extends Fragment {
    /**
     * Assigned by Fragment_Notice_ViewBinding; null until bind and after unbind.
     */
    ListView informationListview;
    SpringView informationSpringview;
    TextView errorText;
    RelativeLayout errorLayout;
    private InformationListAdapter informationListAdapter;
    /**
     * Page number sent as "p"; 1 after each refresh and rolled back after a failed or empty
     * load-more, so it names the last page shown.
     */
    private int limit = 1;
    private List<InformationBean> giftInfos_SearchResult = new ArrayList<InformationBean>();
    //列表点击监听
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), InformationActivityDet.class);
            Bundle bundle = new Bundle();
            // The bean at the clicked row is serialized into the intent's extras; this relies on
            // the list and the adapter holding the same rows in the same order.
            bundle.putSerializable("info", (Serializable) giftInfos_SearchResult.get(position));
            intent.putExtra("title", "公告详情");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };

    //创建View
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.information_notice, container, false);
        ButterKnife.bind(this, inflate);
        informationListview.setOnItemClickListener(onItemClickListener);
        initSpringViewStyle();
        // The first page is requested as soon as the view exists, with no user pull.
        initAndReflsh();
        return inflate;
    }

    //初始化刷新
    private void initSpringViewStyle() {
        informationListAdapter = new InformationListAdapter(getActivity());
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
        // Resetting here means a load-more after a refresh asks for page 2, whatever page was
        // reached before.
        limit = 1;
        Map<String, String> map = new HashMap<>();
        map.put("p", "" + limit);
        map.put("category", "2");
        HttpCom.POST(handler, "http://app-server.example/app.php/Article/get_article_lists", map, false);
    }

    //上拉加载
    private void onLoadMord() {
        limit++;
        Map<String, String> map = new HashMap<>();
        map.put("p", "" + limit);
        map.put("category", "2");
        HttpCom.POST(mHandler, "http://app-server.example/app.php/Article/get_article_lists", map, false);
    }

    //上拉加载handler（1：成功，2：网络异常）
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            informationSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1: {
                    List<InformationBean> list = HttpUtils.DNSInformation(msg.obj.toString());
                    if (list != null) {
                        giftInfos_SearchResult.addAll(list);
                        informationListAdapter.setList(giftInfos_SearchResult);
                    } else {
                        // Example: with limit at 5 after the increment, an empty reply brings it
                        // back to 4, so the next pull retries page 5.
                        limit--;
                        ToastUtil.showToast("已加载全部～");
                    }
                }
                break;
                case 2: {
                    // Same rollback on network failure, so no page number is skipped.
                    limit--;
                    ToastUtil.showToast("网络异常");
                }
                break;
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
                        // Clearing first makes a refresh replace the old pages instead of
                        // appending to them.
                        giftInfos_SearchResult.clear();
                        giftInfos_SearchResult.addAll(list);
                        informationListAdapter.setList(giftInfos_SearchResult);
                    } else {
                        // An empty first page hides the list and shows the error panel with the
                        // no-notice text.
                        errorLayout.setVisibility(View.VISIBLE);
                        informationSpringview.setVisibility(View.GONE);
                        errorText.setText("暂无公告");
                    }
                }
                break;
                case 2: {
                    // A failed refresh hides the list too, leaving the old rows in
                    // giftInfos_SearchResult.
                    errorLayout.setVisibility(View.VISIBLE);
                    informationSpringview.setVisibility(View.GONE);
                    errorText.setText("网络异常");
                }
                break;
            }
        }
    };
}
