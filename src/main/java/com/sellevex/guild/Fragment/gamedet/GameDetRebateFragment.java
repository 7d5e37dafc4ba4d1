/*
 * Lists the activity articles for one game. onCreateView reads the game id from the "key"
 * argument, binds the views, sets the click listener and an empty adapter, then initdata posts the
 * id as game_id to the activity-list endpoint with handler as the reply target. A what 1 reply is
 * parsed into InformationActivity items that replace activitys and go to the adapter; a null parse
 * or what 2 hides the list and shows the error layout. A tapped row opens
 * InformationActivityActivityzl with its item serialized under "info" plus a title extra.
 */
package com.sellevex.guild.Fragment.gamedet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.bean.InformationActivity;
import com.sellevex.guild.R;
import com.sellevex.guild.activity.four.InformationActivityActivityzl;
import com.sellevex.guild.adapter.GameDetListRebateAdapter;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GameDetRebateFragment extends Fragment {
    ListView giftList;
    private String id;
    ArrayList<InformationActivity> activitys = new ArrayList<>();
    private GameDetListRebateAdapter gameDetListGiftAdapters;
    TextView errorText;
    RelativeLayout errorLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding looks up gift_list, error_text and error_layout in this layout, so all three
        // must exist there.
        View view = inflater.inflate(R.layout.fragment_gamedet_gift,null);
        ButterKnife.bind(this,view);

        id = getArguments().getString("key");
        gameDetListGiftAdapters = new GameDetListRebateAdapter(getActivity());
        giftList.setOnItemClickListener(onItemClickListener);
        giftList.setAdapter(gameDetListGiftAdapters);

        initdata();
        return view;
    }

    /**
     * position indexes activitys directly, so the adapter's rows must stay in the order of the
     * list it was given in handleMessage. Inside this method the long id parameter hides the
     * fragment's id field.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), InformationActivityActivityzl.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", activitys.get(position));
            intent.putExtra("title", "活动详情");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };
    private void initdata() {
        Map<String,String> map = new HashMap<>();
        map.put("game_id",id);
        HttpCom.POST(handler,"http://api.example/app.php/Article/get_article_activitylists",map,false);
    }

    /**
     * Runs on the looper of the thread that created the fragment, so the view changes below happen
     * on that thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    ArrayList<InformationActivity> ala = HttpUtils.DNSInformationActivity(msg.obj.toString());
                    if(ala != null){
                        giftList.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        // Replaces the items held with those of this response.
                        activitys.clear();
                        activitys.addAll(ala);
                        gameDetListGiftAdapters.setList(activitys);
                    }else {
                        giftList.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无活动信息");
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
