/*
 * Posts a bulk favourite request for cucPart and emits the raw Retrofit response to a collector,
 * including non-2xx results.
 */
package app.data

import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.BulkFavouriteRequest
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class BulkFavouriteFetcher(
    private val apiRepo: PsApiHolder,
    private val cucPart: String,
    private val request: BulkFavouriteRequest
) {

    suspend fun fetch(resultCollector: FlowCollector<Response<ResponseBody>>) {
        // execute() runs synchronously, so a network failure throws out of fetch instead of being
        // emitted.
        val call: Response<ResponseBody> =
            apiRepo.psApiInterface.postBulkFavourite(
                cucPart,
                request
            ).execute()
        resultCollector.emit(call)
    }

}
