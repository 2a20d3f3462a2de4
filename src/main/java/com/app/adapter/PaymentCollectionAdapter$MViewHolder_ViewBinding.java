/*
 * Fills each view field of a PaymentCollectionAdapter row holder by looking up its id in the given
 * source, and later clears those fields again. The constructor does every lookup at once, and
 * unbind may then run only once.
 */
package com.app.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.anandkheda.supervisor.R;

public final class PaymentCollectionAdapter$MViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private PaymentCollectionAdapter.MViewHolder target;

  public PaymentCollectionAdapter$MViewHolder_ViewBinding(PaymentCollectionAdapter.MViewHolder target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class fails here
    // rather than on first use.
    target.btn_edit = finder.findRequiredViewAsType(source, R.id.btn_edit, "field 'btn_edit'", LinearLayout.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_amt = finder.findRequiredViewAsType(source, R.id.tv_amt, "field 'tv_amt'", TextView.class);
    target.tv_pay_mode = finder.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'tv_pay_mode'", TextView.class);
    target.tv_txn_cheq_no = finder.findRequiredViewAsType(source, R.id.tv_txn_cheq_no, "field 'tv_txn_cheq_no'", TextView.class);
    target.tv_date = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_bank = finder.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    target.tv_pay_type = finder.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_remark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentCollectionAdapter.MViewHolder target = this.target;
    // A second unbind call fails fast instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.btn_edit = null;
    target.tv_name = null;
    target.tv_amt = null;
    target.tv_pay_mode = null;
    target.tv_txn_cheq_no = null;
    target.tv_date = null;
    target.tv_bank = null;
    target.tv_pay_type = null;
    target.tv_remark = null;
  }
}
