package com.zalvodor.zalvodor.ui.widget.image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An icon, such as a TV brand logo. */
public class IconImageView extends AppCompatImageView {
    public IconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
