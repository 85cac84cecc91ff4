/*
 * Wires an AboutFragment to a given view tree. The constructor fills all eight of the fragment's
 * view fields by id. For the four clickable rows it keeps the found view and attaches a listener
 * that passes the clicked view to onClick. unbind clears the fields and detaches those four
 * listeners, and it works only once. There is no decor-view constructor here, so the caller must
 * supply the fragment's root view.
 */
package com.zalvodor.zalvodor.ui.fragment.about;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zalvodor.zalvodor.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutFragment_ViewBinding implements Unbinder {
    public AboutFragment target;

    public View feedbackView;

    public View privacyPolicyView;

    public View teamsView;

    public View versionView;

    @UiThread
    public AboutFragment_ViewBinding(final AboutFragment target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.dAxD, "field 'tv_title'", TextView.class);
        target.tv_help = Utils.findRequiredViewAsType(source, R.id.dafH, "field 'tv_help'", TextView.class);
        // Lookup and cast are split so that one found view serves both as the field and as the
        // click source. A wrong view type throws with a message naming tv_feedback.
        view = Utils.findRequiredView(source, R.id.dcLT, "field 'tv_feedback' and method 'onClick'");
        target.tv_feedback = Utils.castView(view, R.id.dcLT, "field 'tv_feedback'", TextView.class);
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so that onClick can switch on its id.
                target.onClick(p0);
            }
        });
        // tv_about and tv_help are only looked up and get no listener, which matches the
        // fragment's click list.
        target.tv_about = Utils.findRequiredViewAsType(source, R.id.dBGg, "field 'tv_about'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dbdP, "field 'tv_privacy_policy' and method 'onClick'");
        target.tv_privacy_policy = Utils.castView(view, R.id.dbdP, "field 'tv_privacy_policy'", TextView.class);
        privacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dCca, "field 'tv_teams' and method 'onClick'");
        target.tv_teams = Utils.castView(view, R.id.dCca, "field 'tv_teams'", TextView.class);
        teamsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dBbx, "field 'tv_version' and method 'onClick'");
        target.tv_version = Utils.castView(view, R.id.dBbx, "field 'tv_version'", TextView.class);
        versionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mFakeStatusBar is declared as a plain View, so no cast is needed.
        target.mFakeStatusBar = Utils.findRequiredView(source, R.id.daAn, "field 'mFakeStatusBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutFragment target = this.target;
        // The first unbind clears target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment holds no references to the views of this tree.
        target.tv_title = null;
        target.tv_help = null;
        target.tv_feedback = null;
        target.tv_about = null;
        target.tv_privacy_policy = null;
        target.tv_teams = null;
        target.tv_version = null;
        target.mFakeStatusBar = null;

        // Each kept row view loses its listener, so it no longer refers to the fragment through
        // the anonymous class.
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
        teamsView.setOnClickListener(null);
        teamsView = null;
        versionView.setOnClickListener(null);
        versionView = null;
    }
}
