/*
 * Lets the user enter an activation code and activate this device through LoginViewModel, and
 * shows a QR code in place of the activation steps when the user is not signed in. onCreate fills
 * the binding, builds either the QR code or the signed-in layout, registers the button and starts
 * observing two LiveData values. A button press runs the SDK's checkDeviceCode, which may ask the
 * user to confirm before calling activateDeviceLogin. The view model posts to activateDevice;
 * handleActivationResult shows errors or a dialog whose OK stores the code and sets loadingFlag. A
 * true loadingFlag drives onActivationStateChanged, which picks the next screen from the saved
 * connection count and finishes this one.
 */
package com.alletec.player.activities

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.dashboard.BaseActivity
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColors
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogo
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoShape
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.CheckUserCodeAssociated
import com.dorvobex.purplesdk.sdkmodels.CheckUserCodeAssociatedError
import com.dorvobex.purplesdk.sdkmodels.PSError
import app.config.AppConfig
import app.core.PrefKeys
import app.databinding2.EditProfileBinding
import app.dialogs.CommonDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.core.PrefsStore
import app.navigation.openNewTvLoginOption
import app.navigation.openUserPlaylist
import app.navigation.setscaled
import app.navigation.showTextToast
import app.viewmodels.LoginViewModel
import java.util.Locale

class UnlockMethodActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before any other method runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: EditProfileBinding

    /**
     * Resolved lazily by Koin's viewModel delegate and scoped to this activity, so it outlives
     * configuration changes.
     */
    private val viewModel: LoginViewModel by viewModel()

    private fun generateQrCode(httpLink: String) {
        // lifecycleScope cancels the job when the activity is destroyed, and it resumes on the
        // main dispatcher after withContext, so the view assignment below runs on the UI thread
        // while only the rendering runs on IO. The finished image is placed in binding.backButton.
        lifecycleScope.launch {
            // Generate QR code on background thread
            val qrDrawable = withContext(Dispatchers.IO) {
                createQrBitmap(httpLink)
            }

            // Set result on main thread
            binding.backButton.setImageDrawable(qrDrawable)
        }
    }

    /**
     * Builds a vector QR drawable for the link, with 10% padding and a circular logo at 25% of the
     * code size with 0.2 natural padding on a black background, then rasterizes it into a bitmap.
     * At QR_CODE_SIZE 512 with ARGB_8888 (4 bytes per pixel) the bitmap holds 512 × 512 × 4 =
     * 1,048,576 bytes, about 1 MiB.
     */
    private fun createQrBitmap(httpLink: String): BitmapDrawable {
        val drawable = com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable(
            com.github.alexzhirkevich.customqrgenerator.QrData.Url(httpLink),
            com.github.alexzhirkevich.customqrgenerator.vector.QrVectorOptions.Builder()
                .setPadding(0.1f)
                .setLogo(
                    QrVectorLogo(
                        androidx.core.content.ContextCompat.getDrawable(this, R.drawable.qr_logo),
                        0.25f,
                        QrVectorLogoPadding.Natural(0.2f),
                        QrVectorLogoShape.Circle,
                        backgroundColor = com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor.Solid(Color.BLACK)
                    )
                )
                .setColors(QrVectorColors(com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor.Solid(Color.BLACK), ball = com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor.Solid(Color.BLACK)))
                .build()
        )

        // A Drawable's bounds start empty, so without this the draw call below would paint nothing
        // into the bitmap.
        drawable.setBounds(0, 0, QR_CODE_SIZE, QR_CODE_SIZE)
        val bitmap = Bitmap.createBitmap(QR_CODE_SIZE, QR_CODE_SIZE, Bitmap.Config.ARGB_8888)
        drawable.draw(Canvas(bitmap))

        // Return BitmapDrawable associated with resources so it's sized by density
        return BitmapDrawable(resources, bitmap)
    }

    /**
     * Avoids repeating the maker when the model already begins with it, comparing
     * case-insensitively. Example: manufacturer "maker", model "Maker Z" gives "Maker Z";
     * manufacturer "maker", model "z5" gives "Maker z5". Only the first character is capitalized,
     * using Locale.ROOT so the result does not depend on the device language.
     */
    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer, true)) {
            model.replaceFirstChar {
                it.uppercase(Locale.ROOT)
            }
        } else {
            manufacturer.replaceFirstChar {
                it.uppercase(Locale.ROOT)
            } + " " + model
        }
    }

    private fun setupClickListeners() {
        // Only btnActivate is registered, and onClick checks for its id before acting.
        binding.btnActivate.setOnClickListener(this)
    }

    /**
     * Used when the user is signed in and no QR code is shown: it hides the QR block and divider
     * and re-anchors the remaining views so they fill the freed space.
     */
    private fun adjustLayoutForSignedIn() {
        // Hide QR code elements
        binding.constraintQrCode.visibility = View.GONE
        binding.viewDivider.visibility = View.GONE

        // Update title constraints
        val layoutParams = binding.txtActivateTitle.layoutParams as ConstraintLayout.LayoutParams
        // Constraining both top and bottom to the parent centers the title vertically.
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        // Layout params are assigned back so the view requests a new layout; changing the fields
        // alone does not apply them.
        binding.txtActivateTitle.layoutParams = layoutParams

        // Update activation code container width
        val codeLayoutParams = binding.llActivateCode.layoutParams as ConstraintLayout.LayoutParams
        // A width of 0 means match-constraint, which lets matchConstraintPercentWidth size the
        // container to 45% of its parent's width.
        codeLayoutParams.width = 0
        codeLayoutParams.matchConstraintPercentWidth = 0.45f
        binding.llActivateCode.layoutParams = codeLayoutParams

        // Update button constraints
        val buttonLayoutParams = binding.btnActivate.layoutParams as ConstraintLayout.LayoutParams
        buttonLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        buttonLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        binding.btnActivate.layoutParams = buttonLayoutParams

        // The compact layout also uses smaller step margins and text, so both helpers run after
        // the constraints change.
        adjustStepNumberMargins()
        setStepTextSizes()
    }

    private fun observeViewModel() {

        // Observing with the activity as LifecycleOwner delivers values only while it is at least
        // STARTED and removes the observers when it is destroyed.
        viewModel.activateDevice.observe(this, { handleActivationResult(this, it) })

        viewModel.loadingFlag.observe(this, Observer {
            onActivationStateChanged(this, it)
        })

    }

    /**
     * Takes Any? because activateDevice carries either a PSError or a raw JSON string. Null and
     * other types are ignored, and the loader is hidden for every non-null value. A PSError picks
     * its message first by whether its throwable is a CustomException and then by errorCode.
     */
    private fun handleActivationResult(activity: UnlockMethodActivity, resultResponse: Any?) {

        // A result that arrives while the screen is in the background is handled when LiveData
        // delivers it at STARTED, before RESUMED.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (resultResponse != null) {
                if (resultResponse is PSError) {

                    activity.hideLoader()
                    if (resultResponse.t is CustomException) {
                        // Code 36 is the only error that opens a dialog; its OK sets loadingFlag
                        // to true, so it continues into onActivationStateChanged just as a success
                        // does.
                        if (resultResponse.errorCode == 36) {
                            CommonDialog.Builder().setTitle(
                                activity.context?.getString(R.string.activation_dialog_title)
                            )
                                .setMessage(activity.context?.getString(R.string.activation_rejected_message))
                                .setButton1(activity.context?.getString(R.string.activation_dialog_ok)) {
                                    activity.viewModel.loadingFlag.setValue(true)
                                }.create(this@UnlockMethodActivity)
                        } else {
                            // Falls back to the generic error string when the throwable has no
                            // message.
                            val responseMessage: String =
                                resultResponse.t?.message ?: activity.getString(R.string.generic_error)
                            activity.showTextToast(responseMessage)
                        }
                    } else if (resultResponse.errorCode == 10) {
                        activity.context?.getString(R.string.error_response_invalid)?.let {
                            activity.showTextToast(it
                            )
                        }
                    } else if (resultResponse.errorCode == 8) {
                        activity.context?.getString(R.string.error_unauthorized)?.let {
                            activity.showTextToast(it
                            )
                        }
                    } else {
                        activity.context?.getString(R.string.generic_error)?.let {
                            activity.showTextToast(it
                            )
                        }
                    }
                } else {
                    activity.hideLoader()
                    if (resultResponse is String) {
                        val ps = JSONObject(resultResponse)
                        // A JSON reply without pending_device_limit hides the loader and shows
                        // nothing further.
                        if (ps.has("pending_device_limit")) {
                            val pendingLimit = ps.getInt("pending_device_limit")
                            val message: String?
                            if (pendingLimit == 0) {
                                message = activity.context?.getString(R.string.pending_device_limit_none)
                            } else {
                                message = activity.resources.getQuantityString(
                                    R.plurals.pending_device_limit,
                                    pendingLimit,
                                    pendingLimit
                                )
                            }
                            CommonDialog.Builder().setTitle(
                                activity.context?.getString(R.string.activation_dialog_title)
                            ).setMessage(message)
                                .setButton1(activity.context?.getString(R.string.activation_dialog_ok)) {
                                    // The trimmed input is stored before loadingFlag is set, so
                                    // the code is saved before this screen finishes. Once a code
                                    // is stored, onClick skips the device-code check on later
                                    // presses.
                                    PrefsStore.put(
                                        PrefKeys.KEY_ACTIVATION_CODE,
                                        activity.binding.inputField.text?.trim().toString()
                                    )
                                    PrefsStore.put(
                                        PrefKeys.KEY_IS_ACTIVATE_DEVICE, true
                                    )
                                    activity.viewModel.loadingFlag.setValue(true)
                                }.create(activity)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only true triggers navigation; false and null do nothing. countConnections reports
     * asynchronously, and a null count counts as 0.
     */
    private fun onActivationStateChanged(activity: UnlockMethodActivity, it: Boolean?) {
        if (it == true) {
            PurpleSDK.db.connection().countConnections { count ->
                if ((count ?: 0L) > 0) {
                    activity.openUserPlaylist(false)
                } else {
                    // With no connections and new TV login disabled, no screen is opened, but the
                    // activity still finishes below.
                    if (AppConfig.isNewTvLoginEnabled()) {
                        activity.openNewTvLoginOption(true
                        )
                    }
                }
                activity.finish()
            }
        }
    }

    fun setDescriptionText() {
        // Flag value 0 is HtmlCompat's legacy mode, so markup in the string resource is rendered
        // as styled text.
        binding.labelSeven.text = androidx.core.text.HtmlCompat.fromHtml(getString(R.string.unlock_description), 0)
    }

    /**
     * Reads the code, checks it with checkDeviceCode and then activates through the view model,
     * either directly or after a confirmation dialog. Every callback branch that shows a dialog or
     * toast is wrapped in runOnUiThread because it touches views.
     */
    override fun onClick(view: View?) {
        if (view?.id == R.id.btnActivate) {
            val etText: String = binding.inputField.text?.trim().toString()
            if (etText.isNotEmpty()) {
                val currentCode =
                    PrefsStore.getString(PrefKeys.KEY_ACTIVATION_CODE, "")
                // The check runs only while no activation code is stored; otherwise a press with
                // text entered does nothing.
                if (currentCode == "") {
                    cancelRequests()
                    PurpleSDK.checkDeviceCode(etText, PurpleSDK.macAddress)
                        .onResponse {
                            runOnUiThread {
                                if (it is CheckUserCodeAssociated) {
                                    if (it.status == 0) {
                                        // A device whose is_fresh_device is not 1 must confirm
                                        // before activation. A fresh device activates at once and
                                        // leaves hiding the loader to handleActivationResult.
                                        if (it.is_fresh_device != 1) {
                                            hideLoader()
                                            CommonDialog.Builder().setTitle(
                                                context?.getString(R.string.activate_device_title)
                                            )
                                                .setMessage(
                                                    context?.getString(R.string.activate_device_message)
                                                ).setButton1(
                                                    context?.getString(R.string.activate_device_confirm)
                                                ) {
                                                    // Pending requests are cancelled again before
                                                    // activation starts from the dialog.
                                                    cancelRequests()

                                                    viewModel.activateDeviceLogin(
                                                        etText,
                                                        context?.getString(R.string.activation_source)
                                                            ?: ""
                                                    )
                                                }.setButton2(
                                                    context?.getString(R.string.activate_device_cancel)
                                                ) {
                                                }.create(this@UnlockMethodActivity)
                                        } else {
                                            viewModel.activateDeviceLogin(
                                                etText,
                                                context?.getString(R.string.activation_source) ?: ""
                                            )
                                        }
                                    } else {
                                        // A non-zero status ends the attempt and shows the server
                                        // message when there is one.
                                        hideLoader()
                                        if (it.message != null) {
                                            this.showTextToast(it.message.toString()
                                            )
                                        }
                                    }
                                } else if (it is CheckUserCodeAssociatedError) {
                                    hideLoader()
                                    this.showTextToast(it.message.toString(),
                                        Toast.LENGTH_SHORT
                                    )
                                } else {
                                    hideLoader()
                                    // Maps a PSError the same way as handleActivationResult,
                                    // except that a CustomException here always shows a toast and
                                    // never the code-36 dialog.
                                    if (it is PSError) {
                                        if (it.t is CustomException) {
                                            this.showTextToast(it.t?.message ?: context?.getString(R.string.generic_error) ?: ""
                                            )
                                        } else if (it.errorCode == 10) {
                                            this.showTextToast((context?.getString(R.string.error_response_invalid)
                                                    ?: "").toString()
                                            )
                                        } else if (it.errorCode == 8) {
                                            this.showTextToast((context?.getString(R.string.error_unauthorized)
                                                    ?: "").toString()
                                            )
                                        } else {
                                            this.showTextToast((context?.getString(R.string.generic_error)
                                                    ?: "").toString()
                                            )
                                        }
                                    }
                                }
                            }
                        }.onError {
                            // Failures that reach onError hide the loader and show the throwable's
                            // localized message as a short toast.
                            runOnUiThread {
                                hideLoader()
                                this.showTextToast(it.t?.localizedMessage.toString(),
                                    Toast.LENGTH_SHORT
                                )
                            }
                        }.execute()
                }
            } else {
                // Empty or whitespace-only input is rejected before any request is made.
                this.showTextToast(getString(R.string.enter_activation_code))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the setup calls below, because all of them read views
        // through it.
        binding = EditProfileBinding.inflateView(layoutInflater)
        setupLogo(binding.root)
        setupHeaderStyle()
        setupHeaderViews()
        setDescriptionText()
        // Signed-out users see the QR code and signed-in users get the compact layout; the QR
        // section is hidden only in the signed-in case.
        if (!settings.isSignedIn()) {
            generateQrCode("https://login.example")
        } else {
            adjustLayoutForSignedIn()
        }
        setupClickListeners()
        // Observers are attached last, after the views they update are configured.
        observeViewModel()
    }

    /**
     * Sets the first step number's top margin from STEP_NUMBER_MARGIN (10) and the three step
     * labels' margins from TEXT_MARGIN (6), each passed through setscaled before use.
     */
    fun adjustStepNumberMargins() {
        // Adjust margin for the first step number
        var layoutParams = binding.txtStepNumber1.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = STEP_NUMBER_MARGIN.setscaled(this)
        binding.txtStepNumber1.layoutParams = layoutParams

        // Adjust margins for the remaining step labels
        val textViews = listOf(
            binding.labelTwelve,
            binding.labelThirteen,
            binding.labelFourteen
        )

        for (textView in textViews) {
            layoutParams = textView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = TEXT_MARGIN.setscaled(this)
            textView.layoutParams = layoutParams
        }
    }

    /**
     * SP units follow the user's font-size setting, so 12sp renders larger when the system font
     * scale is raised.
     */
    fun setStepTextSizes() {
        val textViews = listOf(
            binding.txtStepNumber1, binding.labelTwelve, binding.labelThirteen, binding.labelFourteen,
            binding.labelSeven, binding.labelEight, binding.labelNine, binding.labelTen
        )

        for (textView in textViews) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP)
        }
    }

    companion object {
        const val STEP_NUMBER_MARGIN = 10
        const val TEXT_MARGIN = 6
        const val TEXT_SIZE_SP = 12f
        /**
         * Pixel width and height of the bitmap that the QR drawable is rasterized into.
         */
        const val QR_CODE_SIZE = 512
    }

}
