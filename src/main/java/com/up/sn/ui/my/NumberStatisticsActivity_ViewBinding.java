/*
 * Binds NumberStatisticsActivity's views through ButterKnife. The constructor looks up each
 * required view in a source view and stores it in the activity's fields. Seven RelativeLayout
 * buttons also get a debounced click listener, and every one of them forwards to the activity's
 * single onViewClicked(View). Those seven clickable views are kept in this object's own fields so
 * that unbind() can detach their listeners later. unbind() is meant to run once, after binding; it
 * nulls every bound field on the activity and throws on a second call.
 */
package com.up.sn.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.up.sn.R;
import com.up.sn.view.CurveView;

public class NumberStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and cleared by unbind(); unbind() tests it for null
   * to detect a second call.
   */
  private NumberStatisticsActivity target;

  /**
   * Each of the seven View fields holds one view that received a click listener and exists only so
   * unbind() can remove that listener; view7f090070 is the back button.
   */
  private View view7f090070;

  private View view7f09009a;

  private View view7f09009b;

  private View view7f0900c2;

  private View view7f0900b7;

  private View view7f09008a;

  private View view7f0900b8;

  @UiThread
  public NumberStatisticsActivity_ViewBinding(NumberStatisticsActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be in the
    // activity's content; before the layout is set, the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NumberStatisticsActivity_ViewBinding(final NumberStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description string, when the id
    // is absent from source. A layout missing any of these ids therefore fails at bind time rather
    // than later with a null field.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a RelativeLayout.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    view7f090070 = view;
    // The debouncing listener drops clicks on any debounced view until the main thread has
    // re-enabled clicks after the first one, so rapid taps do not call onViewClicked twice. The
    // activity tells the buttons apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener and no field here; unbind() only nulls them on the
    // activity.
    target.number1 = Utils.findRequiredViewAsType(source, R.id.number1, "field 'number1'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // btn_number1 goes through the same find, cast, remember and listen steps as the back button,
    // and the remaining five buttons repeat them.
    view = Utils.findRequiredView(source, R.id.btn_number1, "field 'btnNumber1' and method 'onViewClicked'");
    target.btnNumber1 = Utils.castView(view, R.id.btn_number1, "field 'btnNumber1'", RelativeLayout.class);
    view7f09009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.number2 = Utils.findRequiredViewAsType(source, R.id.number2, "field 'number2'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_number2, "field 'btnNumber2' and method 'onViewClicked'");
    target.btnNumber2 = Utils.castView(view, R.id.btn_number2, "field 'btnNumber2'", RelativeLayout.class);
    view7f09009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWhole = Utils.findRequiredViewAsType(source, R.id.tv_whole, "field 'tvWhole'", TextView.class);
    target.tvsWhole = Utils.findRequiredViewAsType(source, R.id.tvs_whole, "field 'tvsWhole'", TextView.class);
    target.ivCodeLogin1 = Utils.findRequiredViewAsType(source, R.id.iv_code_login1, "field 'ivCodeLogin1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_whole, "field 'btnWhole' and method 'onViewClicked'");
    target.btnWhole = Utils.castView(view, R.id.btn_whole, "field 'btnWhole'", RelativeLayout.class);
    view7f0900c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvThisMonth = Utils.findRequiredViewAsType(source, R.id.tv_this_month, "field 'tvThisMonth'", TextView.class);
    target.tvsThisMonth = Utils.findRequiredViewAsType(source, R.id.tvs_this_month, "field 'tvsThisMonth'", TextView.class);
    target.ivCodeLogin2 = Utils.findRequiredViewAsType(source, R.id.iv_code_login2, "field 'ivCodeLogin2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_this_month, "field 'btnThisMonth' and method 'onViewClicked'");
    target.btnThisMonth = Utils.castView(view, R.id.btn_this_month, "field 'btnThisMonth'", RelativeLayout.class);
    view7f0900b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLastMonth = Utils.findRequiredViewAsType(source, R.id.tv_last_month, "field 'tvLastMonth'", TextView.class);
    target.tvsLastMonth = Utils.findRequiredViewAsType(source, R.id.tvs_last_month, "field 'tvsLastMonth'", TextView.class);
    target.ivCodeLogin3 = Utils.findRequiredViewAsType(source, R.id.iv_code_login3, "field 'ivCodeLogin3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_last_month, "field 'btnLastMonth' and method 'onViewClicked'");
    target.btnLastMonth = Utils.castView(view, R.id.btn_last_month, "field 'btnLastMonth'", RelativeLayout.class);
    view7f09008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvThisWeek = Utils.findRequiredViewAsType(source, R.id.tv_this_week, "field 'tvThisWeek'", TextView.class);
    target.tvsThisWeek = Utils.findRequiredViewAsType(source, R.id.tvs_this_week, "field 'tvsThisWeek'", TextView.class);
    target.ivCodeLogin4 = Utils.findRequiredViewAsType(source, R.id.iv_code_login4, "field 'ivCodeLogin4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_this_week, "field 'btnThisWeek' and method 'onViewClicked'");
    target.btnThisWeek = Utils.castView(view, R.id.btn_this_week, "field 'btnThisWeek'", RelativeLayout.class);
    view7f0900b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cv and curveView are bound last; CurveView is the app's own view class and is type-checked
    // here just like the platform types.
    target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", CardView.class);
    target.curveView = Utils.findRequiredViewAsType(source, R.id.curveView, "field 'curveView'", CurveView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberStatisticsActivity target = this.target;
    // A second unbind() finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field work, so a re-entrant or repeated call trips the guard above.
    this.target = null;

    // After this, code in the activity that reads any of these fields gets null, so nothing may
    // touch them once unbind() has run.
    target.btnBack = null;
    target.number1 = null;
    target.tv1 = null;
    target.btnNumber1 = null;
    target.number2 = null;
    target.tv2 = null;
    target.btnNumber2 = null;
    target.tvWhole = null;
    target.tvsWhole = null;
    target.ivCodeLogin1 = null;
    target.btnWhole = null;
    target.tvThisMonth = null;
    target.tvsThisMonth = null;
    target.ivCodeLogin2 = null;
    target.btnThisMonth = null;
    target.tvLastMonth = null;
    target.tvsLastMonth = null;
    target.ivCodeLogin3 = null;
    target.btnLastMonth = null;
    target.tvThisWeek = null;
    target.tvsThisWeek = null;
    target.ivCodeLogin4 = null;
    target.btnThisWeek = null;
    target.cv = null;
    target.curveView = null;

    // Each saved view still points at its anonymous listener, which holds the activity; setting
    // the listener to null breaks that reference before the saved view itself is dropped.
    view7f090070.setOnClickListener(null);
    view7f090070 = null;
    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
  }
}
