/*
 * Shrinks and fades each pager page by its distance from the centre, down to 85% size and half
 * opacity one page away.
 */
package com.zalvodor.zalvodor.ui.audio;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/** Fades and shrinks the pages as they slide away. */
public class PageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Clamped so farther pages keep the limit; position -0.4 gives scale 0.94 and alpha 0.8.
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - 0.5f * offset);
    }
}
