/*
 * Calls the held callback with an empty channel-with-EPG list every time it is invoked.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

class RecentlyAddedEpgEmptyResult(private val onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit) {
    operator fun invoke() {
        onDbOperation(listOf())
    }
}
