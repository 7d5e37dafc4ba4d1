/*
 * Asks the server whether small-account trading is open each time its view is made. If it is, the
 * message text becomes a link that opens SmallAccountTransactionActivity with the returned URL.
 * onCreateView finds tvMsg before posting the request, so the view is ready when the reply reaches
 * handler. what 1 carries the body in obj; any other value shows a network error. A reply with
 * another code, a closed switch or an empty URL leaves the text as the layout set it.
 */
package com.sellevex.guild.Fragment.gamedet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellevex.guild.R;
import com.sellevex.guild.activity.SmallAccountTransactionActivity;

import http.HttpCom;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 游戏详情的交易页: when small-account trading is open (user/get_small_trade) it leads to the
 * trade page; otherwise it says there is none. The game id comes in the "key" argument.
 */
public class GameDetTransactionFragment extends Fragment {
    private TextView tvMsg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gamedet_transaction, null);
        tvMsg = (TextView) view.findViewById(R.id.tv_msg);
        // Sends an empty parameter map. handler is a field set at construction, so it already
        // exists when this runs.
        HttpCom.POST(handler, "http://api.example/app.php/user/get_small_trade", new HashMap<String, String>(), false);
        return view;
    }

    /**
     * Created with no Looper argument, it binds to the thread that builds the fragment, which is
     * the main thread, so handleMessage may touch tvMsg.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 1) {
                tvMsg.setText("网络异常");
                return;
            }
            try {
                JSONObject object = new JSONObject(msg.obj.toString());
                if (object.getInt("code") == 200) {
                    JSONObject data = object.getJSONObject("data");
                    // getString throws if small_url is absent; the catch below then only logs, and
                    // the text stays unchanged.
                    final String smallUrl = data.getString("small_url");
                    // Both must hold: a switch of 1 with an empty URL, or a URL with switch 0,
                    // leaves the text unchanged and not clickable.
                    if (data.getInt("small_switch") == 1 && !TextUtils.isEmpty(smallUrl)) {
                        tvMsg.setText("进入小号交易");
                        tvMsg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // smallUrl is final so this listener can capture it; the trade
                                // page receives it under the "url" extra.
                                Intent intent = new Intent(getActivity(), SmallAccountTransactionActivity.class);
                                intent.putExtra("url", smallUrl);
                                startActivity(intent);
                            }
                        });
                    }
                }
            } catch (Exception e) {
                // Malformed JSON or a missing key is only logged; the view keeps its current text.
                Log.e("GameDetTransactionFragment", e.toString());
            }
        }
    };
}
