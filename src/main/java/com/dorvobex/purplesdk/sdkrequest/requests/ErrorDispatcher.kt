package com.dorvobex.purplesdk.sdkrequest.requests

import android.os.Handler
import android.os.Looper
import com.dorvobex.purplesdk.sdkmodels.PSError

/**
 * Reports a failed request to its error listener as a PSError with the given code, on the main
 * thread as the SDK's other results are (listeners set LiveData values directly).
 */
object ErrorDispatcher {
    @JvmStatic
    fun dispatch(t: Throwable?, errorCode: Int, listener: (PSError) -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) listener(PSError(t, errorCode))
        else Handler(Looper.getMainLooper()).post { listener(PSError(t, errorCode)) }
    }
}
