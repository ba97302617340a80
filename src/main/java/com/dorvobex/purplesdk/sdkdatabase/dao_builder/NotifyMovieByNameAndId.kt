/*
 * Forwards one Vod to the supplied callback exactly once, synchronously, without checking or
 * transforming it.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

class NotifyMovieByNameAndId {
    companion object{
        fun notifyMovieByNameAndId(onDbOperation: (Vod) -> Unit, temp: Vod) {
            onDbOperation(temp)
        }
    }
}
