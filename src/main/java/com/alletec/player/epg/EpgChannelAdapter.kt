/*
 * Renders an EPG grid as a RecyclerView: one row per channel, with its icon, "number. name" title,
 * lock badge and a horizontal strip of programme cells. For each row, onBindViewHolder calls
 * fillProgramRow, which keeps the programmes that overlap the [rangeStart, rangeEnd) window and
 * hands them to addProgramView. Gaps before, between and after them are filled with placeholder
 * programmes. Each cell's width is its clamped duration in hours times columnWidth, so the rows
 * line up on a shared time axis. Clicks, focus changes, taps and flings on cells go to
 * ChannelActionListener, and focus styling is tracked in three adapter-wide fields shared by every
 * row.
 */
package com.alletec.player.epg

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.download2.ViewScaleHelper
import app.navigation.setDP
import com.bumptech.glide.Glide
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

/**
 * rangeStart and rangeEnd bound the visible time window in milliseconds, since addProgramView
 * divides their difference by 60*60*1000 to get hours. selectedIndex is an adapter position, and
 * selectedProgram is matched against cells by start and end time while binding.
 */
class EpgChannelAdapter(
    var mContext: Context,
    var mList: List<LiveChannelWithEpgModel>,
    // want to show EPG
    // from
    // this time
    private val rangeStart: Long, // want to show EPG to this time
    private val rangeEnd: Long, var selectedProgram: EPGModelDescription?,
    var selectedIndex: Int,
    var listener: ChannelActionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Created once from mContext and used only for the row layout; programme cells are inflated
     * through the Activity's own inflater instead.
     */
    var inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(mContext)
    }

    /**
     * One row per entry in mList; a row whose liveChannel is null is counted but bind leaves it
     * untouched.
     */
    override fun getItemCount(): Int {
        return mList.size
    }


    /**
     * Builds a filler programme covering startTime..endTime, titled with the localized
     * no_epg_available string, so gaps take up space on the time axis. channel must be non-null
     * because of the !! on it, and its categoryId is stored as the epgChannelId.
     */
    fun createPlaceholderProgram(
        channel: LiveChannel?,
        startTime: Long,
        endTime: Long
    ): EPGModelDescription {
        val placeholder = EPGModelDescription()
        placeholder.startTime = startTime
        placeholder.endTime = endTime
        placeholder.programmeTitle = mContext.getString(R.string.no_epg_available)
        placeholder.epgChannelId = channel!!.categoryId
        return placeholder
    }

    /**
     * Fill the single row that is used for EPG programs
     *
     * @param programsLayout LinearLayout to fill with EPG
     * @param context        Context
     * @param model          EPG to fill
     * @param startTime      from this time       ------start-----
     * @param endTime        to this time            --------------end---------
     * @param position       channel position
     * @param testViewHolder channel row holder
     */
    fun fillProgramRow(
        programsLayout: LinearLayout, context: Context, model: LiveChannelWithEpgModel?,
        startTime: Long, endTime: Long, position: Int, testViewHolder: ProgramViewHolder
    ) {
        // A null model leaves the layout as it is, including cells from any earlier bind; for a
        // non-null model, epgModelDescription must be non-null.
        if (model != null) {
            val programsList = model.epgModelDescription
            val channel = model.liveChannel
            val finalPrograms: MutableList<EPGModelDescription?> = ArrayList()
            val programTimes: MutableList<Long?> = ArrayList()

            // Holders are recycled, so cells from the channel previously bound to this layout must
            // be removed before new ones are added.
            programsLayout.removeAllViews()

            // Drops programmes that do not overlap the window, and drops any later programme whose
            // start time was already taken. Edges that only touch count as outside: in a
            // 10:00–12:00 window, 9:00–10:00 is dropped but 9:30–10:30 is kept.
            for (i in programsList!!.indices) {
                val value = programsList[i]
                if ((value.endTime <= startTime || value.startTime >= endTime)
                    || programTimes.contains(value.startTime)
                ) {
                    continue
                }

                finalPrograms.add(value)
                programTimes.add(value.startTime)
            }

            // The list is used in its given order without sorting, so the gap placeholders are
            // only correct when the programmes arrive in chronological order.
            if (finalPrograms.size > 0) {
                for (i in finalPrograms.indices) {
                    val value = finalPrograms[i]
                    var timeStart = value!!.startTime
                    var timeEnd = value.endTime

                    // Clamps the drawn span to the window: 9:30–10:30 in a 10:00–12:00 window is
                    // drawn as 10:00–10:30, half an hour wide.
                    if (timeStart < startTime) {
                        timeStart = startTime
                    }
                    if (timeEnd > endTime) {
                        timeEnd = endTime
                    }

                    // The first programme gets a leading placeholder when it starts after the
                    // window start, so the row begins exactly at rangeStart.
                    if (i == 0) {
                        if (value.startTime > startTime) {
                            addProgramView(
                                programsLayout,
                                context,
                                channel,
                                null,
                                startTime,
                                value.startTime,
                                position,
                                testViewHolder
                            )
                        }
                        addProgramView(
                            programsLayout,
                            context,
                            channel,
                            value,
                            timeStart,
                            timeEnd,
                            position,
                            testViewHolder
                        )
                        // With just one programme, the first branch also has to add the trailing
                        // placeholder, because the last-item branch is never reached.
                        if (finalPrograms.size == 1) {
                            if (value.endTime < endTime) {
                                addProgramView(
                                    programsLayout,
                                    context,
                                    channel,
                                    null,
                                    value.endTime,
                                    endTime,
                                    position,
                                    testViewHolder
                                )
                            }
                        }
                    } else if (i == finalPrograms.size - 1) {
                        // For the last of several programmes, a placeholder is added only when
                        // there is a real gap (previous end before this start), then the
                        // programme, then a filler up to the window end.
                        val previewsVal = finalPrograms[i - 1]
                        if (previewsVal!!.endTime < value.startTime) {
                            addProgramView(
                                programsLayout,
                                context,
                                channel,
                                null,
                                previewsVal.endTime,
                                value.startTime,
                                position,
                                testViewHolder
                            )
                        }
                        addProgramView(
                            programsLayout,
                            context,
                            channel,
                            value,
                            timeStart,
                            timeEnd,
                            position,
                            testViewHolder
                        )
                        // The trailing filler starts at the programme's own end, which is inside
                        // the window in this branch because that end is below endTime.
                        if (value.endTime < endTime) {
                            addProgramView(
                                programsLayout,
                                context,
                                channel,
                                null,
                                value.endTime,
                                endTime,
                                position,
                                testViewHolder
                            )
                        }
                    } else {
                        // Middle programmes: nexVal is the same element as value, and a
                        // placeholder is inserted whenever the previous end differs from this
                        // start.
                        val previewsVal =
                            finalPrograms[i - 1]
                        val nexVal =
                            finalPrograms[i]
                        if (previewsVal!!.endTime != nexVal!!.startTime) {
                            addProgramView(
                                programsLayout,
                                context,
                                channel,
                                null,
                                previewsVal.endTime,
                                nexVal.startTime,
                                position,
                                testViewHolder
                            )
                        }
                        addProgramView(
                            programsLayout,
                            context,
                            channel,
                            value,
                            timeStart,
                            timeEnd,
                            position,
                            testViewHolder
                        )
                    }
                }
            } else {
                // No programme overlaps the window, so a single placeholder spans the whole
                // window.
                addProgramView(
                    programsLayout,
                    context,
                    channel,
                    null,
                    startTime,
                    endTime,
                    position,
                    testViewHolder
                )
            }
        }
    }

    /**
     * Add TextView to single EPG row
     *
     * @param layout      LinearLayout to fill with EPG
     * @param context     Context
     * @param channel     channel
     * @param program     EPG item to add
     * @param programTime time of EPG item that want to add
     * @param expandTime  expand time of EPG item that want to add
     */
    @SuppressLint("LongLogTag")
    fun addProgramView(
        layout: LinearLayout, context: Context, channel: LiveChannel?, program: EPGModelDescription?,
        programTime: Long, expandTime: Long, position: Int, tag: ProgramViewHolder
    ) {
        // Shadowed as a var so a null programme can be replaced by a placeholder before it is
        // used.
        var program = program
        if (program == null) {
            program = createPlaceholderProgram(channel, programTime, expandTime)
        }

        // calculate EPG item width(single cell width) according to the time(hours)

        val time = (expandTime - programTime).toFloat() / (60 * 60 * 1000)
        // Width is columnWidth pixels per hour times the duration in hours; e.g. with columnWidth
        // 576 px, a 30-minute span gives 0.5 × 576 = 288 px.
        val width = (columnWidth(
            context
        ) * time).toInt()

        val params_item = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT)

        // Only a right margin is set, taken from epg_program_cell_margin and passed through setDP,
        // so consecutive cells are separated horizontally.
        params_item.setMargins(0, 0, context.setDP(context.resources.getDimension(R.dimen.epg_program_cell_margin)), 0)

        params_item.gravity = Gravity.CENTER

        // context must be an Activity here. The cell is inflated without a parent, so its layout
        // params are assigned explicitly on the next line.
        val programView = (context as Activity).layoutInflater
            .inflate(R.layout.epg_program_row_cell, null)
        programView.layoutParams = params_item

        val programTitle = programView.findViewById<TextView>(R.id.tvTitle)
        programTitle.text = program.programmeTitle

        // While binding, if this row is the selected one and the cell's start and end both equal
        // selectedProgram's, the listener gets onProgramFocus with selectedProgram. This happens
        // on every bind of that row and also applies to placeholders with matching times.
        if (selectedIndex == position && selectedProgram != null && selectedProgram!!.startTime == program.startTime) {
            if (selectedProgram != null && selectedProgram!!.endTime == program.endTime) {
                listener?.onProgramFocus(channel, selectedProgram, position, tag)
            }
        }

        // A non-null val copy of the programme, captured by the click, focus and touch callbacks
        // below.
        val finalProgram = program
        // Click events go through notifyProgramClick to onProgramClick.
        programView.setOnClickListener { v ->
            notifyProgramClick(channel, finalProgram, position, tag, v)
        }

        programView.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                onProgramFocusChanged(
                    programTitle,
                    context,
                    channel,
                    finalProgram,
                    position,
                    tag,
                    v,
                    hasFocus
                )
            }


        // Touch input goes through a gesture detector: a single tap reports onProgramClick
        // directly, and a fling reports a direction of -1 or 1 through onPositionChanged.
        programView.setOnTouchListener(object : SwipeTouchListener(mContext) {
            override fun onSingleTap() {
                super.onSingleTap()
                listener?.onProgramClick(channel, finalProgram, position, tag)
            }

            override fun onSwipe(direction: Int) {
                super.onSwipe(direction)
                listener?.onPositionChanged(direction)
            }
        })

        layout.addView(programView)
    }

    /**
     * Forwards a click on a programme cell (real or placeholder) to the listener together with the
     * row's holder.
     */
    private fun notifyProgramClick(
        channel: LiveChannel?,
        finalProgram: EPGModelDescription,
        position: Int,
        tag: ProgramViewHolder,
        v: View
    ) {
        listener?.onProgramClick(channel, finalProgram, position, tag)
    }

    /**
     * One slot for the whole adapter, shared by every cell in every row: the last cell that gained
     * focus, its title and the title colours it had before tinting, kept so they can be restored
     * when focus leaves.
     */
    private var focusedView: View? = null
    private var focusedTextView: TextView? = null
    private var normalTextColors: ColorStateList? = null
    /**
     * On focus gain, saves the cell and its title, tints the title colorPrimary, scales the cell
     * up by FOCUS_SCALE and notifies the listener. On loss, it restores whichever view and title
     * the most recent gain stored, not necessarily v.
     */
    private fun onProgramFocusChanged(
        programTitle: TextView,
        context: Context,
        channel: LiveChannel?,
        finalProgram: EPGModelDescription,
        position: Int,
        tag: ProgramViewHolder,
        v: View,
        hasFocus: Boolean
    ) {
        if (hasFocus) {
            focusedView = v
            // The original colours must be saved before the tint is applied, or the restore on
            // focus loss would put the primary colour back.
            normalTextColors = programTitle.textColors
            programTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                )
            )
            focusedTextView = programTitle


            ViewScaleHelper.scaleX(focusedView, FOCUS_SCALE)
            ViewScaleHelper.scaleY(focusedView, FOCUS_SCALE)

            listener?.onProgramFocus(
                channel,
                finalProgram,
                position,
                tag
            )
        } else {
            // A focus loss before any gain finds these fields null and does nothing.
            if (focusedView != null) {
                ViewScaleHelper.scaleX(focusedView, NORMAL_SCALE)
                ViewScaleHelper.scaleY(focusedView, NORMAL_SCALE)
            }
            if (focusedTextView != null) {
                normalTextColors?.let { focusedTextView!!.setTextColor(it) }
            }
        }
    }

    @SuppressLint("DefaultLocale")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ProgramViewHolder.
        val tag = holder as ProgramViewHolder
        val model = mList[position]
        val channel = model.liveChannel
        if (channel != null) {

            // The same drawable is shown while the channel icon loads and when loading fails.
            val options: BaseRequestOptions<RequestOptions> =
                RequestOptions()
            options.placeholder(R.drawable.stream_icon_placeholder)
            options.error(R.drawable.stream_icon_placeholder)
            Glide.with(mContext)
                .load(channel.streamIcon)
                .apply(options)
                .into(tag.streamIcon)

            // Shows the channel number and name, e.g. channel 7 named "News" appears as "7. News".
            tag.titleView.text = String.format("%d. %s", channel.num, channel.name)

            // Both branches set visibility because a recycled holder may still show the lock from
            // another channel.
            if (channel.lock) {
                tag.lockIcon.visibility = View.VISIBLE
            } else {
                tag.lockIcon.visibility = View.GONE
            }
            // Every row is filled against the same constructor window, which keeps the cells
            // aligned across channels.
            fillProgramRow(
                tag.programsLayout, mContext,
                model, rangeStart, rangeEnd, position, tag
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated against the parent without attaching it, so RecyclerView can add the row and
        // apply its own layout params.
        val view = inflater.inflate(R.layout.epg_program_row, parent, false)
        return ProgramViewHolder(view)
    }

    /**
     * Looks up and casts the row's child views once per holder, so rebinding does not search the
     * view tree again.
     */
    class ProgramViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField
        val titleView: TextView

        val programsLayout: LinearLayout

        val streamIcon: ImageView

        val badgeIcon: ImageView

        val lockIcon: ImageView

        @JvmField
        val headerLayout: LinearLayout


        init {
            titleView = itemView.findViewById<View>(R.id.TextView_ChannelTitle) as TextView
            programsLayout = itemView.findViewById<View>(R.id.LinearLayout_Programs) as LinearLayout
            streamIcon = itemView.findViewById<View>(R.id.ImageView_StreamIcon) as ImageView
            badgeIcon = itemView.findViewById<View>(R.id.ImageView_Badge) as ImageView
            lockIcon = itemView.findViewById<View>(R.id.ImageView_Lock) as ImageView
            headerLayout = itemView.findViewById<View>(R.id.LinearLayout_Header) as LinearLayout
        }
    }

    /**
     * Wraps a GestureDetector and turns touch gestures into two overridable hooks, onSwipe and
     * onSingleTap; addProgramView subclasses it for each cell.
     */
    open inner class SwipeTouchListener(context: Context?) : View.OnTouchListener {
        private val gestureDetector: GestureDetector

        init {
            gestureDetector = GestureDetector(context, GestureCallback())
        }

        inner class GestureCallback : GestureDetector.SimpleOnGestureListener() {
            /**
             * Returning true for the down event makes the detector, and so onTouch, claim the
             * gesture; otherwise the later fling and tap-up events would not reach this detector.
             */
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {

                // A fling with positive velocityX (moving right) maps to -1, and any other fling
                // maps to 1. That includes mostly vertical flings and a velocityX of zero.
                onSwipe(if (velocityX > 0) -1 else 1)

                return true
            }

            /**
             * Reports a completed single tap to the enclosing listener's hook.
             */
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                this@SwipeTouchListener.onSingleTap()
                return true
            }
        }

        /**
         * Returns the detector's result, so the events it handles are consumed by this listener.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            return gestureDetector.onTouchEvent(event)
        }

        open fun onSwipe(direction: Int) {}

        open fun onSingleTap() {}
    }

    /**
     * Receives the cell events of the grid; tag is passed the row's ProgramViewHolder.
     */
    interface ChannelActionListener {
        fun onProgramClick(
            channel: LiveChannel?,
            program: EPGModelDescription?,
            position: Int,
            tag: Any?
        )
        fun onProgramFocus(
            channel: LiveChannel?,
            program: EPGModelDescription?,
            position: Int,
            tag: Any?
        )
        /**
         * direction is the value from onFling: -1 for a rightward fling, otherwise 1.
         */
        fun onPositionChanged(direction: Int)
    }

    companion object {
        /**
         * A focused cell grows by 1% on each axis.
         */
        private const val FOCUS_SCALE = 1.01f
        private const val NORMAL_SCALE = 1.0f

        @JvmStatic
        fun columnWidth(context: Context): Int {

            val width =
                getScreenWidth(context) - context.resources.getDimension(R.dimen.epg_channels_column_width).toInt()

            // one hour of EPG takes 1/2.5 of the width beside the channel column
            return (width / 2.5).toInt()
        }

        /**
         * Reads the default display's width in pixels through the Activity's window manager, so
         * context must be an Activity.
         */
        fun getScreenWidth(context: Context): Int {


            val metrics = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay.getMetrics(metrics)

            return metrics.widthPixels

        }
    }
}
