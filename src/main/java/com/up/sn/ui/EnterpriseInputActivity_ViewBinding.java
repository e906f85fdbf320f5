/*
 * Fills EnterpriseInputActivity's view fields from a root view and gives the back and submit views
 * debouncing listeners that call onViewClicked. It keeps those two views so unbind can detach
 * them. unbind first nulls every field, then removes the listeners, and works only once per
 * binding.
 */
package com.up.sn.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.up.sn.R;

/**
 * Binds EnterpriseInputActivity's back button, form fields and submit button; both clicks go
 * to onViewClicked.
 */
public class EnterpriseInputActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value means the binding has already been undone.
   */
  private EnterpriseInputActivity target;

  /**
   * Kept apart from the target's fields because those are nulled before the listener is removed.
   */
  private View btnBackClick;

  private View btnOkClick;

  @UiThread
  public EnterpriseInputActivity_ViewBinding(EnterpriseInputActivity target) {
    // Binds against the window's decor view, so the content view must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseInputActivity_ViewBinding(final EnterpriseInputActivity target, View source) {
    this.target = target;

    View view;
    // A missing btn_back throws when binding, with a message naming the field and method.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nine form fields get no listeners. Each lookup throws if its id is missing or the view
    // is not an EditText.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditText.class);
    target.etWages = Utils.findRequiredViewAsType(source, R.id.et_wages, "field 'etWages'", EditText.class);
    target.etWelfare = Utils.findRequiredViewAsType(source, R.id.et_welfare, "field 'etWelfare'", EditText.class);
    target.etRoomBoard = Utils.findRequiredViewAsType(source, R.id.et_room_board, "field 'etRoomBoard'", EditText.class);
    target.etHoliday = Utils.findRequiredViewAsType(source, R.id.et_holiday, "field 'etHoliday'", EditText.class);
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    // Submit is cast to Button, so the layout must hold a Button at btn_ok.
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkClick = view;
    // Debouncing drops a tap that comes before the main thread has handled the last one, so a
    // quick double tap normally submits the form once.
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
    EnterpriseInputActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.etName = null;
    target.etPhone = null;
    target.etPosition = null;
    target.etWages = null;
    target.etWelfare = null;
    target.etRoomBoard = null;
    target.etHoliday = null;
    target.etExplain = null;
    target.etRemarks = null;
    target.btnOk = null;

    btnBackClick.setOnClickListener(null);
    btnBackClick = null;
    btnOkClick.setOnClickListener(null);
    btnOkClick = null;
  }
}
