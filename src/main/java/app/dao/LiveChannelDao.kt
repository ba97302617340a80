package app.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

/**
 * Room DAO for LiveChannelModel rows, implemented by LiveChannelDaoImpl. Every channel list is
 * joined with the UserDataManageModel row of one local profile, so favourite, lock, hidden and
 * archive come back on each [LiveChannel]. Search arguments are LIKE patterns; the caller supplies
 * the wildcards.
 */
interface LiveChannelDao {
    suspend fun deleteChannelsByConnection(connectionId: Long)

    suspend fun replaceChannels(channels: List<LiveChannelModel>)

    suspend fun queryCategoryChannelsOrdered(connectionId: Long, localProfileId: Long, searchText: String?, categoryId: String?, isHidden: Boolean, categoryOrder: String?, isArchiveFilter: Boolean): List<LiveChannel>

    suspend fun queryChannelsPage(connectionId: Long, localProfileId: Long, searchText: String?, limit: Int, offset: Int, isHidden: Boolean, categoryOrder: String?, isArchiveFilter: Boolean): List<LiveChannel>

    suspend fun queryChannelsLimited(connectionId: Long, profileId: Long, searchQuery: String?, isEnableFilterVisibility: Boolean, sortBy: String?, catchUpFavourite: Boolean, limit: Int): List<LiveChannel>

    suspend fun queryCategoryChannels(uid: Long, profileId: Long, searchQuery: String?, categoryId: String?, limit: Int, offset: Int, isEnableHideCategory: Boolean, sortedType: String?, isCatchUp: Boolean): List<LiveChannel>

    suspend fun queryChannelByStreamId(connectionId: Long, localProfileId: Long, streamId: String?, isExcludeHidden: Boolean): LiveChannel?

    suspend fun countChannels(connectionId: Long, profileId: Long, searchText: String?, isHidden: Boolean, isArchiveFilter: Boolean): Long

    suspend fun queryFavouriteChannels(connectionId: Long, localProfileId: Long, searchText: String?, categoryOrder: String?, isHidden: Boolean): List<LiveChannel>

    suspend fun queryCategoryFavouriteChannels(connectionId: Long, localProfileId: Long, searchText: String?, categoryId: String?, categoryOrder: String?, isHidden: Boolean): List<LiveChannel>

    suspend fun queryFavouriteChannelsSorted(connectionId: Long, localProfileId: Long, searchText: String?, categoryOrder: String?, isHidden: Boolean): List<LiveChannel>

    suspend fun queryFavouriteChannelsEpg(connectionId: Long, localProfileId: Long, searchText: String?, categoryOrder: String?, isHidden: Boolean, isArchiveFilter: Boolean): List<LiveChannel>

    suspend fun queryCategoryEpgChannels(uid: Long, profileId: Long, searchQuery: String?, categoryId: String?, sortedType: String?, isEnableHideCategory: Boolean): List<LiveChannel>

    suspend fun queryCategoryChannelsSorted(uid: Long, profileId: Long, searchQuery: String?, categoryId: String?, sortedType: String?, isEnableHideCategory: Boolean): List<LiveChannel>

    suspend fun queryRecentChannels(limit: Int, connectionId: Long, localProfileId: Long, isHidden: Boolean): List<LiveChannel>

    suspend fun queryRecentChannelsLimited(connectionId: Long, localProfileId: Long, isCatchup: Boolean, isExcludeHidden: Boolean, limit: Int): List<LiveChannel>

    suspend fun countFavouriteChannels(connectionId: Long, profileId: Long, searchText: String?, isHidden: Boolean, isArchiveFilter: Boolean): Long

    suspend fun countCategoryChannels(connectionId: Long, localProfileId: Long, searchText: String?, categoryId: String?, isHidden: Boolean, isArchiveFilter: Boolean): Long
}
