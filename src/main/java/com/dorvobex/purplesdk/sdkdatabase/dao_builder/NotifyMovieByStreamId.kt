/*
 * Forwards one Vod to the supplied callback in a single synchronous call, keeping no state between
 * calls.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

class NotifyMovieByStreamId {
    companion object {
        fun notifyMovieByStreamId(
            onDbOperation: (Vod) -> Unit,
            temp: Vod
        ) {
            onDbOperation(temp)
        }
    }
}
