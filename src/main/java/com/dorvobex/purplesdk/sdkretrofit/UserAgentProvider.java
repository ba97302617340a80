/*
 * Holds a user-agent string that starts at a fixed default and can be replaced through either
 * setter.
 */
package com.dorvobex.purplesdk.sdkretrofit;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class UserAgentProvider {
    @NotNull
    private String userAgentCode = "purpleplayer/2.0.63";

    @NotNull
    public final String getUserAgentCode() {
        return this.userAgentCode;
    }

    public final void setUserAgentCode(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.userAgentCode = str;
    }

    /**
     * Performs the same assignment as setUserAgentCode; both reject null through Intrinsics before
     * storing the value.
     */
    public final void updateUserAgent(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "newAgent");
        this.userAgentCode = str;
    }
}
