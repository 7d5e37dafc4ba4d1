/*
 * Binds the list, pull-to-refresh container, error text and error layout of a JiFenHuoquFragment
 * from its inflated layout by id, and sets those fields back to null on unbind. The constructor
 * fills the fields, and unbind may run only once after it.
 */
package com.sellevex.guild.Fragment.my;

import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sellevex.guild.R;
import com.mc.developmentkit.views.SpringView;

public class JiFenHuoquFragment_ViewBinding<T extends JiFenHuoquFragment> implements Unbinder {
  protected T target;

  public JiFenHuoquFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.jfListview = finder.findRequiredViewAsType(source, R.id.jf_listview, "field 'jfListview'", ListView.class);
    target.jfSpringview = finder.findRequiredViewAsType(source, R.id.jf_springview, "field 'jfSpringview'", SpringView.class);
    target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.jfListview = null;
    target.jfSpringview = null;
    target.errorText = null;
    target.errorLayout = null;

    this.target = null;
  }
}
