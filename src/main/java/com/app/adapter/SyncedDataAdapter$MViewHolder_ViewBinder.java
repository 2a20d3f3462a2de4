/*
 * Supplies the binding for a SyncedDataAdapter row holder by passing the finder, holder and source
 * to the matching view-binding constructor.
 */
package com.app.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SyncedDataAdapter$MViewHolder_ViewBinder implements ViewBinder<SyncedDataAdapter.MViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SyncedDataAdapter.MViewHolder target, Object source) {
    return new SyncedDataAdapter$MViewHolder_ViewBinding(target, finder, source);
  }
}
