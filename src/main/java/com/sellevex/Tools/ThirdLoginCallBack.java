/*
 * Bridges a ShareSDK third-party login into the app's own account login. The constructor shows a
 * progress dialog at once. The SDK callbacks forward only user-info results as messages to
 * handler. On success, handler parses the exported platform data and posts it to the server.
 * thirdLoginHandler then reads the reply, stores a single UserInfo row, broadcasts a login refresh
 * event and finishes the activity. The static loginType is written in onComplete before the
 * message is sent, and it is read when that message is handled.
 */
package com.sellevex.Tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.blankj.utilcode.util.LogUtils;
import com.sellevex.bean.RefreshEventBean;
import com.sellevex.bean.ThirdLoginBean;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.view.ChuliDialog;
import com.mc.developmentkit.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.json.JSONObject;
import org.xutils.DbManager;

public class ThirdLoginCallBack implements PlatformActionListener {
    private final Activity activity;
    private ChuliDialog chuliDialog;
    /**
     * The dialog is visible from construction, so each outcome has to reach dialogDismiss. Error,
     * cancel and a failed parse dismiss it in handler, and every server reply dismisses it in
     * thirdLoginHandler.
     */
    public ThirdLoginCallBack(Activity mActivity) {
        this.activity = mActivity;
        chuliDialog = new ChuliDialog(activity, R.style.MillionDialogStyle);
        chuliDialog.show();
    }

    private String TAG = "ThirdLoginCallBack";
    /**
     * These codes tie each SDK callback to its case in handler.
     */
    private static final int MSG_AUTH_CANCEL = 1;
    private static final int MSG_AUTH_ERROR = 2;
    private static final int MSG_AUTH_COMPLETE = 3;
    /**
     * Handler() binds to the Looper of the thread that builds this object, so SDK callbacks from
     * another thread are handled on that thread.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUTH_COMPLETE:
                    Log.e("第三方登录", "成功");
                    // loginType was set in onComplete just before this message was sent, so it
                    // names the platform that completed.
                    ThirdLoginBean thirdLoginBean = HttpUtils.thirdPartyLoginGetInfo(loginType, (String) msg.obj);//解析用户信息
                    if (thirdLoginBean != null) {
                        //如果拿到了用户数据，连接服务器完成登录接口。
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("nickname", thirdLoginBean.nickname);
                        hashMap.put("unionid", thirdLoginBean.id);
                        hashMap.put("access_token", thirdLoginBean.token);
                        hashMap.put("head_img", thirdLoginBean.icon);
                        // Any platform name other than "QQ" is sent as type "2".
                        hashMap.put("third_login_type", loginType.equals("QQ")?"4":"2");
                        hashMap.put("promote_id", new FileUtil().getPromoteId());
                        // The dialog stays open on this path; thirdLoginHandler dismisses it when
                        // the reply arrives.
                        HttpCom.POST(thirdLoginHandler, "https://api.example/app.php/user/user_third_login", hashMap, false);
                    } else {
                        ToastUtil.showToast("第三方登录失败");
                        dialogDismiss();
                    }

                    break;
                case MSG_AUTH_ERROR:
                    Log.e("第三方登录", "失败");
                    ToastUtil.showToast("第三方登录失败");
                    dialogDismiss();
                    break;
                case MSG_AUTH_CANCEL:
                    Log.e("第三方登录", "取消");
                    ToastUtil.showToast("第三方登录取消");
                    dialogDismiss();
                    break;
            }
        }
    };

    /**
     * Because this is static, every instance shares it, and the latest onComplete overwrites it.
     */
    public static String loginType;

    /**
     * Case 1 carries the response body in obj, and case 2 reports a network failure.
     */
    Handler thirdLoginHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        //服务器登录成功
                        Log.e(TAG, "获取第三方登录后账号信息返回数据：");
                        JSONObject jobj = new JSONObject(msg.obj.toString());
                        // A code other than 200 shows the server's msg text. A missing field in
                        // data throws JSONException, which the catch below turns into a toast.
                        if (jobj.getInt("code") == 200) {
                            UserInfo userInfo = new UserInfo();
                            JSONObject jdata = jobj.getJSONObject("data");
                            userInfo.account = jdata.getString("account");
                            userInfo.nickname = jdata.getString("nickname");
                            userInfo.tou = jdata.getString("head_img");
                            userInfo.balance = jdata.getString("balance");
                            userInfo.token = jdata.getString("token");
                            //保存数据到本地数据库
                            userInfo.id = 1;  //方便更新数据，每次只保存一个用户信息
                            DbManager dbManager = DbUtils.getDB();
                            //保存前先把之前登录的数据清除掉
                            dbManager.delete(UserInfo.class);
                            dbManager.saveOrUpdate(userInfo);
                            //发送登录状态刷新消息
                            RefreshEventBean refreshEventBean1 = new RefreshEventBean();
                            refreshEventBean1.what = 1;
                            refreshEventBean1.msg = "用户登录";
                            EventBus.getDefault().post(refreshEventBean1);

                            // The activity closes only after a successful save, and every failure
                            // path leaves it open.
                            activity.finish();
                        } else {
                            ToastUtil.showToast(jobj.getString("msg"));
                        }
                    } catch (Exception e) {
                        Utils.TS("登录异常");
                        Log.e(TAG, "获取第三方登录后账号信息异常：" + e.toString());
                    }
                    break;
                case 2:
                    Utils.TS("网络异常");
                    break;
            }
            // This runs after every case, including unknown what values, so the dialog always
            // closes once the server call returns.
            dialogDismiss();
        }
    };

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        LogUtils.e("登录成功回调", platform.getName());
        // Results for other action codes are not forwarded to handler.
        if (i == Platform.ACTION_USER_INFOR) {
            Message msg = new Message();
            loginType = platform.getDb().getPlatformNname();
            msg.what = ThirdLoginCallBack.MSG_AUTH_COMPLETE;
            msg.arg2 = i;
            msg.obj = platform.getDb().exportData();
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        LogUtils.e("登录失败回调", platform.getName());
        if (i == Platform.ACTION_USER_INFOR) {
            Message msg = new Message();
            msg.what = ThirdLoginCallBack.MSG_AUTH_ERROR;
            msg.arg2 = i;
            // The exported data is attached, but the error case in handler does not read it.
            msg.obj = platform.getDb().exportData();
            handler.sendMessage(msg);
        }
        // The stack trace is printed for every action code, not only for user-info.
        throwable.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        LogUtils.e("登录取消回调", platform.getName());
        if (i == Platform.ACTION_USER_INFOR) {
            Message msg = new Message();
            msg.what = ThirdLoginCallBack.MSG_AUTH_CANCEL;
            msg.arg2 = i;
            msg.obj = platform.getDb().exportData();
            handler.sendMessage(msg);
        }
    }
    private void dialogDismiss() {
        // The isShowing check makes repeated dismiss calls harmless.
        if (chuliDialog.isShowing())
            chuliDialog.dismiss();
    }
}
