/*
 * Renders one coupon row (amount, spend condition, title, validity range, remark) with a claim
 * button. refreshView records the coupon and activity. A click posts a claim with that coupon's
 * id. On a reply with code 200, the handler marks the coupon claimed, disables the button, shows a
 * toast and posts an EventCouponGetBean on the default EventBus. Otherwise it toasts the server's
 * msg. The click uses the coupon from the latest refreshView, so refreshView must run first.
 */
package com.sellevex.guild.holder;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.CouponInfo;
import com.sellevex.bean.EventCouponGetBean;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseHolder;
import com.mc.developmentkit.utils.MCUtils;
import com.mchsdk.paysdk.utils.MCLog;
import com.mchsdk.paysdk.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import http.HttpCom;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

public class GameCouponHolder extends BaseHolder<CouponInfo> {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.btn_receive)
    TextView btnReceive;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    /**
     * Set in refreshView and read by both onClick and the reply handler.
     */
    private CouponInfo couponInfo;
    private Activity activity;

    @Override
    protected void refreshView(CouponInfo data, int position, Activity activity) {
        this.activity = activity;
        this.couponInfo = data;

        tvPrice.setText(data.subtract_money);
        // For example, a require_money of 100 is shown as "满100可用".
        tvCondition.setText("满" + data.require_money + "可用");
        // Only coupon_type 1 shows the server's remark; every other type shows the same fixed
        // text.
        if (data.coupon_type == 1) {
            tvMsg.setText(data.remark);
        } else {
            tvMsg.setText("0元《充值》");
        }
        String dataYMD = MCUtils.getDataYMD(data.start_time);
        String dataYMD1 = MCUtils.getDataYMD(data.end_time);
        // Shows the start and end dates joined by a dash, each formatted by MCUtils.getDataYMD.
        tvTime.setText(dataYMD + "-" + dataYMD1);
        tvTitle.setText(data.coupon_name);
        // Both branches set enabled explicitly, so a reused view never keeps the previous coupon's
        // button state.
        if (data.number == -1) {//说明是领取过的
            btnReceive.setText("已领取");
            btnReceive.setEnabled(false);
        } else {//没领取过
            btnReceive.setText("领取");
            btnReceive.setEnabled(true);
        }
    }

    @Override
    protected View initView() {
        View view = LinearLayout.inflate(x.app(), R.layout.item_full_coupon, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }

    @OnClick(R.id.btn_receive)
    public void onClick() {
        UserInfo loginUser = Utils.getLoginUser();
        // Without a logged-in user, only a toast is shown and no request is sent.
        if (loginUser == null) {
            com.mc.developmentkit.utils.ToastUtil.showToast("请先登录");
            return;
        }
        HashMap params = new HashMap<>();
        params.put("token", loginUser.token);//用户票据
        params.put("coupon_id", "" + couponInfo.coupon_id);
        // The reply comes back through the handler below.
        HttpCom.POST(handler, HttpCom.RECEIVE_COUPON, params, false);
    }

    /**
     * The no-argument Handler binds to the creating thread's Looper. what 1 carries the response
     * body and what 2 signals a network failure.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Logs the raw reply before parsing.
                    MCLog.i("领取代金券结果", msg.obj.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        // optInt returns 0 when code is missing, so a reply without it takes the
                        // failure branch.
                        if (jsonObject.optInt("code") == 200) {
                            // Marking the coupon with -1 makes a later refreshView keep the button
                            // disabled.
                            couponInfo.number = -1;
                            btnReceive.setText("已领取");
                            btnReceive.setEnabled(false);
                            ToastUtil.show(activity, "领取成功");
                            EventCouponGetBean eventCouponGetBean = new EventCouponGetBean();
                            eventCouponGetBean.result = 1;
                            // Tells EventBus subscribers elsewhere that a coupon was claimed;
                            // result 1 marks success.
                            EventBus.getDefault().post(eventCouponGetBean);
                        } else {
                            // optString yields an empty string when msg is absent.
                            ToastUtils.showShortToast(jsonObject.optString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    ToastUtils.showShortToast("网络错误");
                    break;
            }
        }
    };

}
