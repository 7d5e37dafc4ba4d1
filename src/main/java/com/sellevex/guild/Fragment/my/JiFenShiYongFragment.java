/*
 * Shows the logged-in user's point records of type 2 as a paged list with pull-to-refresh and
 * load-more. A refresh posts page 1, and its reply, handled by handler, replaces jifenlist or
 * shows an empty message. A load-more posts the next page, and its reply, handled by mHandler,
 * appends to jifenlist. Both paths share the page counter limit, the row list jifenlist and the
 * token in loginUser. Only a refresh fills loginUser, so a refresh must run before any load-more.
 */
package com.sellevex.guild.Fragment.my;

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

import com.sellevex.Tools.Utils;
import com.sellevex.bean.JiFenBean;
import com.sellevex.bean.JiFenBeanNew;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.adapter.JiFenSYAdapter;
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

public class JiFenShiYongFragment extends Fragment {
    ListView jfListview;
    SpringView jfSpringview;
    TextView errorText;
    RelativeLayout errorLayout;

    private JiFenSYAdapter jiFenHQAdapter;
    /**
     * Page number sent as "p". It starts at 1, goes back to 1 on every refresh, and rises by one
     * on each load-more.
     */
    private int limit=1;
    private UserInfo loginUser;

    /**
     * Rows currently shown; the adapter is handed this same list after each change.
     */
    List<JiFenBean> jifenlist=new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jifen_huoqu, null);
        // The fields must be bound before initdata runs, because it uses jfListview and
        // jfSpringview.
        ButterKnife.bind(this, view);
        initdata();
        return view;
    }

    private void initdata() {
        jiFenHQAdapter = new JiFenSYAdapter(getActivity());
        jfListview.setAdapter(jiFenHQAdapter);
        jfSpringview.setType(SpringView.Type.FOLLOW);
        jfSpringview.setListener(onFreshListener);
        jfSpringview.setHeader(new SimpleHeader(getActivity()));
        jfSpringview.setFooter(new SimpleFooter(getActivity()));
        // The first load runs at once, which also fills loginUser for later load-more calls.
        initAndReflsh();
    }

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
        limit=1;
        // Read again on every refresh, so a later load-more uses the token from the last refresh.
        loginUser = Utils.getLoginUser();
        Map<String, String> map = new HashMap<>();
        map.put("p", "" + limit);
        map.put("token", loginUser.token);
        map.put("type", "2");
        HttpCom.POST(handler, "https://game.example/app.php/Point/get_user_data", map, false);
    }
    private void onLoadMord() {
        // Moves to the next page; after a refresh at 1, the first load-more asks for page 2.
        limit=++limit;
        Map<String, String> map1 = new HashMap<>();
        map1.put("p", "" + limit);
        map1.put("token", loginUser.token);
        map1.put("type","2");
        HttpCom.POST(mHandler, "https://game.example/app.php/Point/get_user_data", map1, false);
    }

    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Stops the header and footer animation whatever the reply is.
            jfSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    JiFenBeanNew jfbn = HttpUtils.DNSJfSy(msg.obj.toString());

                    List<JiFenBean> list=jfbn.getList();
                    jfbn.getTotal();

                    // An empty page leaves the shown rows as they are and tells the user the end
                    // has been reached.
                    if(list!=null&&list.size()>0){
                        jifenlist.addAll(list);
                        jiFenHQAdapter.setList(jifenlist);
                    }else {
                        ToastUtil.showToast("已经到底了");
                    }
                    break;
                case 2:
                    // Undoes the increment so the next load-more asks for the same page again; a
                    // failed page 3 leaves limit at 2.
                    limit--;
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }

    };

    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            jfSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    JiFenBeanNew jfbn = HttpUtils.DNSJfSy(msg.obj.toString());
                    List<JiFenBean> list=jfbn.getList();

                    if(list!=null&&list.size()>0){
                        // A non-empty first page shows the list again and hides the error layout,
                        // in case an earlier empty reply showed it.
                        jfSpringview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        // Clearing before adding makes a refresh replace the old rows instead of
                        // appending to them.
                        jifenlist.clear();
                        jifenlist.addAll(list);
                        jiFenHQAdapter.setList(jifenlist);
                    }else {
                        // With no rows, the list is hidden and the error layout shows "no records
                        // yet".
                        jfSpringview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无记录");
                    }
                    break;
                case 2:
                    // A failed refresh keeps the rows already shown; only a toast reports the
                    // network error.
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }

    };
}
