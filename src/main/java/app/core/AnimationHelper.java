package app.core;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class AnimationHelper {

    private AnimationHelper() {
    }

    /**
     * Scales the view evenly on both axes, around its centre; 1 is its own size.
     */
    public static void setScale(@NotNull View view, float scale) {
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
