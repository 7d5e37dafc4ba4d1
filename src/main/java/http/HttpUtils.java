/*
 * Sends HTTP requests through xUtils and turns the server's JSON replies into the app's bean
 * objects. The POST methods run asynchronously and report to a caller's Handler with a Message
 * whose what is 1 with the body in obj, or 2 on failure. Some of them Base64-encode the request
 * body and decode the reply. The DNS-prefixed parsers check a reply's code or status for 200 and
 * copy named fields into beans, mostly returning null or false otherwise. Login, registration and
 * profile parsers also write the current UserInfo to the local database, and DNSJfSy keeps the
 * last points total in a static field.
 */
package http;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevex.Tools.DbUtils;
import com.sellevex.Tools.ErrorCodeUtils;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.AboutUs;
import com.sellevex.bean.AddressBean;
import com.sellevex.bean.AppInfo;
import com.sellevex.bean.BangbiBean;
import com.sellevex.bean.CouponInfo;
import com.sellevex.bean.GameDetailArticleDataBean;
import com.sellevex.bean.GameFenleiBean;
import com.sellevex.bean.GiftInfo;
import com.sellevex.bean.InformationActivity;
import com.sellevex.bean.InformationBean;
import com.sellevex.bean.JiFenBean;
import com.sellevex.bean.JiFenBeanNew;
import com.sellevex.bean.MyYaoqingBean;
import com.sellevex.bean.PinglunBean;
import com.sellevex.bean.SearchPager;
import com.sellevex.bean.ShareInfo;
import com.sellevex.bean.ShopBean;
import com.sellevex.bean.ShopDetBean;
import com.sellevex.bean.StartFuBean;
import com.sellevex.bean.ThirdLoginBean;
import com.sellevex.bean.TopTuBean;
import com.sellevex.bean.UserInfo;
import com.sellevex.bean.XFJLBean;
import com.mc.developmentkit.bean.LinkAgeInfo;
import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Every method is static, so the only state is held in the static fields: result, total and the
 * two lists at the end.
 */
