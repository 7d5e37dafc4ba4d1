/*
 * Shows a ranked list of games for the category passed in the "key" argument, as a paged list plus
 * a three-slot header for the first three entries, each slot with an icon, a name and a download
 * button. Requests go out through HttpCom.POST, and their replies arrive on three Handlers:
 * handler replaces the list on first load or pull-down, vhandler appends on pull-up, and chandler
 * receives a download URL before a header download starts. Header slots take their download state
 * from the local database through getApp. While resumed, the fragment is registered with
 * DownloadManager, so state changes repaint the matching header button. The page counter limit and
 * the fields pos and suo carry state between a request and its reply.
 */
package com.sellevex.guild.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sellevex.Tools.DbUtils;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.AppInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.activity.four.GameDetActivity;
import com.sellevex.guild.adapter.PaiHangGameAdapter;
import com.sellevex.guild.manager.DownloadManager;
import com.sellevex.guild.manager.DownloadObserver;
import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.SimpleFooter;
import com.mc.developmentkit.views.SimpleHeader;
import com.mc.developmentkit.views.SpringView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class PaiHangFragment extends Fragment implements DownloadObserver {

    /**
     * Page number sent as "p". initdata resets it to 1, onLoadMord increments it, and vhandler
     * steps it back on failure: 1 becomes 2 on pull-up, and goes back to 1 if that request fails.
     */
    private int limit=1;
    /**
     * All entries loaded so far, in server order. Indexes 0–2 back the header slots, and ZhuangTai
     * and onClick read those indexes directly.
     */
    ArrayList<AppInfo> gameInfos=new ArrayList<>();
    /**
     * Ranking category from the fragment arguments, sent as the "recommend" parameter of every
     * list request.
     */
    private String key;

    LinearLayout one;
    LinearLayout three;
    LinearLayout twe;

    ImageView icon1;
    ImageView icon2;
    ImageView icon3;

    TextView name1;
    TextView name2;
    TextView name3;

    ListView listview;
    TextView dowm1;
    TextView dowm2;
    TextView dowm3;

    private PaiHangGameAdapter paiHangGameAdapter;

    /**
     * The app currently shown in each header slot, as returned by getApp. ZhuangTai compares
     * incoming state changes against their ids.
     */
    private AppInfo appInfo2;
    private AppInfo appInfo1;
    private AppInfo appInfo3;
    /**
     * Created on the first getApp call and reused after that.
     */
    private DbManager db;

    //刷新加载
    SpringView springview;
    TextView errorText;
    RelativeLayout errorLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paihang, null);
        // getArguments() must be non-null here. A missing "key" entry leaves key null, and that
        // null is sent as the category.
        key=getArguments().getString("key");
        // Binding must come before initview, which uses listview and springview. initview must
        // come before initdata, so the reply handler finds the adapter in place.
        ButterKnife.bind(this,view);
        initview();
        initdata();
        return view;
    }

    /**
     * Always requests page 1 and resets limit, so a refresh after several pull-ups starts over.
     * The account is added only when a user is logged in. The reply goes to handler, which
     * replaces the list.
     */
    private void initdata() {
        HashMap<String, String> map = new HashMap<>();
            limit=1;
            map.put("recommend", key);
            map.put("version", 1 + "");
            map.put("p", "" + limit);
        if (Utils.getLoginUser()!=null) {
            map.put("account", Utils.getLoginUser().account);
        }
        HttpCom.POST(handler, "https://api.example/app.php/game/get_game_rank_lists", map,false);
    }

    /**
     * Sets the adapter, sets up the pull-to-refresh view in FOLLOW mode with a header and footer,
     * and makes row clicks open the detail screen.
     */
    private void initview() {
        paiHangGameAdapter = new PaiHangGameAdapter(getActivity());
        listview.setAdapter(paiHangGameAdapter);
        //刷新加载
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(onFreshListener);
        springview.setHeader(new SimpleHeader(getActivity()));
        springview.setFooter(new SimpleFooter(getActivity()));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Looks up the row in the adapter's own list, so position indexes whatever list
                // was last passed to setList.
                AppInfo gameInfo = (AppInfo) paiHangGameAdapter.getList().get(position);
                Jump(gameInfo.id);
            }
        });
    }

    /**
     * Pulling down reloads page 1; pulling up requests the next page.
     */
    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            initdata();
        }

        @Override
        public void onLoadmore() {
            onLoadMord();
        }
    };

    /**
     * limit is incremented before the request is built, so the first pull-up asks for p=2. The
     * reply goes to vhandler, which undoes the increment on failure.
     */
    private void onLoadMord() {
        HashMap<String, String> map = new HashMap<>();
            limit++;

            map.put("recommend", key);
            map.put("version", 1 + "");
            map.put("p", "" + limit);
        if (Utils.getLoginUser()!=null) {
            map.put("account", Utils.getLoginUser().account);
        }
        HttpCom.POST(vhandler, "https://api.example/app.php/game/get_game_rank_lists", map,false);
    }

    /**
     * Reply to initdata: what 1 carries the response text and what 2 a failure. The refresh
     * animation is stopped first in both cases.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            int i = msg.what;
            switch (i) {
                case 1:
                    // This local shadows the field, which is why the lines below qualify the field
                    // with PaiHangFragment.this.
                    ArrayList<AppInfo> gameInfos = HttpUtils.DNSGameList(msg.obj.toString());
                    if (gameInfos != null && gameInfos.size() != 0) {
                        springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        // Clear followed by addAll replaces the list in place, so a refresh does
                        // not duplicate rows.
                        PaiHangFragment.this.gameInfos.clear();
                        PaiHangFragment.this.gameInfos.addAll(gameInfos);
                        // The header is rebuilt before the adapter gets the list; both read the
                        // same gameInfos.
                        Refreshheader();
                        paiHangGameAdapter.setList(PaiHangFragment.this.gameInfos);
                        MCUtils.calculateListViewHeight(listview);
                    } else {
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无数据");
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
     * Reply to load-more. A non-empty page is appended, and an empty one means the end, shown as a
     * toast. A failure (what 2) stops the animation and steps the page counter back.
     */
    Handler vhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            int i = msg.what;
            switch (i) {
                case 1:
                    ArrayList<AppInfo> gameInfos = HttpUtils.DNSGameList(msg.obj.toString());
                    if (gameInfos != null && gameInfos.size() != 0) {
                        // Appends, so earlier pages stay. Entries 0–2 do not change on append, so
                        // the header slots keep the same games.
                        PaiHangFragment.this.gameInfos.addAll(gameInfos);
                        Refreshheader();
                        paiHangGameAdapter.setList(PaiHangFragment.this.gameInfos);
                        MCUtils.calculateListViewHeight(listview);
                    }else {
                        ToastUtil.showToast("已经到底了~");
                    }
                    break;
                case 2:
                    // Only the page counter is undone and the list keeps what it had. From limit
                    // 3, a failure gives 2, and the next pull-up asks for page 3 again.
                    limit--;
                    break;
            }
        }
    };
    /**
     * Shows one slot per entry, up to three: size 1 shows slot one, size 2 shows slots one and
     * two, and 3 or more shows all three. Size 0 matches no case and leaves the header unchanged;
     * both handlers call this only after adding at least one entry.
     */
    public void Refreshheader(){
        if (gameInfos.size()>=3){
            one.setVisibility(View.VISIBLE);
            twe.setVisibility(View.VISIBLE);
            three.setVisibility(View.VISIBLE);

            Tou(getApp(0),1);
            Tou(getApp(1),2);
            Tou(getApp(2),3);
        }else {
            int num=gameInfos.size();
            switch (num){
                case 1:
                    one.setVisibility(View.VISIBLE);
                    twe.setVisibility(View.GONE);
                    three.setVisibility(View.GONE);
                    Tou(getApp(0),1);
                    break;
                case 2:
                    one.setVisibility(View.VISIBLE);
                    twe.setVisibility(View.VISIBLE);
                    three.setVisibility(View.GONE);
                    Tou(getApp(0),1);
                    Tou(getApp(1),2);
                    break;
            }
        }
    }
    /**
     * Fills slot i (1–3) with icon, shortened name and button state. app is stored as that slot's
     * appInfo before RefreshStatus runs, because ZhuangTai finds the button by matching against
     * the stored slot app. app must not be null.
     */
    public void Tou(AppInfo app,int i){
        switch (i){
            case 1:
                Glide.with(x.app()).load(app.iconurl).placeholder(R.mipmap.default_bg).error(R.mipmap.default_bg).into(icon1);
                name1.setText(Utils.getJieQu(app.name));
                appInfo1 = app;
                RefreshStatus(app);
                break;
            case 2:
                Glide.with(x.app()).load(app.iconurl).placeholder(R.mipmap.default_bg).error(R.mipmap.default_bg).into(icon2);
                name2.setText(Utils.getJieQu(app.name));
                appInfo2 = app;
                RefreshStatus(app);
                break;
            case 3:
                Glide.with(x.app()).load(app.iconurl).placeholder(R.mipmap.default_bg).error(R.mipmap.default_bg).into(icon3);
                name3.setText(Utils.getJieQu(app.name));
                appInfo3 = app;
                RefreshStatus(app);
                break;
        }
    }
    /**
     * Returns the entry at postion, preferring the locally stored record with the same id so its
     * download state is used, with the icon URL copied over from the server entry. With no stored
     * record, the server entry is returned as is. A DbException is logged and yields null. Only
     * DbException is caught, so an out-of-range index throws.
     */
    public AppInfo getApp(int postion){
        try {
            AppInfo gameInfo = gameInfos.get(postion);
            if (db==null){
                db= DbUtils.getDB();
            }
            AppInfo appInfo = db.findById(AppInfo.class,gameInfo.id);
            if (appInfo!=null){
                appInfo.iconurl=gameInfo.iconurl;
                return appInfo;
            }else {
                return gameInfo;
            }
        } catch (DbException e) {
            e.printStackTrace();
            Log.e("数据库appInfo异常",e.toString());
        }
        return null;
    }
    @Override
    public void onResume() {
        super.onResume();
        DownloadManager.getInstance().addObserver(this);
        if (paiHangGameAdapter!=null){
            paiHangGameAdapter.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        DownloadManager.getInstance().deleteObserver(this);
        if (paiHangGameAdapter!=null){
            paiHangGameAdapter.delete();
        }
    }

    /**
     * Handles the clicks wired up by the view binding. Each download button sets pos before
     * calling Down, because chandler reads pos later to re-fetch the same slot. Each header row
     * opens the detail page for the entry at its index.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.dowm1: {
                AppInfo app = getApp(0);
                pos = 0;
                Down(app);
                break;
            }
            case R.id.dowm2: {
                AppInfo app = getApp(1);
                pos = 1;
                Down(app);
                break;
            }
            case R.id.dowm3: {
                AppInfo app = getApp(2);
                pos = 2;
                Down(app);
                break;
            }
            case R.id.one:
                Jump(gameInfos.get(0).id);
                break;
            case R.id.three:
                Jump(gameInfos.get(2).id);
                break;
            case R.id.twe:
                Jump(gameInfos.get(1).id);
                break;
            default:
                break;
        }
    }
    /**
     * Opens the detail screen, passing the game id as a string extra under "id".
     */
    public void Jump(int id){
        Intent intent = new Intent(getActivity(), GameDetActivity.class);
        intent.putExtra("id", ""+id);
        getActivity().startActivity(intent);
    }
    /**
     * Chooses the action from btnStatus: 0 and 4 request a download URL, 2 pauses, 3 installs, 5
     * opens and 6 resumes. Status 1 has no case, so a click while waiting does nothing.
     */
    public void Down(AppInfo gameInfo){
        switch (gameInfo.btnStatus){
            case 0:
                //下载
                if (suo) {
                    // suo is cleared here and set again by chandler, so a second click before the
                    // URL reply sends no second request.
                    suo=false;
                    Utils.getDownLoadUrl(chandler, gameInfo.id);
                }
                break;
            case 2://下载中,暂停
                PuseDownLoad(gameInfo);
                break;
            case 3://下载完毕,去安装
                InStall(gameInfo);
                break;
            case 4://重试
                if (suo) {
                    suo=false;
                    Utils.getDownLoadUrl(chandler, gameInfo.id);
                }
                break;
            case 5://已经安装,打开
                Open(gameInfo);
                break;
            case 6://暂停
                StartDownLoad(gameInfo);
                break;
        }
    }
    /**
     * True while no download-URL request is in flight.
     */
    private boolean suo=true;
    /**
     * 得到DownLoadUrl
     */

    Handler chandler= new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 carries the URL response. A non-empty URL is stored on a fresh getApp(pos)
            // result and the download starts. A null or empty URL starts nothing, and both paths
            // release suo.
            switch (msg.what) {
                case 1:
                    String s = HttpUtils.DNSdownUrl(msg.obj.toString());
                    if (s != null && !"".equals(s)) {
                        AppInfo appInfo=getApp(pos);
                        appInfo.url = s;
                        StartDownLoad(appInfo);
                    }
                    suo=true;
                    break;
                case 2:
                    String obj = msg.obj.toString();
                    // A timeout repeats the same request and leaves suo false, so clicks stay
                    // blocked during the retry. Any other failure shows a toast and releases suo.
                    if ("java.net.SocketTimeoutException".equals(obj)) {
                        AppInfo gameInfo=getApp(pos);
                        Utils.getDownLoadUrl(chandler, gameInfo.id);
                    } else {
                        ToastUtil.showToast("网络异常");
                        suo=true;
                    }
                    break;
            }
        }
    };
    /**
     * Header index (0–2) of the last download button clicked: set in onClick and read in chandler.
     */
    private int pos;
    /**
     * 开始下载界面显示
     *
     * @param appInfo
     */
    public  void StartDownLoad(AppInfo appInfo) {
        DownloadManager.getInstance().down(appInfo);
    }

    /**
     * 暂停下载界面显示
     *
     * @param appInfo
     */
    public  void PuseDownLoad(AppInfo appInfo) {
        DownloadManager.getInstance().pause(appInfo);
    }

    /**
     * 已经下载完成,安装
     *
     * @param appInfo
     */
    public  void InStall(AppInfo appInfo) {
        DownloadManager.getInstance().install(appInfo);
    }

    /**
     * 已经安装,打开
     *
     * @param appInfo
     */
    public  void Open(AppInfo appInfo) {
        DownloadManager.getInstance().open(appInfo);
    }

    /**
     * Maps btnStatus to button text and passes it to ZhuangTai. A status outside 0–6 changes
     * nothing.
     */
    public void RefreshStatus(AppInfo appInfo) {
        switch (appInfo.btnStatus) {
            case 0:
                ZhuangTai(appInfo, "下载");
                break;
            case 1://等待
                ZhuangTai(appInfo, "等待");
                break;
            case 2://下载中
                // The percentage rounds to nearest: progress 2 of zsize 3 gives 66.67 + 0.5 =
                // 67.17, which is cast to 67 and shown as "67%".
                ZhuangTai(appInfo, (int)(appInfo.progress*100.0f/appInfo.zsize+0.5f)+"%");
                break;
            case 3://下载完毕,去安装
                ZhuangTai(appInfo, "安装");
                break;
            case 4://重试
                ZhuangTai(appInfo, "重试");
                break;
            case 5://已经安装,打开
                ZhuangTai(appInfo, "打开");
                break;
            case 6://暂停
                ZhuangTai(appInfo, "继续");
                break;

        }
    }
