/*
 * Screen where the user enters a whole number to send to the point_convert_coin endpoint, with
 * xhjifen showing that number times 100 as it is typed. initView binds the views and installs the
 * text watcher. onResume and each successful exchange call loadUserInfo, and handler receives its
 * reply and refreshes jifen. The exchange button posts the token and the raw input, and vhandler
 * reads the reply: code 200 clears the input, reloads user info and opens MyDHJLActivity, and any
 * other code shows its error text.
 */
package com.sellevex.guild.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevex.Tools.ErrorCodeUtils;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseFragmentActivity;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.math.BigInteger;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DHPTBActivity extends BaseFragmentActivity {
    ImageView tou;
    RelativeLayout back;
    TextView jifen;
    TextView bili;
    EditText shuliang;
    TextView xhjifen;
    TextView duihuan;

    @Override
    public void initView() {
        setContentView(R.layout.activity_dhptb);
        // Binding must come before initActionBarPosition and the watcher, because both use fields
        // that stay null until then.
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        shuliang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing 12 gives 12 × 100 = 1200 in xhjifen; BigInteger keeps inputs
                // longer than a long can hold from overflowing.
                String s_string = s.toString();
                if (s_string == null || "".equals(s_string)) {
                    xhjifen.setText("");
                } else {
                    // A lone 0 is wiped and refused. Clearing the text fires this watcher again
                    // with an empty string, which then blanks xhjifen through the first branch.
                    if ("0".equals(s_string)) {
                        shuliang.setText("");
                        ToastUtil.showToast("不能以0开头");
                        return;
                    }
                    BigInteger i;
                    try {
                        i = new BigInteger(s_string);
                    } catch (NumberFormatException e) {
                        xhjifen.setText("");
                        return;
                    }
                    xhjifen.setText(i.multiply(BigInteger.valueOf(100)).toString());
                }
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.duihuan:
                // The text is sent as typed; vhandler acts on the code the server returns.
                String sl = shuliang.getText().toString();
                HashMap<String, String> map = new HashMap<>();
                map.put("token", Utils.getLoginUser().token);
                map.put("num", sl);
                HttpCom.POST(vhandler, "https://api.example/app.php/PointShop/point_convert_coin", map, false);
                break;
        }
    }

    /**
     * Receives the user-info reply; only what 1 is handled, and a null parse result leaves jifen
     * unchanged.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:   //更新个人信息
                    UserInfo bean = HttpUtils.DNSUser(msg.obj.toString());
                    if (bean != null) {
                        jifen.setText(bean.jifen);
                    }
                    break;
            }
        }
    };
    /**
     * Receives the exchange reply: what 1 carries the response body, and what 2 is reported as a
     * network error.
     */
    Handler vhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:   //兑换结果
                    Log.e("兑换结果json", msg.obj.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int code = jsonObject.getInt("code");
                        if (code == 200) {   //兑换成功
                            ToastUtil.showToast("兑换成功");
                            shuliang.setText("");
                            // Reloads so that jifen shows the balance after the exchange, then
                            // opens the record list.
                            loadUserInfo();
                            Intent intent = new Intent(DHPTBActivity.this, MyDHJLActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(ErrorCodeUtils.getErrorCode(code));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("解析兑换结果异常", e.toString());
                        ToastUtil.showToast("兑换结果解析失败，请查看兑换记录");
                    }
                    break;
                case 2:
                    ToastUtils.showShortToast("网络错误");
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        // Runs each time the screen returns, so jifen reflects changes made elsewhere.
        super.onResume();
        //更新个人信息
        loadUserInfo();
    }

    public void loadUserInfo() {
        UserInfo userInfo = Utils.getLoginUser();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", userInfo.token);
        //更新个人信息
        HttpCom.POST(handler, "https://api.example/app.php/user/get_user_info", map, false);
    }
}
