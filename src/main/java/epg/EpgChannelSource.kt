package epg

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

/** The channels and programmes an EPG grid shows, by channel index and programme index. */
interface EpgChannelSource {
    fun hasChannels(): Boolean

    fun getChannel(index: Int): LiveChannel

    fun getChannelCount(): Int

    fun getEpgEntry(index: Int, entry: Int): EPGModelDescription?

    fun getEpgEntries(index: Int): List<EPGModelDescription>?

    fun clearSelections()

    fun onChannelChanged(index: Int)
}
