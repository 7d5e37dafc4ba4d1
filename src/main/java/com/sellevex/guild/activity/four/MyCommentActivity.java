/*
 * Lists the logged-in user's own comments in a pull-to-refresh list that pages by page number.
 * initView wires the list, and initdata then sets up the SpringView and calls initAndReflsh for
 * page 1. A refresh resets the page, re-reads the login user and replaces the shared list through
 * handler. Load-more advances the page and appends through mhandler. Both handlers parse the reply
 * with the tiao view passed in, and tapping a row opens GameDetActivity with that comment's
 * gameid.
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
import com.sellevex.bean.PinglunBean;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.adapter.MyPingLunAdapter;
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

public class MyCommentActivity extends BaseFragmentActivity {

    ImageView tou;
    RelativeLayout back;
    TextView title;
    ListView plListview;
    SpringView plSpringview;
    LinearLayout you;
    TextView errorText;
    RelativeLayout errorLayout;
    TextView tiao;
    /**
     * Set only in initAndReflsh. onLoadMord reuses it, so load-more sends requests only after a
     * refresh has found a logged-in user.
     */
    private UserInfo loginUser;
    /**
     * Page number sent as "p". A refresh resets it to 1.
     */
    private int limit=1;

    /**
     * Shared by both handlers and given to the adapter. Item clicks also read from it.
     */
    List<PinglunBean> list=new ArrayList<>();
    private MyPingLunAdapter myPingLunAdapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_mycomment);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        title.setText("我的评论");
        back.setVisibility(View.VISIBLE);
        myPingLunAdapter = new MyPingLunAdapter(this);
        plListview.setAdapter(myPingLunAdapter);
        plListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(MyCommentActivity.this, GameDetActivity.class);
                // Reads from list, which is the object last passed to the adapter, so positions
                // line up with the rows.
                intent.putExtra("id",list.get(position).gameid);
                startActivity(intent);
            }
        });
        // Sets up the spring view and sends the first request in one step.
        initdata();

    }

    private void initdata(){
        plSpringview.setType(SpringView.Type.FOLLOW);
        plSpringview.setListener(onFreshListener);
        plSpringview.setHeader(new SimpleHeader(this));
        plSpringview.setFooter(new SimpleFooter(this));
        initAndReflsh();
    }

    SpringView.OnFreshListener onFreshListener=new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            initAndReflsh();
        }

        @Override
        public void onLoadmore() {
            onLoadMord();
        }
    };

    private void onLoadMord() {
        // Without a user no reply will come back to stop the pull animation, so it is ended here.
        if (loginUser==null){
            plSpringview.onFinishFreshAndLoad();
            return;
        }
        // limit goes from 1 to 2 before the request is built.
        limit=++limit;
        Map<String,String> params=new HashMap<>();
        params.put("token",loginUser.token);
        params.put("p",""+limit);
        HttpCom.POST(mhandler, "https://game.example/app.php/Comment/my_comment_all",params,false);
    }

    private void initAndReflsh() {
        limit=1;
        // Re-read on every refresh so that a login or logout since the last refresh takes effect.
        loginUser = Utils.getLoginUser();
        if (loginUser==null){
            plSpringview.onFinishFreshAndLoad();
            return;
        }
        Map<String,String> params=new HashMap<>();
        params.put("token",loginUser.token);
        params.put("p",""+limit);
        // Page-1 replies go to handler, which replaces the list.
        HttpCom.POST(handler, "https://game.example/app.php/Comment/my_comment_all",params,false);
    }

    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            plSpringview.onFinishFreshAndLoad();
            switch (msg.what){
                case 1:
                    // A null parse result is treated as no comments: the content area is hidden
                    // and the error layout is shown with a message.
                    List<PinglunBean> newList = HttpUtils.DNSMyPinglun(msg.obj.toString(),tiao);
                    if (newList!=null){
                        you.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        // Clearing first keeps a refresh from repeating rows that are already
                        // shown.
                        list.clear();
                        list.addAll(newList);
                        myPingLunAdapter.setList(list);
                    }else {
                        you.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("目前还没有发表过评论哦~");
                    }
                    break;
            }
        }
    };

    Handler mhandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            plSpringview.onFinishFreshAndLoad();
            switch (msg.what){
                case 1:
                    List<PinglunBean> newList = HttpUtils.DNSMyPinglun(msg.obj.toString(),tiao);
                    if (newList!=null){
                        // Appends to the shared list. A null parse result shows the end-of-list
                        // toast instead.
                        list.addAll(newList);
                        myPingLunAdapter.setList(list);
                    }else {
                        ToastUtil.showToast("已经到底了~");
                    }
                    break;
                case 2:
                    // Steps limit back so the next pull-up asks for the same page again; a failed
                    // page 3 leaves limit at 2.
                    limit--;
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
