/*
 * Assigns the six view fields of a HwagamesFragment by looking up their layout ids in source, and
 * clears them again in unbind. Butter Knife's findRequiredViewAsType throws when an id is absent
 * or has another view type, and names the quoted field in its message.
 */
package com.sellevex.guild.Fragment.hwgames;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sellevex.guild.R;
import com.liaoinstan.springview.widget.SpringView;

public class HwagamesFragment_ViewBinding<T extends HwagamesFragment> implements Unbinder {
  protected T target;

  public HwagamesFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.tou1 = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou1'", ImageView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.springview = finder.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.gameList = finder.findRequiredViewAsType(source, R.id.gameList, "field 'gameList'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.errorText = null;
    target.errorLayout = null;
    target.tou1 = null;
    target.title = null;
    target.springview = null;
    target.gameList = null;

    // Dropping the reference marks the bindings as cleared and stops this object from holding the
    // fragment.
    this.target = null;
  }
}
