package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.PMediaMCloudConfiguration
import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.ai.PurpleAIResponseModel
import kotlinx.coroutines.launch

/**
 * Stores an answer of the assistant before it is reported.
 */
class AskPurpleAiListener(private val request: PMediaMCloudPlaylistRequest, private val builder: PMediaMCloudConfiguration) : ResultListener {
    override fun onSdkResponse(response: Any?) {
        if (response is PurpleAIResponseModel) {
            request.askPurpleAiSearchContent_insertIntoDB(builder, response)
            return
        }
        request.dbScope.launch {
            launchOnMain {
                request.sendErrorResponse(PSCloudError(IllegalStateException("Invalid response"), 0, "Invalid response"))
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
