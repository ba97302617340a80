/*
 * Asks for a stream to be recorded between a start and end time; every field is required.
 */
package com.dorvobex.purplesdk.sdkmodels.recording

data class RecordingScheduleReq (

    var streamUrl:String,
    var startTime:Long,
    var endTime:Long,
    var channelName:String,
    var programmeName:String
)
