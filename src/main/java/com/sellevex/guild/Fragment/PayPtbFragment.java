/*
 * Lets the logged-in user recharge an amount through Alipay or WeChat Pay. initview binds the
 * views, keeps the two payment checkboxes mutually exclusive and mirrors the typed amount into a
 * preview field. A confirm click runs Pay, which validates the input, packs the amount, user token
 * and promote id into a GetPaidInfo, and hands it to the chosen MCThirdPartyPay method. The Alipay
 * outcome comes back through the AliPayListener callback.
 */
package com.sellevex.guild.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.sellevex.Tools.FileUtil;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.view.ChuliDialog;
import com.mc.developmentkit.bean.GetPaidInfo;
import com.mc.developmentkit.callback.AliPayListener;
import com.mc.developmentkit.pay.MCThirdPartyPay;
import com.mc.developmentkit.utils.ToastUtil;

public class PayPtbFragment extends Fragment implements View.OnClickListener ,AliPayListener{

    private TextView zhanghu;
    private EditText jine;
    private TextView ptb;
    private TextView queren;
    private CheckBox zfb;
    private CheckBox wx;
    private ChuliDialog chuliDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_ptb, null);
        initview(view);


        // loginUser is dereferenced without a check, so a user must already be logged in when this
        // fragment is created.
        UserInfo loginUser = Utils.getLoginUser();

        zhanghu.setText(loginUser.account);
        return view;
    }

    private void initview(View view) {
        zhanghu = (TextView) view.findViewById(R.id.zhanghu);
        jine = (EditText) view.findViewById(R.id.jine);
        ptb = (TextView) view.findViewById(R.id.ptb);
        queren = (TextView) view.findViewById(R.id.queren);
        zfb = (CheckBox) view.findViewById(R.id.zfb);
        wx = (CheckBox) view.findViewById(R.id.wx);

        queren.setOnClickListener(this);

        // Alipay starts selected. Each listener unchecks the other box only when its own box
        // becomes checked, so the user can still clear both boxes; Pay rejects that case.
        zfb.setChecked(true);
        zfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    wx.setChecked(false);
                }
            }
        });
        wx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    zfb.setChecked(false);
                }
            }
        });

        jine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // The preview equals the whole-number amount at a 1:1 rate: 50 shows 50, and 0
                    // clears it. Empty text or a non-integer such as 1.5 throws, which also clears
                    // it.
                    int in = Integer.parseInt(editable.toString());
                    if (in != 0) {
                        ptb.setText(in * 1 + "");
                    } else {
                        ptb.setText("");
                    }
                } catch (Exception e) {
                    Log.e("afterTextChanged异常", e.toString());
                    ptb.setText("");
                }
            }
        });


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.queren:

                Pay();

                break;

        }
    }

    private void Pay() {
        //金额
        String money = jine.getText().toString();
        // The checks run in a fixed order: empty amount, first digit, then payment method. The
        // first one that fails shows a toast and stops.
        if ("".equals(money)) {
            ToastUtil.showToast("请输入充值金额");
            return;
        }
        if (jin(money) == false) {
            ToastUtil.showToast("充值金额不正确");
            return;
        }
        //支付方式
        if (!zfb.isChecked() && !wx.isChecked()) {
            ToastUtil.showToast("请选择一种支付方式");
            return;
        }
        UserInfo userInfo = Utils.getLoginUser();
        String gameId = new FileUtil().getPromoteId();

        GetPaidInfo paidInfo = new GetPaidInfo();
        paidInfo.pay_amount = money;
        // good_type is always 1 here, and the amount string is sent exactly as typed rather than
        // as the parsed preview value.
        paidInfo.good_type = 1;
        paidInfo.user_sign = userInfo.token;
        paidInfo.promote_id = gameId;
        // payType is "1" for Alipay and "2" for WeChat.
        if (zfb.isChecked()) {//支付宝
            paidInfo.payType = "1";
            ZFB(paidInfo);

        } else if (wx.isChecked()) {//微信
            paidInfo.payType = "2";
            WX(paidInfo);
        }

    }

    /**
     * 金额首位须不小于1
     */
    public boolean jin(String jine) {
        // Only the first character is examined: "25" gives 2 and passes, while "05" gives 0 and
        // fails. Pay has already rejected the empty string, so there is a character to take.
        int in = Integer.parseInt(jine.substring(0, 1));
        return in >= 1;
    }


    /**
     * 微信支付
     */
    private void WX(GetPaidInfo paidInfo) {
        try {
            // No result listener is passed for WeChat. Any exception thrown while starting the
            // payment is shown as a parameter error.
            MCThirdPartyPay.getInstance().wx2wftPay(getActivity(), "https://pay.example/app.php/Pay/recharge", paidInfo, "YOUR_WECHAT_APP_ID");
        } catch (Exception e) {
            ToastUtil.showToast("微信支付失败:" + "支付参数异常");
        }

    }

    /**
     * 支付宝支付
     */
    private void ZFB(GetPaidInfo paidInfo) {

        try {
            // Passing this makes the fragment the listener that receives the Alipay outcome in
            // zfbPayResult.
            MCThirdPartyPay.getInstance().aliPay(getActivity(), "https://pay.example/app.php/Pay/recharge", paidInfo, this);
        } catch (Exception e) {
            ToastUtil.showToast("支付宝支付失败:" + "支付参数异常");
        }

    }

    @Override
    public void zfbPayResult(String s) {
        // The Alipay result is only logged; nothing on screen changes.
        Log.e("支付宝返回", s);
    }
}
