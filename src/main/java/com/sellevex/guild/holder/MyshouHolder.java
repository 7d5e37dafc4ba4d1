/*
 * List row for an AppInfo inside MyCollectionActivity. refreshView stores the bean and the
 * activity, then fills in the icon, name, rating, size, download count and features text. onClick
 * posts the stored game's id with status 2. handler receives the outcome, shows a toast and, on
 * success, asks the activity to reload through initdata.
 */
package com.sellevex.guild.holder;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.AppInfo;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.activity.four.MyCollectionActivity;
import com.sellevex.guild.base.BaseHolder;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.FilletImageView;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.x;

public class MyshouHolder extends BaseHolder<AppInfo> {
  FilletImageView homeGameIcon;
  TextView homeGameName;
  RatingBar homeGameRatingBar;
  TextView gameSize;
  TextView downNum;
  TextView homeGameSize;
  TextView quxiao;
  TextView jianjie;
  private MyCollectionActivity act;
  private AppInfo app;

  @Override protected void refreshView(AppInfo data, int position, Activity context) {
    app = data;
    // The cast requires the hosting activity to be a MyCollectionActivity; refreshView must run
    // before any click so that act and app are set for the request and the handler.
    act = (MyCollectionActivity) context;

    Glide.with(x.app())
        .load(data.iconurl)
        .placeholder(R.mipmap.default_bg)
        .error(R.mipmap.default_bg)
        .into(homeGameIcon);
    String jieQu = Utils.getJieQu(data.name);
    homeGameName.setText(jieQu);
    homeGameRatingBar.setRating(data.rating);
    gameSize.setText(data.size);
    downNum.setText(data.DownNum + "人下载");
    jianjie.setText(data.features);
  }

  @Override protected View initView() {
    View inflate = LinearLayout.inflate(x.app(), R.layout.holder_mycollect, null);
    ButterKnife.bind(this, inflate);
    inflate.setTag(this);
    return inflate;
  }

  /**
   * Runs on the looper of the thread that created the holder. For what 1, msg.obj is turned into
   * text and passed to HttpUtils.DNSShou, whose boolean picks the toast and decides whether to
   * reload. What 2 only shows a toast, and any other value is ignored.
   */
  Handler handler = new Handler() {
    @Override public void handleMessage(Message msg) {
      switch (msg.what) {
        case 1:
          boolean bool = HttpUtils.DNSShou(msg.obj.toString());
          if (bool) {
            ToastUtil.showToast("取消成功");
            // The activity refreshes its data through initdata with argument 1.
            act.initdata(1);
          } else {
            ToastUtil.showToast("操作失败");
          }
          break;
        case 2:
          ToastUtil.showToast("网络异常");
          break;
      }
    }
  };

  public void onClick() {
    UserInfo loginUser = Utils.getLoginUser();
    // Without a bound AppInfo there is no game id to send, so a click before the first refreshView
    // does nothing.
    if (app != null) {
      Map map = new HashMap();
      map.put("token", loginUser.token);
      // game_id is sent as decimal text; for example, id 57 is sent as 57.
      map.put("game_id", app.id + "");
      map.put("status", "2");
      // Nothing is returned here; handler is passed to HttpCom, and its handleMessage reacts to
      // what 1 or 2.
      HttpCom.POST(handler, "https://api.example/app.php/Game/collect_game", map, false);
    }
  }
}
