/*
 * Binds HCFBMWActivity to its layout. The constructor looks up each required view in source and
 * stores it in the target's fields, and attaches debouncing click listeners to the QR and get
 * buttons that forward to their target methods. unbind nulls the fields, removes the listeners and
 * forgets the target, so it can run only once per binding.
 */
package com.qualenor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.anandkheda.supervisor.R;

/**
 * The bound T lets the same binding serve a subclass of HCFBMWActivity. The generated ViewBinder
 * creates one binding per bind call.
 */
public class HCFBMWActivity_ViewBinding<T extends HCFBMWActivity> implements Unbinder {
  /**
   * This is non-null from construction until unbind, which treats null as the sign that the
   * binding was already cleared.
   */
  protected T target;

  /**
   * The clicked view is kept only so unbind can detach its listener.
   */
  private View btnQRScanClickView;

  private View btnGetBmwClickView;

  public HCFBMWActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when source has no view with this id or the view is of another
    // class. The quoted description names the field in that error, so a layout missing one of
    // these ids fails at bind time rather than later.
    target.et_hospital_name = finder.findRequiredViewAsType(source, R.id.et_hospital_name, "field 'et_hospital_name'", AutoCompleteTextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.spinner_month = finder.findRequiredViewAsType(source, R.id.spinner_month, "field 'spinner_month'", Spinner.class);
    target.spinner_year = finder.findRequiredViewAsType(source, R.id.spinner_year, "field 'spinner_year'", Spinner.class);
    target.lay_data = finder.findRequiredViewAsType(source, R.id.lay_data, "field 'lay_data'", LinearLayout.class);
    target.tv_grand_total_qty = finder.findRequiredViewAsType(source, R.id.tv_grand_total_qty, "field 'tv_grand_total_qty'", TextView.class);
    target.tv_weight_grand_total = finder.findRequiredViewAsType(source, R.id.tv_weight_grand_total, "field 'tv_weight_grand_total'", TextView.class);
    // This id comes from the support library's R, not the app's, so the layout must contain a view
    // with that library id.
    target.text = finder.findRequiredViewAsType(source, android.support.v4.R.id.text, "field 'text'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_QRScan, "method 'onScanQrButtonClick'");
    btnQRScanClickView = view;
    // A DebouncingOnClickListener ignores further clicks until it re-enables on the next
    // main-thread pass, so a quick double tap runs the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanQrButtonClick(p0);
      }
    });
    // The description names the method this click reaches, for the error when the button is
    // missing.
    view = finder.findRequiredView(source, R.id.btn_get_bmw, "method 'onclickEvent'");
    btnGetBmwClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding throws here instead of failing later on the nulled click
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_hospital_name = null;
    target.recyclerView = null;
    target.spinner_month = null;
    target.spinner_year = null;
    target.lay_data = null;
    target.tv_grand_total_qty = null;
    target.tv_weight_grand_total = null;
    target.text = null;

    // Each listener is removed before its view reference is dropped. Otherwise the button would
    // keep a listener that still holds the target activity.
    btnQRScanClickView.setOnClickListener(null);
    btnQRScanClickView = null;
    btnGetBmwClickView.setOnClickListener(null);
    btnGetBmwClickView = null;

    // Cleared last, because the check at the top of unbind relies on it.
    this.target = null;
  }
}
