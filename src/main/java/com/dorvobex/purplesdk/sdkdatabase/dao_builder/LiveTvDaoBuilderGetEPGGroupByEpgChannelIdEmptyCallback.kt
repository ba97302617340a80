/*
 * Reports an empty channel-with-EPG result to the stored callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

internal class LiveTvDaoBuilderGetEPGGroupByEpgChannelIdEmptyCallback(
    private val onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit,
) {
    operator fun invoke() {
        // Callers receive an empty list rather than null.
        onDbOperation(listOf())
    }
}
