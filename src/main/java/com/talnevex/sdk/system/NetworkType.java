package com.talnevex.sdk.system;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Network connection type enumeration.
 */
public enum NetworkType {
    /** Connected via Wi-Fi */
    WIFI,

    /** Connected via cellular network */
    CELLULAR,

    /** Connected via Ethernet */
    ETHERNET,

    /** Network type cannot be determined */
    UNKNOWN;

    /**
     * UNKNOWN is the fallback when the type can't be determined, so switches over this enum must
     * handle it.
     */
    private static final EnumEntries<NetworkType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<NetworkType> getEntries() {
        return $ENTRIES;
    }
}
