package com.alletec.player.epg.epg_mobile

import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import com.alletec.player.epg.EPGClickListener
import com.alletec.player.epg.EPGKeyPadListener
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import epg.EpgChannelList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EPGTest {
    private val hour = 3_600_000L
    private val now = System.currentTimeMillis()
    private val events = mutableListOf<String>()
    private val epg = EPG(RuntimeEnvironment.getApplication()).apply { layout(0, 0, 1200, 800) }

    private fun programme(title: String, start: Long, end: Long) =
        EPGModelDescription(startTime = start, endTime = end, programmeTitle = title)

    private fun guide() = EpgChannelList(listOf(
        LiveChannelWithEpgModel(LiveChannel(name = "One"), listOf(programme("A", now - hour, now + hour), programme("B", now + hour, now + 2 * hour))),
        LiveChannelWithEpgModel(LiveChannel(name = "Two"), listOf(programme("C", now - hour / 2, now + hour / 2), programme("D", now + hour / 2, now + hour)))))

    @Test
    fun selectsWhatAirsNowAndMovesByKeys() {
        assertNull(epg.getCurrentChannelPosition())
        epg.setEPGKeyPadListener(object : EPGKeyPadListener {
            override fun onProgramFocused(currentProgram: EPGModelDescription?, channelPosition: Int, currentChannelPosition: Int) {
                events += "focused ${currentProgram?.programmeTitle} $channelPosition"
            }
            override fun onProgramSelected(currentProgram: EPGModelDescription?, channelPosition: Int, currentChannelPosition: Int) {
                events += "selected ${currentProgram?.programmeTitle} $channelPosition from $currentChannelPosition"
            }
            override fun onProgramClicked(currentProgram: EPGModelDescription?, channelPosition: Int, currentChannelPosition: Int) {
                events += "clicked ${currentProgram?.programmeTitle} $channelPosition"
            }
        })
        epg.setChannelList(guide(), true)
        assertEquals(0, epg.getCurrentChannelPosition())
        assertEquals("A", epg.getCurrentProgram()?.programmeTitle)
        assertTrue(epg.getCurrentProgram()!!.selected)

        for (key in listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER)) {
            assertTrue(epg.onKeyDown(key, KeyEvent(KeyEvent.ACTION_DOWN, key)))
        }
        // No channel below the last one: the key is not handled.
        assertEquals(false, epg.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)))
        assertEquals(listOf("selected C 1 from 0", "focused D 1", "clicked D 1"), events)
    }

    @Test
    fun tapsReportTheChannelTheProgrammeOrARefresh() {
        epg.setEPGClickListener(object : EPGClickListener {
            override fun onProgramFocused(channelPosition: Int, programIndex: Int, currentProgram: EPGModelDescription?) {}
            override fun onProgramClicked(channelPosition: Int, programPosition: LiveChannel, currentProgram: EPGModelDescription?) {
                events += "programme ${currentProgram?.programmeTitle} on ${programPosition.name}"
            }
            override fun onChannelClicked(channelPosition: Int, channel: LiveChannel?) {
                events += "channel ${channel?.name}"
            }
            override fun onRefreshRequested() {
                events += "refresh"
            }
        })
        epg.setChannelList(guide(), true)
        val density = epg.resources.displayMetrics.density
        val secondRow = (32 + 56 + 20) * density
        tap(10 * density, secondRow)
        // The window opens on the half hour before the last one; one hour is 240dp. Now is inside C.
        val windowStart = now - now % (hour / 2) - hour / 2
        tap((120 + (now - windowStart) * 240f / hour) * density, secondRow)
        tap(10 * density, 10 * density)
        assertEquals(listOf("channel Two", "programme C on Two", "refresh"), events)
        assertEquals("C", epg.getCurrentProgram()?.programmeTitle)
    }

    private fun tap(x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        epg.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        epg.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0))
    }
}
