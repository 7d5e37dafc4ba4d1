/*
 * Second registration step: shows the phone number chosen earlier, takes the verification code and
 * submits the whole registration. A countdown from TimeService, started in onCreateView, reaches
 * the time label through EventBus events handled by setText while the fragment is resumed. When an
 * event allows it, tapping the label resends the code and restarts the countdown. Next posts
 * RegisterActivity's name, pass, xingbie and phone with the code, and vhandler moves the activity
 * to page 3 on success.
 */
package com.sellevex.guild.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevex.Tools.ErrorCodeUtils;
import com.sellevex.bean.EvenBean;
import com.sellevex.bean.PhoneCodeBean;
import com.sellevex.bean.RegisterBean;
import com.sellevex.guild.R;
import com.sellevex.guild.activity.four.RegisterActivity;
import com.sellevex.guild.manager.TimeService;
import com.google.gson.Gson;
import com.mc.developmentkit.utils.ToastUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import http.HttpCom;

import java.util.HashMap;

public class RegisterVerificationCode extends Fragment {
    TextView phone;
    TextView time;
    EditText edCode;
    TextView next;

    private final String TAG = "RegisterVerificationCode";
    private boolean niu;
    /**
     * activity is set in onResume and used by PostMobileNumber. activity1 is set in Next and used
     * by vhandler when the reply arrives.
     */
    private RegisterActivity activity, activity1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_register_code, null);
        ButterKnife.bind(this, rootView);
        // Each creation of the view restarts the countdown.
        TimeService.getInstance().StratTime();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        activity = (RegisterActivity) getActivity();
        phone.setText(activity.phone);
        // EventBus throws when the same subscriber registers twice, hence the check. onPause
        // unregisters, so countdown events are not received while the fragment is paused.
        if (!EventBus.getDefault().isRegistered(this))//加上判断
        {
            EventBus.getDefault().register(this);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next:
                Next();
                break;
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://请求服务器成功
                    try {
                        Log.e("发送验证码json", msg.obj.toString());
                        PhoneCodeBean phoneCodeBean = new Gson().fromJson(msg.obj.toString(), PhoneCodeBean.class);
                        // Only a 200 reply toasts success, and other codes go through
                        // ErrorCodeUtils. A request failure (what 2) has no case here, so a failed
                        // resend shows nothing.
                        if (phoneCodeBean.getCode() == 200) {
                            ToastUtils.showShortToast("发送成功");
                        } else {
                            ToastUtils.showShortToast(ErrorCodeUtils.getErrorCode(phoneCodeBean.getCode()));
                        }
                    } catch (Exception e) {
                        Log.e(TAG + "解析验证码异常", e + "");
                    }
                    break;

            }
        }
    };


    private void Next() {
        String code = edCode.getText().toString();
        String s = time.getText().toString();
        if ("".equals(code)) {
            ToastUtil.showToast("请输入验证码");
            return;
        }


        // Submission is blocked while the time label shows this exact text. The label's text comes
        // only from the events handled in setText.
        if ("重新获取验证码".equals(s)) {
            ToastUtil.showToast("请重新获取验证码");
            return;
        }


        activity1 = (RegisterActivity) getActivity();
        HashMap<String, String> params = new HashMap<>();
        params.put("nickname", activity1.name);
        params.put("password", activity1.pass);
        params.put("sex", activity1.xingbie);
        params.put("phone", activity1.phone);
        params.put("v_code", code);
        HttpCom.POST(vhandler, "https://api.example/app.php/user/user_phone_register", params, false);


    }
    Handler vhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://请求服务器成功
                    try {
                        Log.e("RegisterVerificationCode注册返回的数据", msg.obj.toString());
                        RegisterBean registerBean = new Gson().fromJson(msg.obj.toString(), RegisterBean.class);
                        // Page 3 is requested through activity1, the instance captured in Next.
                        if (registerBean.getCode() == 200) {
                            activity1.setNumberPages(3);

                        } else {
                            ToastUtils.showShortToast(ErrorCodeUtils.getErrorCode(registerBean.getCode()));
                        }
                    } catch (Exception e) {
                        Log.e(TAG + "注册数据异常：", e + "");
                    }
                    break;
                case 2://请求异常
                    ToastUtils.showShortToast("网络错误");
                    break;

            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this))//加上判断
            EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void setText(final EvenBean evenBean) {
        // A value of 2 for a shows the count and disables taps on the label. Any other value shows
        // the event's text and turns the label into a resend button.
        if (evenBean.a == 2) {
            time.setClickable(false);
            time.setText(evenBean.time);
        } else {
            time.setClickable(true);
            time.setText(evenBean.time);
            // Each such event replaces the previous listener, so one tap sends one resend request.
            time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PostMobileNumber();
                    TimeService.getInstance().StratTime();
                }
            });
        }


    }

    private void PostMobileNumber() {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", activity.phone);
        // Uses the same endpoint as the first step but with type 2. The phone comes from the
        // activity read in onResume.
        params.put("type", "2");
        HttpCom.POST(handler, "https://api.example/app.php/user/send_msg", params, false);
    }
}
