package com.dorvobex.purplesdk.sdknums

/** Passed to the DAO queries by name; their ORDER BY clauses compare it with these names. */
enum class PSSortOption {
    DEFAULT,
    RECENTLY_ADDED,
    RELEASE_DATE,
    RATING,
    AtoZ,
    ZtoA,
    NEWEST_TO_OLDEST,
    OLDEST_TO_NEWEST
}
