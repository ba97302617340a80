/*
 * Finishes a full profile creation. A cloud reply is inserted as a local profile, and a cloud
 * failure falls back to a local profile built from the configuration's name, pins, image and
 * playlist.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import app.config.PMediaMCloudConfiguration

class CreateProfileListener(
    private val request: PMediaMCloudLoginRequest,
    private val config: PMediaMCloudConfiguration
) : ResultListener {
    override fun onSdkResponse(value: Any?) {
        val profileCloudData = value as UserProfileModel
        request.insertLocalUserProfile(profileCloudData)
    }

    override fun onSdkError(failureMsg: Throwable) {
        // The throwable is dropped; only the local fallback runs.
        PMediaMCloudLoginRequest.createProfileFillLocalInfo(config, request)
    }

    fun onSdkToken(token: String) { }
}
