/*
 * Zero-argument function object that returns whatever PurpleSDK.Companion.getPSDatabase() gives at
 * each call, without caching it.
 */
package com.dorvobex.purplesdk.sdkcore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PSDatabaseProvider extends Lambda implements Function0 {
    public static final PSDatabaseProvider INSTANCE = new PSDatabaseProvider();

    public PSDatabaseProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return PurpleSDK.Companion.getPSDatabase();
    }
}
