/*
 * Shows the user's invitation summary and invite records. initView sends two POSTs with the same
 * token map. ihandler answers the first and fills ren and ptb. handler answers the second, parses
 * the records with HttpUtils.DNSMyYaoqing, and either fills the adapter or shows an empty-state
 * message. Each reply touches separate views, so they may arrive in either order. Both handlers
 * are built with the activity on the main thread, so their UI updates run there.
 */
package com.sellevex.guild.activity.four;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.Tools.Utils;
import com.sellevex.bean.MyYaoqingBean;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseFragmentActivity;
import com.sellevex.guild.holder.MyYaoqingHolder;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的邀请: the invited count (ren), the coins earned (ptb) and the invite records.
 */
public class MyInvitationActivity extends BaseFragmentActivity {

    ImageView tou;
    RelativeLayout back;
    TextView title;
    TextView ptb;
    TextView ren;
    ListView listview;
    TextView errorText;
    RelativeLayout errorLayout;
    /**
     * Built in initView before the requests go out, so handler always finds an adapter to fill.
     */
    private YaoqingAdapter adapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_invitation);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        title.setText("我的邀请");
        back.setVisibility(View.VISIBLE);
        adapter = new YaoqingAdapter(this);
        listview.setAdapter(adapter);
        HashMap<String, String> map = new HashMap<>();
        // Needs a logged-in user, since token is read straight from the returned object.
        map.put("token", Utils.getLoginUser().token);
        HttpCom.POST(ihandler, HttpCom.YaoURL, map, false);
        HttpCom.POST(handler, HttpCom.MyYaoqingURL, map, false);
    }

    Handler ihandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any what other than 1 is ignored, so on a network failure both counts keep their
            // layout text; only handler shows a toast for what 2.
            if (msg.what == 1) {
                try {
                    JSONObject object = new JSONObject(msg.obj.toString());
                    if (object.getInt("code") == 200) {
                        JSONObject data = object.getJSONObject("data");
                        // Each getString throws if its key is missing. If invite_num exists but
                        // award_coin does not, ren is already updated while ptb keeps its old
                        // text, and the exception is only logged.
                        ren.setText(data.getString("invite_num"));
                        ptb.setText(data.getString("award_coin"));
                    }
                } catch (Exception e) {
                    Log.e("我的邀请信息异常", e.toString());
                }
            }
        }
    };

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    List<MyYaoqingBean> list = HttpUtils.DNSMyYaoqing(msg.obj.toString());
                    // A null result and an empty list both lead to the empty-state text.
                    if (list != null && list.size() > 0) {
                        errorLayout.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                        adapter.setList(list);
                    } else {
                        listview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无邀请记录");
                    }
                    break;
                // Network failure; any other what value is ignored.
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    public void onClick() {
        finish();
    }

    /**
     * Static, so it holds no hidden reference to the activity; the activity is passed in
     * explicitly for the row holders.
     */
    static class YaoqingAdapter extends BaseAdapter {
        private final Activity activity;
        /**
         * Starts empty, so getCount returns 0 before any data arrives.
         */
        private List<MyYaoqingBean> list = new ArrayList<>();

        YaoqingAdapter(Activity activity) {
            this.activity = activity;
        }

        /**
         * Keeps the caller's list itself rather than a copy, then asks the ListView to redraw;
         * handler only passes a non-null, non-empty list.
         */
        public void setList(List<MyYaoqingBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyYaoqingHolder holder;
            // A recycled row is one this method returned before, so its holder is read back from
            // the view's tag rather than made again.
            if (convertView == null) {
                holder = new MyYaoqingHolder();
            } else {
                holder = (MyYaoqingHolder) convertView.getTag();
            }
            // The holder gets the row's item, its position (0 to getCount() - 1) and the activity,
            // and returns the view to show.
            holder.setData(list.get(position), position, activity);
            return holder.getContentView();
        }
    }
}
