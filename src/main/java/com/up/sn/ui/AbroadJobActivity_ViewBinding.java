/*
 * Looks up each annotated view of AbroadJobActivity by id under a root view, casts it to its field
 * type and stores it in the activity's field. The four clickable views also get a debouncing
 * listener that passes clicks to onViewClicked, which switches on the view id. These four views
 * are also kept here, so unbind can remove their listeners after it has cleared the activity's
 * fields. unbind nulls every bound field and may run only once; a second call throws.
 */
package com.up.sn.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.up.sn.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AbroadJobActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then uses that null to detect a repeated call.
     */
    private AbroadJobActivity target;

    /**
     * References to the clickable views, kept separately because unbind clears the activity's own
     * fields before it detaches the listeners.
     */
    private View btnBackClick;
    private View btn1Click;
    private View btnPop1Click;
    private View btnPop2Click;

    @UiThread
    public AbroadJobActivity_ViewBinding(AbroadJobActivity target) {
        // Uses the window's decor view as the root, so each id is searched for across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AbroadJobActivity_ViewBinding(final AbroadJobActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing. Its message names both the field and the
        // click method that depend on this view.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
        btnBackClick = view;
        // Each click on this view reaches onViewClicked through this listener, with the clicked
        // view as its argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in a single step.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.titleVp = Utils.findRequiredViewAsType(source, R.id.title_vp, "field 'titleVp'", ViewPager.class);
        target.rvh = Utils.findRequiredViewAsType(source, R.id.rvh, "field 'rvh'", RecyclerView.class);
        target.ivCodeLogin = Utils.findRequiredViewAsType(source, R.id.iv_code_login, "field 'ivCodeLogin'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
        target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", RelativeLayout.class);
        btn1Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvv = Utils.findRequiredViewAsType(source, R.id.rvv, "field 'rvv'", RecyclerView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TagFlowLayout.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TagFlowLayout.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.education = Utils.findRequiredViewAsType(source, R.id.education, "field 'education'", TagFlowLayout.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.settlement = Utils.findRequiredViewAsType(source, R.id.settlement, "field 'settlement'", TagFlowLayout.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
        target.salary = Utils.findRequiredViewAsType(source, R.id.salary, "field 'salary'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_pop1, "field 'btnPop1' and method 'onViewClicked'");
        target.btnPop1 = Utils.castView(view, R.id.btn_pop1, "field 'btnPop1'", Button.class);
        btnPop1Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pop2, "field 'btnPop2' and method 'onViewClicked'");
        target.btnPop2 = Utils.castView(view, R.id.btn_pop2, "field 'btnPop2'", Button.class);
        btnPop2Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.pop = Utils.findRequiredViewAsType(source, R.id.pop, "field 'pop'", RelativeLayout.class);
        target.vpItem = Utils.findRequiredViewAsType(source, R.id.vp_item, "field 'vpItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AbroadJobActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity sees null in each of these fields; the banner step checks
        // titleVp for exactly this case.
        target.btnBack = null;
        target.titleName = null;
        target.titleVp = null;
        target.rvh = null;
        target.ivCodeLogin = null;
        target.btn1 = null;
        target.rvv = null;
        target.tv1 = null;
        target.country = null;
        target.tv2 = null;
        target.position = null;
        target.tv3 = null;
        target.education = null;
        target.tv4 = null;
        target.settlement = null;
        target.tv5 = null;
        target.salary = null;
        target.btnPop1 = null;
        target.btnPop2 = null;
        target.pop = null;
        target.vpItem = null;

        // The listeners are removed through the stored views, because the activity's matching
        // fields were already nulled above.
        btnBackClick.setOnClickListener(null);
        btnBackClick = null;
        btn1Click.setOnClickListener(null);
        btn1Click = null;
        btnPop1Click.setOnClickListener(null);
        btnPop1Click = null;
        btnPop2Click.setOnClickListener(null);
        btnPop2Click = null;
    }
}
