package com.dorvobex.purplesdk.sdknums

enum class PSType {
    VIBEN,
    HIBEN
}
