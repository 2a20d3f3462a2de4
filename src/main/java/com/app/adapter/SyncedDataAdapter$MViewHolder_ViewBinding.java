/*
 * Fills every view field of a SyncedDataAdapter row holder from the given source and clears them
 * all again on unbind. There is one name text and five colour groups, and each group has a layout,
 * a quantity text, a weight text and a separator view. The adapter shows or hides these groups for
 * each record.
 */
package com.app.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.anandkheda.supervisor.R;

public final class SyncedDataAdapter$MViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only between construction and unbind; unbind sets it to null to mark the bindings as
   * cleared.
   */
  private SyncedDataAdapter.MViewHolder target;

  public SyncedDataAdapter$MViewHolder_ViewBinding(SyncedDataAdapter.MViewHolder target, Finder finder, Object source) {
    this.target = target;

    // Required lookups fail at once if an id is absent from the row layout or if its view has a
    // different class.
    target.lay_red = finder.findRequiredViewAsType(source, R.id.lay_red, "field 'lay_red'", LinearLayout.class);
    target.lay_blue = finder.findRequiredViewAsType(source, R.id.lay_blue, "field 'lay_blue'", LinearLayout.class);
    target.lay_yellow = finder.findRequiredViewAsType(source, R.id.lay_yellow, "field 'lay_yellow'", LinearLayout.class);
    target.lay_white = finder.findRequiredViewAsType(source, R.id.lay_white, "field 'lay_white'", LinearLayout.class);
    target.lay_yellow_c = finder.findRequiredViewAsType(source, R.id.lay_yellow_c, "field 'lay_yellow_c'", LinearLayout.class);
    // Quantity and weight texts are paired by colour with the layouts above, and the adapter
    // writes both only when the layout is shown.
    target.tv_red_qty = finder.findRequiredViewAsType(source, R.id.tv_red_qty, "field 'tv_red_qty'", TextView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_blue_qty = finder.findRequiredViewAsType(source, R.id.tv_blue_qty, "field 'tv_blue_qty'", TextView.class);
    target.tv_yellow_qty = finder.findRequiredViewAsType(source, R.id.tv_yellow_qty, "field 'tv_yellow_qty'", TextView.class);
    target.tv_white_qty = finder.findRequiredViewAsType(source, R.id.tv_white_qty, "field 'tv_white_qty'", TextView.class);
    target.tv_yellow_c_qty = finder.findRequiredViewAsType(source, R.id.tv_yellow_c_qty, "field 'tv_yellow_c_qty'", TextView.class);
    target.tv_weight_red = finder.findRequiredViewAsType(source, R.id.tv_weight_red, "field 'tv_weight_red'", TextView.class);
    target.tv_weight_blue = finder.findRequiredViewAsType(source, R.id.tv_weight_blue, "field 'tv_weight_blue'", TextView.class);
    target.tv_weight_yellow = finder.findRequiredViewAsType(source, R.id.tv_weight_yellow, "field 'tv_weight_yellow'", TextView.class);
    target.tv_weight_white = finder.findRequiredViewAsType(source, R.id.tv_weight_white, "field 'tv_weight_white'", TextView.class);
    target.tv_weight_yellow_c = finder.findRequiredViewAsType(source, R.id.tv_weight_yellow_c, "field 'tv_weight_yellow_c'", TextView.class);
    // The separators are fetched as plain View, so no class check applies to them, but they must
    // still be present.
    target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view4 = finder.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view5 = finder.findRequiredView(source, R.id.view5, "field 'view5'");
  }

  @Override
  public void unbind() {
    SyncedDataAdapter.MViewHolder target = this.target;
    // Calling unbind twice throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reading the field into a local first lets the guard and the clearing both work on the same
    // holder.
    this.target = null;

    // Every bound field is nulled, including the five separators, so the holder no longer refers
    // to the row's views.
    target.lay_red = null;
    target.lay_blue = null;
    target.lay_yellow = null;
    target.lay_white = null;
    target.lay_yellow_c = null;
    target.tv_red_qty = null;
    target.tv_name = null;
    target.tv_blue_qty = null;
    target.tv_yellow_qty = null;
    target.tv_white_qty = null;
    target.tv_yellow_c_qty = null;
    target.tv_weight_red = null;
    target.tv_weight_blue = null;
    target.tv_weight_yellow = null;
    target.tv_weight_white = null;
    target.tv_weight_yellow_c = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.view5 = null;
  }
}
