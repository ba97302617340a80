/*
 * Builds a guide with no gaps for each channel over the window from epgStart to epgEnd. Each
 * channel's entries are sorted by start time, then blank entries are added before, between and
 * after them. Each channel object is changed in place, with its entry list replaced by the filled
 * one, and collected into a new list.
 */
package com.alletec.player.activities

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import kotlinx.coroutines.CoroutineScope

import java.util.ArrayList
import kotlin.math.max
import kotlin.math.min

class EpgBlockFillCoroutine(
    private val channelList: List<LiveChannelWithEpgModel>,
    private val epgStart: Long,
    private val epgEnd: Long,
    private val blockDuration: Long
) {
    // Fills the gaps in each channel's guide with placeholder blocks of at most blockDuration.
    public suspend operator fun invoke(scope: CoroutineScope): List<LiveChannelWithEpgModel> {
        val list2 = ArrayList<LiveChannelWithEpgModel>()
        for (liveChannelWithEpgModel in this.channelList) {
            // A null entry list counts as empty, and sorting returns a new list, so the channel's
            // own list is not reordered.
            val list3 =
                (liveChannelWithEpgModel.epgModelDescription?.sortedWith(EpgStartTimeComparator())
                    ?: emptyList())
            val filledList = ArrayList<EPGModelDescription>()
            // With no programmes the whole window is split into blanks; for example epgStart 0,
            // epgEnd 100 and blockDuration 40 give 0-40, 40-80 and 80-100.
            if (list3.isEmpty()) {
                var start: Long = this.epgStart
                while (start < this.epgEnd) {
                    // min clips the last chunk at the window end; blockDuration must be positive
                    // or start never advances.
                    val endTime = min(start + blockDuration, this.epgEnd)
                    val blank = EPGModelDescription()
                    blank.programmeTitle = "No TV Guide Available"
                    blank.startTime = start
                    blank.endTime = endTime
                    blank.epgChannelId = liveChannelWithEpgModel.liveChannel?.epgChannelId
                    filledList.add(blank)
                    start = endTime
                }
            } else {
                // lastEnd holds the furthest end time seen so far and starts at the window start,
                // so programmes before epgStart create no blanks.
                var lastEnd: Long = this.epgStart
                for (program in list3) {
                    // Only a gap after the furthest end seen is filled, so overlapping programmes
                    // are added as they are, with no blank between them.
                    if (lastEnd < program.startTime) {
                        var start = lastEnd
                        while (start < program.startTime) {
                            val endTime = min(start + blockDuration, program.startTime)
                            val blank = EPGModelDescription()
                            blank.programmeTitle = "No TV Guide Available"
                            blank.startTime = start
                            blank.endTime = endTime
                            blank.epgChannelId = liveChannelWithEpgModel.liveChannel?.epgChannelId
                            filledList.add(blank)
                            start = endTime
                        }
                    }
                    filledList.add(program)
                    // max stops lastEnd from moving backwards when a programme lies wholly inside
                    // an earlier one.
                    lastEnd = max(lastEnd, program.endTime)
                }
                // Fills the tail of the window; for example a last end of 90 with epgEnd 100 adds
                // one blank, 90-100, while programmes running past epgEnd add nothing.
                if (lastEnd < this.epgEnd) {
                    var start = lastEnd
                    while (start < this.epgEnd) {
                        val endTime = min(start + blockDuration, this.epgEnd)
                        val blank = EPGModelDescription()
                        blank.programmeTitle = "No TV Guide Available"
                        blank.startTime = start
                        blank.endTime = endTime
                        blank.epgChannelId = liveChannelWithEpgModel.liveChannel?.epgChannelId
                        filledList.add(blank)
                        start = endTime
                    }
                }
            }
            // A channel is dropped only when it had no programmes and epgStart is not before
            // epgEnd.
            if (!filledList.isEmpty()) {
                liveChannelWithEpgModel.epgModelDescription = filledList
                list2.add(liveChannelWithEpgModel)
            }
        }
        return list2
    }
}
