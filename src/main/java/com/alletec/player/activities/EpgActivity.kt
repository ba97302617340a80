package com.alletec.player.activities

import adapters.CategoryAdapter
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.dashboard.BaseActivity
import com.example.purpleiptv.R
import com.jaldevan.android.vlcplayer.VLCPlayer
import com.gms.ads.vsdk.AdsPlayerVast
import com.gms.ads.vsdk.BluePlayer
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.dorvobex.player.media.PurpleVideoView
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdknums.PSPlayerType
import com.dorvobex.purplesdk.sdknums.PSStatus
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdknums.PSType
import com.alletec.player.epg.EPGView
import com.alletec.player.models.CustomModel
import com.alletec.player.utils.AppSettings
import app.core.Logger2
import app.core.PrefsStore
import app.core.UtilMethods
import app.databinding2.ActivityEpgBinding
import app.dialogs.LockPromptDialog
import app.navigation.configureHorizontalGrid
import app.navigation.orUncategorized
import app.navigation.openShowChannelDetail
import app.navigation.TimeFormatKt.formatTime
import app.navigation.isBlankOrNull
import app.navigation.setTextSize
import app.navigation.showTextToast
import app.navigation.validOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.core.PrefKeys
import app.viewmodels.ShowChannelDetailsViewModel
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Hosts the EPG grid, the category rail and one live preview player, chosen by the live TV player
 * setting as Exo, VLC or Purple.
 */
