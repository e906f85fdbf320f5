/*
 * Binds SmsCodeActivity's five shared views and sends debounced clicks on back, get-code and ok to
 * onViewClicked. RegisterActivity_ViewBinding and RetrieveActivity_ViewBinding extend this class;
 * they call this constructor first and then add their own fields. The three click views are kept
 * here so unbind can remove their listeners.
 */
package com.up.sn.ui.login;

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

public class SmsCodeActivity_ViewBinding implements Unbinder {
  /**
   * This field is private, so each subclass keeps its own target reference for its own unbind
   * check.
   */
  private SmsCodeActivity target;

  private View btnBackClick;

  private View btnGetCodeClick;

  private View btnOkClick;

  @UiThread
  public SmsCodeActivity_ViewBinding(SmsCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run one after another. A missing or mistyped view throws IllegalStateException and
   * leaves the fields bound before it in place.
   */
  @UiThread
  public SmsCodeActivity_ViewBinding(final SmsCodeActivity target, View source) {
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
    // The edit fields are only read by the activity, so they get no listener and no reference
    // here.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeClick = view;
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
   * Subclass unbind methods clear their own fields and must then call this one, which clears the
   * shared fields and the listeners. A second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    SmsCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.etPhoneNumber = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.btnOk = null;

    btnBackClick.setOnClickListener(null);
    btnBackClick = null;
    btnGetCodeClick.setOnClickListener(null);
    btnGetCodeClick = null;
    btnOkClick.setOnClickListener(null);
    btnOkClick = null;
  }
}
