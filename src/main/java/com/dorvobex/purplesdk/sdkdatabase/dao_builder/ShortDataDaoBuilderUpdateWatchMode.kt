/*
 * Sets the watched mode of a short scoped to the builder's connection uid, then invokes the
 * callback on the main thread.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain

suspend fun ShortDataDaoBuilder.updateWatchMode(
	watchedMode: String?,
	shortsId: String,
	updatedWatchMode: () -> Unit
) {
	psDatabase.shortsDao()
		.updateWatchMode(watchedMode, connectionModel.uid, shortsId)
	launchOnMain {
		updatedWatchMode()
	}
}
