package com.dorvobex.purplesdk.sdkutils;

import androidx.annotation.Keep;

import kw.a_2;
import kw.c_2;

import p30.l_2;

@Keep
public enum PSLogLevel {
    /**
     * Priorities 2 to 6 equal android.util.Log's VERBOSE through ERROR constants.
     */
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6);
    
    /**
     * Built once from values(), in declaration order.
     */
    private static final a_2 entries = c_2.c(values());
    private final int priority;

    PSLogLevel(int priority) {
        this.priority = priority;
    }

    @l_2
    public static a_2<PSLogLevel> getEntries() {
        return entries;
    }

    public final int getPriority$purplesdk_release() {
        return this.priority;
    }
}
