/*
 * Stores a channel-with-EPG list and its handler; run passes that exact list, so handler changes
 * show in it.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

class SearchAndSortByCategoryEpgListCallback(
    private val onDbOperation: (MutableList<LiveChannelWithEpgModel>) -> Unit,
    private val list: MutableList<LiveChannelWithEpgModel>
) {
    fun run() {
        onDbOperation(list)
    }
}
