/*
 * A cold flow that executes fetchRange with start, end and key unchanged and emits one response
 * per collection.
 */
package app.data

import kotlinx.coroutines.flow.flow

fun fetchRangeFlow(
    api: RecordingController,
    start: Int,
    end: Int,
    key: String
) = flow {
    emit(api.recordingInterface.fetchRange(start, end, key).execute())
}
