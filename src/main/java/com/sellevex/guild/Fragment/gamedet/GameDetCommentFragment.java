/*
 * Shows the comments for one game with pull-to-refresh and paging, plus buttons to post a comment,
 * share the game and toggle it as a favourite. The requestGen counter ties each comment reply to
 * the request that started it. A refresh claims a new generation and a load-more reuses the
 * current one, so a reply from an older generation only stops the spinner. Accepted replies go to
 * handler, which shows page 1, or to mhandler, which appends a page. onResume loads the game
 * detail into appInfo, whose Collection flag sets the favourite icon and decides the state sent on
 * the next tap.
 */
package com.sellevex.guild.Fragment.gamedet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellevex.Tools.Utils;
import com.sellevex.bean.AppInfo;
import com.sellevex.bean.PinglunBean;
import com.sellevex.bean.ShareInfo;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.activity.four.LoginActivity;
import com.sellevex.guild.activity.four.ShareActivity;
import com.sellevex.guild.adapter.GameDetListPinglunAdapter;
import com.sellevex.guild.view.PingLunDialog;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.SimpleFooter;
import com.mc.developmentkit.views.SimpleHeader;
import com.mc.developmentkit.views.SpringView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GameDetCommentFragment extends Fragment {

    /**
     * Page number of the latest comment request: 1 after a refresh, plus one for each load-more.
     */
    private int limit = 1;
    /**
     * Generation of the current comment stream; raised when a refresh starts and raised again when
     * its reply is accepted.
     */
    private int requestGen;
    private String id;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.pinglun)
    TextView pinglun;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.shoucang)
    ImageView shoucang;




    /**
     * Rows shown in the list; an accepted refresh empties it and every accepted page extends it.
     */
    ArrayList<PinglunBean> gameInfos = new ArrayList<>();
    private GameDetListPinglunAdapter gameDetListPinglunAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gamedet_comm, null);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // Game id sent with every request; the arguments must carry it under "key" or this line
        // throws.
        id = bundle.getString("key");
        initview();
        initAndReflsh();
        return view;
    }

    private void initview() {
        gameDetListPinglunAdapter = new GameDetListPinglunAdapter(getActivity());
        listview.setAdapter(gameDetListPinglunAdapter);

        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(onFreshListener);
        springview.setHeader(new SimpleHeader(getActivity()));
        springview.setFooter(new SimpleFooter(getActivity()));

    }

    private void initAndReflsh() {
        limit = 1;
        // Claims a new generation, so any refresh or load-more reply still in flight no longer
        // matches and is dropped. Example: refresh A takes gen 1 and refresh B takes gen 2; A's
        // reply sees 1 != 2 and only stops the spinner.
        final int gen = ++requestGen;
        Map<String, String> map = new HashMap<>();
        map.put("p", limit + "");
        map.put("game_id", id);
        HttpCom.POST(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Raising requestGen again on acceptance makes stale any load-more sent before
                // this reply. Example: a refresh takes gen 1, a load-more for page 2 also holds
                // gen 1, the refresh reply moves requestGen to 2, and the page 2 reply then sees 1
                // != 2.
                if (gen == requestGen) {
                    requestGen++;
                    // Resets the page again because a load-more started while this refresh was
                    // pending has already raised limit.
                    limit = 1;
                    // handler only appends, so clearing here is what makes a refresh replace the
                    // old rows.
                    gameInfos.clear();
                    handler.handleMessage(msg);
                } else {
                    // A stale reply never reaches handler, so the indicator has to be ended here.
                    springview.onFinishFreshAndLoad();
                }
            }
        }, "http://api.example/app.php/comment/get_comment", map, false);
    }


    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {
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
        // Assigns the pre-incremented value, so limit grows by exactly one; e.g. 1 becomes 2.
        limit= ++limit;
        // Captures the current generation without claiming a new one; the page is kept only if no
        // refresh has started or been accepted in the meantime.
        final int gen = requestGen;
        Map<String, String> map = new HashMap<>();
        map.put("p", limit + "");
        map.put("game_id", id);
        HttpCom.POST(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (gen == requestGen) {
                    mhandler.handleMessage(msg);
                } else {
                    springview.onFinishFreshAndLoad();
                }
            }
        }, "http://api.example/app.php/comment/get_comment", map, false);
    }

    /**
     * Shows accepted page-1 replies; obj holds the body for what 1, and what 2 marks a failed
     * request.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<PinglunBean> arrayList =
                            HttpUtils.DNSPinglun(msg.obj.toString());
                    // Null from the parser is treated as no comments, so the message panel
                    // replaces the list.
                    if (arrayList != null) {
                        errorLayout.setVisibility(View.GONE);
                        springview.setVisibility(View.VISIBLE);
                        gameInfos.addAll(arrayList);
                        gameDetListPinglunAdapter.setList(gameInfos);
                    } else {
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无评论");

                    }

                    break;
                case 2:
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }
    };

    /**
     * Appends accepted load-more pages to the rows in gameInfos.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<PinglunBean> arrayList =
                            HttpUtils.DNSPinglun(msg.obj.toString());
                    if (arrayList != null) {
                        gameInfos.addAll(arrayList);
                        gameDetListPinglunAdapter.setList(gameInfos);
                    } else {
                        // Null here means the request went past the last page; a toast appears and
                        // the rows stay.
                        ToastUtil.showToast("已经到底了~");
                    }

                    break;
                case 2:
                    // Rolls the page back after a failed load so the next pull-up retries the same
                    // page.
                    limit--;
                    break;
            }
        }
    };

    @OnClick({R.id.pinglun, R.id.share, R.id.shoucang})
    public void onClick(View view) {
        // Login is checked once for all three buttons; a logged-out tap opens LoginActivity
        // instead.
        UserInfo userInfo = Utils.getLoginUser();
        if (userInfo == null) {
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            switch (view.getId()) {
                case R.id.pinglun:
                    Pinglun();
                    break;
                case R.id.share:
                    Share();
                    break;
                case R.id.shoucang:
                    Collection();
                    break;
            }
        }
    }

    /**
     * Receives the game detail requested in onResume and stores it in appInfo. Collection 1 shows
     * the filled favourite icon and 2 the plain one; any other value leaves the icon unchanged.
     */
    Handler qhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    appInfo = HttpUtils.DNSGameDel(msg.obj.toString());
                    if (null != appInfo) {
                        switch (appInfo.Collection) {
                            case 1:
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_pre);
                                break;
                            case 2:
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_nor);
                                break;
                        }

                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the favourite state is reloaded after returning from login or
        // another screen; the token and account are added only when someone is logged in.
        Map<String, String> map = new HashMap<>();
        map.put("game_id",id);
        UserInfo userInfo = Utils.getLoginUser();
        if (userInfo != null){
            map.put("token",userInfo.token);
            map.put("account",Utils.getLoginUser().account);
        }
        HttpCom.POST(qhandler,"https://api.example/app.php/Game/get_game_detail",map, false);
    }

    private void Pinglun() {
        PingLunDialog millionDialog = new PingLunDialog(getActivity(), R.style.MillionDialogStyle);
        millionDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String m = millionDialog.edtCon.getText().toString();
                // Only an exactly empty string is rejected; whitespace-only text is still sent.
                if ("".equals(m)) {
                    ToastUtil.showToast("请输入评论内容");
                } else {
                    millionDialog.dismiss();
                    Map<String, String> map = new HashMap<>();
                    map.put("comment", m);
                    map.put("game_id", id);
                    // The token is read when the comment is sent, not when the dialog opened.
                    map.put("token", Utils.getLoginUser().token);
                    HttpCom.POST(vhandler, "https://api.example/app.php/comment/add_comment", map, false);
                }
            }
        });
        millionDialog.show();
    }

    /**
     * A successful post reloads the comments from page 1 so the new comment appears; failures and
     * unsuccessful replies are ignored.
     */
    Handler vhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    if (HttpUtils.DNSPiNGLUN(msg.obj.toString())) {
                        initAndReflsh();
                    }
                    break;
            }
        }
    };

    private void Share() {
        // Checked again here, although onClick has already required a login.
        if (Utils.getLoginUser() != null) {
            Map<String, String> map = new HashMap<>();
            map.put("game_id", "" + id);
            HttpCom.POST(khandler, "http://api.example/app.php/Game/get_share_info", map, false);
        } else {
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
        }

    }

    /**
     * Opens ShareActivity with the parsed share info as a Serializable extra and name set to 2; a
     * null parse result shows a share-failure toast instead.
     */
    Handler khandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ShareInfo shareInfo = HttpUtils.DNSShare(msg.obj.toString());
                    if (shareInfo != null) {
                        Intent intent = new Intent(getActivity(), ShareActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("shareInfo", shareInfo);
                        intent.putExtras(bundle);
                        intent.putExtra("name", 2);
                        getActivity().startActivity(intent);
                    } else {
                        ToastUtil.showToast("分享失败");
                    }
                    break;
            }
        }
    };

    /**
     * Game detail from the latest reply to the onResume request; null until that reply arrives.
     */
    private AppInfo appInfo;

    private void Collection() {
        UserInfo userInfo = Utils.getLoginUser();
        if (userInfo != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", userInfo.token);
            map.put("game_id", id + "");
            // Without a loaded appInfo the current state is unknown, so the tap sends nothing.
            if (null != appInfo) {
                // Collection 1 = collected, 2 = not collected; request the opposite state
                switch (appInfo.Collection) {
                    case 1:
                        map.put("status", "2");

                        break;
                    case 2:
                        map.put("status", "1");
                        break;
                }
                HttpCom.POST(xhandler, "https://api.example/app.php/Game/collect_game", map, false);
            }
        } else {
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * On success flips appInfo.Collection and the icon together, so the next tap again asks for
     * the opposite state; e.g. 1 becomes 2 with the plain icon and a cancel toast. A failed reply
     * leaves both unchanged.
     */
    Handler xhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (HttpUtils.DNSShou(msg.obj.toString())) {
                        switch (appInfo.Collection) {
                            case 1:
                                appInfo.Collection = 2;
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_nor);
                                ToastUtil.showToast("取消收藏");
                                break;
                            case 2:
                                appInfo.Collection = 1;
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_pre);
                                ToastUtil.showToast("收藏成功");
                                break;
                        }

                    }
                    break;
            }
        }
    };
}
