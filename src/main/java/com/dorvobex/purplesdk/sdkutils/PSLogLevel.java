/*
 * Log levels ordered from most to least verbose, each with an int priority.
 */
package com.dorvobex.purplesdk.sdkutils;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

@Keep
public enum PSLogLevel {
    /**
     * Priorities 2 to 6 equal the android.util.Log constants VERBOSE through ERROR, so they can be
     * compared with them directly.
     */
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6);
    
    /**
     * Built once from values() when the class loads, and returned by getEntries.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int priority;

    PSLogLevel(int priority) {
        this.priority = priority;
    }

    @NotNull
    public static EnumEntries<PSLogLevel> getEntries() {
        return entries;
    }

    public final int getPriority() {
        return this.priority;
    }
}
