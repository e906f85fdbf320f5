/*
 * Connects a JobDetailsActivity to its layout: every view is found by id under the source view,
 * checked against its field's type and stored on the activity. Six buttons also get listeners that
 * pass the clicked view to onViewClicked. The constructor needs the views to be inflated already,
 * and unbind may run only once, nulling every field it set.
 */
package com.up.sn.ui.job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.up.sn.R;

/**
 * Binds the @BindView fields of JobDetailsActivity and sends clicks on its @OnClick views,
 * debounced, to onViewClicked; unbind clears them again.
 */
public class JobDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which marks the bindings as cleared.
     */
    private JobDetailsActivity target;

    /**
     * Each view_btn_* field keeps a clickable view so unbind can still remove its listener after
     * the matching activity field has been nulled.
     */
    private View view_btn_back;

    private View view_btn_bm;

    private View view_btn_working_place;

    private View view_btn_kf;

    private View view_btn_share;

    private View view_btn_company;

    @UiThread
    public JobDetailsActivity_ViewBinding(JobDetailsActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set; otherwise the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JobDetailsActivity_ViewBinding(final JobDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The description string only shows up in the exception message when R.id.btn_back is
        // missing from source.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        // castView checks that the found view is a RelativeLayout; changing that view's widget
        // type in the layout makes this throw.
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
        view_btn_back = view;
        // The debouncing listener filters rapid repeat clicks before doClick, so a quick double
        // tap normally reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six buttons call the same onViewClicked, which gets the clicked view as p0
                // to tell them apart.
                target.onViewClicked(p0);
            }
        });
        // Display-only views are bound without listeners; only the six views kept in view_btn_*
        // fields react to clicks here.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.jobName = Utils.findRequiredViewAsType(source, R.id.job_name, "field 'jobName'", TextView.class);
        target.ivFan = Utils.findRequiredViewAsType(source, R.id.iv_fan, "field 'ivFan'", ImageView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
        target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", RelativeLayout.class);
        view_btn_share = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_working_place, "field 'btnWorkingPlace' and method 'onViewClicked'");
        target.btnWorkingPlace = Utils.castView(view, R.id.btn_working_place, "field 'btnWorkingPlace'", RelativeLayout.class);
        view_btn_working_place = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", TextView.class);
        target.fanType = Utils.findRequiredViewAsType(source, R.id.fan_type, "field 'fanType'", TextView.class);
        target.fanData = Utils.findRequiredViewAsType(source, R.id.fan_data, "field 'fanData'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.settlement = Utils.findRequiredViewAsType(source, R.id.settlement, "field 'settlement'", TextView.class);
        // Field and id names differ: salaryExplanation comes from R.id.more and payPlan, on the
        // next line, from R.id.price2, so renaming either id in the layout needs the same change
        // here.
        target.salaryExplanation = Utils.findRequiredViewAsType(source, R.id.more, "field 'salaryExplanation'", TextView.class);
        target.payPlan = Utils.findRequiredViewAsType(source, R.id.price2, "field 'payPlan'", TextView.class);
        target.foodSituation = Utils.findRequiredViewAsType(source, R.id.food_situation, "field 'foodSituation'", TextView.class);
        target.roomSituation = Utils.findRequiredViewAsType(source, R.id.room_situation, "field 'roomSituation'", TextView.class);
        target.socialSecurityBenefits = Utils.findRequiredViewAsType(source, R.id.social_security_benefits, "field 'socialSecurityBenefits'", TextView.class);
        target.otherBenefits = Utils.findRequiredViewAsType(source, R.id.other_benefits, "field 'otherBenefits'", TextView.class);
        target.workContent = Utils.findRequiredViewAsType(source, R.id.work_content, "field 'workContent'", TextView.class);
        target.workTime = Utils.findRequiredViewAsType(source, R.id.work_time, "field 'workTime'", TextView.class);
        target.workMode = Utils.findRequiredViewAsType(source, R.id.work_mode, "field 'workMode'", TextView.class);
        target.requirementAge = Utils.findRequiredViewAsType(source, R.id.requirement_age, "field 'requirementAge'", TextView.class);
        target.requirementEducation = Utils.findRequiredViewAsType(source, R.id.requirement_education, "field 'requirementEducation'", TextView.class);
        target.requirementGender = Utils.findRequiredViewAsType(source, R.id.requirement_gender, "field 'requirementGender'", TextView.class);
        target.requirementOther = Utils.findRequiredViewAsType(source, R.id.requirement_other, "field 'requirementOther'", TextView.class);
        target.place = Utils.findRequiredViewAsType(source, R.id.place, "field 'place'", TextView.class);
        // The customer-service, company and sign-up buttons below follow the same find, cast,
        // store and listen steps as btn_back.
        view = Utils.findRequiredView(source, R.id.btn_kf, "field 'btnKf' and method 'onViewClicked'");
        target.btnKf = Utils.castView(view, R.id.btn_kf, "field 'btnKf'", RelativeLayout.class);
        view_btn_kf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_company, "field 'btnCompany' and method 'onViewClicked'");
        target.btnCompany = Utils.castView(view, R.id.btn_company, "field 'btnCompany'", RelativeLayout.class);
        view_btn_company = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bm, "field 'btnBm' and method 'onViewClicked'");
        // Unlike the other five buttons, btnBm is cast to TextView, so its view in the layout must
        // be a TextView or a subclass of it.
        target.btnBm = Utils.castView(view, R.id.btn_bm, "field 'btnBm'", TextView.class);
        view_btn_bm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // bottomBar is looked up under R.id.layout1, not under an id matching its name.
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'bottomBar'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobDetailsActivity target = this.target;
        // Copying target to a local and nulling this.target first makes a repeat call fail fast
        // instead of clearing an activity that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, so after unbind the activity holds no references
        // to these views.
        target.btnBack = null;
        target.rv = null;
        target.jobName = null;
        target.ivFan = null;
        target.address = null;
        target.btnShare = null;
        target.btnWorkingPlace = null;
        target.ivTitle = null;
        target.name = null;
        target.industry = null;
        target.fanType = null;
        target.fanData = null;
        target.price = null;
        target.number = null;
        target.settlement = null;
        target.salaryExplanation = null;
        target.payPlan = null;
        target.foodSituation = null;
        target.roomSituation = null;
        target.socialSecurityBenefits = null;
        target.otherBenefits = null;
        target.workContent = null;
        target.workTime = null;
        target.workMode = null;
        target.requirementAge = null;
        target.requirementEducation = null;
        target.requirementGender = null;
        target.requirementOther = null;
        target.place = null;
        target.btnKf = null;
        target.btnCompany = null;
        target.btnBm = null;
        target.bottomBar = null;

        // Listeners are removed through the saved views, because target.btnBack and the other
        // button fields were nulled above; this also releases the anonymous listeners, which each
        // hold target.
        view_btn_back.setOnClickListener(null);
        view_btn_back = null;
        view_btn_bm.setOnClickListener(null);
        view_btn_bm = null;
        view_btn_working_place.setOnClickListener(null);
        view_btn_working_place = null;
        view_btn_kf.setOnClickListener(null);
        view_btn_kf = null;
        view_btn_share.setOnClickListener(null);
        view_btn_share = null;
        view_btn_company.setOnClickListener(null);
        view_btn_company = null;
    }
}
