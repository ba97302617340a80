package app.downloads;

import kotlin.jvm.functions.Function1;

import p30.l_2;

import vv.y2_2;

import ww.l0_2;

public final class NamespaceLock {
    @l_2
    public final Object lock = new Object();
    @l_2
    public final String namespace;

    /**
     * Volatile so a value set on one thread is seen by others. runLocked neither reads nor sets
     * it.
     */
    public volatile boolean locked ;

    public NamespaceLock(@l_2 String str) {
        l0_2.p(str, "namespace");
        namespace = str;
    }

    /**
     * Callbacks on one instance are serialized on lock. Each callback receives this instance.
     */
    public final void runLocked(@l_2 Function1<? super NamespaceLock, y2_2> function1) {
        l0_2.p(function1, "func");
        Object obj = lock;
        synchronized (obj) {
            function1.invoke(this);
            y2_2 unit = y2_2.a;
        }
    }

    @l_2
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
