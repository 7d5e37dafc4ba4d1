/*
 * Runs a game search screen. On open it reads saved search terms from the local database and shows
 * each one as a clickable tag. A search from the button or from a tag hides the keyboard, saves
 * the term if it is new, resets paging and posts page 1, with the reply going to handler. That
 * handler swaps the history area for either the result list or the error layout. Pulling up the
 * list calls onLoadMord, which posts the next page and whose replies go to mhandler to be
 * appended. Both request paths share limit (current page) and s (current term), and Allapplist
 * collects every page the adapter shows.
 */
package com.sellevex.guild.activity.four;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.Tools.DbUtils;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.AppInfo;
import com.sellevex.bean.SreachBean;
import com.sellevex.guild.R;
import com.sellevex.guild.adapter.SreachAdapter;
import com.sellevex.guild.base.BaseFragmentActivity;
import com.google.android.flexbox.FlexboxLayout;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.SimpleFooter;
import com.mc.developmentkit.views.SpringView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class SearchActivity extends BaseFragmentActivity {
    ImageView tou;//头
    RelativeLayout back;//返回键
    EditText gameName;//搜索内容
    FlexboxLayout flexboxLayout;//历史点击标签
    ListView sreachListview;//加载数据
    SpringView sreachSpringview;//下拉刷新控件
    TextView errorText;//错误的显示
    RelativeLayout errorLayout;//错误的layout
    LinearLayout lishiLayout;//搜索历史记录
    TextView sreach;//搜索按钮
    ImageView delete;//清空记录
    /**
     * Page number sent as "p". Sreach resets it to 1 and onLoadMord raises it. It is lowered again
     * when a load-more page comes back empty or fails.
     */
    private int limit=1;
    /**
     * Current search term, starting empty. onClick compares the box text with it so a second press
     * on the same text sends no request, and onLoadMord sends it as the name.
     */
    private String s="";
    private SreachAdapter sreachAdapter;
    /**
     * History rows as last read by Display or Sreach; queryRecord checks new terms against this
     * list.
     */
    private List<SreachBean>  allList;
    /**
     * Results from every page of the current search. Sreach clears it, and the whole list is
     * handed to the adapter after each page.
     */
    public ArrayList<AppInfo> Allapplist = new ArrayList<>();
    private DbManager db;
    private final String TAG = SearchActivity.class.getSimpleName();
    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks up views by id and
        // throws if one is missing. Display needs flexboxLayout to be bound already.
        setContentView(R.layout.activity_sreach);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this,tou);
        //设置刷新的方式
        sreachSpringview.setType(SpringView.Type.FOLLOW);
        //添加监听器
        sreachSpringview.setListener(onFreshListener);
        //设置尾部刷新的样式
        sreachSpringview.setFooter(new SimpleFooter(this));
        sreachAdapter = new SreachAdapter(this);
        sreachListview.setAdapter(sreachAdapter);
        Display();//显示搜索历史
    }

    /**
     * 监听加载更多
     */
    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {

        }

        @Override
        public void onLoadmore() {
            onLoadMord();
        }
    };

    /**
     * Receives the reply to a first-page search. what 1 carries the response body, which
     * HttpUtils.DNSSearchResult turns into a list (it also receives errorText); what 2 means a
     * network failure. In both cases the footer's loading state is stopped first.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            sreachSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> list = HttpUtils.DNSSearchResult(msg.obj.toString(),errorText);
                    // A non-empty list hides the history and error views and shows the results. A
                    // null or empty list shows the error layout instead.
                    if (list!=null&&list.size()!=0){
                        lishiLayout.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.GONE);
                        sreachSpringview.setVisibility(View.VISIBLE);
                        Allapplist.addAll(list);
                        sreachAdapter.setList(Allapplist);
                        // The listener reads the adapter's current list at click time, so
                        // positions still match after load-more pages are appended. The item id is
                        // passed to GameDetActivity as a string extra.
                        sreachListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                List<AppInfo> list = sreachAdapter.getList();// 获得当前列表
                                Intent intent=new Intent(SearchActivity.this,GameDetActivity.class);
                                intent.putExtra("id",""+list.get(position).id);
                                startActivity(intent);
                            }
                        });
                    }else {
                        lishiLayout.setVisibility(View.GONE);
                        sreachSpringview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    //错误
                    lishiLayout.setVisibility(View.GONE);
                    sreachSpringview.setVisibility(View.GONE);
                    errorText.setText("网络异常");
                    errorLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * 显示已经搜索过的游戏
     */
    private void Display() {
        try {
            if (db==null)
                db= DbUtils.getDB();
            allList = db.findAll(SreachBean.class);
            // A null result simply draws no tags.
            if (allList!=null){
                for (int i=0;i<allList.size();i++){
                    final SreachBean sreachBean = allList.get(i);
                    // Each saved term becomes a tag. Clicking it sets s and reruns the search for
                    // that term, just as if it had been typed.
                    TextView text=new TextView(x.app());
                    text.setText(sreachBean.name);
                    text.setBackgroundResource(R.drawable.zi_hui_bg);
                    text.setTextColor(ContextCompat.getColor(x.app(),(R.color.zi_hui)));
                    text.setGravity(Gravity.CENTER);
                    text.setTextSize(Utils.dip2px(6));
                    int vPaddingDp = Utils.dpToPixel(this,3);
                    int hPaddingDp = Utils.dpToPixel(this,10);
                    ViewCompat.setPaddingRelative(text,hPaddingDp,vPaddingDp,
                            hPaddingDp,vPaddingDp);
                    FlexboxLayout.LayoutParams prams=new FlexboxLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    // These margins are raw pixel values, unlike the padding above, which is
                    // converted from dp.
                    prams.setMargins(0,10,15,0);
                    text.setLayoutParams(prams);
                    text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            s = sreachBean.name;
                            Sreach(sreachBean.name);
                        }
                    });
                    flexboxLayout.addView(text);
                }

            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when name is not among the terms last loaded into allList, meaning it should be saved.
     * A null list counts as no match.
     */
    private boolean queryRecord(String name) {
        if (allList!=null){
            for (int i=0;i<allList.size();i++){
                if (name.equals(allList.get(i).name)){
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 加载更多
     */
    private void onLoadMord() {
        // The page is raised before sending. If the page comes back empty or the request fails,
        // mhandler lowers it again so the next pull retries the same page. For example, after page
        // 1 a pull sends p=2, and an empty reply sets limit back to 1.
        limit++;
        Map<String, String> map = new HashMap<>();
        map.put("name",s);
        map.put("p",""+limit);
        map.put("version","1");
        // account is added only when a user is logged in.
        if (Utils.getLoginUser()!=null){
            map.put("account", Utils.getLoginUser().account);
        }
        HttpCom.POST(mhandler, "https://api.example/app.php/Game/get_game_lists_by_name", map, false);
    }
    /**
     * Handles load-more pages. A non-empty page is appended; an empty one reports the end of the
     * list and steps the page back, as does a network failure. Other codes only stop the footer.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            sreachSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> list = HttpUtils.DNSSearchResult(msg.obj.toString(), errorText);
                    if (list!=null&&list.size()!=0){
                        Allapplist.addAll(list);
                        sreachAdapter.setList(Allapplist);
                    }else {
                        limit--;
                        ToastUtil.showToast("已经到底了~");
                    }
                    break;
                case 2:
                    limit--;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Click target for the back, search and delete views, wired up by the view binding.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sreach:
                String s1 = gameName.getText().toString();
                // Tapping search with the same text as the current term s does nothing, so
                // repeated taps don't restart paging. Because s starts empty, an empty box on the
                // first tap also does nothing; Sreach's own empty warning is only reached from
                // here after a term has been searched, or from a tag.
                if (!s.equals(s1)){
                    s=s1;
                    Sreach(s1);
                }
                break;
            case R.id.delete:
                Delete();
                break;
        }
    }

    /**
     * Removes every saved history row and then the tags. The tags are cleared only if the database
     * delete did not throw.
     */
    private void Delete() {
        try {
            if (db==null)
                db=DbUtils.getDB();
            db.delete(SreachBean.class);
            flexboxLayout.removeAllViews();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a new search. The keyboard is hidden and an empty term only shows a prompt. Otherwise
     * paging resets to 1, old results are cleared, the term is saved unless it is already in
     * history, and page 1 is posted with replies going to handler. A DbException while reading or
     * saving history stops the request.
     */
    public void Sreach(String s) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        String name = s;
        try {
            if ("".equals(name)) {
                ToastUtil.showToast("请输入搜索内容");
            } else {
                limit=1;
                Allapplist.clear();
                sreachAdapter.notifyDataSetChanged();
                if (db==null)
                    db= DbUtils.getDB();
                // Reloads history so queryRecord checks against the current rows, including terms
                // saved earlier on this screen.
                allList = db.findAll(SreachBean.class);
                if (queryRecord(name)){
                    List<SreachBean> sreachBeen = db.findAll(SreachBean.class);
                    SreachBean sreachBean=new SreachBean();
                    sreachBean.name=name;
                    // The new row's id is 1 for a null list, otherwise the row count plus 2; with
                    // 3 saved rows the new term gets id 5.
                    if (sreachBeen==null){
                        sreachBean.id=1;
                    }else {
                        sreachBean.id=sreachBeen.size()+2;
                    }
                    db.saveOrUpdate(sreachBean);
                }
                Map<String, String> map = new HashMap<>();
                map.put("name", name);
                map.put("version","1");
                map.put("p", "" + limit);
                if (Utils.getLoginUser() != null) {
                    map.put("account", Utils.getLoginUser().account);
                }
                HttpCom.POST(handler, "https://api.example/app.php/Game/get_game_lists_by_name", map, false);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
    /**
     * The adapter's delete runs on pause, and its start and State run on resume. Both are guarded
     * because the adapter may not exist yet.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (sreachAdapter!=null){
            sreachAdapter.delete();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (sreachAdapter!=null){
            sreachAdapter.start();
            sreachAdapter.State();
        }
    }
}
