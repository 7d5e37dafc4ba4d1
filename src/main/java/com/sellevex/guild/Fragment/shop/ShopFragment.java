/*
 * Shows a paged grid of point-shop items fetched by POST. A pull down reloads from page 1 and a
 * pull up appends the next page. On every resume it also shows the logged-in user's points in
 * jifen. HttpCom replies reach one of three Handlers: vhandler for first-page loads, mhandler for
 * further pages and handler for user info. Both page handlers append to the single list
 * informationBeen and hand it to the adapter, while limit records the last page requested.
 */
package com.sellevex.guild.Fragment.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.Tools.Utils;
import com.sellevex.bean.ShopBean;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.activity.four.DHPTBActivity;
import com.sellevex.guild.activity.four.LoginActivity;
import com.sellevex.guild.activity.four.MyDHJLActivity;
import com.sellevex.guild.activity.four.ShopDetActivity;
import com.sellevex.guild.adapter.ShopAdapter;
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

public class ShopFragment extends Fragment {

    /**
     * Last page requested: starts at 1, reset to 1 by initdata, and raised before each load-more
     * request.
     */
    public int limit = 1;
    ArrayList<ShopBean> informationBeen = new ArrayList<ShopBean>();
    ImageView tou1;
    TextView jifen;
    TextView duihuanptb;
    RelativeLayout dhjl;
    GridView data;
    SpringView springview;
    private ShopAdapter shopAdapter;
    /**
     * Attached to springview in initSpringViewStyle.
     */
    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            initdata(1);
        }

        @Override
        public void onLoadmore() {
            onLoadMord();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, null);
        // Fills tou1, data, springview and the other bound fields, so it must come before any line
        // below that uses them.
        ButterKnife.bind(this, view);
        Utils.initActionBarPosition(getActivity(), tou1);
        data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the adapter's list rather than the field, so the position matches what the
                // grid shows. The id is sent as a string extra.
                ArrayList<ShopBean> informationBeen = shopAdapter.getList();
                Intent intent = new Intent();
                intent.putExtra("id", informationBeen.get(position).id + "");
                intent.setClass(getActivity(), ShopDetActivity.class);
                getActivity().startActivity(intent);
            }
        });
        initSpringViewStyle();
        initdata(1);
        return view;
    }

    /**
     * Only ever called with 1 here. Clearing the list and resetting limit before the request
     * restarts paging. For example, after two load-mores leave limit at 3, a refresh requests page
     * 1 and the next load-more asks for page 2.
     */
    private void initdata(int i) {
        limit = 1;
        informationBeen.clear();
        Map<String, String> params = new HashMap<String, String>();
        params.put("p", "" + i);
        HttpCom.POST(vhandler, "http://api.example/app.php/PointShop/get_lists", params, false);
    }

    private void initSpringViewStyle() {
        shopAdapter = new ShopAdapter(getActivity());
        data.setAdapter(shopAdapter);
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(onFreshListener);
        springview.setHeader(new SimpleHeader(getActivity()));
        springview.setFooter(new SimpleFooter(getActivity()));
    }

    /**
     * Receives the user-info reply. A message other than what 1 leaves jifen unchanged, and a
     * reply that does not parse to a user shows 0.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                UserInfo userInfo = HttpUtils.DNSUser(msg.obj.toString());
                if (userInfo != null) {
                    jifen.setText(userInfo.jifen);
                } else {
                    jifen.setText("0");
                }
            }
        }
    };

    /**
     * Bound by ShopFragment_ViewBinding to duihuanptb and dhjl. Both open the login screen when no
     * user is logged in, otherwise their own activity.
     */
    public void onClick(View view) {
        UserInfo userInfo = Utils.getLoginUser();
        switch (view.getId()) {
            case R.id.dhjl:
                if (userInfo == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MyDHJLActivity.class));
                }
                break;
            case R.id.duihuanptb:
                if (userInfo == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), DHPTBActivity.class));
                }
                break;
        }
    }

    Handler vhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs first so the spinner stops whatever the reply. A reply that fails to parse
            // still pushes the cleared list, leaving the grid empty.
            springview.onFinishFreshAndLoad();
            if (msg.what == 1) {
                List<ShopBean> informationBeanList = HttpUtils.DNSShopList(msg.obj.toString());
                if (informationBeanList != null) {
                    informationBeen.addAll(informationBeanList);
                    shopAdapter.setList(informationBeen);
                } else {
                    shopAdapter.setList(informationBeen);
                }
            }
        }
    };

    /**
     * Example: with limit at 1, this posts p=2 and leaves limit at 2 unless a what 2 reply in
     * mhandler steps it back.
     */
    private void onLoadMord() {
        limit++;
        Map<String, String> params = new HashMap<String, String>();
        params.put("p", "" + limit);
        HttpCom.POST(mhandler, "http://api.example/app.php/PointShop/get_lists", params, false);
    }

    Handler mhandler = new Handler() {// 上拉加载
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            if (msg.what == 1) {
                List<ShopBean> informationBeanList = HttpUtils.DNSShopList(msg.obj.toString());
                if (informationBeanList != null) {
                    informationBeen.addAll(informationBeanList);
                    shopAdapter.setList(informationBeen);
                } else {
                    ToastUtil.showToast("已经到底了~");
                }
            } else if (msg.what == 2) {
                // Undoes the increment from onLoadMord, so the next pull up asks for the same page
                // again.
                limit--;
            }
        }
    };

    @Override
    public void onResume() {
        // Without a logged-in user no request is made and 0 is shown.
        super.onResume();
        UserInfo userInfo = Utils.getLoginUser();
        if (userInfo != null) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("token", userInfo.token);
            HttpCom.POST(handler, "https://api.example/app.php/user/get_user_info", params, false);
        } else {
            jifen.setText("0");
        }
    }

}
