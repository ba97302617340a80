/*
 * Writes psData.connection to the database, then stores the same model in PSPrefs.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkpref.PSPrefs

suspend fun PSLoginRequest.saveConnectionModelToPrefs() {
    psDatabase.connectionInfoDao().updateConnection(psData.connection)
    PSPrefs.setConnectionModel(psData.connection)
}
