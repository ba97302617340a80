/*
 * Forwards the supplied channel-with-EPG list to the callback once, unchanged, so any ordering
 * must come from the caller.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

 internal suspend fun searchAndSortByFavoriteEPGList(
    onDbOperation: (data:  List<LiveChannelWithEpgModel>) -> Unit,
    list: List<LiveChannelWithEpgModel>
){
     onDbOperation.invoke(list)
}
