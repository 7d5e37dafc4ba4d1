/*
 * Implements ButterKnife's ViewBinder for TransactionFragment; each bind call creates a new
 * TransactionFragment_ViewBinding, which does the lookups and releases them.
 */
package com.sellevex.guild.Fragment.transaction;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransactionFragment_ViewBinder implements ViewBinder<TransactionFragment> {
  @Override public Unbinder bind(Finder finder, TransactionFragment target, Object source) {
    return new TransactionFragment_ViewBinding<>(target, finder, source);
  }
}
