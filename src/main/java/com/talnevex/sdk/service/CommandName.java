/*
 * Lists the command kinds for the foreground service; START is the only one, and getEntries
 * returns them as a list built once.
 */
package com.talnevex.sdk.service;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Enum representing foreground service command types.
 */
public enum CommandName {
    START;

    private static final EnumEntries<CommandName> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CommandName> getEntries() {
        return $ENTRIES;
    }
}
