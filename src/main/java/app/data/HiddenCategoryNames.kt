package app.data

import app.config.AppSession
import app.dao.CategoryDao
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

/** The connection a request runs for; the stream loaders read it as the session's user. */
val AppSession.user: ConnectionInfoModel
    get() = checkNotNull(connection)

/** The category queries, as the stream loaders name them. */
fun PSDatabase.streamDao(): CategoryDao = vodDao()

fun PSDatabase.streamSource(): CategoryDao = vodDao()

/**
 * Names of the categories the user hid for this connection and stream type, so that a reloaded
 * category list keeps them hidden.
 */
suspend fun CategoryDao.getStreams(connectionId: Long, streamType: PSStreamType): List<String> =
    getCatchupCategories(connectionId, streamType, false, "DEFAULT", false)
        .filter { it.hidden }
        .mapNotNull { it.categoryName }
