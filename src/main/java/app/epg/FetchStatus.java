/*
 * Declares eleven status constants: RUNNING, COMPLETED and several failure and exception kinds. It
 * exposes them as an entries list.
 */
package app.epg;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FetchStatus {
    FAILED,
    FAILED_DATES_EMPTY,
    XML_PULL_PARSER_EXCEPTION,
    IO_EXCEPTION,
    EXCEPTION,
    FAILED_PARSING_EXCEPTION,
    RUNNING,
    COMPLETED,
    FAILED_STATUS_CODE,
    FAILED_RESPONSE_NULL,
    FAILED_URL_EMPTY
    ;

    /**
     * Built once from values() when the class is loaded, so getEntries returns the same list on
     * each call, in declaration order.
     */
    private static final EnumEntries<FetchStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<FetchStatus> getEntries() {
        return $ENTRIES;
    }
}
