/*
 * Stores a process status, which may be null, for the short matched by connectionId and shortsId,
 * then runs the callback on the main thread.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain

suspend fun ShortDataDaoBuilder.updateProcessStatus(
	processStatus: String?,
	connectionId: Long,
	shortsId: String,
	processUpdated: () -> Unit
) {
	psDatabase.shortsDao()
		.updateProcessStatus(processStatus, connectionId, shortsId)
	launchOnMain {
		processUpdated()
	}
}
