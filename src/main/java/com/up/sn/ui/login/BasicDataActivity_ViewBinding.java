/*
 * Wires BasicDataActivity's screen to its fields. The constructor looks up eleven views by id and
 * stores them in the activity's fields. For eight of them it also installs a debounced click
 * listener that forwards to target.onViewClicked. Those eight click views are kept here as well,
 * so unbind can remove their listeners after it clears the activity's fields. Construct only after
 * the layout is set, because every lookup is required and fails on a missing or wrongly typed
 * view. Call unbind only once; a second call throws.
 */
package com.up.sn.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.up.sn.R;

public class BasicDataActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null once unbind has run, and that null is how a repeated unbind is
   * caught.
   */
  private BasicDataActivity target;

  /**
   * Each click-view field holds the same view that the matching activity field gets. That lets
   * unbind still remove the listener after the activity's reference has been nulled.
   */
  private View btnBackClick;

  private View btnAvatarClick;

  private View tvMaleClick;

  private View tvFemaleClick;

  private View tvBirthdayClick;

  private View tvEducationClick;

  private View tvWorkdateClick;

  private View btnOkClick;

  /**
   * Binds against the window's decor view, so the content view must already be set or the required
   * lookups fail.
   */
  @UiThread
  public BasicDataActivity_ViewBinding(BasicDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicDataActivity_ViewBinding(final BasicDataActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws IllegalStateException, naming the quoted field and method,
    // when the id is absent. castView then throws unless the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackClick = view;
    // Every clickable view routes to the same onViewClicked, which has to tell them apart by view
    // id. The debouncing listener ignores further debounced clicks until a task it posts
    // re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_avatar, "field 'btnAvatar' and method 'onViewClicked'");
    target.btnAvatar = Utils.castView(view, R.id.btn_avatar, "field 'btnAvatar'", RelativeLayout.class);
    btnAvatarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call. They are not kept
    // here, because unbind has no listener to remove from them.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_male, "field 'tvMale' and method 'onViewClicked'");
    target.tvMale = Utils.castView(view, R.id.tv_male, "field 'tvMale'", TextView.class);
    tvMaleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_female, "field 'tvFemale' and method 'onViewClicked'");
    target.tvFemale = Utils.castView(view, R.id.tv_female, "field 'tvFemale'", TextView.class);
    tvFemaleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'tvEducation' and method 'onViewClicked'");
    target.tvEducation = Utils.castView(view, R.id.tv_education, "field 'tvEducation'", TextView.class);
    tvEducationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_workdate, "field 'tvWorkdate' and method 'onViewClicked'");
    target.tvWorkdate = Utils.castView(view, R.id.tv_workdate, "field 'tvWorkdate'", TextView.class);
    tvWorkdateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target check comes first, so a second call throws before anything is touched. Fields are
   * cleared next, and listeners are removed last.
   */
  @Override
  @CallSuper
  public void unbind() {
    BasicDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnAvatar = null;
    target.ivAvatar = null;
    target.etName = null;
    target.tvMale = null;
    target.tvFemale = null;
    target.etPhone = null;
    target.tvBirthday = null;
    target.tvEducation = null;
    target.tvWorkdate = null;
    target.btnOk = null;

    // Removing the listeners drops their captured target, so the activity is no longer reachable
    // through its views.
    btnBackClick.setOnClickListener(null);
    btnBackClick = null;
    btnAvatarClick.setOnClickListener(null);
    btnAvatarClick = null;
    tvMaleClick.setOnClickListener(null);
    tvMaleClick = null;
    tvFemaleClick.setOnClickListener(null);
    tvFemaleClick = null;
    tvBirthdayClick.setOnClickListener(null);
    tvBirthdayClick = null;
    tvEducationClick.setOnClickListener(null);
    tvEducationClick = null;
    tvWorkdateClick.setOnClickListener(null);
    tvWorkdateClick = null;
    btnOkClick.setOnClickListener(null);
    btnOkClick = null;
  }
}
