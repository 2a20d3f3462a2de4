/*
 * Fills the header holder's date view from the given source view and clears it again on unbind.
 * The stored target is also a once-only guard: unbind nulls it first, so a second call throws.
 */
package com.app.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.anandkheda.supervisor.R;

public final class HomeListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private HomeListAdapter.HeaderViewHolder target;

  public HomeListAdapter$HeaderViewHolder_ViewBinding(HomeListAdapter.HeaderViewHolder target, Finder finder, Object source) {
    this.target = target;

    // Throws if the source has no view with this id or that view is not a TextView; the quoted
    // field name goes into that error.
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeListAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
  }
}
