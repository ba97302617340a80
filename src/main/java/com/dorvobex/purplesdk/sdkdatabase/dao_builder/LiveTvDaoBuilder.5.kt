package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdknums.PSSortOption

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Provides specific database operations related to Live TV channels.
 */
internal class LiveTvDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel,
    private val userProfileModel: UserProfileModel?,
) {
    fun getTotalEPGFavouriteChannels(onDbOperation: (totalFavouriteEpg: Long) -> Unit) {
        scope.launch {
            val appDesignDao = psDatabase.appDesignDao
            val totalFavouriteEpg = appDesignDao.getTotalEPGFavouriteChannels(
                connectionId = connectionModel.uid,
                profileId = userProfileModel?.uid ?: 0
            )
            // The query runs in the injected scope, and only the callback is moved to the main
            // thread, so callers can touch UI inside it.
            launchOnMain { onDbOperation(totalFavouriteEpg) }
        }
    }

    /**
     * Level ERROR makes any Kotlin call to this method a compile error, while the body is kept.
     */
    @Deprecated(
        level = DeprecationLevel.ERROR,
        message = "Deprecated after v-1.1.99 it will return 0 in deprecated method : Use {@link #searchAndSortByFavoriteCount}"
    )
    fun getTotalFavouriteLiveTvCount(onDbOperation: (totalFavouriteLiveTvCount: Long) -> Unit) {
        scope.launch {
            val appDesignDao = psDatabase.appDesignDao
            val totalFavouriteLiveTvCount = appDesignDao.getTotalFavouriteLiveTvCount(
                connectionId = connectionModel.uid,
                profileId = userProfileModel?.uid ?: 0,
            )
            launchOnMain { onDbOperation(totalFavouriteLiveTvCount) }
        }
    }

    @Deprecated(
        level = DeprecationLevel.ERROR,
        message = "Deprecated after v-1.1.99 it will return 0 in deprecated method : Use {@link #searchAndSortByFavoriteCatchup} - removed pagination for favorite as it not required"
    )
    fun getTotalFavouriteCatchupChannels(onDbOperation: (totalFavouriteLiveTvCount: Long) -> Unit) {
        scope.launch {
            val appDesignDao = psDatabase.appDesignDao
            val totalFavouriteCatchupChannel = appDesignDao.getTotalFavouriteCatchupChannel(
                connectionId = connectionModel.uid,
                profileId = userProfileModel?.uid ?: 0
            )
            launchOnMain { onDbOperation(totalFavouriteCatchupChannel) }
        }
    }


    @Deprecated(
        level = DeprecationLevel.ERROR,
        message = "Deprecated after v-1.1.99 it will return 0 in deprecated method : Use {@link #searchAndSortCount}"
    )
    fun getTotalLiveTvCount(onDbOperation: (totalLiveTvCount: Long) -> Unit) {
        scope.launch {
            val appDesignDao = psDatabase.appDesignDao
            val totalLiveTvCount =
                appDesignDao.getTotalLiveTvCount(
                    connectionId = connectionModel.uid,
                    profileId = userProfileModel?.uid ?: 0,
                )
            launchOnMain { onDbOperation(totalLiveTvCount) }

        }
    }

    /**
     * Determines whether channels in a specific category have any EPG data available.
     *
     * @param categoryId The category to check for EPG availability
     * @param isExcludeHidden Whether to leave out hidden channels
     * @param onDbOperation Callback with EPG-capable channels in the category
     */
    fun isEpgCategory(
        categoryId: String,
        isExcludeHidden: Boolean,
        onDbOperation: (channel: List<LiveChannel>) -> Unit,
    ) {
        scope.launch {
            val channel =
                psDatabase.appDesignDao.getCategoryWiseEPGChannel(
                    connectionId = connectionModel.uid,
                    profileId = userProfileModel?.uid ?: 0,
                    categoryId = categoryId,
                    isEnableFilterVisibility = isExcludeHidden
                )

            launchOnMain { onDbOperation(channel) }
        }
    }


    /**
     * Checks if a content item is marked as favorite.
     *
     * @param contentId The content identifier to check
     * @param onDbOperation Callback with favorite status
     */
    fun isFavourite(contentId: String, onDbOperation: (isFavourite: Boolean) -> Unit) {
        scope.launch {
            val isFavourite = psDatabase.shortsFavouriteDao.isFavourite(
                connectionId = connectionModel.uid,
                profileId = userProfileModel?.uid ?: 0,
                contentType = PSContentType.LIVE_TV.type,
                contentId = contentId
            )

            launchOnMain { onDbOperation(isFavourite) }
        }
    }

    /**
     * Searches channels whose names contain [searchQuery], sorted by [sortOption]
     * and limited to [limit] results.
     */
    fun searchAndSort(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        isCatchup: Boolean,
        limit: Int,
        onDbOperation: (List<LiveChannel>) -> Unit
    ) {
        scope.launch {
            val channels =
                psDatabase.appDesignDao.queryChannelsLimited(
                    connectionId = connectionModel.uid,
                    profileId = userProfileModel?.uid ?: 0,
                    searchQuery = "%$searchQuery%",
                    isEnableFilterVisibility = isExcludeHidden,
                    sortBy = sortOption.name,
                    catchUpFavourite = isCatchup,
                    limit = limit
                )
            launchOnMain {
                onDbOperation(channels)}
        }
    }
}
