/*
 * Looks up each view the holder needs by id in source, casts it to the field's type and stores it
 * on the holder; unbind later sets those fields back to null.
 */
package com.app.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.anandkheda.supervisor.R;
import com.app.adapter.BMWCollectionDataAdapter.MViewHolder;

public final class BMWCollectionDataAdapter$MViewHolder_ViewBinding implements Unbinder {
  private MViewHolder target;

  public BMWCollectionDataAdapter$MViewHolder_ViewBinding(MViewHolder target, Finder finder,
      Object source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view has another type,
    // naming the field in its message.
    target.tv_total_qty = finder.findRequiredViewAsType(source, R.id.tv_total_qty, "field 'tv_total_qty'", TextView.class);
    target.tv_weight_total = finder.findRequiredViewAsType(source, R.id.tv_weight_total, "field 'tv_weight_total'", TextView.class);
    target.tv_index_no = finder.findRequiredViewAsType(source, R.id.tv_index_no, "field 'tv_index_no'", TextView.class);
    target.btn_share = finder.findRequiredViewAsType(source, R.id.btn_share, "field 'btn_share'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MViewHolder target = this.target;
    // Clearing target first makes unbind one-shot: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_total_qty = null;
    target.tv_weight_total = null;
    target.tv_index_no = null;
    target.btn_share = null;
  }
}
