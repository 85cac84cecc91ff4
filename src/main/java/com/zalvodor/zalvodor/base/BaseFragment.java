/*
 * Base class for fragments that inflates the layout, binds the views, sets the texts and
 * subscribes for each view it creates, and releases them all in onDestroyView. The viewCreated and
 * loaded flags gate lazyLoad. loadIfVisible is called both when the view is created and when the
 * visibility hint changes, so whichever comes second triggers the load.
 */
package com.zalvodor.zalvodor.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ui.loading.LoadingDialog;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Subscription;

/**
 * Inflates the layout, binds the views, fills the texts and subscribes to the bus; calls lazyLoad once when
 * the page is both created and visible.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    private Subscription subscription;
    private boolean viewCreated;
    private boolean loaded;
    private LoadingDialog progressDialog;

    public abstract int getLayoutId();

    public abstract void setViewText();

    public abstract void lazyLoad();

    public Subscription subscribeEvents() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        setViewText();
        subscription = subscribeEvents();
        // loaded is reset for every new view, so a view that is rebuilt after onDestroyView runs
        // lazyLoad again.
        viewCreated = true;
        loaded = false;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint can arrive before the view exists, and then viewCreated is false and the load
        // waits for onViewCreated.
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    private void loadIfVisible() {
        if (viewCreated && !loaded && getUserVisibleHint()) {
            // The flag is set before lazyLoad runs, so a hint that comes in again while it runs
            // does not start it twice.
            loaded = true;
            lazyLoad();
        }
    }

    public void showProgressDialog() {
        // With no host activity there is no context for the dialog, so the call is ignored.
        if (getActivity() == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(getActivity());
        }
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing the flag first stops a visibility change from calling lazyLoad once the view is
        // gone.
        viewCreated = false;
        dismissProgressDialog();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
