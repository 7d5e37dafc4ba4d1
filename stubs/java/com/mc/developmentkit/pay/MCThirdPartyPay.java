// Stand-in for the payment entry of the maker's development kit, written from the app's calls.
// Billing stand-in: it takes no payment. It sends the order to the given Pay/recharge address (the
// app's server, through the app's guild.server setting), which records it, and shows the server's
// answer; no payment follows, so the order stays unpaid. Alipay then answers the listener with a
// failed result (Alipay's resultStatus 4000); WeChat reports nothing back.
package com.mc.developmentkit.pay;

import android.app.Activity;

import com.mc.developmentkit.bean.GetPaidInfo;
import com.mc.developmentkit.callback.AliPayListener;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MCThirdPartyPay {

    private static final MCThirdPartyPay INSTANCE = new MCThirdPartyPay();

    public static MCThirdPartyPay getInstance() {
        return INSTANCE;
    }

    public void aliPay(Activity activity, String url, GetPaidInfo info, final AliPayListener listener) {
        order(url, info, new Runnable() {
            @Override
            public void run() {
                listener.zfbPayResult("resultStatus={4000};memo={订单支付失败};result={}");
            }
        });
    }

    public void wx2wftPay(Activity activity, String url, GetPaidInfo info, String wxAppId) {
        order(url, info, null);
    }

    private void order(String url, GetPaidInfo info, final Runnable unpaid) {
        RequestParams params = new RequestParams(HttpCom.url(url));
        params.addBodyParameter("pay_amount", info.pay_amount);
        params.addBodyParameter("good_type", String.valueOf(info.good_type));
        params.addBodyParameter("user_sign", info.user_sign);
        params.addBodyParameter("promote_id", info.promote_id);
        params.addBodyParameter("payType", info.payType);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String msg = "支付失败";
                try {
                    msg = new JSONObject(result).optString("msg", msg);
                } catch (JSONException e) {
                    // not the server's reply: shown as a failure
                }
                ToastUtil.showToast(msg);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showToast("支付失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (unpaid != null) unpaid.run();
            }
        });
    }
}
