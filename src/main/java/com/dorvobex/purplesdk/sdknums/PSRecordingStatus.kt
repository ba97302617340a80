package com.dorvobex.purplesdk.sdknums

/** statusValue is the status filter sent when listing recordings. */
enum class PSRecordingStatus(val statusValue: String) {
    SCHEDULED("scheduled"),
    RECORDING("recording"),
    COMPLETED("completed"),
    FAILED("failed")
}
