package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.api.endpoints.ResponseParser
import app.config.PMediaMCloudConfiguration
import com.dorvobex.purplesdk.sdkcallbacks.ResultListener

/**
 * Removes the local favourite once the server has answered a favourite delete, with the server's
 * message as the success payload.
 */
class DeleteFavouriteListener(private val request: PMediaMCloudPlaylistRequest, private val builder: PMediaMCloudConfiguration) : ResultListener {
    override fun onSdkResponse(response: Any?) {
        // The payload stays "" when the response is not a String, the parser
        // returns null, or the exception has no message. Example: a parser
        // exception with message "bad json" makes the payload "bad json".
        var message = ""
        try {
            val responseText = response as? String
            if (responseText != null) {
                val parsed = ResponseParser.parseMessage(responseText)
                if (parsed != null) {
                    message = parsed
                }
            }
        } catch (e: Exception) {
            val localized = e.localizedMessage
            if (localized != null) {
                message = localized
            }
        }
        request.deleteFavToCloudMediaM_updateLocalUnFavourite(builder, message)
    }

    fun onSdkToken(token: String) {
    }

    override fun onSdkError(t: Throwable) {
        // An error still clears the local favourite, with an empty message as
        // payload.
        request.deleteFavToCloudMediaM_updateLocalUnFavourite(builder, "")
    }
}
