/*
 * Wraps a blocking fetchResponse call for one path in a cold flow that emits the raw response,
 * including HTTP error responses.
 */
package app.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Response

class FetchResponseFlow2(
    private val repository: RecordingController,
    private val path: String
) {
    fun toFlow(): Flow<Response<ResponseBody>> = flow {
        emit(repository.recordingInterface.fetchResponse(path).execute())
    }
}
