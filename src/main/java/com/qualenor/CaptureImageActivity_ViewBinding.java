/*
 * Binds CaptureImageActivity to its layout. The constructor looks up each required view in source
 * and stores it in the target's fields. For the five buttons it also keeps the view and attaches a
 * debouncing click listener that forwards to target.onClick. unbind undoes all of this: it nulls
 * the target's fields, removes the listeners and forgets the target, so it can run only once per
 * binding.
 */
package com.qualenor;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.anandkheda.supervisor.R;

public class CaptureImageActivity_ViewBinding<T extends CaptureImageActivity> implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Click-bound button views are kept in these fields so unbind can detach their listeners without
   * looking them up again.
   */
  private View btnImage1ClickView;

  private View btnImage2ClickView;

  private View btnImage3ClickView;

  private View btnUplaodClickView;

  private View btnSkipClickView;

  public CaptureImageActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.image1 = finder.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = finder.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = finder.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field and the method in that error; castView then checks that the view is a TextView.
    view = finder.findRequiredView(source, R.id.btn_image1, "field 'btn_image1' and method 'onClick'");
    target.btn_image1 = finder.castView(view, R.id.btn_image1, "field 'btn_image1'", TextView.class);
    btnImage1ClickView = view;
    // All five buttons forward to the same target.onClick, which has to tell them apart by the
    // view passed in. The debouncing wrapper suppresses clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_image2, "field 'btn_image2' and method 'onClick'");
    target.btn_image2 = finder.castView(view, R.id.btn_image2, "field 'btn_image2'", TextView.class);
    btnImage2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_image3, "field 'btn_image3' and method 'onClick'");
    target.btn_image3 = finder.castView(view, R.id.btn_image3, "field 'btn_image3'", TextView.class);
    btnImage3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_uplaod, "field 'btn_uplaod' and method 'onClick'");
    target.btn_uplaod = finder.castView(view, R.id.btn_uplaod, "field 'btn_uplaod'", TextView.class);
    btnUplaodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_skip, "field 'btn_skip' and method 'onClick'");
    target.btn_skip = finder.castView(view, R.id.btn_skip, "field 'btn_skip'", TextView.class);
    btnSkipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.btn_image1 = null;
    target.btn_image2 = null;
    target.btn_image3 = null;
    target.btn_uplaod = null;
    target.btn_skip = null;

    // The anonymous listeners capture target, so they are removed here to stop the button views
    // holding on to the activity.
    btnImage1ClickView.setOnClickListener(null);
    btnImage1ClickView = null;
    btnImage2ClickView.setOnClickListener(null);
    btnImage2ClickView = null;
    btnImage3ClickView.setOnClickListener(null);
    btnImage3ClickView = null;
    btnUplaodClickView.setOnClickListener(null);
    btnUplaodClickView = null;
    btnSkipClickView.setOnClickListener(null);
    btnSkipClickView = null;

    this.target = null;
  }
}
