/*
 * Passes a list of LiveChannelModel to the callback by running catchupCategoryListOnMain inside
 * launchOnMain.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

suspend fun catchupCategoryList(
    onDbOperation: (List<LiveChannelModel>) -> Unit
) {
    // An empty list, so no channels reach the callback.
    val temp: List<LiveChannelModel> = emptyList()
    launchOnMain {
        catchupCategoryListOnMain(onDbOperation, temp)
    }
}
