/*
 * Shows a paged list of AppInfo entries fetched from the server list endpoint with status 2, with
 * pull-to-refresh and load-more. initdata fetches page 1, and handler replaces the list with it.
 * JianTing's onLoadmore fetches the next page, and mhandler appends it. limit holds the current
 * page number and gameInfos the accumulated rows, and both handlers share them. The adapter gets
 * start and State on resume and delete on pause.
 */
package com.sellevex.guild.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.bean.AppInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.adapter.StartServerAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class StartServerJJFragment extends Fragment {
    ListView kaifuList;
    SpringView springview;
    TextView errorText;
    RelativeLayout errorLayout;

    private StartServerAdapter startServerAdapter;
    /**
     * Page number sent as p. Refresh resets it to 1, each load-more raises it before the request,
     * and a failed load-more lowers it again.
     */
    private int limit = 1;
    ArrayList<AppInfo> gameInfos =new  ArrayList<AppInfo>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_startserver_jijiang, null);
        ButterKnife.bind(this, rootView);
        initview();
        initdata();
        return rootView;
    }

    private void initview() {
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(new JianTing());
        springview.setHeader(new DefaultHeader(getActivity()));
        springview.setFooter(new DefaultFooter(getActivity()));

        startServerAdapter = new StartServerAdapter(getActivity());
        kaifuList.setAdapter(startServerAdapter);

    }

    private void initdata() {
        // Refresh always restarts from page 1, so a later load-more asks for page 2.
        limit = 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("status", "2");
        params.put("p", limit + "");
        params.put("version", "1");
        HttpCom.POST(handler, "http://api.example/app.php/Server/get_lists", params, false);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs first for every reply, so the header or footer animation ends on failure too.
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1://请求服务器成功
                    ArrayList<AppInfo> gameInfo = HttpUtils.DNSJiJiang(msg.obj.toString());
                    if (gameInfo != null) {
                        springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        gameInfos.clear();
                        gameInfos.addAll(gameInfo);
                        // The adapter receives the fresh page itself, while gameInfos keeps its
                        // own copy of the rows for later pages to extend.
                        startServerAdapter.setList(gameInfo);
                    } else {
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无即将开服信息");
                    }
                    break;
                case 2://请求异常
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;

            }
        }
    };

    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1://请求服务器成功
                    ArrayList<AppInfo> gameInfo = HttpUtils.DNSJiJiang(msg.obj.toString());
                    if (gameInfo != null) {
                        // Rows are appended to gameInfos, and the whole accumulated list is handed
                        // to the adapter.
                        gameInfos.addAll(gameInfo);
                        startServerAdapter.setList(gameInfos);
                    } else {
                        ToastUtil.showToast("已经到底了~");
                    }
                    break;
                case 2://请求异常
                    // Rolling back means a retry asks for the same page. With limit 1, a failed
                    // load-more raises it to 2 and back to 1, and the next attempt requests page 2
                    // again.
                    limit--;
                    break;

            }
        }
    };


    class JianTing implements SpringView.OnFreshListener {

        @Override
        public void onRefresh() {
            initdata();
        }

        @Override
        public void onLoadmore() {
            limit++;
            HashMap<String, String> params = new HashMap<>();
            params.put("status", "2");
            params.put("p", limit + "");
            params.put("version", "1");
            HttpCom.POST(mhandler, "http://api.example/app.php/Server/get_lists", params, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The adapter exists only once initview has run in onCreateView.
        if (startServerAdapter != null) {
            startServerAdapter.start();
            startServerAdapter.State();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (startServerAdapter != null) {
            startServerAdapter.delete();
        }
    }

}
