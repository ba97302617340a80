/*
 * Wraps one guide-window load as a suspending call: the channel list and the start, end and block
 * length set at construction are passed unchanged to the activity's loadEpgWindow.
 */
package com.alletec.player.activities

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import kotlinx.coroutines.CoroutineScope

class FilteredChannelListCoroutine(
    private val epgActivity: EpgActivity,
    private val channelList: List<LiveChannelWithEpgModel>,
    private val epgStart: Long,
    private val epgEnd: Long,
    private val blockDuration: Long
) {
    /**
     * The scope argument is not used.
     */
    public suspend operator fun invoke(scope: CoroutineScope): List<LiveChannelWithEpgModel> {
        return epgActivity.loadEpgWindow(
            channelList,
            epgStart,
            epgEnd,
            blockDuration
        )
    }
}
