/*
 * Lets a logged-in user unbind the phone number on their account by proving they still hold it.
 * initView shows the masked number. Tapping the code button asks the server to send an SMS code
 * and, on success, starts a 60-second countdown on that button; tapping submit sends the phone,
 * token and typed code. Server replies arrive in two main-thread handlers that parse the JSON code
 * field, where 200 means success. After a successful unbind, confirming the dialog closes the
 * bound-phone screen if it is open and moves on to binding a new phone.
 */
package com.sellevex.guild.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.sellevex.guild.manager.TimeService;
import com.sellevex.guild.view.ChuliDialog;
import com.sellevex.guild.view.UnbindPhoneSuccessDialog;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Name UnBindPhoneActivity
 * @Description 解除绑定手机
 */
public class UnBindPhoneActivity extends BaseFragmentActivity {
    private static final String TAG = "UnBindPhoneActivity";
    RelativeLayout back;
    ImageView tou;
    ImageView share;
    TextView tvUnbindPhone;
    Button btnUnbindCode;
    EditText etUnbindCode;
    TextView tvUnbindService;
    Button btnUnbindSubmit;
    TextView title;
    private UserInfo loginUser;

    @Override
    public void initView() {
        setContentView(R.layout.activity_unbind_phone);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        title.setText("验证原手机号");
        // loginUser is read once here and must be non-null, because its phone is used right away
        // and by both requests later.
        loginUser = Utils.getLoginUser();
        tvUnbindPhone.setText(Utils.hindPhone(loginUser.phone));
        back.setVisibility(View.VISIBLE);
        // Created here so that getCode can show it and both handlers can dismiss it.
        chuliDialog = new ChuliDialog(this, R.style.MillionDialogStyle);
    }

    /**
     * Dispatches by view id; any id not listed is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_unbind_code:
                getCode();
                break;
            case R.id.btn_unbind_submit:
                unBindPhone();
                break;
        }
    }

    /**
     * 解除绑定手机
     */
    private void unBindPhone() {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", loginUser.phone);
        map.put("token", loginUser.token);
        // The typed code is trimmed of surrounding spaces before it is sent.
        map.put("vcode", etUnbindCode.getText().toString().trim());
        HttpCom.POST(unBindPhoneHander, "https://api.example/app.php/User/unbind_phone", map, false);
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // With no phone on the account there is nothing to send a code to, so the request is
        // skipped and only logged.
        if (TextUtils.isEmpty(loginUser.phone)) {
            Log.e(TAG, "loginUser.phone is null!");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", loginUser.phone);
        params.put("type", "2");
        HttpCom.POST(mHander, "https://api.example/app.php/User/send_sms", params, false);
        // The dialog stays up until mHander receives either reply.
        chuliDialog.show();
    }

    private ChuliDialog chuliDialog;
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        Log.e(TAG, "msg.obj.toString(): " + msg.obj.toString());
                        // getInt and getString throw if the reply lacks code or msg; the catch
                        // below then shows a generic failure.
                        int code = jsonObject.getInt("code");
                        String toast_tip = jsonObject.getString("msg");
                        // The server's own msg is shown for every parsed reply, before the success
                        // or error toast that follows it.
                        ToastUtil.showToast(toast_tip);
                        if (code == 200) {
                            //计时器服务开启
                            TimeService.getInstance().StratTime();
                            ToastUtil.showToast("验证码发送成功");
                            // Example: on code 200 the button starts counting down from 60
                            // seconds; for any other code the dialog closes and ErrorCodeUtils
                            // maps the code to a message.
                            countDown();
                            dissMissDialog();
                            return;
                        }
                        dissMissDialog();
                        ToastUtil.showToast(ErrorCodeUtils.getErrorCode(code));
                    } catch (Exception e) {
                        Log.e("发送验证码异常", e.toString());
                        ToastUtil.showToast("获取验证码异常");
                        dissMissDialog();
                    }
                    break;
                case 2:
                    ToastUtils.showShortToast("网络错误");
                    dissMissDialog();
                    break;
                default:
                    break;
            }

        }
    };

    private Handler unBindPhoneHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Log.w(TAG, "解除绑定手机: " + msg.obj.toString());
                    // The raw reply goes to HttpUtils.DNSUser before the code is checked, so that
                    // call runs for failed replies too.
                    HttpUtils.DNSUser(msg.obj.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int code = jsonObject.getInt("code");
                        if (code == 200) {
                            dissMissDialog();
                            // 成功后弹出提示，确认后进入绑定新手机界面
                            UnbindPhoneSuccessDialog dialog = new UnbindPhoneSuccessDialog(
                                    UnBindPhoneActivity.this, R.style.MCHDialogStyle,
                                    new UnbindPhoneSuccessDialog.UnbindSuccessListener() {
                                        @Override
                                        public void result(Dialog dialog, boolean isSubmit) {
                                            // Only a confirming press acts. It closes the dialog,
                                            // finishes the bound-phone screen if its static
                                            // instance is set, opens BindPhoneActivity and
                                            // finishes this screen, so Back does not return to the
                                            // old-phone steps.
                                            if (isSubmit) {
                                                dialog.dismiss();
                                                if (BindedPhoneActivity.instance != null) {
                                                    BindedPhoneActivity.instance.finish();
                                                }
                                                startActivity(new Intent(UnBindPhoneActivity.this, BindPhoneActivity.class));
                                                finish();
                                            }
                                        }
                                    });
                            dialog.show();
                            return;
                        } else {
                            dissMissDialog();
                            ToastUtil.showToast(ErrorCodeUtils.getErrorCode(code));
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        dissMissDialog();
                    }
                    break;
                case 2:
                    ToastUtils.showShortToast("网络错误");
                    dissMissDialog();
                    break;
                default:
                    break;
            }
        }
    };

    private MyCountDownTimer countDownTimer;

    private void countDown() {
        // 60000 ms in total with a tick every 1000 ms, so the button shows the whole seconds
        // remaining.
        countDownTimer = new MyCountDownTimer(60000, 1000);
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps ticks from updating the button after the activity is gone; the timer is
        // null if no code was ever sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    计时器的总时长
         * @param countDownInterval 回调的间隔时长
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnUnbindCode.setClickable(false);
            // Integer division truncates, so 59400 ms left shows as 59s; the button is made
            // unclickable on each tick so that no second code request can start during the
            // countdown.
            btnUnbindCode.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            btnUnbindCode.setText("重新获取验证码");
            // Re-enabled at the end so the user can request a new code.
            btnUnbindCode.setClickable(true);
        }
    }

    private void dissMissDialog() {
        // Tolerates a null dialog, and dismissing a hidden dialog does nothing.
        if (chuliDialog != null) {
            chuliDialog.dismiss();
        }
    }

}