@UnstableApi
class EpgActivity : BaseActivity(), AdsPlayerVast.OnPlayerEventChangeListener,
    PlayerView.ControllerVisibilityListener {

    // View binding
    private lateinit var binding: ActivityEpgBinding

    // Alert dialogs
    private var lockPrompt: LockPromptDialog? = null

    // Players
    private var exoPlayer: ExoPlayer? = null
    private var vlcPlayer: VLCPlayer? = null
    private var purpleVideoView: PurpleVideoView? = null
    private var bluePlayer: BluePlayer? = null
    private var adsPlayer: AdsPlayerVast? = null
    private var playerView: PlayerView? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var trackParameters: DefaultTrackSelector.Parameters? = null
    private val playerEventListener = PlayerEventListener()

    // Adapters + ViewModel
    private var categoryAdapter: CategoryAdapter? = null
    private val viewModel: ShowChannelDetailsViewModel by viewModel()

    // Channel & category data
    private var categories: ArrayList<BaseModel>? = null
    /**
     * Replaced on every EPG load. Grid positions from the action listener index into this list.
     */
    private var epgChannels: List<LiveChannelWithEpgModel> = emptyList()
    private var currentChannel: LiveChannel? = null
    private var lastChannel: LiveChannel? = null
    private var selectedModel: BaseModel? = null

    // Selection state
    private var selectedCategoryIndex = -1
    /**
     * Zero means the first program row. DPAD UP uses it to leave the grid for the category rail.
     */
    private var selectedEpgIndex = 0
    private var categoryName = ""
    private var selectedCategoryId = ""

    // Player settings
    private var playerType = PSPlayerType.VLC
    private var playerSetting = AppSettings.builtInExoPlayerLabel
    private var streamUrl: String? = null

    // Playback retry
    private var retryAttempts = 1
    /**
     * Shared limit for the VLC end-of-stream and Exo STATE_ENDED replays. Both compare with <=,
     * not <.
     */
    private val maxRetries = 5

    // Lock / category
    private var channelLocked = false

    // Ads tracking
    private var psType = PSType.VIBEN
    private var bannerEvery = 3
    private var loadCounter = 0

    // EPG grid actions
    private val epgActionListener = object : EPGView.OnActionListener {

        // Channel selection has no effect; only program clicks start playback.
        override fun onProgramSelectionChanged(
            position: Int,
            description: EPGModelDescription?,
            channel: LiveChannel?,
        ) {
        }

        override fun onProgramHighlighted(position: Int, description: EPGModelDescription?) {
            // Program focus is ignored while an ad plays, so the details panel and
            // selectedEpgIndex keep their last values.
            if (!isAdPlaying() && description != null) {
                selectedEpgIndex = position
                bindProgramDetails(description)
            }
        }

        override fun onProgramClicked(
            position: Int,
            description: EPGModelDescription?,
            channel: LiveChannel?,
        ) {
            if (description != null) {
                // selectedCategoryIndex starts at -1, so a category must already be selected
                // before a program is clicked. Only custom categories take their lock from
                // selectedModel.
                if (categories?.get(selectedCategoryIndex) is CustomModel && selectedModel is LiveChannel) {
                    channelLocked = (selectedModel as LiveChannel).lock
                }
                // position indexes epgChannels, so the grid must be filled from that same list in
                // the same order. The prompt appears only when both locks are set.
                if (channelLocked && epgChannels[position].liveChannel.lock) {
                    lockPrompt = LockPromptDialog.Builder().onCancel {
                        lockPrompt = null
                    }.onUnlock {
                        lockPrompt = null
                        // Runs later, when the dialog is unlocked, using the position captured at
                        // click time.
                        selectedModel = epgChannels[position].liveChannel
                        playChannel(selectedModel as LiveChannel, 1)
                        bindProgramDetails(description)
                    }.show(this@EpgActivity)
                    return
                }
                selectedModel = epgChannels[position].liveChannel
                playChannel(selectedModel as LiveChannel, 1)
                bindProgramDetails(description)
            }
        }
    }

    /**
     * Observes LiveData changes for categories and EPG updates.
     *
     * When new data is loaded, callback methods handle updating the UI.
     */
    private fun observeLiveData() {

        viewModel.categoryLiveData.observe(this) { list ->
            onCategoriesLoaded(list)
        }

        viewModel.liveChannelEpgLiveData.observe(this) { list ->
            onEpgLoaded(list)
        }
    }

    /**
     * Triggered when category list completes loading.
     *
     * @param list category list or null
     */
    private fun onCategoriesLoaded(list: List<BaseModel>?) {
        hideLoader()

        if (list.isNullOrEmpty()) return

        categories = ArrayList(list)

        // Runs only after categories holds a non-empty copy of the loaded list.
        lifecycleScope.launch {
            SetObserverCoroutine(this@EpgActivity)(this)
        }
    }

    /**
     * Triggered when live EPG loading completes.
     *
     * Updates channel list and timeline UI.
     *
     * @param list EPG channel list
     */
    private fun onEpgLoaded(list: List<LiveChannelWithEpgModel>?) {

        // Everything is hidden first; each branch below then turns on only what applies.
        binding.epgProgressBar.isVisible = false
        binding.epgView.isVisible = false
        binding.textNoEpg.isVisible = false

        // A null list throws here. An empty list shows the no-EPG text and returns before
        // setEpgVisible, so the grid stays hidden.
        if (list!!.isEmpty()) {
            binding.textNoEpg.isVisible = true
            return
        }

        Logger.logTagMessage(TAG, "currentFocusedCategoryId : $selectedCategoryId")

        epgChannels = list
        Logger.logTagMessage(TAG, "epgchannels: ${epgChannels.size}")

        if (epgChannels.isNotEmpty()) {

            binding.epgView.isVisible = true
            binding.textNoEpg.isVisible = false

            val nowMs = System.currentTimeMillis()
            // 48 h is 172,800,000 ms, so the grid covers 96 hours centred on now. In 60-minute
            // blocks that is 96 blocks.
            val rangeMs = 48 * 60 * 60 * 1000L
            val blockMs = TimeUnit.MINUTES.toMillis(60)

            loadEpgForChannels(
                epgChannels,
                nowMs - rangeMs,
                nowMs + rangeMs,
                blockMs
            )

        } else {
            binding.epgView.isVisible = false
            binding.textNoEpg.isVisible = true
        }

        // Shows the grid and hides both no-data texts. The grid itself fills later, when
        // loadEpgForChannels finishes.
        setEpgVisible(true)
    }

    /**
     * Standard Activity lifecycle hook.
     *
     * Initializes view binding, player setup,
     * live observers, and starts category loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEpgBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.viewTreeObserver.addOnGlobalFocusChangeListener { oldFocus, newFocus ->
            logFocusChange(oldFocus, newFocus)
        }

        setupPlayerSelection()
        observeLiveData()

        binding.epgView.setOnActionListener(epgActionListener)
        binding.epgProgressBar.isVisible = true
        setEpgVisible(false)

        // Load categories from ViewModel
        viewModel.loadCategories()

        onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            })
    }

    /**
     * Reads the live TV player setting when an intent is present
     * and assigns the matching player type.
     */
    private fun setupPlayerSelection() {
        // playerType is used only for stream tracking in onStop. The is*PlayerType checks go by
        // playerSetting, which onResume reads again.
        intent?.let {
            playerSetting = PrefsStore.getString(
                PrefKeys.KEY_SETTINGS_PLAYER_FOR_LIVE_TV,
                AppSettings.builtInExoPlayerLabel
            )
            // Any stored value that is not one of the three built-in names maps to DEFAULT.
            playerType = when (playerSetting) {
                AppSettings.builtInPlayerName -> PSPlayerType.VLC
                AppSettings.builtInExoPlayerName -> PSPlayerType.EXO
                AppSettings.builtInPurplePlayerName -> PSPlayerType.PURPLE
                else -> PSPlayerType.DEFAULT
            }
        }

        binding.btnOpenChannel.setOnClickListener {
            if (selectedModel != null) {
                openShowChannelDetail(PSStreamType.LIVE, selectedModel)
            }
        }

        // Adjust font size on mobile devices
        if (settings.isMobile()) {
            setTextSize(binding.liveCurrentEpgDescription, 12)
            setTextSize(binding.epgCurrentProgrammeName, 14)
            setTextSize(binding.epgCurrentProgrammeTime, 11)
        }
    }


    /**
     * Logs focus traversal between two nodes for debugging.
     *
     * @param oldFocus previously focused view
     * @param newFocus newly focused view
     */
    private fun logFocusChange(oldFocus: View?, newFocus: View?) {
        Logger.logTagMessage(
            TAG,
            "oldFocus: $oldFocus, newFocus: $newFocus"
        )
    }

    /**
     * Requests keyboard/DPAD focus for category rail.
     */
    private fun requestCategoryFocus() {
        binding.hgCategory.requestFocus()
    }

    /**
     * Controls EPG grid visibility state.
     *
     * @param visible true shows EPG grid, false hides it
     */
    fun setEpgVisible(visible: Boolean) {
        binding.epgView.isVisible = visible
        binding.textNoEpg.isVisible = !visible
        // Hiding the grid shows both no-data texts; showing it hides them both.
        binding.epgTextNoInformation.isVisible = !visible
    }

    /**
     * Binds selected EPG entry info to program panel.
     *
     * Displays:
     * - program title
     * - formatted time range
     * - description
     *
     * @param program EPG info for the selected channel
     */
    private fun bindProgramDetails(
        program: EPGModelDescription,
    ) {

        val startTime = program.startTime
        val endTime = program.endTime

        binding.epgCurrentProgrammeName.text =
            validOrEmpty(program.programmeTitle)

        binding.epgCurrentProgrammeTime.text = "%s - %s".format(
            formatTime(startTime),
            formatTime(endTime)
        )

        binding.liveCurrentEpgDescription.text =
            validOrEmpty(program.programmeDesc)
    }

    /**
     * Controller visibility changes are ignored.
     */
    override fun onVisibilityChanged(visibility: Int) {


    }

    /**
     * Inserts "Recently Added" and "Favorites" pseudo-categories
     * at the top of category list.
     *
     * @param timestamp recently added count, shown capped at 50
     * @param favoriteCount number of saved favorites
     * @param preventDuplicates unused
     */
    fun addSpecialCategories(
        timestamp: Long,
        favoriteCount: Long,
        preventDuplicates: Boolean = false,
    ) {
        categories?.add(
            0, CustomModel("Favorites", favoriteCount.toString())
        )

        // Shows at most 50. A count of 120 shows "50", and 7 shows "7".
        val recentLabel =
            if (timestamp > 50) 50.toString() else timestamp.toString()

        // Both inserts go to index 0, so "Recently Added" ends up first and "Favorites" second,
        // ahead of the loaded categories.
        categories?.add(
            0, CustomModel("Recently Added", recentLabel)
        )

        // Index 0 is "Recently Added" after the two inserts above.
        selectCategoryAt(0)
    }

    /**
     * Creates RenderersFactory for ExoPlayer.
     *
     * Turns extension renderers on.
     *
     * @return configured RenderersFactory
     */
    fun createRenderersFactory(): RenderersFactory {

        return DefaultRenderersFactory(this)
            .setExtensionRendererMode(
                DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON
            )
    }


    /**
     * Extension that creates LiveChannelWithEpgModel
     * with custom EPG list.
     *
     * @param list EPG data list
     * @return new LiveChannelWithEpgModel instance
     */
    fun LiveChannelWithEpgModel.withEpgList(list: List<EPGModelDescription>?): LiveChannelWithEpgModel {

        // Keeps the channel and swaps in the given EPG list, which may be null.
        return LiveChannelWithEpgModel(liveChannel, list)
    }

    /**
     * Releases all player instances and resources.
     *
     * Safe to call during lifecycle shutdown or activity close.
     */
    override fun finish() {
        // finish and onDestroy both release. The Exo, VLC and Purple references are cleared, so
        // the second call skips them.
        releaseAll()

        super.finish()
    }

    /**
     * Builds HTTP headers used for stream requests.
     *
     * Uses custom header from settings when available,
     * otherwise falls back to channel user-agent.
     *
     * @return header map for player use
     */
    fun buildHeaders(): HashMap<String, String> {

        val headers = hashMapOf<String, String>()

        val key = settings.appConfig.onlineHeaderKey
        val value = settings.appConfig.onlineHeaderValue
        // A configured header pair replaces the User-Agent entirely. Otherwise the channel's
        // trimmed user agent is used, and otherwise a fixed fallback. For example, key "X-Token"
        // with value " abc " gives {"X-Token": "abc"} and no User-Agent.
        if (!isBlankOrNull(key) && !isBlankOrNull(value)) {
            headers[key] = value!!.trim().toString()
        } else {
            if (currentChannel?.userAgent?.isNotEmpty() == true) {
                headers["User-Agent"] = currentChannel?.userAgent!!.trim()
                    .toString()
            } else headers["User-Agent"] = "acmetv"

        }
        return headers
    }

    /**
     * Fetches history from the SDK.
     *
     * Wraps callback-based DB query into coroutine.
     *
     * @return history result
     */
    private suspend fun fetchHistory(): Int {

        // The continuation may be resumed only once. If the callback fires a second time, resume
        // throws IllegalStateException.
        return suspendCoroutine { continuation ->

            PurpleSDK.db.history()
                .getAllHistory(LiveHistoryCountCallback(continuation))
        }
    }


    /**
     * Releases all playback components.
     *
     * Covers every player type and the BluePlayer.
     */
    fun releaseAll() {
        vlcPlayer?.release()
        vlcPlayer = null
        purpleVideoView?.release(true)
        purpleVideoView = null

        releasePlayers()
        bluePlayer?.onRelease()
        vlcPlayer = null
        purpleVideoView = null
        playerView = null
    }

    /**
     * Builds ExoPlayer with track selector and data source factory,
     * then attaches it to the player view.
     */
    fun setupExoPlayer(
        headers: Map<String, String>,
    ) {
        playerView?.setControllerVisibilityListener(this)
        val renderersFactory = createRenderersFactory()
        // When the configured header pair is in use there is no User-Agent key, so the fixed Exo
        // default applies.
        val userAgent = if (headers.containsKey("User-Agent")) headers["User-Agent"]
        else "Acme EXO Player"
        trackSelector = DefaultTrackSelector(this)
        trackParameters =
            DefaultTrackSelector.Parameters.Builder(this).build()
        trackSelector!!.setParameters(trackParameters!!)
        val httpDataSourceFactory =
            UtilMethods.getOrCreateDataSourceFactory(this, userAgent)
        // playerView must already exist, created by setupPlayerView, because it serves as the ad
        // view provider.
        val mediaSourceFactory = DefaultMediaSourceFactory(httpDataSourceFactory).setAdViewProvider(playerView)


        exoPlayer = ExoPlayer.Builder(this, renderersFactory).setMediaSourceFactory(mediaSourceFactory)
            .setTrackSelector(trackSelector!!).build()

        exoPlayer?.addListener(playerEventListener)
        // Passing true makes ExoPlayer handle audio focus itself.
        exoPlayer?.setAudioAttributes(AudioAttributes.DEFAULT, true)
        playerView?.player = exoPlayer
        playerView?.useController = false
        playerView?.hideController()

        playerView?.player?.prepare()

    }

    /**
     * Creates or swaps active player view.
     *
     * Ensures only one playback surface exists.
     */
    fun setupPlayerView() {
        // Clears the container so only one playback surface is attached at a time.
        binding.playerContainer.removeAllViews()
        when {
            isExoPlayerType() -> {
                playerView = PlayerView(this)
                binding.playerContainer.addView(playerView)
                playerView?.setBackgroundColor(Color.BLACK)
                playerView?.setShowBuffering(PlayerView.SHOW_BUFFERING_WHEN_PLAYING)
                playerView?.useController = false
                playerView?.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)

            }

            isVlcPlayerType() -> {
                vlcPlayer = VLCPlayer(this)
                binding.playerContainer.addView(vlcPlayer)
                // initPlayer receives the player as its own view.
                vlcPlayer?.let { it.initPlayer(it, null, false) }
                vlcPlayer?.setLiveContent(true)
                vlcPlayer?.setOnClickListener(null)
            }

            isPurplePlayerType() -> {
                purpleVideoView = PurpleVideoView(this)
                binding.playerContainer.addView(purpleVideoView)
                purpleVideoView?.setLiveContent(true)
            }
        }
    }

    /**
     * Indicates whether ad streams are currently active.
     *
     * @return true when ads playback in progress
     */
    fun isAdPlaying(): Boolean {

        // A null adsPlayer counts as no ad playing.
        return adsPlayer?.isAdsPlaying == true
    }

    /**
     * Checks if model contains EPG data.
     *
     * @param model category item
     * @return true if it is an EPG model
     */
    fun isEpgModel(model: BaseModel): Boolean {

        return model is LiveChannelWithEpgModel
    }

    fun isExoPlayerType(): Boolean {
        return playerSetting.equals(AppSettings.builtInExoPlayerName, ignoreCase = true)
    }


    override fun onAdBufferingOrProgress(status: Boolean) {

    }

    override fun onAdCompletion() {

    }

    override fun onAdError(error: String?) {
        // Track ad failure
        if (psType == PSType.HIBEN) {
            PurpleSDK.countly.trackAdStatus("LIVE", psType, PSStatus.BENLO)
        }
        when {
            isVlcPlayerType() -> {
                vlcPlayer?.isVisible = false
                purpleVideoView?.isVisible = false
            }

            isPurplePlayerType() -> {
                purpleVideoView?.isVisible = false
                vlcPlayer?.isVisible = false
            }

        }
    }

    override fun onAdLoaded() {

    }

    override fun onAdPreLoaded() {

    }

    override fun onAdType(adType: AdEvent) {

    }

    override fun onAdsApiCall(error: String?) {

    }

    override fun onAdsLoadedJson(isLoaded: String?) {


    }

    override fun onAdsStatusChanged(status: String?) {

    }

    /**
     * Handles D-pad and keyboard navigation keys.
     *
     * Routes focus movement and ensures category selection updates properly.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // Only ACTION_DOWN is handled. Returning false leaves the key to default handling.
        if (event!!.action == KeyEvent.ACTION_DOWN) {
            Logger.logTagMessage(TAG, "onKeyDown: keyCode:$keyCode")
            when (keyCode) {

                KeyEvent.KEYCODE_DPAD_UP -> {
                    // UP on the first program row moves focus to the category rail. If the rail
                    // already has focus, UP moves to the open-channel button.
                    if (selectedEpgIndex == 0) {
                        if (!binding.hgCategory.hasFocus()) {
                            binding.hgCategory.post { this.requestCategoryFocus() }
                        } else {
                            binding.btnOpenChannel.requestFocus()
                        }
                    }
                }

                KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (!binding.hgCategory.hasFocus()) {
                        // Left and right go to the grid unless the category rail holds focus.
                        return binding.epgView.onKeyDown(keyCode, event)
                    }
                }
            }
        }

        return false
    }

    override fun onNaBenCompletion() {


    }

    override fun onPause() {
        super.onPause()

    }

    /**
     * Activity resume hook.
     *
     * Reinitializes playback when returning to screen.
     */
    override fun onResume() {
        super.onResume()
        // Starts a fresh retry budget each time the screen returns.
        retryAttempts = 0
        playerSetting = PrefsStore.getString(PrefKeys.KEY_SETTINGS_PLAYER_FOR_LIVE_TV, AppSettings.builtInExoPlayerLabel)

        // Resume last selected channel
        selectedModel?.let { model ->
            playChannel(
                if (isEpgModel(model)) {
                    (model as LiveChannelWithEpgModel).liveChannel
                } else {
                    model as LiveChannel
                }, 3
            )
        }
        adsPlayer?.resumeAds()
    }

    /**
     * Activity destroy hook.
     *
     * Cleans up players and releases memory.
     */
    override fun onDestroy() {
        releaseAll()

        super.onDestroy()
    }


    override fun onStop() {

        // Tracks the player type chosen in setupPlayerSelection, not one picked after a later
        // settings change.
        PurpleSDK.countly.trackStream(PSStreamType.LIVE, playerType)
        purpleVideoView?.stopPlayback()
        exoPlayer?.stop()
        vlcPlayer?.stop()


        super.onStop()
    }

    fun isPurplePlayerType(): Boolean {
        return playerSetting.equals(AppSettings.builtInPurplePlayerName, ignoreCase = true)
    }

    override fun pauseLivePlayer(status: Boolean) {
        pauseOrResumePlayer(status)
    }

    fun isVlcPlayerType(): Boolean {
        return playerSetting.equals(AppSettings.builtInPlayerName, ignoreCase = true)
    }

    /**
     * Loads EPG data for visible channels in background.
     *
     * Fetches time-limited program window and updates UI grid.
     *
     * @param channels channels to fetch EPG for
     * @param startMs window start timestamp
     * @param endMs window end timestamp
     * @param blockMs time block size
     */
    fun loadEpgForChannels(
        channels: List<LiveChannelWithEpgModel>,
        startMs: Long,
        endMs: Long,
        blockMs: Long,
    ) {
        lifecycleScope.launch {

            // The result is read back on the main thread, so the grid calls below run on the UI
            // thread.
            val filteredChannels = withContext(Dispatchers.IO) {

                loadEpgWindow(channels, startMs, endMs, blockMs)
            }
            if (filteredChannels.isNotEmpty()) {
                // The first channel of the input list becomes the selection on every load. It is
                // matched by name in the filtered list, and the scroll is skipped when there is no
                // match.
                selectedModel = channels.first().liveChannel
                val currentChannelName = (selectedModel as LiveChannel).name

                // Find matching channel in filtered list
                val matchingChannel = filteredChannels.firstOrNull {
                    it.liveChannel.name == currentChannelName
                }
                // Invalidated before the list is set and again after the scroll, so the redraw
                // uses the final position.
                binding.epgView.invalidateEpgWidget()
                binding.epgView.setEpgList(filteredChannels)

                // Focus selected channel if found
                if (matchingChannel != null) {
                    binding.epgView.scrollToChannel(matchingChannel)
                }

                binding.epgView.invalidateEpgWidget()
                binding.epgView.requestFocus()
            }
        }
    }

    /**
     * Toggles between muted preview and full playback.
     *
     *
     * @param muteAudio true to mute the preview
     */
    fun pauseOrResumePlayer(
        muteAudio: Boolean,
    ) {
        when {

            isExoPlayerType() && exoPlayer != null -> {

                // Muting sets volume to 0 and keeps the Exo view as it is. Unmuting restores
                // volume 1 and shows the view.
                exoPlayer?.volume = if (muteAudio) 0f else 1f

                if (!muteAudio) {
                    playerView!!.isVisible = true
                    binding.epgView.requestFocus()
                }
            }

            isVlcPlayerType() && vlcPlayer != null -> {
                if (muteAudio) {
                    // Posted so the mute runs after work already queued on the view.
                    vlcPlayer?.post { disableVlcVolume() }
                } else {
                    vlcPlayer!!.isVisible = true
                    vlcPlayer!!.hideShowPlayer(false)
                    binding.epgView.requestFocus()
                }
            }

            isPurplePlayerType() && purpleVideoView != null -> {
                if (muteAudio) {
                    purpleVideoView?.post { disablePurpleVolume() }
                } else {
                    purpleVideoView!!.isVisible = true
                    purpleVideoView!!.hideShowPlayer(false)
                    binding.epgView.requestFocus()
                }
            }

        }

    }

    /**
     * Clears the VLC background and mutes it.
     */
    private fun disableVlcVolume() {
        vlcPlayer!!.setBackgroundColor(0)
        vlcPlayer!!.disableVolume()
    }

    /**
     * Mutes the built-in video view.
     */
    private fun disablePurpleVolume() {

        purpleVideoView!!.disableVolume()

    }

    /**
     * Starts playback of the current channel.
     */
    fun startPlayback() {
        resolveStreamUrlAndPlay()
    }

    /**
     * Resolves stream URL and starts playback flow.
     *
     * Cleans up inactive players and prepares new stream.
     */
    fun resolveStreamUrlAndPlay() {

        // The stream format falls back to "ts" when no format is saved.
        streamUrl = PurpleSDK.getLiveTvUrl(
            currentChannel?.streamId,
            PrefsStore.getString(PrefKeys.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, "ts"),)

        val url = streamUrl
        Logger.logTagMessage(
            TAG, "runnableForAwait: url=$url    id=${currentChannel?.streamId}")


        // With a null URL no player is torn down or started. Only the resize settings below apply
        // to whatever players exist.
        if (url != null) {
            when {
                // Each existing player is hidden and its reference cleared, so playOnActivePlayer
                // builds fresh ones for the new stream.
                vlcPlayer != null -> {
                    if (vlcPlayer!!.isPlaying) {
                        vlcPlayer!!.stop()
                        vlcPlayer!!.reset()
                    }
                    vlcPlayer!!.isVisible = false
                    vlcPlayer!!.release()

                    vlcPlayer = null
                }
            }
            when {
                purpleVideoView != null -> {
                    if (purpleVideoView!!.isPlaying) {

                        purpleVideoView!!.pause()
                    }
                    purpleVideoView!!.isVisible = false
                    purpleVideoView!!.release(true)

                    purpleVideoView = null
                }
            }
            when {
                exoPlayer != null -> {
                    exoPlayer?.removeListener(PlayerEventListener())
                    exoPlayer?.release()

                    exoPlayer = null
                }
            }
            when {
                playerView != null -> {
                    playerView!!.isVisible = false

                    playerView = null
                }
            }
            val headers = buildHeaders()
            // currentChannel is set by playChannel before it gets here.
            playOnActivePlayer(headers, currentChannel!!)
        }

        // Runs after playback setup, so FILL and cropping override the FIT and SCALE_TO_FIT set
        // during setup.
        playerView?.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)
        exoPlayer?.videoScalingMode =
            C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
    }

    /**
     * Starts playback using active player type.
     *
     * Reads the banner setting every few loads and tracks
     * the last played channel for ads.
     *
     * @param headers HTTP request headers
     * @param channel target channel to play
     */
    fun playOnActivePlayer(
        headers: Map<String, String>,
        channel: LiveChannel,
    ) {
        // Every third call resets the counter to 0 and reads the banner setting for the device
        // type. Calls 1 and 2 skip that step.
        loadCounter++

        if (loadCounter >= bannerEvery) {

            loadCounter = 0

            if (settings.isMobile()) {
                if (!isBlankOrNull(settings.appConfig.app_tv_banner_mobile)) {
                    settings.appConfig.app_tv_banner_mobile
                }
            } else if (!isBlankOrNull(settings.appConfig.app_tv_banner)) {
                settings.appConfig.app_tv_banner
            }

        }

        // Track last played channel for ads
        if (adsPlayer != null) {
            if (lastChannel != null) {
                // Case-insensitive comparison with Locale.ROOT, so "News HD" and "news hd" count
                // as the same channel and lastChannel stays as it is.
                if (lastChannel?.name?.lowercase(
                        Locale.ROOT
                    ) != channel.name?.lowercase(
                        Locale.ROOT
                    )
                ) {
                    lastChannel = currentChannel
                }
            } else {
                lastChannel = currentChannel
            }
        }

        setupPlayerView()

        when {
            isExoPlayerType() -> {
                setupExoPlayer(headers)
                playExoStream(headers, channel)
            }

            isPurplePlayerType() -> {
                purpleVideoView?.isVisible = true
                vlcPlayer?.isVisible = false

                // The Purple view gets its own fixed default when no User-Agent header is present.
                val userAgent = if (headers.containsKey("User-Agent")) headers["User-Agent"]
                else "Acme IJK Player"

                purpleVideoView?.setVideoPath(streamUrl ?: "", userAgent)
            }

            isVlcPlayerType() -> {
                playVlcStream(headers, channel)
            }
        }
    }

    /**
     * Primary entry point used to start a channel.
     *
     * Caches current channel reference and initiates
     * playback through [startPlayback].
     *
     * @param channel target channel selected by user
     * @param source origin flag used for logging/debugging
     */
    private fun playChannel(channel: LiveChannel?, source: Int) {


        Logger.logTagMessage(TAG, "playMedia:  play stream in  isFrom=$source")
        // A null channel is ignored, and the previous currentChannel stays.
        if (channel != null) {
            currentChannel = channel
            startPlayback()
        }
    }

    /**
     * Plays the stream URL on the Media3 ExoPlayer.
     *
     * Builds MediaItem with inferred MIME type
     * and starts loading stream.
     *
     * @param headers HTTP headers (includes User-Agent)
     * @param channel active channel being played
     */
    fun playExoStream(
        headers: Map<String, String>, channel: LiveChannel,
    ) {
        playerView?.isVisible = true
        vlcPlayer?.isVisible = false

        exoPlayer?.let {
            it.addListener(playerEventListener)

            val videoUri = Uri.parse(streamUrl)

            val mimeType = Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(videoUri, null))

            val mediaItemBuilder = MediaItem.Builder()
            mediaItemBuilder.setUri(videoUri)
                .setMediaMetadata(MediaMetadata.Builder().setTitle("tesss").build())
                .setMimeType(mimeType)

            // Passing true resets the position to the start of the new item.
            it.setMediaItem(mediaItemBuilder.build(), true)

            it.playWhenReady = true
            it.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
            it.prepare()

            playerView?.hideController()
        }
    }

    /**
     * Initializes VLC player on first use,
     * then sets media source with headers.
     *
     * @param headers HTTP headers
     * @param channel target channel
     */
    fun playVlcStream(
        headers: Map<String, String>, channel: LiveChannel,
    ) {
        // Builds a VLC player only when setupPlayerView did not already create one.
        if (vlcPlayer == null) {

            vlcPlayer = VLCPlayer(this)
            binding.playerContainer.addView(vlcPlayer)

            vlcPlayer?.let { it.initPlayer(it, null, false) }
            vlcPlayer?.setLiveContent(true)
            vlcPlayer?.setOnClickListener(NoOpClickListener())
        }

        vlcPlayer?.isVisible = true
        playerView?.isVisible = false
        vlcPlayer?.setSource(Uri.parse(streamUrl), headers, null)


        // Replaced on every call, so only the latest stream's events drive retries.
        vlcPlayer?.vlcEventChangeListener =
            object : VLCPlayer.VlcEventChangeListener {

            override fun onStarted() {
                retryAttempts = 0
            }

            override fun onPlaying(vararg any: Any?) {
                Logger.logTagMessage(TAG, "vlc player onPlaying.................")

            }

            fun handleExit(exit: Boolean) {
            }

            override fun onExit(isFrom: Boolean?) {
                // A null isFrom throws here.
                handleExit(isFrom!!)
            }

            override fun onStopped() {

            }

            override fun onEndReached() {
                // The count is reset to 0 on resume, on VLC start and on a user play request.
                // Starting from 0, this test allows six replays (counts 0 through 5) before it
                // stops.
                if (retryAttempts <= maxRetries) {
                    retryAttempts++

                    if (!isDestroyed && selectedModel != null) {
                        playChannel(selectedModel as LiveChannel, 2)
                    }
                }
            }

            override fun TotalTime(totalTime: String, totalTimeValue: Long) {

            }

            override fun RunningTime(runningTime: String, runningTimeValue: Long) {
            }


            override fun onPrevious() {

            }

            override fun onNext() {

            }

            override fun onVOut() {

            }

            override fun onPausePlaying() {

            }

            override fun onHideController() {

            }

            override fun onSwitchPlayer() {

            }

        }
    }

    /**
     * Loads EPG timeline within specified time window.
     *
     * Executes on IO dispatcher to avoid UI blocking.
     *
     * @param channels channels to fetch EPG for
     * @param startMs EPG window start
     * @param endMs EPG window end
     * @param blockMs time block size
     * @return list of channels with populated EPG
     */
    suspend fun loadEpgWindow(
        channels: List<LiveChannelWithEpgModel>,
        startMs: Long,
        endMs: Long,
        blockMs: Long,
    ): List<LiveChannelWithEpgModel> {
        return withContext(Dispatchers.IO) {
            EpgBlockFillCoroutine(
                channels, startMs, endMs, blockMs
            )(this)

        }
    }

    /**
     * Releases Exo, Purple and VLC players, clearing all references.
     */
    fun releasePlayers() {
        // References are cleared after release so later null checks skip the released players.
        exoPlayer?.release()
        purpleVideoView?.release(true)
        vlcPlayer?.release()
        exoPlayer = null
        vlcPlayer = null
        purpleVideoView = null
    }

    /**
     * Selects category and loads its channel list.
     *
     * Applies parental lock if enabled.
     *
     * @param pos selected category index
     */
    fun selectCategoryAt(pos: Int) {
        categories?.let {
            selectedCategoryIndex = pos
            // pos must be a valid index in categories.
            val model = it[pos]
            if (model is LiveChannel) {
                channelLocked = model.lock
                binding.tvCategoryName.text = displayText(model.categoryName)
                selectedCategoryId = model.categoryId ?: ""
                categoryName = model.categoryId ?: ""
            } else if (model is CustomModel) {
                selectedCategoryId = model.title ?: ""
                categoryName = model.title ?: ""
                // Unknown titles display as "Uncategorized", but selectedCategoryId keeps the raw
                // title.
                val title = when (model.title) {
                    "All" -> resources.getString(
                        R.string.lbl_all
                    )

                    "Favorites" -> resources.getString(
                        R.string.lbl_favorites
                    )

                    "Recently Added" -> resources.getString(
                        R.string.lbl_recently_added
                    )

                    "Recently Watched" -> resources.getString(
                        R.string.lbl_recently_watched
                    )

                    else -> "Uncategorized"
                }

                binding.tvCategoryName.text = title
            }

            // Handle parental lock
            if (channelLocked && settings.isParentalLockEnabled()) {
                lockPrompt = LockPromptDialog.Builder().onCancel {

                    lockPrompt = null
                }.onUnlock {
                    lockPrompt = null
                    viewModel.loadSubCategories(selectedCategoryId)
                }.show(this)
            } else {

                viewModel.loadSubCategories(selectedCategoryId)
            }

            // Cleared right away so a lock does not carry over to the next selection. The dialog
            // keeps its own callbacks.
            channelLocked = false
            this.setupCategoryGrid(it)
        }
    }

    /**
     * Initializes category rail grid and adapter.
     *
     * Sets click handling and restores focus state.
     *
     * @param list category items
     */
    fun setupCategoryGrid(list: ArrayList<BaseModel>?) {

        // The adapter is built once. Later calls change neither the list nor the selection and
        // only log.
        if (categoryAdapter == null) {

            categoryAdapter = CategoryAdapter(
                settings.isMobile(), this, list ?: ArrayList(), categoryName,
            ) { item, pos ->
                selectCategoryModel(item, pos)
            }

            binding
                .hgCategory
                .configureHorizontalGrid(this@EpgActivity)

            binding.hgCategory.adapter = categoryAdapter
            binding.hgCategory.setNumRows(1)
            // Defaults to the first category before any saved index is applied.
            binding.hgCategory.setSelectedPosition(0)

            // Restores the saved category after the default selection of 0.
            if (selectedCategoryIndex != -1) {

                binding.hgCategory.setSelectedPosition(
                    selectedCategoryIndex
                )

                binding.hgCategory.scrollToPosition(
                    selectedCategoryIndex
                )
            }
        }

        Logger.logTagMessage(TAG, "currentlySelectedGroupName: $categoryName")
    }

    /**
     * Handles a category click from the rail.
     *
     * Updates the category title and loads its channels,
     * asking for the lock first when the category is locked.
     */
    private fun selectCategoryModel(
        model: BaseModel, pos: Int,
    ) {
        selectedCategoryIndex = pos

        if (model is LiveChannel) {
            channelLocked = model.lock
            categoryName = validOrEmpty(model.categoryName)
            selectedCategoryId = model.categoryId ?: ""
        } else if (model is CustomModel) {
            channelLocked = false
            categoryName = validOrEmpty(model.title)
            selectedCategoryId = model.title ?: ""
        }

        binding.tvCategoryName.text = categoryName

        // Unlike selectCategoryAt, a rail click prompts for any locked category, whatever the
        // parental setting.
        if (channelLocked) {
            lockPrompt = LockPromptDialog.Builder().onCancel {
                lockPrompt = null
            }.onUnlock {
                lockPrompt = null
                binding.epgProgressBar.isVisible = true
                viewModel.loadSubCategories(selectedCategoryId)
            }.show(this)
        } else {
            binding.epgProgressBar.isVisible = true
            viewModel.loadSubCategories(
                selectedCategoryId
            )
        }

        channelLocked = false
    }

    /**
     * Listens to ExoPlayer events and retries playback on end or error.
     */
    inner class PlayerEventListener : Player.Listener {

        override fun onIsLoadingChanged(isLoading: Boolean) {

            playerView?.hideController()
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            super.onPlayWhenReadyChanged(playWhenReady, reason)
            if (playWhenReady) {
                // Only a user-requested play resets the retry count. Automatic changes keep it.
                if (reason == Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST) {
                    retryAttempts = 0
                }
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)

            Logger.logTagMessage(TAG, "check player event state check: state=$playbackState")
            if (playbackState == Player.STATE_READY) {

                // Once playback is ready, the window goes back to fitting system windows.
                WindowCompat.setDecorFitsSystemWindows(window!!, true)
                WindowInsetsControllerCompat(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())

            }

            if (playbackState == Player.STATE_ENDED) {
                // Acts only while playWhenReady is true and sets it to false first, so one end
                // event triggers at most one rebuild.
                if (exoPlayer != null && exoPlayer!!.playWhenReady) {
                    exoPlayer?.setPlayWhenReady(false)
                    Logger.logTagMessage(
                        TAG, "check player event state check: retry player $retryAttempts <= $maxRetries")
                    if (retryAttempts <= maxRetries) {
                        retryAttempts++
                        playerView?.hideController()

                        // Rebuilds the media item from the same streamUrl, so a replay uses the
                        // URL resolved for the current channel.
                        val videoUri = Uri.parse(streamUrl)
                        val mimeType = Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(videoUri, null))
                        val mediaItemBuilder = MediaItem.Builder()
                        mediaItemBuilder.setUri(videoUri)
                            .setMediaMetadata(MediaMetadata.Builder().setTitle("tesss").build())
                            .setMimeType(mimeType)

                        exoPlayer?.setMediaItem(mediaItemBuilder.build(), true)
                        exoPlayer?.prepare()
                        exoPlayer?.playWhenReady = true

                    } else {
                        playerView?.hideController()
                    }
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            if (retryAttempts > maxRetries) return
            showToast(this@EpgActivity, "\"Please wait we are trying to play channel\"")
            // Each error within the limit prepares the current item again. The count is shared
            // with the STATE_ENDED limit.
            retryAttempts++
            playerView?.hideController()
            exoPlayer?.prepare()

        }
    }
}