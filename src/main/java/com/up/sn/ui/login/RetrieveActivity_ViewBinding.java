/*
 * Adds the two password fields to the shared SMS form bindings. The super constructor binds the
 * shared views and click listeners first.
 */
package com.up.sn.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.up.sn.R;

public class RetrieveActivity_ViewBinding extends SmsCodeActivity_ViewBinding {
  private RetrieveActivity target;

  @UiThread
  public RetrieveActivity_ViewBinding(RetrieveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrieveActivity_ViewBinding(RetrieveActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etRepassword = Utils.findRequiredViewAsType(source, R.id.et_repassword, "field 'etRepassword'", EditText.class);
  }

  /**
   * Nulls its own target before clearing, so a second call throws. It then hands over to
   * super.unbind for the shared views and listeners.
   */
  @Override
  public void unbind() {
    RetrieveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.etRepassword = null;

    super.unbind();
  }
}
