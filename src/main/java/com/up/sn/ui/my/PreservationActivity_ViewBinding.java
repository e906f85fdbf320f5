/*
 * Binds PreservationActivity's back button, card list and title through ButterKnife, and gives
 * both the back and share views a debounced listener that forwards to onViewClicked(View). The
 * share view is looked up only for its click, so the activity gets no field for it. It is still
 * kept in view7f0900b5 so that unbind() can detach its listener along with the back button's.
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

public class PreservationActivity_ViewBinding implements Unbinder {
  private PreservationActivity target;

  private View view7f090070;

  private View view7f0900b5;

  @UiThread
  public PreservationActivity_ViewBinding(PreservationActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreservationActivity_ViewBinding(final PreservationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    view7f090070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The description names only the method, yet a missing btn_share id still throws at bind time.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreservationActivity target = this.target;
    // Unbinding twice throws; the listeners are removed after the three fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.rv = null;
    target.title = null;

    view7f090070.setOnClickListener(null);
    view7f090070 = null;
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
  }
}
