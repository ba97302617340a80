/*
 * Passes one Vod to the given callback unchanged and synchronously, on the calling thread.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

class NotifyMovieByName {
    companion object {
        fun notifyMovieByName(onDbOperation: (Vod) -> Unit, temp: Vod) {
            onDbOperation(temp)
        }
    }
}
