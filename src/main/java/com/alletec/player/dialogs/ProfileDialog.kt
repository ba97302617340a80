/*
 * Shows account details for the current login in a dialog that closes when its root view is
 * tapped. When the view is created, it first hides two rows if the session asks for that. It then
 * fills the text fields in one of two ways: from JSON stored on a code login and parsed with Gson,
 * or from the SDK's stored user info, which arrives through a callback. Timestamps are read as
 * seconds and scaled to milliseconds before formatting, and missing or non-numeric values show
 * "N/A".
 */
package com.alletec.player.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.example.purpleiptv.R
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo
import com.alletec.player.utils.AppData
import androidx.fragment.app.DialogFragment
import app.databinding2.ProgramInfoBinding
import app.navigation.TimeFormatKt.formatDate
import app.navigation.orNotAvailable
import app.navigation.setDebouncedClickListener
import org.koin.core.component.KoinComponent

class ProfileDialog : DialogFragment(), KoinComponent {

    companion object {
        private val TAG = ProfileDialog::class.java.simpleName
        fun newInstance(): ProfileDialog {
            return ProfileDialog()
        }

        fun getTag(): String {
            return TAG
        }
    }

    /**
     * Shared session singleton that decides both which rows are hidden and which login branch
     * fills the fields.
     */
    var sessionManager: AppData = AppData.getInstance()
    private lateinit var binding: ProgramInfoBinding

    override fun getTheme(): Int {
        return R.style.ProfileDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProgramInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadProfileInfo()
        // Dismissing with state loss allowed means a tap that arrives after the host has saved its
        // state does not throw.
        binding.rootView.setDebouncedClickListener { dismissOnTap(it) }
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    private fun dismissOnTap(view: View) {
        dismissAllowingStateLoss()
    }

    private fun loadProfileInfo() {
        // Visibility is set before any text is filled, so text16 stays hidden even though the SDK
        // branch still writes to it.
        if (sessionManager.isMaxConnectionHidden()) {
            binding.text8.isVisible = false
            binding.text16.isVisible = false
        }
        // A code login sets only status and expiry, and the created date is forced to "N/A"; the
        // other rows keep their layout text.
        if (sessionManager.isCodeLogin(sessionManager.currentLogin())) {
            val serverInfo = Gson().fromJson(
                sessionManager.currentLogin().codeLoginData,
                ModelServerInfo::class.java
            )
            binding.text11.text = serverInfo.userInfo.status.orNotAvailable()
            binding.text14.text = "N/A"
            // For example, "1700000000" becomes 1700000000000 ms before formatDate, while null or
            // "abc" gives "N/A".
            binding.text15.text = serverInfo.userInfo.expDate?.toLongOrNull()?.times(1000)?.let { formatDate(it) } ?: "N/A"
        } else {
            // If the callback delivers null, no field is changed.
            PurpleSDK.db.xstreamUserInfo().getXstreamUserInfo { userInfo ->
                if (userInfo != null) {
                    binding.text9.text = sessionManager.currentLogin().playlistName.orNotAvailable()
                    binding.text10.text = userInfo.username.orNotAvailable()
                    binding.text11.text = userInfo.accountStatus.orNotAvailable()
                    binding.text12.text = userInfo.setIsTrial.orNotAvailable()
                    binding.text13.text = userInfo.activeConnection.orNotAvailable()
                    binding.text14.text = userInfo.createdAt?.toLongOrNull()?.times(1000)?.let { formatDate(it) } ?: "N/A"
                    binding.text15.text = userInfo.expiryDate?.toLongOrNull()?.times(1000)?.let { formatDate(it) } ?: "N/A"
                    binding.text16.text = userInfo.maxConnection.orNotAvailable()
                }
            }
        }
    }

}
