/*
 * Always reports an empty channel-with-EPG list to the callback, invoked directly in the calling
 * coroutine.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

suspend fun searchCategoryChannelEpgAllChannels(onDbOperation: (liveChannelEpg: List<LiveChannelWithEpgModel>) -> Unit) {
	onDbOperation(emptyList())
}
