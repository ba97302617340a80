package com.dorvobex.purplesdk.sdkcallbacks

/** Result of a recording-server request, delivered from the coroutine that ran it. */
interface ErrorListener {
    suspend fun onSdkResponse(response: Any?)

    suspend fun onSdkError(error: Throwable)
}
