package com.zalvodor.zalvodor.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zalvodor.zalvodor.ui.widget.image.IconImageView;

/** A tappable icon, such as a remote-control button. */
public class IconView extends IconImageView {
    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
