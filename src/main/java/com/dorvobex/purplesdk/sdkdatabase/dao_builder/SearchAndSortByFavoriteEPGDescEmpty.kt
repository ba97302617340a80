/*
 * Calls the callback once with a fresh empty list of channel-with-EPG records, whatever the
 * favourites contain.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

 internal suspend fun searchAndSortByFavoriteEPGDescEmpty(
    onDbOperation: (data:  List<LiveChannelWithEpgModel>) -> Unit
){
     onDbOperation.invoke(emptyList())
}
