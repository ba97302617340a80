/*
 * Loads a drawable resource with no theme and fails fast when the resource yields none.
 */
package app.navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableExtKt {

    @NotNull
    public static final Drawable getDrawable(@NotNull Object receiver, @NotNull Context context, int drawableRes) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Drawable drawable = androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), drawableRes, null);
        // Throws a NullPointerException instead of returning null; the receiver is only
        // null-checked and plays no part in the lookup.
        Intrinsics.checkNotNull(drawable);
        return drawable;
    }
}
