/*
 * Hands the given LiveChannel list to the callback once, as is, with no copy or reordering.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

 internal suspend fun searchAndSortByFavoriteList(
    onDbOperation: (data: List<LiveChannel>) -> Unit,
    temp: List<LiveChannel>
){
     onDbOperation.invoke(temp)
}
