package com.dorvobex.purplesdk.sdknums

/** The kind of playlist a connection holds; stored by name (app/database/migrations/EnumParsers). */
enum class PSPlaylistType {
    XSTREAM,
    M3U,
    ONESTREAM,
    DEFAULT
}
