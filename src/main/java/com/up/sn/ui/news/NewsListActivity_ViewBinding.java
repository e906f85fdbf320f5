/*
 * Finds the activity's back button, title and list in a view tree and stores them in its fields.
 * Clicks on the back button go through a debouncing listener to onViewClicked. unbind nulls those
 * fields and removes the listener, and it can run only once.
 */
package com.up.sn.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.up.sn.R;

/**
 * Binds NewsListActivity's back button, title and message list, and passes back clicks to
 * onViewClicked.
 */
public class NewsListActivity_ViewBinding implements Unbinder {
  private NewsListActivity target;

  private View btnBackClick;

  @UiThread
  public NewsListActivity_ViewBinding(NewsListActivity target) {
    // Uses the window's decor view as the root, so the activity must have set its content view
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsListActivity_ViewBinding(final NewsListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    // The view is kept here so that unbind can remove its listener after target.btnBack has been
    // nulled.
    btnBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.titleName = null;
    target.rv = null;

    btnBackClick.setOnClickListener(null);
    btnBackClick = null;
  }
}
