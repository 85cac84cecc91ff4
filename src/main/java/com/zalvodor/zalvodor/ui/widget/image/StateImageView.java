package com.zalvodor.zalvodor.ui.widget.image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An icon that shows a state (Wi-Fi, cast connection). */
public class StateImageView extends AppCompatImageView {
    public StateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
