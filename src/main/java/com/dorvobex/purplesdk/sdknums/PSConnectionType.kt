package com.dorvobex.purplesdk.sdknums

/** Stored by name in ConnectionInfoModel.type (app/database/migrations/EnumParsers). */
enum class PSConnectionType {
    PLAYLIST,
    PORTAL,
    ONESTREAM,
    DEFAULT
}
