/*
 * Connects SetUpActivity's back view and three setting icons to their fields, and routes all four
 * clicks to onViewClicked. unbind clears those fields and listeners, and may run only once per
 * instance.
 */
package com.up.sn.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.up.sn.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  private SetUpActivity target;

  /**
   * Kept apart from the activity's fields, so unbind can still remove the listeners after nulling
   * those fields.
   */
  private View btnBackClick;

  private View btnSet1Click;

  private View btnSet2Click;

  private View btnSet3Click;

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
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
    // Throws if btn_set1 is missing under source or is not an ImageView; the same holds for the
    // other two icons.
    view = Utils.findRequiredView(source, R.id.btn_set1, "field 'btnSet1' and method 'onViewClicked'");
    target.btnSet1 = Utils.castView(view, R.id.btn_set1, "field 'btnSet1'", ImageView.class);
    btnSet1Click = view;
    // Rapid repeated clicks are dropped before they reach onViewClicked, where each click would
    // flip an icon and send a request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set2, "field 'btnSet2' and method 'onViewClicked'");
    target.btnSet2 = Utils.castView(view, R.id.btn_set2, "field 'btnSet2'", ImageView.class);
    btnSet2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set3, "field 'btnSet3' and method 'onViewClicked'");
    target.btnSet3 = Utils.castView(view, R.id.btn_set3, "field 'btnSet3'", ImageView.class);
    btnSet3Click = view;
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
    SetUpActivity target = this.target;
    // target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnSet1 = null;
    target.btnSet2 = null;
    target.btnSet3 = null;

    // Detaching the listeners drops the callbacks that capture the activity.
    btnBackClick.setOnClickListener(null);
    btnBackClick = null;
    btnSet1Click.setOnClickListener(null);
    btnSet1Click = null;
    btnSet2Click.setOnClickListener(null);
    btnSet2Click = null;
    btnSet3Click.setOnClickListener(null);
    btnSet3Click = null;
  }
}
