/*
 * Wires a DanGiftHolder to its row layout. The constructor looks up each required view by id,
 * stores it in the holder's field and routes clicks on the look button to the holder's onClick.
 * unbind reverses this: it nulls the fields, detaches the click listener and drops the target. A
 * second unbind call throws.
 */
package com.sellevex.guild.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;
import com.mc.developmentkit.views.FilletImageView;

public class DanGiftHolder_ViewBinding<T extends DanGiftHolder> implements Unbinder {
  protected T target;

  /**
   * Keeps the look button so unbind can remove the listener after the holder's field has been
   * nulled.
   */
  private View view2131231717;

  public DanGiftHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the layout lacks the id or the view has another type.
    target.giftIcon = finder.findRequiredViewAsType(source, R.id.gift_icon, "field 'giftIcon'", FilletImageView.class);
    target.giftName = finder.findRequiredViewAsType(source, R.id.gift_name, "field 'giftName'", TextView.class);
    // One lookup serves both the look field and the click wiring.
    view = finder.findRequiredView(source, R.id.look, "field 'look' and method 'onClick'");
    target.look = finder.castView(view, R.id.look, "field 'look'", TextView.class);
    view2131231717 = view;
    // The debouncing listener drops rapid repeat clicks, which limits duplicate claim requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.shengyu = finder.findRequiredViewAsType(source, R.id.shengyu, "field 'shengyu'", TextView.class);
    target.giftContext = finder.findRequiredViewAsType(source, R.id.gift_context, "field 'giftContext'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails fast when unbind is called after the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.giftIcon = null;
    target.giftName = null;
    target.look = null;
    target.shengyu = null;
    target.giftContext = null;

    // Detaching the listener stops a retained view from calling back into a cleared holder.
    view2131231717.setOnClickListener(null);
    view2131231717 = null;

    this.target = null;
  }
}
