package com.zalvodor.zalvodor.common.view.image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The toolbar icon that shows whether a TV is connected. */
public class CastStateView extends AppCompatImageView {
    public CastStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
