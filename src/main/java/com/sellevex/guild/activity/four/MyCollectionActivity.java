/*
 * Shows the logged-in user's collected games in a pull-to-refresh list that pages by page number.
 * initView wires the views and the SpringView listener, then requests page 1. Pulling down resets
 * the page to 1, and pulling up raises it before calling initdata. initdata posts the token and
 * page and sends the reply to handler for page 1, which replaces the shared gameInfos list, or to
 * vhandler for later pages, which appends to it. Tapping a row opens GameDetActivity with that
 * row's id.
 */
package com.sellevex.guild.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.Tools.Utils;
import com.sellevex.bean.AppInfo;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.adapter.MyCollectionListAdapter;
import com.sellevex.guild.base.BaseFragmentActivity;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.SimpleFooter;
import com.mc.developmentkit.views.SimpleHeader;
import com.mc.developmentkit.views.SpringView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectionActivity extends BaseFragmentActivity {

    /**
     * Current page number, sent as "p". It starts at 1, refresh resets it to 1, and onLoadmore
     * raises it before each request.
     */
    private int limit=1;
    /**
     * Backing list shared by both handlers and handed to the adapter after every change.
     */
    ArrayList<AppInfo> gameInfos=new ArrayList<>();
    private MyCollectionListAdapter myCollectionListAdapter;
    ImageView tou;
    RelativeLayout back;
    TextView title;
    ListView myshoulist;
    TextView errorText;
    RelativeLayout errorLayout;
    SpringView springview;
    @Override
    public void initView() {
        setContentView(R.layout.activity_mycollection);
        // Must run right after setContentView so the view fields used below are filled; before it
        // they are null.
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        title.setText("我的收藏");
        back.setVisibility(View.VISIBLE);
        myCollectionListAdapter = new MyCollectionListAdapter(this);
        myshoulist.setAdapter(myCollectionListAdapter);


        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(onFreshListener);
        springview.setHeader(new SimpleHeader(this));
        springview.setFooter(new SimpleFooter(this));
        myshoulist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the adapter's own list so the tapped position matches the row shown.
                List<AppInfo> list = myCollectionListAdapter.getList();
                Intent intent=new Intent(MyCollectionActivity.this, GameDetActivity.class);
                // The id is sent as a String extra, so id 42 becomes "42".
                intent.putExtra("id",""+list.get(position).id);
                startActivity(intent);
            }
        });


        // The first load uses limit's starting value of 1, so its reply goes to handler and
        // replaces the list.
        initdata(limit);
    }

    SpringView.OnFreshListener onFreshListener=new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            limit=1;
            initdata(limit);
        }

        @Override
        public void onLoadmore() {
            // limit is pre-incremented and then assigned, so 1 becomes 2 and page 2 is requested
            // through vhandler.
            limit=++limit;
            initdata(limit);
        }
    };

    // Page 1 replaces the list (handler), later pages append to it (vhandler)
    public void initdata(int state){
        // With no logged-in user no request is sent, and nothing here ends the spring view's
        // refresh animation.
        UserInfo user=Utils.getLoginUser();
        if (user!=null){
            Map<String, String> params = new HashMap<String, String>();
            params.put("token",user.token);
            params.put("p",""+state);
            // Pages above 1 go to vhandler, which appends. Page 1 or lower goes to handler, which
            // replaces.
            if (state>1){
                HttpCom.POST(vhandler, "https://game.example/app.php/Game/my_collect_game",params, false);
            }else {
                HttpCom.POST(handler, "https://game.example/app.php/Game/my_collect_game", params, false);
            }
        }
    }
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Ends the pull animation first, whatever kind of reply arrived.
            springview.onFinishFreshAndLoad();
            switch (msg.what){
                case 1:
                    // A null parse result is treated as an empty collection: the list is hidden
                    // and the error layout is shown with a message.
                    ArrayList<AppInfo> infolist = HttpUtils.DNSSC(msg.obj.toString());
                    if (infolist!=null){
                        myshoulist.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        // Clearing before adding keeps a refresh from repeating rows that are
                        // already shown.
                        gameInfos.clear();
                        gameInfos.addAll(infolist);
                        myCollectionListAdapter.setList(gameInfos);
                    }else {
                        myshoulist.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("还没有收藏游戏");
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
    Handler vhandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what){
                case 1:
                    ArrayList<AppInfo> infolist = HttpUtils.DNSSC(msg.obj.toString());
                    if (infolist!=null){
                        // Appends to the same list object the adapter already holds. A null parse
                        // result shows the end-of-list toast instead.
                        gameInfos.addAll(infolist);
                        myCollectionListAdapter.setList(gameInfos);
                    }else {
                        ToastUtil.showToast("已经到底了~");
                    }
                    break;
                case 2:
                    // Undoes the increment from onLoadmore so the next pull-up asks for the same
                    // page again; a failed page 3 leaves limit at 2.
                    limit--;
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
    /**
     * Called by the binding's debounced click listener on the back view.
     */
    public void onClick() {
        finish();
    }
}
