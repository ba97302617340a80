package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

/**
 * Always hands the callback an empty list, through launchOnMain instead of calling it directly.
 */
suspend fun searchAndSortCategory(onDbOperation: (liveChannelList: List<LiveChannel>) -> Unit) {
	val MutableList = emptyList<LiveChannel>()
	launchOnMain {
		onDbOperation(MutableList)
	}
}
