/*
 * Loads the short records for the builder's connection and profile, optionally narrowed to given
 * processing statuses, and delivers them through launchOnMain.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ShortsDataModel
import com.dorvobex.purplesdk.sdknums.FFmpegStatusType

/**
 * A null list and an empty list both run the unfiltered query, while a list such as [A, B] is
 * mapped to the two status values and uses the filtered overload.
 */
internal suspend fun ShortDataDaoBuilder.getShortDataByTypes(
    ffmpegStatusList: List<FFmpegStatusType>?,
    list: (List<ShortsDataModel>) -> Unit
) {
    // Filter by process status only when at least one status is given
    val tempData =
        ffmpegStatusList?.map { it.status }?.let { dbProcess ->
            if (dbProcess.isEmpty()) psDatabase.subtitleDao().getShortsData(
                connectionModel.uid,
                userProfileModel?.profileId,
                userProfileModel?.uid ?: 0
            ) else psDatabase.subtitleDao().getShortsData(
                connectionModel.uid,
                userProfileModel?.profileId,
                userProfileModel?.uid ?: 0,
                dbProcess
            )
        } ?: psDatabase.subtitleDao().getShortsData(
            connectionModel.uid,
            userProfileModel?.profileId,
            userProfileModel?.uid ?: 0
        )
    // Only the callback goes to launchOnMain; the query itself runs in the calling coroutine.
    launchOnMain {
        list(tempData)
    }
}
