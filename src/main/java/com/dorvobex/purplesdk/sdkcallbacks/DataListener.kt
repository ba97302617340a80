package com.dorvobex.purplesdk.sdkcallbacks

/** Result of a cloud-user request (login, devices, playlists); onSdkToken carries a new token. */
interface DataListener {
    fun onSdkResponse(response: Any?)

    fun onSdkToken(token: String)

    fun onSdkError(t: Throwable)
}
