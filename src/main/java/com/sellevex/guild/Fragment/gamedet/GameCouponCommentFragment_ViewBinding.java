/*
 * Binding for GameCouponCommentFragment that looks up three views by id, writes them into the
 * fragment's fields, and sets them back to null on unbind. Because the fields are assigned
 * directly, they must stay non-private. unbind works only once.
 */
package com.sellevex.guild.Fragment.gamedet;

import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class GameCouponCommentFragment_ViewBinding<T extends GameCouponCommentFragment> implements Unbinder {
  protected T target;

  public GameCouponCommentFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or the view is not of the requested class.
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.giftlistcoupon = finder.findRequiredViewAsType(source, R.id.gift_listcoupon, "field 'giftlistcoupon'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Blocks a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.errorLayout = null;
    target.errorText = null;
    target.giftlistcoupon = null;

    this.target = null;
  }
}
