/*
 * A shared callback that accepts a string, ignores it and returns Unit.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * <p>Singleton no-op callback that ignores its string argument.</p>
 */
public final class NoOpStringCallback extends Lambda implements Function1 {
    /**
     * The class has no fields, so one instance can serve every caller.
     */
    public static final NoOpStringCallback INSTANCE = new NoOpStringCallback();

    public NoOpStringCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // A non-String argument still fails this cast, while null passes.
        String it = (String) o;
        return Unit.INSTANCE;
    }
}
