/*
 * Stores the given user info through the database, then invokes the callback with 3 in the calling
 * coroutine, not on the main thread.
 */
package app.epg

import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel
import kotlin.jvm.functions.Function1
import app.data.SdkRepository

internal class UserInfoSaver(
    private val repository: SdkRepository,
    private val userInfo: XstreamUserInfoModel,
    private val callback: Function1<Int, Unit>
) {
    suspend fun run() {
        repository.database.shortsFavouriteDataDao().insert(userInfo)
        callback(3)
    }
}