/**
 * Updates each header button whose slot app has the same id as appInfo, so a game not in the
 * header changes nothing. The enabled state comes from canDownload of the list entry at the slot's
 * index, not from appInfo: 0 greys out and disables the button, and any other value enables it.
 */
public  void  ZhuangTai(AppInfo appInfo,String s){
    if (appInfo1 != null && appInfo.id == appInfo1.id) {
        if (gameInfos.get(0).canDownload == 0) {
            dowm1.setBackgroundResource(R.drawable.btn_queren_hui);
            dowm1.setEnabled(false);
        } else {
            dowm1.setBackgroundResource(R.drawable.btn_queren);
            dowm1.setEnabled(true);
        }
        dowm1.setText(s);
    }
    if (appInfo2 != null && appInfo.id == appInfo2.id) {
        if (gameInfos.get(1).canDownload == 0) {
            dowm2.setBackgroundResource(R.drawable.btn_queren_hui);
            dowm2.setEnabled(false);
        } else {
            dowm2.setBackgroundResource(R.drawable.btn_queren);
            dowm2.setEnabled(true);
        }
        dowm2.setText(s);
    }
    if (appInfo3 != null && appInfo.id == appInfo3.id) {
        if (gameInfos.get(2).canDownload == 0) {
            dowm3.setBackgroundResource(R.drawable.btn_queren_hui);
            dowm3.setEnabled(false);
        } else {
            dowm3.setBackgroundResource(R.drawable.btn_queren);
            dowm3.setEnabled(true);
        }
        dowm3.setText(s);
    }
}




    /**
     * Called by DownloadManager only while registered between onResume and onPause. Only the
     * header buttons are repainted here.
     */
    @Override
    public void onDownloadStateChanged(DownloadManager manager, AppInfo info) {
        RefreshStatus(info);
    }
}
