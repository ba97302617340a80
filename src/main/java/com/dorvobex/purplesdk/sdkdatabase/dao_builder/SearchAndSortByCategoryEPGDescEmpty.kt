/*
 * Calls the callback once with a new empty list of channel-with-EPG records, ignoring any stored
 * data.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

 internal suspend fun searchAndSortByCategoryEPGDescEmpty(
    onDbOperation: (data:  List<LiveChannelWithEpgModel>) -> Unit
){
     onDbOperation.invoke(emptyList())
}
