package com.dorvobex.purplesdk.sdkretrofit;

import androidx.annotation.Keep;

import p30.l_2;

import ww.Intrinsics;

@Keep
public final class UserAgentProvider {
    /**
     * Used until one of the setters replaces it.
     */
    @l_2
    private String userAgentCode = "purpleplayer/2.0.63";

    @l_2
    public final String getUserAgentCode() {
        return this.userAgentCode;
    }

    public final void setUserAgentCode(@l_2 String str) {
        Intrinsics.p(str, "<set-?>");
        this.userAgentCode = str;
    }

    /**
     * Same effect as setUserAgentCode; both reject null.
     */
    public final void updateUserAgent(@l_2 String str) {
        Intrinsics.p(str, "newAgent");
        this.userAgentCode = str;
    }
}
