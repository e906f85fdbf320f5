/*
 * Finds twenty-three of HomeFragment's views by id under a given root view and stores them in the
 * fragment's fields. Ten of them also get a debounced click listener that passes the tapped view
 * to the fragment's single onViewClicked, which must tell them apart by id. The constructor runs
 * once the fragment's view exists. unbind may be called once; it nulls every field and then
 * detaches every listener.
 */
package com.up.sn.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.up.sn.R;

/**
 * Binds the @BindView fields of HomeFragment and sends clicks on its @OnClick views, debounced, to
 * onViewClicked; unbind clears them again.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is nulled at the start of unbind, and that is how a second
     * unbind is detected.
     */
    private HomeFragment target;

    /**
     * Each view_ field holds one clickable view, so its listener can still be removed in unbind
     * after the fragment's own field has been cleared.
     */
    private View view_btn_address;

    private View view_btn_search;

    private View view_btn1;

    private View view_btn2;

    private View view_btn3;

    private View view_btn4;

    private View view_btn5;

    private View view_btn6;

    private View view_btn_pop1;

    private View view_btn_pop2;

    /**
     * source is the root to search. Every id below must exist under it with the declared type, or
     * the ButterKnife lookup throws and the fragment's view cannot be set up.
     */
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: the same reference is cast into the fragment field,
        // remembered in a view_ field and given its listener.
        View view;
        target.screen = Utils.findRequiredViewAsType(source, R.id.screen, "field 'screen'", FrameLayout.class);
        target.pop2 = Utils.findRequiredViewAsType(source, R.id.pop2, "field 'pop2'", LinearLayout.class);
        // The description names both the field and the handler, so the error for a missing id says
        // what needed it.
        view = Utils.findRequiredView(source, R.id.btn_address, "field 'btnAddress' and method 'onViewClicked'");
        target.btnAddress = Utils.castView(view, R.id.btn_address, "field 'btnAddress'", LinearLayout.class);
        view_btn_address = view;
        // The debouncing listener drops a tap that follows another too closely, so a quick double
        // tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view; onViewClicked gets it for all ten buttons and must branch
                // on its id.
                target.onViewClicked(p0);
            }
        });
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
        target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", ImageView.class);
        view_btn_search = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", CardView.class);
        target.titleVp = Utils.findRequiredViewAsType(source, R.id.title_vp, "field 'titleVp'", ViewPager.class);
        target.vpItem = Utils.findRequiredViewAsType(source, R.id.vp_item, "field 'vpItem'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_pop1, "field 'btnPop1' and method 'onViewClicked'");
        target.btnPop1 = Utils.castView(view, R.id.btn_pop1, "field 'btnPop1'", Button.class);
        view_btn_pop1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pop2, "field 'btnPop2' and method 'onViewClicked'");
        target.btnPop2 = Utils.castView(view, R.id.btn_pop2, "field 'btnPop2'", Button.class);
        view_btn_pop2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a handler are looked up and cast in one call and get no view_ field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", CollapsingToolbarLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
        target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", RelativeLayout.class);
        view_btn1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
        target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", RelativeLayout.class);
        view_btn2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onViewClicked'");
        target.btn3 = Utils.castView(view, R.id.btn3, "field 'btn3'", RelativeLayout.class);
        view_btn3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn4, "field 'btn4' and method 'onViewClicked'");
        target.btn4 = Utils.castView(view, R.id.btn4, "field 'btn4'", RelativeLayout.class);
        view_btn4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn5, "field 'btn5' and method 'onViewClicked'");
        target.btn5 = Utils.castView(view, R.id.btn5, "field 'btn5'", RelativeLayout.class);
        view_btn5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn6, "field 'btn6' and method 'onViewClicked'");
        target.btn6 = Utils.castView(view, R.id.btn6, "field 'btn6'", RelativeLayout.class);
        view_btn6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    }

    /**
     * Called once when the fragment's view goes away; after it returns, every bound field of the
     * fragment is null and must not be read.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second call throws instead of silently doing nothing, because the first call nulled
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields, so the guard above sees the cleared state even if a
        // later step throws.
        this.target = null;

        // Clearing the fields drops the fragment's references to the old view tree, so a fragment
        // that outlives its view does not keep that view in memory.
        target.screen = null;
        target.pop2 = null;
        target.btnAddress = null;
        target.search = null;
        target.btnSearch = null;
        target.layout = null;
        target.titleVp = null;
        target.vpItem = null;
        target.btnPop1 = null;
        target.btnPop2 = null;
        target.toolbar = null;
        target.ctl = null;
        target.appBarLayout = null;
        target.vp = null;
        target.tabLayout = null;
        target.title = null;
        target.btn1 = null;
        target.btn2 = null;
        target.btn3 = null;
        target.btn4 = null;
        target.btn5 = null;
        target.btn6 = null;
        target.tvAddress = null;

        // The anonymous listeners hold the fragment through the captured target, so removing them
        // cuts the link from the views back to the fragment.
        view_btn_address.setOnClickListener(null);
        view_btn_address = null;
        view_btn_search.setOnClickListener(null);
        view_btn_search = null;
        view_btn1.setOnClickListener(null);
        view_btn1 = null;
        view_btn2.setOnClickListener(null);
        view_btn2 = null;
        view_btn3.setOnClickListener(null);
        view_btn3 = null;
        view_btn4.setOnClickListener(null);
        view_btn4 = null;
        view_btn5.setOnClickListener(null);
        view_btn5 = null;
        view_btn6.setOnClickListener(null);
        view_btn6 = null;
        view_btn_pop1.setOnClickListener(null);
        view_btn_pop1 = null;
        view_btn_pop2.setOnClickListener(null);
        view_btn_pop2 = null;
    }
}
