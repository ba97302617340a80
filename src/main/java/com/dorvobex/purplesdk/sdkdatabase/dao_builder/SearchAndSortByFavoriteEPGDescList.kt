/*
 * Hands the caller's channel-with-EPG list to the callback as the same reference, with no
 * filtering, sorting or copying.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

 internal suspend fun searchAndSortByFavoriteEPGDescList(
    onDbOperation: (data:  List<LiveChannelWithEpgModel>) -> Unit,
    list: List<LiveChannelWithEpgModel>
){
     onDbOperation.invoke(list)
}
