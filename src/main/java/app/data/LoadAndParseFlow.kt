/*
 * Parses a raw category payload against the current user's stored streams, reports the categories
 * to the callback, then starts a login with the configured credentials. If the parse result is
 * null, the call ends with an error before any login. If a credential is missing, a second error
 * is reported after the categories were already delivered.
 */
package app.data

import app.config.PsConfigurations
import app.epg.CategoryParser
import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback
import com.dorvobex.purplesdk.sdknums.PSStreamType

suspend fun loadAndParseFlow(
    repo: SdkRepository,
    streamType: PSStreamType,
    rawPayload: Any,
    callback: SdkCallback,
    config: PsConfigurations
) {
    // An empty list is passed as the persisted favorites, so the parser receives no favorites.
    val persistedFavorites = emptyList<Nothing>()
    val streamDao = repo.database.streamDao()
    val userId = repo.psData.user.uid
    // The stored streams for this uid and stream type are handed to the parser together with the
    // payload.
    val list = streamDao.getStreams(userId, streamType)
    val categories = CategoryParser.parseCategories(
        rawPayload,
        streamType,
        repo.psData.user.uid,
        persistedFavorites,
        list
    )
    if (categories == null) {
        callback.onSdkError(NullPointerException("Data parsing Exception"))
        return
    }
    // Categories are delivered before the login attempt, so a caller can receive onSdkCategory
    // followed by onSdkError.
    callback.onSdkCategory(categories)
    val loginFlow = LoginRequestLambda2(callback, repo, config)
    val loginType = config.psLoginType
    val baseUrl = config.baseUrl
    val stream = config.psStreamType
    val username = config.username
    val password = config.password
    // The login only runs when every credential is present.
    val invoked = if (loginType != null && baseUrl != null && stream != null && username != null && password != null) {
        loginFlow.invoke(loginType, baseUrl, stream, username, password)
    } else {
        null
    }
    if (invoked == null) {
        callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
    }
}
