/*
 * Resolves twelve views of MyPromoteActivity from the root into its fields. Only the back button
 * gets a click listener, which calls onViewClicked with the clicked view. unbind, allowed once,
 * nulls all twelve fields and removes that one listener.
 */
package com.up.sn.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.up.sn.R;

/**
 * Binds the @BindView fields of MyPromoteActivity and sends clicks on its @OnClick views,
 * debounced, to onViewClicked; unbind clears them again.
 */
public class MyPromoteActivity_ViewBinding implements Unbinder {
    private MyPromoteActivity target;

    /**
     * The back button view, held so unbind can detach its listener.
     */
    private View view_btn_back;

    @UiThread
    public MyPromoteActivity_ViewBinding(MyPromoteActivity target) {
        // The one-argument form binds against the window's decor view, so the activity's layout
        // must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPromoteActivity_ViewBinding(final MyPromoteActivity target, View source) {
        this.target = target;

        View view;
        // Missing ids throw during binding; the message names the field and, for back, the method
        // too.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
        view_btn_back = view;
        // Debounced, so rapid repeat taps on back are dropped until the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        // line is the only field bound as a plain View with no cast.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.progressNum = Utils.findRequiredViewAsType(source, R.id.progress_num, "field 'progressNum'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPromoteActivity target = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvCount = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv = null;
        target.rlTop = null;
        target.list = null;
        target.line = null;
        target.progressNum = null;
        target.progress = null;
        target.rlProgress = null;

        // Clears the listener so the back view no longer reaches the activity through it.
        view_btn_back.setOnClickListener(null);
        view_btn_back = null;
    }
}
