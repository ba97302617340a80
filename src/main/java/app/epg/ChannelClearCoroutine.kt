package app.epg

import app.dao.ConnectionInfoDaoImpl

/**
 * Deletes the connection-info row whose uid equals connectionId.
 */
suspend fun SdkRepository2.clearChannels(connectionId: Long) {
    (database.connectionInfoDao() as ConnectionInfoDaoImpl).deleteByUid(connectionId)
}
