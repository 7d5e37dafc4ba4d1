/*
 * Shows a paged list of type-1 point records inside a pull-to-refresh SpringView. A refresh
 * requests page 1, and its reply replaces the shared jifenlist or switches to an empty-state
 * layout when no records come back. Load-more requests the next page, and its reply appends to the
 * list. Both requests carry the logged-in user's token, which is read during refresh and reused by
 * load-more. Both replies stop the spring's refresh and load animation before anything else, and
 * the adapter receives the same jifenlist instance after each change.
 */
package com.sellevex.guild.Fragment.my;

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

import com.sellevex.Tools.Utils;
import com.sellevex.bean.JiFenBean;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.adapter.JiFenHQAdapter;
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

public class JiFenHuoquFragment extends Fragment {


    @BindView(R.id.jf_listview)
    ListView jfListview;
    @BindView(R.id.jf_springview)
    SpringView jfSpringview;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    private UserInfo loginUser;

    public JiFenHuoquFragment() {
        // Required empty public constructor
    }

    private JiFenHQAdapter jiFenHQAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jifen_huoqu, null);
        ButterKnife.bind(this, view);
        initdata();
        return view;
    }

    private void initdata() {
        jiFenHQAdapter = new JiFenHQAdapter(getActivity());
        jfListview.setAdapter(jiFenHQAdapter);
        jfSpringview.setType(SpringView.Type.FOLLOW);//移动模式
        jfSpringview.setListener(onFreshListener);
        jfSpringview.setHeader(new SimpleHeader(getActivity()));
        jfSpringview.setFooter(new SimpleFooter(getActivity()));
        // Loads the first page at once, so loginUser is set before any load-more can run.
        initAndReflsh();
    }

    /**
     * Current page number, starting at 1. Refresh resets it, and load-more increments it, then
     * rolls it back when the reply is null or fails, so the next load-more asks for the same page
     * again. If page 3 fails, limit returns to 2 and the next attempt requests page 3.
     */
    private int limit = 1;
    List<JiFenBean> jifenlist = new ArrayList<>();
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

    private void initAndReflsh() {
        limit = 1;
        // The logged-in user is read again on every refresh, and onLoadMord reuses this value.
        loginUser = Utils.getLoginUser();
        Map<String, String> map = new HashMap<>();
        map.put("p", "" + limit);
        map.put("token", loginUser.token);
        map.put("type", "1");
        HttpCom.POST(handler, "https://api.example/app.php/Point/get_user_data", map, false);
    }

    private void onLoadMord() {
        limit++;
        Map<String, String> map = new HashMap<>();
        map.put("p", "" + limit);
        map.put("token", loginUser.token);
        map.put("type", "1");
        HttpCom.POST(mHandler, "https://api.example/app.php/Point/get_user_data", map, false);
    }

    /**
     * Load-more reply: a non-null list is appended to jifenlist and handed to the adapter, while
     * null is taken as the end of the data and shows an end-of-list toast.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            jfSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<JiFenBean> list = HttpUtils.DNSJfHq(msg.obj.toString());
                    if (list != null) {
                        jifenlist.addAll(list);
                        jiFenHQAdapter.setList(jifenlist);
                    } else {
                        limit--;
                        ToastUtil.showToast("已经到底了");
                    }
                    break;
                case 2:
                    limit--;
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    /**
     * Refresh reply: a non-empty list replaces the contents and shows the list, while null or
     * empty hides it and shows the error layout with a no-records message. A network failure only
     * shows a toast and leaves the earlier list on screen.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            jfSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:

                    List<JiFenBean> list = HttpUtils.DNSJfHq(msg.obj.toString());
                    if (list != null && list.size() > 0) {
                        jifenlist.clear();
                        jifenlist.addAll(list);
                        jiFenHQAdapter.setList(jifenlist);
                        jfSpringview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                    } else {
                        jfSpringview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无记录");
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
}
