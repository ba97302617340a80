package com.dorvobex.purplesdk.sdknums

/** modeType is the value of ShortsDataModel.watchMode (the column defaults to -1). */
enum class WatchModeType(val modeType: Int) {
    NONE(-1)
}
