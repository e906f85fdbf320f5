/*
 * Looks up WebActivity's back button, web view and title text by id and stores them in the
 * activity's fields. A tap on the back button goes through a debounced listener to the activity's
 * no-argument onViewClicked. The fields stay set until unbind, which nulls them and removes the
 * listener; unbind may run only once.
 */
package com.up.sn.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.up.sn.R;

/**
 * Binds the @BindView fields of WebActivity and sends clicks on its @OnClick views, debounced, to
 * onViewClicked; unbind clears them again.
 */
public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    private View view_btn_back;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target) {
        // Searches from the window's decor view, the root of everything the activity shows, so
        // setContentView must already have run when this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebActivity_ViewBinding(final WebActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
        // Kept apart from target.btnBack so unbind can still reach the button and remove its
        // listener after that field is nulled.
        view_btn_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebActivity target = this.target;
        // A second call throws here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.web = null;
        target.titleName = null;

        view_btn_back.setOnClickListener(null);
        view_btn_back = null;
    }
}
