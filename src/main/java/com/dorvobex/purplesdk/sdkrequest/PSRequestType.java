/*
 * Declares eight request kinds in a fixed order; getEntries returns them as one Kotlin EnumEntries
 * list, built once from values().
 */
package com.dorvobex.purplesdk.sdkrequest;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum PSRequestType {
    LOGIN,
    FETCH_DATA,
    GET_DESCRIPTION,
    GET_TMDB_INFO,
    SEARCH_TMDB,
    SEARCH_OMDB,
    TMDB_ACTOR_SEARCH,
    ACTORS_MOVIES_AND_SERIES;

    @NonNull
    public static EnumEntries<PSRequestType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
