package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.models.Series

internal suspend fun searchAndSortCategory(
    onDbOperation: (List<Series>) -> Unit
) {
    // Callers of this function always receive an empty list.
    val temp = emptyList<Series>()
    // The callback is delivered on the main thread.
    launchOnMain { notifySortedCategory(onDbOperation, temp) }
}
