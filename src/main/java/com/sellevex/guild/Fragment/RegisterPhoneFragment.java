/*
 * Lets the user enter a phone number, checks it, and asks the server to send a verification code
 * for it. The views arrive through Butter Knife in onCreateView, and the binding routes delete and
 * next clicks to onClick. TextChang shows or hides the delete icon as the text changes. Next posts
 * the request with handler as its callback. On a 200 reply, handler gives the number kept in s to
 * RegisterActivity and moves it to page 2.
 */
package com.sellevex.guild.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevex.Tools.ErrorCodeUtils;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.PhoneCodeBean;
import com.sellevex.guild.R;
import com.sellevex.guild.activity.four.RegisterActivity;
import com.sellevex.guild.manager.TimeService;
import com.google.gson.Gson;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;

import java.util.HashMap;

public class RegisterPhoneFragment extends Fragment {
    ImageView delete;
    EditText edPhone;
    TextView next;


    private final String TAG = "RegisterPhoneFragment";
    /**
     * Holds the number taken in the last Next call. handler reads it later, so the activity gets
     * the number that was posted even if the field has since been edited.
     */
    private String s;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_register_phone, null);
        // Must run before the listener is added, because it fills edPhone and the other view
        // fields.
        ButterKnife.bind(this, rootView);
        edPhone.addTextChangedListener(new TextChang());
        return rootView;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                delete.setVisibility(View.GONE);
                // Setting empty text fires TextChang, which hides the icon again as well.
                edPhone.setText("");
                break;
            case R.id.next:
                Next();
                break;
        }
    }

    /**
     * 立即获取
     */
    private void Next() {


        s = edPhone.getText().toString();
        if ("".equals(s)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }

        if (!Utils.isMobileNO(s)) {
            ToastUtil.showToast("手机号码不正确");
            return;
        }

        // While TimeService's time1 counter is nonzero, a new request is refused and the toast
        // shows the remaining count.
        if (TimeService.getInstance().time1 != null && TimeService.getInstance().time1.time != 0) {
            ToastUtil.showToast("请于" + TimeService.getInstance().time1.time + "秒后重试");
            return;
        }


        HashMap<String, String> params = new HashMap<>();
        params.put("phone", s);
        params.put("type", "1");
        HttpCom.POST(handler, "https://api.example/app.php/user/send_msg", params, false);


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
                        // Only code 200 advances. Any other code is turned into a message by
                        // ErrorCodeUtils, and a parse failure or null body lands in the catch.
                        if (phoneCodeBean.getCode() == 200) {
                            ToastUtils.showShortToast("发送成功");
                            RegisterActivity activity = (RegisterActivity) getActivity();
                            // getActivity returns null once the fragment is detached, so a reply
                            // arriving after that is ignored.
                            if (activity == null) {
                                return;
                            }
                            activity.setPhone(s);
                            activity.setNumberPages(2);
                        } else {
                            ToastUtils.showShortToast(ErrorCodeUtils.getErrorCode(phoneCodeBean.getCode()));
                        }
                    } catch (Exception e) {
                        Log.e(TAG + "解析验证码异常", e + "");
                        ToastUtils.showShortToast("数据异常，请重试");
                    }
                    break;
                case 2://请求异常
                    ToastUtils.showShortToast("网络错误");
                    break;

            }
        }
    };

    class TextChang implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable edit) {
            String s = edit.toString();
            // The icon is visible exactly when the field holds at least one character.
            if ("".equals(s)) {
                delete.setVisibility(View.GONE);
            } else {
                delete.setVisibility(View.VISIBLE);
            }
        }
    }

}
