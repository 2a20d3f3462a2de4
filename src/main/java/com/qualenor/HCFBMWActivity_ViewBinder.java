/*
 * Creates the HCFBMWActivity_ViewBinding for the activity, and returns it as the Unbinder that
 * later clears its bindings.
 */
package com.qualenor;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HCFBMWActivity_ViewBinder implements ViewBinder<HCFBMWActivity> {
  @Override
  public Unbinder bind(Finder finder, HCFBMWActivity target, Object source) {
    return new HCFBMWActivity_ViewBinding<>(target, finder, source);
  }
}
