/*
 * Converts a short into a stored record tagged with the builder's connection, playlist and
 * profile, writes it, then signals completion through launchOnMain.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.ShortData
import elmevia.toShortsDataModel

internal suspend fun ShortDataDaoBuilder.insertShortTask(shortData: ShortData, inserted: () -> Unit) {
    // With no profile, profileId is null and localProfileId falls back to 0.
    val tempData =
        shortData.toShortsDataModel(
            connectionId = connectionModel.uid,
            playlistGenId = connectionModel.playlistId,
            profileId = userProfileModel?.profileId,
            localProfileId = userProfileModel?.uid ?: 0
        )
    psDatabase.subtitleDao().insert(tempData)
    launchOnMain {
        inserted()
    }
}
