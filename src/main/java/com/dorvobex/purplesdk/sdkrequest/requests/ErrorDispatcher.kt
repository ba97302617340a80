package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkmodels.PSError

/** Reports a failed request to its error listener as a PSError with the given code. */
object ErrorDispatcher {
    @JvmStatic
    fun dispatch(t: Throwable?, errorCode: Int, listener: (PSError) -> Unit) {
        listener(PSError(t, errorCode))
    }
}
