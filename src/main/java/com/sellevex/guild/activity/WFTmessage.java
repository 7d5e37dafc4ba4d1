/*
 * Starts a WeChat-type payment: weixinpay sends an order JSON to the server, and the response
 * comes back through handler. A response with code 200 either becomes a WeChat SDK PayReq when
 * wxtype is "wx", or is passed by token id to PayPlugin's unified app payment. Any other code is
 * shown to the user through ErrorCodeUtils. The activity passed to the constructor is used both to
 * create the WeChat API and to launch the plugin, so it must still be alive when the response
 * arrives.
 */
package com.sellevex.guild.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.sellevex.Tools.ErrorCodeUtils;
import com.sellevex.Tools.Utils;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import http.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WFTmessage {
    String TAG = "WFTmessage";
    private Activity activity;



    public WFTmessage(Activity activity) {
        this.activity = activity;

    }

    /**
     * title, description, amount and mch_Id become the title, body, price and user_id fields, and
     * every other field has a fixed value. If building the JSON fails, the exception is only
     * printed and no request is sent.
     */
    public void weixinpay(String title, String description, String amount, String gameid,String mch_Id) {
        try {
            JSONObject json = new JSONObject();
            json.put("code", 2);
            json.put("title", title);
            json.put("body", description);
            json.put("price", amount);
            json.put("game_name", "测试游戏");
            json.put("user_id", mch_Id);
            json.put("extend", "金币充值");
            json.put("promote_id",0);
            json.put("promote_account","自然注册");

            json.put("sdk_version",1);
            json.put("game_appid","0");
            json.put("md5_sign","0");
            json.put("game_id","0");


            // HttpUtils reports back through handler, with what 1 carrying the response body and
            // what 2 meaning the request failed.
            HttpUtils.POST(handler,"http://server.example/app.php/",json.toString(), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The no-argument Handler binds to the Looper of the thread running this field initializer, so
     * a WFTmessage must be constructed on a thread that has one, such as the main thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        // The body must be a JSON object with an integer "code". A missing key
                        // throws JSONException, which the catch below only logs.
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        System.out.println("微信json"+msg.obj.toString());
                        int code = jsonObject.getInt("code");
                        if (code == 200) {
                            String wxtype = jsonObject.getString("wxtype");
                            // A "wx" response carries every PayReq field directly, so the payment
                            // goes to the installed WeChat app through the official SDK.
                            if ("wx".equals(wxtype)) {
                                String sign = jsonObject.getString("sign");
                                String nonceStr = jsonObject.getString("noncestr");
                                String parentid = jsonObject.getString("prepayid");
                                String partnerid =jsonObject.getString("partnerid");
                                String time =jsonObject.getString("timestamp");
                                String packages =jsonObject.getString("package");
                                String appid=jsonObject.getString("appid");
                                // The API is created without an app id, and registerApp then uses
                                // the appid from the response, so the same client can pay under
                                // whatever app id the server returns.
                                final IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, null);
                                // 将该app注册到微信
                                msgApi.registerApp(appid);
                                //微信
                                PayReq request = new PayReq();
                                request.appId = appid;
                                request.partnerId = partnerid;
                                request.prepayId= parentid;
                                request.nonceStr= nonceStr;
                                request.timeStamp= time;
                                request.packageValue = packages;
                                request.sign= sign;
                                // sendReq only hands the request to WeChat, and the payment result
                                // is delivered elsewhere, not to this handler.
                                msgApi.sendReq(request);
                            }else {
                                // Any other wxtype needs only the server-issued token_id, and the
                                // plugin completes the payment as the WX_APP_TYPE trade type.
                                String tokenId = jsonObject.getString("token_id");
                                RequestMsg msg1 = new RequestMsg();
                                msg1.setTokenId(tokenId);
                                msg1.setAppId("YOUR_WECHAT_APP_ID");
                                msg1.setTradeType(MainApplication.WX_APP_TYPE);
                                PayPlugin.unifiedAppPay(activity, msg1);  //在微信里支付的时候调用
                            }
                        }else {
                            // Non-200 codes are turned into readable text by ErrorCodeUtils and
                            // shown as a toast. No payment is started.
                            Utils.TS(ErrorCodeUtils.getErrorCode(code));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("解析支付异常",e.toString());
                    }
                    break;
                // A failed request only shows a generic error toast, and nothing is retried.
                case 2:
                    Utils.TS("支付出错");
                    Log.e("支付出错", "支付出错");
                    break;
            }
        };
    };
}
