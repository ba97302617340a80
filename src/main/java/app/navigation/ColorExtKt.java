/*
 * Applies colors to views: background tints from a color int or a ColorStateList, and the text
 * cursor tint of a TextInputEditText. tintCursor resolves the color resource once, then picks a
 * path by API level. From Q it uses the public cursor drawable API. Below Q it reflects into
 * TextView's editor object, storing a single drawable on P and a two-entry array before P. Every
 * exception inside tintCursor is printed and swallowed, so on failure the cursor keeps its
 * previous look.
 */
package app.navigation;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.textfield.TextInputEditText;

import java.lang.reflect.Field;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nColorExt.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ColorExt.kt\ncom/alletec/player/extensions/ColorExtKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,75:1\n1#2:76\n*E\n"})
public final class ColorExtKt {

    public static final void setBackgroundTint(@NotNull View view, @Nullable Integer num) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // A null color leaves the view's current background tint untouched rather than clearing
        // it.
        if (num != null) {
            ColorStateList valueOf = ColorStateList.valueOf(num.intValue());
            Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(...)");
            view.setBackgroundTintList(valueOf);
        }
    }

    public static final void setBackgroundTintList(@NotNull View view, @NotNull ColorStateList colorStateList) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(colorStateList, "colorStateList");
        view.setBackgroundTintList(colorStateList);
    }

    public static final void tintCursor(@NotNull TextInputEditText textInputEditText, int colorRes) {
        Intrinsics.checkNotNullParameter(textInputEditText, "<this>");
        // The color resource is resolved through the field's own context before any branch, so
        // both paths tint with the same color int.
        int color = androidx.core.content.ContextCompat.getColor(textInputEditText.getContext(), colorRes);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                // The getter can return null when no cursor drawable is set; then nothing changes,
                // and the method still returns without trying the reflection path.
                Drawable textCursorDrawable = textInputEditText.getTextCursorDrawable();
                if (textCursorDrawable != null) {
                    DrawableCompat.setTint(textCursorDrawable, color);
                    Unit unit = Unit.INSTANCE;
                    // The tinted drawable is set back so the editor picks up the new tint.
                    textInputEditText.setTextCursorDrawable(textCursorDrawable);
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // Older platforms: replace the editor's cursor drawables through reflection
        try {
            // mEditor and mCursorDrawableRes are private TextView fields; if either is absent on a
            // device, NoSuchFieldException lands in the catch below and the cursor is left as it
            // was.
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editor = editorField.get(textInputEditText);
            Field cursorResField = TextView.class.getDeclaredField("mCursorDrawableRes");
            cursorResField.setAccessible(true);

            int cursorRes = cursorResField.getInt(textInputEditText);

            Drawable drawable = androidx.core.content.ContextCompat.getDrawable(textInputEditText.getContext(), cursorRes);
            // mutate() gives this drawable its own state, so tinting it does not recolor other
            // drawables loaded from the same resource.
            Drawable mutate = drawable != null ? drawable.mutate() : null;
            if (mutate != null) {
                DrawableCompat.setTint(mutate, color);
            }

            // Before API 28 the editor field takes an array of two entries, and both share one tinted drawable.
            // If the resource gave no drawable, both entries are null.
            Drawable[] cursorDrawables = {mutate, mutate};

            // From P the editor holds one cursor drawable in mDrawableForCursor, so only the
            // single tinted drawable is stored and the array is not used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Field drawableField = editor.getClass().getDeclaredField("mDrawableForCursor");
                drawableField.setAccessible(true);
                drawableField.set(editor, mutate);
                return;
            }

            Field cursorField = editor.getClass().getDeclaredField("mCursorDrawable");
            cursorField.setAccessible(true);
            cursorField.set(editor, cursorDrawables);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
