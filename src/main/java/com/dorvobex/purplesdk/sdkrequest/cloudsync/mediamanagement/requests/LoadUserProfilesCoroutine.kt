package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel

/**
 * A null result from the DAO becomes an empty list, so the success callback never receives null.
 */
internal suspend fun LoadUserProfilesCoroutine(
    request: PMediaMCloudLoginRequest
) {
    val result: List<UserProfileModel> = request.psDatabase.userProfileDao().getAllUserProfile() ?: emptyList()
    launchOnMain(SuccessListCoroutine(request, result))
}
