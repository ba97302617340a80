/*
 * Clears six stored preference keys one after another, then starts the cloud-database cleanup jobs
 * from request. It suspends until all of those jobs finish, and only then posts onSuccess to the
 * main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkpref.PSPrefConst
import kotlinx.coroutines.awaitAll

internal class ClearPrefsAndDatabaseCoroutine(private val request: PSDbRequest, private val onSuccess: () -> Unit) {

    suspend operator fun invoke() {
        request.clearPrefWithKey(PSPrefConst.PS_KEY_PURPLE_LOGIN_M_ACCESS_TOKEN)
        request.clearPrefWithKey(PSPrefConst.PS_KEY_MEDIA_M_ACCESS_TOKEN)
        request.clearPrefWithKey(PSPrefConst.PS_KEY_PURPLE_USER_LOGIN_C_MODEl)
        request.clearPrefWithKey(PSPrefConst.PS_KEY_PURPLE_USER_MEDIA_LOGIN_C_MODEl)
        request.clearPrefWithKey(PSPrefConst.PS_KEY_CONNECTION_INFO_MODEL)
        request.clearPrefWithKey(PSPrefConst.PS_KEY_PROFILE_INFO_MODEL)
        // awaitAll throws as soon as any job fails, so in that case onSuccess is never posted.
        request.listOfClearCloudDatabase().awaitAll()
        launchOnMain { onSuccess.invoke() }
    }

}
