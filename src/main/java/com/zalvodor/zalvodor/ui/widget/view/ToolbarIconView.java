package com.zalvodor.zalvodor.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zalvodor.zalvodor.common.view.image.CastStateView;

/** The toolbar icon type that the toolbar and confirm-dialog layouts use. */
public class ToolbarIconView extends CastStateView {
    public ToolbarIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
