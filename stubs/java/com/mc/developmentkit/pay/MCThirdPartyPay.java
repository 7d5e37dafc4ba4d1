// Stand-in for the payment entry of the maker's development kit, written from the app's calls.
// Billing stand-in: it takes no payment. Alipay answers the listener with a failed result
// (Alipay's resultStatus 4000); WeChat reports nothing back and nothing is paid.
package com.mc.developmentkit.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mc.developmentkit.bean.GetPaidInfo;
import com.mc.developmentkit.callback.AliPayListener;

public class MCThirdPartyPay {

    private static final MCThirdPartyPay INSTANCE = new MCThirdPartyPay();

    public static MCThirdPartyPay getInstance() {
        return INSTANCE;
    }

    public void aliPay(Activity activity, String url, GetPaidInfo info, final AliPayListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.zfbPayResult("resultStatus={4000};memo={订单支付失败};result={}");
            }
        });
    }

    public void wx2wftPay(Activity activity, String url, GetPaidInfo info, String wxAppId) {
    }
}
