/*
 * Looks up each of DetailsZXActivity's bound views by id under a root view and stores them in the
 * activity's fields. The back, share, like, collection and send views also get a debouncing
 * listener that calls onViewClicked with the clicked view, so the activity tells them apart by id.
 * unbind nulls every field and removes those five listeners.
 */
package com.up.sn.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.up.sn.R;

/**
 * Binds the @BindView fields of DetailsZXActivity and sends clicks on its @OnClick views,
 * debounced, to onViewClicked; unbind clears them again.
 */
public class DetailsZXActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which is how a repeated unbind is detected.
     */
    private DetailsZXActivity target;

    /**
     * These five fields keep the clickable views so unbind can detach their listeners after the
     * activity's fields are nulled.
     */
    private View view_btn_back;

    private View view_btn_share;

    private View view_btn_like;

    private View view_btn_collection;

    private View view_btn_ok;

    @UiThread
    public DetailsZXActivity_ViewBinding(DetailsZXActivity target) {
        // Binds against the decor view, so the content view must already be set or the required
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailsZXActivity_ViewBinding(final DetailsZXActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, naming the field and method in its
        // message; castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
        view_btn_back = view;
        // Every listener here calls the same onViewClicked. The debouncing base ignores a tap that
        // lands before the main thread has handled the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
        target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", RelativeLayout.class);
        view_btn_share = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are only looked up and cast, with no listener or extra field
        // kept.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.itLayout = Utils.findRequiredViewAsType(source, R.id.it_layout, "field 'itLayout'", RelativeLayout.class);
        // The cast needs an EditText at tv_data; any other view type there makes binding throw.
        target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_like, "field 'btnLike' and method 'onViewClicked'");
        target.btnLike = Utils.castView(view, R.id.btn_like, "field 'btnLike'", ImageView.class);
        view_btn_like = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_collection, "field 'btnCollection' and method 'onViewClicked'");
        target.btnCollection = Utils.castView(view, R.id.btn_collection, "field 'btnCollection'", ImageView.class);
        view_btn_collection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
        view_btn_ok = view;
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
        DetailsZXActivity target = this.target;
        // Throws on a second call, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.btnShare = null;
        target.rv = null;
        target.itLayout = null;
        target.tvData = null;
        target.btnLike = null;
        target.btnCollection = null;
        target.btnOk = null;

        // Listeners are removed after the fields are nulled; this still works because the
        // clickable views are held in this object, not read from target.
        view_btn_back.setOnClickListener(null);
        view_btn_back = null;
        view_btn_share.setOnClickListener(null);
        view_btn_share = null;
        view_btn_like.setOnClickListener(null);
        view_btn_like = null;
        view_btn_collection.setOnClickListener(null);
        view_btn_collection = null;
        view_btn_ok.setOnClickListener(null);
        view_btn_ok = null;
    }
}
