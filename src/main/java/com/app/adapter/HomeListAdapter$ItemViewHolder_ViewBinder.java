/*
 * Gives ButterKnife a factory for a HomeListAdapter row holder; constructing the binding looks up
 * all four row views right away.
 */
package com.app.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeListAdapter$ItemViewHolder_ViewBinder implements ViewBinder<HomeListAdapter.ItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeListAdapter.ItemViewHolder target, Object source) {
    return new HomeListAdapter$ItemViewHolder_ViewBinding(target, finder, source);
  }
}
