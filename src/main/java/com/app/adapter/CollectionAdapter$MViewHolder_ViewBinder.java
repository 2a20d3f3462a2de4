/*
 * Lets ButterKnife bind a CollectionAdapter holder by creating the matching ViewBinding, which
 * also acts as its Unbinder.
 */
package com.app.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.adapter.CollectionAdapter.MViewHolder;

public final class CollectionAdapter$MViewHolder_ViewBinder implements ViewBinder<MViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MViewHolder target, Object source) {
    return new CollectionAdapter$MViewHolder_ViewBinding(target, finder, source);
  }
}
