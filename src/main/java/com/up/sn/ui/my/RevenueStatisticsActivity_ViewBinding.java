/*
 * Connects the annotated fields of RevenueStatisticsActivity to views found under a root view, and
 * sends clicks on the back view and the four tabs to its onViewClicked. The constructor looks up
 * each view by id, casts it to the field's type and stores it in the activity. It also keeps the
 * five clickable views in this object's own fields. unbind later clears every field it set and
 * detaches the five listeners, and may run only once per instance.
 */
package com.up.sn.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.up.sn.R;
import com.up.sn.view.BarChartView;

public class RevenueStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that to detect a second call.
   */
  private RevenueStatisticsActivity target;

  /**
   * The clickable views are held here as well as in the activity, so unbind can still remove their
   * listeners after it has cleared the activity's fields.
   */
  private View btnBackClick;

  private View btn1Click;

  private View btn2Click;

  private View btn3Click;

  private View btn4Click;

  @UiThread
  public RevenueStatisticsActivity_ViewBinding(RevenueStatisticsActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, so the content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RevenueStatisticsActivity_ViewBinding(final RevenueStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source, and the text names the field
    // and method in that error; castView throws when the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackClick = view;
    // The debouncing listener drops clicks that come too soon after an earlier one, then forwards
    // the view to onViewClicked, which tells the five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", TextView.class);
    btn1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", TextView.class);
    btn2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onViewClicked'");
    target.btn3 = Utils.castView(view, R.id.btn3, "field 'btn3'", TextView.class);
    btn3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn4, "field 'btn4' and method 'onViewClicked'");
    target.btn4 = Utils.castView(view, R.id.btn4, "field 'btn4'", TextView.class);
    btn4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views take no clicks, so each is found and type-checked in one call; a wrong
    // type, such as a TextView where a BarChartView is expected, throws here.
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.predictTotal = Utils.findRequiredViewAsType(source, R.id.predict_total, "field 'predictTotal'", TextView.class);
    target.predictMonth = Utils.findRequiredViewAsType(source, R.id.predict_month, "field 'predictMonth'", TextView.class);
    target.predictWeek = Utils.findRequiredViewAsType(source, R.id.predictWeek, "field 'predictWeek'", TextView.class);
    target.incomeTotal = Utils.findRequiredViewAsType(source, R.id.income_total, "field 'incomeTotal'", BarChartView.class);
    target.tvIncomeTotal = Utils.findRequiredViewAsType(source, R.id.tv_income_total, "field 'tvIncomeTotal'", TextView.class);
    target.incomeMonth = Utils.findRequiredViewAsType(source, R.id.income_month, "field 'incomeMonth'", BarChartView.class);
    target.tvIncomeMonth = Utils.findRequiredViewAsType(source, R.id.tv_income_month, "field 'tvIncomeMonth'", TextView.class);
    target.incomeWeek = Utils.findRequiredViewAsType(source, R.id.income_week, "field 'incomeWeek'", BarChartView.class);
    target.tvIncomeWeek = Utils.findRequiredViewAsType(source, R.id.tv_income_week, "field 'tvIncomeWeek'", TextView.class);
    target.predictTotal2 = Utils.findRequiredViewAsType(source, R.id.predict_total2, "field 'predictTotal2'", TextView.class);
    target.predictMonth2 = Utils.findRequiredViewAsType(source, R.id.predict_month2, "field 'predictMonth2'", TextView.class);
    target.predictWeek2 = Utils.findRequiredViewAsType(source, R.id.predictWeek2, "field 'predictWeek2'", TextView.class);
    target.incomeTotal2 = Utils.findRequiredViewAsType(source, R.id.income_total2, "field 'incomeTotal2'", BarChartView.class);
    target.tvIncomeTotal2 = Utils.findRequiredViewAsType(source, R.id.tv_income_total2, "field 'tvIncomeTotal2'", TextView.class);
    target.incomeMonth2 = Utils.findRequiredViewAsType(source, R.id.income_month2, "field 'incomeMonth2'", BarChartView.class);
    target.tvIncomeMonth2 = Utils.findRequiredViewAsType(source, R.id.tv_income_month2, "field 'tvIncomeMonth2'", TextView.class);
    target.incomeWeek2 = Utils.findRequiredViewAsType(source, R.id.income_week2, "field 'incomeWeek2'", BarChartView.class);
    target.tvIncomeWeek2 = Utils.findRequiredViewAsType(source, R.id.tv_income_week2, "field 'tvIncomeWeek2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RevenueStatisticsActivity target = this.target;
    // A second unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity must not use these fields, since the activity no longer
    // holds the views.
    target.btnBack = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.number = null;
    target.predictTotal = null;
    target.predictMonth = null;
    target.predictWeek = null;
    target.incomeTotal = null;
    target.tvIncomeTotal = null;
    target.incomeMonth = null;
    target.tvIncomeMonth = null;
    target.incomeWeek = null;
    target.tvIncomeWeek = null;
    target.predictTotal2 = null;
    target.predictMonth2 = null;
    target.predictWeek2 = null;
    target.incomeTotal2 = null;
    target.tvIncomeTotal2 = null;
    target.incomeMonth2 = null;
    target.tvIncomeMonth2 = null;
    target.incomeWeek2 = null;
    target.tvIncomeWeek2 = null;

    // Removing the listeners drops the anonymous callbacks, each of which holds the activity
    // through the captured target.
    btnBackClick.setOnClickListener(null);
    btnBackClick = null;
    btn1Click.setOnClickListener(null);
    btn1Click = null;
    btn2Click.setOnClickListener(null);
    btn2Click = null;
    btn3Click.setOnClickListener(null);
    btn3Click = null;
    btn4Click.setOnClickListener(null);
    btn4Click = null;
  }
}
