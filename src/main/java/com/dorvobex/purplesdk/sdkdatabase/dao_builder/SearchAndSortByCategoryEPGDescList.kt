/*
 * Passes the caller's list to the callback unchanged and as the same reference, so it is not
 * filtered, sorted or copied here.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

 internal suspend fun searchAndSortByCategoryEPGDescList(
    onDbOperation: (data:  List<LiveChannelWithEpgModel>) -> Unit,
    list: List<LiveChannelWithEpgModel>
){
     onDbOperation.invoke(list)
}
