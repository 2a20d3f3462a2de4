/*
 * Gives ButterKnife a factory for a paid-bill row holder; constructing the binding looks up the
 * six row views immediately.
 */
package com.app.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaidBillAdapter$MViewHolder_ViewBinder implements ViewBinder<PaidBillAdapter.MViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PaidBillAdapter.MViewHolder target, Object source) {
    return new PaidBillAdapter$MViewHolder_ViewBinding(target, finder, source);
  }
}
