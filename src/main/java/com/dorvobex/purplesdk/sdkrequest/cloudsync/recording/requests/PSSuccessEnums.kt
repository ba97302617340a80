package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests

/** Event types a recording request hands its success listener with the reply. */
object PSSuccessEnums {
    /** Every recording call (receipt, schedule, list, cancel, delete) reports this. */
    const val RECORDING = 200
}
