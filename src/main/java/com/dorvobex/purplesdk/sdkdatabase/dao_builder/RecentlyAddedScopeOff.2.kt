package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

/**
 * A missing profile, or a null profile uid, is queried as profile uid 0L.
 */
suspend fun VodDaoBuilder.recentlyAddedScopeOff(
    onDbOperation: (List<Vod>) -> Unit,
    isExcludeHidden: Boolean,
    limit: Int) {

    onDbOperation(
        psDatabase.vodDataSource.getRecentVods(
            limit,
            connectionModel.uid,
            userProfileModel?.uid ?: 0L,
            isExcludeHidden
        )
    )
}
