/*
 * Shows a paged, pull-to-refresh list of coupons loaded from the HttpCom.CAN_USE_COUPON endpoint,
 * through a FullCouponAdapter built with CouponType 2. onCreateView binds the views, registers the
 * fragment with the default EventBus, and calls initview, which requests page 1. Pull-down and
 * pull-up adjust page and call getData, whose reply the handler parses into FullCouponBean rows on
 * the shared list. An EventCouponGetBean whose result is 1 reloads page 1. onDestroyView
 * unregisters from EventBus.
 */
package com.sellevex.guild.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.Tools.Utils;
import com.sellevex.bean.EventCouponGetBean;
import com.sellevex.bean.FullCouponBean;
import com.sellevex.guild.R;
import com.sellevex.guild.adapter.FullCouponAdapter;
import com.mc.developmentkit.views.SimpleFooter;
import com.mc.developmentkit.views.SimpleHeader;
import com.mc.developmentkit.views.SpringView;
import com.mchsdk.paysdk.utils.MCLog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import http.HttpCom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 满减券 - 可使用
 */
public
class FullCouponUseFragment extends Fragment {

  private static final String TAG = "FullCouponReceiveFragment";

  RecyclerView recyGame;
  TextView tvNoData;
  SpringView springView;


  private int page = 1;
  /**
   * Given to FullCouponAdapter in initview, so it is read only once, when the adapter is built.
   */
  private int CouponType = 2;
  private ArrayList<FullCouponBean> list = new ArrayList<>();
  private FullCouponAdapter couponAdapter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fm_full_coupon, null);
    // Must run before initview, which relies on the bound views.
    ButterKnife.bind(this, view);

    // The check stops a recreated view from registering the fragment a second time. It pairs with
    // the unregister in onDestroyView.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }

    initview();

    return view;
  }

  protected
  void initview() {
    tvNoData.setText("~ 暂无可使用代金券 ~");

    couponAdapter = new FullCouponAdapter(list,getActivity(),CouponType);
    recyGame.setAdapter(couponAdapter);

    springView.setType(SpringView.Type.FOLLOW);
    springView.setListener(onFreshListener);
    springView.setHeader(new SimpleHeader(getActivity()));
    springView.setFooter(new SimpleFooter(getActivity()));
    getData(1);
  }

  SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {

    @Override
    public
    void onRefresh() {
      page = 1;
      getData(page);
    }

    @Override
    public
    void onLoadmore() {
      // For example, page goes from 1 to 2, and getData(2) appends the next rows without clearing
      // the list.
      page++;
      getData(page);
    }
  };

  // 刷新 -- 领取代金券操作
  @Subscribe
  public
  void BusMethod(EventCouponGetBean bean) {
    // Only result 1 triggers a reload. getData(1) clears the list first, so the fetched rows
    // replace the old ones and are not added to them.
    if(bean.result == 1){
      // 成功领取 - 刷新 - 可使用 - 领取代金券列表
      getData(1);
    }
  }

  private
  void getData(int page) {

    // A page-1 request empties the list and notifies the adapter before the request is sent.
    if (page == 1) {
      list.clear();
      couponAdapter.notifyDataSetChanged();
    }

    Map<String, String> map = new HashMap<>();
    map.put("p", page + "");

    // The token is sent only for a logged-in user. Otherwise only p is posted.
    if (Utils.getLoginUser() != null) {
      map.put("token", Utils.getLoginUser().token);
    }

    HttpCom.POST(handler, HttpCom.CAN_USE_COUPON, map, false);

  }

  private Handler handler = new Handler() {
    @Override
    public
    void handleMessage(Message msg) {
      // Runs for every message, so the header or footer animation stops on both success and
      // failure.
      springView.onFinishFreshAndLoad();

      switch (msg.what) {
        case 1:
          MCLog.i("满减券-可使用", msg.obj.toString());
          tvNoData.setText("~ 暂无可使用代金券 ~");
          try {
            JSONObject mainObj = new JSONObject(msg.obj.toString());
            // Rows are read only when code is 200. Any other code falls through to the empty
            // state.
            if (mainObj.optInt("code") == 200) {
              JSONArray array = mainObj.optJSONArray("data");
              if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                  JSONObject obj = array.optJSONObject(i);
                  FullCouponBean bean = new FullCouponBean();
                  bean.setGame_ids(obj.optString("game_ids"));
                  bean.setSubtract_money(obj.optString("subtract_money"));
                  bean.setRequire_money(obj.optString("require_money"));
                  // pay_order_number from the reply is stored as the bean's number.
                  bean.setNumber(obj.optString("pay_order_number"));
                  bean.setCreate_time(obj.optString("create_time"));
                  bean.setStart_time(obj.optString("start_time"));
                  bean.setEnd_time(obj.optString("end_time"));
                  bean.setDelete_time(obj.optString("delete_time"));
                  bean.setStatus(obj.optString("status"));
                  bean.setGame_names(obj.optString("game_names"));

                  bean.setRemark(obj.optString("remark"));
                  bean.setCoupon_id(obj.optString("coupon_id"));
                  bean.setCoupon_name(obj.optString("coupon_name"));
                  bean.setCoupon_type(obj.optString("coupon_type"));
                  list.add(bean);
                }

                tvNoData.setVisibility(View.GONE);
                recyGame.setVisibility(View.VISIBLE);
                couponAdapter.notifyDataSetChanged();
              } else {
                // An empty later page keeps the rows already shown. The empty text appears only
                // when the list has nothing in it.
                if (list.size() == 0) {
                  tvNoData.setVisibility(View.VISIBLE);
                  recyGame.setVisibility(View.GONE);
                }
              }
            } else {
              tvNoData.setVisibility(View.VISIBLE);
              recyGame.setVisibility(View.GONE);
            }
          } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON shows the empty state. Rows parsed before the exception stay in the
            // list.
            tvNoData.setVisibility(View.VISIBLE);
            recyGame.setVisibility(View.GONE);
          }
          break;
        case 2:
          // This replaces the empty-state text. A later response sets the original text again.
          tvNoData.setText("~ 网络异常 ~");
          tvNoData.setVisibility(View.VISIBLE);
          recyGame.setVisibility(View.GONE);
          break;
      }
    }
  };


  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // Unregisters only if still registered, so events stop reaching the fragment once its views
    // are destroyed.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }
}
