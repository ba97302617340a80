/*
 * Binds a channel list to a handler; calling run delivers the list to the handler.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

class SearchAndSortCallback(
    private val onDbOperation: (MutableList<LiveChannel>) -> Unit,
    private val temp: MutableList<LiveChannel>
) {
    fun run() {
        onDbOperation(temp)
    }
}
