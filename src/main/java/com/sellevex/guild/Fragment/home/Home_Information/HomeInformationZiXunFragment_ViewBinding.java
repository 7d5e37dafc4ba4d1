/*
 * Connects the four view fields of HomeInformationZiXunFragment to views in its inflated layout,
 * and clears them again. The constructor looks up each id in source. Every lookup is required, so
 * a layout that lacks one of these ids fails at bind time. unbind sets the fields to null and
 * drops the target, so the binding cannot be used twice.
 */
package com.sellevex.guild.Fragment.home.Home_Information;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class HomeInformationZiXunFragment_ViewBinding<T extends HomeInformationZiXunFragment> implements Unbinder {
  protected T target;

  public HomeInformationZiXunFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imgPrint = finder.findRequiredViewAsType(source, R.id.img_print, "field 'imgPrint'", ImageView.class);
    target.listInformation = finder.findRequiredViewAsType(source, R.id.list_information, "field 'listInformation'", ListView.class);
    target.tvMoreInformation = finder.findRequiredViewAsType(source, R.id.tv_more_information, "field 'tvMoreInformation'", TextView.class);
    target.btnMoreInformation = finder.findRequiredViewAsType(source, R.id.btn_more_information, "field 'btnMoreInformation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target also serves as the cleared flag: it is null only after unbind has run, so a second
    // unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgPrint = null;
    target.listInformation = null;
    target.tvMoreInformation = null;
    target.btnMoreInformation = null;

    this.target = null;
  }
}
