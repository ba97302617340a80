/*
 * Holds a prepared list of channels with EPG data and forwards that same list, unchanged, to the
 * callback on each invoke.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

class RecentlyAddedEpgDescListResult(
    private val onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit,
    private val list: List<LiveChannelWithEpgModel>
) {

    operator fun invoke() {
        onDbOperation(list)
    }
}
