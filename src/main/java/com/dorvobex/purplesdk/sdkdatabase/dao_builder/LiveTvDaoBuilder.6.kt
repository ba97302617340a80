package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import dao.EpgDaoImpl
import app.dao.LiveChannelDaoImpl
import kotlinx.coroutines.launch
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.CoroutineScope

// Builds live TV queries. Each search runs on a coroutine and hands its result
// back through a callback via launchOnMain.
class LiveTvDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel,
    private val userProfileModel: UserProfileModel?
) {

    /*###############From Here Search###################*/
    /* Return channels based on selected category */
    fun searchAndSortByCategory(
        categoryId: String,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        isCatchup: Boolean,
        onDbOperation: (List<LiveChannel>?) -> Unit
    ) {
        scope.launch {
            // The search text is wrapped in % wildcards, the SQL LIKE form for a substring match.
            // With no user profile, 0 is passed as the profile uid.
            val data = (psDatabase.appDesignDao() as LiveChannelDaoImpl).queryCategoryChannelsOrdered(
                connectionModel.uid, userProfileModel?.uid ?: 0,
                "%$searchQuery%", categoryId,
                isExcludeHidden, sortOption.name,
                isCatchup
            )
            launchOnMain { onDbOperation(data) }
        }
    }

    /**
     * No sort option is taken here because order does not change a count. Keep the filter
     * arguments matching searchAndSortByCategory so the count agrees with the list.
     */
    fun searchAndSortByCategoryCount(
        categoryId: String,
        searchQuery: String,
        isExcludeHidden: Boolean,
        isCatchup: Boolean,
        onDbOperation: (Long?) -> Unit
    ) {
        scope.launch {
            val count = (psDatabase.appDesignDao() as LiveChannelDaoImpl).countCategoryChannels(
                connectionModel.uid, userProfileModel?.uid ?: 0,
                "%$searchQuery%", categoryId,
                isExcludeHidden, isCatchup
            )
            launchOnMain { onDbOperation(count) }
        }
    }

    fun searchAndSortByCategoryEPG(
        categoryId: String,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelWithEpgModel>?) -> Unit
    ) {
        scope.launch {
            // The sort option is passed by enum name, so renaming a PSSortOption constant changes
            // the value the query receives.
            val data = (psDatabase.appDesignDao() as LiveChannelDaoImpl).queryCategoryChannelsSorted(
                connectionModel.uid, userProfileModel?.uid ?: 0,
                "%$searchQuery%",
                categoryId,
                sortOption.name,
                isExcludeHidden
            )
            // An empty result and a null result both reach the callback as null, never as an empty
            // list, and skip the EPG lookups.
            if (data.isNullOrEmpty()) {
                launchOnMain { onDbOperation(null) }
                return@launch
            } else {
                // One EPG query runs per channel, one after another on this coroutine, so the cost
                // grows with the channel count.
                val liveChannelWithEpg = data.map { liveChannel ->
                    LiveChannelWithEpgModel(
                        liveChannel, (psDatabase.xstreamUserInfoDao() as EpgDaoImpl).queryEpgPrograms(
                            connectionModel.uid,
                            liveChannel.epgChannelId
                        )
                    )
                }
                launchOnMain { onDbOperation(liveChannelWithEpg) }
            }
        }
    }
}
