/*
 * Collects a payment account, a real name and the login password, checks them in TiJiao, and posts
 * them with the login token to the update_alipay endpoint. The first check that fails shows a
 * toast and returns, so a request goes out only after every check passes. The reply comes back on
 * handler: what 1 carries the response body and what 2 a network failure. Code 200 shows a success
 * toast and closes the screen; any other code shows the server's "msg" text.
 */
package com.sellevex.guild.activity.four;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.Tools.Utils;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseFragmentActivity;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**

 绑定支付宝

 */
public class BandPayActivity extends BaseFragmentActivity {


    /**
     * The view fields are filled by ButterKnife.bind in initView through
     * BandPayActivity_ViewBinding; they are null before binding and again after unbind.
     */
    ImageView tou;
    RelativeLayout back;
    TextView title;
    EditText editHao;
    EditText editName;
    EditText editPass;
    TextView btnTijiao;

    @Override
    public void initView() {
        setContentView(R.layout.activity_bandpay);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this,tou);
    }


    /**
     * The binding routes clicks on both back and btn_tijiao here; any other id falls through and
     * is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_tijiao:
                TiJiao();
                break;
        }
    }

    private void TiJiao() {
        String hao = editHao.getText().toString();
        String mname = editName.getText().toString();
        String pass = editPass.getText().toString();

        if (hao == null || hao.equals("")) {
            Utils.TS("请输入支付宝账号");
            return;
        }

        // The account passes if it looks like either a mobile number or an e-mail address; the
        // empty branch means it was accepted.
        if(Utils.isMobileNO(hao)||Utils.isMail(hao)){

        }else{
            Utils.TS("支付宝账号格式有误");
            return;
        }
        if (mname == null || mname.equals("")) {
            Utils.TS("请输入姓名");
            return;
        }
        if(Utils.isChinese(mname)){

        }else{
            Utils.TS("输入姓名不合法");
            return;
        }

        // This is reached only after isChinese has passed, so it only enforces length: a
        // one-character name such as "李" has length 1 and is rejected.
        if (Utils.isChinese(mname) && mname.length()<2) {
            Utils.TS("真实姓名必须大于两个汉字");
            return;
        }
        if (pass == null || pass.equals("")) {
            Utils.TS("请输入登录密码");
            return;
        }
        if (!Utils.isPassword(pass)) {
            Utils.TS("密码格式不正确");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("alipay", hao);
        // getLoginUser must return a logged-in user at this point, because its token is read
        // without any check.
        map.put("token", Utils.getLoginUser().token);
        map.put("alipay_real_name",mname);
        map.put("pwd", pass);
        HttpCom.POST(handler, "https://game.example/app.php/user/update_alipay", map, false);

    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:

                    try {
                        // msg.obj is turned into a string and parsed. A body that is not JSON, or
                        // that has no "code" field, ends in the catch, which logs it and shows a
                        // data-error toast.
                        JSONObject jso = new JSONObject(msg.obj.toString());
                        int code = jso.getInt("code");

                        if (code == 200) {
                            Utils.TS("绑定成功");
                            finish();
                        } else {
                            ToastUtil.showToast(jso.getString("msg"));
                        }

                    } catch (JSONException e) {
                        Log.e("绑定支付宝解析异常", e.toString());
                        ToastUtil.showToast("数据异常");
                    }


                    break;
                case 2:

                    ToastUtil.showToast("网络错误");

                    break;


            }

        }
    };

}
