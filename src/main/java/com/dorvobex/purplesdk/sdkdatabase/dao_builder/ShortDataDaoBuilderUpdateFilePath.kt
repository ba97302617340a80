/*
 * Writes a file path, which may be null, for the short matched by connectionId and shortsId, then
 * runs the callback on the main thread.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain

suspend fun ShortDataDaoBuilder.updateFilePath(
	filePath: String?,
	connectionId: Long,
	shortsId: String,
	updatedFilePath: () -> Unit
) {
	psDatabase.shortsDao()
		.updateFilePath(filePath, connectionId, shortsId)
	launchOnMain {
		updatedFilePath()
	}
}
