package com.alletec.player.epg

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.leanback.widget.VerticalGridView
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.example.purpleiptv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The TV guide's time-to-position rules on a 1120 px wide mdpi screen: one hour takes
 * (1120 - 160) / 2.5 = 384 px beside the channel column.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1120dp-h630dp-land-mdpi")
class EpgGuideTimeTest {
    private val hour = 3_600_000L
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun guide() = EPGView(activity).apply { onFinishInflate() }

    private fun program(start: Long, end: Long, title: String = "p") =
        EPGModelDescription(startTime = start, endTime = end, programmeTitle = title)

    @Test
    fun windowStartsOnTheHourAndTheNowLineSitsAtItsOffset() {
        assertEquals(384, EpgChannelAdapter.columnWidth(activity))
        val before = System.currentTimeMillis()
        val view = guide()
        val after = System.currentTimeMillis()
        assertEquals(0L, view.mEpgStartTime % hour)
        assertTrue(view.mEpgStartTime <= before && after - view.mEpgStartTime < hour)

        val line = view.findViewById<View>(R.id.current_time_indicator)
        assertEquals(View.VISIBLE, line.visibility)
        val margin = (line.layoutParams as RelativeLayout.LayoutParams).leftMargin
        val low = 160 + (384 * ((before - view.mEpgStartTime).toFloat() / hour)).toInt()
        val high = 160 + (384 * ((after - view.mEpgStartTime).toFloat() / hour)).toInt()
        assertTrue("margin $margin not in $low..$high", margin in low..high)
    }

    @Test
    fun rowCellsAreSizedByDurationAndGapsBecomePlaceholders() {
        val start = 10 * hour
        val end = start + hour * 5 / 2
        val channel = LiveChannel(name = "News", num = 1)
        val row = LiveChannelWithEpgModel(
            channel, listOf(
                program(start - hour, start, "ended"),
                program(start + hour / 4, start + hour, "A"),
                program(start + hour / 4, start + hour, "repeat of A"),
                program(start + hour * 3 / 2, start + 2 * hour, "B"),
                program(start + 2 * hour, start + 4 * hour, "C")
            )
        )
        val adapter = EpgChannelAdapter(activity, listOf(row), start, end, null, -1, null)
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0) as EpgChannelAdapter.ProgramViewHolder
        val cells = LinearLayout(activity)
        adapter.fillProgramRow(cells, activity, row, start, end, 0, holder)

        val none = activity.getString(R.string.no_epg_available)
        val titles = (0 until cells.childCount).map { cells.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() }
        val widths = (0 until cells.childCount).map { cells.getChildAt(it).layoutParams.width }
        assertEquals(listOf(none, "A", none, "B", "C"), titles)
        assertEquals(listOf(96, 288, 192, 192, 192), widths)
    }

    @Test
    fun focusPastAWindowEdgeShiftsTheWindowByAnHour() {
        val view = guide()
        val start = view.mEpgStartTime
        val channel = LiveChannel(name = "News", streamId = "1")
        view.setEpgList(listOf(LiveChannelWithEpgModel(channel, emptyList())))
        val adapter = view.findViewById<VerticalGridView>(R.id.epg_grid).adapter as EpgChannelAdapter
        val right = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)
        val left = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)

        adapter.listener!!.onProgramFocus(channel, program(start + hour / 2, start + hour), 0, null)
        assertFalse(view.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, right))
        assertFalse(view.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, left))
        assertEquals(start, view.mEpgStartTime)

        adapter.listener!!.onProgramFocus(channel, program(start + 2 * hour, start + 3 * hour), 0, null)
        assertTrue(view.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, right))
        assertEquals(start + hour, view.mEpgStartTime)

        val shifted = view.findViewById<VerticalGridView>(R.id.epg_grid).adapter as EpgChannelAdapter
        shifted.listener!!.onProgramFocus(channel, program(start, start + hour), 0, null)
        assertTrue(view.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, left))
        assertEquals(start, view.mEpgStartTime)
    }
}
