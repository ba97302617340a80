/*
 * Suspends while the builder's series DAO runs getRecentSeries for the connection and profile,
 * then passes the returned list to the callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

suspend fun recentlyAddedScopeOff(
    onDbOperation: (List<Series>) -> Unit,
    builder: SeriesDaoBuilder,
    isExcludeHidden: Boolean,
    limit: Int
) {

    val list = builder.psDatabase.seriesDao().getRecentSeries(
        limit,
        builder.connectionModel.uid,
        builder.userProfileModel?.uid ?: 0L,
        isExcludeHidden
    )

    onDbOperation(list)
}
