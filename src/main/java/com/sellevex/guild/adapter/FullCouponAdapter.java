/*
 * Shows coupons in a RecyclerView, in one of two modes chosen by CouponType. In claim mode (1)
 * each row's button posts the coupon id, plus the login token when a user is logged in, to the
 * RECEIVE_COUPON endpoint; a code 200 reply records the id in claimedCouponIds, redraws the list
 * so the row shows as claimed and disabled, and posts an EventCouponGetBean on EventBus. In any
 * other mode the button opens GameDetActivity for the coupon's game ids. ViewHolder gets its views
 * through Butterknife.
 */
package com.sellevex.guild.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.EventCouponGetBean;
import com.sellevex.bean.FullCouponBean;
import com.sellevex.guild.R;
import com.sellevex.guild.activity.four.GameDetActivity;
import com.mc.developmentkit.utils.MCUtils;
import com.mchsdk.paysdk.utils.MCLog;
import com.mchsdk.paysdk.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import http.HttpCom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class FullCouponAdapter extends RecyclerView.Adapter<FullCouponAdapter.ViewHolder> {
    /**
     * Held by reference; getItemCount and onBindViewHolder read it directly, so changes made by
     * the caller show up once the adapter is notified.
     */
    private ArrayList<FullCouponBean> listData;
    private Activity activity;
    private int CouponType;// 1:礼券中心领取 其他：我的优惠券使用
    /**
     * Ids claimed successfully through this adapter; it starts empty and lives only as long as the
     * adapter.
     */
    private final Set<String> claimedCouponIds = new HashSet<String>();

    public FullCouponAdapter(ArrayList<FullCouponBean> listData, Activity activity,int CouponType) {
        this.listData = listData;
        this.activity = activity;
        this.CouponType=CouponType;
    }

    @Override
    public FullCouponAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_full_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FullCouponAdapter.ViewHolder holder, final int position) {
        final FullCouponBean fullCouponBean = listData.get(position);
        holder.tvPrice.setText(fullCouponBean.getSubtract_money());
        holder.tvTitle.setText(fullCouponBean.getCoupon_name());
        // Type "1" shows the coupon's remark; every other type shows a fixed recharge text.
        if (fullCouponBean.getCoupon_type().equals("1")) {
            holder.tvMsg.setText(fullCouponBean.getRemark());
        } else {
            holder.tvMsg.setText("0元《充值》");
        }
        // Both timestamps go through MCUtils.getDataYMD and are joined as "start - end".
        String strStartTime = MCUtils.getDataYMD(fullCouponBean.getStart_time());
        String strEndTime = MCUtils.getDataYMD(fullCouponBean.getEnd_time());

        holder.tvTime.setText(strStartTime + " - " + strEndTime);
        // For type "0" the threshold shown is the discount amount itself, e.g. subtract_money "10"
        // gives "满10元可用"; other types use require_money.
        if (fullCouponBean.getCoupon_type().equals("0")) {
            holder.tvCondition.setText("满" + fullCouponBean.getSubtract_money() + "元可用");
        } else {
            holder.tvCondition.setText("满" + fullCouponBean.getRequire_money() + "元可用");
        }

        if (CouponType == 1) {//1:礼券中心领取
            // Rows are recycled, so the button state is set here from the coupons already claimed.
            boolean claimed = claimedCouponIds.contains(fullCouponBean.getCoupon_id());
            holder.btnReceive.setText(claimed ? "已领取" : "领取");
            // Disabling stops repeat taps on a claimed coupon; enabled is reset for unclaimed ones
            // because the holder may have been disabled while showing another row.
            holder.btnReceive.setEnabled(!claimed);
            holder.btnReceive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Built on each tap, so the coupon id comes from the bean bound when this
                    // listener was set.
                    Map<String, String> hashMapHttpTest = new HashMap<String, String>();
                    hashMapHttpTest.put("coupon_id", fullCouponBean.getCoupon_id());
                    if (Utils.getLoginUser() != null) {
                        hashMapHttpTest.put("token", Utils.getLoginUser().token);
                    }

                    // The Handler is created in onClick on the main thread, so handleMessage runs
                    // there and may touch the adapter and show toasts; what 1 carries the response
                    // body and what 2 a network error.
                    HttpCom.POST(new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            switch (msg.what) {
                                case 1:
                                    MCLog.i("领取代金券结果", msg.obj.toString());

                                    try {
                                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                                        // Only code 200 counts as success; any other code shows
                                        // the server's msg field.
                                        if (jsonObject.optInt("code") == 200) {
                                            // Recording the id before notifyDataSetChanged makes
                                            // the rebind draw this row as claimed.
                                            claimedCouponIds.add(fullCouponBean.getCoupon_id());
                                            FullCouponAdapter.this.notifyDataSetChanged();
                                            ToastUtil.show(activity, "领取成功");
                                            EventCouponGetBean eventCouponGetBean = new EventCouponGetBean();
                                            eventCouponGetBean.result = 1;// 有领取代金卷成功
                                            // result 1 marks a successful claim for EventBus
                                            // subscribers of EventCouponGetBean.
                                            EventBus.getDefault().post(eventCouponGetBean);
                                        } else {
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
                    }, HttpCom.RECEIVE_COUPON, hashMapHttpTest, false);

                }
            });
        } else {// 去使用
            holder.btnReceive.setText("去使用");
            holder.btnReceive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the coupon's game_ids value as the "id" extra for GameDetActivity.
                    Intent intentToGameDetail = new Intent(activity, GameDetActivity.class);
                    intentToGameDetail.putExtra("id", fullCouponBean.getGame_ids());
                    activity.startActivity(intentToGameDetail);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Non-static, so each instance is tied to an adapter; the six TextViews are filled by
     * ButterKnife.bind in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View view;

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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }

}
