package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.PMediaMCloudConfiguration
import kotlinx.coroutines.CoroutineScope

/**
 * Runs a change built by UpdateParentalControlToCloudMediaMBuilder on the request's database scope:
 * the builder's listeners become the request's. A control the cloud already holds (its id given, or
 * stored with its category's row) is updated; any other is added.
 */
internal class UpdateParentalControlExecuteTask(
    private val request: PMMParentalControlRequest,
    private val builder: PMMParentalControlRequest.UpdateParentalControlToCloudMediaMBuilder,
    private val configuration: PMediaMCloudConfiguration
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        request.hSuccessListener = builder.hSuccessListener
        request.hErrorListener = builder.hErrorListener
        val control = configuration.updateParentalControl
        if (control != null && control.controlId == null) {
            val profile = request.psData.profile
            control.controlId = request.psDatabase.reelDao().findUserData(
                request.psData.connection.uid, profile?.uid ?: 0L, profile?.profileId, control.content_id, control.content_type.type
            )?.controlId
        }
        if (control?.controlId != null) request.updateParentalControlToCloudMediaM(configuration)
        else request.addParentalControlToCloudMediaM(configuration)
    }
}
