/*
 * Wires an ExplainActivity to its views: the constructor finds the back button, title and content
 * TextViews under the given root, assigns them to the activity and forwards back-button clicks,
 * with the clicked view, to onViewClicked(View); unbind() clears those fields and the listener.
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

public class ExplainActivity_ViewBinding implements Unbinder {
  private ExplainActivity target;

  private View view2131296368;

  @UiThread
  public ExplainActivity_ViewBinding(ExplainActivity target) {
    // Delegates with the window's decor view as root, which requires the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExplainActivity_ViewBinding(final ExplainActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups fail fast with an IllegalStateException describing the field when the view is
    // missing or has the wrong type.
    target.btnBack = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'"), R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    view2131296368 = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so taps in quick
    // succession call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.datas = Utils.findRequiredViewAsType(source, R.id.data, "field 'datas'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExplainActivity target = this.target;
    // Clearing target before the fields makes a second unbind() throw here instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.titleName = null;
    target.datas = null;

    view2131296368.setOnClickListener(null);
    view2131296368 = null;
  }
}
