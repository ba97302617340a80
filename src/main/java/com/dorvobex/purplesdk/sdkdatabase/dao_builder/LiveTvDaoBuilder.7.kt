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

class LiveTvDaoBuilder internal constructor(
    private val scope: CoroutineScope,
    internal val psDatabase: PSDatabase,
    internal val connectionModel: ConnectionInfoModel,
    internal val userProfileModel: UserProfileModel?,
) {

    fun searchAndSortByCategoryEPGDayWise(
        categoryId: String,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
    ) {
        scope.launch {
            // SQL LIKE pattern
            val searchPattern = "%$searchQuery%"
            // The else branch covers a null query result, so the caller still gets exactly one
            // callback, with an empty list.
            when (
                val data = psDatabase.appDesignDao.queryCategoryChannelsSorted(
                    searchQuery = searchPattern,
                    uid = connectionModel.uid,
                    categoryId = categoryId,
                    sortedType = sortOption.name,
                    profileId = userProfileModel?.uid ?: 0L,
                    isEnableHideCategory = isExcludeHidden
                )
            ) {
                is List<LiveChannel> -> {
                    if (data.isNotEmpty()) {
                        // One EPG lookup runs per channel, still on the background coroutine,
                        // before anything is handed to the main thread.
                        val response = data.map { liveChannelEntity ->
                            return@map LiveChannelWithEpgModel(
                                liveChannel = liveChannelEntity,
                                epgModelDescription = psDatabase.xstreamUserInfoDao.queryEpgForChannel(
                                    connectionModel.uid,
                                    liveChannelEntity.epgChannelId
                                )
                            )
                        }
                        // The callback always runs through launchOnMain, so the caller is never
                        // invoked from the database coroutine.
                        launchOnMain {
                            onDbOperation(
                                response
                            )
                        }
                    }else {
                        launchOnMain {
                            onDbOperation(
                                emptyList<LiveChannelWithEpgModel>()
                            )
                        }
                    }

                }

                // no result from the query
                else -> {
                    launchOnMain {
                        onDbOperation(
                            emptyList<LiveChannelWithEpgModel>()
                        )
                    }
                }
            }

        }
    }

    fun searchAndSortByCategoryEPGDesc(
        categoryId: String,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
    ) {
        scope.launch {
            // SQL LIKE pattern
            val searchPattern = "%$searchQuery%"
            val data = psDatabase.appDesignDao.queryCategoryEpgChannels(
                searchQuery = searchPattern,
                uid = connectionModel.uid,
                categoryId = categoryId,
                sortedType = sortOption.name,
                profileId = userProfileModel?.uid ?: 0L,
                isEnableHideCategory = isExcludeHidden
            )

            data?.let {
                if (it.isEmpty()) {
                    launchOnMain {
                        onDbOperation(
                            emptyList<LiveChannelWithEpgModel>()
                        )
                    }
                    // Ends the coroutine after the empty-list callback so the mapping below does
                    // not run and no second callback follows.
                    return@launch
                }
                val response = it.map { channel ->
                    return@map LiveChannelWithEpgModel(
                        liveChannel = channel,
                        epgModelDescription = psDatabase.xstreamUserInfoDao.queryEpgForChannel(
                            connectionModel.uid,
                            channel.epgChannelId
                        )
                    )
                }
                launchOnMain {
                    onDbOperation(
                        response
                    )
                }
            }
                ?: run {
                    launchOnMain {
                        onDbOperation(
                            emptyList<LiveChannelWithEpgModel>()
                        )
                    }
                }
        }
    }

    fun searchAndSortByCategoryPage(
        categoryId: String,
        pageSize: Int,
        pageIndex: Int,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        isCatchup: Boolean = false,
        onDbOperation: (List<LiveChannel>) -> Unit
    ) {
        scope.launch {
            // SQL LIKE pattern
            val searchPattern = "%$searchQuery%"
            val data = psDatabase.appDesignDao.queryCategoryChannels(
                searchQuery = searchPattern,
                uid = connectionModel.uid,
                categoryId = categoryId,
                profileId = userProfileModel?.uid ?: 0L,
                limit = pageSize,
                offset = pageIndex,
                isEnableHideCategory = isExcludeHidden,
                sortedType = sortOption.name,
                isCatchUp = isCatchup
            )

            // The page is passed to the callback as the DAO returned it, with no null or empty
            // check here.
            launchOnMain {
                onDbOperation(
                    data
                )
            }
        }
    }
}
