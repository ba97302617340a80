package com.dorvobex.purplesdk.sdkrequest.requests

suspend fun PSDbRequest.resetDatabaseTransaction() {
    val connectionInfoDao = psDatabase.connectionInfoDao()
    // Resets the stored connection data inside one DAO transaction.
    connectionInfoDao.resetConnectionInTransaction()
}
