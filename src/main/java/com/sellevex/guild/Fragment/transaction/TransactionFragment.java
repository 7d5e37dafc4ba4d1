/*
 * Shows the trading tab and asks the server whether the small-account trade entry
 * (menuBarJiaoYizl) should appear. onCreateView hides the entry and posts a request, and the reply
 * arrives later at smallHandler. The bar is shown only when the reply parses with code 200 and
 * small_switch equal to 1. Its click then opens SmallAccountTransactionActivity with the returned
 * small_url. Any other reply, or a parse failure, leaves the bar hidden.
 */
package com.sellevex.guild.Fragment.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.Tools.Utils;
import com.sellevex.guild.R;
import com.sellevex.guild.activity.SmallAccountTransactionActivity;
import com.sellevex.guild.adapter.TransactionGoodsAdapter;
import com.sellevex.guild.base.BaseFragment;

import http.HttpCom;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 交易
 *
 */
public class TransactionFragment extends BaseFragment {
    private static final String TAG = "TransactionFragment";
    @BindView(R.id.transaction_tou)
    ImageView tou;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.menu_bar_jiaoyizl)
    LinearLayout menuBarJiaoYizl;
    private TransactionGoodsAdapter adapter;
    private int jiageType = 0;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // With a null parent, the root element of fragment_transaction is inflated without parent
        // layout params.
        View rootView = layoutInflater.inflate(R.layout.fragment_transaction, null);
        // Must run before any bound field is used, because the bind call is what fills tou,
        // appbarLayout and menuBarJiaoYizl.
        ButterKnife.bind(this, rootView);
        Utils.initActionBarPosition(getActivity(), tou);
        adapter = new TransactionGoodsAdapter();
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (1.0f * Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange() == 0) {
                } else {
                }
            }
        });

        // Hidden by default, so the entry appears only after the server enables it in
        // smallHandler.
        menuBarJiaoYizl.setVisibility(View.GONE);
        // The request is asynchronous: the view is returned at once, and the bar may become
        // visible later.
        getSmallAccountOpen();

        return rootView;
    }

    /**
     * get小号交易开关
     */
    private void getSmallAccountOpen() {
        // The request carries no parameters.
        HashMap<String, String> map = new HashMap<>();
        // HttpCom.POST reports back through smallHandler, which acts only on message code 1.
        HttpCom.POST(smallHandler, "http://api.example/app.php/user/get_small_trade", map, false);
    }

    Handler smallHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Other message codes are ignored, so a failed request simply leaves the bar hidden.
            if (msg.what == 1) {
                try {
                    Log.e("TransactionFragment" + "小号交易开关返回的数据", msg.obj.toString());

                    // getInt, getJSONObject and getString throw JSONException on a missing key;
                    // the catch below logs it and the bar stays hidden.
                    JSONObject jsondata = new JSONObject(msg.obj.toString());
                    int code = jsondata.getInt("code");
                    if (code == 200) {
                        JSONObject jsonObject = jsondata.getJSONObject("data");
                        int small_switch = jsonObject.getInt("small_switch");
                        String small_url = jsonObject.getString("small_url");
                        if (small_switch == 1) {
                            menuBarJiaoYizl.setVisibility(View.VISIBLE);

                            menuBarJiaoYizl.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // With an empty small_url, the bar is visible but a click does
                                    // nothing.
                                    if (!TextUtils.isEmpty(small_url)) {
                                        Intent intent = new Intent(getActivity(), SmallAccountTransactionActivity.class);
                                        intent.putExtra("url", small_url);
                                        getActivity().startActivity(intent);
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    Log.e("TransactionFragment" + "小号交易开关数据异常", e.toString());
                }

            }
        }
    };

}
