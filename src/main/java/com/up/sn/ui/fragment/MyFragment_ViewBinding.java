/*
 * Finds forty of MyFragment's views by id under a root view and stores each in the fragment's
 * matching field, cast to the declared widget type. Twenty-two of them also get a debounced
 * listener that forwards the tapped view to onViewClicked, and each of those views is remembered
 * in a view_ field. The constructor runs once the fragment's view exists. unbind, allowed only
 * once, nulls all forty fields and then removes the twenty-two listeners through the view_
 * references.
 */
package com.up.sn.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.up.sn.R;

/**
 * Binds the @BindView fields of MyFragment and sends clicks on its @OnClick views, debounced, to
 * onViewClicked; unbind clears them again.
 */
public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; the null check in unbind relies on this.
     */
    private MyFragment target;

    /**
     * This and the following view_ fields each point at the same view as one clickable target
     * field. They let unbind reach those views after the target fields are nulled. Each one must
     * be assigned in the constructor, or unbind hits a NullPointerException when it removes that
     * listener.
     */
    private View view_btn_my_team;

    private View view_btn_my_subordinate;

    private View view_iv_edit;

    private View view_btn_my_code;

    private View view_btn_number_statistics;

    private View view_btn_collection_statistics;

    private View view_tv_edit;

    private View view_btn_edition;

    private View view_today_layout;

    private View view_this_month_layout;

    private View view_last_month_layout;

    private View view_btn_share;

    private View view_btn_drawing;

    private View view_btn_account_security;

    private View view_btn_drawing_id;

    private View view_btn_help;

    private View view_btn_logout;

    private View view_btn_set;

    private View view_btn_my_promote;

    private View view_btn_my_collection;

    private View view_btn_my_sign_up;

    private View view_btn_release;

    /**
     * Marked UiThread: view lookups and listener setup belong on the main thread. Every id must
     * exist under source with a compatible type. The ButterKnife helpers throw on a missing id or
     * a failed cast and name the field from the description string, so the layout and this class
     * must change together.
     */
    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        // Scratch holder reused for every clickable view; it is overwritten before each use.
        View view;
        // btnBack is bound here without a listener, so on this screen a tap on it never reaches
        // onViewClicked.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", CardView.class);
        target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
        target.codes = Utils.findRequiredViewAsType(source, R.id.codes, "field 'codes'", TextView.class);
        // yesterdayLayout gets no handler, while the today, this-month and last-month layouts
        // after it do; only those three forward taps.
        target.yesterdayLayout = Utils.findRequiredViewAsType(source, R.id.yesterday_layout, "field 'yesterdayLayout'", RelativeLayout.class);
        // Lookup and cast are split for clickable views because the same reference is also stored
        // in a view_ field and given the listener.
        view = Utils.findRequiredView(source, R.id.today_layout, "field 'todayLayout' and method 'onViewClicked'");
        target.todayLayout = Utils.castView(view, R.id.today_layout, "field 'todayLayout'", RelativeLayout.class);
        view_today_layout = view;
        // Every listener in this constructor calls the same onViewClicked with the tapped view, so
        // the fragment must branch on its id. The debouncer drops a second tap that comes too soon
        // after the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.this_month_layout, "field 'thisMonthLayout' and method 'onViewClicked'");
        target.thisMonthLayout = Utils.castView(view, R.id.this_month_layout, "field 'thisMonthLayout'", RelativeLayout.class);
        view_this_month_layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.last_month_layout, "field 'lastMonthLayout' and method 'onViewClicked'");
        target.lastMonthLayout = Utils.castView(view, R.id.last_month_layout, "field 'lastMonthLayout'", RelativeLayout.class);
        view_last_month_layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_my_team, "field 'btnMyTeam' and method 'onViewClicked'");
        target.btnMyTeam = Utils.castView(view, R.id.btn_my_team, "field 'btnMyTeam'", RelativeLayout.class);
        view_btn_my_team = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_my_subordinate, "field 'btnMySubordinate' and method 'onViewClicked'");
        target.btnMySubordinate = Utils.castView(view, R.id.btn_my_subordinate, "field 'btnMySubordinate'", RelativeLayout.class);
        view_btn_my_subordinate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_my_code, "field 'btnMyCode' and method 'onViewClicked'");
        target.btnMyCode = Utils.castView(view, R.id.btn_my_code, "field 'btnMyCode'", RelativeLayout.class);
        view_btn_my_code = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_number_statistics, "field 'btnNumberStatistics' and method 'onViewClicked'");
        target.btnNumberStatistics = Utils.castView(view, R.id.btn_number_statistics, "field 'btnNumberStatistics'", RelativeLayout.class);
        view_btn_number_statistics = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_collection_statistics, "field 'btnCollectionStatistics' and method 'onViewClicked'");
        target.btnCollectionStatistics = Utils.castView(view, R.id.btn_collection_statistics, "field 'btnCollectionStatistics'", RelativeLayout.class);
        view_btn_collection_statistics = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
        // btnShare is cast to Button, unlike most clickable rows here, which are RelativeLayout; a
        // layout change must keep these widget types in step.
        target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
        view_btn_share = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here the day and month figures, point, sonNum and iv are plain lookups with no
        // handler.
        target.yesterday = Utils.findRequiredViewAsType(source, R.id.yesterday, "field 'yesterday'", TextView.class);
        target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", TextView.class);
        target.thisMonth = Utils.findRequiredViewAsType(source, R.id.this_month, "field 'thisMonth'", TextView.class);
        target.lastMonth = Utils.findRequiredViewAsType(source, R.id.last_month, "field 'lastMonth'", TextView.class);
        target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", ImageView.class);
        target.sonNum = Utils.findRequiredViewAsType(source, R.id.son_num, "field 'sonNum'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        // btnMyProfit is found but, unlike the rows around it, gets no listener, so taps on it are
        // not forwarded.
        target.btnMyProfit = Utils.findRequiredViewAsType(source, R.id.btn_my_profit, "field 'btnMyProfit'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'onViewClicked'");
        target.btnRelease = Utils.castView(view, R.id.btn_release, "field 'btnRelease'", RelativeLayout.class);
        view_btn_release = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_my_collection, "field 'btnMyCollection' and method 'onViewClicked'");
        target.btnMyCollection = Utils.castView(view, R.id.btn_my_collection, "field 'btnMyCollection'", RelativeLayout.class);
        view_btn_my_collection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_my_sign_up, "field 'btnMySignUp' and method 'onViewClicked'");
        target.btnMySignUp = Utils.castView(view, R.id.btn_my_sign_up, "field 'btnMySignUp'", RelativeLayout.class);
        view_btn_my_sign_up = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_my_promote, "field 'btnMyPromote' and method 'onViewClicked'");
        target.btnMyPromote = Utils.castView(view, R.id.btn_my_promote, "field 'btnMyPromote'", RelativeLayout.class);
        view_btn_my_promote = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edition, "field 'btnEdition' and method 'onViewClicked'");
        target.btnEdition = Utils.castView(view, R.id.btn_edition, "field 'btnEdition'", RelativeLayout.class);
        view_btn_edition = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // versonName is a text view with no handler.
        target.versonName = Utils.findRequiredViewAsType(source, R.id.verson_name, "field 'versonName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_help, "field 'btnHelp' and method 'onViewClicked'");
        target.btnHelp = Utils.castView(view, R.id.btn_help, "field 'btnHelp'", RelativeLayout.class);
        view_btn_help = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_account_security, "field 'btnAccountSecurity' and method 'onViewClicked'");
        target.btnAccountSecurity = Utils.castView(view, R.id.btn_account_security, "field 'btnAccountSecurity'", RelativeLayout.class);
        view_btn_account_security = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btnDrawingId and btnDrawing are separate ids, one a RelativeLayout and one a Button, and
        // each has its own listener.
        view = Utils.findRequiredView(source, R.id.btn_drawing_id, "field 'btnDrawingId' and method 'onViewClicked'");
        target.btnDrawingId = Utils.castView(view, R.id.btn_drawing_id, "field 'btnDrawingId'", RelativeLayout.class);
        view_btn_drawing_id = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_drawing, "field 'btnDrawing' and method 'onViewClicked'");
        target.btnDrawing = Utils.castView(view, R.id.btn_drawing, "field 'btnDrawing'", Button.class);
        view_btn_drawing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set, "field 'btnSet' and method 'onViewClicked'");
        // btnSet must be an ImageView in the layout, or the cast throws.
        target.btnSet = Utils.castView(view, R.id.btn_set, "field 'btnSet'", ImageView.class);
        view_btn_set = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        view_tv_edit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
        // ivEdit is cast to RelativeLayout, so the view with id iv_edit in the layout must be one.
        target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", RelativeLayout.class);
        view_iv_edit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The order in which listeners are registered here does not matter, since unbind removes
        // them in its own order.
        view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
        target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", RelativeLayout.class);
        view_btn_logout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Run once when the fragment's view is torn down; after it returns, none of the fragment's
     * bound fields may be read.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeat call is caught even if clearing fails
        // partway.
        this.target = null;

        // Nulling every field the constructor set lets the old view tree be collected while the
        // fragment instance lives on.
        target.btnBack = null;
        target.ivTitle = null;
        target.tv = null;
        target.name = null;
        target.vip = null;
        target.layout = null;
        target.integral = null;
        target.codes = null;
        target.yesterdayLayout = null;
        target.todayLayout = null;
        target.thisMonthLayout = null;
        target.lastMonthLayout = null;
        target.btnMyTeam = null;
        target.btnMySubordinate = null;
        target.btnMyCode = null;
        target.btnNumberStatistics = null;
        target.btnCollectionStatistics = null;
        target.btnShare = null;
        target.yesterday = null;
        target.today = null;
        target.thisMonth = null;
        target.lastMonth = null;
        target.point = null;
        target.sonNum = null;
        target.iv = null;
        target.btnMyProfit = null;
        target.btnRelease = null;
        target.btnMyCollection = null;
        target.btnMySignUp = null;
        target.btnMyPromote = null;
        target.btnEdition = null;
        target.versonName = null;
        target.btnHelp = null;
        target.btnAccountSecurity = null;
        target.btnDrawingId = null;
        target.btnDrawing = null;
        target.btnSet = null;
        target.tvEdit = null;
        target.ivEdit = null;
        target.btnLogout = null;

        // The listeners hold the fragment through the captured target, so detaching all twenty-two
        // breaks the link from the views back to the fragment. Each view_ field is nulled right
        // after its own listener is removed.
        view_btn_my_team.setOnClickListener(null);
        view_btn_my_team = null;
        view_btn_my_subordinate.setOnClickListener(null);
        view_btn_my_subordinate = null;
        view_iv_edit.setOnClickListener(null);
        view_iv_edit = null;
        view_btn_my_code.setOnClickListener(null);
        view_btn_my_code = null;
        view_btn_number_statistics.setOnClickListener(null);
        view_btn_number_statistics = null;
        view_btn_collection_statistics.setOnClickListener(null);
        view_btn_collection_statistics = null;
        view_tv_edit.setOnClickListener(null);
        view_tv_edit = null;
        view_btn_edition.setOnClickListener(null);
        view_btn_edition = null;
        view_today_layout.setOnClickListener(null);
        view_today_layout = null;
        view_this_month_layout.setOnClickListener(null);
        view_this_month_layout = null;
        view_last_month_layout.setOnClickListener(null);
        view_last_month_layout = null;
        view_btn_share.setOnClickListener(null);
        view_btn_share = null;
        view_btn_drawing.setOnClickListener(null);
        view_btn_drawing = null;
        view_btn_account_security.setOnClickListener(null);
        view_btn_account_security = null;
        view_btn_drawing_id.setOnClickListener(null);
        view_btn_drawing_id = null;
        view_btn_help.setOnClickListener(null);
        view_btn_help = null;
        view_btn_logout.setOnClickListener(null);
        view_btn_logout = null;
        view_btn_set.setOnClickListener(null);
        view_btn_set = null;
        view_btn_my_promote.setOnClickListener(null);
        view_btn_my_promote = null;
        view_btn_my_collection.setOnClickListener(null);
        view_btn_my_collection = null;
        view_btn_my_sign_up.setOnClickListener(null);
        view_btn_my_sign_up = null;
        // The last of the twenty-two; after this every view_ field is null and the binding holds
        // no views.
        view_btn_release.setOnClickListener(null);
        view_btn_release = null;
    }
}
