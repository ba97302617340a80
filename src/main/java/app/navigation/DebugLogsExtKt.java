/*
 * Small view and logging helpers: setHidden switches a view between VISIBLE and GONE, and logDebug
 * takes an object, a tag, a message and a LogLevel, with a bridge that fills in defaults for
 * omitted arguments.
 */
package app.navigation;

import android.view.View;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nDebugLogsExt.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DebugLogsExt.kt\ncom/alletec/player/extensions/DebugLogsExtKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,37:1\n1#2:38\n*E\n"})
public final class DebugLogsExtKt {

    public static final void setHidden(@NotNull View view, boolean hidden) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        view.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    public static final void logDebug(@Nullable Object obj, @NotNull String tag, @NotNull String additionalMsg, @NotNull LogLevel logType) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(additionalMsg, "additionalMsg");
        Intrinsics.checkNotNullParameter(logType, "logType");

        // Levels are matched against the four singleton instances in turn; any other LogLevel
        // value falls through to the last statement.
        if (Intrinsics.areEqual(logType, LogLevel.Debug.INSTANCE)) {
            Objects.toString(obj);
            return;
        }
        if (Intrinsics.areEqual(logType, LogLevel.Error.INSTANCE)) {
            Objects.toString(obj);
            return;
        }
        if (Intrinsics.areEqual(logType, LogLevel.Info.INSTANCE)) {
            Objects.toString(obj);
            return;
        }
        if (Intrinsics.areEqual(logType, LogLevel.Warning.INSTANCE)) {
            Objects.toString(obj);
            return;
        }
        Objects.toString(obj);
    }

    // Default-argument bridge: each set bit in mask selects the default for that parameter
    public static void logDebug$default(Object obj, String tag, String additionalMsg, LogLevel logType, int mask, Object unused) {
        // For example mask 5 (bits 1 and 4) yields tag "DEBUG_LOG" and LogLevel.Debug while
        // keeping the caller's additionalMsg.
        logDebug(obj, (mask & 1) != 0 ? "DEBUG_LOG" : tag, (mask & 2) != 0 ? "" : additionalMsg, (mask & 4) != 0 ? LogLevel.Debug.INSTANCE : logType);
    }
}
