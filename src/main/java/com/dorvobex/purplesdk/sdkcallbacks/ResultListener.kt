package com.dorvobex.purplesdk.sdkcallbacks

/** Result of a media-management cloud request (profiles, favourites, history, parental control). */
interface ResultListener {
    fun onSdkResponse(response: Any?)

    fun onSdkError(t: Throwable)
}
