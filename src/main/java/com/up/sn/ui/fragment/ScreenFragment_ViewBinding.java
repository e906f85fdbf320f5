/*
 * Assigns ScreenFragment's eleven bound views (five labels, five tag layouts and layout1) from
 * views found by id in the given root, and nulls each of them again on unbind. A second unbind
 * throws IllegalStateException because the target is cleared first.
 */
package com.up.sn.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.sn.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ScreenFragment_ViewBinding implements Unbinder {
  private ScreenFragment target;

  @UiThread
  public ScreenFragment_ViewBinding(ScreenFragment target, View source) {
    this.target = target;

    // Each lookup is required: a view missing from the layout, or of another type, makes binding
    // fail right away instead of leaving a null field.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TagFlowLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TagFlowLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.education = Utils.findRequiredViewAsType(source, R.id.education, "field 'education'", TagFlowLayout.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.settlement = Utils.findRequiredViewAsType(source, R.id.settlement, "field 'settlement'", TagFlowLayout.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.salary = Utils.findRequiredViewAsType(source, R.id.salary, "field 'salary'", TagFlowLayout.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after its view is destroyed.
    target.tv1 = null;
    target.country = null;
    target.tv2 = null;
    target.position = null;
    target.tv3 = null;
    target.education = null;
    target.tv4 = null;
    target.settlement = null;
    target.tv5 = null;
    target.salary = null;
    target.layout1 = null;
  }
}
