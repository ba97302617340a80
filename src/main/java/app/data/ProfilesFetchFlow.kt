/*
 * Fetches all profiles for key and emits the Retrofit response, whose body maps strings to lists
 * of AllProfilesModel; execute() blocks until it returns.
 */
package app.data

import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.AllProfilesModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ProfilesFetchFlow(
    private val api: PsApiHolder,
    private val key: String
) {
    suspend fun run(emit: FlowCollector<Response<Map<String, List<AllProfilesModel>>>>) {
        emit.emit(api.psApiInterface.getAllProfiles(key).execute())
    }
}
