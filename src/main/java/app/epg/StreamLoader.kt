/*
 * Dispatches on the stream type to the series or VOD DAO transaction, passing the password, the
 * current connection uid and the username in that order. Any other type, including null, does
 * nothing.
 */
package app.epg

import com.dorvobex.purplesdk.sdknums.PSStreamType

class StreamLoader(
    private val streamType: PSStreamType?,
    private val container: StreamRepository,
    private val username: String,
    private val password: String
) {

    suspend fun load() {
        when (streamType) {

            PSStreamType.SERIES -> {

                val dao = container.database.seriesDao()
                dao.seriesTransaction(
                    password,
                    container.psData.connection.uid,
                    username
                )
            }

            PSStreamType.VOD -> {

                val dao = container.database.vodDao()
                dao.vodTransaction(
                    password,
                    container.psData.connection.uid,
                    username
                )
            }

            else -> Unit
        }
    }
}
