/*
 * Pairs a namespace string with a private monitor object and a volatile locked flag; runLocked
 * runs a callback while holding that monitor and passes this instance to it.
 */
package app.downloads;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class NamespaceLock {
    @NotNull
    public final Object lock = new Object();
    @NotNull
    public final String namespace;

    /**
     * Volatile so other threads see the latest value, but setLocked and isLocked do not take the
     * monitor, so the flag is independent of runLocked.
     */
    public volatile boolean locked ;

    public NamespaceLock(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "namespace");
        namespace = str;
    }

    public final void runLocked(@NotNull Function1<? super NamespaceLock, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "func");
        Object obj = lock;
        // Java monitors are reentrant, so the callback may call runLocked again on this instance;
        // an exception it throws releases the monitor and propagates.
        synchronized (obj) {
            function1.invoke(this);
            Unit unit = Unit.INSTANCE;
        }
    }

    @NotNull
    public final String getNamespace() {
        return namespace;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }
    public final boolean isLocked() {
        return locked;
    }
}
