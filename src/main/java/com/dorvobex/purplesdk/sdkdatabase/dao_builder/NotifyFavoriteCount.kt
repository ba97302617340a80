/*
 * Passes a Long straight to the given callback on the calling thread.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

class NotifyFavoriteCount {
    companion object {
        fun notifyFavoriteCount(onDbOperation: (Long) -> Unit, temp: Long) {
            onDbOperation(temp)
        }
    }
}
