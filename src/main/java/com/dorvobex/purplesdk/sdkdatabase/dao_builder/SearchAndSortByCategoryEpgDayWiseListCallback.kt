/*
 * Keeps a list of channels with EPG data and a handler; run gives the handler that list.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

class SearchAndSortByCategoryEpgDayWiseListCallback(
    private val onDbOperation: (MutableList<LiveChannelWithEpgModel>) -> Unit,
    private val list: MutableList<LiveChannelWithEpgModel>
) {
    fun run() {
        onDbOperation(list)
    }
}
