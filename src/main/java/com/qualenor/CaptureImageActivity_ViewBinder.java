/*
 * Creates the CaptureImageActivity_ViewBinding that fills the activity's view fields and attaches
 * its click listeners, and returns it as the Unbinder that clears them.
 */
package com.qualenor;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CaptureImageActivity_ViewBinder implements ViewBinder<CaptureImageActivity> {
  @Override
  public Unbinder bind(Finder finder, CaptureImageActivity target, Object source) {
    return new CaptureImageActivity_ViewBinding<>(target, finder, source);
  }
}
