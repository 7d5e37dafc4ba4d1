/*
 * Counts down by posting the same EvenBean through EventBus on each tick. Field a is 2 while
 * counting and 3 when done, and the text field holds the remaining seconds or the retry prompt.
 */
package com.sellevex.Tools;

import android.os.CountDownTimer;

import com.sellevex.bean.EvenBean;

import de.greenrobot.event.EventBus;

/**
 * 自定义计时器
 */
public class TimeCount extends CountDownTimer {
    public long time = 0;
    private final EvenBean evenBean;
    public TimeCount(long millisInFuture, long countDownInterval,EvenBean evenBean) {
        //参数依次为总时长,和计时的时间间隔
        super(millisInFuture, countDownInterval);
        this.evenBean = evenBean;
    }

    @Override
    public void onTick(long millisUntilFinished) {//计时过程显示
        evenBean.a = 2;
        // Integer division truncates the seconds, so 59,500 ms becomes "59秒".
        time = millisUntilFinished / 1000;
        evenBean.time = time + "秒";
        EventBus.getDefault().post(evenBean);
    }

    @Override
    public void onFinish() {//计时完毕时触发
        // Subscribers receive the same mutated instance on every post, not a copy.
        evenBean.a = 3;
        time = 0;
        evenBean.time = "重新获取验证码";
        EventBus.getDefault().post(evenBean);
    }
}
