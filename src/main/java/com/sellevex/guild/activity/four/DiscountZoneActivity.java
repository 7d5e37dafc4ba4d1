/*
 * Shows a paged list of discounted games fetched by POST, with a search box, pull-down refresh and
 * pull-up load-more. Refresh and search both go through initdata, which resets the page counter
 * and posts results to handler, which replaces the shown list. Load-more goes through onLoadMord,
 * which advances the counter and posts to mhandler, which appends to the list. Both handlers share
 * gameInfos and limit, and searchName (set only by Sreach) decides whether a request carries a
 * name filter. Tapping a row opens GameDetActivity for that game.
 */
package com.sellevex.guild.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellevex.Tools.Utils;
import com.sellevex.bean.AppInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.adapter.DiscountListAdapter;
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

public class DiscountZoneActivity extends BaseFragmentActivity {
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sreach)
    ImageView sreach;
    @BindView(R.id.game_name)
    EditText gameName;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    private DiscountListAdapter discountListAdapter;
    /**
     * Page number sent as "p", starting at 1; initdata puts it back to 1 and onLoadMord raises it
     * before each request.
     */
    private int limit = 1;
    /**
     * Box text as last read by Sreach: null until the first search, and the empty string once a
     * search has run on an empty box.
     */
    private String searchName;
    /**
     * Backing list shared by both handlers: handler clears and refills it, mhandler appends to it,
     * and each hands it to the adapter.
     */
    ArrayList<AppInfo> gameInfos=new ArrayList<>();
    /**
     * Pull-down reloads page 1 with the current filter; pull-up fetches the next page.
     */
    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            if (searchName != null) {
                initdata(searchName);
            } else {
                initdata(null);
            }
        }

        @Override
        public void onLoadmore() {
            onLoadMord();
        }
    };
    /**
     * Handles the first-page request: for what 1 the text of obj is parsed into games; what 2 is
     * shown as a network error.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Stops the header and footer animations before any branch, so neither stays spinning
            // whatever the outcome.
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> gameInfo = HttpUtils.DNSZheKou(msg.obj.toString());
                    if (gameInfo != null) {
                        // Clearing before addAll makes a refresh replace the list rather than
                        // extend it; any non-null parse, even an empty one, shows the list.
                        gameInfos.clear();
                        springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        gameInfos.addAll(gameInfo);
                        discountListAdapter.setList(gameInfos);
                    }else {
                        // A null parse hides the list, shows the no-discount-games message and
                        // leaves gameInfos untouched.
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无折扣游戏");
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
     * Receives load-more results and appends them to the existing list. A null parse shows the
     * end-of-list toast. A network error (what 2) steps the page counter back so the page is retried.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ends the load-more animation on every outcome, as the first handler does.
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> gameInfo = HttpUtils.DNSZheKou(msg.obj.toString());
                    if (gameInfo != null) {
                        gameInfos.addAll(gameInfo);
                        discountListAdapter.setList(gameInfos);
                    }else {
                        ToastUtil.showToast("已经到底了~");
                    }
                    break;
                case 2:
                    limit--;
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind so the ids can be found, and
        // initSpringViewStyle must create the adapter before initdata, because handler calls
        // setList on it.
        setContentView(R.layout.activity_discount);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        title.setText("折扣游戏");
        back.setVisibility(View.VISIBLE);
        initSpringViewStyle();
        initdata(null);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long id) {
                // The clicked position indexes the adapter's current list; the game id is sent as
                // a string extra with a fixed "type" extra.
                List<AppInfo> appInfos = discountListAdapter.getList();
                Intent intent = new Intent(DiscountZoneActivity.this, GameDetActivity.class);
                intent.putExtra("id", "" + appInfos.get(arg2).id);
                intent.putExtra("type", "折扣");
                startActivity(intent);
            }
        });
        gameName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box runs Sreach at once, which sets searchName to "" and reloads
                // page 1.
                if (s.length() == 0) {
                    Sreach();
                }
            }
        });
        gameName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false leaves the
                // editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Sreach();
                }
                return false;
            }
        });

    }

    /**
     * Creates and attaches the adapter, then sets SpringView to FOLLOW mode with header, footer
     * and the shared listener.
     */
    private void initSpringViewStyle() {
        discountListAdapter = new DiscountListAdapter(this);
        listview.setAdapter(discountListAdapter);
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(onFreshListener);
        springview.setHeader(new SimpleHeader(this));
        springview.setFooter(new SimpleFooter(this));

    }

    /**
     * Starts a first-page request answered on handler; the filter is taken from the searchName
     * field, so "name" is sent whenever that field is non-null, even when it is empty.
     */
    private void initdata(String s) {
        // Resetting here means the next load-more asks for page 2 of the new result set.
        limit = 1;
        Map<String, String> params = new HashMap<String, String>();
        if (searchName != null) {
            params.put("p", "" + limit);
            params.put("version", "1");
            params.put("name", searchName);
            HttpCom.POST(handler, "http://game.example/app.php/Game/get_discount_game_lists", params, false);
        } else {
            params.put("p", "" + limit);
            params.put("version", "1");
            HttpCom.POST(handler, "http://game.example/app.php/Game/get_discount_game_lists", params, false);
        }
    }

    /**
     * Requests the next page, answered on mhandler. Example: after a first load limit is 1, so
     * this sends p=2; if that fails, mhandler brings limit back to 1 and the next pull sends p=2
     * again.
     */
    private void onLoadMord() {
        limit++;
        Map<String, String> params = new HashMap<String, String>();
        params.put("p", "" + limit);
        params.put("version", "1");
        if (searchName != null) {
            // Unlike initdata, an empty searchName is left out of the parameters here.
            if (!"".equals(searchName)) {
                params.put("name", searchName);
            }
        }
        HttpCom.POST(mhandler, "http://game.example/app.php/Game/get_discount_game_lists", params, false);
    }

    @OnClick({R.id.back, R.id.sreach})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sreach:
                // Hides the soft keyboard before searching; getSystemService can return null,
                // hence the check.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                Sreach();
                break;
        }
    }
    /**
     * Reads the box into searchName and reloads page 1; both branches reach initdata, which
     * filters by that field.
     */
    private void Sreach(){
        searchName = gameName.getText().toString();
        if ("".equals(searchName)) {
            //为空
            initdata(null);
        } else {
            //不为空
            initdata(searchName);
        }
    }
}
