/*
 * Finds the color strip, code and weight texts and the delete icon by id in source and stores them
 * on the holder; unbind sets them back to null.
 */
package com.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.anandkheda.supervisor.R;
import com.app.adapter.CollectionAdapter.MViewHolder;

public final class CollectionAdapter$MViewHolder_ViewBinding implements Unbinder {
  private MViewHolder target;

  public CollectionAdapter$MViewHolder_ViewBinding(MViewHolder target, Finder finder,
      Object source) {
    this.target = target;

    // color_view is stored as a plain View, so it is found without a type cast.
    target.view = finder.findRequiredView(source, R.id.color_view, "field 'view'");
    target.tvCode = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvWeight = finder.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.btnDelete = finder.findRequiredViewAsType(source, R.id.delete, "field 'btnDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    MViewHolder target = this.target;
    // Clearing target first means a second unbind call throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.tvCode = null;
    target.tvWeight = null;
    target.btnDelete = null;
  }
}
