/*
 * Builds one Koin module at class load from PurpleModule.instance, with createdAtStart false, and
 * hands that same object to every getter call.
 */
package com.dorvobex.purplesdk.sdkcore;

import di.PurpleModule;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class PskoinmodulesKt {
    @NotNull
    private static final Module purpleSdkKoinModule = ModuleDSLKt.module(false, PurpleModule.instance);

    @NotNull
    public static final Module getPurpleSdkKoinModule() {
        return purpleSdkKoinModule;
    }
}
