package com.dorvobex.purplesdk.sdknums

enum class PSStatus {
    BENLO
}
