/*
 * Shows the server list for one game. onCreateView reads the game id from the "key" argument,
 * binds the views, attaches an empty adapter and calls initdata, which posts the id as game_id to
 * the server-list endpoint with handler as the reply target. handleMessage parses a what 1 payload
 * into StartFuBean items and hands them to the adapter. A null parse or a what 2 message hides the
 * list and shows the error layout with fixed text. gameInfos is the list given to the adapter, and
 * each successful reply rewrites it.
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

import com.sellevex.bean.StartFuBean;
import com.sellevex.guild.R;
import com.sellevex.guild.adapter.GameDetListQufuAdapter;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GameDetKaifuFragment extends Fragment {
    ListView gameListview;
    private String id;
    ArrayList<StartFuBean> gameInfos = new ArrayList<>();
    private GameDetListQufuAdapter gameDetListQufuAdapter;
    TextView errorText;
    RelativeLayout errorLayout;
    /**
     * ButterKnife.bind must run before setAdapter, since gameListview stays null until the binding
     * fills it. getArguments() is null when no bundle was set, and the "key" lookup would then
     * throw NullPointerException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gamedet_kaifu, null);
        ButterKnife.bind(this,view);
        id = getArguments().getString("key");
        gameDetListQufuAdapter = new GameDetListQufuAdapter(getActivity());
        gameListview.setAdapter(gameDetListQufuAdapter);
        initdata();
        return view;
    }

    private void initdata() {
        Map<String,String> map = new HashMap<>();
        map.put("game_id",id);
        HttpCom.POST(handler,"http://api.example/app.php/Server/get_server_lists",map,false);
    }

    /**
     * Built with the no-argument constructor, so messages are handled on the looper of the thread
     * that creates the fragment.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    ArrayList<StartFuBean> sfb = HttpUtils.DNSQUfu(msg.obj.toString());
                    if(sfb != null){
                        gameListview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        // Replaces rather than appends, so every further response shows only its own
                        // entries.
                        gameInfos.clear();
                        gameInfos.addAll(sfb);
                        gameDetListQufuAdapter.setList(gameInfos);
                    }else {
                        gameListview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无开服信息");
                    }
                    break;
                case 2:
                    gameListview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }
    };
}
