/*
 * Fragment that only inflates r23crosses_file; setViewText and lazyLoad do nothing, so the layout
 * is shown unchanged.
 */
package com.zalvodor.zalvodor.ui.fragment.main;

import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.base.BaseFragment;

public class PlaceholderFragment extends BaseFragment{


    @Override
    public int getLayoutId() {
        return R.layout.r23crosses_file;
    }

    @Override
    public void setViewText() {

    }

    @Override
    public void lazyLoad() {

    }
}
