/*
 * Takes only a handler; run always calls it with an empty list, never with stored results.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

class SearchAndSortByCategoryEpgDayWiseEmptyCallback(
    private val onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
) {
    fun run() {
        onDbOperation(emptyList())
    }
}
