package com.jaldevan.android.vlcplayer

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.jaldevan.android.vlcplayer.models.AllTrackModel
import com.jaldevan.android.vlcplayer.models.TrackModel
import java.util.Locale
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer
import org.videolan.libvlc.interfaces.IMedia
import org.videolan.libvlc.util.VLCVideoLayout

/**
 * A player view over LibVLC. initPlayer builds the LibVLC instance and its media player and shows
 * the video in a VLCVideoLayout inside the given container; setSource plays a URI, passing the
 * User-Agent and Referer headers as VLC options; the player's events reach vlcEventChangeListener,
 * and trackInfo lists the audio, subtitle and video tracks with the current ones marked.
 */
class VLCPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface VlcEventChangeListener {
        fun onStarted()
        fun onPlaying(vararg any: Any?)
        fun onExit(isFrom: Boolean?)
        fun onStopped()
        fun onEndReached()
        fun TotalTime(totalTime: String, totalTimeValue: Long)
        fun RunningTime(runningTime: String, runningTimeValue: Long)
        fun onPrevious()
        fun onNext()
        fun onVOut()
        fun onPausePlaying()
        fun onHideController()
        fun onSwitchPlayer()
    }

    private var libVLC: LibVLC? = null
    var mMediaPlayer: MediaPlayer? = null
        private set
    private var videoLayout: VLCVideoLayout? = null
    private var isLive = false
    var vlcEventChangeListener: VlcEventChangeListener? = null

    val isPlaying: Boolean
        get() = mMediaPlayer?.isPlaying ?: false

    /**
     * Null until initPlayer has run.
     */
    val trackInfo: AllTrackModel?
        get() {
            val player = mMediaPlayer ?: return null
            fun tracks(all: Array<MediaPlayer.TrackDescription>?, current: Int, type: Int) =
                ArrayList((all ?: emptyArray()).map { TrackModel(it.id, it.name, type, it.id == current) })
            return AllTrackModel(
                subtitleTrackInfo = tracks(player.spuTracks, player.spuTrack, TYPE_SUBTITLE),
                audioTrackInfo = tracks(player.audioTracks, player.audioTrack, TYPE_AUDIO),
                videoTrackInfo = tracks(player.videoTracks, player.videoTrack, TYPE_VIDEO)
            )
        }

    /**
     * A second call replaces the earlier player.
     */
    fun initPlayer(container: ViewGroup, options: ArrayList<String>?, useTextureView: Boolean) {
        release()
        val vlc = LibVLC(context, options ?: arrayListOf("--no-drop-late-frames", "--no-skip-frames"))
        val layout = VLCVideoLayout(context)
        container.addView(layout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val player = MediaPlayer(vlc)
        player.attachViews(layout, null, true, useTextureView)
        player.setEventListener { onEvent(it) }
        libVLC = vlc
        videoLayout = layout
        mMediaPlayer = player
    }

    /**
     * A live stream has no length, so no total time is reported for it.
     */
    fun setLiveContent(isLive: Boolean) {
        this.isLive = isLive
    }

    fun setSource(uri: Uri, headers: Map<String, String>?, subtitle: Uri?) {
        val vlc = libVLC ?: return
        val media = Media(vlc, uri)
        headers?.forEach { (name, value) ->
            when (name.lowercase(Locale.ROOT)) {
                "user-agent" -> media.addOption(":http-user-agent=$value")
                "referer" -> media.addOption(":http-referrer=$value")
            }
        }
        subtitle?.let { media.addSlave(IMedia.Slave(IMedia.Slave.Type.Subtitle, 4, it.toString())) }
        mMediaPlayer?.media = media
        media.release()
        mMediaPlayer?.play()
    }

    fun hideShowPlayer(show: Boolean) {
        videoLayout?.visibility = if (show) VISIBLE else GONE
    }

    fun disableVolume() {
        mMediaPlayer?.setVolume(0)
    }

    fun stop() {
        mMediaPlayer?.stop()
    }

    /**
     * Drops the current source; the player stays ready for the next setSource.
     */
    fun reset() {
        mMediaPlayer?.media = null
    }

    fun release() {
        mMediaPlayer?.let {
            it.setEventListener(null)
            it.stop()
            it.detachViews()
            it.release()
        }
        libVLC?.release()
        videoLayout?.let { (it.parent as? ViewGroup)?.removeView(it) }
        mMediaPlayer = null
        libVLC = null
        videoLayout = null
    }

    private fun onEvent(event: MediaPlayer.Event) {
        val listener = vlcEventChangeListener ?: return
        when (event.type) {
            MediaPlayer.Event.Opening -> listener.onStarted()
            MediaPlayer.Event.Playing -> listener.onPlaying()
            MediaPlayer.Event.Paused -> listener.onPausePlaying()
            MediaPlayer.Event.Stopped -> listener.onStopped()
            MediaPlayer.Event.EndReached -> listener.onEndReached()
            MediaPlayer.Event.EncounteredError -> listener.onExit(true)
            MediaPlayer.Event.Vout -> listener.onVOut()
            MediaPlayer.Event.LengthChanged ->
                if (!isLive) listener.TotalTime(format(event.lengthChanged), event.lengthChanged)
            MediaPlayer.Event.TimeChanged -> listener.RunningTime(format(event.timeChanged), event.timeChanged)
        }
    }

    companion object {
        private const val TYPE_SUBTITLE = 0
        private const val TYPE_AUDIO = 1
        private const val TYPE_VIDEO = 2

        /**
         * 3723000 ms gives "01:02:03"; under an hour the hours are left out, as in "02:03".
         */
        private fun format(ms: Long): String {
            val seconds = ms / 1000
            val h = seconds / 3600
            val m = seconds % 3600 / 60
            val s = seconds % 60
            return if (h > 0) String.format(Locale.ROOT, "%02d:%02d:%02d", h, m, s)
            else String.format(Locale.ROOT, "%02d:%02d", m, s)
        }
    }
}
