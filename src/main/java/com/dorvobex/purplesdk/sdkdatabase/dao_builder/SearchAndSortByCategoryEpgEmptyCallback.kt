/*
 * Holds just a handler and, each time run is called, calls it with an empty list.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

class SearchAndSortByCategoryEpgEmptyCallback(
    private val onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
) {
    fun run() {
        onDbOperation(emptyList())
    }
}
