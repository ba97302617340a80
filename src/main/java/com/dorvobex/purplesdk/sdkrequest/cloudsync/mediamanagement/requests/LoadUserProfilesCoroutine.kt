/*
 * Fetches all user profiles from the database and passes them, with a null error, to
 * SuccessListCoroutine launched on the main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.dao.UserProfileDao
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun LoadUserProfilesCoroutine(
    request: PMediaMCloudLoginRequest
) {
    // A null from getAll is reported as an empty list.
    val result: List<UserProfileModel> = (request.psDatabase.shortsDataDao() as UserProfileDao).getAll() ?: emptyList()
    launchOnMain(SuccessListCoroutine(request, result, null) as suspend CoroutineScope.() -> Unit)
}
