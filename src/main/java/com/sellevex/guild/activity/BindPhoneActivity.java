/*
 * Binds a phone number to the logged-in account in two server steps: request an SMS code, then
 * submit the phone together with that code. The submit button starts disabled, and textWatcher
 * enables it only while both fields hold non-blank text. getCode validates the phone, posts
 * send_sms and shows chuliDialog. mHander then either starts a 60-second countdown on the code
 * button or shows the error. bindPhone posts bind_phone with the phone, token and code.
 * bindPhoneHander shows BindPhoneSuccessDialog on code 200, and that dialog's callbacks finish the
 * activity.
 */
package com.sellevex.guild.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevex.Tools.ErrorCodeUtils;
import com.sellevex.Tools.Utils;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseFragmentActivity;
import com.sellevex.guild.manager.TimeService;
import com.sellevex.guild.view.BindPhoneSuccessDialog;
import com.sellevex.guild.view.ChuliDialog;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneActivity extends BaseFragmentActivity {
    private static final String TAG = "BindPhoneActivity";

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.et_bind_phone)
    EditText etBindPhone;
    @BindView(R.id.btn_bind_code)
    Button btnBindCode;
    @BindView(R.id.et_bind_code)
    EditText etBindCode;
    @BindView(R.id.btn_bind_submit)
    Button btnBindSubmit;

    private ChuliDialog chuliDialog;

    @Override
    public void initView() {
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        title.setText("绑定手机号");

        back.setVisibility(View.VISIBLE);

        chuliDialog = new ChuliDialog(this, R.style.MillionDialogStyle);
        // Submit stays disabled until textWatcher sees both fields filled.
        btnBindSubmit.setEnabled(false);
        initBg();
    }

    private void initBg() {
        // The same watcher is attached to both fields, so an edit to either one re-checks both.
        etBindCode.addTextChangedListener(textWatcher);
        etBindPhone.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both values are trimmed, so whitespace-only input counts as empty and keeps submit
            // disabled with the grey background.
            if (!TextUtils.isEmpty(etBindCode.getText().toString().trim()) && !TextUtils.isEmpty(etBindPhone.getText().toString().trim())) {
                btnBindSubmit.setEnabled(true);
                btnBindSubmit.setBackground(ContextCompat.getDrawable(BindPhoneActivity.this, R.drawable.btn_queren));
            } else {
                btnBindSubmit.setEnabled(false);
                btnBindSubmit.setBackground(ContextCompat.getDrawable(BindPhoneActivity.this, R.drawable.btn_queren_hui));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @OnClick({R.id.back, R.id.btn_bind_code, R.id.btn_bind_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_bind_code:
                getCode();
                break;
            case R.id.btn_bind_submit:
                bindPhone();
                break;
        }
    }

    private void bindPhone() {
        String phone = etBindPhone.getText().toString().trim();
        // Only the phone format is checked here. The code field is non-blank whenever submit is
        // enabled, because the watcher keeps the two in step.
        if (!Utils.isMobileNO(phone)) {
            ToastUtil.showToast("手机号码不正确");
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("token", Utils.getLoginUser().token);
        // The code is sent exactly as typed, apart from trimming, and its correctness is left to
        // the server's reply.
        map.put("vcode", etBindCode.getText().toString().trim());
        HttpCom.POST(bindPhoneHander, "https://api.example/app.php/User/bind_phone", map, false);
    }

    private void getCode() {
        // 获取验证码
        String phone = etBindPhone.getText().toString().trim();
        // The empty check runs before the format check, so a blank field gets its own message.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        if (!Utils.isMobileNO(phone)) {
            ToastUtil.showToast("手机号码不正确");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", "1");
        HttpCom.POST(mHander, "https://api.example/app.php/User/send_sms", map, false);
        // Every branch of mHander, including parse failure and network error, dismisses this
        // dialog again.
        chuliDialog.show();
    }

    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what == 1 carries the server reply and what == 2 a network error; any other value is
            // ignored.
            switch (msg.what) {
                case 1:
                    try {
                        Log.e("绑定手机号获取验证码", msg.obj.toString());
                        JSONObject jsondata = new JSONObject(msg.obj.toString());
                        int code = jsondata.getInt("code");
                        // The server's msg is toasted for every reply that parses, before the code
                        // is checked.
                        ToastUtil.showToast(jsondata.getString("msg"));

                        if (code == 200) {
                            // 开始计时
                            TimeService.getInstance().StratTime();

                            ToastUtil.showToast("验证码发送成功");
                            // Locks the code button for 60 seconds so a new code cannot be
                            // requested during that time.
                            countDown();// 倒计时
                            dissMissDialog();
                        } else {
                            dissMissDialog();
                            // ErrorCodeUtils.getErrorCode turns the numeric code into the text
                            // that is shown.
                            ToastUtil.showToast(ErrorCodeUtils.getErrorCode(code));
                        }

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
            }
        }
    };

    private void dissMissDialog() {
        if (chuliDialog != null) {
            chuliDialog.dismiss();
        }
    }

    /**
     * onTick disables clicks on the code button and shows the whole seconds left. For example,
     * 42300 ms left gives 42300 / 1000 = 42, so the button reads "42s". onFinish restores the
     * label and makes the button clickable again.
     */
    private class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    总时间
         * @param countDownInterval 间隔时间
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btnBindCode.setText("重新获取验证码");
            btnBindCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnBindCode.setClickable(false);
            btnBindCode.setText(millisUntilFinished / 1000 + "s");
        }
    }

    /**
     * 计时器
     */
    private MyCountDownTimer timer;

    private void countDown() {
        // 60 * 1000 = 60000 ms in total, with a tick every 1000 ms. Each call replaces the timer
        // field with a new timer.
        timer = new MyCountDownTimer(60 * 1000, 1000);
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the button after the activity is
        // destroyed; timer is null if no code was ever requested.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 绑定手机号
     */
    private Handler bindPhoneHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Log.w(TAG, "绑定手机: " + msg.obj.toString());
                    // The raw reply goes to HttpUtils.DNSUser before its code is checked, so
                    // failed replies reach it too.
                    HttpUtils.DNSUser(msg.obj.toString());
                    try {
                        JSONObject jsondata = new JSONObject(msg.obj.toString());
                        int code = jsondata.getInt("code");

                        if (code == 200) {
                            dissMissDialog();
                            // Both callbacks end the screen. The first dismisses the dialog and
                            // finishes this activity; the second finishes whichever activity the
                            // dialog passes in.
                            new BindPhoneSuccessDialog(BindPhoneActivity.this, R.style.MCHDialogStyle, dialog -> {
                                dialog.dismiss();
                                BindPhoneActivity.this.finish();
                            }, activity -> {
                                activity.finish();
                            }).show();
                        } else {
                            dissMissDialog();
                            ToastUtil.showToast(ErrorCodeUtils.getErrorCode(code));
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
            }
        }
    };
}
