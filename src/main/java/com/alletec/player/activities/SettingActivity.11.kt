package com.alletec.player.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import app.dashboard.BaseActivity
import app.databinding2.MainScreenBinding
import com.example.purpleiptv.R2
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.alletec.player.fragments.ThemeSelectionFragment
import android.view.View
import listeners.SettingsListener

class SettingActivity : BaseActivity(),
    View.OnClickListener,
    SettingsListener {
    lateinit var binding: MainScreenBinding
    @JvmField
    var fragmentManager: androidx.fragment.app.Fragment? = null
    lateinit var themeFragment: ThemeSelectionFragment
    var fromScreen = -1
    var fromDashboard: Boolean = false
    var broadcastReceiver: BroadcastReceiver? = null
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = MainScreenBinding.inflate(
            layoutInflater
        )

        setupLogo(binding.root)
        val intent = intent
        if (intent != null) {
            // Both extras are optional; when absent, fromScreen stays -1 and fromDashboard stays
            // false.
            if (intent.hasExtra("isFrom")) {
                fromScreen =
                    intent.getIntExtra("isFrom",-1 )
            }

            if (intent.hasExtra("isFromDashboard")) {
                fromDashboard =
                    intent.getBooleanExtra(
                        "isFromDashboard",
                        false
                    )
            }


        }

        if (settings.hasExtraOptions()) {
            setupExtraOptions()
        }
        setupHeaderViews()
        binding.innerLayout.headerTitle.visibility = View.INVISIBLE
        binding.innerLayout.headerSubtitle.visibility = View.INVISIBLE
        binding.innerLayout.imgSettingBack.visibility = View.VISIBLE
        binding.innerLayout.imgSetting.visibility = View.GONE
        // Hiding alone is not enough for focus handling, so the view is also made non-focusable.
        binding.innerLayout.imgSetting.isFocusable = false



        themeFragment = ThemeSelectionFragment.newInstance()
        if (settings.isMaxConnectionHidden()) {
            binding.txtMaxConnection.visibility = View.GONE
            binding.edtMaxConnection.visibility = View.GONE
        }
        setupViews()
        setupListeners()


        preloadGmtList()
        PurpleSDK.getDb().pUser().getAllPUser {
            onPUsersLoaded(this, it)
        }
         // The receiver is registered here and unregistered in onDestroy, which ties its lifetime
         // to this activity.
         broadcastReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(
                    context: Context,
                    intent: Intent
                ) {
                    // The activity itself is passed as context, not the receiver's context
                    // argument.
                    handleIntent(this@SettingActivity, intent)
                }
            }


        // API 33+ requires an explicit export flag when registering a receiver
        if ( Build.VERSION.SDK_INT >= 33) {
            registerReceiver(broadcastReceiver, IntentFilter(settings.broadcastAction()), Context.RECEIVER_NOT_EXPORTED)

        }  else
            registerReceiver(broadcastReceiver, IntentFilter(settings.broadcastAction()))
        binding.root.viewTreeObserver.addOnGlobalFocusChangeListener { oldFocus, newFocus ->
           logFocusChange(oldFocus,newFocus)
        }


        val string1 = this.getString(R2.Strings.honeygain_terms,"https://sdk.honeygain.com/tos", "https://sdk.honeygain.com/privacy-policy/")
        // The two-argument form needs API 24; older devices use the single-argument form.
        val text2 = if ( Build.VERSION.SDK_INT >= 24) Html.fromHtml(
            string1,
            Html.FROM_HTML_MODE_COMPACT
        ) else Html.fromHtml(string1)
        val tv = binding.listTextSix
        // Links in the formatted terms text only respond to taps when this movement method is set.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.text = text2

    }


    override fun onDestroy() {
        super.onDestroy()
        // This undoes the registration made in onCreate.
        unregisterReceiver(broadcastReceiver)
    }



}
