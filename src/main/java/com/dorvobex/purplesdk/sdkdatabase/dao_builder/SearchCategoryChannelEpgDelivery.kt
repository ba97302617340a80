/*
 * Forwards the supplied channel-with-EPG list unchanged to the callback; unlike the category
 * search, nothing is dispatched through launchOnMain here.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

suspend fun searchCategoryChannelEpgDelivery(onDbOperation: (liveChannelEpg: List<LiveChannelWithEpgModel>) -> Unit, list: List<LiveChannelWithEpgModel>) {
	onDbOperation(list)
}
