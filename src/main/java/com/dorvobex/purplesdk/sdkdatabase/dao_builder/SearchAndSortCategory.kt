/*
 * Three overloads each build an empty list of live channels, series or VOD items and pass it on
 * inside launchOnMain, so no search or sort ever runs on real data.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod

suspend fun searchAndSortCategory(onDbOperation: (liveChannelList: List<LiveChannel>) -> Unit) {
	val MutableList = emptyList<LiveChannel>()
	launchOnMain {
		onDbOperation(MutableList)
	}
}

/**
 * The JvmName annotations are needed because all three overloads take one function parameter and
 * would otherwise erase to the same JVM signature.
 */
@JvmName("searchAndSortSeriesCategory")
internal suspend fun searchAndSortCategory(
    onDbOperation: (List<Series>) -> Unit
) {
    val temp = emptyList<Series>()
    // The callback is delivered on the main thread.
    launchOnMain { notifySortedCategory(onDbOperation, temp) }
}

@JvmName("searchAndSortVodCategory")
suspend fun searchAndSortCategory(onDbOperation: ((List<Vod>) -> Unit)) {

    val list: List<Vod> = listOf()
    launchOnMain { onDbOperation.invoke(list) }
}
