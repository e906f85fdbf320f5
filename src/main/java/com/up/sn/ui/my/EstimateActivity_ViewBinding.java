/*
 * Connects an EstimateActivity to its layout: the constructor looks up the back button, title text
 * and RecyclerView under a root view, stores them in the activity's fields and routes back-button
 * clicks to onViewClicked(). unbind() clears those fields and detaches the listener.
 */
package com.up.sn.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.up.sn.R;

public class EstimateActivity_ViewBinding implements Unbinder {
  private EstimateActivity target;

  /**
   * Keeps the back button so unbind() can remove its click listener.
   */
  private View view2131296368;

  @UiThread
  public EstimateActivity_ViewBinding(EstimateActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EstimateActivity_ViewBinding(final EstimateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field if the id is absent, and
    // castView throws if the view is not a RelativeLayout.
    target.btnBack = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'"), R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EstimateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.titleName = null;
    target.rv = null;

    // Removing the listener drops the anonymous class, which holds a reference to the activity.
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
  }
}
