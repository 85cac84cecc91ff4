/*
 * Base class for activities that runs a fixed setup in onCreate and undoes it in onDestroy.
 * Subclasses supply the layout, the page texts and an optional bus subscription. It can also add
 * or remove a cast controls fragment over the content, and show or hide one reused loading dialog.
 */
package com.zalvodor.zalvodor.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zalvodor.zalvodor.ui.fragment.main.CastControlFragment;

import app.ui.loading.LoadingDialog;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Subscription;

/**
 * Sets the layout, binds the views, fills the texts and subscribes to the bus; offers the cast quick controls
 * and a progress dialog.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;
    private Subscription subscription;
    private CastControlFragment quickControls;
    private LoadingDialog progressDialog;

    public abstract int getLayoutId();

    public abstract String pageName();

    public abstract void setViewText();

    public Subscription subscribeEvents() {
        return null;
    }

    public void setStatusBar() {
    }

    /**
     * The order matters: the layout must be set before ButterKnife binds views, and the binding
     * must come before setViewText and the status-bar hook so the fields they use exist.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        setStatusBar();
        setViewText();
        // The returned Subscription, which may be null, is kept so onDestroy can unsubscribe it.
        subscription = subscribeEvents();
    }

    /** Shows the quick controls of the TV being cast to, over the bottom of the screen. */
    public void showQuickControlsView() {
        // The null check keeps a second controls fragment from being added.
        // commitAllowingStateLoss avoids the exception that a commit after the state is saved
        // would throw.
        if (quickControls == null && !isFinishing()) {
            quickControls = new CastControlFragment();
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, quickControls)
                    .commitAllowingStateLoss();
        }
    }

    public void hideQuickControlsView() {
        if (quickControls != null) {
            getSupportFragmentManager().beginTransaction().remove(quickControls).commitAllowingStateLoss();
            // The field is cleared so that a later show call adds a fresh fragment.
            quickControls = null;
        }
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            // One dialog is created lazily and reused on later calls, and it is not shown once the
            // activity is finishing.
            progressDialog = new LoadingDialog(this);
        }
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Teardown runs in this order: dismiss the dialog, unsubscribe if it is still live, unbind
        // views, then call super.
        dismissProgressDialog();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
