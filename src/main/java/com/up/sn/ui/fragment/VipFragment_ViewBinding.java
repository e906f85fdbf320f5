/*
 * Finds eight views in the fragment's inflated layout by id and stores each, cast to its widget
 * type, in the matching field of VipFragment. unbind later clears those fields, and it may run
 * only once per binding.
 */
package com.up.sn.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.sn.R;

public class VipFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value is how unbind detects a repeated
     * call.
     */
    private VipFragment target;

    @UiThread
    public VipFragment_ViewBinding(VipFragment target, View source) {
        this.target = target;

        // A missing id or a view of another type throws instead of leaving the field null, so the
        // layout must contain all eight views.
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.dlButton = Utils.findRequiredViewAsType(source, R.id.dl_button, "field 'dlButton'", TextView.class);
        target.compareImg = Utils.findRequiredViewAsType(source, R.id.compare_img, "field 'compareImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared first, so a second call finds
        // null and throws rather than clearing the fragment's fields again.
        VipFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv = null;
        target.time = null;
        target.tv1 = null;
        target.numberTv = null;
        target.btnBack = null;
        target.rlTop = null;
        target.dlButton = null;
        target.compareImg = null;
    }
}
