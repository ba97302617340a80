/*
 * Holds one page of recordings plus its paging counts; any field or list entry may be null.
 */
package com.dorvobex.purplesdk.sdkmodels.recording

data class GetRecordingResponse (
    var limit:Int?,
    var page :Int?,
    var recordings:List<RecordingData?>? = emptyList(),
    var total_pages:Int?,
    var total_records:Int?
)
