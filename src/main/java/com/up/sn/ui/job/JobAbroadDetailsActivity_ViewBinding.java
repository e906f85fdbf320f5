/*
 * Binds a job detail activity's layout to its fields and routes clicks from seven buttons to one
 * handler. The constructor looks up each view by id, casts it into the activity's field, and gives
 * each clickable view a debouncing listener that calls onViewClicked. It keeps its own reference
 * to every clickable view so unbind can detach the listeners and clear the activity's fields.
 * Binding must happen after the layout is set, and unbind may be called only once.
 */
package com.up.sn.ui.job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.up.sn.R;

public class JobAbroadDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards; unbind relies on this to reject
   * a second call.
   */
  private JobAbroadDetailsActivity target;

  /**
   * Each of the seven View fields keeps one clickable view found by the constructor. unbind needs
   * it to remove that view's listener, because the activity's own field is nulled first.
   */
  private View view7f090070;

  private View view7f09007d;

  private View view7f0900c3;

  private View view7f0900b5;

  private View view7f090089;

  private View view7f090074;

  private View view7f090071;

  @UiThread
  public JobAbroadDetailsActivity_ViewBinding(JobAbroadDetailsActivity target) {
    // Activity form: it searches ids from the window's decor view, so the views must be found
    // anywhere in the whole window after the content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobAbroadDetailsActivity_ViewBinding(final JobAbroadDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first, so the same reference can be cast into the field and also kept
    // for listener removal. The description string appears in the exception if the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    view7f090070 = view;
    // The debouncing listener drops a click that arrives before an earlier debounced click has
    // finished, so a fast double tap runs onViewClicked once. The anonymous class captures target,
    // which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven clickable views call this same handler with the clicked view. onViewClicked
        // must therefore tell them apart by the view it receives.
        target.onViewClicked(v);
      }
    });
    target.jobName = Utils.findRequiredViewAsType(source, R.id.job_name, "field 'jobName'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_company, "field 'btnCompany' and method 'onViewClicked'");
    target.btnCompany = Utils.castView(view, R.id.btn_company, "field 'btnCompany'", RelativeLayout.class);
    view7f09007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only looked up here; its adapter and layout manager are left to the activity.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.place = Utils.findRequiredViewAsType(source, R.id.place, "field 'place'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_working_place, "field 'btnWorkingPlace' and method 'onViewClicked'");
    target.btnWorkingPlace = Utils.castView(view, R.id.btn_working_place, "field 'btnWorkingPlace'", RelativeLayout.class);
    view7f0900c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivFan = Utils.findRequiredViewAsType(source, R.id.iv_fan, "field 'ivFan'", ImageView.class);
    target.fanType = Utils.findRequiredViewAsType(source, R.id.fan_type, "field 'fanType'", TextView.class);
    target.fanData = Utils.findRequiredViewAsType(source, R.id.fan_data, "field 'fanData'", TextView.class);
    target.datas = Utils.findRequiredViewAsType(source, R.id.datas, "field 'datas'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", RelativeLayout.class);
    view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kf, "field 'btnKf' and method 'onViewClicked'");
    target.btnKf = Utils.castView(view, R.id.btn_kf, "field 'btnKf'", RelativeLayout.class);
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bm, "field 'btnBm' and method 'onViewClicked'");
    // Unlike the other clickable views, which are cast to RelativeLayout, btnBm is cast to
    // TextView. A layout change to another type makes this cast throw.
    target.btnBm = Utils.castView(view, R.id.btn_bm, "field 'btnBm'", TextView.class);
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.jobAbroadCz = Utils.findRequiredViewAsType(source, R.id.job_abroad_cz, "field 'jobAbroadCz'", LinearLayout.class);
    // The field name does not follow its id: itemEmptyLinear is filled from job_abroad_nosj.
    target.itemEmptyLinear = Utils.findRequiredViewAsType(source, R.id.job_abroad_nosj, "field 'itemEmptyLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back_nosj, "field 'btnBackNosj' and method 'onViewClicked'");
    target.btnBackNosj = Utils.castView(view, R.id.btn_back_nosj, "field 'btnBackNosj'", RelativeLayout.class);
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JobAbroadDetailsActivity target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, every bound field on the activity reads null, so code running later must not
    // use these views without checking.
    target.btnBack = null;
    target.jobName = null;
    target.number = null;
    target.address = null;
    target.ivTitle = null;
    target.name = null;
    target.industry = null;
    target.btnCompany = null;
    target.rv = null;
    target.place = null;
    target.btnWorkingPlace = null;
    target.ivFan = null;
    target.fanType = null;
    target.fanData = null;
    target.datas = null;
    target.btnShare = null;
    target.btnKf = null;
    target.btnBm = null;
    target.jobAbroadCz = null;
    target.itemEmptyLinear = null;
    target.btnBackNosj = null;

    // Each stored view drops its listener before its reference is cleared. Otherwise the view
    // would keep the listener, and through it the captured activity, alive.
    view7f090070.setOnClickListener(null);
    view7f090070 = null;
    view7f09007d.setOnClickListener(null);
    view7f09007d = null;
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
  }
}
