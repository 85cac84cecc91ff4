package com.zalvodor.zalvodor.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;

/** The state icon as the cast page's layout names it. */
public class StateImageView extends com.zalvodor.zalvodor.ui.widget.image.StateImageView {
    public StateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