public class HttpUtils {
    public static String result;
    /**
     * 发送一次POST请求
     *
     * @param url
     * @param bodyContent post提交的数据
     */
    public static void POST(final Handler handler, String url, String bodyContent, boolean isEncry) {
        // The request goes to whatever address HttpCom.url returns for the given url argument.
        RequestParams requestParams = new RequestParams(HttpCom.url(url));
        // With isEncry set, the body is sent as Base64 text of the string's bytes in the platform
        // default charset. Base64.DEFAULT also wraps long output at 76 characters and ends with a
        // newline, so the body {} is sent as e30= followed by a newline.
        if (isEncry){
            requestParams.setBodyContent(Base64.encodeToString(bodyContent.toString().getBytes(), Base64.DEFAULT));
        }else{
            requestParams.setBodyContent(bodyContent);
        }
        // One Message is created per call and carries this request's outcome. Nothing in it
        // identifies which request it answers, so a handler shared by several requests sees only
        // what and obj.
        final Message msg = new Message();
        // post returns at once and the callbacks below run later, so POST itself yields nothing
        // and the handler is the only way the reply reaches the caller.
        x.http().post(requestParams, new Callback.CacheCallback<String>() {
            @Override

            public void onSuccess(String json) {
                // what is set to 1 before decoding, and the catch below resets it to 2 if decoding
                // fails. In the encrypted case a handler therefore never receives what 1 without a
                // decoded body.
                msg.what = 1;
                try {
                    if (isEncry) {
                        Log.e("加密返回的json", json);
                        // The reply is read as Base64, decoded and read as UTF-8, the reverse of
                        // the request encoding. Malformed Base64 throws IllegalArgumentException,
                        // which is why the catch takes any Exception rather than only the encoding
                        // exception.
                        String s1 = new String(Base64.decode(json, Base64.DEFAULT), "utf-8");
                        msg.obj = s1;
                        handler.sendMessage(msg);
                    } else {
                        Log.e("未加密返回的json", json);
                        // Without encryption the reply string is passed on unchanged as obj.
                        msg.obj = json;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    // A decoding failure is logged and reported to the handler as a failed
                    // request (what 2, obj null).
                    Log.e("POST+json成功回调出错：", e.toString());
                    msg.what = 2;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("POST错误信息", throwable.toString());

                // A network or server failure is reported as what 2 with obj left null. The
                // throwable is only logged, and the boolean flag is not read.
                msg.what = 2;
                handler.sendMessage(msg);
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public boolean onCache(String s) {
                // Returning true accepts a cached reply for this request. This method forwards
                // nothing, so in this overload only onSuccess and onError send messages.
                return true;
            }
        });
    }

    /**
     * 发送一次带缓存的GET请求
     *
     * @param url
     * @param game_name 提交的游戏名
     */
    public static void POST(final Handler handler, String url, String game_name, String limit) {
        // This overload is chosen when the last argument is a String rather than a boolean.
        // game_name and limit are attached as named parameters instead of a raw body.
        RequestParams requestParams = new RequestParams(HttpCom.url(url));
        requestParams.addBodyParameter("game_name", game_name);
        requestParams.addBodyParameter("limit", limit);
        // Cached replies stay valid for 1000 * 60 = 60000 milliseconds, one minute.
        requestParams.setCacheMaxAge(1000 * 60);
        final Message msg = new Message();
        x.http().get(requestParams, new Callback.CacheCallback<String>() {
            @Override

            public void onSuccess(String s) {
                // A fresh reply reaches the handler as what 1 with the raw text, and a failure as
                // what 2 with obj null.
                msg.what = 1;
                msg.obj = s;
                handler.sendMessage(msg);

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                msg.what = 2;
                handler.sendMessage(msg);

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public boolean onCache(String s) {
                // A cached body within the one-minute window is delivered exactly like a network
                // reply, as what 1 with the text in obj. The handler cannot tell a cached answer
                // from a fresh one.
                msg.what = 1;
                msg.obj = s;
                handler.sendMessage(msg);
                return true;
            }
        });
    }

    public static void POST1(final Handler handler, String url, String game_name) {
        // The given string, whatever the parameter name, is Base64-encoded with Base64.DEFAULT and
        // sent as the whole body. A Base64 reply is expected in return.
        RequestParams requestParams = new RequestParams(HttpCom.url(url));

        requestParams.setBodyContent(Base64.encodeToString(game_name.toString().getBytes(), Base64.DEFAULT));
        final Message msg = new Message();
        x.http().post(requestParams, new Callback.CacheCallback<String>() {
            @Override

            public void onSuccess(String json) {

                msg.what = 1;
                try {
                    // The reply is decoded as in the encrypted POST: Base64 text to bytes, then
                    // the bytes are read as UTF-8 before they are sent as obj.
                    String s = new String(Base64.decode(json, Base64.DEFAULT), "utf-8");
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    Log.e("post请求出错", e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

                // Errors are reported as what 2 with obj null before the throwable is logged.
                msg.what = 2;
                handler.sendMessage(msg);
                Log.e("POST异常", throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public boolean onCache(String json) {
                // A cached reply is decoded exactly like a network reply and sent as what 1, and
                // returning true accepts it.
                msg.what = 1;
                try {
                    String s = new String(Base64.decode(json, Base64.DEFAULT), "utf-8");
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    System.out.println("post请求出错+++++++" + e);
                }
                return true;
            }
        });
    }

    public static String getJson() {
        return result;
    }
    /**
     * 解析排行榜列表
     *
     * @param json
     * @return
     */
    public static ArrayList<AppInfo> DNSGameList(String json) {
        // Only code 200 yields a list, and any other code returns null without a message. Each
        // element of data becomes one AppInfo in array order, and an empty data array gives an
        // empty list, not null.
        Log.e("解析游戏排行列表", json);
        ArrayList<AppInfo> list = new ArrayList<AppInfo>();
        try {
            // Any missing key or wrong type in any row throws, and the catch returns null rather
            // than the rows read so far. For example, with three rows where the second lacks icon,
            // the caller gets null.
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                JSONArray array = jsonObject.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    AppInfo appinfo = new AppInfo();
                    JSONObject object = array.getJSONObject(i);
                    appinfo.id = object.getInt("id");
                    appinfo.name = object.getString("game_name");
                    // game_score is read as a double and narrowed to float. A score like 4.5 is
                    // kept exactly, while values with many decimal places lose precision.
                    appinfo.rating = (float) object.getDouble("game_score");
                    appinfo.size = object.getString("game_size");
                    appinfo.name = object.getString("game_name");
                    appinfo.DownNum = object.getInt("dow_num");
                    appinfo.packname = object.getString("pack_name");
                    appinfo.iconurl = object.getString("icon");
                    appinfo.fanli = object.getString("ratio");
                    appinfo.features = object.getString("features");
                    // xia_status is kept as a plain int in canDownload; this parser does not
                    // interpret its values.
                    appinfo.canDownload = object.getInt("xia_status");
                    list.add(appinfo);
                }
            } else {

                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("解析游戏列表出错", e.toString());
            return null;
        }


        return list;
    }
    /**
     * 解析游戏分类列表
     *
     * @param json
     * @return
     */
    public static ArrayList<AppInfo> DNSGameFenList(String json) {
        // This parser checks a status key, not code, so a reply that carries only code throws and
        // returns null.
        Log.e("解析游戏分类列表", json);
        ArrayList<AppInfo> list = new ArrayList<AppInfo>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.getInt("status");
            if (status == 200) {
                JSONArray array = jsonObject.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    AppInfo appinfo = new AppInfo();
                    JSONObject object = array.getJSONObject(i);
                    appinfo.id = object.getInt("id");
                    appinfo.name = object.getString("game_name");
                    appinfo.rating = (float) object.getDouble("game_score");
                    appinfo.size = object.getString("game_size");
                    appinfo.name = object.getString("game_name");
                    appinfo.DownNum = object.getInt("dow_num");
                    appinfo.packname = object.getString("pack_name");
                    appinfo.iconurl = object.getString("icon");
                    appinfo.discount = object.getString("discount");
                    appinfo.fanli = object.getString("ratio");
                    appinfo.features = object.getString("features");
                    list.add(appinfo);
                }
            } else {
                // On a non-200 status the raw number is shown in a toast, without going through
                // ErrorCodeUtils.
                ToastUtil.showToast("后台返回状态" + status);

                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("解析游戏fenlei出错", e.toString());
            return null;
        }


        return list;
    }
    /**
     * 解析即将开服列表
     *
     * @param json
     * @return
     */
    public static ArrayList<AppInfo> DNSJiJiang(String json) {
        // Each AppInfo row holds a server opening, with the server name in kaifu, its opening time
        // in time and the download link in url.
        Log.e("解析开服列表", json);
        ArrayList<AppInfo> list = new ArrayList<AppInfo>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                JSONArray array = jsonObject.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    AppInfo appinfo = new AppInfo();
                    JSONObject object = array.getJSONObject(i);
                    // The id comes from game_id, so it identifies the game, not the server row.
                    appinfo.id = object.getInt("game_id");
                    appinfo.name = object.getString("game_name");
                    appinfo.time = object.getString("start_time");
                    appinfo.kaifu = object.getString("server_name");
                    appinfo.packname = object.getString("pack_name");
                    appinfo.url = object.getString("down_url");
                    appinfo.iconurl = object.getString("icon");
                    appinfo.canDownload = object.getInt("xia_status");
                    appinfo.DownNum = object.getInt("dow_num");
                    // game_score is read as text and parsed with Float.valueOf. A non-numeric or
                    // empty value throws NumberFormatException, which the broad catch turns into a
                    // null result.
                    appinfo.rating = Float.valueOf(object.getString("game_score"));
                    list.add(appinfo);
                }
            } else {
                // On a failure code, ErrorCodeUtils turns the code into text that is only logged,
                // and the caller gets null.
                Log.e("开服返回码", ErrorCodeUtils.getErrorCode(code));
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("解析即将开服出错", e.toString());
            return null;
        }


        return list;
    }
    /**
     * 解析区服信息
     *
     * @param json
     * @return
     */
    public static ArrayList<StartFuBean> DNSQUfu(String json) {
        // Each row carries only a start time and a server name, for the server list of one game.
        Log.e("解析区服信息列表", json);
        ArrayList<StartFuBean> list = new ArrayList<StartFuBean>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                JSONArray array = jsonObject.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    StartFuBean startFuBean = new StartFuBean();
                    JSONObject object = array.getJSONObject(i);
                    startFuBean.time = object.getString("start_time");
                    startFuBean.qu = object.getString("server_name");
                    list.add(startFuBean);
                }
            } else {
                Log.e("游戏详情内区服状态值", ErrorCodeUtils.getErrorCode(code));
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("解析区服信息出错", e.toString());
            return null;
        }


        return list;
    }
    /**
     * 解析游戏评论
     *
     * @param json
     * @return
     */
    public static ArrayList<PinglunBean> DNSPinglun(String json) {
        Log.e("游戏评论json", json);
        ArrayList<PinglunBean> list = new ArrayList<PinglunBean>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                // The comments sit one level deeper than in most replies: data is an object whose
                // own data array holds the rows.
                JSONObject object0 = jsonObject.getJSONObject("data");
                JSONArray array = object0.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    PinglunBean pinglunBean = new PinglunBean();
                    JSONObject object = array.getJSONObject(i);
                    pinglunBean.icon = object.getString("head_img");
                    pinglunBean.name = object.getString("nickname");
                    pinglunBean.conte = object.getString("comment");
                    pinglunBean.time = object.getString("create_time");
                    list.add(pinglunBean);

                }
            } else {
                Log.e("游戏评论状态值", ErrorCodeUtils.getErrorCode(code));
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("解析游戏评论出错", e.toString());
            return null;
        }


        return list;
    }
    /**
     * 解析折扣专区游戏列表
     *
     * @param json
     * @return
     */
    public static ArrayList<AppInfo> DNSZheKou(String json) {
        // Parses the discount area list; discount is kept as the server's text, not converted to a
        // number.
        Log.e("折扣专区游戏列表", json);
        ArrayList<AppInfo> list = new ArrayList<AppInfo>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                JSONArray array = jsonObject.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    AppInfo appinfo = new AppInfo();
                    JSONObject object = array.getJSONObject(i);
                    appinfo.id = object.getInt("id");
                    appinfo.name = object.getString("game_name");
                    appinfo.iconurl = object.getString("icon");
                    appinfo.DownNum = object.getInt("dow_num");
                    appinfo.rating = (float) object.getDouble("game_score");
                    appinfo.packname = object.getString("pack_name");
                    appinfo.size = object.getString("game_size");
                    appinfo.features = object.getString("features");
                    appinfo.discount = object.getString("discount");
                    list.add(appinfo);
                }
            } else {
                Log.e("折扣专区返回码", ErrorCodeUtils.getErrorCode(code));
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("解析折扣游戏出错", e.toString());
            return null;
        }


        return list;
    }
    /**
     * 解析游戏分类
     *
     * @return
     */
    public static List<GameFenleiBean> DNSfenlei(String json) {
        // Parses game categories, where game_num gives the number of games in each category.
        Log.e("游戏分类json", json);
        List<GameFenleiBean> list = new ArrayList<GameFenleiBean>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    GameFenleiBean bean = new GameFenleiBean();
                    bean.id = object.getInt("id");
                    bean.num = object.getInt("game_num");
                    bean.name = object.getString("type_name");
                    bean.icon = object.getString("icon");
                    list.add(bean);
                }
            } else {
                // A failure code is shown to the user as mapped text. Only JSONException is caught
                // here, so other runtime exceptions reach the caller.
                ToastUtil.showToast(ErrorCodeUtils.getErrorCode(code));
                return null;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("解析游戏分类异常",e.toString());
            return null;
        }
        return list;
    }
    /**
     * 解析单个礼包列表
     *
     * @return
     */
    public static List<GiftInfo> DNSGiftList(String json) {
        // Parses the gift packs of one game, keyed by gift_id.
        Log.e("单个礼包列表json", json);
        List<GiftInfo> list = new ArrayList<GiftInfo>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    GiftInfo info = new GiftInfo();
                    info.gift_id = object.getInt("id");
                    info.giftbag_name = object.getString("giftbag_name");
                    info.icon = object.getString("icon");
                    info.jieshao = object.getString("desribe");
                    info.num = object.getString("novice_num");
                    // The row's status value is stored in isCollect and giftbag_amount in
                    // giftbag_agamount, both as ints.
                    info.isCollect = object.getInt("status");
                    info.giftbag_agamount = object.getInt("giftbag_amount");
                    list.add(info);
                }
            } else {
                Log.e("礼包返回状态值", "" + ErrorCodeUtils.getErrorCode(code));
                return null;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("解析单个礼包列表异常",e.toString());
            return null;
        }
        return list;
    }
    /**
     * 解析单个游戏代金劵列表
     *
     * @return
     */
    public static List<CouponInfo> DNSCouponInfoList(String json) {
        Log.e("单个游戏代金劵json", json);
        List<CouponInfo> list = new ArrayList<CouponInfo>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // An empty data array is treated like a failure code, logged with the same text,
                // and returns null. Callers get null both for an error and for a game with no
                // coupons: a reply with code 200 and an empty data array returns null, where most
                // list parsers here return an empty list.
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        CouponInfo info = new CouponInfo();
                        // game_ids must convert to an int. A value such as a comma-separated list
                        // makes getInt throw, and the whole call returns null.
                        info.id = object.getInt("game_ids");
                        info.subtract_money = object.getString("subtract_money");
                        info.require_money = object.getString("require_money");
                        info.start_time = object.getString("start_time");
                        info.end_time = object.getString("end_time");
                        info.number = object.getInt("number");
                        info.game_names = object.getString("game_names");
                        info.coupon_name = object.getString("coupon_name");
                        info.coupon_type = object.getInt("coupon_type");
                        info.coupon_id = object.getInt("coupon_id");
                        info.remark = object.getString("remark");
                        list.add(info);
                    }
                } else {
                    Log.e("单个游戏代金劵返回状态值", "" + ErrorCodeUtils.getErrorCode(code));
                    return null;
                }
            } else {
                Log.e("单个游戏代金劵返回状态值", "" + ErrorCodeUtils.getErrorCode(code));
                return null;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("解析单个游戏代金劵列表异常",e.toString());
            return null;
        }
        return list;
    }
    /**
     * 解析Fragment礼包列表
     *
     * @return
     */
    public static List<GiftInfo> DNSFragmentGiftList(String json) {
        Log.e("Fragment礼包列表json", json);
        List<GiftInfo> list = new ArrayList<GiftInfo>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    GiftInfo info = new GiftInfo();
                    // These rows are filled differently from DNSGiftList: id takes game_id,
                    // giftbag_name takes game_name, and jieshao takes the gift pack name.
                    info.id = object.getInt("game_id");
                    info.giftbag_name = object.getString("game_name");
                    info.icon = object.getString("icon");
                    info.num = object.getString("num");
                    info.jieshao = object.getString("giftbag_name");
                    list.add(info);
                }
            } else {
                Log.e("礼包列表返回码", ErrorCodeUtils.getErrorCode(code));
                return null;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("解析Fragment礼包列表异常",e.toString());
            return null;
        }
        return list;
    }
    /**
     * 解析礼包记录
     *
     * @return
     */
    public static List<GiftInfo> DNSGiftJL(String json) {
        // Parses the gifts the user has received. The code from novice is stored in jihuoma, next
        // to its start and end times.
        Log.e("礼包记录json", json);
        List<GiftInfo> list = new ArrayList<GiftInfo>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    GiftInfo info = new GiftInfo();
                    info.giftbag_name = object.getString("gift_name");
                    info.game_name = object.getString("game_name");
                    info.icon = object.getString("icon");
                    info.start_time = object.getString("start_time");
                    info.end_time = object.getString("end_time");
                    info.jihuoma = object.getString("novice");
                    info.gift_id = object.getInt("gift_id");
                    list.add(info);
                }
            } else {
                Log.e("礼包记录状态值", "" + ErrorCodeUtils.getErrorCode(code));
                return null;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("解析礼包记录异常",e.toString());
            return null;
        }
        return list;
    }
    /**
     * 解析消费记录
     *
     * @return
     */
    public static ArrayList<XFJLBean> DNSXfjl(String json) {
        Log.e("消费记录json", json);
        try {
            JSONObject object = new JSONObject(json);
            int code = object.getInt("code");
            // msg is read before the code check, so a reply without msg throws and returns null
            // even when code is 200.
            String msg=object.getString("msg");
            if (code == 200) {
                ArrayList<XFJLBean> list = new ArrayList<>();
                JSONArray array = object.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object1 = array.getJSONObject(i);

                    XFJLBean bean = new XFJLBean();
                    bean.setType(object1.getInt("type"));
                    bean.setGame_name(object1.getString("game_name"));
                    bean.setPay_amount(object1.getString("pay_amount"));
                    // pay_time is read as a long, so a numeric string converts too, and the value
                    // is stored without date conversion.
                    bean.setPay_time(object1.getLong("pay_time"));
                    list.add(bean);

                }
                return list;
            } else {
                // On failure the server's msg text is passed to Utils.TS and null is returned.
                Utils.TS(msg);
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("解析消费记录json失败",e.toString());
            return null;
        }
    }
    /**
     * 解析修改密码
     *
     * @return
     */
    public static boolean DNSChagePass(String json) {
        // Returns true only for code 200, after a success toast. Any other code shows its mapped
        // text and returns false, as does malformed JSON.
        Log.e("修改密码json", json);
        try {
            JSONObject object = new JSONObject(json);
            int code = object.getInt("code");
            if (code == 200) {
                ToastUtil.showToast("修改成功");
                return true;
            } else {
                ToastUtils.showShortToast(ErrorCodeUtils.getErrorCode(code));
                return false;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * 解析是否收藏
     *
     * @return
     */
    public static boolean DNSShou(String json) {
        // Only the code decides the result; no data part is read.
        Log.e("是否收藏json", json);
        try {
            JSONObject object = new JSONObject(json);
            int code = object.getInt("code");
            if (code == 200) {
                return true;
            } else {

                ToastUtil.showToast(ErrorCodeUtils.getErrorCode(code));
                return false;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("是否收藏出错",e.toString());
            return false;
        }
    }
    /**
     * 解析快速领取激活码
     *
     * @return
     */
    public static String DNSLingQu(String json) {
        // Returns the activation code text from data. getString also turns a numeric data value
        // into text, so 1234 becomes "1234".
        Log.e("领取激活码json", json);
        try {
            JSONObject object = new JSONObject(json);
            int code = object.getInt("code");
            if (code == 200) {
                String s = object.getString("data");
                return s;
            } else {
                ToastUtil.showToast(ErrorCodeUtils.getErrorCode(code));
                return null;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析身份证号与真实姓名验证结果
     *
     * @return
     */
    public static boolean DNSYanZheng(String json) {
        Log.e("验证身份证号真实姓名json", json);
        try {
            JSONObject object = new JSONObject(json);
            int code = object.getInt("code");
            if (code == 200) {
                JSONObject object0 = object.getJSONObject("data");
                // Copies age_status, real_name and idcard from data onto the object that
                // Utils.getLoginUser returns, then writes that object back with saveOrUpdate.
                UserInfo userInfo = Utils.getLoginUser();
                userInfo.age_status = object0.getInt("age_status");
                userInfo.real_name = object0.getString("real_name");
                userInfo.idcard = object0.getString("idcard");
                DbManager db = DbUtils.getDB();
                db.saveOrUpdate(userInfo);
                ToastUtil.showToast("提交成功");
                return true;
            } else {
                ToastUtil.showToast(ErrorCodeUtils.getErrorCode(code));
                return false;
            }

        } catch (Exception e) {
            // The broad catch also covers a failing database write. The method returns false
            // whenever the user could not be saved, and logs only at debug level.
            Log.d("验证身份证号真实姓名失败", e.toString());
            return false;
        }
    }
    /**
     * 解析用户信息
     *
     * @param json
     * @return
     */
    public static UserInfo DNSUser(String json) {
        Log.e("用户信息json", json);
        try {
            JSONObject object = new JSONObject(json);
            int code = object.getInt("code");
            if (code == 200) {
                // Refreshes the object returned by Utils.getLoginUser in place and saves it, so
                // the returned user is that same object.
                UserInfo user = Utils.getLoginUser();
                JSONObject jsonObject = object.getJSONObject("data");
                user.balance = jsonObject.getString("balance");
                user.phone = jsonObject.getString("phone");
                user.tou = jsonObject.getString("head_img");
                // org.json returns a JSON null as the text "null", so both an empty sex and a null
                // sex are stored as 0. Any other value must convert to an int, or the call returns
                // null.
                if (TextUtils.isEmpty(jsonObject.getString("sex")) || "null".equals(jsonObject.getString("sex"))) {
                    user.sex = 0;
                } else {
                    user.sex = jsonObject.getInt("sex");
                }
                user.account = jsonObject.getString("account");
                // A JSON null point arrives as the text "null" and is stored as "0", while a
                // missing point key throws and the call returns null.
                if (jsonObject.getString("point") == null || "null".equals(jsonObject.getString("point"))) {
                    user.jifen = "0";
                } else {
                    user.jifen = jsonObject.getString("point");
                }
                user.nickname = jsonObject.getString("nickname");
                user.idcard = jsonObject.getString("idcard");
                user.age_status = jsonObject.getInt("age_status");
                user.real_name = jsonObject.getString("real_name");
                // The server's status value is stored in isSign.
                user.isSign = jsonObject.getInt("status");
                user.vip_level = jsonObject.getInt("vip_level");
                // The save runs only after every field has been read. A missing field leaves the
                // stored row unchanged, though the in-memory user may already hold the fields read
                // before it.
                DbUtils.getDB().saveOrUpdate(user);
                return user;

            } else {
                // A failure code is both toasted and logged as mapped text, and null is returned.
                ToastUtils.showShortToast(ErrorCodeUtils.getErrorCode(code));
                Log.e("获取用户信息失败信息:", "" + ErrorCodeUtils.getErrorCode(code));
                return null;
            }

        } catch (Exception e) {
            Log.e("用户信息报错", e.toString());
            return null;
        }

    }
    /**
     * 解析修改用户信息
     *
     * @param json
     * @return
     */
    public static boolean DNSGengxin(String json) {
        Log.e("更新用户信息json", json);
        try {
            JSONObject object1 = new JSONObject(json);
            int code = object1.getInt("code");
            if (code == 200) {
                // The login user object is overwritten with the profile fields returned in data.
                UserInfo user = Utils.getLoginUser();
                JSONObject object = object1.getJSONObject("data");
                user.account = object.getString("account");
                user.nickname = object.getString("nickname");
                user.tou = object.getString("head_img");
                user.balance = object.getString("balance");
                user.phone = object.getString("phone");
                user.sex = object.getInt("sex");
                // The id is fixed at 1 and all UserInfo rows are deleted before saving, so at most
                // one user row remains. Login and registration follow the same rule.
                user.id = 1;
                DbManager db = DbUtils.getDB();
                db.delete(UserInfo.class);
                db.saveOrUpdate(user);
                ToastUtils.showShortToast("修改成功");
                return true;
            } else {
                ToastUtils.showShortToast(ErrorCodeUtils.getErrorCode(code));
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            // On failure the raw reply is logged, not the exception.
            Log.e("更新用户信息json", json);
            return false;
        }

    }
    /**
     * 解析游戏详情
     *
     * @param json
     * @return
     */
    public static AppInfo DNSGameDel(String json) {
        Log.e("游戏详情页面json", json);
        try {
            JSONObject object = new JSONObject(json);
            // appInfo is created only for code 200, so a non-null result is always a filled
            // object.
            AppInfo appInfo = null;
            int code = object.getInt("code");
            if (code == 200) {
                JSONObject object1 = object.getJSONObject("data");
                appInfo = new AppInfo();
                appInfo.name = object1.getString("game_name");
                appInfo.iconurl = object1.getString("icon");
                appInfo.DownNum = object1.getInt("dow_num");
                appInfo.id = object1.getInt("id");
                appInfo.packname = object1.getString("pack_name");
                // is_collect is stored as an int in Collection.
                appInfo.Collection = object1.getInt("is_collect");
                appInfo.size = object1.getString("game_size");
                appInfo.introduce = object1.getString("introduction");
                appInfo.features = object1.getString("features");
                appInfo.fanli = object1.getString("ratio");
                appInfo.discount = object1.getString("discount");
                appInfo.rating = (float) object1.getDouble("game_score");
                appInfo.canDownload = object1.getInt("xia_status");
                // screenshot must be an array of strings, each appended to jietu in order.
                JSONArray array = object1.getJSONArray("screenshot");
                for (int i = 0; i < array.length(); i++) {
                    String s = array.getString(i);
                    appInfo.jietu.add(s);
                }
                // Each articleData entry becomes a GameDetailArticleDataBean with category_id, id,
                // title and url. The array element is looked up again for each field.
                JSONArray array2 = object1.getJSONArray("articleData");
                for (int i = 0; i < array2.length(); i++) {
                    GameDetailArticleDataBean bean = new GameDetailArticleDataBean();
                    bean.setCategory_id(array2.getJSONObject(i).getInt("category_id"));
                    bean.setId(array2.getJSONObject(i).getInt("id"));
                    bean.setTitle(array2.getJSONObject(i).getString("title"));
                    bean.setUrl(array2.getJSONObject(i).getString("url"));
                    appInfo.listZiXun.add(bean);
                }
            } else {

                // A failure code is shown as a toast and null is returned.
                ToastUtil.showToast(ErrorCodeUtils.getErrorCode(code));
                return null;
            }
            return appInfo;
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("解析游戏详情页面异常",e.toString());
            return null;
        }
    }
    /**
     * 解析资讯、公告、活动
     *
     * @param json
     * @return
     */
    public static List<InformationBean> DNSInformation(String json) {
        Log.e("解析资讯、公告、活动", json);
        List<InformationBean> list = new ArrayList<>();
        try {

            // Rows sit under data.data in this paged reply, one InformationBean each.
            JSONObject object = new JSONObject(json);
            int code = object.getInt("code");
            if (code == 200) {
                JSONObject object1 = object.getJSONObject("data");
                JSONArray array = object1.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object2 = array.getJSONObject(i);
                    InformationBean bean = new InformationBean();
                    // The row's game_id is stored as the bean's id.
                    bean.id = object2.getInt("game_id");
                    bean.title = object2.getString("title");
                    // create_time is passed through MCUtils.getDataYMD, and that result is stored
                    // as the time.
                    bean.time = MCUtils.getDataYMD(object2.getString("create_time"));
                    bean.url = object2.getString("url");
                    bean.introduce = object2.getString("description");
                    list.add(bean);
                }
            } else {
                // On failure the server's own msg is shown, so a reply without msg throws and
                // returns null.
                ToastUtil.showToast(object.getString("msg"));
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("解析资讯异常",e.toString());
            return null;
        }

        return list;
    }
    /**
     * 解析游戏活动
     *
     * @param json
     * @return
     */
    public static ArrayList<InformationActivity> DNSInformationActivity(String json) {
        // Rows match DNSInformation, but data is the array itself, and a failure code returns null
        // with no toast or log.
        Log.e("游戏活动22222", json);
        ArrayList<InformationActivity> list = new ArrayList<>();
        try {

            JSONObject object = new JSONObject(json);
            int code = object.getInt("code");
            if (code == 200) {

                JSONArray array = object.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object2 = array.getJSONObject(i);
                    InformationActivity bean = new InformationActivity();
                    bean.id = object2.getInt("game_id");
                    bean.title = object2.getString("title");
                    bean.time = MCUtils.getDataYMD(object2.getString("create_time"));
                    bean.url = object2.getString("url");
                    bean.introduce = object2.getString("description");
                    list.add(bean);
                }
            } else {

                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("解析游戏活动异常", e.toString());
            return null;
        }

        return list;
    }
    /**
     * 解析商城商品列表
     *
     * @param json
     * @return
     */
    public static List<ShopBean> DNSShopList(String json) {
        // Parses shop goods, mapping good_name, cover and price to name, icon and price.
        Log.e("商品列表json", json);
        List<ShopBean> list = new ArrayList<ShopBean>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    ShopBean shopBean = new ShopBean();
                    shopBean.id = object.getInt("id");
                    shopBean.name = object.getString("good_name");
                    shopBean.icon = object.getString("cover");
                    shopBean.price = object.getString("price");
                    list.add(shopBean);
                }
            } else {
                Log.e("商品列表状态值", "" + ErrorCodeUtils.getErrorCode(code));
                return null;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("解析商品列表异常",e.toString());
            return null;
        }
        return list;
    }
    /**
     * 解析默认收货地址
     *
     * @param json
     * @return
     */
    public static AddressBean DNSDefAddress(String json) {
        Log.e("默认收货地址json", json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                // Reads a single address object from data, with city stored in shiqu.
                JSONObject object = jsonObject.getJSONObject("data");
                AddressBean bean = new AddressBean();
                bean.phone = object.getString("phone");
                bean.address = object.getString("address");
                bean.name = object.getString("name");
                bean.shiqu = object.getString("city");
                bean.id = object.getInt("id");
                return bean;
            } else {
                Log.e("默认收货地址返回码", ErrorCodeUtils.getErrorCode(code));
                return null;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("解析收货地址异常", e.toString());
            return null;
        }
    }
    /**
     * 解析某一个商品详情
     *
     * @param json
     * @return
     */
    public static ShopDetBean DNSshopdet(String json) {
        Log.e("商品详情json", json);
        try {
            JSONObject object = new JSONObject(json);
            int code = object.getInt("code");
            // bean is created only for code 200, and a failure returns null directly.
            ShopDetBean bean = null;
            if (code == 200) {
                JSONObject object0 = object.getJSONObject("data");
                bean = new ShopDetBean();
                bean.icon = object0.getString("cover");
                bean.name = object0.getString("good_name");
                // price goes into jifen and number into shuliang, both as text. good_type is the
                // only int field and goes into xushi.
                bean.jifen = object0.getString("price");
                bean.xiangqing = object0.getString("good_info");
                bean.shuliang = object0.getString("number");
                bean.xushi = object0.getInt("good_type");
                bean.introduction = object0.getString("good_usage");
            } else {
                Log.e("商品详情返回码", ErrorCodeUtils.getErrorCode(code));
                return null;
            }
            return bean;
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("解析商品详情出错", e.toString());
            return null;
        }

    }

    /**
     * 解析账户绑币记录
     *
     * @param json
     */
    public static List<BangbiBean> DNSBBJL(String json) {
        // Parses per-game bound balances from game_name and bind_balance.
        Log.e("绑定趣币记录json", json);
        List<BangbiBean> list = new ArrayList<BangbiBean>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    BangbiBean bangbiBean = new BangbiBean();
                    bangbiBean.name = object.getString("game_name");
                    bangbiBean.yue = object.getString("bind_balance");
                    list.add(bangbiBean);
                }

            } else {
                Log.e("绑币管理:", ErrorCodeUtils.getErrorCode(code));
                return null;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("解析绑定记录异常",e.toString());
            return null;
        }
        return list;
    }
    /**
     * 解析获得积分记录
     *
     * @param json
     */
    public static List<JiFenBean> DNSJfHq(String json) {
        // Parses points earned, with name, create_time and point per row.
        Log.e("获得积分记录json", json);
        List<JiFenBean> list = new ArrayList<JiFenBean>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    JiFenBean jiFenBean = new JiFenBean();
                    jiFenBean.name = object.getString("name");
                    jiFenBean.time = object.getString("create_time");
                    jiFenBean.jifen = object.getString("point");
                    list.add(jiFenBean);
                }
            } else {
                Log.e("获得积分返回码", ErrorCodeUtils.getErrorCode(code));
                return null;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("解析获得积分记录异常",e.toString());
            return null;
        }
        return list;
    }
    /**
     * Holds the last total read by DNSJfSy. As a static field it persists across calls and is
     * shared by every caller, starting at "0".
     */
    private static String total = "0";
    /**
     * 解析消费积分记录
     *
     * @param json
     */
    public static JiFenBeanNew DNSJfSy(String json) {
        Log.e("使用积分记录json", json);
        JiFenBeanNew jfbn = new JiFenBeanNew();
        List<JiFenBean> list = new ArrayList<JiFenBean>();
        // The list is attached before parsing, so the result is never null and always carries a
        // list, possibly empty.
        jfbn.setList(list);
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                // total is read before the rows, so the shared field updates even if a row fails
                // later.
                total = jsonObject.getString("total");
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // Rows go straight into the attached list, so a bad row keeps the earlier ones.
                // With three rows where the third lacks id, the result holds two rows and the new
                // total.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    JiFenBean jiFenBean = new JiFenBean();
                    jiFenBean.name = object.getString("good_name");
                    jiFenBean.time = object.getString("create_time");
                    jiFenBean.jifen = object.getString("pay_amount");
                    jiFenBean.shu = object.getString("number");
                    jiFenBean.type = object.getString("good_type");
                    jiFenBean.id = object.getInt("id");
                    list.add(jiFenBean);
                }
                // setList passes the same list again, and setTotal records the total from this
                // reply.
                jfbn.setList(list);
                jfbn.setTotal(total);
            } else {
                Log.e("使用积分返回码", ErrorCodeUtils.getErrorCode(code));
                // On a failure code the total from the last successful call is reused with an
                // empty list: after a reply with total "35", a failing call returns "35".
                jfbn.setTotal(total);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("解析使用积分记录异常",e.toString());
            jfbn.setTotal(total);
        }
        return jfbn;
    }

    /**
     * 解析积分记录
     *
     * @param json
     */
    public static List<JiFenBean> DNSDHJL(String json) {
        Log.e("积分记录json", json);
        List<JiFenBean> list = new ArrayList<JiFenBean>();
        try {
            // This reply is a bare JSON array with no code wrapper, so a top-level object throws
            // and the call returns null.
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                JiFenBean jiFenBean = new JiFenBean();
                jiFenBean.jifen = object.getString("title");

                jiFenBean.time = object.getString("cover_id");
                jiFenBean.name = object.getString("cover_id");
                jiFenBean.shu = object.getString("cover_id");
                list.add(jiFenBean);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("解析积分记录异常",e.toString());
            return null;
        }
        return list;
    }
    /**
     * 解析收货地址列表
     *
     * @param json
     */
    public static List<AddressBean> DNSAddress(String json) {
        Log.e("收货地址json", json);
        List<AddressBean> list = new ArrayList<AddressBean>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                // Every address in data is read with the same field mapping as DNSDefAddress.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    AddressBean bean = new AddressBean();
                    bean.phone = object.getString("phone");
                    bean.address = object.getString("address");
                    bean.name = object.getString("name");
                    bean.shiqu = object.getString("city");
                    bean.id = object.getInt("id");
                    list.add(bean);
                }
            } else {
                Log.e("获取收货地址返回码", ErrorCodeUtils.getErrorCode(code));
                return null;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("解析收货地址异常", e.toString());
            return null;
        }
        return list;
    }
    /**
     * 解析保存收货地址
     *
     * @param json
     */
    public static boolean DNSSaveAddress(String json) {
        Log.e("保存收货地址json", json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            // True only for code 200; otherwise the mapped error text is toasted and false is
            // returned.
            if (code == 200) {
                return true;
            } else {
                ToastUtils.showShortToast(ErrorCodeUtils.getErrorCode(code));
                return false;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("解析收货地址失败", e.toString());
            return false;
        }
    }
    /**
     * 解析收藏列表
     *
     * @param json
     */
    public static ArrayList<AppInfo> DNSSC(String json) {
        Log.e("我的收藏列表json", json);
        ArrayList<AppInfo> list = new ArrayList<AppInfo>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                JSONArray array = jsonObject.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    // These rows read no pack_name, ratio or discount, so those AppInfo fields
                    // keep whatever AppInfo starts them with.
                    AppInfo info = new AppInfo();
                    JSONObject object = array.getJSONObject(i);
                    info.id = object.getInt("id");
                    info.name = object.getString("game_name");
                    info.rating = (float) object.getDouble("game_score");
                    info.size = object.getString("game_size");
                    info.iconurl = object.getString("icon");
                    info.features = object.getString("features");
                    info.DownNum = object.getInt("dow_num");
                    info.canDownload = object.getInt("xia_status");
                    list.add(info);
                }
            } else {
                Log.e("我的收藏错误原因", ErrorCodeUtils.getErrorCode(code));
                return null;

            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("解析游戏列表出错", e.toString());
            return null;
        }


        return list;
    }

    public static String DNSDis(String s) {
        return "";
    }

    /**
     * 解析用户登录信息
     *
     * @param json
     */
    public static int DNSLogin(String json) {
        int code = 0;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // The code is read before "msg" and "data". If one of those reads or the database
            // write throws, a 200 is replaced by the initial 0, so success is never returned
            // without a saved user. Unparseable JSON returns the initial 0.
            code = jsonObject.getInt("code");
            String message = jsonObject.getString("msg");
            if (code == 200) {
                UserInfo info = new UserInfo();
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                info.account = jsonObject1.getString("account");
                info.nickname = jsonObject1.getString("nickname");
                info.tou = jsonObject1.getString("head_img");
                info.balance = jsonObject1.getString("balance");
                // The session token from data is stored with the user.
                info.token = jsonObject1.getString("token");
                // The id is fixed at 1 and old UserInfo rows are deleted first, so this login
                // replaces any previously saved user.
                info.id = 1;
                DbManager db = DbUtils.getDB();
                db.delete(UserInfo.class);
                db.saveOrUpdate(info);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("解析用户登录失败", e.toString());
            if (code == 200) {
                code = 0;
            }
        }
        return code;
    }
    /**
     * 解析用户购买商品完成信息
     *
     * @param json
     */
    public static boolean DNSBuyshop(String json) {
        Log.e("购买商品json", json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            // Returns true only for code 200. On a JSON error the raw reply is logged instead of
            // the exception.
            if (code == 200) {

                return true;

            } else {
                ToastUtil.showToast(ErrorCodeUtils.getErrorCode(code));
                return false;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("解析购买商品异常", json);
            return false;
        }
    }
    /**
     * 解析用户注册信息
     *
     * @param json
     */
    public static int DNSRegister(String json) {
        // The result is the reply's code. 0 is returned when the reply cannot be parsed, and also
        // for a 200 whose user could not be saved.
        int code = 0;
        try {
            JSONObject jsonObject = new JSONObject(json);
            code = jsonObject.getInt("code");
            String message = jsonObject.getString("msg");
            if (code == 200) {
                UserInfo info = new UserInfo();
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                info.account = jsonObject1.getString("account");
                info.nickname = jsonObject1.getString("nickname");
                info.token = jsonObject1.getString("token");
                // sex must convert to an int. head_img and balance are not read here, so those
                // fields keep their UserInfo defaults.
                info.sex = jsonObject1.getInt("sex");
                // As in DNSLogin, id 1 and a prior delete keep a single saved user.
                info.id = 1;
                DbManager db = DbUtils.getDB();
                db.delete(UserInfo.class);
                db.saveOrUpdate(info);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("解析注册返回出错", e.toString());
            // A 200 becomes 0 when any later step throws, so callers see 200 only once the user is
            // saved.
            if (code == 200) {
                code = 0;
            }
        }
        return code;
    }
    /**
     * 我的评论
     *
     * @param json
     */
    public static List<PinglunBean> DNSMyPinglun(String json, TextView textView) {
        Log.e("我的评论json", json);
        List<PinglunBean> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                JSONObject jsonObject0 = jsonObject.getJSONObject("data");
                // The count text is written to the view before the rows are parsed, so it stays
                // even if a later row fails and null is returned. As a view update, this call must
                // run on the main thread.
                textView.setText("共" + jsonObject0.getString("count") + "条评论");
                JSONArray jsonArray = jsonObject0.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    PinglunBean bean = new PinglunBean();
                    bean.name = object.getString("game_name");
                    bean.time = object.getString("create_time");
                    bean.icon = object.getString("head_img");
                    bean.conte = object.getString("comment");
                    // game_id is kept as text in gameid.
                    bean.gameid = object.getString("game_id");
                    list.add(bean);
                }
            } else {

                Log.e("我的评论返回码:", ErrorCodeUtils.getErrorCode(code));
                return null;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("解析我的评论异常",e.toString());
            return null;
        }

        return list;
    }

    /**
     * 我的邀请
     *
     * @param json
     */
    public static List<MyYaoqingBean> DNSMyYaoqing(String json) {
        Log.e("我的邀请json", json);
        List<MyYaoqingBean> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                // Each invitation row gives the invited account, its time, and award_coin stored
                // as qian.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    MyYaoqingBean bean = new MyYaoqingBean();
                    bean.account = object.getString("user_account");
                    bean.time = object.getString("create_time");
                    bean.qian = object.getString("award_coin");
                    list.add(bean);
                }
            } else {

                Log.e("我的邀请", ErrorCodeUtils.getErrorCode(code));
                return null;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("解析我的邀请异常",e.toString());
            return null;
        }
        return list;
    }
    /**
     * 发表评论
     *
     * @param json
     */
    public static boolean DNSPiNGLUN(String json) {
        Log.e("发表游戏评论json", json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            // Code 200 means the comment was accepted, and the toast tells the user it awaits
            // review.
            if (code == 200) {
                ToastUtil.showToast("评论成功，审核中...");
                return true;
            } else {
                ToastUtil.showToast(ErrorCodeUtils.getErrorCode(code));
                return false;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("解析游戏评论失败", e.toString());
            return false;
        }
    }
    /**
     * 解析关于我们
     *
     * @param json
     */
    public static AboutUs DNSAboutUs(String json) {
        Log.e("关于我们json", json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            AboutUs aboutUs = null;
            int code = jsonObject.getInt("code");
            // aboutUs is built only for code 200 and returned at once.
            if (code == 200) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                aboutUs = new AboutUs();
                aboutUs.iconUrl = jsonObject1.getString("about_ico");
                aboutUs.appname = jsonObject1.getString("app_name");
                aboutUs.appmsg = jsonObject1.getString("app_introduce");
                aboutUs.gongzhonghao = jsonObject1.getString("weixin");
                aboutUs.guanwang = jsonObject1.getString("network");
                aboutUs.kefuQQ = jsonObject1.getString("qq");
                aboutUs.wanjiaqun = jsonObject1.getString("qq_group");
                aboutUs.wanjiaqunkey = jsonObject1.getString("qq_group_key");
                aboutUs.version_name = jsonObject1.getString("version_name");
                aboutUs.version_hao = jsonObject1.getString("version");
                aboutUs.versionUrl = jsonObject1.getString("app_download");
                return aboutUs;
            } else {

                // On failure the return_code text is passed to Utils.TS. A reply without
                // return_code throws and returns null.
                Utils.TS(jsonObject.getString("return_code"));
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("解析关于我们出错", e.toString());
            return null;
        }

    }
    /**
     * 解析第三方登录用户信息
     *
     * @param json
     */
    public static ThirdLoginBean thirdPartyLoginGetInfo(String type, String json) {
        // There is no code check, because the JSON is the third-party profile itself. type must
        // not be null: "QQ" takes the id from userID, "Wechat" from unionid, and any other type
        // leaves id unset but still returns the bean.
        ThirdLoginBean loginBean = new ThirdLoginBean();
        try {
            JSONObject jsonObject = new JSONObject(json);
            loginBean.icon = jsonObject.getString("icon");
            loginBean.nickname = jsonObject.getString("nickname");
            loginBean.token = jsonObject.getString("token");
            if (type.equals("QQ")) {
                loginBean.id = jsonObject.getString("userID");
            } else if (type.equals("Wechat")) {
                loginBean.id = jsonObject.getString("unionid");
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("获取第三方用户信息异常：",e.toString());
            // A missing icon, nickname, token or the type's id key returns null.
            return null;
        }
        return loginBean;
    }
    /**
     * 解析搜索结果
     */
    public static ArrayList<AppInfo> DNSSearchResult(String json, TextView textView) {
        Log.e("搜索结果json", json);
        ArrayList<AppInfo> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Rows are read like DNSGameList, with discount added, and the view shows any failure.
            int code = jsonObject.getInt("code");

            if (code == 200) {
                JSONArray array = jsonObject.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    AppInfo appInfo = new AppInfo();
                    JSONObject object = array.getJSONObject(i);
                    appInfo.id = object.getInt("id");
                    appInfo.name = object.getString("game_name");
                    appInfo.rating = (float) object.getDouble("game_score");
                    appInfo.size = object.getString("game_size");
                    appInfo.name = object.getString("game_name");
                    appInfo.DownNum = object.getInt("dow_num");
                    appInfo.packname = object.getString("pack_name");
                    appInfo.iconurl = object.getString("icon");
                    appInfo.discount = object.getString("discount");
                    appInfo.fanli = object.getString("ratio");
                    appInfo.features = object.getString("features");
                    appInfo.canDownload = object.getInt("xia_status");
                    list.add(appInfo);
                }
            } else {
                // On a failure code the mapped error text is written into the given view and null
                // is returned.
                textView.setText(ErrorCodeUtils.getErrorCode(code));
                return null;
            }
        } catch (JSONException e) {
            Log.e("解析搜索结果异常", e.toString());
            // A JSON error writes a retry message into the view, so the view must be non-null on
            // both failure paths.
            textView.setText("数据异常，请稍候重试");
            return null;
        }
        return list;
    }
    /**
     * 解析游戏折扣
     *
     * @param json
     */
    public static Double DNSDiscount(String json) {
        Log.e("获取折扣json", json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                // getDouble accepts a number or a numeric string, and the boxed value is cast back
                // to Double for BigDecimal.
                Object o = jsonObject.getDouble("data");
                // new BigDecimal(double) keeps the exact binary value and rounds half-up to two
                // decimals. 0.125 is exact and becomes 0.13, while 1.005 is stored as slightly
                // below 1.005 and becomes 1.0.
                BigDecimal bigDecimal = new BigDecimal((Double) o);
                return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            } else {
                ToastUtil.showToast(ErrorCodeUtils.getErrorCode(code));
                // A failure code, and a JSON error below, return 10.0, the same value a server
                // reply of 10 gives, so the number alone does not show which happened.
                return (double) 10;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("获取折扣错误",e.toString());
            return (double) 10;
        }
    }
    /**
     * 获取可代充游戏列表
     *
     * @param json
     */
    public static List<LinkAgeInfo> DNSGameCanPay(String json) {
        Log.e("获取可代充游戏列表json", json);
        List<LinkAgeInfo> list = new ArrayList<>();
        try {

            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                JSONArray array = jsonObject.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    LinkAgeInfo linkAgeInfo = new LinkAgeInfo();
                    // Each row keeps game_id as id, and the name is stored as Utils.getJieQu
                    // returns it for game_name.
                    linkAgeInfo.id = object.getInt("game_id");

                    linkAgeInfo.name = Utils.getJieQu(object.getString("game_name"));
                    list.add(linkAgeInfo);
                }
            } else {
                Log.e("获取代充游戏返回码", ErrorCodeUtils.getErrorCode(code));
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("获取可代充游戏列表json出错", e.toString());
            return null;
        }
        return list;
    }
    /**
     * 获取下载链接
     *
     * @param json
     */
    public static String DNSdownUrl(String json) {
        Log.e("获取下载链接JSON", json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // This reply uses a status key, not code, and on 200 the data text is the download
            // link.
            int status = jsonObject.getInt("status");
            if (status == 200) {
                return jsonObject.getString("data");
            } else {

                // On failure the return_code text goes to Utils.TS. If that key is missing, the
                // catch shows a download-failed toast instead.
                Utils.TS(jsonObject.getString("return_code"));
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("解析获取下载错误", e.toString());
            ToastUtil.showToast("下载失败，解析下载链接数据异常");
            return null;
        }

    }

    public static <E> ArrayList<E> DNS(String s) {
        return null;
    }
    /**
     * 获取客服QQ
     *
     * @param json
     */
    public static String DNSQQService(String json) {
        Log.e("获取客服QQjson", json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            int s = jsonObject.getInt("code");
            if (s == 200) {
                // optString returns an empty string when data is missing instead of throwing, so a
                // 200 reply without data yields "" rather than null.
                return jsonObject.optString("data");
            } else {
                ToastUtil.showToast(ErrorCodeUtils.getErrorCode(s));
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("获取客服QQ异常",e.toString());
            return null;
        }
    }
    /**
     * 忘记密码-验证手机验证码
     *
     * @param json
     */
    public static boolean DNSForget(String json) {
        Log.e("忘记密码-验证手机验证码", json);
        try {
            JSONObject object = new JSONObject(json);
            int code = object.getInt("code");
            // Returns true only for code 200. A failure code toasts its text, while a JSON error
            // returns false with only a log line.
            if (code == 200) {
                return true;
            } else {
                ToastUtils.showShortToast(ErrorCodeUtils.getErrorCode(code));
                return false;
            }

        } catch (JSONException e) {
            Log.e("忘记密码-验证手机验证码异常", e.toString());
            return false;
        }
    }
    /**
     * 获取分享
     *
     * @param json
     */
    public static ShareInfo DNSShare(String json) {
        Log.e("获取分享json", json);
        try {

            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            // info is built only for code 200, with title, icon, content and url taken from data.
            ShareInfo info = null;
            if (code == 200) {
                JSONObject object = jsonObject.getJSONObject("data");
                info = new ShareInfo();
                info.title = object.getString("title");
                info.logoUrl = object.getString("icon");
                info.text = object.getString("content");
                info.shareUrl = object.getString("url");
            } else {
                Log.e("获取分享信息返回码", ErrorCodeUtils.getErrorCode(code));
                return null;
            }
            return info;
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON error returns null with only a stack trace, no log tag.
            return null;
        }
    }
    /**
     * An app-wide static list that starts empty and lasts for the whole process.
     */
    public static ArrayList<TopTuBean> Toplist = new ArrayList<>();

    /**
     * Like Toplist, a static list that starts empty and is shared by every caller.
     */
    public static ArrayList<SearchPager> SPlist = new ArrayList<>();

}
