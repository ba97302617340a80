package com.alletec.player.utils

import app.config.AdsUtils
import com.dorvobex.purplesdk.sdkpref.PSPrefs

/** Player choices the screens share: the ads mode and the player used when none is chosen. */
object PlayerUtils {
    /** Ads stay off for a user who bought the app. */
    fun getAdsMode(): String = if (PSPrefs.purchasedStatus) AdsUtils.ADS_OFF else "on"

    /** The player every stream type uses until the settings choose another. */
    fun getDefaultPlayer(): String = AppSettings.builtInExoPlayerLabel
}
