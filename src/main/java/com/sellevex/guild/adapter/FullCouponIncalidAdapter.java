/*
 * Shows a RecyclerView list of coupon entries taken from a list the caller supplies.
 * onCreateViewHolder inflates one item layout per row, and ViewHolder binds its six TextViews
 * through ButterKnife. onBindViewHolder then copies the price, title, remark, a start-to-end date
 * range and two chosen labels from the FullCouponBean at that position. The row count is always
 * the current list size.
 */
package com.sellevex.guild.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.bean.FullCouponBean;
import com.sellevex.guild.R;
import com.mc.developmentkit.utils.MCUtils;

import java.util.ArrayList;

public class FullCouponIncalidAdapter extends RecyclerView.Adapter<FullCouponIncalidAdapter.ViewHolder> {
    private final Activity activity;
    private ArrayList<FullCouponBean> listData;

    public FullCouponIncalidAdapter(ArrayList<FullCouponBean> listData, Activity activity) {
        // The list is kept by reference, not copied, so a caller that changes it must notify the
        // adapter itself.
        this.listData = listData;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_full_coupon_invalid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FullCouponBean bean = listData.get(position);
        holder.tvPrice.setText(bean.getSubtract_money());
        holder.tvTitle.setText(bean.getCoupon_name());
        holder.tvMsg.setText(bean.getRemark());

        // MCUtils.getDataYMD formats each timestamp, and the two results are joined as start + " -
        // " + end.
        String dataYMD = MCUtils.getDataYMD(bean.getStart_time());
        String dataYMD1 = MCUtils.getDataYMD(bean.getEnd_time());
        holder.tvTime.setText(dataYMD + " - " + dataYMD1);

        // Type "0" puts the subtract money in the condition text, and any other type puts the
        // require money there. A null coupon type throws NullPointerException, because equals is
        // called on it.
        if (bean.getCoupon_type().equals("0")) {
            holder.tvCondition.setText("满" + bean.getSubtract_money() + "元可用");
        } else {
            holder.tvCondition.setText("满" + bean.getRequire_money() + "元可用");
        }

        // Status "1" gets the first label, and every other status, including unexpected values,
        // gets the second.
        if (bean.getStatus().equals("1")) {
            holder.btnReceive.setText("已过期");
        } else {
            holder.btnReceive.setText("已使用");
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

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
            // bind runs before view is stored. The generated binding fills the annotated fields
            // and throws if one of the ids is missing from item_full_coupon_invalid.
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
