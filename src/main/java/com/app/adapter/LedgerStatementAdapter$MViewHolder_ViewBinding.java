/*
 * Assigns the ledger row holder's eight text views, found by id in the source view, and nulls them
 * all on unbind. The stored target both points at the holder and guards unbind, which clears it
 * first so a repeated call throws. Each lookup throws with the quoted field name if the id is
 * missing or the view is not a TextView.
 */
package com.app.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.anandkheda.supervisor.R;

public final class LedgerStatementAdapter$MViewHolder_ViewBinding implements Unbinder {
  private LedgerStatementAdapter.MViewHolder target;

  public LedgerStatementAdapter$MViewHolder_ViewBinding(LedgerStatementAdapter.MViewHolder target, Finder finder, Object source) {
    this.target = target;

    target.tv_rece_no = finder.findRequiredViewAsType(source, R.id.tv_rece_no, "field 'tv_rece_no'", TextView.class);
    target.tv_sn = finder.findRequiredViewAsType(source, R.id.tv_sn, "field 'tv_sn'", TextView.class);
    target.tv_date = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_pay_type = finder.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_remark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_cr_amt = finder.findRequiredViewAsType(source, R.id.tv_cr_amt, "field 'tv_cr_amt'", TextView.class);
    target.tv_dr_amt = finder.findRequiredViewAsType(source, R.id.tv_dr_amt, "field 'tv_dr_amt'", TextView.class);
    target.tv_bal_amt = finder.findRequiredViewAsType(source, R.id.tv_bal_amt, "field 'tv_bal_amt'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local before the field is nulled, so its views can still be
    // cleared after the guard is set.
    LedgerStatementAdapter.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_rece_no = null;
    target.tv_sn = null;
    target.tv_date = null;
    target.tv_pay_type = null;
    target.tv_remark = null;
    target.tv_cr_amt = null;
    target.tv_dr_amt = null;
    target.tv_bal_amt = null;
  }
}
