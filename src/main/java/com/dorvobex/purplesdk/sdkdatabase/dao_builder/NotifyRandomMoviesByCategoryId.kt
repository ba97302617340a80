/*
 * Works like the random-movies notifier: a null list becomes an empty list before the callback
 * runs once.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

class NotifyRandomMoviesByCategoryId {
    companion object{
        fun notifyRandomMoviesByCategoryId(onDbOperation: (List<Vod>) -> Unit, temp: List<Vod>?) {
            onDbOperation(temp ?: emptyList())
        }
    }
}
