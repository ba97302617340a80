package com.alletec.player.activities

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.core.PrefKeys
import app.core.PrefsStore
import app.core.UtilMethods
import app.dashboard.BaseActivity
import app.databinding2.ActivityPlayerBinding
import app.subtitles.SubtitleAutoApplier
import com.alletec.player.dialogs.AudioSubtitleDialog
import com.alletec.player.dialogs.DownloadedSubtitleDialog
import com.alletec.player.dialogs.SubtitleDownloadDialog
import com.alletec.player.models.PlayerModel
import com.alletec.player.utils.AppSettings
import com.dorvobex.player.media.PurpleVideoView
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.UpdateHistory
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.example.purpleiptv.R
import com.jaldevan.android.vlcplayer.VLCPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The full-screen player for live channels, movies, episodes and catch-up programmes. The stream
 * comes in the PLAYER_MODEL extra; its player name picks ExoPlayer, VLC or the IJK view, the
 * way the player settings store them. Movies and episodes resume from their history entry while
 * the continue-watching timeout has not run out, and every stream but catch-up is written to the
 * history when playback stops.
 */
class PlayerActivity : BaseActivity() {

    lateinit var binding: ActivityPlayerBinding
    var exoPlayer: ExoPlayer? = null
    var trackSelector: DefaultTrackSelector? = null
    val subtitleAutoApplier = SubtitleAutoApplier()

    private var playerView: PlayerView? = null
    private var vlcPlayer: VLCPlayer? = null
    private var purpleVideoView: PurpleVideoView? = null
    private var playerModel: PlayerModel? = null
    private var baseModel: BaseModel? = null
    private var whatFrom = ""
    private var streamId = ""
    private var position = 0
    private var isEpisode = false
    private var mediaItem: MediaItem? = null
    private var vlcPosition = 0L
    private var vlcDuration = 0L
    private var historySaved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        whatFrom = intent.getStringExtra("whatfrom") ?: ""
        playerModel = intent.getParcelableExtra("PLAYER_MODEL")
        streamId = intent.getStringExtra("Stream_ids") ?: ""
        isEpisode = intent.getBooleanExtra("seriesseasons", false)
        position = intent.getIntExtra("position", 0)
        baseModel = settings.currentModel

        val url = playerModel?.media_url
        if (url.isNullOrBlank()) {
            showError(getString(R.string.something_went_wrong))
            return
        }
        binding.speedText.text = playerModel?.media_name.orEmpty()
        lifecycleScope.launch(Dispatchers.Main) { SelectPlayerViewCoroutine(this@PlayerActivity).run() }
        binding.btnSubtitle.isVisible = isExoPlayerType() && contentType() != PSContentType.LIVE_TV
        binding.btnSubtitle.setOnClickListener { showTrackDialog() }

