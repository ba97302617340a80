/*
 * Holds the keys for values exchanged with the foreground service, from COMMAND to SENDER_ID;
 * getEntries returns all six in declaration order, built once when the class loads.
 */
package com.talnevex.sdk.service;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Enum representing message keys for foreground service communication.
 */
public enum MessageKey {
    COMMAND,
    TOKEN,
    USERID,
    FG_DATA,
    RESULT,
    SENDER_ID;

    private static final EnumEntries<MessageKey> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MessageKey> getEntries() {
        return $ENTRIES;
    }
}
