/*
 * Keeps a ready channel-with-EPG list and passes that exact instance to the callback each time it
 * is invoked.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

class RecentlyAddedEpgListResult(
    private val onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit,
    private val list: List<LiveChannelWithEpgModel>
)
{
    operator fun invoke()
    {
        onDbOperation(list)
    }
}
