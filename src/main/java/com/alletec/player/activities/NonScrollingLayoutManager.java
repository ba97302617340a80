/*
 * Horizontal, non-reversed linear layout manager that refuses horizontal scrolling, so the phone
 * option list stays fixed and is centered by padding.
 */
package com.alletec.player.activities;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollingLayoutManager extends LinearLayoutManager {
        public NonScrollingLayoutManager(Context context) {
            super(context, 0, false);
        }

        @Override
        public boolean canScrollHorizontally() {
            return false;
        }
}
