/*
 * Runs a phone-number sign-up screen: the user enters a phone number, requests an SMS code, then
 * submits the code, password and sex to the registration endpoint. Clicks arrive through
 * onViewClicked, which validates the fields and posts form maps via HttpCom. Replies come back as
 * Message objects on handler (code request) or vhandler (registration). A countdown, delivered as
 * EvenBean events over EventBus, toggles canClick so the code button stays locked while it runs.
 * The activity is registered on EventBus in initView and unregistered in onDestroy, so events stop
 * reaching a destroyed screen.
 */
package com.sellevex.guild.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.Tools.Utils;
import com.sellevex.bean.EvenBean;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseFragmentActivity;
import com.sellevex.guild.manager.TimeService;
import com.sellevex.guild.view.ChuliDialog;
import com.mc.developmentkit.utils.ToastUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPhoneActivity extends BaseFragmentActivity {

    ImageView tou1;
    RelativeLayout back;
    TextView title;
    ImageView share;
    EditText edtPhone;
    TextView tvCode;
    EditText edtCode;
    EditText edtPassword;
    TextView next;
    TextView xieyi;
    CheckBox checkBoy;
    CheckBox checkGirl;
    private String TAG = "RegisterPhoneActivity";
    private ChuliDialog chuliDialog;
    /**
     * Gate for the code button: true lets a new SMS request go out, false while getTime reports a
     * running countdown.
     */
    private Boolean canClick = true;
    /**
     * Sent as the "type" field of the code request; it starts at 1 and becomes 2 after the first
     * successful send, so every later request goes out with type 2.
     */
    private int yanzhengType = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_register_phone);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou1);
        // The isRegistered check keeps a repeated initView from registering this activity a second
        // time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        title.setText("手机注册");
        back.setVisibility(View.VISIBLE);
        // Shown while the code request is in flight and closed through dialogDismiss from either
        // handler.
        chuliDialog = new ChuliDialog(this, R.style.MillionDialogStyle);
        // Each listener reacts only to a check: ticking one box clears the other, so at most one
        // sex is selected, but both can still end up unchecked, which the next-button validation
        // catches.
        checkBoy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    checkGirl.setChecked(false);
                }
            }
        });
        checkGirl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    checkBoy.setChecked(false);
                }
            }
        });
    }

    @Subscribe
    public void getTime(EvenBean bean) {
        if (bean.a == 2) {
            canClick = false;
            tvCode.setText(bean.time);

        } else {
            canClick = true;
            tvCode.setText("验证码");

        }

    }

    /**
     * Shared click entry for back, the code button, the next button and the agreement link, routed
     * by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_code:
                // Each validation returns early with a toast, so the dialog is shown and the
                // request sent only for a non-empty number that passes Utils.isMobileNO.
                if (canClick) {
                    if ("".equals(edtPhone.getText().toString())) {
                        ToastUtil.showToast("请输入手机号");
                        return;
                    }
                    if (!Utils.isMobileNO(edtPhone.getText().toString())) {
                        ToastUtil.showToast("手机号码格式不正确");
                        return;
                    }
                    chuliDialog.show();
                    // Made non-cancelable so the user cannot close it before handler receives the
                    // reply.
                    chuliDialog.setCancelable(false);

                    HashMap<String, String> pams = new HashMap<String, String>();
                    pams.put("phone", edtPhone.getText().toString());
                    pams.put("type", yanzhengType + "");
                    HttpCom.POST(handler, "https://api.example/app.php/user/send_msg", pams, false);

                } else {
                    // While locked, the remaining seconds are read from TimeService and shown; if
                    // no timer object exists or it reads 0, the click does nothing.
                    if (TimeService.getInstance().time1 != null) {
                        if (TimeService.getInstance().time1.time != 0) {
                            ToastUtil.showToast("请于" + TimeService.getInstance().time1.time + "秒后重试");
                            return;
                        }
                    }
                }
                break;
            case R.id.next:
                // Checks run in the order phone, phone format, code, password, password format,
                // sex, and stop at the first failure, so only one toast appears.
                if ("".equals(edtPhone.getText().toString())) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                if (!Utils.isMobileNO(edtPhone.getText().toString())) {
                    ToastUtil.showToast("手机号码格式不正确");
                    return;
                }
                if ("".equals(edtCode.getText().toString())) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                }
                if ("".equals(edtPassword.getText().toString())) {
                    ToastUtil.showToast("请输入密码");
                    return;
                }
                if (!Utils.isPassword(edtPassword.getText().toString())) {
                    ToastUtil.showToast("密码格式不正确");
                    return;
                }
                if(!checkBoy.isChecked()&&!checkGirl.isChecked()){
                    ToastUtil.showToast("请选择性别");
                    return;
                }


                HashMap<String, String> pams = new HashMap<String, String>();
                // The phone number doubles as the nickname sent to the server.
                pams.put("nickname", edtPhone.getText().toString());
                pams.put("password", edtPassword.getText().toString());
                // Boy maps to sex "0" and girl to "1"; the listeners keep at most one box checked,
                // so only one of the two puts runs.
                if (checkBoy.isChecked() == true) {
                    pams.put("sex", "0");
                }
                if(checkGirl.isChecked()==true){
                    pams.put("sex", "1");
                }
                pams.put("phone", edtPhone.getText().toString());
                pams.put("v_code", edtCode.getText().toString());
                HttpCom.POST(vhandler, "https://api.example/app.php/user/user_phone_register", pams, false);

                break;
            case R.id.xieyi:
                startActivity(new Intent(this, XieYiActivity.class));
                break;
        }
    }

    /**
     * Handles the code-request reply: what == 1 carries the response body in msg.obj, and what ==
     * 2 signals a failed request.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Log.e("发送验证码json", msg.obj.toString());
                    try {
                        JSONObject obj = new JSONObject(msg.obj.toString());
                        int code = obj.getInt("code");
                        // msg is read before code is checked, so a body that is not JSON or lacks
                        // either code or msg goes to the catch, even with code 200.
                        String message = obj.getString("msg");
                        // Only code 200 starts the countdown and switches yanzhengType to 2; any
                        // other code shows the server's msg text.
                        if (code == 200) {
                            TimeService.getInstance().StratTime();
                            ToastUtil.showToast("验证码发送成功");
                            yanzhengType = 2;
                            dialogDismiss();

                        } else {
                            dialogDismiss();
                            ToastUtil.showToast(message);
                        }
                    } catch (Exception e) {
                        Log.e("发送验证码异常", e.toString());
                        ToastUtil.showToast("获取验证码异常");
                        dialogDismiss();
                    }
                    break;
                case 2:
                    //请求失败
                    ToastUtil.showToast("网络错误");
                    dialogDismiss();
                    break;
            }
        }
    };

    /**
     * Handles the registration reply; the result code is extracted from the raw body by
     * HttpUtils.DNSRegister, and 200 closes the screen.
     */
    Handler vhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    int code = HttpUtils.DNSRegister(msg.obj.toString());
                    if (code == 200) {
                        dialogDismiss();
                        ToastUtil.showToast("注册成功");
                        finish();

                    } else {
                        dialogDismiss();
                        // On failure the body is parsed again to show the server's msg; if that
                        // parse fails, a generic failure toast is shown instead.
                        try {
                            JSONObject obj = new JSONObject(msg.obj.toString());
                            ToastUtil.showToast(obj.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.showToast("注册失败");
                        }
                    }

                    break;
                case 2:
                    dialogDismiss();
                    ToastUtil.showToast("网络错误");
                    break;
            }
        }
    };

    /**
     * Guards on isShowing, so both handlers can call it whether or not the dialog was opened for
     * their request.
     */
    private void dialogDismiss() {
        if (chuliDialog.isShowing()) {
            chuliDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in initView; the check avoids unregistering an activity that
        // was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
