/*
 * Share screen. initView reads shareInfo and name from the intent and initializes the share
 * library. Each tapped row maps its view id to a platform name, and share() fills the share params
 * from shareInfo and sends them with this activity as listener. The library's callbacks are moved
 * onto the UI thread. On completion, a logged-in user's points request is sent with type set to
 * name and the screen closes; errors and cancels only show a toast and leave it open.
 */
package com.sellevex.guild.activity.four;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.sellevex.Tools.Utils;
import com.sellevex.bean.ShareInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseFragmentActivity;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;

import java.util.HashMap;

/**
 * 分享: shares the extra "shareInfo" to the platform tapped. "name" tells what is shared
 * (1 app, 2 game, 3 article) and is the type of the points a completed share earns.
 */
public class ShareActivity extends BaseFragmentActivity implements PlatformActionListener {

    RelativeLayout qq;
    RelativeLayout weixin;
    LinearLayout pyq;
    RelativeLayout kongjian;
    RelativeLayout xlwb;
    RelativeLayout txwb;
    RelativeLayout facebool;
    RelativeLayout twitter;
    private ShareInfo shareInfo;
    /**
     * 0 when the extra is missing, in which case type "0" is sent after a completed share.
     */
    private int name;

    @Override
    public void initView() {
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        shareInfo = (ShareInfo) getIntent().getSerializableExtra("shareInfo");
        name = getIntent().getIntExtra("name", 0);
        // Must run before share() calls getPlatform.
        ShareSDK.initSDK(this);
    }

    /**
     * Ids that match no case do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qq:
                share("QQ");
                break;
            case R.id.weixin:
                share("Wechat");
                break;
            case R.id.pyq:
                share("WechatMoments");
                break;
            case R.id.kongjian:
                share("QZone");
                break;
            case R.id.xlwb:
                share("SinaWeibo");
                break;
            case R.id.txwb:
                share("TencentWeibo");
                break;
            case R.id.facebool:
                share("Facebook");
                break;
            case R.id.twitter:
                share("Twitter");
                break;
        }
    }

    private void share(String platformName) {
        if (shareInfo == null) {
            ToastUtil.showToast("分享信息为空");
            return;
        }
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareInfo.title);
        // shareUrl is used both as the title link and as the content link.
        sp.setTitleUrl(shareInfo.shareUrl);
        sp.setText(shareInfo.text);
        sp.setImageUrl(shareInfo.logoUrl);
        sp.setUrl(shareInfo.shareUrl);
        // The names passed in must match the library's platform names.
        Platform platform = ShareSDK.getPlatform(platformName);
        // Set on every share, so it replaces any earlier listener on that platform.
        platform.setPlatformActionListener(this);
        platform.share(sp);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // The callback may arrive off the UI thread, so the toast, the request and finish() are
        // posted to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast("分享成功");
                // With no logged-in user, no points request is sent, but the screen still closes.
                if (Utils.getLoginUser() != null) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("token", Utils.getLoginUser().token);
                    // Turns the int into text, e.g. 2 becomes "2".
                    map.put("type", "" + name);
                    // A new Handler made on the UI thread receives the reply and does nothing with
                    // it, so the points result is not checked.
                    HttpCom.POST(new Handler(), HttpCom.ShareJifenUrl, map, false);
                }
                finish();
            }
        });
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The screen stays open, so the user can try another platform.
                ToastUtil.showToast("分享失败");
            }
        });
    }

    @Override
    public void onCancel(Platform platform, int i) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast("取消分享");
            }
        });
    }
}
