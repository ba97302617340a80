package com.gms.ads.vsdk

import com.google.ads.interactivemedia.v3.api.AdEvent

/** Stand-in for the ad SDK's VAST ad player (com.gms.ads.vsdk): no ad is ever played. */
class AdsPlayerVast {
    val isAdsPlaying: Boolean get() = false

    fun resumeAds() {}

    /** The ad player's events, which the stand-in never sends. */
    interface OnPlayerEventChangeListener {
        fun onAdBufferingOrProgress(status: Boolean)
        fun onAdCompletion()
        fun onAdError(error: String?)
        fun onAdLoaded()
        fun onAdPreLoaded()
        fun onAdType(adType: AdEvent)
        fun onAdsApiCall(error: String?)
        fun onAdsLoadedJson(isLoaded: String?)
        fun onAdsStatusChanged(status: String?)
        fun onNaBenCompletion()
        fun pauseLivePlayer(status: Boolean)
    }
}
