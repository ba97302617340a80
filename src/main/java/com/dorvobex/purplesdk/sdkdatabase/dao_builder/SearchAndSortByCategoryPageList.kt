/*
 * Forwards the given LiveChannel list to the callback exactly once, without copying, filtering or
 * reordering it.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

 internal suspend fun searchAndSortByCategoryPageList(
    onDbOperation: (data: List<LiveChannel>) -> Unit,
    temp: List<LiveChannel>
){
     onDbOperation.invoke(temp)
}
