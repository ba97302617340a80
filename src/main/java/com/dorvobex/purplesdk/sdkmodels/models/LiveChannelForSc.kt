package com.dorvobex.purplesdk.sdkmodels.models

/** A programme of a channel's schedule: the channel stream and the programme's times in milliseconds. */
data class LiveChannelForSc(
    var streamId: String? = null,
    var startTime: Long = 0,
    var endTime: Long = 0
)
