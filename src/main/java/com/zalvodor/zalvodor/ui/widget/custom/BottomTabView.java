/*
 * An AppCompatImageView with no behaviour of its own, inflatable from XML through its two-argument
 * constructor.
 */
package com.zalvodor.zalvodor.ui.widget.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The icon of a bottom tab. */
public class BottomTabView extends AppCompatImageView {
    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
