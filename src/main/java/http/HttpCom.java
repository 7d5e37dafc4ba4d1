/*
 * Holds the app's server endpoint addresses and some display text, and sends form POST requests
 * through xUtils, reporting each outcome to a caller's Handler as a Message. The endpoint
 * constants are built at class initialization by appending a path to URL. POST passes its address
 * through url(), which can swap the host for the one in the guild.server system property.
 * Parameter values can be Base64-encoded, and a promote_id read from FileUtil is appended to every
 * request. The callbacks report what=1 with the response text in obj, or what=2 on failure.
 */
package http;

import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;

import com.sellevex.Tools.FileUtil;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpCom {
    public static final String WXAppId = "YOUR_WX_APP_ID";//线上的微信APPid
    public static final String FeilName = "ShouyouV6.4";
    /**
     * Base for every path constant below; the host can still be replaced at request time by url().
     */
    public static final String URL = "https://api.example/app.php/";
    /**
     * 微信支付地址
     */
    public static final String WFTpay = "http://api.example/app.php/";

    /**
     * Created on the first POST call and reused by every later call.
     */
    private static FileUtil fileUtil;
    public static String guize = "活动规则解释权归示例公司所有";//活动规则
    public static String fenxiang = "邀请您的好友在手游盒子下载游戏并进行现金充值，您将会获得充值支付金额5%的趣币邀请奖励，每位好友给您的奖励100趣币封顶，邀请人数不限";
    /**
     * The text has the form Class.toString() produces for a class, with the package name read from
     * the xUtils application when HttpCom is initialized.
     */
    public static final String DeownloadCenter = "class " + x.app().getPackageName() + ".activity.four.DownloadActivity";
    public static String XieYi = "http://api.example/media.php?s=/Article/agreement.html";
    /**
     * Like TimeServer below, this is a fully qualified class name built from the running package
     * name at class initialization.
     */
    public static String DownServer = x.app().getPackageName() + ".manager.DownloadManager";
    public static String TimeServer = x.app().getPackageName() + ".manager.TimeService";
    /**
     * Each endpoint is URL plus a path, fixed when the class is initialized.
     */
    public static final String UserLoginURL = URL + "user/user_login";//用户登录
    public static final String AccountResgiterURL = URL + "user/user_register";
    public static final String PhoneResgiterURL = URL + "user/user_phone_register";//短信注册
    public static final String YanzhengURL = URL + "user/send_msg";//验证码
    public static final String UserVerificationURL = URL + "user/forget_password";
    public static final String UserURL = URL + "user/update_user";//更改用户信息
    public static final String PasswordURL = URL + "user/change_pwd";
    public static final String SreachUrl = URL + "Game/get_game_lists_by_name";
    public static final String DiscountURL = URL + "Game/get_game_recharge_discount";
    public static final String DCGameURL = URL + "Game/get_user_recharge_game";
    public static final String GameDetUrl = URL + "Game/get_game_detail";
    public static final String GameDetGiftUrl = URL + "Gift/get_gift_lists";
    public static final String ShouCangUrl = URL + "Game/collect_game";
    public static final String SCURL = URL + "Game/my_collect_game";
    public static final String PayUrl = URL + "Pay/recharge";
    public static final String TopTuURL = URL + "Adv/get_slider";
    public static final String ZhuanQuUrl = URL + "Game/get_discount_game_lists";
    public static final String RankingURL = URL + "game/get_game_rank_lists";
    public static final String BuyShopUrl = URL + "PointShop/buy";
    public static final String DefaultAddressURL = URL + "UserAddress/get_default";//是否有默认地址
    public static final String HuoQuAddressURL = URL + "UserAddress/get_lists";//获取地址列表
    public static final String DelAddressURL = URL + "UserAddress/delete";//删除地址
    public static final String SaveAddressURL = URL + "UserAddress/add";//保存地址
    public static final String ChageAddressURL = URL + "UserAddress/set_default";//改变状态
    public static final String BJAddressURL = URL + "UserAddress/edit";
    public static final String GetdownURL = URL + "Down/down";
    public static final String GameFenURL = URL + "Game/get_game_type_lists";//游戏分类
    public static final String GameFenDelURL = URL + "Game/get_game_lists_by_type";//游戏分类详情列表
    public static final String StartServerURL = URL + "Server/get_lists";//开服列表
    public static final String BBJLURL = URL + "User/get_user_bind_coin";//绑币记录
    public static final String GameDetKaifuUrl = URL + "Server/get_server_lists";//游戏详情开服列表
    public static final String JifenXinURL = URL + "Point/get_sign_in";//积分
    public static final String SignURL = URL + "Point/sign_in";//签到
    public static final String JFZNURL = URL + "Point/point_guide";//积分指南
    public static final String MyYaoqingURL = URL + "Share/get_my_invite_record";//我的邀请记录
    public static final String ZJifenURL = URL + "Point/get_user_spend_point";//赚积分
    public static final String JFJLURL = URL + "Point/get_user_data";//积分记录
    public static final String MyDHJLURL = URL + "PointShop/get_user_buy_record";// 兑换记录
    public static final String JifenDuiURL = URL + "PointShop/point_convert_coin";//积分兑充值币
    public static final String DelGiftURL = URL + "Gift/delete_gift_record";//删除礼包
    public static final String MyGiftURL = URL + "Gift/get_my_gift_record";//我的礼包列表
    public static final String LingQuUrl = URL + "Gift/get_novice";//新手礼包领取
    public static final String ShareURL = URL + "Share/get_share_url";//分享页面
    public static final String UserForgetPassURL = URL + "user/forget_password";
    public static final String UserForgetPassmsgURL = URL + "user/forget_send_msg";
    public static final String YaoURL = URL + "Share/get_user_invite_info";
    public static final String GameDetActivityUrl = URL + "Article/get_article_activitylists";
    public static final String Information = URL + "Article/get_article_lists";
    public static final String GameDetPingLunUrl = URL + "comment/get_comment";
    public static final String GameDetFBPLUrl = URL + "comment/add_comment";
    public static final String ShanPingURL = URL + "user/open_picture";
    public static final String TouXiangURL = URL + "Files/upload_head";
    public static final String MyPinglunURL = URL + "Comment/my_comment_all";
    public static final String WenShareURL = URL + "Article/get_share_info";
    public static final String GameShareURL = URL + "Game/get_share_info";
    public static final String VisonURL = URL + "Base/about_us";//app版本
    public static final String BandPay = URL + "user/update_alipay";//更改绑定支付宝
    public static final String GameCouponActivityUrl = URL + "Coupon/getGameUnReceive";//游戏列表中可以领取的优惠券
    public static final String ShareJifenUrl = URL + "Point/add_point_by_type";//分享获取积分
    public static final String GiftSreachURL = URL + "Gift/gift_lists_num";
    public static final String ShopJiLuUrl = URL + "PointShop/get_user_buy_record";
    public static final String ShoplieUrl = URL + "PointShop/get_lists";
    public static final String ShopDetUrl = URL + "PointShop/get_data";
    public static final String BuyShopDetUrl = URL + "PointShop/get_buy_record_detail";
    public static final String GiftImg = URL + "gift/index_gift";
    public static final String GiftDetURL = URL + "Gift/get_detail";//礼包详情
    public static final String UserInfoUrl = URL + "user/get_user_info";
    public static final String BindPhoneSmsUrl = URL + "User/send_sms";
    public static final String BIND_PHONE = URL + "User/bind_phone";
    public static final String UNBIND_PHONE = URL + "User/unbind_phone";
    public static final String SMALL_ACCOUONT_OPEN = URL + "user/get_small_trade";
    public static final String THIRED_LOGIN = URL + "user/user_third_login";
    public static final String GET_Record = URL + "user/get_user_spend";
    public static final String GET_TOOL_AGE = URL + "user/get_tool_age";
    public static final String RenZheng = URL + "User/idcard_change";
    public static final String GET_SERVICE = URL + "User/get_promote_site";
    public static final String THIRED_LOGIN_OPEN = URL + "user/get_third_login_set";
    /**
     * These coupon endpoints are not final, so they can be reassigned, but they are still built
     * from URL once at class initialization.
     */
    public static String CAN_RECEIVE_COUPON = URL + "Coupon/getUnReceive";
    public static String CAN_USE_COUPON = URL + "Coupon/getUsable";
    public static String INCALID_COUPON = URL + "Coupon/getExpiry";
    public static String RECEIVE_COUPON = URL + "Coupon/receive";

    /**
     * The app server URL to use: where the system property guild.server is set (e.g.
     * http://127.0.0.1:8080), it replaces the URL's scheme and host; otherwise the URL is kept.
     */
    public static String url(String url) {
        String server = System.getProperty("guild.server");
        // A null url, or one without a scheme separator, gives -1 here and is returned unchanged,
        // as is any url when the property is unset or empty.
        int start = url == null ? -1 : url.indexOf("://");
        if (server == null || server.isEmpty() || start < 0) {
            return url;
        }
        int path = url.indexOf('/', start + 3);
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return path < 0 ? server : server + url.substring(path);
    }

    /**
     * POST 请求；isBase64 为 true 时参数按 base64 编码，返回值按 base64 解码
     */
    public static void POST(final Handler handler, String url,
                            Map<String, String> parms, final boolean isBase64) {
        RequestParams params = new RequestParams(url(url));
        // A null map sends only promote_id.
        if (parms != null) {
            for (Map.Entry<String, String> entry : parms.entrySet()) {
                if (isBase64) {
                    // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output. When
                    // isBase64 is true, a null value throws a NullPointerException here, before
                    // any request is sent.
                    String temp = Base64.encodeToString(entry.getValue().getBytes(),
                            0);
                    params.addBodyParameter(entry.getKey(), temp);
                } else {
                    params.addBodyParameter(entry.getKey(), entry.getValue());
                }
            }
        }

        Log.e("请求参数", params.getUri());
        if (fileUtil == null) {
            fileUtil = new FileUtil();
        }
        // promote_id is added as plain text, even when isBase64 encodes the caller's values.
        String promoteId = fileUtil.getPromoteId();
        Log.e("获取渠道ID", "" + promoteId);
        params.addBodyParameter("promote_id", promoteId);
        // One Message is shared by all the callbacks below and filled in by whichever of them
        // runs.
        final Message msg = new Message();
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                msg.what = 1;
                try {
                    byte[] temp = Base64.decode(result, 0);
                    msg.obj = new String(temp, "utf-8");
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    Log.e("POST+json缓存回调出错：", e.toString());
                }

                return true;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("POST错误信息", ex.toString());
                msg.what = 2;
                handler.sendMessage(msg);

            }

            @Override
            public void onSuccess(String result) {
                msg.what = 1;
                try {
                    if (isBase64) {//返回的是base64
                        Log.e("返回数据", result);

                        // The text is decoded as Base64 and read as UTF-8. A malformed body throws
                        // IllegalArgumentException, which the catch below turns into what=2.
                        String ad = new String(Base64.decode(result, 0), "utf-8");
                        msg.obj = ad;
                        handler.sendMessage(msg);
                    } else {
                        // 去掉 UTF-8 BOM
                        String rt = result;
                        if (rt != null && rt.startsWith("\uFEFF")) {
                            rt = rt.substring(1);
                        }
                        msg.obj = rt;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    Log.e("POST+json成功回调出错：", e.toString());
                    msg.what = 2;
                    handler.sendMessage(msg);
                }

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
