/*
 * Hosts the main screen: a ViewPager whose pages are driven by a RadioGroup tab bar. Two listeners
 * keep pager and tabs in sync, each setting the other. At start it registers a connectivity
 * receiver, builds the tabs and pager, and sends three POST requests whose replies arrive on
 * Handlers. Those replies supply a customer-service QQ number, a switch that can reveal the shop
 * tab, and app info that may open an update dialog. EventBus events can jump the pager, and a
 * second back press within two seconds pauses downloads, stops services and ends the process.
 */
package com.sellevex.guild.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.ServiceUtils;
import com.sellevex.Tools.DbUtils;
import com.sellevex.Tools.FileUtil;
import com.sellevex.Tools.FileUtils;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.AboutUs;
import com.sellevex.bean.AppInfo;
import com.sellevex.bean.JumpPagerEventBean;
import com.sellevex.bean.SettingInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.adapter.MainPagerAdapter;
import com.sellevex.guild.base.BaseFragmentActivity;
import com.sellevex.guild.manager.DownloadManager;
import com.sellevex.guild.manager.TimeService;
import com.sellevex.guild.view.VersionDialog;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.mc.developmentkit.utils.ToastUtil;
import com.mchsdk.paysdk.bean.MCHServiceModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import http.HttpCom;
import http.HttpUtils;
import http.NetWorkBroadcast;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class MainActivity extends BaseFragmentActivity{
    /**
     * Static, so one receiver instance is shared by registerNetworkReceiver and
     * unRegisterNetworkReceiver across every MainActivity instance.
     */
    private static NetWorkBroadcast networkBroadcast = new NetWorkBroadcast();

    private ViewPager viewPager;
    private MainPagerAdapter viewPagerAdapter;
    private RadioGroup radioGroup;

    /**
     * Starts at 0 and is set to 1 only by aboutUsHandler when the version check returns 1; that
     * value decides whether the update dialog is shown.
     */
    public int ver = 0;

    /**
     * Time of the last back press that showed the exit hint. It is 0 at start, so the first press
     * always only shows the hint.
     */
    private long exitTime;


    /**
     * Null until serviceHandler answers. It then holds the parsed QQ number, or an empty string
     * after message 2; the service icon only opens a chat when it is non-empty.
     */
    private String qqNum;
    public static Activity mainactivity;
    /**
     * Requested at runtime on API 23 and later; if the request reports denial, a toast is shown
     * and the activity finishes.
     */
    private String[] storagePermission = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };



    @Override
    public void initView() {
        // The translucent status flag is added before the layout is set, so content can extend
        // beneath the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.main_guild);
        // mActivity must be set before registerNetworkReceiver, whose null check would otherwise
        // skip registration on first launch.
        mActivity = this;
        registerNetworkReceiver();
        init();
        // Below API 23 permissions are granted at install, so the app-info request is sent
        // straight away; on newer systems the same request waits for the grant.
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionsUtil.requestPermission(MainActivity.this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    // Same request as the pre-23 branch: the promote id plus version "1", answered
                    // on aboutUsHandler.
                    HashMap<String,String> map=new HashMap<String, String>();
                    map.put("promote_id",new FileUtil().getPromoteId());
                    map.put("version","1");
                    HttpCom.POST(aboutUsHandler,"http://api.example/app.php/Base/about_us",map,false);
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    Utils.TS("未获得读写授权");
                    // This finish goes through the override below, so it also plays the close
                    // transition.
                    finish();

                } }, storagePermission);
        } else {
            HashMap<String,String> map=new HashMap<String, String>();
            map.put("promote_id",new FileUtil().getPromoteId());
            map.put("version","1");
            HttpCom.POST(aboutUsHandler,"http://api.example/app.php/Base/about_us",map,false);
        }
    }

    private void getService() {
        HashMap<String,String> map = new HashMap<>();
        map.put("promote_id", new FileUtil().getPromoteId());
        map.put("version", "1");
        // The reply goes to serviceHandler, which stores the QQ number the service icon uses.
        HttpCom.POST(serviceHandler,"http://api.example/app.php/User/get_promote_site",map,false);
    }

    private void init(){
        viewPager = (ViewPager) findViewById(R.id.vp_content);
        radioGroup = (RadioGroup) findViewById(R.id.rg_group);
        //记录各页面的RadioButton
        rb_home = (RadioButton) findViewById(R.id.rb_home);
        rb_gifts= (RadioButton) findViewById(R.id.rb_gifts);
        rb_shop = (RadioButton) findViewById(R.id.rb_shop);
        rb_information= (RadioButton) findViewById(R.id.rb_information);
        rb_mcenter = (RadioButton) findViewById(R.id.rb_mcenter);
        initTabIcons();
        // Sent only after rb_shop has been found above, because smallHandler changes that button
        // when the reply arrives.
        getSmallAccountOpen();
        //设置适配器
        viewPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        // This class addresses pages 0 to 4, so a limit of 5 keeps each of them alive once created
        // instead of destroying it when off screen.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(onPagerChangerListener);

        // The listener is attached before the default check below, so checking rb_home also moves
        // the pager to page 0.
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        //默认选择首页
        rb_home.setChecked(true);

        ivService= (ImageView) findViewById(R.id.iv_main_service);
        ivService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MCHServiceModel is asked to open the chat only after serviceHandler has supplied
                // a non-empty number.
                if (!TextUtils.isEmpty(qqNum)) {
                    MCHServiceModel.getInstance().contactService(MainActivity.this, qqNum);
                } else {
                    ToastUtil.showToast("qq号为空");
                }
            }
        });


        getService();

    }

    /**
     * 为Tab按钮设置图标大小
     */
    private void initTabIcons(){
        Drawable drawable;
        // setCompoundDrawables draws with the bounds already set on each drawable, so every icon
        // gets explicit square bounds of this size. A new drawable's bounds are empty, so without
        // setBounds the icons would not show.
        int size = Utils.dipToPx(this, 20);
        drawable = ContextCompat.getDrawable(x.app(), R.drawable.tab_home_btn);
        drawable.setBounds(0, 0, size, size);
        rb_home.setCompoundDrawables(null, drawable, null, null);

        drawable = ContextCompat.getDrawable(x.app(), R.drawable.tab_gift_btn);
        drawable.setBounds(0, 0, size, size);
        rb_gifts.setCompoundDrawables(null, drawable, null, null);

        drawable = ContextCompat.getDrawable(x.app(), R.drawable.tab_shop_btn);
        drawable.setBounds(0, 0, size, size);
        rb_shop.setCompoundDrawables(null, drawable, null, null);

        drawable = ContextCompat.getDrawable(x.app(), R.drawable.tab_information_btn);
        drawable.setBounds(0, 0, size, size);
        rb_information.setCompoundDrawables(null, drawable, null, null);

        drawable = ContextCompat.getDrawable(x.app(), R.drawable.tab_me_btn);
        drawable.setBounds(0, 0, size, size);
        rb_mcenter.setCompoundDrawables(null, drawable, null, null);

    }

    RadioGroup.OnCheckedChangeListener onCheckedChangeListener=new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            //选中不同的RadioButton 选择对应的页面
            setTabSelection(i);
        }
    };

    //根据选中的RadioButton切换到对应的页面
    private void setTabSelection(int index){
        // Maps button ids to page indexes without scroll animation; rb_shop selects page 0 like
        // rb_home. ViewPager ignores a request for the page it already shows, so the echo from
        // onPageSelected back into this method does not loop.
        switch (index) {
            case R.id.rb_home:
                viewPager.setCurrentItem(0,false);
                break;
            case R.id.rb_gifts:
                viewPager.setCurrentItem(1,false);
                break;
            case R.id.rb_shop:
                viewPager.setCurrentItem(0,false);
                break;
            case R.id.rb_information:
                viewPager.setCurrentItem(3,false);
                break;
            case R.id.rb_mcenter:
                viewPager.setCurrentItem(4,false);
                break;
            default:
        }
    }

    /**
     * rb_shop is static, so it holds the button of whichever instance last ran init.
     */
    private RadioButton rb_home,rb_gifts, rb_information;
    public RadioButton rb_mcenter;
    public static RadioButton rb_shop;

    /**
     * Set in initView and again in the app-info reply. It is static, so registerNetworkReceiver
     * and the shop-button click can use it without an instance.
     */
    public static MainActivity mActivity;

    ViewPager.OnPageChangeListener onPagerChangerListener=new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // Reverse mapping: checking a button fires onCheckedChanged, which requests this same
            // page. Page 2 checks rb_home.
            switch (i){
                case 0:
                    rb_home.setChecked(true);
                    break;
                case 1:
                    rb_gifts.setChecked(true);
                    break;
                case 2:
                    rb_home.setChecked(true);
                    break;
                case 3:
                    rb_information.setChecked(true);
                    break;
                case 4:
                    rb_mcenter.setChecked(true);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: with exitTime 0, a press at 10000 ms gives a gap of 10000, above 2000, so
            // only the hint shows and exitTime becomes 10000. A press at 11500 gives a gap of
            // 1500, which takes the exit path.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Utils.TS("再按一次退出程序！");
                exitTime = System.currentTimeMillis();
            } else {
                // getDownloadingAppList may return null, so it is checked. Every listed download
                // is paused, then the download and timer services are stopped if running.
                List<AppInfo> appInfos = DownloadManager.getDownloadingAppList();
                if (appInfos != null) {
                    for (int i = 0; i < appInfos.size(); i++) {
                        AppInfo info = appInfos.get(i);
                        DownloadManager.getInstance().pause(info);
                    }
                }
                if (ServiceUtils.isServiceRunning(this, HttpCom.DownServer)) {
                    ServiceUtils.stopService(MainActivity.this, DownloadManager.class);
                }
                if (ServiceUtils.isServiceRunning(this, HttpCom.TimeServer)) {
                    ServiceUtils.stopService(MainActivity.this, TimeService.class);
                }
                finish();
                // System.exit ends the whole process right after finish is requested, taking down
                // any other activities and in-process services with it.
                System.exit(0);
            }
            // Both branches return true for a back key-down, so the default back handling never
            // runs for this activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    private DbManager db;

    /**
     * Static, and it does nothing while mActivity is null. The shared receiver is registered for
     * connectivity-change broadcasts on that activity.
     */
    public static void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        if(mActivity!=null){
            mActivity.registerReceiver(networkBroadcast, filter);
        }
    }
    /**
     * unregisterReceiver throws if the receiver is not registered, so this must pair with a
     * registerNetworkReceiver call that actually registered.
     */
    public static void unRegisterNetworkReceiver() {
        if(mActivity!=null){
            mActivity.unregisterReceiver(networkBroadcast);
        }
    }

    /**
     * Only pager values 1 to 3 are forwarded, and others are dropped. The jump goes through
     * pagerHandler, which was created on the main thread, so it runs there whatever thread posted
     * the event.
     */
    @Subscribe
    public void getEventBus(JumpPagerEventBean bean) {
        switch (bean.pager) {
            case 1:
                pagerHandler.sendEmptyMessage(1);
                break;
            case 2:
                pagerHandler.sendEmptyMessage(2);
                break;
            case 3:
                pagerHandler.sendEmptyMessage(3);
                break;
            default:
        }
    }

    /**
     * Message what equals the target page. The jump skips animation and, through onPageSelected,
     * checks the matching tab button.
     */
    Handler pagerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    viewPager.setCurrentItem(1, false);
                    break;
                case 2:
                    viewPager.setCurrentItem(2, false);
                    break;
                case 3:
                    viewPager.setCurrentItem(3, false);
                    break;
            }
        }
    };


    private ImageView ivService;

    public String getQQ() {
        return qqNum;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, and EventBus throws when the same
        // subscriber registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Message 1 carries the response text, which HttpUtils.DNSQQService parses; the result is also
     * stored through Utils.setQQNum. Message 2 empties the number, so the service icon shows its
     * empty-number toast.
     */
    private Handler serviceHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    String obj = msg.obj.toString();
                    qqNum = HttpUtils.DNSQQService(obj);
                    Utils.setQQNum(qqNum);
                    break;
                case 2:
                    qqNum = "";
                    break;
            }
        }
    };
    @Override
    public void finish() {
        super.finish();
        // Every finish, including the back-press exit and permission denial, plays the close
        // transition.
        overridePendingTransition(R.anim.close_left_in, R.anim.close_left_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // EventBus is unregistered only here, not on pause, so events can still switch pages while
        // the activity is in the background.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unRegisterNetworkReceiver();
    }

    /**
     * Only message 1 is handled. A null parse gives result 0, which leaves ver unchanged and skips
     * saving. Results 3 and 4 only show a toast, and result 1 sets ver. With ver at 1 the update
     * dialog is shown in place of the storage and settings checks.
     */
    Handler aboutUsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    String obj = msg.obj.toString();
                    AboutUs aboutUs = HttpUtils.DNSAboutUs(obj);
                    int result = aboutUs == null ? 0 : Utils.verison_update(aboutUs.version_hao, aboutUs.versionUrl);
                    switch (result) {
                        case 1:
                            ver = 1;
                            break;
                        case 3:
                            ToastUtil.showToast("后台版本号格式填写有误");
                            break;
                        case 4:
                            ToastUtil.showToast("服务端版本小于本地版本");
                            break;
                    }
                    if (aboutUs != null) {
                        // The fixed id 2 makes saveOrUpdate overwrite the same row on every reply,
                        // so the table keeps only the latest about-us data.
                        aboutUs.id = 2;
                        DbUtils.getDB().saveOrUpdate(aboutUs);
                    }
                    Log.e("ver的值", ver + "");
                    if (ver == 1) {
                        // 更新
                        VersionDialog versionDialog = new VersionDialog(MainActivity.this, R.style.loading_dialog);
                        // Not cancelable, so the back key cannot dismiss it.
                        versionDialog.setCancelable(false);
                        versionDialog.show();
                    } else {
                        FileUtils.verifyStoragePermissions(MainActivity.this);
                        mActivity=MainActivity.this;
                        db = DbUtils.getDB();
                        try {
                            SettingInfo settingInfo = db.findById(SettingInfo.class, 1);
                            if(settingInfo!=null){
                                int wlti = settingInfo.wlti;
                            }
                        } catch (DbException e) {
                            e.printStackTrace();
                        }

                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }

            }
        }
    };


    private void getSmallAccountOpen(){
        HashMap<String,String> map=new HashMap<String, String>();
        // Sent with an empty parameter map; the reply decides whether rb_shop is shown.
        HttpCom.POST(smallHandler,"http://api.example/app.php/user/get_small_trade",map,false);
    }

    /**
     * Only message 1 is handled. rb_shop appears only when the reply has code 200 and small_switch
     * 1. Any JSON or missing-key error is caught and logged, and the shop button is left as it
     * was.
     */
    Handler smallHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject object = new JSONObject(msg.obj.toString());
                        int code = object.getInt("code");
                        if(code==200){
                            JSONObject dataObject = object.getJSONObject("data");
                            int smallSwitch = dataObject.getInt("small_switch");
                            final String small_url = dataObject.getString("small_url");
                            if(smallSwitch==1){
                                rb_shop.setVisibility(View.VISIBLE);
                                // The click opens SmallAccountTransactionActivity with small_url
                                // as the "url" extra; if small_url is empty, the click does
                                // nothing.
                                rb_shop.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if(!TextUtils.isEmpty(small_url)){
                                            Intent intent = new Intent(MainActivity.mActivity, SmallAccountTransactionActivity.class);
                                            intent.putExtra("url", small_url);
                                            mActivity.startActivity(intent);
                                        }
                                    }
                                });
                            }

                        }
                    } catch (Exception e) {
                        Log.e("小号交易开关数据异常", e.toString());
                    }
                    break;
            }
        }

    };

}
