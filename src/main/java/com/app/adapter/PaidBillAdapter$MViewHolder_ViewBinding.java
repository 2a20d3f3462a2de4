/*
 * Binds the paid-bill row holder's two clickable layouts and four text views from the source view
 * and nulls them on unbind. Each lookup throws with the quoted field name if the id is missing or
 * has another type. unbind clears the stored target first, so it works once and a second call
 * throws.
 */
package com.app.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.anandkheda.supervisor.R;

public final class PaidBillAdapter$MViewHolder_ViewBinding implements Unbinder {
  private PaidBillAdapter.MViewHolder target;

  public PaidBillAdapter$MViewHolder_ViewBinding(PaidBillAdapter.MViewHolder target, Finder finder, Object source) {
    this.target = target;

    // The pdf and share controls are looked up as LinearLayouts, matching the holder's field
    // types.
    target.btn_pdf = finder.findRequiredViewAsType(source, R.id.btn_pdf, "field 'btn_pdf'", LinearLayout.class);
    target.btn_share = finder.findRequiredViewAsType(source, R.id.btn_share, "field 'btn_share'", LinearLayout.class);
    target.tv_date = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.invoice_no = finder.findRequiredViewAsType(source, R.id.invoice_no, "field 'invoice_no'", TextView.class);
    target.amt = finder.findRequiredViewAsType(source, R.id.amt, "field 'amt'", TextView.class);
    target.billing_period = finder.findRequiredViewAsType(source, R.id.billing_period, "field 'billing_period'", TextView.class);
  }

  @Override
  public void unbind() {
    PaidBillAdapter.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_pdf = null;
    target.btn_share = null;
    target.tv_date = null;
    target.invoice_no = null;
    target.amt = null;
    target.billing_period = null;
  }
}
