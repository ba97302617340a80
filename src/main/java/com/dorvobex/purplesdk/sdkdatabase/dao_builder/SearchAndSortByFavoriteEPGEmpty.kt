/*
 * Reports no results by calling the callback once with an empty channel-with-EPG list and nothing
 * else.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

 internal suspend fun searchAndSortByFavoriteEPGEmpty(
    onDbOperation: (data:  List<LiveChannelWithEpgModel>) -> Unit
){
     onDbOperation.invoke(emptyList())
}
