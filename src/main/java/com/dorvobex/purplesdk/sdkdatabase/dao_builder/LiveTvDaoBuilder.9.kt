package com.dorvobex.purplesdk.sdkdatabase.dao_builder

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
 * Every query is scoped to this connection's uid. Without a user profile, 0 is passed as the
 * profile uid.
 */
class LiveTvDaoBuilder(
    private val scope: CoroutineScope,
    val psDatabase: PSDatabase,
    val connectionModel : ConnectionInfoModel,
    val userProfileModel: UserProfileModel?
) {

    /**
     * ERROR level makes any call site fail to compile, not just warn.
     */
    @Deprecated(
        message = "Deprecated from v-2.0.0, Use From `getDb().category().searchSortLiveChannelCategory`",
        level = DeprecationLevel.ERROR
    )
    fun searchAndSortCategory(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        isCatchup: Boolean,
        onDbOperation: (List<LiveChannel>) -> Unit
    ) {
        // No longer queries the database; the callback always gets an empty result.
        scope.launch {
            launchOnMain {
                onDbOperation(emptyList())
            }
        }
    }

    fun searchAndSortCount(
        searchQuery: String,
        isExcludeHidden: Boolean,
        isCatchup: Boolean,
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            // The query is wrapped in % wildcards, so it matches anywhere in the value as a LIKE
            // pattern.
            val list = psDatabase.appDesignDao().searchAndSortCount(
                connectionModel.uid,
                userProfileModel?.uid ?: 0,
                "%$searchQuery%",
                isExcludeHidden,
                isCatchup
            )
            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    fun searchAndSortPage(
        pageSize: Int,
        pageIndex: Int,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        isCatchup: Boolean,
        onDbOperation: (List<LiveChannel>) -> Unit
    ) {
        scope.launch {
            // The sort goes to the query as the enum constant's name, so renaming a PSSortOption
            // constant changes what is passed.
            val list = psDatabase.appDesignDao().searchAndSortCategory(
                connectionModel.uid,
                userProfileModel?.uid ?: 0,
                "%$searchQuery%",
                pageSize,
                pageIndex,
                isExcludeHidden,
                sortOption.name,
                isCatchup
            )
            // Queries run in the given scope; callbacks are always posted to the main thread.
            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    fun searchCategoryChannelEPGAllChannels(
        categoryId: String,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
    ) {
        scope.launch {
            val list = psDatabase.appDesignDao().searchCategoryChannelEPG(
                connectionModel.uid,
                userProfileModel?.uid ?: 0,
                "%$searchQuery%",
                categoryId,
                sortOption.name,
                isExcludeHidden
            )
            // A null or empty result ends here, so the callback gets an empty list and never null,
            // and no EPG lookups run.
            if (list.isNullOrEmpty()) {
                launchOnMain {
                    onDbOperation(emptyList())
                }
                return@launch
            }
            // Each channel gets its own EPG query, run one after another before the single
            // callback, so the time grows with the channel count.
            val list1 = list.map {
                LiveChannelWithEpgModel(
                    liveChannel = it,
                    epgModelDescription = psDatabase.iptvDao().getEpgByChannelId(
                        connectionModel.uid,
                        it.epgChannelId
                    )
                )
            }
            launchOnMain {
                onDbOperation(list1)
            }
        }
    }
}
