/*
 * Shows category 4 articles in a SpringView-wrapped ListView with pull-to-refresh and load-more,
 * with no game filter. Refresh resets limit to 1 and posts through handler, which replaces
 * giftInfos_SearchResult or shows the error panel. Load-more raises limit and posts through
 * mHandler, which appends to that list or shows a toast. Each handler stops the SpringView
 * animation first and hands the same list to the adapter. A row tap opens InformationActivityDet
 * with the bean at that position in giftInfos_SearchResult.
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

public class Fragment_Gonglue extends Fragment {
    SpringView informationSpringview;
    ListView informationListview;
    private InformationListAdapter informationListAdapter;
    private int limit=1;       //启动的时候默认查1

    TextView errorText;
    RelativeLayout errorLayout;
    /**
     * Backing list shared by both handlers and the click listener; its indexes match the ListView
     * rows because the adapter is always given this list.
     */
    private List<InformationBean> giftInfos_SearchResult = new ArrayList<>();
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), InformationActivityDet.class);
            Bundle bundle = new Bundle();
            // position indexes straight into giftInfos_SearchResult, and the bean travels as
            // Serializable under "info".
            bundle.putSerializable("info",(Serializable) giftInfos_SearchResult.get(position));
            intent.putExtra("title","攻略详情");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };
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
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Runs before the switch so the load-more footer stops on success and on failure
            // alike.
            informationSpringview.onFinishFreshAndLoad();
            switch (msg.what) {


                case 1:

                    List<InformationBean> informationBeenList =  HttpUtils.DNSInformation(msg.obj.toString());
                    if(informationBeenList != null){
                        // Adds the new page after those already shown; for example, pages 1 and 2
                        // are both listed after one load-more.
                        giftInfos_SearchResult.addAll(informationBeenList);
                        informationListAdapter.setList( giftInfos_SearchResult);

                    }else{
                        // A null parse on load-more keeps the current list and only shows a toast.
                        ToastUtil.showToast("已加载全部～");
                    }
                    break;
                case 2:
                    // A failed load-more steps the page back so it is requested again, and shows
                    // a toast; the items already loaded stay visible.
                    limit--;
                    ToastUtil.showToast("网络异常");
                    break;

            }
        }
    };

    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            informationSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:

                    List<InformationBean> informationBeenList =  HttpUtils.DNSInformation(msg.obj.toString());
                    if(informationBeenList != null){
                        errorLayout.setVisibility(View.GONE);
                        informationSpringview.setVisibility(View.VISIBLE);

                        // Clearing first makes a refresh drop every page that earlier load-more
                        // calls added.
                        giftInfos_SearchResult.clear();
                        giftInfos_SearchResult.addAll(informationBeenList);
                        informationListAdapter.setList( giftInfos_SearchResult);

                    }else{
                        // A null parse on refresh hides the list and shows the panel with the
                        // no-guides text.
                        errorLayout.setVisibility(View.VISIBLE);
                        informationSpringview.setVisibility(View.GONE);
                        errorText.setText("暂无攻略");
                    }
                    break;
                case 2:

                    errorLayout.setVisibility(View.VISIBLE);
                    informationSpringview.setVisibility(View.GONE);
                    errorText.setText("网络异常");
                    break;

            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.information_notice, container, false);
        ButterKnife.bind(this, view);
        informationListview.setOnItemClickListener(onItemClickListener);
        // Must run before initAndReflsh, since that request's reply calls
        // informationListAdapter.setList.
        initSpringViewStyle();
        initAndReflsh();
        return view;
    }
    private void initSpringViewStyle(){
        informationListAdapter = new InformationListAdapter(getActivity());
        informationListview.setAdapter(informationListAdapter);
        informationSpringview.setType(SpringView.Type.FOLLOW);
        informationSpringview.setListener(onFreshListener);
        informationSpringview.setHeader(new SimpleHeader(getActivity()));
        informationSpringview.setFooter(new SimpleFooter(getActivity()));
    }

    private void initAndReflsh(){
        // Resetting to 1 means later load-more calls count up again from page 1.
        limit=1;
        Map<String,String> map = new HashMap<>();
        map.put("p",limit+"");
        map.put("category",4+"");
        HttpCom.POST(handler,"http://api.example/app.php/Article/get_article_lists",map,false);
    }
    private void onLoadMord(){
        // Raised before posting; the failure case in mHandler lowers it again, so a retry requests
        // the same page.
        limit++;
        Map<String,String> map = new HashMap<>();
        map.put("p",limit+"");
        map.put("category",4+"");
        HttpCom.POST(mHandler,"http://api.example/app.php/Article/get_article_lists",map,false);
    }

}
