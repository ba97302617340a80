/*
 * Clears the stored connection and profile preferences, waits until every per-table clear for uid
 * finishes, then runs callback on main.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkpref.PSPrefConst
import kotlinx.coroutines.awaitAll

suspend fun PSDbRequest.clearAllLocalDataForConnection(uid: Long, callback: () -> Unit) {
    clearPrefWithKey(PSPrefConst.PS_KEY_CONNECTION_INFO_MODEL)
    clearPrefWithKey(PSPrefConst.PS_KEY_PROFILE_INFO_MODEL)
    listOfClearTablesWithConnectionId(uid).awaitAll()
    launchOnMain { callback() }
}
