package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.jvm.functions.Function1;

import vv.y2_2;

import ww.n0_2;

/**
 * Accepts a message and ignores it; use the shared INSTANCE.
 */
public final class NoOpStringCallback2 extends n0_2 implements Function1<String, y2_2> {
    public static final NoOpStringCallback2 INSTANCE = new NoOpStringCallback2();

    public NoOpStringCallback2() {
        super(1);
    }

    @Override
    public y2_2 invoke(String message) {

        return y2_2.a;
    }
}
