/*
 * Calls deleteRows for RecordingScheduleModel by connectionId with the given ids.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

suspend fun PSDbRequest.saveListCoroutine(itemList: List<Long>) {
    deleteRows("RecordingScheduleModel", "connectionId", itemList)
}
