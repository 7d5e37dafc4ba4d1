/*
 * Looks up four views by id in the source and writes them into the information fragment's
 * package-private fields, then nulls those fields and its own target on unbind. Each lookup is
 * required: findRequiredViewAsType fails with the quoted field description if the view is missing
 * or not of the given type.
 */
package com.sellevex.guild.Fragment.information;

import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sellevex.guild.R;
import com.mc.developmentkit.views.SpringView;

public class Fragment_Information_ViewBinding<T extends Fragment_Information> implements Unbinder {
  protected T target;

  public Fragment_Information_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.informationListview = finder.findRequiredViewAsType(source, R.id.information_listview, "field 'informationListview'", ListView.class);
    target.informationSpringview = finder.findRequiredViewAsType(source, R.id.information_springview, "field 'informationSpringview'", SpringView.class);
    target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.informationListview = null;
    target.informationSpringview = null;
    target.errorText = null;
    target.errorLayout = null;

    this.target = null;
  }
}
