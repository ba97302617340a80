package app.navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;

import p30.NotNull;

import ww.Intrinsics;

public final class DrawableExtKt {

    @NotNull
    public static final Drawable getDrawable(@NotNull za.d_2 receiver, @NotNull Context context, int drawableRes) {
        // The receiver is only null-checked. The drawable is loaded from the context's resources
        // with a null theme.
        Intrinsics.p(receiver, "<this>");
        Intrinsics.p(context, "context");
        Drawable drawable = w7.l_2.g(context.getResources(), drawableRes, null);
        Intrinsics.m(drawable);
        return drawable;
    }
}
