/*
 * Lets ButterKnife bind a DueBillAdapter holder by creating the matching ViewBinding, which also
 * acts as its Unbinder.
 */
package com.app.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.adapter.DueBillAdapter.MViewHolder;

public final class DueBillAdapter$MViewHolder_ViewBinder implements ViewBinder<MViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MViewHolder target, Object source) {
    return new DueBillAdapter$MViewHolder_ViewBinding(target, finder, source);
  }
}
