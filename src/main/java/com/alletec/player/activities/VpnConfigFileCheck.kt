package com.alletec.player.activities

import com.example.purpleiptv.R

import app.navigation.showTextToast

class VpnConfigFileCheck (private val activity: SettingActivity) {
    suspend operator fun invoke() {
        // Settings are reset only when a last requested URL exists; otherwise the user just gets a
        // toast.
        if (SettingActivity.getLastRequestedUrl(activity).isNotEmpty()) {
            SettingActivity.resetSettings(activity)
        } else {
            activity.showTextToast(activity.resources.getString(R.string.r9))
        }
    }
}
