/*
 * Shows a modal dialog that either starts a recording for a typed number of minutes or schedules
 * one with a file name and start and end times chosen in a date-time picker. Callers fill a nested
 * Builder and call its show, which stores the activity and constructs the dialog; the init block
 * then wires every view and displays it at once. The mode field, switched by two tab buttons,
 * decides which inputs are visible and which checks run when the start button is pressed. Picker
 * callbacks fill startTime and endTime, and the start handler reads them later; when its checks
 * pass, it invokes the matching Builder callback and dismisses the dialog.
 */
package app.dialogs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import adapters.DaysAdapter
import app.dashboard.BaseDialog
import app.databinding2.RecordingBinding
import app.core.Logger2
import app.core.PaddedDrawableSpan
import app.core.UtilMethods
import app.navigation.resolveColor
import app.navigation.showTextToast
import com.example.purpleiptv.R
import com.alletec.player.models.DaysModel
import com.alletec.player.utils.AppData

/**
 * The !! requires activity to be set. show assigns it before constructing.
 */
class RecordingDialog(
    builder: Builder
) : BaseDialog(builder.activity!!, R.style.S){
    /**
     * Log tag for the focus-change messages written in setupViews.
     */
    private val TAG = RecordingDialog::class.java.simpleName

    /**
     * Collects options and callbacks. show builds the dialog, and the init block shows it
     * immediately.
     */
    class Builder {
        var activity: Activity? = null
        var cancelable: Boolean = true
        var title: String? = ""
        var description: String? = ""
        var hint: String? = ""
        var note: String? = ""
        /**
         * Prefilled into the file-name field while the views are set up.
         */
        var fileName: String? = null
        /**
         * May be in seconds or milliseconds; the picker callbacks normalise it by digit count
         * before comparing.
         */
        var showStartTime: Long = 0
        /**
         * Receives the minutes typed by the user, always at least 1 when called.
         */
        var onMinutesSelected: ((Int) -> Unit)? = null
        /**
         * Receives the trimmed file name, then the start and end times exactly as the picker
         * delivered them.
         */
        var onScheduleSelected: ((String, Long, Long) -> Unit)? = null
        /**
         * Has no with-method, so it is assigned directly; the close button invokes it after
         * dismissing.
         */
        var onStartRecording: (() -> Unit)? = null

        /**
         * Each with-method stores one value and returns the same Builder, so calls can be chained
         * before show.
         */
        fun withOnScheduleSelected(onClickListener: (String, Long, Long) -> Unit): Builder {
            onScheduleSelected = onClickListener
            return this
        }

        fun withOnMinutesSelected(onClickListener: (Int) -> Unit): Builder {
            onMinutesSelected = onClickListener
            return this
        }

        fun withTitle(title: String?): Builder = apply { this.title = title }

        fun withDescription(description: String?): Builder = apply { this.description = description }

        fun withFileName(fileName: String?): Builder = apply { this.fileName = fileName }

        fun withShowStartTime(showStartTime: Long): Builder = apply { this.showStartTime = showStartTime }

        fun withCancelable(cancelable: Boolean): Builder = apply { this.cancelable = cancelable }

        /**
         * Because the init block displays the dialog, the returned instance is already showing
         * unless the activity was finishing or destroyed.
         */
        fun show(activity: Activity): RecordingDialog {
            this.activity = activity
            return RecordingDialog(this)
        }
    }

    /**
     * Copied from the builder in setupViews; dismissDialog dereferences it with !!, so it must be
     * set before any dismissal.
     */
    private var activity: Activity? = null
    private lateinit var dialogBinding: RecordingBinding
    /**
     * Set to true only after show succeeds and to false just before dismiss.
     */
    var shown = false;
    /**
     * Holds either "Recording" or "Schedule"; the start handler compares these exact strings.
     */
    var mode = "Recording"
    /**
     * Both stay 0 until picked; the schedule check treats both being 0 or less as no time chosen.
     */
    var startTime: Long = 0L
    var endTime: Long = 0L
    var showStartTime = 0L

    /**
     * setupViews must run first, because showDialog reads the activity it assigns and returns
     * early while that is null.
     */
    init {
        setupViews(builder)
        showDialog()
    }

    private fun setupViews(builder: Builder) {
        activity = builder.activity
        val inflater = LayoutInflater.from(builder.activity)
        dialogBinding = DataBindingUtil.inflate<RecordingBinding>(inflater, R.layout.c0, null, false).apply {
            setContentView(root)
        }
        // Seven unselected day entries, Monday first, passed to the grid adapter at the end of
        // setup.
        val daysModel = ArrayList<DaysModel>()
        daysModel.add(DaysModel("M", false));
        daysModel.add(DaysModel("T", false));
        daysModel.add(DaysModel("W", false));
        daysModel.add(DaysModel("T", false));
        daysModel.add(DaysModel("F", false));
        daysModel.add(DaysModel("S", false));
        daysModel.add(DaysModel("S", false));

        dialogBinding.root.viewTreeObserver.addOnGlobalFocusChangeListener { oldFocus, newFocus ->
            Logger2.logTagMessage(TAG, "oldFocus:$oldFocus,newFocus: $newFocus ")
        }

        // The cancel listener is empty, so cancelling only closes the dialog and invokes no
        // callback.
        setCancelable(builder.cancelable)
        setOnCancelListener { }
        showStartTime = builder.showStartTime
        // Recording is the initial mode, so its tab starts selected and focused.
        dialogBinding.btnRecording.isSelected = true
        dialogBinding.btnRecording.requestFocus()
        updateMode("Recording")
        dialogBinding.btnRecording.setOnClickListener {
            mode = "Recording"
            updateMode(mode)
        }
        dialogBinding.btnSchedule.setOnClickListener {
            mode = "Schedule"
            updateMode(mode)
        }
        dialogBinding.btnClose.setOnClickListener {
            dismissDialog()
            builder.onStartRecording?.invoke()
        }

        // The picker writes the chosen time into edtStartTime, receives showStartTime, and passes
        // the picked value to the lambda.
        dialogBinding.btnStartTime.setOnClickListener {
            UtilMethods.showDateTimePicker(
                it.context,
                dialogBinding.edtStartTime,
                (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager,
                showStartTime
            ) {
                startTime = it
                // A showStartTime longer than 10 digits is treated as milliseconds. Any shorter
                // value is treated as seconds and multiplied by 1000.
                val startTime1 =
                    if (showStartTime.toString().length > 10) showStartTime else showStartTime * 1000

                // Example: a 10-digit showStartTime of 1700000000 becomes 1700000000000 before
                // comparing. The toast only warns; startTime keeps the picked value, and the start
                // button's checks decide.
                if (startTime < startTime1) {
                    activity?.showTextToast("Start time should be greater of show start time")
                }
            }
        }

        dialogBinding.btnEndTime.setOnClickListener {
            UtilMethods.showDateTimePicker(
                it.context,
                dialogBinding.edtEndTime,
                (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager,
                showStartTime
            ) {
                endTime = it
                val startTime1 = if (showStartTime.toString().length > 10) showStartTime else showStartTime * 1000
                // At most one toast per pick: the show-start check wins over the startTime check.
                // endTime keeps the picked value either way.
                if (it < startTime1) {
                    activity?.showTextToast("End time should be greater of show start time")
                }else if (endTime <= startTime) {
                    activity?.showTextToast("endTime should be greater than startTime")
                }
            }
        }

        val myDrawable = ContextCompat.getDrawable(activity!!.baseContext, R.drawable.i4)
        val imageSpan = PaddedDrawableSpan(myDrawable!!)
        val imageSpan2 = PaddedDrawableSpan(myDrawable!!)

        val middleText =
            "By clicking \"Start Recording,\" you hereby acknowledge and accept that you are solely responsible for your recordings. You further acknowledge that Acme disclaims any liability or involvement in such recordings, and you confirm that you have read and understood our Terms of Service and Privacy Policy for further details."

        val spannableString = SpannableString(middleText)
        dialogBinding.edtFileName.setText(builder.fileName)

        // performClick toggles the checkbox, so its change listener below runs as if the box
        // itself were tapped.
        dialogBinding.txtAccept.setOnClickListener {
            dialogBinding.checkboxTerms.performClick()
        }
        // The start button begins dimmed, and its enabled and focusable states mirror the
        // checkbox.
        dialogBinding.btnStart.alpha = 0.5f
        dialogBinding.btnStart.isEnabled = dialogBinding.checkboxTerms.isChecked
        dialogBinding.btnStart.isFocusable = dialogBinding.checkboxTerms.isChecked
        // Keeps enabled, focusable and alpha in step with the checkbox on every toggle.
        dialogBinding.checkboxTerms.setOnCheckedChangeListener { buttonView, isChecked ->
            dialogBinding.btnStart.isEnabled = isChecked
            dialogBinding.btnStart.isFocusable = isChecked
            if (isChecked) {
                dialogBinding.btnStart.alpha = 1.0f
            } else {
                dialogBinding.btnStart.alpha = 0.5f

            }
        }
        // Opens the privacy-policy URL from the app config in a viewer; updateDrawState underlines
        // the link and colours it, and throws if activity is null.
        val privacyPolicyClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(AppData.getInstance().configData().web_privacy_policy)
                activity?.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = activity?.resolveColor(R.color.m)!!
            }
        }


// Clickable spans
        val termsClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(AppData.getInstance().configData().web_terms_and_condition)
                activity?.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = activity?.resolveColor(R.color.m)!!
            }
        }


        // indexOf finds the first match; if the text no longer contains a phrase, it returns -1
        // and setSpan throws.
        val privacyStart = middleText.indexOf("Privacy Policy")
        val termsStart = middleText.indexOf("Terms of Service")

