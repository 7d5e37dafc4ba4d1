/*
 * Lists one game's gift packs and opens a gift's detail screen when it is tapped. initView binds
 * the views, shows the shortened game name as the title, attaches an empty adapter and posts a
 * list request for the game id from the intent. handler then either fills the adapter or shows the
 * error layout. The item listener reads the tapped GiftInfo from the adapter and starts
 * GiftDetActivity with its id, the shortened name and its claimed flag.
 */
package com.sellevex.guild.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.Tools.Utils;
import com.sellevex.bean.GiftInfo;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.adapter.DanListGiftAdapter;
import com.sellevex.guild.base.BaseFragmentActivity;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 游戏的礼包列表
 */
public class GiftListActivity extends BaseFragmentActivity {
    RelativeLayout back;
    ImageView tou;
    TextView title;
    ListView list;
    LinearLayout llError;
    private DanListGiftAdapter danListGiftAdapter;
    /**
     * Shortened game name from getJieQu. It stays null when the intent has no name, and that null
     * is then passed on as gamename.
     */
    private String JieQu;


    @Override
    public void initView() {
        setContentView(R.layout.activity_dangiftlist);
        ButterKnife.bind(this);
        String name = getIntent().getStringExtra("name");//游戏的名字
        String id = getIntent().getStringExtra("id");//游戏的id
        Utils.initActionBarPosition(this, tou);
        back.setVisibility(View.VISIBLE);

        // The adapter is attached empty before the request, so taps always index the same list
        // that handler fills later.
        danListGiftAdapter = new DanListGiftAdapter(this);
        list.setAdapter(danListGiftAdapter);
        if (name != null) {
            JieQu = Utils.getJieQu(name);
            title.setText(JieQu);
        } else {
            title.setText("");
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("game_id", id);
        param.put("giftbag_type", "1");
        UserInfo userInfo = Utils.getLoginUser();
        if (userInfo != null) {
            param.put("token", userInfo.token);
        }
        String url = "https://gameapi.example/app.php/Gift/get_gift_lists";
        HttpCom.POST(handler, url, param, false);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's current list, which handler filled with GiftInfo
                // items, so the cast matches what was stored.
                GiftInfo info = (GiftInfo) danListGiftAdapter.getList().get(position);
                Intent intent = new Intent(GiftListActivity.this, GiftDetActivity.class);
                intent.putExtra("id", "" + info.gift_id);
                intent.putExtra("gamename", JieQu);
                // Sent as a string, so isCollect 0 becomes "0", which GiftDetActivity treats as
                // already claimed.
                intent.putExtra("isReceived", "" + info.isCollect);
                startActivity(intent);
            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Only what 1 is handled here. A null or empty result, such as a reply with
                    // zero gifts, shows llError and hides the list.
                    List<GiftInfo> list = HttpUtils.DNSGiftList(msg.obj.toString());
                    if (list != null && list.size() > 0) {
                        GiftListActivity.this.danListGiftAdapter.setList(list);
                        llError.setVisibility(View.GONE);
                        GiftListActivity.this.list.setVisibility(View.VISIBLE);
                    } else {
                        llError.setVisibility(View.VISIBLE);
                        GiftListActivity.this.list.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    /**
     * Reached from the back view through the binding class.
     */
    public void onClick() {
        finish();
    }
}
