/*
 * String callback that ignores its argument and returns Unit, for places that need a callback but
 * no action.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class NoOpStringCallback2 extends Lambda<Unit> implements Function1<String, Unit> {
    /**
     * Shared stateless instance, so no new object is needed for each use.
     */
    public static final NoOpStringCallback2 INSTANCE = new NoOpStringCallback2();

    public NoOpStringCallback2() {
        super(1);
    }

    @Override
    public Unit invoke(String message) {

        return Unit.INSTANCE;
    }
}
