/*
 * Runs the login save and its success callback through launchOnMain instead of in the caller's
 * coroutine.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain

internal suspend fun PMediaMCloudLoginRequest.LoginSuccessOnMain(
    requestId: String,
    authToken: String,
    createdAt: Long,
    message: String
) {
    launchOnMain {
        InsertLoginDataAndNotify(requestId, authToken, createdAt, message)
    }
}
