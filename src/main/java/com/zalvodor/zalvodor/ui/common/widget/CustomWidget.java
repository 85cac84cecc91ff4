package com.zalvodor.zalvodor.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zalvodor.zalvodor.ui.view.widget.IconView;

/** The icon type that the player, channel and device-row layouts use. */
public class CustomWidget extends IconView {
    public CustomWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
