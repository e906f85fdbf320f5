/*
 * Finds MySignUpActivity's back button and list in a root view, stores them in its fields and
 * sends back-button taps to its click handler. unbind clears the fields and the listener, and it
 * may be called only once.
 */
package com.up.sn.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.up.sn.R;

/**
 * Binds MySignUpActivity's back button and list, and passes back clicks to onViewClicked.
 */
public class MySignUpActivity_ViewBinding implements Unbinder {
  private MySignUpActivity target;

  /**
   * Kept so unbind can detach the listener, which holds the activity through its closure.
   */
  private View btnBackClick;

  @UiThread
  public MySignUpActivity_ViewBinding(MySignUpActivity target) {
    // The decor view is the search root, so the content layout must be set first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySignUpActivity_ViewBinding(final MySignUpActivity target, View source) {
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
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySignUpActivity target = this.target;
    // A null target means the bindings were already cleared, so a second call throws instead of
    // touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.rv = null;

    btnBackClick.setOnClickListener(null);
    btnBackClick = null;
  }
}
