package com.alletec.player.epg.epg_mobile

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.text.TextPaint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.alletec.player.epg.EPGClickListener
import com.alletec.player.epg.EPGKeyPadListener
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import epg.EpgChannelSource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The programme guide of the mobile layout: a channel column on the left, a time bar on top and
 * each channel's programmes as blocks along a time axis (one hour is 240dp). It scrolls by drag,
 * selects by tap or D-pad and reports to the click and key-pad listeners. The top-left corner
 * cell asks for a refresh.
 */
class EPG @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var channels: EpgChannelSource? = null
    private var clickListener: EPGClickListener? = null
    private var keyPadListener: EPGKeyPadListener? = null
    private var refreshing = false

    private var channelPosition = 0
    private var programIndex = -1

    /** Time at the left edge of the programme area, and the row scroll in pixels. */
    private var windowStart = 0L
    private var scrollRows = 0f

    private val density = resources.displayMetrics.density
    private val rowHeight = 56 * density
    private val channelWidth = 120 * density
    private val timeBarHeight = 32 * density
    private val gap = 2 * density
    private val msPerPixel = HOUR / (240 * density)

    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val text = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textSize = 14 * density }
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
            windowStart += (dx * msPerPixel).toLong()
            scrollRows = (scrollRows + dy).coerceIn(0f, maxRowScroll())
            invalidate()
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onTap(e.x, e.y)
            return true
        }
    })

    init {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    /** Shows [list]; with [resetSelection] the first channel and the programme airing now are selected. */
    fun setChannelList(list: EpgChannelSource, resetSelection: Boolean) {
        channels = list
        if (resetSelection || channelPosition >= list.getChannelCount()) {
            val now = System.currentTimeMillis()
            channelPosition = 0
            scrollRows = 0f
            windowStart = now - now % HALF_HOUR - HALF_HOUR
            programIndex = if (list.hasChannels()) indexAt(0, now) else -1
            markSelected()
        }
        invalidate()
    }

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
        invalidate()
    }

    fun setEPGClickListener(listener: EPGClickListener?) {
        clickListener = listener
    }

    fun setEPGKeyPadListener(listener: EPGKeyPadListener?) {
        keyPadListener = listener
    }

    /** The selected row, or null while there are no channels. */
    fun getCurrentChannelPosition(): Int? = channels?.takeIf { it.hasChannels() }?.let { channelPosition }

    fun getCurrentProgram(): EPGModelDescription? = programAt(channelPosition, programIndex)

    private fun programAt(channel: Int, index: Int): EPGModelDescription? {
        val list = channels?.takeIf { it.hasChannels() && channel < it.getChannelCount() } ?: return null
        return list.getEpgEntries(channel)?.getOrNull(index)
    }

    /** Index of the programme of [channel] airing at [time], else the last one starting before it. */
    private fun indexAt(channel: Int, time: Long): Int {
        val entries = channels?.getEpgEntries(channel) ?: return -1
        var found = -1
        entries.forEachIndexed { i, p ->
            if (p.startTime <= time) found = i
            if (p.startTime <= time && time < p.endTime) return i
        }
        return if (found >= 0) found else if (entries.isEmpty()) -1 else 0
    }

    private fun markSelected() {
        channels?.clearSelections()
        getCurrentProgram()?.selected = true
    }

    private fun xOf(time: Long): Float = channelWidth + (time - windowStart) / msPerPixel

    private fun maxRowScroll(): Float {
        val count = channels?.getChannelCount() ?: 0
        return (count * rowHeight - (height - timeBarHeight)).coerceAtLeast(0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(BACKGROUND)
        val list = channels
        if (list != null && list.hasChannels()) {
            canvas.save()
            canvas.clipRect(0f, timeBarHeight, width.toFloat(), height.toFloat())
            val first = (scrollRows / rowHeight).toInt()
            val last = minOf(list.getChannelCount() - 1, ((scrollRows + height) / rowHeight).toInt())
            for (row in first..last) drawRow(canvas, list, row, timeBarHeight + row * rowHeight - scrollRows)
            canvas.restore()
        }
        drawTimeBar(canvas)
        val nowX = xOf(System.currentTimeMillis())
        if (nowX > channelWidth) {
            fill.color = NOW_LINE
            canvas.drawRect(nowX - density, 0f, nowX + density, height.toFloat(), fill)
        }
        if (refreshing) {
            fill.color = OVERLAY
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), fill)
            canvas.drawText("…", width / 2f, height / 2f, text)
        }
    }

    private fun drawRow(canvas: Canvas, list: EpgChannelSource, row: Int, top: Float) {
        val bottom = top + rowHeight - gap
        list.getEpgEntries(row)?.forEachIndexed { i, p ->
            val left = maxOf(xOf(p.startTime), channelWidth)
            val right = minOf(xOf(p.endTime) - gap, width.toFloat())
            if (right <= left) return@forEachIndexed
            val focused = row == channelPosition && i == programIndex
            val now = System.currentTimeMillis()
            fill.color = when {
                focused -> SELECTED
                p.startTime <= now && now < p.endTime -> AIRING
                else -> PROGRAMME
            }
            canvas.drawRect(left, top, right, bottom, fill)
            drawLabel(canvas, p.programmeTitle, left, right, top, bottom)
        }
        fill.color = if (row == channelPosition) SELECTED else CHANNEL
        canvas.drawRect(0f, top, channelWidth - gap, bottom, fill)
        drawLabel(canvas, list.getChannel(row).name, 0f, channelWidth - gap, top, bottom)
    }

    private fun drawTimeBar(canvas: Canvas) {
        fill.color = CHANNEL
        canvas.drawRect(0f, 0f, width.toFloat(), timeBarHeight - gap, fill)
        var slot = windowStart - windowStart % HALF_HOUR
        while (xOf(slot) < width) {
            if (xOf(slot) >= channelWidth) {
                drawLabel(canvas, timeFormat.format(Date(slot)), xOf(slot), xOf(slot + HALF_HOUR), 0f, timeBarHeight)
            }
            slot += HALF_HOUR
        }
        // The corner cell is the refresh button.
        fill.color = if (refreshing) SELECTED else PROGRAMME
        canvas.drawRect(0f, 0f, channelWidth - gap, timeBarHeight - gap, fill)
        drawLabel(canvas, "⟳", 0f, channelWidth - gap, 0f, timeBarHeight)
    }

    private fun drawLabel(canvas: Canvas, label: String?, left: Float, right: Float, top: Float, bottom: Float) {
        val pad = 6 * density
        if (label.isNullOrEmpty() || right - left <= 2 * pad) return
        val fitted = TextUtils.ellipsize(label, text, right - left - 2 * pad, TextUtils.TruncateAt.END)
        val bounds = Rect()
        text.getTextBounds("Ag", 0, 2, bounds)
        canvas.drawText(fitted, 0, fitted.length, left + pad, (top + bottom + bounds.height()) / 2f, text)
    }

    private fun onTap(x: Float, y: Float) {
        if (y < timeBarHeight) {
            if (x < channelWidth) clickListener?.onRefreshRequested()
            return
        }
        val list = channels?.takeIf { it.hasChannels() } ?: return
        val row = ((y - timeBarHeight + scrollRows) / rowHeight).toInt()
        if (row >= list.getChannelCount()) return
        val channel = list.getChannel(row)
        if (x < channelWidth) {
            clickListener?.onChannelClicked(row, channel)
            return
        }
        val time = windowStart + ((x - channelWidth) * msPerPixel).toLong()
        val entries = list.getEpgEntries(row) ?: return
        val index = entries.indexOfFirst { it.startTime <= time && time < it.endTime }
        if (index < 0) return
        select(row, index)
        clickListener?.onProgramFocused(row, index, entries[index])
        clickListener?.onProgramClicked(row, channel, entries[index])
    }

    private fun select(row: Int, index: Int) {
        if (row != channelPosition) channels?.onChannelChanged(row)
        channelPosition = row
        programIndex = index
        markSelected()
        // Keeps the selection in view.
        val top = row * rowHeight
        val visible = height - timeBarHeight
        if (top < scrollRows) scrollRows = top
        if (top + rowHeight > scrollRows + visible) scrollRows = (top + rowHeight - visible).coerceAtLeast(0f)
        getCurrentProgram()?.let { p ->
            if (xOf(p.startTime) < channelWidth || xOf(p.startTime) > width) windowStart = p.startTime - p.startTime % HALF_HOUR
        }
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = gestures.onTouchEvent(event) || super.onTouchEvent(event)

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val list = channels?.takeIf { it.hasChannels() } ?: return super.onKeyDown(keyCode, event)
        val previous = channelPosition
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN -> {
                val row = channelPosition + if (keyCode == KeyEvent.KEYCODE_DPAD_UP) -1 else 1
                if (row < 0 || row >= list.getChannelCount()) return super.onKeyDown(keyCode, event)
                // The new row keeps the time of the programme left behind.
                val time = getCurrentProgram()?.let { maxOf(it.startTime, windowStart) } ?: System.currentTimeMillis()
                select(row, indexAt(row, time))
            }
            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                val index = programIndex + if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) -1 else 1
                val count = list.getEpgEntries(channelPosition)?.size ?: 0
                if (index < 0 || index >= count) return super.onKeyDown(keyCode, event)
                select(channelPosition, index)
            }
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                keyPadListener?.onProgramClicked(getCurrentProgram(), channelPosition, previous)
                return true
            }
            else -> return super.onKeyDown(keyCode, event)
        }
        // A new row selects that channel's programme; moving along a row only focuses one.
        if (channelPosition != previous) {
            keyPadListener?.onProgramSelected(getCurrentProgram(), channelPosition, previous)
        } else {
            keyPadListener?.onProgramFocused(getCurrentProgram(), channelPosition, previous)
        }
        return true
    }

    private companion object {
        const val HOUR = 3_600_000L
        const val HALF_HOUR = 1_800_000L
        val BACKGROUND = Color.rgb(18, 18, 28)
        val CHANNEL = Color.rgb(40, 40, 56)
        val PROGRAMME = Color.rgb(56, 56, 76)
        val AIRING = Color.rgb(70, 60, 110)
        val SELECTED = Color.rgb(120, 80, 200)
        val NOW_LINE = Color.rgb(230, 60, 60)
        val OVERLAY = Color.argb(140, 0, 0, 0)
    }
}
