/*
 * Builds and shows a modal message dialog with up to two buttons, configured through the nested
 * Builder. Constructing a CommonDialog does all the work: init copies the builder's activity,
 * inflates the layout and wires the texts, buttons and cancel handling in setupViews, then shows
 * itself at once in showDialog. On ShowChannelDetailActivity running on a TV at API 34 or higher,
 * showing lets the host window draw behind the system bars. Closing through dismissDialog or by
 * cancelling switches the window back; a bare dismiss() skips that restore.
 */
package app.dialogs

import android.app.Activity
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import com.example.purpleiptv.R2
import com.alletec.player.activities.ShowChannelDetailActivity
import com.alletec.player.utils.AppData
import app.download2.DeviceUtils
import app.databinding2.ListItemBinding
import app.navigation.isRtlLayout
import app.navigation.setTextSize
import app.dashboard.BaseDialog

/**
 * The base constructor dereferences builder.getActivity() with !!, so the builder must hold a
 * non-null activity before construction. create() guarantees this by setting it first.
 */
class CommonDialog(builder: Builder) : BaseDialog(
    builder.getActivity()!!,
    R2.style.DialogTheme
) {
    private lateinit var dialogBinding: ListItemBinding
    /**
     * Set to true after a successful show, and back to false in dismissDialog and on cancel.
     */
    private var wasShown = false // Track if dialog was shown successfully
    var activity: Activity? = null
    /**
     * setupViews must run first because it assigns activity, which showDialog checks, and it sets
     * the content view that show() needs.
     */
    init {
        setupViews(builder)
        showDialog()
    }


    private val tag=CommonDialog::class.java.simpleName

    private fun showDialog() {
        // Skips showing when the host is missing, finishing or destroyed, or when the dialog is
        // already visible. Any exception from show() or the window calls is caught and logged, and
        // wasShown stays false.
        if (activity == null || activity!!.isFinishing || activity!!.isDestroyed || isShowing) return
        try {
            show()
            if (activity is ShowChannelDetailActivity) {
                // Only on Android 14 and later, and only where DeviceUtils.isTv is true. A
                // null activity context throws here and is caught below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && DeviceUtils
                        .isTv((activity as ShowChannelDetailActivity).getActivityContext()!!)
                ) {
                    // Restore status bar
                    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    // Passing false lets the window content extend under the system bars;
                    // restoreSystemBars passes true to undo it.
                    WindowCompat.setDecorFitsSystemWindows(activity?.window!!, false)
                    val windowInsetsController =
                        WindowInsetsControllerCompat(activity?.window!!, activity?.window?.decorView!!)
                    windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
                    windowInsetsController.systemBarsBehavior =
                        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }
            // Reached only when show() and any window changes finished without throwing.
            wasShown = true

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun dismissDialog(){
        // Returns without effect when the dialog is already hidden, so a second call, for example
        // a button click after a cancel, does nothing. activity is expected to be non-null here
        // because setupViews sets it from the builder.
        if (activity!!.isFinishing || activity!!.isDestroyed || !isShowing){ return}

        try {
            wasShown = false
            dismiss()
            // Runs after dismiss(), so the host window's bar layout is reset once the dialog is
            // gone.
            restoreSystemBars()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Undoes show()'s edge-to-edge drawing on a TV detail screen.
    private fun restoreSystemBars() {
        if (activity is ShowChannelDetailActivity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && DeviceUtils
                    .isTv((activity as ShowChannelDetailActivity).getActivityContext()!!)
            ) {
                WindowCompat.setDecorFitsSystemWindows(activity?.window!!, true)
                val windowInsetsController =
                    WindowInsetsControllerCompat(activity?.window!!, activity?.window?.decorView!!)
                windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
                windowInsetsController.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }
    private fun setupViews(builder: Builder) {

        activity = builder.getActivity()
        dialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity), R2.Layouts.DIALOG_COMMON, null, false
        )
        setContentView(dialogBinding.root)
        setCancelable(builder.isCancelable())
        // Fires on back press or an outside touch only when the dialog is cancelable. This path
        // does not go through dismissDialog, so it resets the bars itself before calling the
        // caller's onCancel hook.
        setOnCancelListener { dialog ->
            wasShown = false
            try {
                restoreSystemBars()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (builder.getOnCancel() != null) {
                builder.getOnCancel()!!.invoke()
            }
        }
        // Line spacing of (0, 1) means no extra spacing and a multiplier of 1. When line spacing
        // stays enabled, the layout's own spacing is kept.
        if (!builder.isLineSpacingEnabled()) {
            dialogBinding.title.setLineSpacing(0F, 1f)
        }
        // Mirror the logo for right-to-left layouts
        dialogBinding.logo.animate()
            .scaleX(if (activity != null && activity!!.isRtlLayout) -1F else 1F)
            .start()
        // The builder's message is shown in the title view, and its title in the action view.
        dialogBinding.title.text = builder.getMessage()
        dialogBinding.action.text = builder.getTitle()
        // The app-wide large-text setting overrides the layout's text size for the message view
        // only.
        if (AppData.getInstance().isLargeTextEnabled()) {
            dialogBinding.title.setTextSize(18)

        }

        // Configure first button
        if (builder.getButton1Text() != null && builder.getButton1Text() != "") {
            // A button is shown only for non-null, non-empty text, so the builder's default ""
            // keeps it GONE. Button 1 takes the initial focus, which gives D-pad navigation a
            // starting point.
            dialogBinding.subtitle.visibility = View.VISIBLE
            dialogBinding.subtitle.requestFocus()
            dialogBinding.subtitle.text = builder.getButton1Text()
            // The dialog is dismissed before the callback runs, so the callback sees it already
            // closed. With dismissOnButton1Click set to false, the dialog stays open.
            dialogBinding.subtitle.setOnClickListener { v ->
                if (builder.isDismissOnButton1Click()) {
                    dismissDialog()
                }
                if (builder.getOnButton1Click() != null) {
                    builder.getOnButton1Click()!!.invoke()
                }
            }
        } else {
            dialogBinding.subtitle.visibility = View.GONE
        }

        // Configure second button
        if (builder.getButton2Text() != null && builder.getButton2Text() != "") {
            dialogBinding.status.visibility = View.VISIBLE
            dialogBinding.status.text = builder.getButton2Text()
            // Unlike button 1, button 2 always dismisses the dialog before invoking its callback.
            dialogBinding.status.setOnClickListener {
                dismissDialog()
                if (builder.getOnButton2Click() != null) {
                    builder.getOnButton2Click()!!.invoke()
                }
            }
        } else {
            dialogBinding.status.visibility = View.GONE
        }
    }


    /**
     * Defers to Dialog's default handling, which cancels the dialog when it is cancelable and so
     * reaches the cancel listener set in setupViews.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Holds the dialog settings. The fluent setters return the builder for chaining, while the
     * *Value setters return Unit for property-style assignment. Texts default to "", which hides
     * the matching button. cancelable, lineSpacingEnabled and dismissOnButton1Click default to
     * true.
     */
    class Builder {
        private var activity: Activity? = null
        private var title: String? = ""
        private var message: String? = ""
        private var cancelable: Boolean = true
        private var lineSpacingEnabled: Boolean = true
        private var onButton1Click: (() -> Unit)? = null
        private var onButton2Click: (() -> Unit)? = null
        private var onCancel: (() -> Unit)? = null
        private var button1Text: String? = ""
        private var button2Text: String? = ""
        private var dismissOnButton1Click: Boolean = true

        fun setButton1(text: String?, onClickListener: () -> Unit): Builder {
            this.button1Text = text
            this.onButton1Click = onClickListener
            return this
        }
        fun setDismissOnButton1ClickValue(enable: Boolean) {
            this.dismissOnButton1Click = enable
            
        }
        fun setMessageValue(message: String?) {
            this.message = message
        }

        fun setButton1Value(text: String?) {
            this.button1Text = text
            
        }

        fun setTitleValue(title: String?) {
            this.title = title
            
        }

        fun setActivity(activity: Activity?) {
            this.activity = activity
        }

        fun setLineSpacingEnabledValue(enable: Boolean) {
            this.lineSpacingEnabled = enable
        }

        fun setCancelableValue(enable: Boolean) {
            this.cancelable = enable
        }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setDismissOnButton1Click(dismiss: Boolean): Builder {
            this.dismissOnButton1Click = dismiss
            return this
        }

        /**
         * Because construction also shows the dialog, this returns an already visible dialog
         * unless the activity was finishing or showing failed.
         */
        fun create(activity: Activity): CommonDialog {
            this.activity = activity
            return CommonDialog(this)
        }

        fun isCancelable(): Boolean {
            return cancelable
        }

        fun isLineSpacingEnabled(): Boolean {
            return lineSpacingEnabled
        }

        fun setLineSpacingEnabled(enableLineSpacing: Boolean): Builder {
            this.lineSpacingEnabled = enableLineSpacing
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun setOnCancel(onCancel: () -> Unit): Builder {
            this.onCancel = onCancel
            return this
        }

        fun setMessage(message: String?): Builder {
            this.message = message
            return this
        }

        fun setButton2(text: String?, onClickListener: () -> Unit): Builder {
            this.button2Text = text
            this.onButton2Click = onClickListener
            return this
        }
        fun setButton2Value(text: String?) {
            this.button2Text = text
            
        }

        fun setOnButton1ClickValue(clickListener: (() -> Unit)?) {
            this.onButton1Click = clickListener
            
        }

        fun setOnButton2ClickValue(clickListener: (() -> Unit)?) {
            this.onButton2Click = clickListener
            
        }

        fun setOnCancelValue(cancelListener: (() -> Unit)?) {
            this.onCancel = cancelListener
            
        }
        // Getters
        fun getActivity(): Activity? = activity
        /**
         * Texts and the cancelable and line-spacing flags are read once in setupViews. The
         * callbacks and dismissOnButton1Click are looked up on each click or cancel, so changing
         * them on the builder later changes what an open dialog does.
         */
        fun getTitle(): String? = title
        fun getMessage(): String? = message
        fun getButton1Text(): String? = button1Text
        fun getButton2Text(): String? = button2Text
        fun getOnButton1Click(): (() -> Unit)? = onButton1Click
        fun getOnButton2Click(): (() -> Unit)? = onButton2Click
        fun getOnCancel(): (() -> Unit)? = onCancel
        fun isDismissOnButton1Click(): Boolean = dismissOnButton1Click
    }
}
