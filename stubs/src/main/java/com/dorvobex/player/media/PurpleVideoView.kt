package com.dorvobex.player.media

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Stand-in for the maker's video view over ijkplayer (com.dorvobex.player.media; neither is in the
 * tree or served by a registry): it decodes and shows nothing, so it is never playing.
 */
@Suppress("UNUSED_PARAMETER")
class PurpleVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val isPlaying: Boolean get() = false

    val currentPosition: Int get() = 0

    val duration: Int get() = 0

    fun setLiveContent(isLive: Boolean) {}

    fun setVideoPath(path: String, userAgent: String?) {}

    fun start() {}

    fun pause() {}

    fun stopPlayback() {}

    fun release(clearTargetState: Boolean) {}

    fun hideShowPlayer(show: Boolean) {}

    fun disableVolume() {}
}
