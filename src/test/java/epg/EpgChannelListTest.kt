package epg

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class EpgChannelListTest {
    @Test
    fun emptyGuideIsFilledWithHourlyPlaceholdersOnceAndNullStaysNull() {
        val empty = LiveChannelWithEpgModel(LiveChannel(epgChannelId = "c1"), emptyList())
        val none = LiveChannelWithEpgModel(LiveChannel(), null)
        val list = EpgChannelList(listOf(empty, none))

        val entries = list.getEpgEntries(0)!!
        assertEquals(97, entries.size)
        assertEquals(3600000L, entries[0].endTime - entries[0].startTime)
        assertEquals("c1", entries[0].epgChannelId)
        assertSame(entries, list.getEpgEntries(0))
        assertNull(list.getEpgEntries(1))
        assertNull(list.getEpgEntry(1, 0))
    }

    @Test
    fun clearSelectionsUnselectsEveryProgramme() {
        val programme = EPGModelDescription().apply { selected = true }
        EpgChannelList(listOf(LiveChannelWithEpgModel(LiveChannel(), listOf(programme)))).clearSelections()
        assertFalse(programme.selected)
    }
}
