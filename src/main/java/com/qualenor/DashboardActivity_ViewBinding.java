/*
 * Binds DashboardActivity's toolbar and its four counter text views from source, and clears those
 * fields again on unbind. Each lookup fails if its view is missing or has another type. No
 * listeners are attached, so unbind only nulls the fields and forgets the target.
 */
package com.qualenor;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.anandkheda.supervisor.R;

public class DashboardActivity_ViewBinding<T extends DashboardActivity> implements Unbinder {
  protected T target;

  public DashboardActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_pending_amt = finder.findRequiredViewAsType(source, R.id.tv_pending_amt, "field 'tv_pending_amt'", TextView.class);
    target.tv_pending_pay = finder.findRequiredViewAsType(source, R.id.tv_pending_pay, "field 'tv_pending_pay'", TextView.class);
    target.tv_collected_today = finder.findRequiredViewAsType(source, R.id.tv_collected_today, "field 'tv_collected_today'", TextView.class);
    target.tv_not_collected = finder.findRequiredViewAsType(source, R.id.tv_not_collected, "field 'tv_not_collected'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was already nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_pending_amt = null;
    target.tv_pending_pay = null;
    target.tv_collected_today = null;
    target.tv_not_collected = null;

    this.target = null;
  }
}
