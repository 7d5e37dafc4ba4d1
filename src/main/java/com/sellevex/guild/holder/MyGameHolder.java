/*
 * Row holder for a game list that shows a game's icon, name, size, rating and rebate, and drives a
 * single button through the download states 0 to 6. refreshView stores the row's game id and reads
 * the saved download record from the local database into down. Clicks go through xiazai, which
 * either asks for a download URL (the handler reply then starts DownloadManager) or passes the
 * game to DownloadManager to pause, install or open. Two static values are shared by every row:
 * the set of open swipe rows and the network dialog flag.
 */
package com.sellevex.guild.holder;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.sellevex.Tools.DbUtils;
import com.sellevex.Tools.GlideRoundTransform;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.AppInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.activity.four.DownloadActivity;
import com.sellevex.guild.base.BaseHolder;
import com.sellevex.guild.manager.DownloadManager;
import com.sellevex.guild.view.NetworkTypeDialog;
import com.sellevex.guild.view.SwipeListLayout;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.FilletImageView;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class MyGameHolder extends BaseHolder<AppInfo> {

  FilletImageView homeGameIcon;
  TextView gameSize;
  TextView homeGameName;
  TextView homeGameFanli;
  TextView jianjie;
  TextView homeGameSize;
  RatingBar homeGameRatingBar;
  TextView downNum;
  TextView homeGameDownload;
  ImageView delete;
  TextView size;
  TextView spend;
  RoundCornerProgressBar progressbar;
  RelativeLayout downLayout;
  SwipeListLayout sllMain;
  TextView tvDelete;
  TextView tvTop;
  /**
   * an and del each let the install check in an() run once per entry into state 3 or state 5;
   * state 0 resets both.
   */
  private boolean an = true;
  private boolean del = true;
  /**
   * Lock that blocks a second URL request while one is in flight; the handler clears it when a
   * reply arrives.
   */
  private boolean suo = true;

  private DbManager db;
  /**
   * The game as last read from the database, or the list's own AppInfo when no record is saved.
   */
  private AppInfo down;
  /**
   * The game whose download URL was last requested; the handler uses it, which may differ from
   * down once the row is recycled.
   */
  private AppInfo requested;
  /**
   * Id of the game the row is currently showing, used to drop replies and refreshes that are meant
   * for another game.
   */
  private int id;
  private Activity activity;
  /**
   * Copied from the AppInfo in setdata; Status disables the download button in state 0 when it is
   * 0.
   */
  private int canDownload = 0;

  @Override protected void refreshView(AppInfo appInfo, int position, Activity activity) {
    // Class.toString() yields the form "class " plus the full name, so HttpCom.DeownloadCenter has
    // to hold that same form for the detail request to be sent.
    String className = activity.getClass().toString();
    this.activity = activity;
    // Only for that activity is fresh game detail fetched, and the reply arrives later in
    // vhandler.
    if (className.equals(HttpCom.DeownloadCenter)) {
      delete.setVisibility(View.GONE);
      HashMap<String, String> map = new HashMap<>();
      map.put("game_id", appInfo.id + "");
      if (Utils.getLoginUser() != null) {
        map.put("account", Utils.getLoginUser().account);
      }
      HttpCom.POST(vhandler, "https://api.example/app.php/Game/get_game_detail", map, false);
    } else {
      delete.setVisibility(View.GONE);
    }
    // setdata runs before Status so that canDownload already belongs to this game when state 0 is
    // drawn.
    setdata(appInfo);
    // The database handle is fetched lazily once and reused for every later row bound to this
    // holder.
    if (db == null) {
      db = DbUtils.getDB();
    }
    down = down(appInfo);
    id = appInfo.id;
    Status(down);
  }

  public void setdata(AppInfo appInfo) {
    Glide.with(x.app())
        .load(appInfo.iconurl)
        .transform(new GlideRoundTransform(x.app()))
        .placeholder(R.mipmap.default_bg)
        .error(R.mipmap.default_bg)
        .into(homeGameIcon);
    String name1 = Utils.getJieQu(appInfo.name);
    homeGameName.setText(name1);
    gameSize.setText(appInfo.size);
    downNum.setText("下载人数：" + appInfo.DownNum);
    // A rebate of null, "0.00" or "0" hides the label; INVISIBLE keeps its space so the row layout
    // does not shift.
    if (appInfo.fanli == null
        || "0.00".equals(appInfo.fanli)
        || "0".equals(appInfo.fanli)) {
      homeGameFanli.setVisibility(View.INVISIBLE);
    } else {
      homeGameFanli.setVisibility(View.VISIBLE);
      homeGameFanli.setText("返利" + appInfo.fanli + "%");
    }
    if (appInfo.rating == null) {
      homeGameRatingBar.setRating(0);
    } else {
      homeGameRatingBar.setRating(appInfo.rating);
    }
    canDownload = appInfo.canDownload;
    homeGameDownload.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Off wifi, the first click anywhere shows the network dialog and sets the static
        // isShowing. After that, clicks in any row go straight to xiazai.
        if (!Utils.isWifi(activity)) {
          if (!isShowing) {
            networkTypeDialog = new NetworkTypeDialog(activity,
                R.style.MillionDialogStyle, new btnQX(), new btnOk());
            networkTypeDialog.show();
            isShowing = true;
          } else {
            xiazai();
          }
        } else {
          xiazai();
        }
      }
    });
    jianjie.setText(appInfo.features);
  }

  @Override protected View initView() {
    View view = View.inflate(x.app(), R.layout.my_game_item, null);
    ButterKnife.bind(this, view);
    view.setTag(this);
    // Each row reports its swipe state to a listener that shares the static sets collection, so
    // opening one row closes the others.
    sllMain.setOnSwipeStatusListener(new MyOnSlipStatusListener(sllMain));
    tvDelete.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        delete();
      }
    });
    return view;
  }

  /**
   * Returns the saved record for this game's id when one exists, otherwise the given object, so
   * callers see the newest download state. On a database error it returns null.
   */
  public AppInfo down(AppInfo appInfo) {
    AppInfo download;
    try {
      download = db.findById(AppInfo.class, appInfo.id);
    } catch (DbException e) {
      e.printStackTrace();
      return null;
    }
    if (download == null) {
      return appInfo;
    } else {
      return download;
    }
  }

  public void Status(AppInfo info) {
    // States 0 to 6 each set the button text and background and switch between the progress area
    // and the summary text; any other value leaves the row unchanged.
    switch (info.btnStatus) {
      case 0://下载
        del = true;
        an = true;
        homeGameDownload.setText("下载");
        // In state 0 the button is enabled only when canDownload is non-zero, and disabled with
        // the grey background otherwise.
        if (canDownload == 0) {
          homeGameDownload.setBackgroundResource(R.drawable.btn_queren_hui);
          homeGameDownload.setEnabled(false);
        } else {
          homeGameDownload.setBackgroundResource(R.drawable.btn_queren);
          homeGameDownload.setEnabled(true);
        }
        downLayout.setVisibility(View.GONE);
        jianjie.setVisibility(View.VISIBLE);
        break;
      case 1://等待
        homeGameDownload.setText("等待");
        homeGameDownload.setBackgroundResource(R.drawable.btn_queren_hui);
        jianjie.setVisibility(View.GONE);
        downLayout.setVisibility(View.VISIBLE);
        // Rounds the percentage by adding 0.5 before truncating. For example, progress 3 of zsize
        // 8 gives 37.5 plus 0.5, which is 38.
        int per = (int) (info.progress * 100f / info.zsize + 0.5f);
        progressbar.setProgress(per);
        String count = Utils.getSize(info.progress, info.zsize);
        spend.setText("0kb/s");
        size.setText(count);
        break;
      case 2://暂停
        per = (int) (info.progress * 100f / info.zsize + 0.5f);
        progressbar.setProgress(per);
        homeGameDownload.setText("暂停");
        homeGameDownload.setBackgroundResource(R.drawable.btn_queren_hui);
        jianjie.setVisibility(View.GONE);
        downLayout.setVisibility(View.VISIBLE);
        count = Utils.getSize(info.progress, info.zsize);
        spend.setText(info.spent);
        size.setText(count);
        break;
      case 3://安装
        homeGameDownload.setText("安装");
        homeGameDownload.setBackgroundResource(R.drawable.btn_queren);
        downLayout.setVisibility(View.GONE);
        jianjie.setVisibility(View.VISIBLE);
        // Asks DownloadManager once whether the game is installed, since Status runs again on
        // every refresh.
        if (an) {
          an = false;
          an();
        }
        break;
      case 4://重试
        homeGameDownload.setText("重试");
        homeGameDownload.setBackgroundResource(R.drawable.btn_queren_juhuang);
        downLayout.setVisibility(View.GONE);
        jianjie.setVisibility(View.VISIBLE);
        break;
      case 5://打开
        homeGameDownload.setText("打开");
        homeGameDownload.setBackgroundResource(R.drawable.btn_queren);
        downLayout.setVisibility(View.GONE);
        jianjie.setVisibility(View.VISIBLE);
        if (del) {
          del = false;
          an();
        }
        break;
      case 6://继续
        homeGameDownload.setText("继续");
        homeGameDownload.setBackgroundResource(R.drawable.btn_queren_hui);
        downLayout.setVisibility(View.GONE);
        jianjie.setVisibility(View.VISIBLE);
        break;
    }
  }

  public void xiazai() {
    // Rereads the database so the click acts on the current state and not on the state from when
    // the row was bound.
    AppInfo info = down(down);
    switch (info.btnStatus) {
      case 0://下载
        // In state 0 the row shows waiting and zero progress right away, before the URL reply
        // arrives.
        if (suo) {
          suo = false;
          requested = info;
          Utils.getDownLoadUrl(handler, info.id);
          homeGameDownload.setText("等待");
          homeGameDownload.setBackgroundResource(R.drawable.btn_queren_hui);
          jianjie.setVisibility(View.GONE);
          downLayout.setVisibility(View.VISIBLE);
          progressbar.setProgress(0);
          spend.setText("0kb/s");
          size.setText("0M/0M");
        }
        break;
      case 1://等待
        PuseDownLoad(info);
        break;
      case 2://暂停
        PuseDownLoad(info);
        break;
      case 3://安装
        InStall(info);
        break;
      case 4://重试
        // A retry only requests a new URL; the visible state stays as it is until the reply or a
        // Refresh updates it.
        if (suo) {
          suo = false;
          requested = info;
          Utils.getDownLoadUrl(handler, info.id);
        }
        break;
      case 5://打开
        Open(info);
        break;
      case 6://继续
        StartDownLoad(info);
        break;
    }
  }

  /**
   * Receives the download URL reply: what 1 carries the response text and what 2 an error
   * description.
   */
  Handler handler = new Handler() {//下载
    @Override public void handleMessage(Message msg) {
      switch (msg.what) {
        case 1:
          String string = msg.obj.toString();
          string = HttpUtils.DNSdownUrl(string);
          suo = true;
          // For a usable URL, the newest record of the requested game gets the URL and starts
          // downloading. down is replaced only if the row still shows that game.
          if (string != null && !"".equals(string)) {
            AppInfo app = down(requested);
            app.url = string;
            if (app.id == id) {
              down = app;
            }
            StartDownLoad(app);
          } else {
            // An empty or null URL releases the lock and redraws the row from the database.
            Status(down(down));
          }
          break;
        case 2:
          // On a socket timeout the request is sent again for the same game and suo stays false;
          // any other error releases the lock and shows a network error toast.
          if ("java.net.SocketTimeoutException".equals(msg.obj.toString())) {
            Utils.getDownLoadUrl(handler, requested.id);
          } else {
            suo = true;
            Status(down(down));
            ToastUtil.showToast("网络异常");
          }
          break;
      }
    }
  };
  /**
   * Receives the game detail reply posted from refreshView in the download center activity.
   */
  Handler vhandler = new Handler() {
    @Override public void handleMessage(Message msg) {
      switch (msg.what) {
        case 1:
          AppInfo appInfo = HttpUtils.DNSGameDel(msg.obj.toString());
          if (appInfo != null) {
            if (appInfo.id == id) setdata(appInfo); // a recycled row hears its earlier game's reply too
          } else {
            // A reply that cannot be parsed into a game removes the download through delete().
            delete();
          }
          break;
        case 2:
          ToastUtil.showToast("网络异常");
          break;
      }
    }
  };

  /**
   * External progress updates reach every holder, so only those for the game currently shown are
   * drawn.
   */
  public void Refresh(AppInfo info) {
    if (info.id == id) {
      Status(info);
    }
  }

  public void StartDownLoad(AppInfo info) {
    DownloadManager.getInstance().down(info);
  }

  public void PuseDownLoad(AppInfo info) {
    DownloadManager.getInstance().pause(info);
  }

  public void InStall(AppInfo info) {
    DownloadManager.getInstance().install(info);
  }

  public void Open(AppInfo info) {
    DownloadManager.getInstance().open(info);
  }

  /**
   * Uses the newest saved record, and does nothing until refreshView has set down.
   */
  public void an() {
    if (down != null) {
      AppInfo down1 = down(down);
      DownloadManager.getInstance().isInstall(down1);
    }
  }

  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.delete:
        delete();
        break;
    }
  }

  /**
   * Deletes the current game's download, then makes a DownloadActivity reload its list so the row
   * goes away.
   */
  public void delete() {
    DownloadManager.getInstance().delete(down);
    if (activity instanceof DownloadActivity) {
      ((DownloadActivity) activity).getDownLoadList();
    }
  }

  /**
   * Static, so it holds the open swipe rows of all holders in the list.
   */
  private static Set<SwipeListLayout> sets = new HashSet<>();

  class MyOnSlipStatusListener implements SwipeListLayout.OnSwipeStatusListener {
    private SwipeListLayout slipListLayout;

    public MyOnSlipStatusListener(SwipeListLayout slipListLayout) {
      this.slipListLayout = slipListLayout;
    }

    /**
     * When a row opens, every other open row is closed with animation and forgotten before this
     * one is recorded; a row that stops being open is removed.
     */
    @Override public void onStatusChanged(SwipeListLayout.Status status) {
      if (status == SwipeListLayout.Status.Open) {
        // 若有其他的item的状态为Open，则Close，然后移除
        if (sets.size() > 0) {
          for (SwipeListLayout s : sets) {
            s.setStatus(SwipeListLayout.Status.Close, true);
            sets.remove(s);
          }
        }
        sets.add(slipListLayout);
      } else {
        if (sets.contains(slipListLayout)) {
          sets.remove(slipListLayout);
        }
      }
    }

    @Override public void onStartCloseAnimation() {

    }

    @Override public void onStartOpenAnimation() {

    }
  }

  /**
   * Shared by all holders; set once the network dialog has been shown.
   */
  private static Boolean isShowing = false;
  private NetworkTypeDialog networkTypeDialog;

  /**
   * Cancel button of the network dialog: it only closes the dialog.
   */
  class btnQX implements View.OnClickListener {

    @Override public void onClick(View v) {
      networkTypeDialog.dismiss();
    }
  }

  /**
   * Confirm button of the network dialog: it runs the same click logic as on wifi, then closes the
   * dialog.
   */
  class btnOk implements View.OnClickListener {

    @Override public void onClick(View v) {
      xiazai();
      networkTypeDialog.dismiss();
    }
  }
}
