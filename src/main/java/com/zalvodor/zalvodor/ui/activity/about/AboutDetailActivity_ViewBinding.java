/*
 * Connects an AboutDetailActivity to its layout. The constructor looks up the title view and the
 * back control by id, stores the title in the activity's field and sends back taps to
 * onViewClicked, and unbind undoes both steps. The one-argument form searches the window's decor
 * view, so the activity's content must already be set when it runs.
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

public class AboutDetailActivity_ViewBinding implements Unbinder {
    public AboutDetailActivity target;

    public View backView;

    @UiThread
    public AboutDetailActivity_ViewBinding(AboutDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutDetailActivity_ViewBinding(final AboutDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view is not a
        // TextView, so a wrong layout fails here and not on first use.
        target.tv_home_title = Utils.findRequiredViewAsType(source, R.id.dczO, "field 'tv_home_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dcoY, "method 'onViewClicked'");
        // The back view is kept so that unbind can take its listener off again.
        backView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a double tap calls finish()
        // once.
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
        AboutDetailActivity target = this.target;
        // Calling unbind twice throws, because the first call clears target before anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_home_title = null;

        // Removing the listener means the view no longer refers to the activity through the
        // anonymous class.
        backView.setOnClickListener(null);
        backView = null;
    }
}
