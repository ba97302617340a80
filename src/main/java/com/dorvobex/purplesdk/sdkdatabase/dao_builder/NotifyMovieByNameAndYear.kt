/*
 * Invokes the callback once with the given Vod, and nothing is filtered, copied or cached here.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

class NotifyMovieByNameAndYear {
    companion object{
        fun notifyMovieByNameAndYear(onDbOperation: (Vod) -> Unit, temp: Vod) {
            onDbOperation(temp)
        }
    }
}
