/*
 * Renders one server-opening row: the server name, an opened or upcoming status with its color,
 * and the opening date and time. refreshView takes everything from a single StartFuBean. The
 * static getDataHM turns a seconds timestamp string into HH:mm text for the time column.
 */
package com.sellevex.guild.holder;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.Tools.Utils;
import com.sellevex.bean.StartFuBean;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseHolder;
import com.mc.developmentkit.utils.MCUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.xutils.x;

public class GameDetQufuHolder extends BaseHolder<StartFuBean> {


    @BindView(R.id.qufu)
    TextView qufu;
    @BindView(R.id.zhuangtai)
    TextView zhuangtai;
    @BindView(R.id.time_nyr)
    TextView timeNyr;
    @BindView(R.id.time_shi)
    TextView timeShi;

    @Override
    protected void refreshView(StartFuBean data, int position, Activity activity) {
        qufu.setText(data.qu);
        // A true result from Utils.getFu shows 已开服 in the dialog_title color; false shows 即将开服 in
        // zi_lan. The color is set in both branches so a reused row does not keep the old one.
        if (Utils.getFu(data.time)) {
            zhuangtai.setText("已开服");
            zhuangtai.setTextColor(ContextCompat.getColor(x.app(), R.color.dialog_title));
        } else {
            zhuangtai.setText("即将开服");
            zhuangtai.setTextColor(ContextCompat.getColor(x.app(), R.color.zi_lan));
        }
        // The same timestamp string feeds both the date and the time columns.
        String dataYMD = MCUtils.getDataYMD(data.time);
        timeNyr.setText(dataYMD);
        String dataHM = getDataHM(data.time);
        timeShi.setText(dataHM);
    }

    @Override
    protected View initView() {
        View view = LinearLayout.inflate(x.app(), R.layout.holder_gamedet_qufu, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }


    /**
     * 传入秒级时间戳，返回 HH:mm 格式的时间
     */
    public static String getDataHM(String times) {
        // Only an empty string returns an empty result. A null or non-numeric string makes
        // Long.parseLong throw NumberFormatException.
        if (!"".equals(times)) {
            // SimpleDateFormat uses the device's default time zone, so the same timestamp can show
            // different hours on different devices.
            SimpleDateFormat sdr = new SimpleDateFormat("HH:mm");
            long l = Long.parseLong(times);
            // Seconds are scaled to milliseconds. For example, "3600" becomes 3,600,000 ms, which
            // is 01:00 in UTC or 09:00 at UTC+8.
            times = sdr.format(new Date(l * 1000L));
            return times;
        } else {
            return "";
        }
    }

}
