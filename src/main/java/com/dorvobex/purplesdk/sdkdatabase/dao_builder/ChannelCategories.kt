/*
 * Runs channelCategoriesOnMain inside launchOnMain so the callback gets a list of
 * LiveChannelModel.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

suspend fun channelCategories(
    onDbOperation: (List<LiveChannelModel>) -> Unit
) {
    // An empty list, so the callback gets no entries.
    val temp: List<LiveChannelModel> = emptyList()
    launchOnMain {
        channelCategoriesOnMain(onDbOperation, temp)
    }
}
