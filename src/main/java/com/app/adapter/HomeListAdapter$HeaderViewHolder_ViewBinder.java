/*
 * Gives ButterKnife a factory for a HomeListAdapter header holder; building the binding object
 * performs the view lookups at once.
 */
package com.app.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeListAdapter$HeaderViewHolder_ViewBinder implements ViewBinder<HomeListAdapter.HeaderViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeListAdapter.HeaderViewHolder target, Object source) {
    return new HomeListAdapter$HeaderViewHolder_ViewBinding(target, finder, source);
  }
}
