/*
 * Wraps one blocking Retrofit getMapped call in a cold flow, so the request runs again,
 * synchronously, each time the flow is collected.
 */
package app.data

import okhttp3.ResponseBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class FetchMappedResponseFlow(
    private val repository: PsApiHolder,
    private val path: String,
    private val params: HashMap<String, String>
) {
    fun toFlow(): Flow<Response<ResponseBody>> = flow {
        emit(repository.psApiInterface.getMapped(path, params).execute())
    }
}
