/*
 * Finds MainActivity's six tab views and its badge by id, stores them in its fields and routes
 * clicks on the six tabs to onViewClicked. Each clickable view is also kept here so unbind can
 * take its listener off again. unbind clears everything and may run only once.
 */
package com.up.sn.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.up.sn.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View tabHomeClick;

  private View tabConsultationClick;

  private View tabRankingClick;

  private View tabJoinClick;

  private View tabNewsClick;

  private View tabMyClick;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Without a given root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws, and this text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tab_home, "field 'tabHome' and method 'onViewClicked'");
    target.tabHome = Utils.castView(view, R.id.tab_home, "field 'tabHome'", TextView.class);
    tabHomeClick = view;
    // ButterKnife's debouncing listener filters rapid repeat taps, then passes the tapped view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_consultation, "field 'tabConsultation' and method 'onViewClicked'");
    target.tabConsultation = Utils.castView(view, R.id.tab_consultation, "field 'tabConsultation'", TextView.class);
    tabConsultationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_ranking, "field 'tabRanking' and method 'onViewClicked'");
    target.tabRanking = Utils.castView(view, R.id.tab_ranking, "field 'tabRanking'", TextView.class);
    tabRankingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_join, "field 'tabJoin' and method 'onViewClicked'");
    target.tabJoin = Utils.castView(view, R.id.tab_join, "field 'tabJoin'", TextView.class);
    tabJoinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_news, "field 'tabNews' and method 'onViewClicked'");
    target.tabNews = Utils.castView(view, R.id.tab_news, "field 'tabNews'", RelativeLayout.class);
    tabNewsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The badge has no click handler, so it is only looked up and cast.
    target.newsCount = Utils.findRequiredViewAsType(source, R.id.news_count, "field 'newsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_my, "field 'tabMy' and method 'onViewClicked'");
    target.tabMy = Utils.castView(view, R.id.tab_my, "field 'tabMy'", TextView.class);
    tabMyClick = view;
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
    MainActivity target = this.target;
    // A second call fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity holds no views after unbind.
    target.tabHome = null;
    target.tabConsultation = null;
    target.tabRanking = null;
    target.tabJoin = null;
    target.tabNews = null;
    target.newsCount = null;
    target.tabMy = null;

    // Each listener captures the activity, so it is removed before the view reference is dropped.
    tabHomeClick.setOnClickListener(null);
    tabHomeClick = null;
    tabConsultationClick.setOnClickListener(null);
    tabConsultationClick = null;
    tabRankingClick.setOnClickListener(null);
    tabRankingClick = null;
    tabJoinClick.setOnClickListener(null);
    tabJoinClick = null;
    tabNewsClick.setOnClickListener(null);
    tabNewsClick = null;
    tabMyClick.setOnClickListener(null);
    tabMyClick = null;
  }
}
