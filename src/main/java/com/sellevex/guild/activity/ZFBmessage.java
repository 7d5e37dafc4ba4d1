/*
 * Alipay payment helper. handler receives a server reply with a Base64 order string and an MD5
 * signature, and checks the signature. It then runs the Alipay SDK's PayTask on a new thread,
 * because pay() blocks until the user finishes. The SDK result goes to mHandler as SDK_PAY_FLAG,
 * where its resultStatus picks a toast, and every branch then finishes the activity.
 * getOutTradeNo, sign and getSignType are private helpers for building and signing an order string
 * locally.
 */
package com.sellevex.guild.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.sellevex.Tools.MD5;
import com.sellevex.Tools.PayResult;
import com.sellevex.Tools.SignUtils;
import com.sellevex.Tools.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class ZFBmessage {
    // 商户sellerId
    public static final String SELLER = "";
    // 商户私钥
    public static final String RSA_PRIVATE = "";
    // 支付宝公钥
    public static final String RSA_PUBLIC = "";
    /**
     * Message code for Alipay results posted to mHandler. It equals handler's case 1, but the two
     * handlers never share messages.
     */
    private static final int SDK_PAY_FLAG = 1;
    private Activity activity;
    public static String PARTNER = "";


    ZFBmessage() {

    }

    /**
     * The activity is used to construct PayTask and to show toasts, and mHandler finishes it once
     * a result arrives.
     */
    public ZFBmessage(Activity activity) {
        this.activity = activity;
    }

    /**
     * Fills the same order fields as the WeChat flow, without the promote fields. If building the
     * JSON fails, the exception is only printed.
     */
    public void pay(String title, String description, String amount, String gameid,String mch_Id) {
        try {
            JSONObject json = new JSONObject();
            json.put("code", 2);
            json.put("title", title);
            json.put("body", description);
            json.put("price", amount);
            json.put("game_name", "测试游戏");
            json.put("user_id", mch_Id);
            json.put("extend", "金币充值");
            json.put("sdk_version",1);
            json.put("game_appid","0");
            json.put("md5_sign","0");
            json.put("game_id","0");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 生成商户订单号
     */
    private String getOutTradeNo() {
        // Ten digits of month, day, hour, minute and second, followed by the decimal text of a
        // random int, cut to 15 characters. For nextInt 987654321 the key ends in "98765", and a
        // negative int puts its minus sign first in that tail.
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss",
                Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
        key = key + r.nextInt();
        key = key.substring(0, 15);
        return key;
    }

    /**
     * sign the order info. 对订单信息进行签名
     *
     * @param content 待签名订单信息
     */
    private String sign(String content) {
        // Signing is delegated to SignUtils with the RSA_PRIVATE constant as the key.
        return SignUtils.sign(content, RSA_PRIVATE);
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    private String getSignType() {
        // Returns the quoted sign_type parameter in the key="value" form used by Alipay order
        // strings.
        return "sign_type=\"RSA\"";
    }

    /**
     * Bound to the Looper of the thread constructing this object, so the toasts and finish() below
     * run there, not on the payment thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult splits the SDK's result string, and resultStatus alone picks the
                    // toast. "9000" and "4001" show success, "8000" says the result is being
                    // confirmed, and any other status shows failure.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String payInfo=payResult.getResult();
                    String rs=payResult.getResultStatus();
                    Log.e("支付返回码：", rs);
                    if (TextUtils.equals(rs, "9000")) {
                        Toast.makeText(activity, "支付成功",
                                Toast.LENGTH_SHORT).show();
                        activity.finish();
                    } else if(TextUtils.equals(rs, "8000")){
                        Toast.makeText(activity, "支付结果确认中",
                                Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }else  if(TextUtils.equals(rs, "4001")){
                        Toast.makeText(activity, "支付成功",
                                Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }else{
                        Toast.makeText(activity, "支付失败",
                                Toast.LENGTH_SHORT).show();
                        activity.finish();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    Log.e("移动支付JSON",(String)msg.obj);
                    try {
                        JSONObject json = new JSONObject((String)msg.obj);
                        // orderInfo is still Base64 here, and it is signed and checked in that
                        // encoded form before it is decoded.
                        final String payInfo=json.getString("orderInfo");
                        String sign=json.getString("order_sign");
                        String md5_sign=json.getString("md5_sign");
                        String md51="";
                         // The expected signature is the MD5 of the encoded order string with the
                         // key appended. The server must hash exactly the same text, or every
                         // payment is rejected below.
                         md51= MD5.stringToMD5(payInfo+"YOUR_MD5_KEY");//加上签名密钥
                        Log.e("加密后的sign", md51);
                        if (md51.equals(md5_sign)){
                            // Decoded to the plain UTF-8 order string the Alipay SDK expects.
                            // Decoding or charset errors fall into the catch below.
                            final String orderInfo =new String(Base64.decode(payInfo, Base64.DEFAULT),"utf-8");
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // PayTask.pay blocks until the user finishes in the Alipay
                                    // screen, which is why it runs on payThread rather than the
                                    // handler's thread.
                                    PayTask alipay = new PayTask(activity);
                                    // 调用支付接口，获取支付结果
                                    String result = alipay.pay(orderInfo,true);
                                    // The result goes back through mHandler so the UI reaction
                                    // happens on the handler's thread rather than the payment
                                    // thread.
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }else {
                            // On a signature mismatch the user sees a toast and no payment is
                            // started.
                            Utils.TS("MD5加密sign不一致！");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    // A failed request shows its error object in a toast.
                    Utils.TS("支付宝错误+"+msg.obj);
                    break;
            }

        }
    };
}
