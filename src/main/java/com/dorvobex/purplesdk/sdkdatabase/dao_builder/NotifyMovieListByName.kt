/*
 * Forwards the whole Vod list to the callback as is, including an empty list.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

class NotifyMovieListByName {
    companion object{
        fun notifyMovieListByName(onDbOperation: (List<Vod>) -> Unit, temp: List<Vod>) {
            onDbOperation(temp)
        }
    }
}
