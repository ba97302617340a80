/*
 * Sets or clears the favourite flag for a short under the builder's connection and the given
 * profileId, then calls back on the main thread.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain

suspend fun ShortDataDaoBuilder.updatedFavourite(
	isFavourite: Boolean,
	profileId: String?,
	shortsId: String,
	countUpdated: () -> Unit
) {
	psDatabase.shortsDao()
		.updatedFavourite(shortsId, isFavourite, connectionModel.uid,profileId)
	launchOnMain {
		countUpdated()
	}
}
