/*
 * Sets the four view fields of a Fragment_Gonglue from source by layout id and clears them again
 * in unbind. findRequiredViewAsType throws when an id is missing or has another view type, naming
 * the field. ButterKnife.bind in onCreateView fills these fields before initSpringViewStyle uses
 * them.
 */
package com.sellevex.guild.Fragment.information;

import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sellevex.guild.R;
import com.mc.developmentkit.views.SpringView;

public class Fragment_Gonglue_ViewBinding<T extends Fragment_Gonglue> implements Unbinder {
  protected T target;

  public Fragment_Gonglue_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.informationListview = finder.findRequiredViewAsType(source, R.id.information_listview, "field 'informationListview'", ListView.class);
    target.informationSpringview = finder.findRequiredViewAsType(source, R.id.information_springview, "field 'informationSpringview'", SpringView.class);
    target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.informationListview = null;
    target.informationSpringview = null;
    target.errorText = null;
    target.errorLayout = null;

    this.target = null;
  }
}
