/*
 * Fills eighteen fields of DrawingActivity from the decor view or a given root. Six of them are
 * clickable views that all route to one onViewClicked, which has to tell them apart by id. Those
 * six are also kept in view_ fields, so unbind can remove their listeners after nulling the
 * activity's references. A second unbind throws.
 */
package com.up.sn.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.up.sn.R;

/**
 * Binds the @BindView fields of DrawingActivity and sends clicks on its @OnClick views, debounced,
 * to onViewClicked; unbind clears them again.
 */
public class DrawingActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null check on this field is what rejects a repeated unbind.
     */
    private DrawingActivity target;

    /**
     * The six view_ fields keep the click views apart from the activity's fields. unbind nulls the
     * activity's fields before it removes the listeners, so it needs these references.
     */
    private View view_btn_back;

    private View view_btn_bind;

    private View view_btn_explain;

    private View view_btnw;

    private View view_btnz;

    private View view_btn_ok;

    /**
     * Uses the window's decor view, so call this after the content view is set; otherwise the
     * first required lookup throws.
     */
    @UiThread
    public DrawingActivity_ViewBinding(DrawingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the six listeners capture it, and it stays reachable from those
     * views until unbind removes the listeners.
     */
    @UiThread
    public DrawingActivity_ViewBinding(final DrawingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming the quoted field and method, if
        // the id is missing. castView throws if the view is not of the expected class. So a layout
        // change that drops or retypes any of these views fails here, at bind time.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
        view_btn_back = view;
        // The debouncing listener ignores further debounced clicks until a task it posts
        // re-enables them, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_explain, "field 'btnExplain' and method 'onViewClicked'");
        target.btnExplain = Utils.castView(view, R.id.btn_explain, "field 'btnExplain'", TextView.class);
        view_btn_explain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are found and type-checked in one call. They get no listener and no
        // view_ field.
        target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
        target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", CollapsingToolbarLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.etIntegral = Utils.findRequiredViewAsType(source, R.id.et_integral, "field 'etIntegral'", EditText.class);
        // btnOk gets the same forwarding listener as the other click views.
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        view_btn_ok = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        // btnBind is typed as a TextView, so the view in the layout must be a TextView or a
        // subclass of it.
        view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onViewClicked'");
        target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", TextView.class);
        view_btn_bind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        // btnz and btnw are bound as RelativeLayout containers and, like the buttons, forward
        // their clicks to onViewClicked.
        view = Utils.findRequiredView(source, R.id.btnz, "field 'btnz' and method 'onViewClicked'");
        target.btnz = Utils.castView(view, R.id.btnz, "field 'btnz'", RelativeLayout.class);
        view_btnz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btnw, "field 'btnw' and method 'onViewClicked'");
        target.btnw = Utils.castView(view, R.id.btnw, "field 'btnw'", RelativeLayout.class);
        view_btnw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last lookup. If it throws, the fields and listeners set above stay in place,
        // and no binding object is returned that could unbind them.
        target.jifen2 = Utils.findRequiredViewAsType(source, R.id.jifen2, "field 'jifen2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field nulled first, so a second call fails on
        // the check instead of clearing everything twice.
        DrawingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eighteen activity fields are nulled, so the activity must not use them after unbind.
        target.btnBack = null;
        target.btnExplain = null;
        target.jifen = null;
        target.ctl = null;
        target.appBarLayout = null;
        target.toolbar = null;
        target.rv = null;
        target.money = null;
        target.etIntegral = null;
        target.btnOk = null;
        target.iv = null;
        target.name = null;
        target.btnBind = null;
        target.iv2 = null;
        target.btnz = null;
        target.iv1 = null;
        target.btnw = null;
        target.jifen2 = null;

        // Listeners are removed last, through the view_ fields, because the activity's fields are
        // already null. Removing them also drops the captured target.
        view_btn_back.setOnClickListener(null);
        view_btn_back = null;
        view_btn_bind.setOnClickListener(null);
        view_btn_bind = null;
        view_btn_explain.setOnClickListener(null);
        view_btn_explain = null;
        view_btnw.setOnClickListener(null);
        view_btnw = null;
        view_btnz.setOnClickListener(null);
        view_btnz = null;
        view_btn_ok.setOnClickListener(null);
        view_btn_ok = null;
    }
}
