/*
 * Describes one recording: its channel, programme, timing, size, status and its stream, download
 * and video URLs; every field may be null.
 */
package com.dorvobex.purplesdk.sdkmodels.recording

data class RecordingData (
    var _id:String?,
    var channelName:String?,
    var createdAt:Int?,
    var downloadUrl:String?,
    var duration:Long?,
    var endTime:Long?,
    var outputFolder:String?,
    var programmeName:String?,
    var size:Long?,
    var startTime:Long?,
    var status:String?,
    var streamUrl:String?,
    var userId:String?,
    var videoUrl:String?
)
