/*
 * Contract for a timer that runs an action after a delay, then repeatedly at an interval, until
 * cancelled.
 */
package com.talnevex.sdk.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface ITimerScheduler {
    boolean isScheduled();

    void schedule(long delay, long interval, @NotNull Function0<Unit> action);

    void cancel();
}
