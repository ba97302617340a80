/*
 * Deletes via the connection-info DAO's deleteByUid with connectionId.
 */
package app.epg

import app.dao.ConnectionInfoDaoImpl

suspend fun StreamRepository.clearChannels(connectionId: Long) {
    (database.connectionInfoDao() as ConnectionInfoDaoImpl).deleteByUid(connectionId)
}
