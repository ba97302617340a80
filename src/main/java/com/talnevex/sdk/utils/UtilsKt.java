/*
 * Declares a generic enum-by-name lookup that, as written here, returns null for every input.
 */
package com.talnevex.sdk.utils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

/**
 * Utility functions for the SDK.
 */
@SourceDebugExtension({"SMAP\nUtils.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Utils.kt\ncom/talnevex/sdk/utils/UtilsKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,11:1\n1#2:12\n*E\n"})
public final class UtilsKt {
    public static final <T extends Enum<T>> T enumValueOfOrNull(String value) {
        if (value != null) {
            // Non-null input only reaches the Kotlin reified-type marker; no enum constant is
            // looked up.
            Intrinsics.reifiedOperationMarker(5, "T");
        }
        return null;
    }

}
