/*
 * Passes the given Vod list to the callback unchanged, and nothing is filtered or null-checked
 * here.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

class NotifyRecentlyAdded {
    companion object{
        fun notifyRecentlyAdded(onDbOperation: (List<Vod>) -> Unit, filteredList : List<Vod>) {
            onDbOperation(filteredList)
        }
    }
}
