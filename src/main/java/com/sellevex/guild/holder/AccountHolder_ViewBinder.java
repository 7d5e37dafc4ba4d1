/*
 * Creates the AccountHolder_ViewBinding that wires views and the delete click into the given
 * holder.
 */
package com.sellevex.guild.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AccountHolder_ViewBinder implements ViewBinder<AccountHolder> {
  @Override public Unbinder bind(Finder finder, AccountHolder target, Object source) {
    return new AccountHolder_ViewBinding<>(target, finder, source);
  }
}
