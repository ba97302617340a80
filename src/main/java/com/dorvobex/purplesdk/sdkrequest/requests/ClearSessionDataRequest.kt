/*
 * Ends the session locally. It removes the stored access tokens and the login, connection and
 * profile models from preferences, then waits for the database cleanup jobs and calls back on the
 * main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import kotlinx.coroutines.CoroutineScope
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkpref.PSPrefConst
import kotlinx.coroutines.joinAll

suspend fun PSDbRequest.clearSessionDataRequest(clearCloud: Boolean, keepPlaylist: Boolean, callback: () -> Unit) {
    clearPrefWithKey(PSPrefConst.PS_KEY_PURPLE_LOGIN_M_ACCESS_TOKEN)
    clearPrefWithKey(PSPrefConst.PS_KEY_MEDIA_M_ACCESS_TOKEN)
    clearPrefWithKey(PSPrefConst.PS_KEY_PURPLE_USER_LOGIN_C_MODEl)
    clearPrefWithKey(PSPrefConst.PS_KEY_PURPLE_USER_MEDIA_LOGIN_C_MODEl)
    clearPrefWithKey(PSPrefConst.PS_KEY_CONNECTION_INFO_MODEL)
    clearPrefWithKey(PSPrefConst.PS_KEY_PROFILE_INFO_MODEL)

    // clearCloud decides which set of cleanup jobs starts, and keepPlaylist only matters when it
    // is true.
    val historyTagList = if (clearCloud) {
        listOfKeepPlaylistDatabase(keepPlaylist)
    } else {
        listOfClearCloudDatabase()
    }
    // Wait for every database cleanup job before notifying the caller
    historyTagList.joinAll()

    @Suppress("UNCHECKED_CAST")
    launchOnMain(SuspendActionInvoker(callback, null) as suspend CoroutineScope.() -> Unit)
}
