package com.alletec.player.customviews;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/**
 * Checks and casts for platform DrawableWrapper (API 23+), used by SvgRatingBar to reach the
 * drawable inside a wrapped progress layer.
 */
public final class DrawableWrappers {

    private DrawableWrappers() {
    }

    public static boolean isDrawableWrapper(Drawable drawable) {
        return drawable instanceof DrawableWrapper;
    }

    public static DrawableWrapper asDrawableWrapper(Drawable drawable) {
        return (DrawableWrapper) drawable;
    }
}
