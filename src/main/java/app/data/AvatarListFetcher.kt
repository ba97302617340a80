/*
 * Runs the avatar list request and emits the whole Retrofit response to the collector, whether it
 * succeeded or failed.
 */
package app.data

import com.dorvobex.purplesdk.sdkmodels.AvatarListModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Call api for list avatar
 */
class AvatarListFetcher(
    private val apiRepo: PsApiHolder,
    private val cucPart: String
) {

    suspend fun fetch(resultCollector: FlowCollector<Response<AvatarListModel>>) {
        val avatarResponse =
            apiRepo.psApiInterface.getAvatarList(cucPart).execute()
        resultCollector.emit(avatarResponse)
    }
}
