package com.zalvodor.zalvodor.ui.widget.wifi;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The Wi-Fi on/off icon of the device dialog. */
public class WifiStateView extends AppCompatImageView {
    public WifiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
