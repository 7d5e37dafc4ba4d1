/*
 * Shows one AppInfo row with a name, a server text, a date and a time, plus a download button
 * whose look and click action follow btnStatus. refreshView looks up the stored copy of the app by
 * id through down(), keeps it in the down and id fields, and draws it with Status. Refresh redraws
 * the row only for updates whose id matches. Clicks go to xiazai, which rereads the stored state
 * and then either requests a download URL, answered on handler, or passes the app to
 * DownloadManager. The del and installTriggered flags limit the calls Status makes to an().
 */
package com.sellevex.guild.holder;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.Tools.DbUtils;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.AppInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseHolder;
import com.sellevex.guild.manager.DownloadManager;
import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpUtils;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class StartJJkfHolder extends BaseHolder<AppInfo> {
    /**
     * Both flags start true. installTriggered is cleared the first time Status draws state 3, and
     * del the first time it draws state 5. Only a state-0 draw sets them true again, so an() runs
     * once per pass rather than on every redraw.
     */
    private boolean installTriggered = true;
    private boolean del = true;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time_shi)
    TextView timeShi;
    @BindView(R.id.time_nyr)
    TextView timeNyr;
    @BindView(R.id.qufu)
    TextView qufu;
    @BindView(R.id.down_tu)
    ImageView downTu;
    @BindView(R.id.down_zi)
    TextView downZi;
    @BindView(R.id.down_layout)
    RelativeLayout downLayout;
    /**
     * Set on the first refreshView. down() and xiazai query it, so they depend on refreshView
     * having run first.
     */
    private DbManager db;
    /**
     * The app as last read for this row: the stored copy when one exists, otherwise the list item.
     */
    private AppInfo down;
    /**
     * The app whose URL request is pending. handler reads it when the reply arrives, so a second
     * click before the reply replaces the first.
     */
    private AppInfo requested;
    /**
     * Id of the app last shown. Refresh and handler compare against it to ignore data for other
     * apps.
     */
    private int id;
    @Override
    protected void refreshView(AppInfo data, int Position, Activity activity) {
        String jieQu = Utils.getJieQu(data.name);
        name.setText(jieQu);
        qufu.setText(data.kaifu);
        timeNyr.setText(MCUtils.getDataYMD(data.time));
        timeShi.setText(MCUtils.getData(data.time, "HH:mm"));
        if (db == null) {
            db = DbUtils.getDB();
        }
        // The stored copy wins over the list item, so the button reflects saved download state.
        down = down(data);
        id = data.id;
       Status(down);
        // A value of 1 enables the button. Any other value disables the layout so clicks are
        // ignored, and shows the greyed icon.
        if (data.canDownload==1) {
            downTu.setBackgroundResource(R.drawable.xiazai);
            downLayout.setEnabled(true);
            downLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    xiazai();
                }
            });
        } else {
            downLayout.setEnabled(false);
            downTu.setBackgroundResource(R.drawable.xiazai_hui);
        }
    }

    @Override
    protected View initView() {
       View inflate = LinearLayout.inflate(x.app(), R.layout.holder_start_jijiang, null);
        ButterKnife.bind(this, inflate);
        inflate.setTag(this);
        return inflate;
    }
    /**
     * Returns the stored copy for info.id if there is one, otherwise info itself. Also returns
     * info itself when the query throws.
     */
    public AppInfo down(AppInfo info) {
        AppInfo first = null;
        try {
            first = db.findById(AppInfo.class, info.id);
        } catch (DbException e) {
            e.printStackTrace();
            return info;
        }
        if (first == null) {
            return info;
        } else {
            return first;
        }
    }
    public void Status(AppInfo info) {
        // States 0 and 6 show only the icon, and states 1 to 5 show only the downZi text. A
        // btnStatus outside 0 to 6 changes nothing.
        switch (info.btnStatus) {
            case 0:
              del=true;
              installTriggered=true;
                downZi.setVisibility(View.GONE);
                downTu.setVisibility(View.VISIBLE);
                break;
            case 1:
                downZi.setText("等待");
                downTu.setVisibility(View.GONE);
                downZi.setVisibility(View.VISIBLE);
                break;
            case 2:
                // The 100f forces float division, and adding 0.5 before truncating rounds to
                // nearest. For example, progress 1 of zsize 3 gives 33.33 + 0.5, which shows 33%,
                // while progress 2 of 3 gives 67.17, which shows 67%.
                int temp = (int) (100f * info.progress / info.zsize + 0.5f);
                downZi.setText(temp + "%");
                downTu.setVisibility(View.GONE);
                downZi.setVisibility(View.VISIBLE);
                break;
            case 3:
                downZi.setText("安装");
                downTu.setVisibility(View.GONE);
                downZi.setVisibility(View.VISIBLE);
                if (installTriggered) {
                    installTriggered = false;
                    an();
                }
                break;
            case 4:
                downZi.setText("重试");
                downTu.setVisibility(View.GONE);
                downZi.setVisibility(View.VISIBLE);
                break;
            case 5:
                downZi.setText("打开");
                downTu.setVisibility(View.GONE);
                downZi.setVisibility(View.VISIBLE);
                if (del) {
                    del = false;
                    an();
                }
                break;
            case 6:
                downTu.setBackgroundResource(R.drawable.kaishi);
                downZi.setVisibility(View.GONE);
                downTu.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void xiazai() {
        // Rereads the database by id rather than trusting the down field, so the action matches
        // the saved state at click time.
        AppInfo appInfo = down(down);
        // btnStatus 1 has no case, so a click in that state does nothing. States 0 and 4 both
        // fetch a fresh URL.
        switch (appInfo.btnStatus) {
            case 0:
                ///点击 后获取地址
                requested = appInfo;
                Utils.getDownLoadUrl(handler, appInfo.id);
                break;
            case 2:
                //暂停下载
                PuseDownLoad(appInfo);
                break;
            case 3:
                //手动安装
                InStall(appInfo);
                break;
            case 4:
                requested = appInfo;
                Utils.getDownLoadUrl(handler, appInfo.id);
                break;
            case 5:
                Open(appInfo);
                break;
            case 6:
                StartDownLoad(appInfo);
                break;
        }
    }
    /**
     * A Handler built without a Looper uses the Looper of the thread that creates the holder, so
     * replies run on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // what 1 carries the reply in obj, which HttpUtils.DNSdownUrl turns into the
                    // URL used. A null or empty result drops the reply without notice.
                    String s = HttpUtils.DNSdownUrl(msg.obj.toString());

                    if (s != null && !"".equals(s)) {
                        // Rereads requested to pick up state saved meanwhile. down is replaced
                        // only when the reply's id still matches, since a later refreshView may
                        // have bound another id.
                        AppInfo app = down(requested);
                        app.url = s;
                        if (app.id == id) {
                            down = app;
                        }
                        StartDownLoad(app);
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }

        }
    };



    public void an() {
        // Before the first refreshView down is null, so an() does nothing.
        if (down != null) {
            DownloadManager.getInstance().isInstall(down);
        }
    }

    public void Refresh(AppInfo data) {
        if (data.id == id) {
            Status(data);
        }

    }
    /**
     * These four methods pass the app straight to the DownloadManager singleton and do not touch
     * the row themselves.
     */
    public void StartDownLoad(AppInfo appInfo) {
        DownloadManager.getInstance().down(appInfo);
    }
    public void PuseDownLoad(AppInfo appInfo) {
        DownloadManager.getInstance().pause(appInfo);
    }
    public void InStall(AppInfo appInfo) {
        DownloadManager.getInstance().install(appInfo);
    }
    public void Open(AppInfo appInfo) {
        DownloadManager.getInstance().open(appInfo);
    }



}
