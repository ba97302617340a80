package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import dao.EpgChannelDao
import app.dao.LiveChannelDaoImpl
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every query here is scoped to connectionModel.uid plus the profile uid, and a null
 * userProfileModel falls back to profile uid 0L.
 */
class LiveTvDaoBuilder(private val scope: CoroutineScope, val psDatabase: PSDatabase, val connectionModel: ConnectionInfoModel, val userProfileModel: UserProfileModel?) {

    /**
     * Search and sort favorite live channels with a custom callback.
     *
     * This method searches for favorite live channels based on a search query,
     * orders the results according to the specified sort option, and invokes a callback with the result.
     *
     * @param searchQuery The search query string.
     * @param sortOption The sorting option for the search results.
     * @param isExcludeHidden Flag indicating whether to exclude hidden channels.
     * @param onDbOperation Callback function to be invoked with the search results.
     */
    fun searchAndSortByFavorite(searchQuery: String, sortOption: PSSortOption,
                                isExcludeHidden: Boolean,
                                isCatchup:Boolean,
                                onDbOperation: (List<LiveChannel>) -> Unit) {
        scope.launch {
            // The cast throws ClassCastException if appDesignDao() returns anything other than
            // LiveChannelDaoImpl. The query is wrapped in % on both sides for a substring LIKE
            // match, so "news" becomes "%news%".
            val list = (psDatabase.appDesignDao() as LiveChannelDaoImpl)
                .queryFavouriteChannelsEpg(connectionModel.uid, userProfileModel?.uid?:0L, "%$searchQuery%", sortOption.name, isExcludeHidden,isCatchup)
            // The query runs in the scope's coroutine, and only the finished list is handed to
            // launchOnMain for the callback.
            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    /**
     * Count favorite channels based on a search query and hidden status, then invoke a callback with the result.
     *
     * @param searchQuery The search query to filter the channels.
     * @param isExcludeHidden A boolean indicating whether hidden channels should be excluded or not.
     * @param onDbOperation A callback function to handle the database operation result.
     */
    fun searchAndSortByFavoriteCount(searchQuery: String,
                                     isExcludeHidden: Boolean,
                                     isCatchup:Boolean,
                                     onDbOperation: (Long) -> Unit) {
        scope.launch {
            // Same filters as searchAndSortByFavorite minus the sort, so this count should match
            // the size of that list for the same arguments.
            val totalList =
                (psDatabase.appDesignDao() as LiveChannelDaoImpl).countFavouriteChannels(connectionModel.uid,
                    userProfileModel?.uid?:0L, "%$searchQuery%",isExcludeHidden,isCatchup)
            launchOnMain {
                onDbOperation(totalList)
            }
        }
    }

    /**
     * Search and sort by favorite EPG (Electronic Program Guide) data for live channels.
     * This method queries the EPG data for favorite live channels based on the provided search query.
     * It returns a list of live channels along with their corresponding EPG information.
     *
     * @param searchQuery The query used for searching the EPG data.
     * @param sortOption The sorting option for the EPG data.
     * @param isExcludeHidden Flag indicating whether to exclude hidden channels.
     * @param onDbOperation Callback function to handle the result of the operation.
     */
    fun searchAndSortByFavoriteEPG(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
    ) {
        scope.launch {
            val channels = (psDatabase.appDesignDao() as LiveChannelDaoImpl).queryFavouriteChannels(
                connectionModel.uid, userProfileModel?.uid ?: 0L, "%$searchQuery%",
                sortOption.name, isExcludeHidden
            )

            // A null or empty result still invokes the callback once with a new empty list, and no
            // EPG lookups run.
            if (channels.isNullOrEmpty()) {
                launchOnMain { onDbOperation(arrayListOf()) }
            } else {
                // This issues one EPG query per channel, so cost grows with the number of
                // favourites. map keeps the DAO's sort order.
                val channelWithEpgList = channels.map { channel ->
                    val epgList =
                        (psDatabase.xstreamUserInfoDao() as EpgChannelDao).queryEpgByChannel(
                            connectionModel.uid, channel.epgChannelId
                        )
                    // Each channel is paired with the EPG rows found for its epgChannelId under
                    // the same connection.
                    LiveChannelWithEpgModel(channel, epgList)
                }

                launchOnMain { onDbOperation(channelWithEpgList) }
            }
        }
    }

    /**
     * Search and sort by favorite EPG (Electronic Program Guide) channels in descending order.
     *
     * This method searches for EPG channels based on the provided search query and sorts them
     * in descending order based on the specified sort option. It then returns a list of
     * LiveChannelWithEpgModel containing the EPG channel details and their associated EPG data.
     *
     * @param searchQuery The keyword used for searching EPG channels.
     * @param sortOption The sort option to sort the channels.
     * @param isExcludeHidden Flag indicating whether to exclude hidden channels.
     * @param onDbOperation Callback function to handle the result list.
     */
    fun searchAndSortByFavoriteEPGDesc(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
    ) {
        scope.launch {
            // This differs from searchAndSortByFavoriteEPG only in calling
            // queryFavouriteChannelsSorted instead of queryFavouriteChannels.
            val channels = (psDatabase.appDesignDao() as LiveChannelDaoImpl)
                .queryFavouriteChannelsSorted(connectionModel.uid,
                    userProfileModel?.uid?:0L, "%$searchQuery%", sortOption.name, isExcludeHidden)

            // As above, an empty or null result skips the per-channel EPG lookups.
            if (channels.isNullOrEmpty()) {
                launchOnMain { onDbOperation(arrayListOf()) }
            } else {
                val channelWithEpgList = channels.map { channel ->
                    val epgList = (psDatabase.xstreamUserInfoDao() as EpgChannelDao)
                        .queryEpgByChannel(connectionModel.uid, channel.epgChannelId)
                    LiveChannelWithEpgModel(channel, epgList)
                }

                launchOnMain { onDbOperation(channelWithEpgList) }
            }
        }
    }

}
