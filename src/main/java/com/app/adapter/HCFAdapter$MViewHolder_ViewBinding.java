/*
 * Finds the single name text view by id in source and stores it on the holder; unbind sets it back
 * to null.
 */
package com.app.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.anandkheda.supervisor.R;
import com.app.adapter.HCFAdapter.MViewHolder;

public final class HCFAdapter$MViewHolder_ViewBinding implements Unbinder {
  private MViewHolder target;

  public HCFAdapter$MViewHolder_ViewBinding(MViewHolder target, Finder finder, Object source) {
    this.target = target;

    target.tv_ins_name = finder.findRequiredViewAsType(source, R.id.tv_ins_name, "field 'tv_ins_name'", TextView.class);
  }

  @Override
  public void unbind() {
    MViewHolder target = this.target;
    // A second unbind call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ins_name = null;
  }
}
