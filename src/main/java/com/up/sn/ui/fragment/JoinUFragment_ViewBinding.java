/*
 * Finds JoinUFragment's list, code field and convert button under the given root and stores them
 * in its fields. Taps on the button go through a debounced listener to onViewClicked, which
 * receives the tapped view. unbind, allowed once, nulls the fields and removes the listener.
 */
package com.up.sn.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.up.sn.R;

public class JoinUFragment_ViewBinding implements Unbinder {
    private JoinUFragment target;

    /**
     * The convert button again, kept so its listener can be removed after target.btnConvert is
     * nulled.
     */
    private View btnConvertClick;

    @UiThread
    public JoinUFragment_ViewBinding(final JoinUFragment target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_convert, "field 'btnConvert' and method 'onViewClicked'");
        target.btnConvert = Utils.castView(view, R.id.btn_convert, "field 'btnConvert'", Button.class);
        btnConvertClick = view;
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
        JoinUFragment target = this.target;
        // A repeat call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.etCode = null;
        target.btnConvert = null;

        // Removing the listener drops the link from the view back to the fragment, which the
        // anonymous listener holds.
        btnConvertClick.setOnClickListener(null);
        btnConvertClick = null;
    }
}
