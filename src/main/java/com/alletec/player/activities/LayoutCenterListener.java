/*
 * Centers the phone list on every global layout. It takes the middle attached child, works out how
 * much left padding would put that child's center at the list's horizontal center, and applies
 * that padding to rvChooseOption. The NonScrollingLayoutManager is used to find the child by
 * position.
 */
package com.alletec.player.activities;

import android.view.View;
import android.view.ViewTreeObserver;

import app.databinding2.LoginOptionBinding;

public final class LayoutCenterListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NewTVLoginOptionActivity activity;
    public final NonScrollingLayoutManager layoutManager;

    public LayoutCenterListener(NewTVLoginOptionActivity activity, NonScrollingLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    // Pads the list on the left so that its middle item sits at the horizontal center.
    @Override
    public void onGlobalLayout() {
        LoginOptionBinding binding = NewTVLoginOptionActivity.getBinding(activity);
        final int viewWidth = binding.rvChooseOption.getWidth();
        // Counts attached child views, not adapter items; with 3 children the middle position is
        // 1.
        final int itemCount = binding.rvChooseOption.getChildCount();
        if (viewWidth > 0 && itemCount > 0) {
            final int middle = itemCount / 2;
            final View first = layoutManager.findViewByPosition(middle);
            if (first != null) {
                final int left = first.getLeft();
                final int elementWidth = first.getWidth();
                final int elementCenterX = left + elementWidth / 2;
                final int offset = binding.rvChooseOption.getPaddingLeft();
                // Subtracting the current left padding makes paddingNeeded an absolute value, not
                // a delta. Example: width 1000, padding 0, middle child left 300 and width 200
                // gives center 400 and target 400, so 500 - 400 = 100.
                final int targetCenterX = elementCenterX - offset;
                final int screenCenterX = viewWidth / 2;
                final int paddingNeeded = screenCenterX - targetCenterX;
                if (paddingNeeded > 0) {
                    // setPadding triggers another layout and another call. After padding 100, the
                    // child sits at 400..600, the needed value is again 100, and the 2-pixel
                    // tolerance ends the loop.
                    if (Math.abs(paddingNeeded - binding.rvChooseOption.getPaddingLeft()) > 2) {
                        binding.rvChooseOption.setPadding(paddingNeeded, 0, 0, 0);
                    }
                }
            }

        }
    }
}
