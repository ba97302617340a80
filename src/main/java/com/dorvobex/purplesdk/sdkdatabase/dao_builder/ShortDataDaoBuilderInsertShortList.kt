/*
 * Maps each ShortData to a database row tagged with the builder's connection, playlist and
 * profile, inserts the whole batch, then notifies the caller on the main thread.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.ShortData
import elmevia.sdkToDatabaseMapper

suspend fun ShortDataDaoBuilder.insertShortListTask(shortData: List<ShortData>,
    inserted: () -> Unit) {
	val newList = shortData.map {
		it.sdkToDatabaseMapper(
			connectionId = connectionModel.uid,
			playlistId = connectionModel.playlistId,
			profileId = userProfileModel?.profileId,
			userProfileId = userProfileModel?.uid ?: 0L
		)
	}
	psDatabase.subtitleDao().insertShorts(newList)
	// Reached only after the insert returns, so an insert that throws skips the callback.
	launchOnMain {
		inserted()
	}
}
