package com.dorvobex.purplesdk.sdknums

enum class PSPlayerType {
    VLC,
    EXO,
    PURPLE,
    DEFAULT
}