// Apply clickable spans
        spannableString.setSpan(
            privacyPolicyClick,
            privacyStart,
            privacyStart + "Privacy Policy".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            termsClick,
            termsStart,
            termsStart + "Terms of Service".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        dialogBinding.txtDisclaimer.setText(spannableString)
        // LinkMovementMethod is needed for taps on the ClickableSpans to reach their onClick.
        dialogBinding.txtDisclaimer.setMovementMethod(LinkMovementMethod.getInstance())
        dialogBinding.btnStart.setOnClickListener {

            if (mode == "Recording") {
                // Empty input gets "Please enter time"; "abc" or "0" parse to below 1 and get the
                // minutes toast; "15" invokes the callback with 15.
                if (dialogBinding.edtRecordingMin.text.toString().trim().length > 0) {

                    // Non-numeric text or values outside the Int range are treated as 0.
                    if ((dialogBinding.edtRecordingMin.text.toString().trim().toIntOrNull() ?: 0) < 1) {
                        activity?.showTextToast("Minutes is not in negative or 0")
                    } else {

                        // toInt cannot throw here, because the same trimmed text already parsed to
                        // at least 1.
                        builder.onMinutesSelected?.invoke(dialogBinding.edtRecordingMin.text.toString().trim().toInt())
                        dismissDialog()
                    }


                } else {
                    activity?.showTextToast("Please enter time")
                }
            }

            if (mode == "Schedule") {
                // Checks run in order: file name, any time chosen, start after now, end not before
                // start. Example: a future start with endTime still 0 fails the last check.
                val timeNow = System.currentTimeMillis()
                if (dialogBinding.edtFileName.text.toString().trim().length <= 0) {
                    activity?.showTextToast("Please enter file name")
                } else if (startTime <= 0 && endTime <= 0) {
                    activity?.showTextToast("Please select valid time")

                } else if (startTime <= timeNow) {
                    activity?.showTextToast("startTime should be current or future time")
                } else if (endTime < startTime) {
                    activity?.showTextToast("endTime should be greater than startTime")
                } else {
                    builder.onScheduleSelected?.invoke(
                        dialogBinding.edtFileName.text.toString().trim(),
                        startTime,
                        endTime
                    )
                    dismissDialog()
                }


            }

        }

        // Seven columns lay the days out in one row; the click lambda ignores selections.
        val daysAdapter = DaysAdapter(daysModel) { itemDays, position ->
            // Day selection has no effect in this dialog
        }
        dialogBinding.gridDays.adapter = daysAdapter
        dialogBinding.gridDays.setNumColumns(7)
    }

    private fun showDialog() {
        // Skips showing when there is no activity, when it is finishing or destroyed, or when the
        // dialog is already up; show errors are printed, and shown stays false.
        if (activity == null || activity!!.isFinishing || activity!!.isDestroyed || this.isShowing) return
        try {
            show()
            shown = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun dismissDialog() {
        // Returns when the dialog is not showing, so a second dismissal does nothing.
        if (activity!!.isFinishing || activity!!.isDestroyed || !this.isShowing) return

        try {
            shown = false
            dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Only toggles tab selection and field visibility and does not set the mode field, so callers
     * assign mode first; any other string changes nothing.
     */
    private fun updateMode(mode: String) {
        if (mode == "Recording") {
            dialogBinding.btnRecording.isSelected = true
            dialogBinding.btnSchedule.isSelected = false
            dialogBinding.txtRecordingMin.visibility = View.VISIBLE
            dialogBinding.edtRecordingMin.visibility = View.VISIBLE
            dialogBinding.groupSchedule.visibility = View.GONE
        } else if (mode == "Schedule") {
            dialogBinding.btnRecording.isSelected = false
            dialogBinding.btnSchedule.isSelected = true
            dialogBinding.txtRecordingMin.visibility = View.GONE
            dialogBinding.edtRecordingMin.visibility = View.GONE
            dialogBinding.groupSchedule.visibility = View.VISIBLE
        }
    }
}
