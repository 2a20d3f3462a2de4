/*
 * Gives ButterKnife a factory for a ledger row holder; constructing the binding looks up the row's
 * eight text views at once.
 */
package com.app.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LedgerStatementAdapter$MViewHolder_ViewBinder implements ViewBinder<LedgerStatementAdapter.MViewHolder> {
  @Override
  public Unbinder bind(Finder finder, LedgerStatementAdapter.MViewHolder target, Object source) {
    return new LedgerStatementAdapter$MViewHolder_ViewBinding(target, finder, source);
  }
}
