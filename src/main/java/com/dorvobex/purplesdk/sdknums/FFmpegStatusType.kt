package com.dorvobex.purplesdk.sdknums

/** status is the value of ShortsDataModel.process (the column defaults to 0). */
enum class FFmpegStatusType(val status: Int) {
    PENDING(0)
}
