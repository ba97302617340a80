/*
 * Exposes a list of channels, each with its programme entries, through the EpgChannelSource
 * interface by index. Reads go straight to the backing list, so an out-of-range index throws.
 * getEpgEntries swaps an empty entry list for generated hourly placeholders and writes them back
 * onto the channel. clearSelections resets the selected flag on every entry of every channel.
 */
package epg

import com.google.common.collect.Lists
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

internal class EpgChannelList(private val channels: List<LiveChannelWithEpgModel>) : EpgChannelSource {

    private val entries: List<LiveChannel> = Lists.newArrayList()
    private val groups: List<List<EPGModelDescription>> = Lists.newArrayList()
    private val ready: Boolean = true

    override fun hasChannels(): Boolean = channels.isNotEmpty()

    override fun getChannel(index: Int): LiveChannel = channels[index].liveChannel

    override fun clearSelections() {
        channels.forEach {
            it.epgModelDescription?.forEach { entry ->
                if (entry.selected) {
                    entry.selected = false
                }
            }
        }
    }

    override fun getChannelCount(): Int = channels.size

    override fun getEpgEntry(index: Int, entry: Int): EPGModelDescription? {
        // Returns null when the channel has no entry list; an out-of-range entry index throws.
        return channels[index].epgModelDescription?.get(entry)
    }

    override fun getEpgEntries(index: Int): List<EPGModelDescription>? {
        var entries = channels[index].epgModelDescription
        // Only an empty list is replaced; a null list is returned as null. Storing the
        // placeholders on the channel keeps their timestamps fixed for later calls.
        if (entries?.isEmpty() == true) {
            entries = buildPlaceholders(channels[index].liveChannel)
            channels[index].epgModelDescription = entries
        }
        return entries
    }

    override fun onChannelChanged(index: Int) {
    }

    companion object PlaceholderFactory {

        // One-hour "No Programme Found." slots covering 48 hours before and after now
        private fun buildPlaceholders(channel: LiveChannel): List<EPGModelDescription> {
            val result = mutableListOf<EPGModelDescription>()
            val now = System.currentTimeMillis()
            val endOfWindow = now + 172800000L
            var start = now - 172800000L
            // The inclusive bound gives start offsets of -48h, -47h, ... +48h, so 97 slots, the
            // last ending 49 hours after now.
            while (start <= endOfWindow) {
                val end = start.plusOneHour()
                result += EPGModelDescription().apply {
                    programmeTitle = "No Programme Found."
                    startTime = start
                    endTime = end
                    epgChannelId = channel.epgChannelId
                }
                start = end
            }
            return result
        }

        fun Long.plusOneHour() = plus(3600000L)
    }
}
