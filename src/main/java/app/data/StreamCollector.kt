/*
 * Reads the current user's stored streams of one type, parses them into categories for the
 * callback, then starts a login when the credentials are set; a failed parse or a missing
 * credential is reported as an error instead.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback
import app.config.PsConfigurations
import app.epg.CategoryParser
import com.dorvobex.purplesdk.sdknums.PSStreamType

class StreamCollector(
    private val repository: SdkRepository,
    private val streamType: PSStreamType,
    private val tag: Any,
    private val callback: SdkCallback,
    private val credentials: PsConfigurations
) {
    suspend fun collectStreams() {
        // Streams come from the local database for the current user's uid, and the same uid is
        // passed to the parser.
        val categories = repository.database.streamSource()
            .getStreams(repository.psData.user.uid, streamType)

        // Categories are sent before any credential is checked, so a missing credential still
        // yields the category callback followed by the credential error, while a null parse skips
        // both and sends only the parsing error; in the chain below, streamType is the
        // credential's value and shadows the constructor property.
        CategoryParser.parseCategories(tag, streamType, repository.psData.user.uid, emptyList<String>(), categories)
            ?.let { featuredItems ->
                callback.onSdkCategory(featuredItems)
                // Login continues only when all five credentials are present
                credentials.psLoginType?.let { type ->
                    credentials.baseUrl?.let { url ->
                        credentials.psStreamType?.let { streamType ->
                            credentials.username?.let { username ->
                                credentials.password?.let { password ->
                                    LoginRequestLambda2(
                                        callback,
                                        repository,
                                        credentials
                                    ).invoke(
                                        type,
                                        url,
                                        streamType,
                                        username,
                                        password
                                    )
                                }
                            }
                        }
                    }
                } ?: callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
            } ?: callback.onSdkError(NullPointerException("Data parsing Exception"))
    }
}
