/*
 * Process-wide setup. It keeps the Application in a static field, then initializes xUtils, the
 * crash handler, JPush in debug mode and the utility library. After that it starts the download
 * and timer services, but only when they are not already running.
 */
package com.sellevex.guild.base;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.Utils;
import com.sellevex.Tools.CrashHandler;
import com.sellevex.guild.manager.DownloadManager;
import com.sellevex.guild.manager.TimeService;

import http.HttpCom;

import org.xutils.x;

public class BaseApplication extends Application{

    public static BaseApplication application;

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first, so anything that reaches getApplication() during the later init calls
        // gets a non-null context.
        application = this;

        x.Ext.init(this);//xutils3
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(this);//捕获异常

        // 初始化
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        Utils.init(this);

        // Each check looks up the service name held in HttpCom and starts the class only when that
        // name is not running.
        if (!ServiceUtils.isServiceRunning(this, HttpCom.DownServer)){
            ServiceUtils.startService(this,DownloadManager.class);
        }

        if (!ServiceUtils.isServiceRunning(this, HttpCom.TimeServer)){
            ServiceUtils.startService(this, TimeService.class);
        }

    }

    /**
     * Returns the instance stored in onCreate, or null before onCreate has run.
     */
    public static Context getApplication(){
        return application;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

}
