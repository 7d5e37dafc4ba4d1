/*
 * Lists the coupons for one game that the user has not yet received, from a single request with no
 * paging. onCreateView reads the game id from the arguments, attaches the adapter and posts the
 * id, adding the login token when someone is logged in. handler then fills the list or replaces it
 * with a message panel. inforCouponInfo holds the rows passed to the adapter.
 */
package com.sellevex.guild.Fragment.gamedet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.Tools.Utils;
import com.sellevex.bean.CouponInfo;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.adapter.GameFullCouponAdapter;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameCouponCommentFragment extends Fragment {

    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.gift_listcoupon)
    ListView giftlistcoupon;


    private String id;

    List<CouponInfo> inforCouponInfo = new ArrayList<>();

    private GameFullCouponAdapter gameFullcouponAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gamedet_coupon, null);
        ButterKnife.bind(this, view);
        // Requires arguments that carry the game id under "key"; getArguments returns null when
        // none were set, and the next line would then throw.
        Bundle bundle = getArguments();
        id = bundle.getString("key");

        // The adapter is attached before initdata so that handler always has an adapter to fill.
        gameFullcouponAdapter = new GameFullCouponAdapter(getActivity());
        giftlistcoupon.setAdapter(gameFullcouponAdapter);

        initdata();

        return view;
    }

    private void initdata() {
        Map<String, String> map = new HashMap<>();
        map.put("game_ids", id);

        UserInfo userInfo = Utils.getLoginUser();
        // Logged-out users still send the request, only without a token.
        if (userInfo != null) {
            map.put("token", userInfo.token);
        }
        HttpCom.POST(handler, "https://api.example/app.php/Coupon/getGameUnReceive", map, false);
    }

    private int page = 1;

    /**
     * what 1 carries the response body in obj and what 2 marks a failed request; other codes are
     * ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    List<CouponInfo> couponInfos = HttpUtils.DNSCouponInfoList(msg.obj.toString());
                    Log.e("领取的代金劵++++++++++++++",couponInfos+"");
                    // A null parse result is treated as no coupons, so the message panel is shown.
                    if (couponInfos != null) {
                        // Cleared before adding so that a repeated reply replaces the rows instead
                        // of duplicating them.
                        inforCouponInfo.clear();
                        giftlistcoupon.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        inforCouponInfo.addAll(couponInfos);
                        gameFullcouponAdapter.setList(inforCouponInfo);
                    } else {
                        giftlistcoupon.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无代金劵");
                    }
                    break;
                case 2:
                    giftlistcoupon.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }


        }
    };
}
