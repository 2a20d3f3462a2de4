/*
 * Looks up the row holder's two text views and two image views in the source view, assigns them to
 * its fields and nulls them on unbind. The target reference doubles as a guard: unbind clears it
 * before anything else, so calling unbind twice throws instead of clearing twice.
 */
package com.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.anandkheda.supervisor.R;

public final class HomeListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HomeListAdapter.ItemViewHolder target;

  public HomeListAdapter$ItemViewHolder_ViewBinding(HomeListAdapter.ItemViewHolder target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view has another
    // type; tvCount is read from the bag-count id.
    target.tvCount = finder.findRequiredViewAsType(source, R.id.tv_bag_count, "field 'tvCount'", TextView.class);
    target.tvInsName = finder.findRequiredViewAsType(source, R.id.tv_ins_name, "field 'tvInsName'", TextView.class);
    target.btnDelete = finder.findRequiredViewAsType(source, R.id.delete, "field 'btnDelete'", ImageView.class);
    target.info_responce = finder.findRequiredViewAsType(source, R.id.info_responce, "field 'info_responce'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.tvInsName = null;
    target.btnDelete = null;
    target.info_responce = null;
  }
}
