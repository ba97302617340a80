/*
 * Performs a blocking GET on path with the query map and emits the response, whatever its status,
 * to the supplied collector.
 */
package app.data

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ResponseEmitter3(
    private val repositoryRepository: PsApiHolder,
    private val path: String,
    private val queryMap: Map<String, String>
) {

    suspend fun emitTo(collector: FlowCollector<Response<ResponseBody>>) {
        val response =
            repositoryRepository.psApiInterface.getWithQuery(path, queryMap).execute()
        collector.emit(response)
    }
}
