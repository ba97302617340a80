/*
 * Passes the channel list given at construction to the stored callback; this class applies no
 * filtering itself.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

internal class LiveTvDaoBuilderGetRecentlyAddedCallback(
    private val onDbOperation: (List<LiveChannel>) -> Unit,
    private val filteredList: List<LiveChannel>,
) {

    operator fun invoke() {
        onDbOperation(filteredList)
    }
}
