/*
 * Shows the signed-in user's points-shop redemption records in a pull-to-refresh list, with a
 * filter popup and a points total at the top. initView binds the views and calls initdata, which
 * wires the adapter and SpringView and then calls initAndReflsh. That method fetches page 1 of
 * records into handler and the spent-points figure into bhandler. A pull-up loads the next page
 * through onLoadMord into mHandler, which appends rows, while a filter choice goes through
 * ShuaiXuan into handler, which replaces them. The fields limit (page number), type (filter) and
 * list are shared by all three paths, and ShuaiXuan and onLoadMord rely on loginUser having been
 * read by initAndReflsh first.
 */
package com.sellevex.guild.activity.four;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.Tools.ErrorCodeUtils;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.JiFenBean;
import com.sellevex.bean.JiFenBeanNew;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.adapter.MyDHJLListAdapter;
import com.sellevex.guild.base.BaseFragmentActivity;
import com.sellevex.guild.view.PopupWindow_ShaiXuan;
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

import org.json.JSONException;
import org.json.JSONObject;

public class MyDHJLActivity extends BaseFragmentActivity {
    ImageView tou;
    RelativeLayout back;
    TextView title;
    ImageView shuaixuan;
    TextView jifen;
    ListView jlListview;
    SpringView jlSpringview;

    LinearLayout llError;

    private MyDHJLListAdapter myDHJLListAdapter;

    /**
     * Current page number, sent as "p". It starts at 1 and is reset to 1 by every refresh and
     * every filter change.
     */
    private int limit = 1;
    /**
     * Records shown so far. handler clears and refills it, mHandler appends to it, and the adapter
     * is handed this same list each time.
     */
    public List<JiFenBean> list = new ArrayList<JiFenBean>();
    /**
     * Filter value sent as "type" on refresh and load-more. It starts at 1, which is also the
     * value the "quanbu" button selects.
     */
    public int type = 1;

    private UserInfo loginUser;


    @Override
    public void initView() {
        setContentView(R.layout.activity_mydhjl);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);

