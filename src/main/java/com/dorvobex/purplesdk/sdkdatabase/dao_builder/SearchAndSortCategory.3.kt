package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.models.Vod

/**
 * The callback always receives an empty list, handed off through launchOnMain.
 */
suspend fun searchAndSortCategory(onDbOperation: ((List<Vod>) -> Unit)) {

    val list: List<Vod> = listOf()
    launchOnMain { onDbOperation.invoke(list) }
}
