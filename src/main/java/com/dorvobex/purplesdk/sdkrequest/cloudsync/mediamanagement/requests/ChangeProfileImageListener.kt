/*
 * Reduces the reply of a profile image change to a message and always hands it to the local update
 * callback, whether the cloud call succeeded or failed.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import app.api.endpoints.ResponseParser

class ChangeProfileImageListener(private val handleLocalUpdate: (String) -> Unit) : ResultListener {
    override fun onSdkResponse(value: Any?) {
        handleLocalUpdate(
            try {
                val stringValue = value as? String
                if (stringValue != null) {
                    ResponseParser.parseMessage(stringValue) ?: ""
                } else {
                    ""
                }
            } catch (e: Exception) {
                e.localizedMessage ?: ""
            }
        )
    }

    override fun onSdkError(failureMsg: Throwable) {
        handleLocalUpdate("")
    }

    fun onSdkToken(token: String) { }
}