        initdata();
    }

    //初始化数据
    private void initdata() {
        myDHJLListAdapter = new MyDHJLListAdapter(this);
        jlListview.setAdapter(myDHJLListAdapter);

        jlSpringview.setType(SpringView.Type.FOLLOW);
        jlSpringview.setListener(onFreshListener);
        jlSpringview.setHeader(new SimpleHeader(this));
        jlSpringview.setFooter(new SimpleFooter(this));

        initAndReflsh();
        // Positions come from the adapter's own list, so the index matches the row tapped. Records
        // whose type is "3" open nothing; every other record opens DHXQActivity with its id passed
        // as the string extra "id".
        jlListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                JiFenBean bean = myDHJLListAdapter.getList().get(i);

                if (!"3".equals(bean.type)) {
                    Intent intent = new Intent(MyDHJLActivity.this, DHXQActivity.class);
                    intent.putExtra("id", "" + bean.id);
                    startActivity(intent);
                }

            }
        });

    }


    /**
     * Bound by the view binding to both the back button and the filter icon. The popup is built
     * fresh on every tap, so menuStytle has to run after it exists to re-mark the choice
     * remembered in menuType.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.shuaixuan://筛选
                menuWindow = new PopupWindow_ShaiXuan(this, itemsOnClick);
                menuWindow.showAsDropDown(tou);
                //控制选中的
                menuStytle(menuType);
                break;
        }

    }

    //筛选窗口
    private PopupWindow_ShaiXuan menuWindow;
    //筛选的选择项
    /*全部*/
    private int menuType = 1;

    /**
     * Highlights one of the three popup buttons and greys the other two. The codes follow the
     * click handler, not button order: 1 marks quanbu, 2 marks shop and 3 marks ptb. Any other
     * value leaves the styles as the popup built them.
     */
    private void menuStytle(int menuType) {
        switch (menuType) {
            case 1:
                menuWindow.quanbu.setBackgroundResource(R.drawable.xuanzhong);
                menuWindow.quanbu.setTextColor(Color.parseColor("#19b1ea"));
                menuWindow.ptb.setBackgroundResource(R.drawable.xuanzhong_w);
                menuWindow.ptb.setTextColor(Color.parseColor("#FF838B8B"));
                menuWindow.shop.setBackgroundResource(R.drawable.xuanzhong_w);
                menuWindow.shop.setTextColor(Color.parseColor("#FF838B8B"));
                break;
            case 2:
                menuWindow.quanbu.setBackgroundResource(R.drawable.xuanzhong_w);
                menuWindow.quanbu.setTextColor(Color.parseColor("#FF838B8B"));
                menuWindow.ptb.setBackgroundResource(R.drawable.xuanzhong_w);
                menuWindow.ptb.setTextColor(Color.parseColor("#FF838B8B"));
                menuWindow.shop.setBackgroundResource(R.drawable.xuanzhong);
                menuWindow.shop.setTextColor(Color.parseColor("#19b1ea"));
                break;
            case 3:
                menuWindow.quanbu.setBackgroundResource(R.drawable.xuanzhong_w);
                menuWindow.quanbu.setTextColor(Color.parseColor("#FF838B8B"));
                menuWindow.ptb.setBackgroundResource(R.drawable.xuanzhong);
                menuWindow.ptb.setTextColor(Color.parseColor("#19b1ea"));
                menuWindow.shop.setBackgroundResource(R.drawable.xuanzhong_w);
                menuWindow.shop.setTextColor(Color.parseColor("#FF838B8B"));
                break;
        }


    }

    /**
     * Each popup button runs ShuaiXuan with its code, stores that code in menuType for the next
     * time the popup opens, and closes the popup. Note that ptb maps to 3 and shop maps to 2.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.quanbu:
                    ShuaiXuan(1);
                    menuType = 1;
                    menuWindow.dismiss();
                    break;
                case R.id.ptb:
                    ShuaiXuan(3);
                    menuType = 3;
                    menuWindow.dismiss();
                    break;
                case R.id.shop:
                    ShuaiXuan(2);
                    menuType = 2;

                    menuWindow.dismiss();
                    break;
            }
        }

    };

    /**
     * Restarts the record list under a new filter. limit goes back to 1 and the response goes to
     * handler, so the list is replaced rather than appended to. The request carries only token and
     * type, with no "p". A type other than 1, 2 or 3 sends no type and leaves limit and this.type
     * unchanged. loginUser must already be set, or reading its token throws.
     */
    public void ShuaiXuan(int type) {
        Map<String, String> params = new HashMap<>();
        params.put("token", loginUser.token);
        switch (type) {
            case 1:
                limit = 1;
                this.type = 1;
                params.put("type", "1");
                break;
            case 2:
                limit = 1;
                this.type = 2;
                params.put("type", "2");

                break;
            case 3:
                limit = 1;
                this.type = 3;
                params.put("type", "3");

                break;
        }
        HttpCom.POST(handler, "https://api.example/app.php/PointShop/get_user_buy_record", params, false);
    }

    /**
     * A pull-down restarts from page 1 and re-reads the points total; a pull-up asks for the next
     * page.
     */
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

    /**
     * Handles the response to a load-more page. A page with items is added to the end of list. An
     * empty or missing page, or a failure (what 2), steps limit back so the next pull-up asks for
     * the same page again. Example: onLoadMord raises limit to 2, page 2 comes back empty, limit
     * returns to 1, and the next pull-up sends p=2 again.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Ends the header or footer animation whatever the outcome.
            jlSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    JiFenBeanNew jfbn = http.HttpUtils.DNSJfSy(msg.obj.toString());
                    List<JiFenBean> list = jfbn.getList();
                    String total = jfbn.getTotal();
                    // The total from the record response is shown here. bhandler's spent-points
                    // figure can later replace it, depending on which reply arrives last.
                    jifen.setText("" + total);

                    if (null != list && list.size() > 0) {
                        MyDHJLActivity.this.list.addAll(list);
                        myDHJLListAdapter.setList(MyDHJLActivity.this.list);
                    } else {
                        limit = limit - 1;
                        ToastUtil.showToast("已加载全部～");
                    }
                    break;
                case 2:
                    limit = limit - 1;
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };


    /**
     * Handles the response to a first page, from either a refresh or a filter change. Items
     * replace list and make the list visible. An empty or missing page hides the SpringView and
     * shows llError instead. A failure only shows a toast and keeps the current rows.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            jlSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    JiFenBeanNew jfbn = http.HttpUtils.DNSJfSy(msg.obj.toString());

                    List<JiFenBean> list = jfbn.getList();
                    String total = jfbn.getTotal();
                    jifen.setText("" + total);

                    if (null != list && list.size() > 0) {
                        jlSpringview.setVisibility(View.VISIBLE);
                        llError.setVisibility(View.GONE);
                        MyDHJLActivity.this.list.clear();

                        MyDHJLActivity.this.list.addAll(list);
                        myDHJLListAdapter.setList(MyDHJLActivity.this.list);
                    } else {
                        jlSpringview.setVisibility(View.GONE);
                        llError.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };


    /**
     * Sends two independent requests with the same token: page 1 of records under the current type
     * into handler, and the spent-points total into bhandler. loginUser is re-read on each
     * refresh, and the other request methods later use the value stored here.
     */
    private void initAndReflsh() {
        limit = 1;
        loginUser = Utils.getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("p", "" + limit);
        params.put("type", "" + type);
        params.put("token", loginUser.token);
        HttpCom.POST(handler, "https://api.example/app.php/PointShop/get_user_buy_record", params, false);

        Map<String, String> bParams = new HashMap<>();
        bParams.put("token", loginUser.token);
        HttpCom.POST(bhandler, "https://api.example/app.php/Point/get_user_spend_point", bParams, false);
    }

    /**
     * limit is raised before sending. mHandler lowers it again if the page comes back empty or the
     * call fails.
     */
    private void onLoadMord() {
        limit = limit + 1;
        Map<String, String> params = new HashMap<>();
        params.put("p", "" + limit);
        params.put("type", "" + type);
        params.put("token", loginUser.token);
        HttpCom.POST(mHandler, "https://api.example/app.php/PointShop/get_user_buy_record", params, false);
    }

    /**
     * Parses the spent-points reply as JSON. With code 200 the "data" field is shown in jifen, and
     * a literal "null" string is shown as "0". Any other code is only logged through
     * ErrorCodeUtils. A malformed body is caught and printed, leaving jifen unchanged.
     */
    Handler bhandler = new Handler() {
        public void handleMessage(Message msg) {
            jlSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:

                    Log.e("总消费积分json", msg.obj.toString());
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(msg.obj.toString());
                        int code = jsonObject.getInt("code");
                        if (code == 200) {
                            if ("null".equals(jsonObject.getString("data"))) {
                                jifen.setText("0");
                            } else {
                                jifen.setText(jsonObject.getString("data").toString());
                            }


                        } else {
                            Log.e("消费积分返回码", ErrorCodeUtils.getErrorCode(code));

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

}
