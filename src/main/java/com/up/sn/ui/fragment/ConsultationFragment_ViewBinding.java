/*
 * Binds a ConsultationFragment's layout views into the fragment's fields and sends clicks on the
 * posting button to the fragment's onViewClicked. unbind undoes both. The constructor must run on
 * the UI thread with the inflated root as source. unbind works once; a second call throws.
 */
package com.up.sn.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.up.sn.R;

public class ConsultationFragment_ViewBinding implements Unbinder {
    private ConsultationFragment target;

    /**
     * Kept so that unbind can remove the click listener from the same view it was set on.
     */
    private View btnPostingView;

    @UiThread
    public ConsultationFragment_ViewBinding(final ConsultationFragment target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
        View view = Utils.findRequiredView(source, R.id.btn_posting, "field 'btnPosting' and method 'onViewClicked'");
        target.btnPosting = Utils.castView(view, R.id.btn_posting, "field 'btnPosting'", FloatingActionButton.class);
        btnPostingView = view;
        // Butter Knife's debouncing listener drops a rapid repeat tap that comes before the
        // previous click has been dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsultationFragment target = this.target;
        // target is cleared first, so a second unbind fails at once instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.btnPosting = null;
        target.tabLayout = null;
        target.vp = null;

        btnPostingView.setOnClickListener(null);
        btnPostingView = null;
    }
}
