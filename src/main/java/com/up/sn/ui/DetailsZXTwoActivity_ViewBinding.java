/*
 * Sets the activity's view fields from a root view and keeps the two clickable views so their
 * listeners can be removed later. unbind clears the fields first and the listeners after. The list
 * and the input box get no listener.
 */
package com.up.sn.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.up.sn.R;

/**
 * Binds DetailsZXTwoActivity's back button, reply list, input box and send button; both clicks
 * go to onViewClicked.
 */
public class DetailsZXTwoActivity_ViewBinding implements Unbinder {
  private DetailsZXTwoActivity target;

  /**
   * Held here rather than read back from target, because unbind nulls the target's fields before
   * it detaches the listeners.
   */
  private View btnBackClick;

  private View btnOkClick;

  @UiThread
  public DetailsZXTwoActivity_ViewBinding(DetailsZXTwoActivity target) {
    // Uses the decor view, so binding must happen after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsZXTwoActivity_ViewBinding(final DetailsZXTwoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if btn_back is absent, naming the field and method in the message.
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
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkClick = view;
    // Debounced: a second tap before the main thread has handled the first is ignored, so a quick
    // double tap normally sends one reply.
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
    DetailsZXTwoActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.rv = null;
    target.tvData = null;
    target.btnOk = null;

    btnBackClick.setOnClickListener(null);
    btnBackClick = null;
    btnOkClick.setOnClickListener(null);
    btnOkClick = null;
  }
}
