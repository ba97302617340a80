/*
 * Saves a watch count with the current time in milliseconds for a short under the builder's own
 * connection, then notifies on the main thread.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain

suspend fun ShortDataDaoBuilder.updateWatchCount(watchCount: String?, shortsId: String, countUpdated: () -> Unit) {
	psDatabase.shortsDao().updateWatchCount(watchCount, System.currentTimeMillis(), connectionModel.uid, shortsId)
	launchOnMain {
		countUpdated()
	}
}
