/*
 * Extends the Leanback horizontal grid so that D-pad left on the first item jumps to the last
 * item, and D-pad right on the last item jumps to the first, while the public loop flag is true.
 * Only key-down events are examined; key-up and any other action go straight to the normal grid
 * handling.
 */
package com.alletec.player.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.leanback.widget.HorizontalGridView;

public final class LiveHorizontalGridView extends HorizontalGridView {
    public static final int STABLE = 8;
    public boolean loop = true;

    public LiveHorizontalGridView(Context context) {
        super(context);
    }

    public LiveHorizontalGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public LiveHorizontalGridView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        setFocusable(true);
        int selectedPosition = getSelectedPosition();
        if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // Wrap the selection around the ends of the row while looping is enabled
            switch (keyEvent.getKeyCode()) {
                // 21 is KEYCODE_DPAD_LEFT; with 5 items and selection 0 the selection becomes 4
                // and the press is consumed.
                case 21:
                    // -1 means nothing is selected, so there is no end to wrap from and the event
                    // goes to the superclass.
                    if (selectedPosition != -1) {
                        if (getAdapter() != null) {
                            Adapter adapter = getAdapter();
                            int itemCount = adapter.getItemCount();
                            if (selectedPosition == 0 && loop) {
                                setSelectedPosition(itemCount - 1);
                                return true;
                            }
                            return false;
                        }
                    }
                    break;
                // 22 is KEYCODE_DPAD_RIGHT; with 5 items and selection 4 the selection becomes 0,
                // and at any other position the event falls through to the superclass.
                case 22:
                    if (selectedPosition != -1) {
                        if (getAdapter() != null) {
                            Adapter adapter2 = getAdapter();
                            if (selectedPosition == adapter2.getItemCount() - 1 && loop) {
                                setSelectedPosition(0);
                                return true;
                            }
                        }
                    }
                    break;
            }
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    public final void setLoop(boolean loop) {
        this.loop = loop;
    }
}
