/*
 * Shows the logged-in user's spending records as a paged list with pull-to-refresh and load-more.
 * limit holds the current page number and list holds the rows gathered so far. initdata requests
 * page 1, onRefresh resets both and requests page 1 again, and onLoadmore requests the next page.
 * Every reply goes to handler, which appends the rows to list and passes it to the adapter, or
 * shows the error panel when nothing has been loaded.
 */
package com.sellevex.guild.activity.four;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.Tools.Utils;
import com.sellevex.bean.UserInfo;
import com.sellevex.bean.XFJLBean;
import com.sellevex.guild.R;
import com.sellevex.guild.adapter.MyXFJLListAdapter;
import com.sellevex.guild.base.BaseFragmentActivity;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.SimpleFooter;
import com.mc.developmentkit.views.SimpleHeader;
import com.mc.developmentkit.views.SpringView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 消费记录
 */
public class MyXFJLActivity extends BaseFragmentActivity {


    ImageView tou;
    RelativeLayout back;
    TextView title;
    ListView jlListview;
    SpringView jlSpringview;
    TextView errorText;
    LinearLayout llError;
    LinearLayout sdf;
    private MyXFJLListAdapter myXFJLListAdapter;
    /**
     * Page number sent as "p", starting at 1; two load-mores after the first page send p=2 and
     * then p=3.
     */
    private int limit = 1;
    private UserInfo loginUser;
    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            // Page and rows are reset before the request so the reply is not added after old rows;
            // if page 1 then comes back empty, the error panel shows.
            limit = 1;
            list.clear();
            Map<String, String> map = new HashMap<>();//map集合用来传输数据
            map.put("p", "" + limit);
            map.put("token", loginUser.token);
            //开始刷新网络请求数据
            HttpCom.POST(handler, "https://game.example/app.php/user/get_user_spend", map, false);
        }

        @Override
        public void onLoadmore() {
            limit++;
            Map<String, String> map = new HashMap<>();//map集合用来传输数据
            map.put("p", "" + limit);
            map.put("token", loginUser.token);
            //开始加载下一页数据
            HttpCom.POST(handler, "https://game.example/app.php/user/get_user_spend", map, false);
        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_myxfjl);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        initdata();

    }

    private void initdata() {
        myXFJLListAdapter = new MyXFJLListAdapter(this);
        jlListview.setAdapter(myXFJLListAdapter);
        // No login check is made here, so a user must be logged in before this screen opens;
        // loginUser.token is read right away below.
        loginUser = Utils.getLoginUser();
        jlSpringview.setType(SpringView.Type.FOLLOW);
        jlSpringview.setListener(onFreshListener);
        jlSpringview.setHeader(new SimpleHeader(this));
        jlSpringview.setFooter(new SimpleFooter(this));
        Map<String, String> map = new HashMap<>();//map集合用来传输数据
        map.put("p", "" + limit);
        map.put("token", loginUser.token);
        //开始网络请求数据
        HttpCom.POST(handler, "https://game.example/app.php/user/get_user_spend", map, false);


    }

    private ArrayList<XFJLBean> list = new ArrayList<>();

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Stops the header or footer animation first, so it ends on success and failure alike.
            jlSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<XFJLBean> dnsXfjl = HttpUtils.DNSXfjl(msg.obj.toString());
                    // A null result and an empty page are treated the same way.
                    if (dnsXfjl != null && dnsXfjl.size() > 0) {
                        jlSpringview.setVisibility(View.VISIBLE);
                        llError.setVisibility(View.GONE);
                        list.addAll(dnsXfjl);
                        myXFJLListAdapter.setList(list);
                    } else {
                        // The error panel only replaces an empty list; an empty later page keeps
                        // the rows already shown.
                        if (list.size() == 0) {
                            jlSpringview.setVisibility(View.GONE);
                            llError.setVisibility(View.VISIBLE);
                        }

                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }

        }
    };


    /**
     * The view binding attaches this to back; it closes the screen.
     */
    public void onViewClicked() {
        this.finish();
    }

}
