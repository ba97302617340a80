/*
 * Keeps a list of channels with EPG data and hands it to the stored callback when invoked.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

internal class LiveTvDaoBuilderGetEPGGroupByEpgChannelIdListCallback(
    private val onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit,
    private val list: List<LiveChannelWithEpgModel>
) {
    operator fun invoke() {
        // The list may be empty and is passed as given.
        onDbOperation(list)
    }
}
