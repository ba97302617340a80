/*
 * Shows a programme guide in one of two modes, chosen when the view is inflated. On non-mobile
 * devices it uses a leanback grid, and this class draws that grid's time window, header labels and
 * live current-time marker. On mobile devices an EPG widget draws everything itself. Channel data
 * arrives through setEpgList; it is either built into a fresh EpgChannelAdapter or wrapped for the
 * widget. Both modes turn their own focus and click callbacks into the three OnActionListener
 * events. Arrow keys and adapter position changes move the shared window start mEpgStartTime by
 * whole hours, then rebuild the adapter so the rows match the new window.
 */
package com.alletec.player.epg

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView

import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.alletec.player.epg.epg_mobile.EPG
import com.alletec.player.utils.AppData
import com.alletec.player.utils.AppSettings

import app.core.PrefKeys
import epg.EpgChannelList
import app.navigation.configureVerticalGrid
import app.navigation.TimeFormatKt.getTimeZone
import app.core.PrefsStore

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.TimeZone

class EPGView : FrameLayout {
    /**
     * Program that last took focus in the leanback grid. It is handed to each new adapter, and
     * shiftTimeWindow reads it to decide whether an arrow key should move the window.
     */
    private var selectedProgram:EPGModelDescription?=null
    /**
     * Together with lastClickedChannelPosition, this tells a first click on a program (which
     * reports a selection change) apart from a repeated click on the same program in the same row
     * (which reports onProgramClicked).
     */
    private var lastClickedProgram:EPGModelDescription?=null
    private var selectedTimeText: TextView?=null
    private var dateLabel: TextView? = null
    /**
     * Five header labels, filled by setBaseTime at 30-minute steps from the window start. They
     * stay null in mobile mode, so any code that dereferences them must only run in leanback mode.
     */
    private val timeSlotLabels: Array<TextView?> = arrayOfNulls<TextView>(5)
    private var timeIndicator: View? = null
    /**
     * Updated by the grid's child-selection listener and given back to each rebuilt adapter and to
     * setSelectedPosition, so the focused row survives an adapter rebuild.
     */
    var currentSelectedChannelPosition: Int=0
    var lastClickedChannelPosition:Int=0
    private var channelGrid: VerticalGridView? = null


    private var epgChannels: List<LiveChannelWithEpgModel>? = null

    /**
     * The list is stored first so later rebuilds (key presses, position changes, onFinishInflate)
     * can reuse it.
     */
    fun setEpgList(list: List<LiveChannelWithEpgModel>?) {
        epgChannels = list

        // useLeanbackLayout starts as true, so a call made before onFinishInflate takes this
        // branch. The adapter is then built but not attached, because channelGrid is still null
        // and setEPGAdapter returns early.
        if (useLeanbackLayout) {
            setEPGAdapter(list)
            return
        }
        // In mobile mode a null list leaves the widget's previous channels in place, but
        // refreshing is still switched off and the listeners are still attached below.
        if (list != null) {
            epgWidget?.setChannelList(EpgChannelList(list),true)

        }
        // Ends any refresh started through clickListener.onRefreshRequested. Both listeners are
        // reattached on every call.
        epgWidget?.setRefreshing(false)
        epgWidget?.setEPGClickListener(clickListener)
        epgWidget?.setEPGKeyPadListener(keypadListener)

        // After new data arrives, the widget's current row and program are reported as a selection
        // change with no channel. Nothing is reported when the widget has no current channel
        // position.
        if (epgWidget != null) {
            val currentChannelPosition = epgWidget!!.getCurrentChannelPosition()
            if (currentChannelPosition== null) return
            val intValue = currentChannelPosition.toInt()
            if (actionListener != null) {
                actionListener!!.onProgramSelectionChanged(
                    intValue,
                    epgWidget!!.getCurrentProgram(),
                    null
                )
            }
        }
    }
    /**
     * Schedules the once-a-second updates of the time marker. It is bound to the looper of the
     * thread that constructs the view.
     */
    private val handler:Handler  = Handler()

