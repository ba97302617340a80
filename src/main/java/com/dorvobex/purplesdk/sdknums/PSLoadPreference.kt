package com.dorvobex.purplesdk.sdknums

enum class PSLoadPreference {
    PREFER_TIME,
    PREFER_PERFORMANCE
}