        setupPlayerView()
        startPlayback(url)
    }

    override fun onPause() {
        super.onPause()
        saveHistory()
        exoPlayer?.pause()
        vlcPlayer?.mMediaPlayer?.pause()
        purpleVideoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        historySaved = false
        exoPlayer?.play()
        vlcPlayer?.mMediaPlayer?.play()
        purpleVideoView?.start()
    }

    override fun onDestroy() {
        releasePlayers()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
            exoPlayer?.let { it.playWhenReady = !it.playWhenReady; return true }
            vlcPlayer?.mMediaPlayer?.let { if (it.isPlaying) it.pause() else it.play(); return true }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun isVlcPlayerType(): Boolean =
        playerModel?.what.equals(AppSettings.builtInPlayerName, ignoreCase = true)

    private fun isPurplePlayerType(): Boolean =
        playerModel?.what.equals(AppSettings.builtInPurplePlayerName, ignoreCase = true)

    // The default label, the ExoPlayer name and anything unknown all play in ExoPlayer.
    private fun isExoPlayerType(): Boolean = !isVlcPlayerType() && !isPurplePlayerType()

    private fun isLive(): Boolean = whatFrom == PSStreamType.LIVE.toString()

    private fun contentType(): PSContentType? = when {
        isEpisode -> PSContentType.SERIES
        whatFrom == PSStreamType.VOD.toString() -> PSContentType.MOVIE
        isLive() -> PSContentType.LIVE_TV
        else -> null
    }

    private fun setupPlayerView() {
        binding.playerContainer.removeAllViews()
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        when {
            isVlcPlayerType() -> {
                val player = VLCPlayer(this)
                binding.playerContainer.addView(player, params)
                player.initPlayer(player, null, false)
                player.setLiveContent(isLive())
                player.vlcEventChangeListener = VlcListener()
                vlcPlayer = player
            }

            isPurplePlayerType() -> {
                val view = PurpleVideoView(this)
                binding.playerContainer.addView(view, params)
                view.setLiveContent(isLive())
                purpleVideoView = view
            }

            else -> {
                val view = PlayerView(this)
                view.setBackgroundColor(Color.BLACK)
                view.setShowBuffering(PlayerView.SHOW_BUFFERING_WHEN_PLAYING)
                view.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
                view.useController = !isLive()
                binding.playerContainer.addView(view, params)
                playerView = view
                setupExoPlayer()
            }
        }
    }

    private fun setupExoPlayer() {
        val userAgent = playerModel?.user_agent?.takeIf { it.isNotBlank() } ?: "Acme EXO Player"
        val selector = DefaultTrackSelector(this)
        trackSelector = selector
        val mediaSourceFactory = DefaultMediaSourceFactory(UtilMethods.getOrCreateDataSourceFactory(this, userAgent))
        val player = ExoPlayer.Builder(this).setMediaSourceFactory(mediaSourceFactory).setTrackSelector(selector).build()
        player.addListener(ExoListener())
        player.setAudioAttributes(AudioAttributes.DEFAULT, true)
        playerView?.player = player
        exoPlayer = player
    }

    private fun startPlayback(url: String) {
        val uri = Uri.parse(url)
        when {
            vlcPlayer != null -> {
                val headers = playerModel?.user_agent?.takeIf { it.isNotBlank() }?.let { mapOf("User-Agent" to it) }
                vlcPlayer?.setSource(uri, headers, null)
            }

            purpleVideoView != null -> purpleVideoView?.setVideoPath(url, playerModel?.user_agent)

            else -> {
                mediaItem = MediaItem.Builder().setUri(uri)
                    .setMediaMetadata(MediaMetadata.Builder().setTitle(playerModel?.media_name).build())
                    .build()
                loadMedia(null)
            }
        }
        loadResumePosition()
    }

    /**
     * Loads the current media item into ExoPlayer, with the given side-loaded subtitle added to
     * it; the position reached so far is kept.
     */
    fun loadMedia(subtitle: MediaItem.SubtitleConfiguration?) {
        val player = exoPlayer ?: return
        var item = mediaItem ?: return
        if (subtitle != null) {
            item = item.buildUpon().setSubtitleConfigurations(listOf(subtitle)).build()
            mediaItem = item
        }
        val resumeAt = player.currentPosition
        player.setMediaItem(item, resumeAt)
        player.prepare()
        player.playWhenReady = true
    }

    private fun loadResumePosition() {
        val type = contentType() ?: return
        if (type == PSContentType.LIVE_TV || streamId.isEmpty()) return
        PurpleSDK.db.history().getHistoryByStreamId(streamId, type) { history -> resumeFrom(history) }
    }

    // -1 keeps an entry for ever; otherwise it counts only within the timeout of its last watch.
    private fun resumeFrom(history: HistoryModel?) {
        val skipTime = history?.skipTime?.toLongOrNull() ?: return
        if (skipTime <= 0L) return
        val timeout = PrefsStore.getLong(PrefKeys.KEY_CONTINUE_WATCH_TIMEOUT, 7200000L)
        val lastWatch = history.lastWatchTime ?: 0L
        if (timeout != -1L && System.currentTimeMillis() - lastWatch > timeout) return
        exoPlayer?.seekTo(skipTime)
        vlcPlayer?.mMediaPlayer?.time = skipTime
    }

    private fun currentPosition(): Long =
        exoPlayer?.currentPosition ?: purpleVideoView?.currentPosition?.toLong() ?: vlcPosition

    private fun currentDuration(): Long = exoPlayer?.duration?.takeIf { it > 0 }
        ?: purpleVideoView?.duration?.toLong()?.takeIf { it > 0 } ?: vlcDuration

    /**
     * Writes where playback stands to the history, once per pause. Catch-up programmes are not
     * kept; a live channel is kept without a position.
     */
    fun saveHistory() {
        if (historySaved) return
        val type = contentType() ?: return
        val model = baseModel
        val episode = if (isEpisode) settings.episodeList?.getOrNull(position) else null
        val contentId = when {
            isEpisode -> (model as? Series)?.seriesId ?: episode?.series_id
            model is Vod -> model.streamId
            model is LiveChannel -> model.streamId
            else -> streamId
        } ?: streamId
        if (contentId.isEmpty()) return
        historySaved = true
        val position = if (type == PSContentType.LIVE_TV) 0L else currentPosition()
        val duration = currentDuration()
        val progress = if (duration > 0) (position * 100 / duration).toInt() else 0
        PurpleSDK.updateHistory()
            .setRequiredParams(
                UpdateHistory(
                    contentType = type,
                    contentId = contentId,
                    contentUrl = playerModel?.media_url.orEmpty(),
                    skipTime = position.toString(),
                    progress = progress,
                    season = episode?.season,
                    episode = if (isEpisode) streamId else null,
                    contentImageUrl = episode?.movie_image ?: imageOf(model),
                    lastWatchTime = System.currentTimeMillis()
                )
            )
            .execute()
    }

    private fun imageOf(model: BaseModel?): String? = when (model) {
        is Vod -> model.streamIcon
        is Series -> model.cover
        is LiveChannel -> model.streamIcon
        else -> null
    }

    /** The stream's audio, subtitle and video tracks; the subtitle download and saved subtitles from there. */
    private fun showTrackDialog() {
        if (trackSelector?.currentMappedTrackInfo == null) return
        AudioSubtitleDialog(
            showDownloadOptions = true,
            trackSelector = trackSelector!!,
            dialogCancel = { },
            downloadSubtitleClick = { showSubtitleDialog() },
            alreadyDownloadedSubtitleClick = {
                DownloadedSubtitleDialog(streamId, { }) { subtitle -> lifecycleScope.launch { PlayExternalSubtitleCoroutine(null, subtitle.downloadedPath, this@PlayerActivity).run() } }
                    .show(supportFragmentManager, DownloadedSubtitleDialog::class.java.simpleName)
            },
            localSubtitleClick = { }
        ).show(supportFragmentManager, AudioSubtitleDialog::class.java.simpleName)
    }

    private fun showSubtitleDialog() {
        val streamType = if (isEpisode) PSStreamType.SERIES else PSStreamType.VOD
        val episode: Episodes? = if (isEpisode) settings.episodeList?.getOrNull(position) else null
        SubtitleDownloadDialog(
            streamType = streamType,
            streamId = streamId,
            movieName = if (isEpisode) "" else playerModel?.media_name.orEmpty(),
            seriesName = if (isEpisode) (baseModel as? Series)?.name.orEmpty() else "",
            episodeNumber = episode?.episode_num?.toIntOrNull(),
            seasonNumber = episode?.season?.toIntOrNull(),
            dialogCancel = { },
            downloadSubtitleClick = { item ->
                showLoader(getString(R.string.subtitle_downloading))
                PurpleSDK.downloadSubtitle(
                    "$packageName.provider", item, streamId,
                    { path -> lifecycleScope.launch { PlayExternalSubtitleCoroutine(null, path, this@PlayerActivity).run() } },
                    { hideLoader() }
                )
            }
        ).show(supportFragmentManager, SubtitleDownloadDialog::class.java.simpleName)
    }

    private fun showError(message: String) {
        binding.progressBar.isVisible = false
        binding.errorText.text = message
        binding.errorText.isVisible = true
    }

    private fun formatTime(millis: Long): String {
        val h = TimeUnit.MILLISECONDS.toHours(millis)
        val m = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val s = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return if (h > 0) String.format(Locale.ROOT, "%d:%02d:%02d", h, m, s) else String.format(Locale.ROOT, "%02d:%02d", m, s)
    }

    private fun releasePlayers() {
        exoPlayer?.release()
        exoPlayer = null
        playerView?.player = null
        vlcPlayer?.release()
        vlcPlayer = null
        purpleVideoView?.release(true)
        purpleVideoView = null
    }

    private inner class ExoListener : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            binding.progressBar.isVisible = playbackState == Player.STATE_BUFFERING
            if (playbackState == Player.STATE_READY) {
                binding.errorText.isVisible = false
                lifecycleScope.launch { HideVastViewCoroutine(this@PlayerActivity).run() }
            }
            if (playbackState == Player.STATE_ENDED) {
                saveHistory()
                finish()
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            showError(error.errorCodeName)
        }

        override fun onTracksChanged(tracks: Tracks) {
            lifecycleScope.launch(Dispatchers.Default) { TracksChangedDelayCoroutine(this@PlayerActivity).run() }
        }

        override fun onEvents(player: Player, events: Player.Events) {
            if (!isLive() && player.duration > 0) {
                binding.timeText.text = "${formatTime(player.currentPosition)} / ${formatTime(player.duration)}"
            }
        }
    }

    private inner class VlcListener : VLCPlayer.VlcEventChangeListener {
        override fun onStarted() {
            binding.progressBar.isVisible = true
        }

        override fun onPlaying(vararg any: Any?) {
            binding.progressBar.isVisible = false
            binding.errorText.isVisible = false
        }

        override fun onExit(isFrom: Boolean?) {
            finish()
        }

        override fun onStopped() {}

        override fun onEndReached() {
            saveHistory()
            finish()
        }

        override fun TotalTime(totalTime: String, totalTimeValue: Long) {
            vlcDuration = totalTimeValue
        }

        override fun RunningTime(runningTime: String, runningTimeValue: Long) {
            vlcPosition = runningTimeValue
            if (!isLive()) binding.timeText.text = runningTime
        }

        override fun onPrevious() {}
        override fun onNext() {}
        override fun onVOut() {}
        override fun onPausePlaying() {}
        override fun onHideController() {}
        override fun onSwitchPlayer() {}
    }
}