    /**
     * Decides between the leanback grid and the mobile widget. It is set in onFinishInflate from
     * AppData's mobile-device check, and every mode-specific branch reads it.
     */
    private var useLeanbackLayout: Boolean = true

    var mContext: Context

    constructor(context: Context) : super(context) {
        mContext=context
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        mContext=context
    }

    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(context, attributeSet, i) {
        mContext=context
    }

    /**
     * Stops the repeating time-marker callback so it does not keep running after the view leaves
     * the window.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(current_time_view_runnable)
    }

    /**
     * Restarts the marker loop that onDetachedFromWindow stopped. timeIndicator is only non-null
     * in leanback mode.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (useLeanbackLayout && timeIndicator != null) {
            updateTimeIndicator()
        }
    }

    /**
     * Posted by updateTimeIndicator to itself, which makes it repeat while the current time lies
     * inside the window.
     */
    var current_time_view_runnable= Runnable {
        updateTimeIndicator()
    }

    /**
     * The first call (while mEpgStartTime is 0) ignores l and anchors the window to the start of
     * the current hour. Later calls shift it by l milliseconds. In both cases it redraws the date
     * label, the five slot labels and the time marker.
     */
    private fun setBaseTime(l: Long) {
        if (this.mEpgStartTime == 0L) {
            val currentTimeMillis = System.currentTimeMillis()
            // Rounds down to a whole hour in UTC milliseconds. For example, 14:37:12 becomes
            // 14:00:00 and 14:00:00 stays as it is.
            this.mEpgStartTime = currentTimeMillis - currentTimeMillis % 3600000
            this.clockReferenceTime = currentTimeMillis
        } else {
            this.mEpgStartTime += l
        }

        val simpleDateFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy")
        simpleDateFormat.timeZone = TimeZone.getTimeZone(getTimeZone())

        var simpleDateFormat2: DateFormat
        // First picks HH:mm or hh:mm from the stored time-format preference. The device setting
        // checked below overrides this with hh:mm plus an am/pm suffix whenever the device is not
        // in 24-hour mode.
        if(PrefsStore.getString(
                PrefKeys.KEY_SETTINGS_TIME_FORMAT,
                AppSettings.getRewindSeconds()
            ).contains(AppSettings.getForwardSeconds())
        ) {
            simpleDateFormat2  = SimpleDateFormat("HH:mm")
        }else{
            simpleDateFormat2 = SimpleDateFormat("hh:mm")
        }
        simpleDateFormat2!!.timeZone = TimeZone.getTimeZone(getTimeZone())
        var simpleDateFormat3: DateFormat? = null
        if (!android.text.format.DateFormat.is24HourFormat(mContext)) {
            simpleDateFormat2 = SimpleDateFormat("hh:mm")
            simpleDateFormat2.timeZone = TimeZone.getTimeZone(getTimeZone())
            simpleDateFormat3 = SimpleDateFormat("a")
            simpleDateFormat3.timeZone = TimeZone.getTimeZone(getTimeZone())
        }
        // updateTimeIndicator dereferences timeIndicator, so setBaseTime must only run after
        // onFinishInflate has inflated the leanback layout.
        updateTimeIndicator()
        dateLabel!!.setText(simpleDateFormat.format(Date(mEpgStartTime)))
        var i: Int = 0
        while (i < timeSlotLabels.size) {
            // Each label is 30 minutes after the previous one. With a 14:00 start they read 14:00,
            // 14:30, 15:00, 15:30 and 16:00, or 02:00pm through 04:00pm in 12-hour mode.
            val date: Date = Date(mEpgStartTime + i.toLong() * 1800000)
            if (simpleDateFormat3 != null) {
                timeSlotLabels[i]!!.setText(simpleDateFormat2!!.format(date) + simpleDateFormat3!!.format(date).lowercase(
                    Locale.getDefault()))
            } else {
                timeSlotLabels[i]!!.setText(simpleDateFormat2!!.format(date))
            }
            i++
        }
    }
    /**
     * Builds a new adapter for the window [mEpgStartTime, mEpgStartTime + EPG_WINDOW_MILLIS) on
     * every call rather than updating the old one. Any change to the window or the data therefore
     * needs another call here.
     */
    private fun setEPGAdapter(list: List<LiveChannelWithEpgModel>?) {
        Objects.toString(selectedProgram)
        if (list != null) {
            val epgChannelAdapter = EpgChannelAdapter(mContext,
                list,
                mEpgStartTime,
                mEpgStartTime + EPG_WINDOW_MILLIS,
                selectedProgram,currentSelectedChannelPosition,
                object : EpgChannelAdapter.ChannelActionListener {
                    // Toast duration 1 is Toast.LENGTH_LONG. The first click on a program, or a
                    // click on a different uid or row, reports onProgramSelectionChanged. Clicking
                    // the same program in the same row again reports onProgramClicked.
                    override fun onProgramClick(
                        liveChannel: LiveChannel?,
                        programModelDescription: EPGModelDescription?,
                        i: Int,
                        view: Any?
                    ) {
                        Toast.makeText(mContext, programModelDescription?.programmeTitle, 1).show()

                        if (lastClickedProgram == null || (lastClickedProgram?.uid != programModelDescription?.uid) || i != lastClickedChannelPosition) {

                            // The last-clicked state is only recorded when a listener is set.
                            // Without a listener, every click counts as a first click.
                            if (actionListener != null) {

                                lastClickedProgram=programModelDescription
                                lastClickedChannelPosition=i
                                actionListener!!.onProgramSelectionChanged(i, programModelDescription, liveChannel)
                            }
                        } else {
                            if (actionListener != null) {
                                actionListener!!.onProgramClicked(i, programModelDescription, liveChannel)
                            }
                        }
                    }

                    @SuppressLint("LongLogTag")
                    override fun onProgramFocus(
                        liveChannel: LiveChannel?,
                        programModelDescription: EPGModelDescription?,
                        i: Int,
                        view: Any?
                    ) {
                        // The first focus after selectedProgram is empty counts as a selection and
                        // also primes the click state, so an immediate click on that program
                        // reports onProgramClicked. Later focus changes only report
                        // onProgramHighlighted.
                        if (selectedProgram ==null ) {
                            if (actionListener != null) {
                                actionListener!!.onProgramSelectionChanged(i, programModelDescription, liveChannel)
                                lastClickedProgram=programModelDescription
                                lastClickedChannelPosition=i
                            }

                        } else {
                               if (actionListener != null) {
                                   actionListener!!.onProgramHighlighted(i, programModelDescription)
                               }
                        }
                        // Stored whether or not a listener exists, because shiftTimeWindow and the
                        // next adapter both depend on it.
                        selectedProgram=programModelDescription
                    }

                    // Moves the window by i whole hours (for example, i = -1 moves 14:00 back to
                    // 13:00) and rebuilds the adapter from the stored channel list.
                    override fun onPositionChanged(i: Int) {
                        setBaseTime(0 + (i * 3600000).toLong())
                      setEPGAdapter(epgChannels)
                    }
                })
            // Before onFinishInflate the grid does not exist yet, so the adapter built above is
            // discarded.
            if (channelGrid == null) return
            channelGrid!!.configureVerticalGrid(getContext())
            channelGrid!!.setAdapter(epgChannelAdapter)
            channelGrid!!.setSelectedPosition(currentSelectedChannelPosition)
            // The listener swaps the selected state from the previous row's header to the new one.
            // If the view holder is not a ProgramViewHolder, the cast throws and the exception is
            // caught and printed, leaving only the position updated.
            channelGrid?.setOnChildViewHolderSelectedListener(object: OnChildViewHolderSelectedListener(){
                override fun onChildViewHolderSelected(recyclerView: RecyclerView?, viewHolder: RecyclerView.ViewHolder?, i: Int, i2: Int) {
                    super.onChildViewHolderSelected(recyclerView, viewHolder, i, i2)
                    try {
                        currentSelectedChannelPosition=i
                        selectedView?.setSelected(false)
                        selectedTimeText?.setTextColor(ContextCompat.getColor(mContext,R.color.txt_secondary))
                        selectedView=(viewHolder as EpgChannelAdapter.ProgramViewHolder).headerLayout
                        selectedView!!.setSelected(true)
                        selectedTimeText=(viewHolder as EpgChannelAdapter.ProgramViewHolder).titleView
                        selectedTimeText!!.setTextColor(ContextCompat.getColor(mContext,R.color.txt_secondary))

                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }
            })
            // Focus is taken back after each rebuild so arrow keys keep reaching onKeyDown.
            channelGrid!!.requestFocus()
        }
    }

    /**
     * Shows the marker only when now lies strictly inside the window, and then re-posts itself
     * every second. Otherwise it cancels the loop and hides the marker. It requires timeIndicator
     * to be non-null.
     */
    fun updateTimeIndicator() {
        if (System.currentTimeMillis() > mEpgStartTime && System.currentTimeMillis() < mEpgStartTime + EPG_WINDOW_MILLIS) {
            timeIndicator!!.visibility = View.VISIBLE
            // columnWidth is treated as the width of one hour. With a 14:00 start, 14:30 gives an
            // offset of half a column, and 15:15 gives 1.25 columns.
            var dimension =
                (EpgChannelAdapter.columnWidth(mContext) * ((System.currentTimeMillis() - mEpgStartTime).toFloat() / 3600000)).toInt()
            // Width is 2 px and height is -1, which is MATCH_PARENT. The channel-name column width
            // is added to the offset so the marker starts after that column.
            val layoutParams = RelativeLayout.LayoutParams(2, -1)

           // For Arabic the margin is applied on the right, mirroring the marker for a
           // right-to-left layout.
           if( PrefsStore.getString(PrefKeys.KEY_CURRENT_LANGUAGE_CODE,"en").equals("ar",true)){
               layoutParams.setMargins(0, 0, mContext.resources.getDimension(R.dimen.epg_channel_column_width).toInt()+dimension, 0)
           }else{
               layoutParams.setMargins(mContext.resources.getDimension(R.dimen.epg_channel_column_width).toInt()+dimension, 0, 0, 0)
           }
            timeIndicator!!.layoutParams = layoutParams
            // Any pending post is removed first so that repeated calls leave only one callback
            // queued.
            handler.removeCallbacks(current_time_view_runnable)
            handler.postDelayed(current_time_view_runnable, 1000)
            return
        }
        handler.removeCallbacks(current_time_view_runnable)
        timeIndicator!!.visibility = View.GONE
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        // The mode must be fixed here, before any inflation, because setBaseTime, setEPGAdapter
        // and onKeyDown all branch on it.
        useLeanbackLayout=!AppData.getInstance().isMobileDevice()
        val layoutInflater: LayoutInflater = LayoutInflater.from(getContext())
        if (useLeanbackLayout) {
            val inflate: View = layoutInflater.inflate(R.layout.layout_epg_tv, this, false)
            timeIndicator = inflate.findViewById<View>(R.id.current_time_indicator) as View
            dateLabel = inflate.findViewById<View>(R.id.txt_date) as TextView
            timeSlotLabels[0] = inflate.findViewById<View>(R.id.txt_time_slot_1) as TextView
            timeSlotLabels[1] = inflate.findViewById<View>(R.id.txt_time_slot_2) as TextView
            timeSlotLabels[2] = inflate.findViewById<View>(R.id.txt_time_slot_3) as TextView
            timeSlotLabels[3] = inflate.findViewById<View>(R.id.txt_time_slot_4) as TextView
            timeSlotLabels[4] = inflate.findViewById<View>(R.id.txt_time_slot_5) as TextView
            channelGrid = inflate.findViewById<View>(R.id.epg_grid) as VerticalGridView
            addView(inflate)
            // Anchors the window to the current hour and attaches any list passed through
            // setEpgList before inflation.
            setBaseTime(0)
            setEPGAdapter(epgChannels)
            return
        }
        // In mobile mode the leanback fields stay null and time handling is left to the EPG
        // widget.
        val inflate2 = layoutInflater.inflate(R.layout.layout_epg_mobile, this, false)
        epgWidget = inflate2.findViewById<View>(R.id.epg_mobile) as EPG
        addView(inflate2)
    }
    /**
     * Callbacks from the mobile widget's touch interaction. Focus maps to onProgramHighlighted and
     * a click maps to onProgramSelectionChanged together with the channel.
     */
    val clickListener: EPGClickListener =object:EPGClickListener {
        override fun onProgramFocused(channelPosition: Int, programIndex: Int, currentProgram: EPGModelDescription?) {
            if (actionListener != null) {
                actionListener!!.onProgramHighlighted(channelPosition, currentProgram)
            }
        }

        override fun onProgramClicked(
            channelPosition: Int,
            programPosition: LiveChannel,
            currentProgram: EPGModelDescription?
        ) {
            if (actionListener != null) {
                actionListener!!.onProgramSelectionChanged(
                    channelPosition,
                    currentProgram,
                    programPosition
                )
            }
        }

        // Channel clicks are ignored in both modes.
        override fun onChannelClicked(channelPosition: Int, channel: LiveChannel?) {
        }

        // Only shows the refreshing state. The next setEpgList call switches it off.
        override fun onRefreshRequested() {
            if (epgWidget != null) {
                epgWidget!!.setRefreshing(true)
            }
        }
    }
    /**
     * Callbacks from the mobile widget's key handling. Unlike the leanback grid, these pass no
     * channel object on a selection change or a click.
     */
    var keypadListener:EPGKeyPadListener=object: EPGKeyPadListener {
    override fun onProgramFocused(
        currentProgram: EPGModelDescription?,
        channelPosition: Int,
        currentChannelPosition: Int
    ) {
        if (actionListener != null) {
            actionListener!!.onProgramHighlighted(channelPosition, currentProgram)
        }
    }

    override fun onProgramSelected(
        currentProgram: EPGModelDescription?,
        channelPosition: Int,
        currentChannelPosition: Int
    ) {
        if (actionListener != null) {
            actionListener!!.onProgramSelectionChanged(
                channelPosition,
                currentProgram,
                null
            )
        }
    }

    override fun onProgramClicked(
        currentProgram: EPGModelDescription?,
        channelPosition: Int,
        currentChannelPosition: Int
    ) {
        if (actionListener != null) {
            actionListener!!.onProgramClicked(channelPosition, currentProgram, null)
        }
    }

}
    /**
     * Only left and right arrows in leanback mode are handled, and they are swapped for Arabic.
     * The key is consumed only when the window actually shifts; otherwise false lets normal focus
     * movement move between programs.
     */
    override fun onKeyDown(i: Int, event: KeyEvent): Boolean {
        if (i != KeyEvent.KEYCODE_DPAD_LEFT) {
            if (i == KeyEvent.KEYCODE_DPAD_RIGHT && useLeanbackLayout) {
                if(   PrefsStore.getString(PrefKeys.KEY_CURRENT_LANGUAGE_CODE,"en").equals("ar",true)){
                    val shiftTimeWindow = shiftTimeWindow(true, false)
                    if (shiftTimeWindow) {
                        setEPGAdapter(epgChannels)
                    }
                    return shiftTimeWindow
                }
                val shiftTimeWindow2 = shiftTimeWindow(false, true)
                if (shiftTimeWindow2) {
                    setEPGAdapter(epgChannels)
                }
                return shiftTimeWindow2
            }
        } else if (useLeanbackLayout) {
            if(  PrefsStore.getString(PrefKeys.KEY_CURRENT_LANGUAGE_CODE,"en").equals("ar",true)){
                val shiftTimeWindow = shiftTimeWindow(false, true)
                if (shiftTimeWindow) {
                    setEPGAdapter(epgChannels)
                }
                return shiftTimeWindow
            }

            val shiftTimeWindow2 = shiftTimeWindow(true, false)
            if (shiftTimeWindow2) {
                setEPGAdapter(epgChannels)
            }
            return shiftTimeWindow2

        }
        // This returns false for every other key and in mobile mode, without calling super.
        return false
    }

    /**
     * Start of the visible window in epoch milliseconds. The value 0 means "not yet anchored",
     * which makes the next setBaseTime call anchor to the current hour instead of shifting.
     */
    var mEpgStartTime: Long = 0
    /**
     * Set to the wall-clock time when the window was first anchored.
     */
    private var clockReferenceTime: Long = 0
    private var actionListener: OnActionListener? = null

    fun setOnActionListener(listener: OnActionListener?) {
        actionListener = listener
    }

    fun invalidateEpgWidget() {
        if (epgWidget != null) {
            epgWidget!!.invalidate()
        }
    }
    /**
     * Picks the last row whose streamId matches, or row 0 when none matches. Only the leanback
     * grid is scrolled; in mobile mode the call has no visible effect.
     */
    fun scrollToChannel(liveChannelWithEpgModel: LiveChannelWithEpgModel?){
        var i:Int=0
        var j: Int=-1;
        if(epgChannels!=null&&liveChannelWithEpgModel!=null){
            var k:Int=epgChannels!!.size
            for (i2 in 0 .. (k-1)){
                if(liveChannelWithEpgModel!!.liveChannel.streamId.equals(epgChannels!!.get(i2).liveChannel.streamId)){
                    j=i2

                }
            }
            if(j!=-1){
                i=j
            }
            if(useLeanbackLayout){
                channelGrid!!.setSelectedPosition(i)
            }
        }
    }
    /**
     * Events reported to the host: a selection change (first click or first focus), a confirming
     * click, and a plain highlight when focus moves.
     */
    interface OnActionListener {
        fun onProgramClicked(
            channelPosition: Int,
            currentProgram: EPGModelDescription?,
            currentChannel: LiveChannel?
        )

        fun onProgramSelectionChanged(
            channelPosition: Int,
            currentProgram: EPGModelDescription?,
            currentChannel: LiveChannel?
        )

        fun onProgramHighlighted(channelPosition: Int, currentProgram: EPGModelDescription?)
    }

    private var epgWidget: EPG? = null
    private var selectedView: View? = null

    /**
     * Moves the window by one hour only when the focused program already reaches past that edge.
     * For example, with a 14:00–16:30 window and a focused program from 16:00 to 17:00, a right
     * shift moves the start to 15:00. Without a focused program it returns false. The caller must
     * rebuild the adapter when this returns true.
     */
    fun shiftTimeWindow(isLeft:Boolean,isRight:Boolean): Boolean {
        if (isLeft) {
            if (selectedProgram != null) {
                val startTime = selectedProgram?.startTime!!
                selectedProgram?.endTime!!
                // The comparison uses <=, so a program starting exactly at the window start still
                // shifts the window back when moving left.
                if (startTime <= mEpgStartTime) {
                    setBaseTime(-3600000)
                    return true
                }
            }
        } else if (isRight) {
            if (selectedProgram != null) {
                selectedProgram?.startTime!!
                val endTime = selectedProgram?.endTime!!
                if (endTime >= mEpgStartTime + EPG_WINDOW_MILLIS) {
                    setBaseTime(3600000)
                    return true
                }
            }
        }
        return false
    }

    companion object {
        /**
         * 9000000 ms is two and a half hours, which sets the width of the adapter's window and the
         * range in which the time marker is shown.
         */
        const val EPG_WINDOW_MILLIS = 9000000L
        const val TAG: String = "EPGView"
        /**
         * Half of EPG_WINDOW_MILLIS, which is 75 minutes.
         */
        const val EPG_HALF_WINDOW_MILLIS = 4500000L
    }
}
