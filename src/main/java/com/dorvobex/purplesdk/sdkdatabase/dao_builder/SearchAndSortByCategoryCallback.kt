/*
 * Pairs a channel list with a handler; run hands that same list, not a copy, to it.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

class SearchAndSortByCategoryCallback(
    private val onDbOperation: (MutableList<LiveChannel>) -> Unit,
    private val temp: MutableList<LiveChannel>
) {
    fun run() {
        onDbOperation(temp)
    }
}
