/*
 * Payment screen with an amount field and two checkboxes that act as a pair of payment-method
 * choices. Its only action, the confirm view, checks that one method is chosen and shows a toast
 * for it.
 */
package com.sellevex.guild.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.sellevex.guild.R;
import com.mc.developmentkit.utils.ToastUtil;

public class PayFanliFragment extends Fragment implements View.OnClickListener {
    private TextView name;
    private TextView gamename;
    private TextView edu;
    private View xuanze;
    private EditText qian;
    private TextView hdptb;
    private TextView bbfanli;
    private TextView shifu;
    private TextView bili;
    private CheckBox zfb;
    private CheckBox wx;
    private TextView queren;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_fanli, null);
        initview(view);
        return view;
    }

    /**
     * Finds the views by id. Only the confirm view gets a click listener, which is this fragment's
     * onClick.
     */
    private void initview(View view) {
        name = (TextView) view.findViewById(R.id.name);
        gamename = (TextView) view.findViewById(R.id.gamename);
        edu = (TextView) view.findViewById(R.id.edu);
        xuanze = view.findViewById(R.id.xuanze);
        qian = (EditText) view.findViewById(R.id.qian);
        hdptb = (TextView) view.findViewById(R.id.hdptb);
        bbfanli = (TextView) view.findViewById(R.id.bbfanli);
        zfb = (CheckBox) view.findViewById(R.id.zfb);
        wx = (CheckBox) view.findViewById(R.id.wx);
        queren = (TextView) view.findViewById(R.id.queren);
        queren.setOnClickListener(this);
        // Checking one box unchecks the other. That uncheck fires the other box's listener with
        // false, which does nothing, so the pair never loops and both boxes can end up unchecked.
        zfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    wx.setChecked(false);
                }
            }
        });
        wx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    zfb.setChecked(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.queren:
                Pay();
                break;
        }
    }

    /**
     * Rejects the click with a toast when neither box is checked. The listeners keep at most one
     * box checked, so exactly one branch below runs. No payment request is made here; only a toast
     * is shown.
     */
    private void Pay() {
        if (!zfb.isChecked()&&!wx.isChecked()){
            ToastUtil.showToast("请选择一种支付方式");
            return;
        }
        if (zfb.isChecked()){
            ToastUtil.showToast("支付宝支付");
        }else if (wx.isChecked()){
            ToastUtil.showToast("微信支付");
        }
    }
}
