/*
 * Lets ButterKnife bind an MViewHolder by creating the matching ViewBinding, which fills the
 * holder's view fields from source and serves as the Unbinder that clears them.
 */
package com.app.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.adapter.BMWCollectionDataAdapter.MViewHolder;

public final class BMWCollectionDataAdapter$MViewHolder_ViewBinder implements ViewBinder<MViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MViewHolder target, Object source) {
    return new BMWCollectionDataAdapter$MViewHolder_ViewBinding(target, finder, source);
  }
}
