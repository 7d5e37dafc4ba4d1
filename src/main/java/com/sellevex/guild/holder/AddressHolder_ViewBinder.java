/*
 * Creates the AddressHolder_ViewBinding that wires an AddressHolder's fields and its two button
 * clicks to the source views.
 */
package com.sellevex.guild.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressHolder_ViewBinder implements ViewBinder<AddressHolder> {
  @Override public Unbinder bind(Finder finder, AddressHolder target, Object source) {
    return new AddressHolder_ViewBinding<>(target, finder, source);
  }
}
