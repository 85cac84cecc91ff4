/*
 * Connects a FeedbackActivity to its layout in the same way as the about detail binding. It looks
 * up the title and back control by id, routes back taps to onViewClicked and clears both in
 * unbind. The one-argument constructor uses the window's decor view, so the content view must
 * already be set.
 */
package com.zalvodor.zalvodor.ui.activity.about;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zalvodor.zalvodor.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity target;

    public View backView;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails at once with a message naming tv_home_title if the id is absent or the
        // view is not a TextView.
        target.tv_home_title = Utils.findRequiredViewAsType(source, R.id.dczO, "field 'tv_home_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dcoY, "method 'onViewClicked'");
        // The reference is kept only so that unbind can detach the listener later.
        backView = view;
        // Repeat taps that come too quickly are dropped by the debouncing listener, so the screen
        // finishes once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        // A cleared target means the binding has already been undone, so a second call throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_home_title = null;

        // Detaching the listener breaks the view's path back to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
