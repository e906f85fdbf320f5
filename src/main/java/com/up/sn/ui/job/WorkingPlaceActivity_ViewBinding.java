/*
 * Connects a WorkingPlaceActivity to its layout. The back view is found, cast to RelativeLayout,
 * stored, and given a debounced listener that calls onViewClicked; the name and location TextViews
 * are found and stored without listeners. unbind nulls the three fields and detaches the listener.
 */
package com.up.sn.ui.job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.up.sn.R;

/**
 * Binds WorkingPlaceActivity's back button and its two text lines.
 */
public class WorkingPlaceActivity_ViewBinding implements Unbinder {
  private WorkingPlaceActivity target;

  /**
   * Keeps the back view so unbind can remove its listener after target.btnBack has been set to
   * null.
   */
  private View btnBackClick;

  @UiThread
  public WorkingPlaceActivity_ViewBinding(WorkingPlaceActivity target) {
    // Searches from the decor view, so the activity's content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkingPlaceActivity_ViewBinding(final WorkingPlaceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkingPlaceActivity target = this.target;
    // Nulling target first means any second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvName = null;
    target.tvLocation = null;

    btnBackClick.setOnClickListener(null);
    btnBackClick = null;
  }
}
