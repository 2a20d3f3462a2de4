/*
 * Finds the checkbox and the four text views of a bill row by id in source, casts each to its
 * field type and stores it on the holder; unbind sets them back to null.
 */
package com.app.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.anandkheda.supervisor.R;
import com.app.adapter.DueBillAdapter.MViewHolder;

public final class DueBillAdapter$MViewHolder_ViewBinding implements Unbinder {
  private MViewHolder target;

  public DueBillAdapter$MViewHolder_ViewBinding(MViewHolder target, Finder finder,
      Object source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here, while the holder is being built, not
    // later when a field is used.
    target.ch_bill = finder.findRequiredViewAsType(source, R.id.ch_bill, "field 'ch_bill'", CheckBox.class);
    target.tv_date = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.invoice_no = finder.findRequiredViewAsType(source, R.id.invoice_no, "field 'invoice_no'", TextView.class);
    target.amt = finder.findRequiredViewAsType(source, R.id.amt, "field 'amt'", TextView.class);
    target.billing_period = finder.findRequiredViewAsType(source, R.id.billing_period, "field 'billing_period'", TextView.class);
  }

  @Override
  public void unbind() {
    MViewHolder target = this.target;
    // Clearing target first means a second unbind call throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ch_bill = null;
    target.tv_date = null;
    target.invoice_no = null;
    target.amt = null;
    target.billing_period = null;
  }
}
