/*
 * Reads recently added live channels for the builder's connection and profile, filtered by the
 * catch-up and hidden flags and capped at limit, then passes them to the callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

import app.dao.LiveChannelDaoImpl

class RecentlyAddedScopeOffLoader(
    private val onDbOperation: (List<LiveChannel>) -> Unit,
    private val builder: LiveTvDaoBuilder,
    private val isCatchup: Boolean,
    private val isExcludeHidden: Boolean,
    private val limit: Int
) {
    suspend operator fun invoke() {
        // Without a user profile, uid 0 is used; the cast throws if the DAO is not
        // LiveChannelDaoImpl.
        val result = (builder.psDatabase.liveChannelDao() as LiveChannelDaoImpl).queryRecentChannelsLimited(
            builder.connectionModel.uid, 
            builder.userProfileModel?.uid ?: 0, 
            isCatchup, 
            isExcludeHidden, 
            limit
        )
        onDbOperation(result)
    }
}
