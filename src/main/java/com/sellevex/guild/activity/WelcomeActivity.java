/*
 * Splash screen that shows a server-provided image, sets up the mini-game SDK and then opens
 * MainActivity. onCreate posts the image request and initialises Leto, with the logged-in account
 * if there is one. The response reaches handler: on success the image loads and a 3-second timer
 * asks for storage and phone-state permissions on API 23 and above before calling next(). A failed
 * request or unparsable reply goes straight to MainActivity. The timer is the only state shared
 * with onDestroy, which cancels it.
 */
package com.sellevex.guild.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.sellevex.Tools.Utils;
import com.sellevex.guild.R;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.ledong.lib.leto.Leto;
import com.ledong.lib.leto.MgcAccountManager;
import com.leto.game.base.bean.LoginResultBean;
import com.leto.game.base.listener.SyncUserInfoListener;

import http.HttpCom;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;
import org.xutils.x;

public class WelcomeActivity extends Activity{
    private final String TAG="WelcomeActivity";
    //读取手机信息和本地存储权限
    private String[] storagePermission = {
            Manifest.permission.READ_PHONE_STATE,    //获取手机信息
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    public String string;
    private ImageView splashImage;//启动页图片
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A PayTask is created here only to log the Alipay SDK version, and this happens even for
        // launches that finish straight away below.
        Log.i("支付宝sdk版本号", new PayTask(this).getVersion());
        super.onCreate(savedInstanceState);
        // When the launcher brings an already running task forward, this flag is set. Finishing at
        // once keeps a second splash from appearing over the app, and the return skips the layout
        // and network calls.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.welcome);
        splashImage= (ImageView) findViewById(R.id.kj);
        //请求启动页面图片
        HttpCom.POST(handler, "http://server.example/app.php/user/open_picture",null,false);
        String uid = "";
        boolean login = false;
        // A logged-in user's account becomes the mini-game uid. Otherwise uid stays "" and login
        // false, and syncAccount is still called with those values.
        if (Utils.getLoginUser()!=null){
            uid=Utils.getLoginUser().account;
            login=true;
            // 初始化小游戏SDK并传入账号信息
            Leto.init(this,uid,"","","");
        }else {
            Leto.init(this);
        }
        // The sync result is only logged, so a failure does not block the splash flow.
        MgcAccountManager.syncAccount(this,uid,"",login, new SyncUserInfoListener() {
            @Override
            public void onSuccess(LoginResultBean data) {
                Log.i("初始化","同步用户信息到梦工厂小游戏成功");
            }
            @Override
            public void onFail(String errCode, String errMsg) {
                Log.i("初始化","同步用户信息到梦工厂小游戏失败");
            }
        });
    }

    /**
     * Created as a field initializer during activity construction on the main thread, so its
     * messages are handled on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        Log.e("请求启动页面图片返回的数据：", msg.obj.toString());
                        // The reply must be a JSON object whose "data" string is the image URL. A
                        // missing key or non-JSON body throws, and the catch below sends the user
                        // on to MainActivity at once.
                        JSONObject jsonObject = new JSONObject((String) msg.obj);
                        String message = jsonObject.getString("data");
                        // default_bg is both the placeholder and the error image, so a bad URL
                        // still shows a background. Glide is given the application context from
                        // xUtils rather than the activity.
                        Glide.with(x.app()).load(message).placeholder(R.mipmap.default_bg)
                                .error(R.mipmap.default_bg).into(splashImage);
                        // Kept in a field so onDestroy can cancel it. Each what-1 message creates
                        // and schedules a new Timer.
                        timer=new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Below API 23, dangerous permissions are granted at install time,
                                // so there is nothing to request.
                                if (Build.VERSION.SDK_INT >= 23) {
                                    PermissionsUtil.requestPermission(WelcomeActivity.this, new PermissionListener() {
                                        @Override
                                        public void permissionGranted(String[] permissions) {
                                            //授权读写权限成功
                                            next();
                                        }
                                        @Override
                                        public void permissionDenied(String[] permissions) {
                                            //权限被拒绝
                                            Utils.TS("未获得读写授权");
                                            finish();
                                        }
                                    }, storagePermission);
                                } else {
                                    next();
                                }
                            }
                        }, 3000);
                    } catch (Exception e) {
                        Log.e("启动页面请求图片异常，","异常原因+"+e);
                        e.printStackTrace();
                        Intent ii = new Intent();
                        ii.setClass(WelcomeActivity.this, MainActivity.class);
                        startActivity(ii);
                        finish();
                    }
                    break;
                // The image request failed, so the splash is skipped and MainActivity opens
                // without a delay.
                case 2:
                    Log.e("启动页面", "handle错误+++++++" + msg.obj);
                    Intent intent1 = new Intent(WelcomeActivity.this, MainActivity.class);
                    startActivity(intent1);
                    finish();
                    break;
            }
        }
    };

    /**
     * finish() after starting MainActivity removes the splash from the back stack, so Back does
     * not return to it.
     */
    private void next() {
        Intent i = new Intent(WelcomeActivity.this, MainActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onPause() {
        // JPush is notified of pause and resume so it can track the app's foreground state.
        JPushInterface.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        JPushInterface.onResume(this);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // timer is still null if no successful reply has arrived. Cancelling keeps a pending task
        // from requesting permissions or starting MainActivity after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
