/*
 * Shows the games of one category, whose type id and title come in as intent extras, in a
 * pull-to-refresh list with an optional name search. Each new query goes through initdata, which
 * resets the page counter to 1 and posts to handler. handler either replaces the shared gamelist
 * and gives it to the adapter, or swaps in an error panel. Pulling up raises limit and posts to
 * mhandler, which appends to the same gamelist and lowers limit again if the request fails. Once a
 * search sets searchName, refresh and load-more reuse it, and tapping a row opens GameDetActivity
 * for that game.
 */
package com.sellevex.guild.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.Tools.Utils;
import com.sellevex.bean.AppInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.adapter.FenGameAdapter;
import com.sellevex.guild.base.BaseFragmentActivity;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description:分类游戏列表
 */

public class GameCategoryActivity extends BaseFragmentActivity{

    /**
     * These view fields are filled by ButterKnife.bind in initView through
     * GameCategoryActivity_ViewBinding, so they are null until that call.
     */
    ImageView tou;
    RelativeLayout back;
    TextView title;
    ImageView sreach;
    EditText gameName;
    ListView gameList;
    SpringView springview;
    TextView errorText;
    RelativeLayout errorLayout;
    /**
     * Shared result list: handler clears it and refills it with page 1, mhandler appends later
     * pages, and the adapter is given this same instance each time.
     */
    ArrayList<AppInfo> gamelist = new ArrayList<AppInfo>();
    private FenGameAdapter fenGameAdapter;
    /**
     * Category type id from the intent, sent as the type parameter of every request.
     */
    private String id;
    /**
     * Last search text, null until a search is made; refresh and load-more add it as name only
     * when it is non-empty.
     */
    private String searchName = null;
    /**
     * Page number sent as p: initdata resets it to 1, onLoadmore raises it, and mhandler lowers it
     * again when a page request fails.
     */
    private int limit = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_category);
        // Must run before any view field is used below.
        ButterKnife.bind(this);

        Utils.initActionBarPosition(this, tou);
        // A missing name extra leaves the title from the layout unchanged.
        String name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        if (name != null) {
            title.setText(name);
        }
        back.setVisibility(View.VISIBLE);

        fenGameAdapter = new FenGameAdapter(this);
        gameList.setAdapter(fenGameAdapter);
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(new JianTing());
        springview.setHeader(new DefaultHeader(this));
        springview.setFooter(new DefaultFooter(this));
        // First load: page 1 with no name filter.
        initdata(null);
        gameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                List list = fenGameAdapter.getList();
                Intent intent = new Intent(GameCategoryActivity.this, GameDetActivity.class);
                // The listener's id parameter hides the activity's id field, so this extra is the
                // tapped AppInfo's id, turned into a String by + "".
                intent.putExtra("id", ((AppInfo) list.get(position)).id + "");
                startActivity(intent);
            }
        });

        gameName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the send or done IME action, or to an Enter key only on its down
                // event, so a single press does not search twice.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent
                        .ACTION_DOWN)) {
                    // Empty text only shows a prompt asking for a game name (请输入游戏名), and the
                    // current results stay on screen.
                    if (gameName.getText().toString() == null || "".equals(gameName.getText().toString())) {
                        ToastUtil.showToast("请输入游戏名");
                    } else {
                        // The keyboard is hidden before the request so the results are not
                        // covered.
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                        }
                        searchName = gameName.getText().toString();
                        initdata(searchName);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * Both branches send type, version 1, p and the account of a logged-in user, and a non-null s
     * is added as name. Because limit is reset here, every call starts over at page 1, and the
     * reply goes to handler, which replaces the list.
     */
    private void initdata(String s) {
        HashMap<String, String> map = new HashMap<String, String>();
        limit = 1;
        if (s != null) {
            map.put("type",id);
            map.put("name", s);
            map.put("p", limit + "");
            map.put("version", "1");
            if (Utils.getLoginUser() != null) {
                map.put("account", Utils.getLoginUser().account);
            }
            HttpCom.POST(handler, "https://api.example/app.php/Game/get_game_lists_by_type", map, false);
        } else {
            map.put("type", id);
            map.put("version", "1");
            map.put("p", limit + "");
            if (Utils.getLoginUser() != null) {
                map.put("account", Utils.getLoginUser().account);
            }
            HttpCom.POST(handler, "https://api.example/app.php/Game/get_game_lists_by_type", map, false);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // This path sends the field text without the empty check the editor action makes, so
            // an empty field is sent as name "". Later refreshes then drop the filter, because
            // they skip an empty searchName.
            case R.id.sreach:
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                searchName = gameName.getText().toString();
                initdata(searchName);
                break;
        }
    }

    /**
     * Handles page-1 replies: for what 1, obj carries the response text, and for what 2 the list
     * is replaced by a network-error panel (网络异常).
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The refresh or load animation is stopped first, so it ends on every outcome,
            // including the early return below.
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> listinfo = HttpUtils.DNSGameList(msg.obj.toString());
                    // A null parse result shows the empty state (暂无数据, no data) instead of an
                    // empty list.
                    if (listinfo==null) {
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无数据");
                        return;
                    } else {
                        springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        // The list is cleared before adding, so a refresh or new search does not
                        // keep rows from the previous query.
                        gamelist.clear();
                        gamelist.addAll(listinfo);
                        fenGameAdapter.setList(gamelist);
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
     * Handles load-more replies and appends to gamelist instead of replacing it.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> listinfo = HttpUtils.DNSGameList(msg.obj.toString());
                    if (listinfo==null) {

                        // A null page is reported as the end of the list (已经到底了), and limit keeps
                        // its raised value.
                        ToastUtil.showToast("已经到底了~");
                        return;
                    } else {
                        gamelist.addAll(listinfo);
                        fenGameAdapter.setList(gamelist);
                    }
                    break;
                case 2:
                    // Undoes the increment from onLoadmore, so the next pull-up asks for the same
                    // page again. Example: while showing page 2, a failed load-more moves limit
                    // from 3 back to 2, and the retry asks for 3 again.
                    limit--;
                    ToastUtil.showToast("网络异常");
                    break;

            }
        }


    };

    /**
     * SpringView calls onRefresh on pull-down and onLoadmore on pull-up.
     */
    class JianTing implements SpringView.OnFreshListener {
        @Override
        public void onRefresh() {
            // Runs the current query again from page 1; an empty searchName counts as no filter.
            if (searchName != null && !"".equals(searchName)) {
                initdata(searchName);
            } else {
                initdata(null);
            }
        }

        @Override
        public void onLoadmore() {
            // Raised before the request so that p names the next page: after page 1, the first
            // pull-up sends p=2.
            limit++;
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("p", limit + "");
            map.put("type", id);
            map.put("version", "1");
            if (searchName != null && !"".equals(searchName)) {
                map.put("name", searchName);
            }
            if (Utils.getLoginUser() != null) {
                map.put("account", Utils.getLoginUser().account);
            }

            Log.e("请求参数",map.toString());

            HttpCom.POST(mhandler, "https://api.example/app.php/Game/get_game_lists_by_type", map, false);
        }
    }

    /**
     * The adapter is started while the screen is visible and its delete is called on pause; the
     * null checks guard against the adapter not existing yet.
     */
    @Override protected void onResume() {
        super.onResume();
        if (fenGameAdapter!=null) {
            fenGameAdapter.start();
        }
    }

    @Override protected void onPause() {
        super.onPause();
        if (fenGameAdapter!=null) {
            fenGameAdapter.delete();
        }
    }
}
