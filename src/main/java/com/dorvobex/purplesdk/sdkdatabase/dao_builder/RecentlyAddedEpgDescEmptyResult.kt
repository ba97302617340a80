/*
 * Calls the held callback with an empty channel-with-EPG list each time it is invoked.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

class RecentlyAddedEpgDescEmptyResult(
    private val onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
) {

    operator fun invoke() {
        onDbOperation(listOf())
    }
}
