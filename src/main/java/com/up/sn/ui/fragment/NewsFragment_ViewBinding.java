/*
 * Fills NewsFragment's bound view fields from the inflated layout and routes btn_pop clicks to
 * onViewClicked. The constructor looks up each id and fails if a required view is missing or has
 * the wrong type. unbind reverses both steps and can run only once per binding.
 */
package com.up.sn.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.up.sn.R;

public class NewsFragment_ViewBinding implements Unbinder {
    private NewsFragment target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View btnPopView;

    @UiThread
    public NewsFragment_ViewBinding(final NewsFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
        target.ivPop = Utils.findRequiredViewAsType(source, R.id.iv_pop, "field 'ivPop'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_pop, "field 'btnPop' and method 'onViewClicked'");
        target.btnPop = Utils.castView(view, R.id.btn_pop, "field 'btnPop'", RelativeLayout.class);
        btnPopView = view;
        // A debouncing listener filters rapid repeat taps, so the menu toggle is not fired twice
        // by one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.normalView = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'normalView'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsFragment target = this.target;
        // A second unbind throws instead of clearing an already cleared fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.btnBack = null;
        target.ivPop = null;
        target.btnPop = null;
        target.normalView = null;

        // Removing the listener stops the view from holding the old fragment through the click
        // callback.
        btnPopView.setOnClickListener(null);
        btnPopView = null;
    }
}
