/*
 * Supplies the binding for a PaymentCollectionAdapter row holder by handing the finder, holder and
 * source straight to the matching view-binding constructor.
 */
package com.app.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaymentCollectionAdapter$MViewHolder_ViewBinder implements ViewBinder<PaymentCollectionAdapter.MViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PaymentCollectionAdapter.MViewHolder target, Object source) {
    return new PaymentCollectionAdapter$MViewHolder_ViewBinding(target, finder, source);
  }
}
