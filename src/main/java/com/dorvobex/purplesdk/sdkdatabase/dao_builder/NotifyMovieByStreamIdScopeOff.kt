/*
 * Works like the other Vod notifiers here: the callback receives the given Vod once,
 * synchronously, on the calling thread.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

class NotifyMovieByStreamIdScopeOff {
    companion object {
        fun notifyMovieByStreamIdScopeOff(
            onDbOperation: (Vod) -> Unit,
            temp: Vod
        ) {
            onDbOperation(temp)
        }
    }
}
