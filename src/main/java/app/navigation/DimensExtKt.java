/*
 * Converts between dp and px using the system Resources density, not the density of any particular
 * context.
 */
package app.navigation;

import android.content.res.Resources;

public final class DimensExtKt {

    public static final int dpToPxInt(int dp) {
        // Rounds to the nearest pixel: at density 2.625, 10 dp is 26.25 px and returns 26.
        return kotlin.math.MathKt.roundToInt(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static final float pxToDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static final float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
