package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.ai.AIResponseModel
import kotlinx.coroutines.launch

/**
 * Hands an AI search result to the request listeners; it is not stored.
 */
class AiSearchListener(private val request: PMediaMCloudPlaylistRequest) : ResultListener {
    override fun onSdkResponse(response: Any?) {
        if (response is AIResponseModel) {
            request.dbScope.launch {
                launchOnMain {
                    request.sendSuccessResponse(
                        200, response
                    )
                }
            }
            return
        }
        request.dbScope.launch {
            launchOnMain {
                request.sendErrorResponse(
                    PSCloudError(
                        IllegalStateException("Invalid response"),
                        0,
                        "Invalid response"
                    )
                )
            }
        }
    }

    fun onSdkToken(token: String) {
    }

    override fun onSdkError(t: Throwable) {
        request.dbScope.launch {
            launchOnMain {
                request.sendErrorResponse(PSCloudError(t, message = t.message))
            }
        }
    }
}
