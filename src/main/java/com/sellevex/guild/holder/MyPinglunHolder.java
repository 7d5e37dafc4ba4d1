/*
 * Row view for a PinglunBean. initView inflates holder_mypinglun, binds its four views through
 * ButterKnife and tags the root with the holder. refreshView then fills those views from each
 * bean: a rounded icon loaded by Glide, plus name, conte and the time formatted as text.
 */
package com.sellevex.guild.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.sellevex.Tools.GlideRoundImage;
import com.sellevex.bean.PinglunBean;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseHolder;
import com.mc.developmentkit.utils.MCUtils;

import org.xutils.x;

public class MyPinglunHolder extends BaseHolder<PinglunBean> {

  ImageView icon;
  TextView name;
  TextView time;
  TextView conte;

  @Override protected void refreshView(PinglunBean data, int position, Activity context) {
    // default_bg_round is shown both while the image loads and when loading fails, and
    // GlideRoundImage rounds the loaded bitmap.
    Glide.with(x.app())
        .load(data.icon)
        .placeholder(R.mipmap.default_bg_round)
        .error(R.mipmap.default_bg_round)
        .transform(new BitmapTransformation[]{new GlideRoundImage(x.app())})
        .into(icon);

    name.setText(data.name);
    conte.setText(data.conte);
    time.setText(MCUtils.getData(data.time, "yyyy-MM-dd HH:mm"));
  }

  @Override protected View initView() {
    View inflate = LinearLayout.inflate(x.app(), R.layout.holder_mypinglun, null);
    ButterKnife.bind(this, inflate);
    // The tag lets the holder be read back from the view with getTag.
    inflate.setTag(this);
    return inflate;
  }
}
