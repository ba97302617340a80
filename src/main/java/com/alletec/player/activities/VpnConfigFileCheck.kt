package com.alletec.player.activities

import com.example.purpleiptv.R

import app.navigation.showTextToast

class VpnConfigFileCheck (private val activity: SettingActivity) {
    suspend operator fun invoke() {
        // The VPN connects only when the configuration file was read; otherwise the user just gets
        // a toast.
        if (activity.fetchedText.isNotEmpty()) {
            activity.connectVpn()
        } else {
            activity.showTextToast(activity.resources.getString(R.string.r9))
        }
    }
}
