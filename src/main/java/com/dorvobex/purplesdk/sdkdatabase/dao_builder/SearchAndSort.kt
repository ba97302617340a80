/*
 * Queries series for the builder's connection and current profile, either sorted and limited or
 * picked at random, then hands the result to the callback through deliverSearchAndSort inside
 * launchOnMain. Both queries run in this suspend call; only the delivery is wrapped.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdknums.PSSortOption

internal suspend fun searchAndSort(
    showRandom: Boolean,
    builder: SeriesDaoBuilder,
    searchQuery: String,
    isExcludeHidden: Boolean,
    limit: Int,
    sortOption: PSSortOption,
    onDbOperation: (List<Series>) -> Unit
) {
    val temp: List<Series>
    // With no profile model, profile id 0L is passed to the query.
    val profileId = builder.userProfileModel?.uid ?: 0L
    val connectionId = builder.connectionModel.uid
    // Wrap the query in SQL LIKE wildcards
    val search = "%" + searchQuery + "%"
    // When showRandom is true, sortOption is never used.
    if (showRandom.not()) {
        temp = builder.psDatabase.seriesDao().getSeriesLimited(
            connectionUid = connectionId,
            userProfile = profileId,
            searchQuery = search,
            isExcludeHidden = isExcludeHidden,
            sortOption = sortOption.name,
            limit = limit
        )
    } else {
        temp = builder.psDatabase.seriesDao().getRandomSeries(
            connectionUid = connectionId,
            userProfile = profileId,
            searchQuery = search,
            isExcludeHidden = isExcludeHidden,
            limit = limit
        )
    }
    launchOnMain { deliverSearchAndSort(onDbOperation, temp) }
}
