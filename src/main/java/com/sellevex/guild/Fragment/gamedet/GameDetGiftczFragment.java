/*
 * Shows the gift list of one game for gift-bag type 4. onCreateView binds the views, attaches an
 * adapter to the list and posts a request carrying the game id, the type and, when a user is
 * logged in, their token. The handler receives the outcome. A parsed list makes the list visible
 * and hides errorLayout, while a null parse or a failure message hides the list and shows
 * errorLayout with a text.
 */
package com.sellevex.guild.Fragment.gamedet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.Tools.Utils;
import com.sellevex.bean.GiftInfo;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.adapter.GameDetListGiftAdapter;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameDetGiftczFragment extends Fragment {

    ListView giftList;
    TextView errorText;
    RelativeLayout errorLayout;


    private static final String TAG = "打印";
    private GameDetListGiftAdapter gameDetListGiftAdapter;
    private String giftbag_amount;
    private String id;
    List<GiftInfo> informationBeen = new ArrayList<GiftInfo>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_gamedet_gift,null);
        ButterKnife.bind(this,view);
        id = getArguments().getString("key");
        gameDetListGiftAdapter=new GameDetListGiftAdapter(getActivity());
        giftList.setAdapter(gameDetListGiftAdapter);
        Map<String, String> map = new HashMap<String, String>();
        map.put("game_id", id);
        // The type is the only request value that differs from GameDetGiftptFragment, which sends
        // "1".
        map.put("giftbag_type", "4");
        UserInfo loginUser = Utils.getLoginUser();
        // With no logged-in user the request goes out without a token key at all.
        if (loginUser != null) {
            map.put("token", loginUser.token);
        }
        HttpCom.POST(handler, "https://api.example/app.php/Gift/get_gift_lists", map, false);
        return view;
    }

    /**
     * handleMessage treats what 1 as a reply whose body is msg.obj and what 2 as a network
     * failure, and it ignores other codes. It touches the bound views, so they must still be bound
     * when the reply arrives.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    List<GiftInfo> response = HttpUtils.DNSGiftList(msg.obj.toString());
                    if (response != null) {
                        giftList.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        // The same list instance is cleared and refilled before it goes to the
                        // adapter, so a repeated reply replaces the rows rather than appending to
                        // them.
                        informationBeen.clear();
                        informationBeen.addAll(response);
                        gameDetListGiftAdapter.setList(informationBeen);
                    } else {
                        giftList.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无礼包");
                    }
                    break;
                case 2:
                    giftList.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }
    };

}
