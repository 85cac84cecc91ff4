/*
 * The constructor walks the inflated view once, storing each found view in a SubscriptionFragment
 * field; every lookup is required, so a missing id or wrong view type throws and stops binding at
 * that point. Ten of the views also get a debouncing click listener, and each of those views is
 * also kept in its own field here. unbind undoes the constructor: it first clears the target, then
 * nulls every fragment field, then detaches the ten listeners. The constructor must run first, and
 * unbind at most once.
 */
package com.zalvodor.zalvodor.ui.fragment.main;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodor.zalvodor.R;

/**
 * Butter Knife binding for SubscriptionFragment. It sets every view field and routes all clickable
 * views to target.onClick, and unbind reverses this.
 */
public class SubscriptionFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; it is null afterwards, which is how a second unbind
     * is detected.
     */
    public SubscriptionFragment target;

    /**
     * These ten fields keep the clickable views apart from the fragment's fields, because unbind
     * nulls the fragment's fields before it removes the listeners and would otherwise have no
     * reference left to them.
     */
    public View yearLayoutView;
    public View monthLayoutView;
    public View weekLayoutView;
    public View yearFamLayoutView;
    public View monthFamLayoutView;
    public View weekFamLayoutView;
    public View refreshView;
    public View buyView;
    public View indView;
    public View famView;

    /**
     * Runs on the UI thread with source as the root of the fragment's layout. Lookups run in the
     * order written, so if one throws, the fields before it are already set and those after it
     * stay null.
     */
    @UiThread
    public SubscriptionFragment_ViewBinding(final SubscriptionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType finds by id and casts in one step; the quoted text names the
        // field in the error raised when the view is absent or of another type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.dAze, "field 'tv_title'", TextView.class);
        target.tv_plan_desc = Utils.findRequiredViewAsType(source, R.id.dAZk, "field 'tv_plan_desc'", TextView.class);
        target.tv_current_plan = Utils.findRequiredViewAsType(source, R.id.dAWg, "field 'tv_current_plan'", TextView.class);
        target.tv_title_year = Utils.findRequiredViewAsType(source, R.id.dBCT, "field 'tv_title_year'", TextView.class);
        target.tv_title_week = Utils.findRequiredViewAsType(source, R.id.daUg, "field 'tv_title_week'", TextView.class);
        target.tv_title_month = Utils.findRequiredViewAsType(source, R.id.daGJ, "field 'tv_title_month'", TextView.class);
        target.tv_title_year_fam = Utils.findRequiredViewAsType(source, R.id.dAin, "field 'tv_title_year_fam'", TextView.class);
        target.tv_title_month_fam = Utils.findRequiredViewAsType(source, R.id.dBYz, "field 'tv_title_month_fam'", TextView.class);
        target.tv_title_week_fam = Utils.findRequiredViewAsType(source, R.id.daPm, "field 'tv_title_week_fam'", TextView.class);
        // The six tv_d_ texts are plain bindings with no listener.
        target.tv_d_1 = Utils.findRequiredViewAsType(source, R.id.dBUE, "field 'tv_d_1'", TextView.class);
        target.tv_d_2 = Utils.findRequiredViewAsType(source, R.id.dbZv, "field 'tv_d_2'", TextView.class);
        target.tv_d_3 = Utils.findRequiredViewAsType(source, R.id.dBZq, "field 'tv_d_3'", TextView.class);
        target.tv_d_4 = Utils.findRequiredViewAsType(source, R.id.dbIu, "field 'tv_d_4'", TextView.class);
        target.tv_d_5 = Utils.findRequiredViewAsType(source, R.id.dbJE, "field 'tv_d_5'", TextView.class);
        target.tv_d_6 = Utils.findRequiredViewAsType(source, R.id.dcFM, "field 'tv_d_6'", TextView.class);
        // A clickable view is found as a bare View first and then cast for the field, because both
        // the field and the listener step need it; the description names the field and onClick so
        // an error points at both.
        View source1 = Utils.findRequiredView(source, R.id.davO, "field 'l_year' and method 'onClick'");
        target.l_year = Utils.castView(source1, R.id.davO, "field 'l_year'", RelativeLayout.class);
        yearLayoutView = source1;
        // Every clickable view passes the clicked view to the same onClick, so the handler receives
        // which view was tapped.
        source1.setOnClickListener(new DebouncingOnClickListener() {
            // Butter Knife's DebouncingOnClickListener shares one enabled flag across all its
            // instances and re-enables it through a post to the view's queue, so a second tap on
            // any of these views before that post runs is dropped.
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Same pattern as the yearly row: cast for the field, kept for unbind, routed to onClick.
        View source2 = Utils.findRequiredView(source, R.id.dcXu, "field 'l_month' and method 'onClick'");
        target.l_month = Utils.castView(source2, R.id.dcXu, "field 'l_month'", RelativeLayout.class);
        monthLayoutView = source2;
        source2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Weekly row: same three steps, with weekLayoutView saved for unbind.
        View source3 = Utils.findRequiredView(source, R.id.dbqQ, "field 'l_week' and method 'onClick'");
        target.l_week = Utils.castView(source3, R.id.dbqQ, "field 'l_week'", RelativeLayout.class);
        weekLayoutView = source3;
        source3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The three _fam rows repeat the year, month and week rows with their own ids and saved
        // listener fields, and feed the same onClick.
        View source4 = Utils.findRequiredView(source, R.id.dAFD, "field 'l_year_fam' and method 'onClick'");
        target.l_year_fam = Utils.castView(source4, R.id.dAFD, "field 'l_year_fam'", RelativeLayout.class);
        yearFamLayoutView = source4;
        source4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View source5 = Utils.findRequiredView(source, R.id.dCaK, "field 'l_month_fam' and method 'onClick'");
        target.l_month_fam = Utils.castView(source5, R.id.dCaK, "field 'l_month_fam'", RelativeLayout.class);
        monthFamLayoutView = source5;
        source5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View source6 = Utils.findRequiredView(source, R.id.dbaW, "field 'l_week_fam' and method 'onClick'");
        target.l_week_fam = Utils.castView(source6, R.id.dbaW, "field 'l_week_fam'", RelativeLayout.class);
        weekFamLayoutView = source6;
        source6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Price and selection texts are bound after the rows; they carry no listener.
        target.tv_year_now_price = Utils.findRequiredViewAsType(source, R.id.dcUN, "field 'tv_year_now_price'", TextView.class);
        target.tv_year_now_price_fam = Utils.findRequiredViewAsType(source, R.id.dahU, "field 'tv_year_now_price_fam'", TextView.class);
        target.tv_select_title_1 = Utils.findRequiredViewAsType(source, R.id.dbbP, "field 'tv_select_title_1'", TextView.class);
        target.tv_month_now_price = Utils.findRequiredViewAsType(source, R.id.dadX, "field 'tv_month_now_price'", TextView.class);
        target.tv_week_now_price = Utils.findRequiredViewAsType(source, R.id.dciA, "field 'tv_week_now_price'", TextView.class);
        target.tv_month_now_price_fam = Utils.findRequiredViewAsType(source, R.id.dbRs, "field 'tv_month_now_price_fam'", TextView.class);
        target.tv_week_now_price_fam = Utils.findRequiredViewAsType(source, R.id.dcup, "field 'tv_week_now_price_fam'", TextView.class);
        // mFakeStatusBar, like the cover views below, is taken as a plain View, so no cast is done
        // and any view type with this id is accepted.
        target.mFakeStatusBar = Utils.findRequiredView(source, R.id.daAn, "field 'mFakeStatusBar'");
        // iv_refresh and ll_btn_buy follow the row pattern but cast to ImageView and LinearLayout;
        // their clicks also land in onClick.
        View source7 = Utils.findRequiredView(source, R.id.dawX, "field 'iv_refresh' and method 'onClick'");
        target.iv_refresh = Utils.castView(source7, R.id.dawX, "field 'iv_refresh'", ImageView.class);
        refreshView = source7;
        source7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View source8 = Utils.findRequiredView(source, R.id.daij, "field 'll_btn_buy' and method 'onClick'");
        target.ll_btn_buy = Utils.castView(source8, R.id.daij, "field 'll_btn_buy'", LinearLayout.class);
        buyView = source8;
        source8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // iv_more_v and rl_p_bg are display-only and get no listener.
        target.iv_more_v = Utils.findRequiredViewAsType(source, R.id.daTe, "field 'iv_more_v'", ImageView.class);
        target.rl_p_bg = Utils.findRequiredViewAsType(source, R.id.dbVQ, "field 'rl_p_bg'", RelativeLayout.class);
        // tv_ind and tv_fam are tappable texts. They also go to onClick, alongside the plan rows.
        View source9 = Utils.findRequiredView(source, R.id.dCCi, "field 'tv_ind' and method 'onClick'");
        target.tv_ind = Utils.castView(source9, R.id.dCCi, "field 'tv_ind'", TextView.class);
        indView = source9;
        source9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View source10 = Utils.findRequiredView(source, R.id.dAOb, "field 'tv_fam' and method 'onClick'");
        target.tv_fam = Utils.castView(source10, R.id.dAOb, "field 'tv_fam'", TextView.class);
        famView = source10;
        source10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.rl_line_ind = Utils.findRequiredViewAsType(source, R.id.dAlD, "field 'rl_line_ind'", RelativeLayout.class);
        target.rl_line_fam = Utils.findRequiredViewAsType(source, R.id.dAAJ, "field 'rl_line_fam'", RelativeLayout.class);
        target.ll_ind = Utils.findRequiredViewAsType(source, R.id.dcdt, "field 'll_ind'", LinearLayout.class);
        // ll_fam is cast to HorizontalScrollView, unlike ll_ind, so the view with this id in the
        // layout must be a HorizontalScrollView or the cast throws.
        target.ll_fam = Utils.findRequiredViewAsType(source, R.id.dBkj, "field 'll_fam'", HorizontalScrollView.class);
        target.iv_fire = Utils.findRequiredViewAsType(source, R.id.dcfG, "field 'iv_fire'", ImageView.class);
        // The six cover views are plain View fields with no listener.
        target.view_m_cover = Utils.findRequiredView(source, R.id.dchD, "field 'view_m_cover'");
        target.view_w_cover = Utils.findRequiredView(source, R.id.dAKr, "field 'view_w_cover'");
        target.view_y_cover = Utils.findRequiredView(source, R.id.dAlf, "field 'view_y_cover'");
        target.view_y_fam_cover = Utils.findRequiredView(source, R.id.dAkP, "field 'view_y_fam_cover'");
        target.view_m_fam_cover = Utils.findRequiredView(source, R.id.dAMu, "field 'view_m_fam_cover'");
        target.view_w_fam_cover = Utils.findRequiredView(source, R.id.dAAn, "field 'view_w_fam_cover'");
        // scroll_ind is cast to HorizontalScrollView, the same as ll_fam.
        target.scroll_ind = Utils.findRequiredViewAsType(source, R.id.dcyQ, "field 'scroll_ind'", HorizontalScrollView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.dCeT, "field 'tv_user_name'", TextView.class);
        target.tv_user_email = Utils.findRequiredViewAsType(source, R.id.dBvw, "field 'tv_user_email'", TextView.class);
        target.tv_app_name = Utils.findRequiredViewAsType(source, R.id.dctB, "field 'tv_app_name'", TextView.class);
        // iv_head is the last lookup; once it succeeds, every field that unbind clears has been
        // set.
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.daAJ, "field 'iv_head'", ImageView.class);
    }

    /**
     * Reads the target into a local and clears this.target before anything else, so a repeated
     * call hits the null check and throws instead of touching the fragment twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        SubscriptionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every fragment field the constructor set, in the same order, so the fragment keeps
        // no reference to these views after unbinding.
        target.tv_title = null;
        target.tv_plan_desc = null;
        target.tv_current_plan = null;
        target.tv_title_year = null;
        target.tv_title_week = null;
        target.tv_title_month = null;
        target.tv_title_year_fam = null;
        target.tv_title_month_fam = null;
        target.tv_title_week_fam = null;
        target.tv_d_1 = null;
        target.tv_d_2 = null;
        target.tv_d_3 = null;
        target.tv_d_4 = null;
        target.tv_d_5 = null;
        target.tv_d_6 = null;
        target.l_year = null;
        target.l_month = null;
        target.l_week = null;
        target.l_year_fam = null;
        target.l_month_fam = null;
        target.l_week_fam = null;
        target.tv_year_now_price = null;
        target.tv_year_now_price_fam = null;
        target.tv_select_title_1 = null;
        target.tv_month_now_price = null;
        target.tv_week_now_price = null;
        target.tv_month_now_price_fam = null;
        target.tv_week_now_price_fam = null;
        target.mFakeStatusBar = null;
        target.iv_refresh = null;
        target.ll_btn_buy = null;
        target.iv_more_v = null;
        target.rl_p_bg = null;
        target.tv_ind = null;
        target.tv_fam = null;
        target.rl_line_ind = null;
        target.rl_line_fam = null;
        target.ll_ind = null;
        target.ll_fam = null;
        target.iv_fire = null;
        target.view_m_cover = null;
        target.view_w_cover = null;
        target.view_y_cover = null;
        target.view_y_fam_cover = null;
        target.view_m_fam_cover = null;
        target.view_w_fam_cover = null;
        target.scroll_ind = null;
        target.tv_user_name = null;
        target.tv_user_email = null;
        target.tv_app_name = null;
        target.iv_head = null;

        // Each listener is an anonymous class that captures the final target, so removing it drops
        // the listener's hold on the fragment; the saved view field is then nulled too.
        yearLayoutView.setOnClickListener(null);
        yearLayoutView = null;
        monthLayoutView.setOnClickListener(null);
        monthLayoutView = null;
        weekLayoutView.setOnClickListener(null);
        weekLayoutView = null;
        yearFamLayoutView.setOnClickListener(null);
        yearFamLayoutView = null;
        monthFamLayoutView.setOnClickListener(null);
        monthFamLayoutView = null;
        weekFamLayoutView.setOnClickListener(null);
        weekFamLayoutView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
        buyView.setOnClickListener(null);
        buyView = null;
        // tv_ind and tv_fam are cleared last, in the same order they were bound in the
        // constructor.
        indView.setOnClickListener(null);
        indView = null;
        famView.setOnClickListener(null);
        famView = null;
    }
}
