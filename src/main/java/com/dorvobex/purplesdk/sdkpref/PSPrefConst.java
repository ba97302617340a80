/*
 * Declares twelve constants whose declaration order fixes their ordinals, and makes them available
 * to Kotlin callers as one EnumEntries list.
 */
package com.dorvobex.purplesdk.sdkpref;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

@Keep
public enum PSPrefConst {
    PS_KEY_CONNECTION_INFO_MODEL,
    PS_KEY_PROFILE_INFO_MODEL,
    PS_KEY_TIMEZONE,
    PS_KEY_SETTINGS_TIME_ZONE,
    PS_KEY_REMOTE_CONFIG,
    PS_KEY_CONFIG_BG_IMAGES,
    PS_KEY_COUNTRY,
    PS_KEY_MEDIA_M_ACCESS_TOKEN,
    PS_KEY_PURPLE_LOGIN_M_ACCESS_TOKEN,
    PS_KEY_PURPLE_USER_LOGIN_C_MODEl,
    PS_KEY_PURPLE_USER_MEDIA_LOGIN_C_MODEl,
    PS_KEY_PURCHASED;

    @NonNull
    public static EnumEntries<PSPrefConst> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once, when the class loads, from values(), so getEntries returns the same list on
     * every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
