/*
 * Only schedules the updated callback on the main thread; it makes no database call.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain

suspend fun ShortDataDaoBuilder.resetFavoriteShort(updated: () -> Unit) {
	launchOnMain {
		updated()
	}
}
