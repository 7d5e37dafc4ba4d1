package com.sellevex.guild.manager;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sellevex.Tools.TimeCount;
import com.sellevex.bean.EvenBean;

/**
 * 短信验证码倒计时。time1 is null until the first StratTime(); its time is the seconds left,
 * 0 when no countdown runs. Each tick and the end are posted as EvenBean through EventBus.
 */
public class TimeService extends Service {

    private static TimeService instance;

    public TimeCount time1;

    public static TimeService getInstance() {
        if (instance == null) {
            instance = new TimeService();
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (instance == null) {
            instance = this;
        }
    }

    /**
     * 开始60秒倒计时; a countdown still running is replaced.
     */
    public void StratTime() {
        if (time1 != null) {
            time1.cancel();
        }
        time1 = new TimeCount(60000, 1000, new EvenBean());
        time1.start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
