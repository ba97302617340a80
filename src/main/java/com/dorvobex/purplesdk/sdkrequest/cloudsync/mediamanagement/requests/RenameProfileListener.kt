/*
 * Reduces the reply of a profile rename to a message and passes it to the local rename callback,
 * which runs even when the cloud call fails.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import app.api.endpoints.ResponseParser

class RenameProfileListener(private val handleLocalRename: (String) -> Unit) : ResultListener {
    override fun onSdkResponse(value: Any?) {
        handleLocalRename(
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
        handleLocalRename("")
    }

    fun onSdkToken(token: String) { }
}
