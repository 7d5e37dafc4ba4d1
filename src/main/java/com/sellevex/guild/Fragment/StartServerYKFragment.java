/*
 * Shows a pull-to-refresh list of upcoming server openings, fetched page by page with status 1.
 * The first load or a pull-down refresh sends page 1 to handler, which replaces the rows or swaps
 * in a message panel. A pull-up sends the next page to mhandler, which appends to the rows. The
 * limit field holds the current page number, and gameInfos gathers every row shown so appended
 * pages reach the adapter as one list. The adapter is started on resume and deleted on pause.
 */
package com.sellevex.guild.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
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

public class StartServerYKFragment extends Fragment {

    /**
     * Page number of the last request; initdata resets it to 1 and each load-more raises it before
     * sending.
     */
    private int limit = 1;

    @BindView(R.id.kaifuList)
    ListView kaifuList;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;


    /**
     * Rows gathered across pages; handler replaces its contents and mhandler appends to it.
     */
    ArrayList<AppInfo> gameInfos = new ArrayList<>();


    private StartServerAdapter startServerAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_startserver_jijiang, null);
        // Binding has to happen before initview, which uses the bound springview and kaifuList.
        ButterKnife.bind(this, view);
        initview();
        initdata();
        return view;
    }

    private void initview() {
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(new JianTing());
        springview.setHeader(new DefaultHeader(getActivity()));
        springview.setFooter(new DefaultFooter(getActivity()));
        startServerAdapter = new StartServerAdapter(getActivity());
        kaifuList.setAdapter(startServerAdapter);

    }

    /**
     * Resets paging so a pull-down refresh starts again from page 1, even after several load-more
     * pulls.
     */
    private void initdata() {
        limit = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("status", "1");
        map.put("p", limit + "");
        map.put("version", "1");
        HttpCom.POST(handler, "http://api.example/app.php/Server/get_lists", map, false);
    }

    /**
     * Handles the page-1 reply; what 1 carries the response body in obj, what 2 marks a failed
     * request, and other codes are ignored.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Stops the refresh/load indicator first, so it ends on success, on empty data and on
            // failure alike.
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> infoArrayList = HttpUtils.DNSJiJiang(msg.obj.toString());
                    // A null parse result is treated as no upcoming servers, so the list is hidden
                    // and the message panel is shown.
                    if (infoArrayList != null) {
                        springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        gameInfos.clear();
                        gameInfos.addAll(infoArrayList);
                        startServerAdapter.setList(infoArrayList);
                    } else {
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无即将开服信息");
                    }
                    break;
                case 2:
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }
    };

    // 上拉加载更多
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ends the pull-up indicator whatever the outcome.
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> infoArrayList = HttpUtils.DNSJiJiang(msg.obj.toString());
                    // Null from the parser means the request went past the last page, so only a
                    // toast appears and the rows already loaded stay.
                    if (infoArrayList != null) {
                        gameInfos.addAll(infoArrayList);
                        startServerAdapter.setList(gameInfos);
                    } else {
                        ToastUtil.showToast("已经到底了~");
                    }
                    break;
                case 2://请求异常
                    // Rolls the page back after a failed request so the next pull-up asks for the
                    // same page again; e.g. limit 3 fails, drops to 2, and the next pull-up
                    // requests 3.
                    limit--;
                    break;
            }
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // startServerAdapter exists only after initview has run in onCreateView; the check skips
        // these calls before that.
        if (null != startServerAdapter) {
            startServerAdapter.start();
            startServerAdapter.State();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != startServerAdapter) {
            startServerAdapter.delete();
        }
    }


    /**
     * Links SpringView gestures to the two request paths: pull-down reruns initdata and pull-up
     * requests the next page.
     */
    class JianTing implements SpringView.OnFreshListener {

        @Override
        public void onRefresh() {
            initdata();
        }

        @Override
        public void onLoadmore() {
            // Raised before the request so the map carries the new page; mhandler lowers it again
            // if the request fails.
            limit = limit + 1;
            HashMap<String, String> map = new HashMap<>();
            map.put("status", "1");
            map.put("p", limit + "");
            map.put("version", "1");
            HttpCom.POST(mhandler, "http://api.example/app.php/Server/get_lists", map, false);
        }
    }
}
