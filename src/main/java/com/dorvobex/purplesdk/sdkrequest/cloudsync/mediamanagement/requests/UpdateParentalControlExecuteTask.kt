package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.PMediaMCloudConfiguration
import kotlinx.coroutines.CoroutineScope

/**
 * Runs an update built by UpdateParentalControlToCloudMediaMBuilder on the request's database
 * scope: the builder's listeners become the request's, then the cloud update starts.
 */
internal class UpdateParentalControlExecuteTask(
    private val request: PMMParentalControlRequest,
    private val builder: PMMParentalControlRequest.UpdateParentalControlToCloudMediaMBuilder,
    private val configuration: PMediaMCloudConfiguration
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        request.hSuccessListener = builder.hSuccessListener
        request.hErrorListener = builder.hErrorListener
        request.updateParentalControlToCloudMediaM(configuration)
    }
}
