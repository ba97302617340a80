package com.gms.ads.vsdk

import android.app.Activity
import android.content.Context
import androidx.media3.ui.BluePlayerView

/**
 * Stand-in for the ad and video SDK's player (com.gms.ads.vsdk, served by no registry). The SDK
 * plays its own video with ads in a [BluePlayerView]; the stand-in plays and shows nothing.
 */
@Suppress("UNUSED_PARAMETER")
class BluePlayer {
    /** Sets the SDK up for the app, once, from the Application. */
    constructor(context: Context, clientId: String, playerKind: String)

    constructor(
        activity: Activity,
        autoPlay: Boolean,
        adTagUrl: String?,
        appName: String,
        playerId: String,
        showAds: Boolean,
        adConsent: Boolean,
        playerKind: String
    )

    /** Shows the player in [view]. */
    fun initPlayer(view: BluePlayerView): BluePlayer = this

    fun onRelease() {}
}
