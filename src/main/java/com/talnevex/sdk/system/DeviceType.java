package com.talnevex.sdk.system;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Device type enumeration.
 *
 * @property value String representation of the device type
 */
public enum DeviceType {
    /** Mobile phone or tablet device */
    Mobile("mobile"),

    /** Android TV device */
    TV("tv");

    private static final EnumEntries<DeviceType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * getValue returns this string, not the constant name: TV gives "tv", Mobile gives "mobile".
     */
    @NotNull
    private final String value;

    DeviceType(@NotNull String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<DeviceType> getEntries() {
        return $ENTRIES;
    }

    /**
     * @return String representation of the device type
     */
    @NotNull
    public String getValue() {
        return value;
    }
}
