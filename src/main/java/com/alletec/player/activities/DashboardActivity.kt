/*
 * Runs a home screen where header tiles for live TV, movies, series, catch-up and an optional
 * guide set the global AppSettings.streamType, and each switch reloads one horizontal row of
 * recent items through DashboardViewModel. Focusing a row item stores it in currentModel. About
 * 700 ms later its guide or description is requested, and about 1500 ms later a fresh ExoPlayer
 * previews its stream. LiveData observers push the row, detail panels and shimmer state back into
 * the views, while items is shared by the row, favourite events and tile clicks. Before a row
 * loads, a daily-refresh check may open the fetch-data screen, whose result reloads the row.
 */
package com.alletec.player.activities

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.leanback.widget.HorizontalGridView
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import adapters.VodDashAdapter
import app.config.AdsUtils
import app.dashboard.BaseDashboardActivity
import com.example.purpleiptv.R
import com.gms.ads.vsdk.BluePlayer
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.models.FetchDataModel
import com.alletec.player.utils.AppSettings
import app.core.PrefKeys
import app.databinding2.DashboardBinding
import app.download2.DeviceUtils
import app.dialogs.CommonDialog
import app.navigation.configureHorizontalGrid
import app.navigation.DimensExtKt.dpToPx
import app.navigation.formatHoursMinutes
import app.navigation.isBlankOrNull
import app.navigation.isRtlLayout
import app.navigation.loadImage
import app.navigation.openCatchupDetail
import app.navigation.openEpg
import app.navigation.openFetchData
import app.navigation.openShowChannelDetail
import app.navigation.openShowDetail
import app.navigation.scaleHeight
import app.navigation.scaleWidth
import app.navigation.setScaledHeight
import app.navigation.setSquareSize
import app.navigation.setTextSize
import app.navigation.showTextToast
import app.navigation.validOrEmpty
import app.navigation.withSeparator
import com.alletec.player.utils.PlayerUtils
import app.core.UtilMethods
import app.core.PrefsStore
import app.core.Logger2
import app.core.ImageUtils
import androidx.media3.common.util.Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodels.DashboardViewModel
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

/**
 * Acts as focus and click listener for every header tile and as controller visibility listener for
 * the preview PlayerView, whose controller is kept disabled and hidden.
 */
class DashboardActivity : BaseDashboardActivity(), View.OnFocusChangeListener, View.OnClickListener,
    PlayerView.ControllerVisibilityListener {

    /**
     * Resolved lazily through Koin; its LiveData streams are observed in observePurchaseState and
     * its load methods are called by the row and refresh logic.
     */
    val viewModel: DashboardViewModel by viewModel()
    lateinit var binding: DashboardBinding
    /**
     * Item whose preview is loading or playing: setupPlayer reads its user agent, loadStream
     * builds the URL from it, and onItemSelected compares against it to skip reselecting the same
     * item while a player exists.
     */
    private var currentModel: BaseModel? = null
    /**
     * Null whenever no preview runs; releasePlayer and onStop clear it, and startPlayback does
     * nothing while it is null.
     */
    private var exoPlayer: ExoPlayer? = null
    private var playerView: PlayerView? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var trackSelectorParameters: DefaultTrackSelector.Parameters? = null
    /**
     * Written by loadStream before initPlayer and parsed by startPlayback.
     */
    private var streamUrl: String? = null
    /**
     * Shared by the back callback and onClick, so a back press and a tile click also debounce each
     * other within one second.
     */
    private var lastClickTime: Long = 0
    private var bluePlayer: BluePlayer? = null
    private var favouriteDisposable: io.reactivex.rxjava3.disposables.Disposable? = null
    private var refreshDisposable: io.reactivex.rxjava3.disposables.Disposable? = null
    /**
     * Last media info delivered by the view model and passed to PurpleSDK.getMovieUrl by
     * loadStream; onItemSelected does not reset it, so it keeps the previous value, possibly null,
     * until a new answer arrives.
     */
    private var blueItemInfo: MediaInfoModel? = null
    private var adapter: VodDashAdapter? = null
    /**
     * Id and type of the latest selection, saved by onItemSelected so channelRunnable can request
     * its guide or description after the delay.
     */
    private var blueLiveId: String = ""
    private var blueType: PSStreamType = PSStreamType.LIVE
    /**
     * Elements of the current row; replaced by a fresh list on each load and cleared as soon as a
     * type switch starts, so onClick treats a row that is still reloading as empty.
     */
    private var items = ArrayList<BaseModel>()
    /**
     * False between onPause and onResume; while false, focus changes are ignored and onKeyDown
     * swallows every key.
     */
    private var isActive = true

    /**
     * Reset to 1 by startPlayback; with MAX_RETRIES at 5, errors seen at counts 1 to 5 each
     * re-prepare the player and raise the count, and from the sixth error on the player is left as
     * is.
     */
    private var retryCount = 1
    private val MAX_RETRIES = 5

    /**
     * onClick ignores any click within 800 ms of a tile gaining focus, measured from
     * lastFocusTime, which onFocusChange stamps.
     */
    private val focusDebounceMs = 800L
    private var lastFocusTime: Long = 0

    /**
     * Posted 700 ms after a selection and cancelled on every newer selection, so only the item the
     * user settles on asks for details.
     */
    private var channelHandler = Handler(Looper.getMainLooper())
    private val channelRunnable = Runnable {
            loadSelectedStream()

    }

    /**
     * Posted 1500 ms after a selection and cancelled by newer selections, item clicks and onPause,
     * so playback starts only once focus rests on an item.
     */
    private var playerHandler = Handler(Looper.getMainLooper())
    private val startPlayerRunnable = Runnable {

        loadStream()

    }

    /**
     * Re-posted 10 s after each onResume unless ads are disabled, and cancelled in onStop, so the
     * ad player is built only when the screen stays visible that long.
     */
    private var adHandler = Handler(Looper.getMainLooper())
    private val adRunnable = Runnable {
        initBluePlayer()
    }

    /**
     * Posted by scheduleRowReload; the runnable reads AppSettings.streamType when it fires, not
     * when it was posted.
     */
    private var rowHandler = Handler(Looper.getMainLooper())
    private val rowRunnable =  Runnable {
        addRowFragmentChecked(AppSettings.streamType)
    }

    private companion object {
        const val VIEW_GONE = View.GONE
        /**
         * One day: 24 × 60 × 60 × 1000 = 86,400,000 ms, used to decide whether a stored refresh
         * time is stale.
         */
        const val ONE_DAY_MILLIS = 86400000L
    }

    /**
     * Registered while the activity is constructed, as the result API requires before the activity
     * starts; every fetch-data screen opened by openStreamList returns here and reloads the row.
     */
    private val playbackResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPlaybackResult(result)
        }

    /**
     * Builds a new player for currentModel; callers must have released the previous one, and
     * startPlayback must follow to give it a media item.
     */
    private fun setupPlayer() {
        playerView?.setControllerVisibilityListener(this)

        val renderersFactory: RenderersFactory = createRenderersFactory()

        val streamHeaderMap = HashMap<String, String>()
        // A configured header key and value take precedence; when either is blank the user agent
        // comes from the item itself, and types other than LiveChannel, Vod and Series add
        // nothing.
        if (isBlankOrNull(settings.getAppConfig().onlineHeaderKey) || isBlankOrNull(settings.getAppConfig().onlineHeaderValue)) {
            when (val item = currentModel) {
                is LiveChannel -> {
                    if (item.getUserAgent().isNullOrEmpty().not()) {
                        streamHeaderMap["User-Agent"] = item.getUserAgent()!!.trim()
                    }
                }

                is Vod -> {
                    if (item.getUserAgent().isNullOrEmpty().not()) {
                        streamHeaderMap["User-Agent"] = item.getUserAgent()!!.trim()
                    }
                }

                is Series -> {
                    if (item.getUserAgent().isNullOrEmpty().not()) {
                        streamHeaderMap["User-Agent"] = item.getUserAgent()!!.trim()
                    }
                }
            }
        } else {
            streamHeaderMap[settings.getAppConfig().onlineHeaderKey] = settings.getAppConfig().onlineHeaderValue.trim()
        }
        // Takes the map's User-Agent entry if present, else a fixed default; e.g. no configured
        // header and a Vod agent of " MyAgent " gives "MyAgent" after trimming.
        val customUa = if (streamHeaderMap.containsKey("User-Agent")) streamHeaderMap["User-Agent"] else "Example EXO Player"

        // A fresh track selector with default parameters is made for every player, so no track
        // choice survives a rebuild.
        trackSelector = DefaultTrackSelector(this)
        trackSelectorParameters = DefaultTrackSelector.Parameters.Builder(this).build()
        trackSelector!!.setParameters(trackSelectorParameters!!)

        // The data source factory carries the chosen user agent; the media source factory also
        // gets playerView to host ad overlays.
        val mediaDataSourceFactory = UtilMethods.getOrCreateDataSourceFactory(this, customUa)
        val mediaSourceFactory = DefaultMediaSourceFactory(mediaDataSourceFactory).setAdViewProvider(playerView)
        exoPlayer = ExoPlayer.Builder(this, renderersFactory)
            .setMediaSourceFactory(mediaSourceFactory)
            .setTrackSelector(trackSelector!!)
            .build()
        // One listener is attached per built player; all of them share the activity's retryCount.
        exoPlayer?.addListener(PlayerListener())
        // Passing true lets the player manage audio focus for the preview.
        exoPlayer?.setAudioAttributes(AudioAttributes.DEFAULT, true)

        playerView?.setPlayer(exoPlayer)
        // The preview is not interactive, so the controller is disabled and hidden; PlayerListener
        // hides it again on loading and error events.
        playerView?.setUseController(false)
        playerView?.hideController()

        // Prepared here before any media item is set; startPlayback sets the item and prepares
        // again.
        playerView?.player?.prepare()

    }

    /**
     * Reacts to the preview player: readiness resets the backdrop and shows the bottom bar, and
     * errors re-prepare up to the retry limit.
     */
    private inner class PlayerListener: Player.Listener {

        /**
         * Keeps the controller hidden whenever loading starts or stops.
         */
        override fun onIsLoadingChanged(isLoading: Boolean) {
            playerView?.hideController()
        }

        /**
         * On READY the backdrop is reset to its placeholder so the video shows, and the bottom bar
         * fades in over 800 ms; releasePlayer fades it out again.
         */
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_READY) {
                getAnimator().loadImage(binding.imgBackdrop, "", R.drawable.backdrop_placeholder)
                getAnimator().fadeIn(800, binding.bottomBar)
            }
        }


        /**
         * Each retry re-prepares the same media item at once, with no delay between attempts.
         */
        override fun onPlayerError(error: PlaybackException) {
            // retry a limited number of times before giving up
            if (retryCount <= MAX_RETRIES) {
                retryCount++
                playerView?.hideController()
                if (exoPlayer != null) {
                    exoPlayer!!.prepare()
                }
            }
            else {
                playerView?.hideController()
            }

        }
    }

    /**
     * Order matters: setupPlayer creates exoPlayer, and startPlayback does nothing without it.
     */
    fun initPlayer() {
        setupPlayer()
        startPlayback()
    }

    /**
     * Loads streamUrl into the existing player and starts it; the retry budget starts over for
     * each new stream.
     */
    fun startPlayback() {
        if (exoPlayer != null) {
            retryCount = 1
            val streamUri = Uri.parse(streamUrl)
            // The content type is inferred from the URI; adaptive types such as HLS or DASH get
            // their MIME type, other streams get null and the player detects the format itself.
            val mime = Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(streamUri, null))
            val streamMediaItem: MediaItem = MediaItem.Builder()
                .setUri(streamUri)
                .setMediaMetadata(MediaMetadata.Builder().setTitle("tesss").build())
                .setMimeType(mime)
                .build()
            // Passing true resets the position, so a new item never starts where the previous one
            // stopped.
            exoPlayer!!.setMediaItem(streamMediaItem, true)
            exoPlayer!!.playWhenReady = true
            exoPlayer!!.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
            exoPlayer!!.prepare()

            playerView?.hideController()
            if (exoPlayer != null) {
                // Only Vod previews seek: the offset is drawn from 300000 to 900000 ms inclusive,
                // i.e. 5 to 15 minutes in, and it comes after prepare so it applies to the new
                // item.
                if ((currentModel is Vod)) {
                    // start movies at a random point so the preview is not always the intro
                    val random = (300000..900000).random()
                    exoPlayer!!.seekTo(random.toLong())
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupScreen, which reads it throughout.
        binding = DashboardBinding.inflate(layoutInflater)
        setBaseContentView(binding.getRoot())
        setupScreen()

        // Back presses are debounced to one per second with the same lastClickTime that onClick
        // uses, then handed to onBackAction.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                if (System.currentTimeMillis() - lastClickTime < 1000) return
                lastClickTime = System.currentTimeMillis()

                onBackAction()

            }
        })

    }

    /**
     * Disposes both event subscriptions so their callbacks stop touching this activity's views,
     * then frees the player and drops the view reference.
     */
    override fun onDestroy() {
        favouriteDisposable?.let {
            it.dispose()
            favouriteDisposable = null
        }
        refreshDisposable?.let {
            it.dispose()
            refreshDisposable = null
        }

        releasePlayer()
        playerView?.let {
            playerView = null
        }

        super.onDestroy()
    }

    /**
     * Releases the preview as soon as the activity starts finishing, before onStop and onDestroy
     * run.
     */
    override fun finish() {
        releasePlayer()
        if (playerView != null) {
            playerView = null
        }
        super.finish()
    }

    private fun setupScreen() {

        // The base UI must be set up before the header and loader calls below.
        initBaseUi()

        // Clears the launch-playlist flag each time the dashboard is set up.
        PrefsStore.put(PrefKeys.KEY_IS_LAUNCH_PLAYLIST, false)

        // The direction arrow is mirrored horizontally in right-to-left layouts.
        binding.imgDirection.animate().scaleX(if (isRtlLayout(this)) -1f else 1f).setDuration(200).start()

        binding.bluePlayerView.visibility = VISIBLE
        // playerView must be bound here, before any selection triggers setupPlayer.
        playerView = binding.playerView
        binding.layoutEpg.visibility = if (settings.isEpgEnabled()) VISIBLE else GONE


        // TVs keep the XML sizes; other devices rescale after the first layout.
        if (!DeviceUtils.isTv(this)) {
            applyLayoutSizes()
        }

        setupHeaderStyle()

        // The loader stays up until a row result or a stale-refresh redirect hides it.
        showLoader(getString(R.string.fetch_dashboard))

        // Observers are registered before the first load so its result reaches them.
        observePurchaseState()

        if (settings.isEpgEnabled()) {
            binding.btnCatchUp.isSelected = true
        }
        // Every visit starts on live TV; the live tile takes focus before the focus listeners
        // exist, so this request does not schedule a second reload.
        AppSettings.streamType = PSStreamType.LIVE
        binding.layoutLiveTv.requestFocus()

        // Loads through the refresh-checked path without showing another loader, since one was
        // shown above.
        addRowFragmentChecked(AppSettings.streamType)

        setupFocusAndClickListeners()
    }

    private fun observePurchaseState() {
        // Only VOD and SERIES events, compared by their string form, trigger a debounced row
        // reload.
        refreshDisposable = settings.streamTypeEvents().subscribe {
            if (it == PSStreamType.VOD.toString() || it == PSStreamType.SERIES.toString()) {
                scheduleRowReload()
            }
        }

        // The observed flag drives the shimmer: true shows placeholders, false shows the
        // description groups.
        viewModel.getIsError().observe(this) {
            updateDescriptionVisibility(it)
        }

        // Recent and featured results go to two handlers that differ in catch-up card height and
        // in whether an empty result stops the preview.
        viewModel.getRecentContent().observe(this) { recentList ->
            onStreamListLoaded(recentList)
        }

        viewModel.getFeaturedContent().observe(this) { recentList ->
            onRowListLoaded(recentList)
        }

        viewModel.getMediaInfo().observe(this) { mediaInfo ->
            updateMovieDetails(mediaInfo)
        }

        viewModel.getEpgDescriptions().observe(this) { epg ->
            updateEpgDescription(epg)
        }

        // The view model can ask for a type to load; types other than the four handled are
        // ignored.
        viewModel.getStreamTypeToLoad().observe(this) { it ->
            onRowItemSelectedType(it)
        }

        // An empty type from the view model offers the fetch-data screen through a dialog.
        viewModel.getEmptyStreamType().observe(this) { it ->
            showNoDataDialog(it)
        }

        // index is taken before any flag changes; every element equal to the event item, not only
        // the first, has its favourite flag flipped, and since items holds the same objects as the
        // list given to the adapter, the row position is refreshed with payload 100 to show it.
        favouriteDisposable = settings.favouriteEvents().subscribe {
            val index = items.indexOf(it)
            when (it) {
                is LiveChannel -> {
                    items.forEach { item ->
                        if (item is LiveChannel && item == it) {
                            item.setFavourite(!item.getFavourite())
                        }
                    }
                }
                is Vod -> {
                    items.forEach { item ->
                        if (item is Vod && item == it) {
                            item.setFavourite(!item.getFavourite())
                        }
                    }
                }
                is Series -> {
                    items.forEach { item ->
                        if (item is Series && item == it) {
                            item.setFavourite(!item.getFavourite())
                        }
                    }
                }
            }

            adapter?.notifyItemChanged(index, 100)
        }
    }

    /**
     * true starts both shimmers, shows them, resets the backdrop and hides the description groups;
     * false stops the shimmers and shows the groups.
     */
    private fun updateDescriptionVisibility(isLoading: Boolean) {
        if (isLoading) {
            getAnimator().loadImage(binding.imgBackdrop, "", R.drawable.backdrop_placeholder)
            binding.channelInfo.layoutShimmer.shimmerLayout.startShimmer()
            binding.movieInfo.layoutShimmer.shimmerLayout.startShimmer()
        } else {
            binding.channelInfo.layoutShimmer.shimmerLayout.stopShimmer()
            binding.movieInfo.layoutShimmer.shimmerLayout.stopShimmer()
        }
        binding.channelInfo.layoutShimmer.root.visibility = if (isLoading) VISIBLE else VIEW_GONE
        binding.movieInfo.layoutShimmer.root.visibility = if (isLoading) VISIBLE else VIEW_GONE
        binding.channelInfo.groupChannelDesc.visibility = if (!isLoading) VISIBLE else VIEW_GONE
        binding.movieInfo.groupMovieDesc.visibility = if (!isLoading) VISIBLE else VIEW_GONE
    }

    /**
     * The guide tile gets listeners only when the guide is enabled, since it is hidden otherwise.
     */
    private fun setupFocusAndClickListeners() {
        binding.layoutLiveTv.onFocusChangeListener = this
        binding.layoutMovie.onFocusChangeListener = this
        binding.layoutSeries.onFocusChangeListener = this
        binding.layoutCatchUp.onFocusChangeListener = this
        if (settings.isEpgEnabled()) binding.layoutEpg.onFocusChangeListener = this

        binding.layoutLiveTv.setOnClickListener(this)
        binding.layoutMovie.setOnClickListener(this)
        binding.layoutSeries.setOnClickListener(this)
        if (settings.isEpgEnabled()) binding.layoutEpg.setOnClickListener(this)
        binding.layoutCatchUp.setOnClickListener(this)

        // The guide tile sits between live TV and movies, so D-pad right from live TV and left
        // from movies go to it when visible, otherwise straight to each other; returning true
        // stops the default focus search.
        binding.layoutLiveTv.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    if (binding.layoutEpg.visibility == VISIBLE) {
                        binding.layoutEpg.requestFocus()
                    } else {
                        binding.layoutMovie.requestFocus()
                    }
                    return@setOnKeyListener true
                }
            }
            false
        }
        binding.layoutMovie.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    if (binding.layoutEpg.visibility == VISIBLE) {
                        binding.layoutEpg.requestFocus()
                    } else {
                        binding.layoutLiveTv.requestFocus()
                    }
                    return@setOnKeyListener true
                }
            }
            false
        }
    }

    /**
     * Runs once after the first layout pass, when scaled sizes can be computed; the listener is
     * removed first so the layout-param changes below, which cause new passes, do not run it
     * again.
     */
    private fun applyLayoutSizes() {
        binding.playerHolder.viewTreeObserver.addOnGlobalLayoutListener (object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                binding.playerHolder.viewTreeObserver.removeOnGlobalLayoutListener(this)


                // Tiles, icons and labels get fixed scaled sizes; guide views are touched only
                // when the guide is enabled.
                binding.bottomView.setScaledHeight(140)

                binding.layoutMovie.setScaledHeight(140)
                binding.layoutSeries.setScaledHeight(140)
                if (settings.isEpgEnabled()) binding.layoutEpg.setScaledHeight(140)

                binding.imgLiveTv.setSquareSize(75)
                binding.imgMovies.setSquareSize(75)
                binding.imgSeries.setSquareSize(75)
                if (settings.isEpgEnabled()) binding.imgEpg.setSquareSize(75)
                binding.imgCatchUp.setSquareSize(75)

                binding.btnLiveTv.setTextSize(17)
                binding.btnMovie.setTextSize(17)
                if (settings.isEpgEnabled()) binding.btnEpg.setTextSize(17)
                binding.btnSeries.setTextSize(17)
                binding.btnCatchUp.setTextSize(17)

                // Margins and heights are changed on each view's MarginLayoutParams and reassigned
                // so the change takes effect.
                val layoutLiveTv = binding.layoutLiveTv
                (layoutLiveTv.layoutParams as MarginLayoutParams).apply {
                    height = (130.scaleWidth())
                    setMarginStart(30.scaleHeight())
                    bottomMargin = (50.scaleWidth())
                    layoutLiveTv.layoutParams = this
                }

                val layoutCatchUp = binding.layoutCatchUp
                (layoutCatchUp.layoutParams as MarginLayoutParams).apply {
                    height = 140.scaleWidth()
                    setMarginEnd(30.scaleHeight())
                    layoutCatchUp.layoutParams = this
                }

                binding.txtRowTitle.apply {
                    textSize = 13f
                    (layoutParams as MarginLayoutParams).apply {
                        setMarginStart(30.scaleHeight())
                        layoutParams = this
                    }
                }

                (binding.hgvRecentChannel.layoutParams as MarginLayoutParams).apply {
                    bottomMargin = (20.scaleHeight())
                    binding.hgvRecentChannel.layoutParams = this
                }

                // Both info panels start their content 140 scaled units from the top.
                binding.channelInfo.layoutContent.setPadding(0, (140.scaleWidth()), 0, 0)
                binding.movieInfo.layoutContent.setPadding(0, (140.scaleWidth()), 0, 0)
                (binding.channelInfo.imgChannel.layoutParams as MarginLayoutParams).apply {
                    width = (250.scaleHeight())
                    height = (130.scaleWidth())
                    setMarginStart(30.scaleHeight())
                    binding.channelInfo.imgChannel.layoutParams = this
                }
                binding.channelInfo.txtChannelNoLabel.apply {
                    (layoutParams as MarginLayoutParams).apply {
                        width = (120.scaleHeight())
                        height = (45.scaleWidth())
                        topMargin = (30.scaleWidth())
                        textSize = 11f
                        layoutParams = this
                    }
                }
                binding.channelInfo.txtChannelNameLabel.apply {
                    (layoutParams as MarginLayoutParams).apply {
                        width = (120.scaleHeight())
                        height = (45.scaleWidth())
                        topMargin = (20.scaleWidth())
                        textSize = 11f
                        layoutParams = this
                    }
                }
                binding.channelInfo.txtChannelNo.setTextSize(17)
                binding.channelInfo.txtChannelName.setTextSize(12)
                binding.channelInfo.txtNowTitle.setTextSize(10)
                binding.channelInfo.txtNextTitle.setTextSize(10)
                binding.channelInfo.txtNowDesc.setTextSize(8)
                binding.channelInfo.txtNextDesc.setTextSize(8)

                binding.movieInfo.txtMovieTitle.apply {
                    (layoutParams as MarginLayoutParams).apply {
                        setMarginStart(30.scaleHeight())
                        textSize = 13f
                        layoutParams = this
                    }
                }
                binding.movieInfo.txtDescriptionTv.setTextSize(8)
                binding.movieInfo.txtReleaseYearTv.setTextSize(10)
                binding.movieInfo.txtTypeTv.setTextSize(10)
                binding.movieInfo.txtDurationTv.setTextSize(10)

            }
        })
    }

    /**
     * Builds the ad player into bluePlayerView; the cloud flag is on for non-premium users, and
     * the consent value and player kind come from global settings.
     */
    private fun initBluePlayer() {
        val token = resources.getString(R.string.blue_player_id)
        val isCloudCastmate = !settings.isPremium()
        val consent = AdsUtils.AD_CONSENT
        val playerKind = AppSettings.playerKind
        val player = BluePlayer(this, true, null, "purple", token, isCloudCastmate, consent, playerKind)
        bluePlayer = player.initPlayer(binding.bluePlayerView)
    }

    /**
     * Runs 700 ms after a selection: live items request their guide, others their description, and
     * the answers come back through the EPG and media-info observers.
     */
    private fun loadSelectedStream() {
        if (blueType == PSStreamType.LIVE)
            viewModel.loadEpg(blueLiveId)
        else
            viewModel.loadDescriptionById(blueType, blueLiveId)
    }

    /**
     * Runs 1500 ms after a selection: builds the stream URL and rebuilds the player for it.
     */
    private fun loadStream() {
        // Live channels use the stored live format, "ts" by default; Vod uses its container
        // extension and the latest media info; Series and anything else give an empty URL.
        streamUrl = when (val item = currentModel) {
            is LiveChannel -> {
                PurpleSDK.getLiveTvUrl(item.getStreamId(), PrefsStore.getString(
                    PrefKeys.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, "ts"))
            }
            is Vod -> {
                PurpleSDK.getMovieUrl(item.getStreamId(), item.getContainerExtension(), blueItemInfo)
            }
            else -> ""
        }

        // An empty URL, as for Series, starts nothing, so the player released in onItemSelected
        // stays released.
        if (!streamUrl.isNullOrEmpty()) {
            val streamHeaderMap = HashMap<String, String>()
            streamHeaderMap["User-Agent"] = "exampleplayer"
            if (streamUrl != null) {
                // The old player is released before a new one is created for the new URL.
                releasePlayer()
                initPlayer()
            }
            // Applied after initPlayer, so these zoom and crop settings replace the fit scaling
            // set in startPlayback.
            playerView?.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
            exoPlayer?.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        }
    }

    /**
     * Fades the bottom bar out even when no player exists, then releases and clears exoPlayer so
     * later calls see null.
     */
    private fun releasePlayer() {
        getAnimator().fadeOut(500, binding.bottomBar)
        exoPlayer?.let { player ->
            player.release()
            exoPlayer = null
        }
    }

    /**
     * Extension renderers are enabled and are used after the built-in ones when present.
     */
    private fun createRenderersFactory() =
        DefaultRenderersFactory(this).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)


    /**
     * Only focus gains on header tiles while active count; each gain stamps lastFocusTime for the
     * click debounce.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {

        if (!hasFocus) return
        if (!isActive) return

        lastFocusTime = System.currentTimeMillis()

        when (v) {
            binding.layoutLiveTv -> {
                // A tile switches the row only when its type differs from the current one; the
                // reload is scheduled before the type changes, which works because rowRunnable
                // reads the type 500 ms later.
                if (AppSettings.streamType != PSStreamType.LIVE) {
                    scheduleRowReload()
                    AppSettings.streamType = PSStreamType.LIVE
                    // The old description panel is hidden so stale details do not show under the
                    // new type.
                    binding.channelInfo.groupChannelDesc.visibility = VIEW_GONE
                }
            }
            binding.layoutMovie -> {
                if (AppSettings.streamType != PSStreamType.VOD) {
                    scheduleRowReload()
                    AppSettings.streamType = PSStreamType.VOD
                    binding.movieInfo.groupMovieDesc.visibility = VIEW_GONE
                    // Moving to movies also notifies the first row item with payload 300 on the
                    // still-current adapter.
                    adapter?.notifyItemChanged(0, 300)

                }
            }
            binding.layoutSeries -> {
                if (AppSettings.streamType != PSStreamType.SERIES) {
                    scheduleRowReload()
                    AppSettings.streamType = PSStreamType.SERIES
                    binding.movieInfo.groupMovieDesc.visibility = VIEW_GONE
                }
            }
            binding.layoutCatchUp -> {
                if (AppSettings.streamType != PSStreamType.CATCHUP) {
                    scheduleRowReload()
                    AppSettings.streamType = PSStreamType.CATCHUP
                    binding.channelInfo.groupChannelDesc.visibility = VIEW_GONE
                }
            }
            // The guide tile maps to LIVE, so moving between it and the live tile never reloads
            // the row.
            binding.layoutEpg -> {
                if (AppSettings.streamType != PSStreamType.LIVE) {
                    scheduleRowReload()
                    AppSettings.streamType = PSStreamType.LIVE
                    binding.channelInfo.groupChannelDesc.visibility = VIEW_GONE
                }
            }
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While paused, every key is consumed without reaching super.
        if (!isActive) return true
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                // Up from the row goes to the header hint; down from the hint moves focus to the
                // row in a posted call, after the current key event is done.
                if (binding.hgvRecentChannel.hasFocus()) {
                    binding.layoutHeader.btnLiveTvHint.requestFocus()
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                if (binding.layoutHeader.btnLiveTvHint.hasFocus()) {
                    binding.hgvRecentChannel.post { focusRecentRow() }
                }
            }
        }
        // Keys not consumed above still get the default handling.
        return super.onKeyDown(keyCode, event)
    }

    private fun focusRecentRow() {
        binding.hgvRecentChannel.requestFocus()
    }

    override fun onPause() {
        super.onPause()
        // A pending preview start is cancelled and the player paused, not released; isActive
        // blocks focus and key handling until onResume.
        playerHandler.removeCallbacks(startPlayerRunnable)
        isActive = false
        exoPlayer?.setPlayWhenReady(false)
    }

    override fun onResume() {
        super.onResume()
        // Any earlier pending ad init is removed first, so at most one is queued per resume.
        if (!isAdsDisabled(PlayerUtils.getAdsMode())) {
            adHandler.removeCallbacks(adRunnable)
            adHandler.postDelayed(adRunnable, 10000)
        }

        isActive = true

        // Refreshes the remove-ads icon and the header each time the screen comes back.
        onPurchaseCheckFinished()

        refreshHeader()
    }

    /**
     * Releases the preview fully, so after returning exoPlayer is null and reselecting the same
     * item plays again instead of hitting the early return in onItemSelected.
     */
    override fun onStop() {
        playerView?.let {
            it.onPause()
            exoPlayer?.let { player -> player.release() }
            exoPlayer = null
            trackSelector = null
        }

        // Called after exoPlayer is cleared, so here it only fades the bottom bar out.
        releasePlayer()

        // Cancels a queued ad init and releases the ad player.
        adHandler.removeCallbacks(adRunnable)
        bluePlayer?.onRelease()

        super.onStop()
    }

    /**
     * Shows the remove-ads icon only when settings ask for it; also runs on each resume.
     */
    override fun onPurchaseCheckFinished() {
        binding.layoutHeader.imgHeaderRemoveAds.visibility = if (settings.showRemoveAds()) VISIBLE else VIEW_GONE
    }


    /**
     * Loader-showing entry used by clearAndReloadBottomList; its path loads through
     * loadRecentlyAddedLive, while addRowFragmentChecked shows no loader and uses
     * loadRecentlyAdded.
     */
    fun addRowFragment(streamType: PSStreamType) {
        logMessage("DashboardActivity|addRowFragment >>   streamType=$streamType")
        showLoader(getString(R.string.fetch_dashboard))

        binding.txtDashNoData.visibility = VIEW_GONE
        binding.txtDashNoData.text = ""

        // Daily refresh is wanted if the relevant preference is on: channels or TV guide for LIVE,
        // CATCHUP and EPG, movies for VOD, shows for SERIES, never for other types.
        val needRefresh = when (streamType) {
            PSStreamType.LIVE, PSStreamType.CATCHUP, PSStreamType.EPG -> {
                PrefsStore.getBoolean(PrefKeys.KEY_REFRESH_CHANNELS_DAILY, AppSettings.defaultRefreshDaily)
                    || PrefsStore.getBoolean(PrefKeys.KEY_REFRESH_TV_GUIDE_DAILY, AppSettings.defaultRefreshDaily)
            }
            PSStreamType.VOD -> {
                PrefsStore.getBoolean(PrefKeys.KEY_REFRESH_MOVIES_DAILY, AppSettings.defaultRefreshDaily)
            }
            PSStreamType.SERIES -> {
                PrefsStore.getBoolean(PrefKeys.KEY_REFRESH_SHOWS_DAILY, AppSettings.defaultRefreshDaily)
            }
            else -> false
        }
        // needRefresh comes from the argument but the check uses AppSettings.streamType; every
        // shown caller passes that same value.
        checkIfNeedToRefresh(needRefresh, AppSettings.streamType)
    }

    /**
     * Entry for the first load and for focus-driven reloads: no loader, refresh-checked, loading
     * through loadRecentlyAdded.
     */
    fun addRowFragmentChecked(streamType: PSStreamType) {
        logMessage("DashboardActivity|addRowFragment >>   streamType=$streamType")

        binding.txtDashNoData.visibility = VIEW_GONE
        binding.txtDashNoData.text = ""

        val needRefresh = when (streamType) {
            PSStreamType.LIVE, PSStreamType.CATCHUP, PSStreamType.EPG -> {
                PrefsStore.getBoolean(PrefKeys.KEY_REFRESH_CHANNELS_DAILY, AppSettings.defaultRefreshDaily)
                    || PrefsStore.getBoolean(PrefKeys.KEY_REFRESH_TV_GUIDE_DAILY, AppSettings.defaultRefreshDaily)
            }
            PSStreamType.VOD -> {
                PrefsStore.getBoolean(PrefKeys.KEY_REFRESH_MOVIES_DAILY, AppSettings.defaultRefreshDaily)
            }
            PSStreamType.SERIES -> {
                PrefsStore.getBoolean(PrefKeys.KEY_REFRESH_SHOWS_DAILY, AppSettings.defaultRefreshDaily)
            }
            else -> false
        }
        checkIfNeedToRefreshAndSwitch(needRefresh, AppSettings.streamType)
    }

    /**
     * With refresh wanted, the stored refresh record is read asynchronously and judged in
     * onRefreshModelChecked; otherwise the row loads at once, with EPG loaded as LIVE.
     */
    fun checkIfNeedToRefresh(needRefresh: Boolean, streamType: PSStreamType) {
        logMessage("DashboardActivity|checkIfNeedToRefresh >> needRefresh=$needRefresh   streamType=$streamType")
        if (needRefresh)
        {
            PurpleSDK.db.refreshData().isRefreshModelAvailable(streamType) { refreshModel ->
                onRefreshModelChecked(streamType, refreshModel)
            }
        } else {
            viewModel.loadRecentlyAddedLive(
                if (streamType == PSStreamType.EPG) PSStreamType.LIVE else streamType
            )
        }
    }

    /**
     * Same decision as checkIfNeedToRefresh, but results go through onRefreshModelCheckedNoFetch
     * and loadRecentlyAdded.
     */
    fun checkIfNeedToRefreshAndSwitch(needRefresh: Boolean, streamType: PSStreamType) {
        logMessage("DashboardActivity|checkIfNeedToRefresh >> needRefresh=$needRefresh   streamType=$streamType")
        if (needRefresh)
        {
            PurpleSDK.db.refreshData().isRefreshModelAvailable(streamType) { refreshModel ->
                onRefreshModelCheckedNoFetch(streamType,refreshModel)
            }
        } else {
            viewModel.loadRecentlyAdded(
                if (streamType == PSStreamType.EPG) PSStreamType.LIVE else streamType
            )
        }
    }

    /**
     * A record is stale once updated_at plus one day is at or before now; e.g. updated_at
     * 1,000,000 ms turns stale at 87,400,000 ms. Stale data opens the fetch-data screen; a missing
     * record or fresh data loads the row locally.
     */
    private fun onRefreshModelChecked(streamType: PSStreamType, lastUpdated: RefreshDataModel?) {
        logMessage("DashboardActivity|checkIfNeedToRefresh >> updated=$lastUpdated")
        if (lastUpdated != null && (lastUpdated.getUpdated_at() + ONE_DAY_MILLIS) <= System.currentTimeMillis()
        ) {
            // hideLoader is wrapped in runOnUiThread so it runs on the main thread whichever
            // thread delivers this callback.
            runOnUiThread {
                hideLoader()
            }
            // The guide is refreshed as well only for LIVE when the TV-guide daily preference is
            // on.
            openStreamList(streamType, isM3U = false, isRefreshEpg = streamType == PSStreamType.LIVE && PrefsStore.getBoolean(PrefKeys.KEY_REFRESH_TV_GUIDE_DAILY, AppSettings.defaultRefreshDaily))
        } else {
            viewModel.loadRecentlyAddedLive(
                if (streamType == PSStreamType.EPG) PSStreamType.LIVE else streamType
            )
        }
    }

    /**
     * Like onRefreshModelChecked but leaves the loader alone and loads through loadRecentlyAdded.
     */
    private fun onRefreshModelCheckedNoFetch(streamType: PSStreamType, lastUpdated: RefreshDataModel?) {
        logMessage("DashboardActivity|checkIfNeedToRefresh >> updated=$lastUpdated")
        if (lastUpdated != null && (lastUpdated.getUpdated_at() + ONE_DAY_MILLIS) <= System.currentTimeMillis()
        ) {
            openStreamList(streamType, isM3U = false, isRefreshEpg = streamType == PSStreamType.LIVE && PrefsStore.getBoolean(PrefKeys.KEY_REFRESH_TV_GUIDE_DAILY, AppSettings.defaultRefreshDaily))
        } else {
            viewModel.loadRecentlyAdded(
                if (streamType == PSStreamType.EPG) PSStreamType.LIVE else streamType
            )
        }
    }


    /**
     * Builds the request for the fetch-data screen, marked as coming from the main screen and the
     * dashboard; M3U mode replaces the media type with M3U and adds the current playlist's domain
     * URL. The result returns through playbackResultLauncher.
     */
    fun openStreamList(streamType: PSStreamType, isM3U: Boolean = false, isRefreshEpg: Boolean = false) {
        val fetchDataModel = FetchDataModel()

        fetchDataModel.setFromMain(true)
        fetchDataModel.setFromDashboard(true)
        fetchDataModel.setRefreshEpg(isRefreshEpg)
        fetchDataModel.setMediaType(streamType.toString())
        if (isM3U) {
            fetchDataModel.setM3u(true)
            fetchDataModel.setMediaType(PSStreamType.M3U.toString())
            fetchDataModel.setM3uUrl(settings.getCurrentPlaylist().getDomainUrl())
        }

        openFetchData(this, fetchDataModel, false, playbackResultLauncher)
    }

    /**
     * Stops the preview and any pending start before leaving, then routes by the global stream
     * type rather than blueType: live opens channel detail, catch-up opens catch-up detail with 1,
     * others open show detail.
     */
    private fun onItemClick(blueType: PSStreamType, blueItem: BaseModel) {
        releasePlayer()
        playerHandler.removeCallbacks(startPlayerRunnable)
        PurpleSDK.countly.recordEvent("DASHBOARD", AppSettings.streamType.name)
        when (AppSettings.streamType) {
            PSStreamType.LIVE -> {
                openShowChannelDetail(this, blueType, blueItem)
            }
            PSStreamType.CATCHUP -> {
                openCatchupDetail(this, blueType, blueItem, 1)
            }
            else -> {
                openShowDetail(this, blueType, blueItem)
            }
        }
    }

    /**
     * Called on every focus move in the row; reselecting currentModel while a player exists
     * changes nothing.
     */
    private fun onItemSelected(blueType: PSStreamType, blueLiveId: String, blueItem: BaseModel) {
        if (currentModel == blueItem && exoPlayer != null) return

        // Raises the view model's error flag before details load; updateMovieDetails and
        // updateEpgDescription lower it when answers arrive.
        viewModel.getMutableIsError().value = true
        releasePlayer()
        playerHandler.removeCallbacks(startPlayerRunnable)
        // Both delayed tasks are cancelled and reposted, so fast scrolling loads only the last
        // item; e.g. selections at 0 and 400 ms give details at 1100 ms and playback at 1900 ms.
        channelHandler.removeCallbacks(channelRunnable)
        // Fields are set before posting because the runnables read them when they fire.
        this.blueLiveId = blueLiveId
        currentModel = blueItem
        this.blueType = blueType
        channelHandler.postDelayed(channelRunnable, 700)
        playerHandler.postDelayed(startPlayerRunnable, 1500)

        // Name, number and logo are shown at once from the item; the live or movie panel is chosen
        // by item type.
        when (blueItem) {
            is LiveChannel -> {
                binding.channelInfo.root.visibility = VISIBLE
                binding.movieInfo.root.visibility = VIEW_GONE
                binding.channelInfo.txtChannelNo.text = validOrEmpty(blueItem.getNum().toString())
                binding.channelInfo.txtChannelName.text = validOrEmpty(blueItem.getName())
                binding.channelInfo.imgChannel.loadImage(blueItem.getStreamIcon())
            }
            is Vod -> {
                binding.channelInfo.root.visibility = VIEW_GONE
                binding.movieInfo.root.visibility = VISIBLE
                binding.movieInfo.txtMovieTitle.text = validOrEmpty(blueItem.getName().toString())
            }
            is Series -> {
                binding.channelInfo.root.visibility = VIEW_GONE
                binding.movieInfo.root.visibility = VISIBLE
                binding.movieInfo.txtMovieTitle.text = validOrEmpty(blueItem.getName().toString())
            }
        }
    }

    /**
     * Acts only for nested cards or non-premium users: stores the reported height for live or
     * movie cards and resizes the row to that height converted from dp to pixels.
     */
    private fun onCardHeightChanged(isNested: Boolean, height: Int) {
        if (isNested || !settings.isPremium()) {
            when (AppSettings.streamType) {
                PSStreamType.LIVE -> {
                    PrefsStore.put(PrefKeys.KEY_DASH_LIVE_TV_CARD_HEIGHT, height)
                }
                PSStreamType.VOD, PSStreamType.SERIES -> {
                    PrefsStore.put(PrefKeys.KEY_DASH_MOVIE_CARD_HEIGHT, height)
                }
                else -> {}
            }
            val recyclerView: HorizontalGridView = binding.hgvRecentChannel
            val layoutParams = recyclerView.getLayoutParams()
            layoutParams.height = dpToPx(height.toFloat()).toInt()
            recyclerView.setLayoutParams(layoutParams)
        }
    }

    /**
     * Both notify the first row item with payload 300, posted after a new adapter is attached.
     */
    private fun notifyRowChanged() {
        adapter?.notifyItemChanged(0, 300)
    }

    private fun notifyFirstRowChanged() {
        adapter?.notifyItemChanged(0, 300)
    }

    private fun onRowItemClick(blueType: PSStreamType, blueItem: BaseModel) {
        onItemClick(blueType, blueItem)
    }

    private fun onRowItemSelected(blueType: PSStreamType, blueLiveId: String, blueItem: BaseModel) {
        onItemSelected(blueType, blueLiveId, blueItem)
    }

    private fun onRowCardHeightChanged(isNested: Boolean, height: Int) {
        onCardHeightChanged(isNested, height)
    }

    /**
     * Records an analytics event, then loads the recent row for LIVE, CATCHUP, VOD or SERIES;
     * other types do nothing.
     */
    private fun onRowItemSelectedType(type: PSStreamType) {
        loadStreamsForType(type)
    }

    private fun loadStreamsForType(type: PSStreamType) {
        PurpleSDK.countly.recordEvent("DASHBOARD", type.name)
        when (type) {
            PSStreamType.LIVE -> viewModel.loadRecentlyAddedLive(PSStreamType.LIVE)
            PSStreamType.CATCHUP -> viewModel.loadRecentlyAddedLive(PSStreamType.CATCHUP)
            PSStreamType.VOD -> viewModel.loadRecentlyAddedLive(PSStreamType.VOD)
            PSStreamType.SERIES -> viewModel.loadRecentlyAddedLive(PSStreamType.SERIES)
            else -> {}
        }
    }

    /**
     * Handles recent results: a null list counts as empty, items gets a copy, and the title,
     * no-data text and card height depend on the current stream type.
     */
    private fun onStreamListLoaded(streams: List<BaseModel>?) {
        hideLoader()

        val list = streams ?: emptyList()
        items = ArrayList(list)
        binding.txtRowTitle.visibility = VISIBLE

        val isEmpty = items.isEmpty()
        val cardHeight: Int
        when (AppSettings.streamType) {
            PSStreamType.LIVE -> {
                binding.txtDashNoData.text = getResources().getString(R.string.dash_no_live_data)
                binding.txtRowTitle.text = getResources().getString(R.string.dash_row_title_channels)
                cardHeight = PrefsStore.getInt(PrefKeys.KEY_DASH_LIVE_TV_CARD_HEIGHT)
            }
            PSStreamType.CATCHUP -> {
                binding.txtDashNoData.text = getResources().getString(R.string.dash_no_catchup_data)
                binding.txtRowTitle.text = getResources().getString(R.string.dash_row_title_channels)
                cardHeight = PrefsStore.getInt(PrefKeys.KEY_DASH_LIVE_TV_CARD_HEIGHT)
            }
            // Movie and series no-data text is filled asynchronously by the refresh status
            // callbacks rather than here.
            PSStreamType.VOD -> {
                PurpleSDK.db.refreshData().isRefreshModelAvailable(PSStreamType.VOD, ::updateVodRefreshStatus)
                binding.txtRowTitle.text = getResources().getString(R.string.dash_row_title_movies)
                cardHeight = PrefsStore.getInt(PrefKeys.KEY_DASH_MOVIE_CARD_HEIGHT)
            }
            PSStreamType.SERIES -> {
                PurpleSDK.db.refreshData().isRefreshModelAvailable(PSStreamType.SERIES, ::updateSeriesRefreshStatus)
                binding.txtRowTitle.text = getResources().getString(R.string.dash_row_title_series)
                cardHeight = PrefsStore.getInt(PrefKeys.KEY_DASH_MOVIE_CARD_HEIGHT)
            }
            else -> cardHeight = 0
        }

        if (!isEmpty) {
            binding.txtDashNoData.text = ""
            binding.hgvRecentChannel.visibility = VISIBLE
            // Only a stored height of exactly -2 sets isNested, which onCardHeightChanged always
            // accepts.
            val isNested = cardHeight == -2
            val isPhone = !DeviceUtils.isTv(this)

            // A new adapter is built for each load over the received list, wiring clicks,
            // selections and height reports back into this activity.
            adapter = VodDashAdapter(
                list,
                isPhone,
                { type, item -> onItemClick(type, item) },
                { type, liveId, item -> onItemSelected(type, liveId, item) },
                { height -> onCardHeightChanged(isNested, height) }
            )
            binding.hgvRecentChannel.setAdapter(adapter)
            binding.hgvRecentChannel.configureHorizontalGrid(this)
            if (adapter?.itemCount != null) {
                if (adapter!!.itemCount > 0) {
                    // Posted so the first item is refreshed after the grid has taken the new
                    // adapter.
                    binding.hgvRecentChannel.post { notifyRowChanged() }
                }
            }
        } else {
            // An empty row clears the selection, stops the preview and shows the no-data text in
            // place of the row and panels.
            currentModel = null
            releasePlayer()
            binding.txtDashNoData.visibility = VISIBLE
            binding.hgvRecentChannel.visibility = VIEW_GONE
            binding.txtRowTitle.visibility = VIEW_GONE
            binding.movieInfo.root.visibility = VIEW_GONE
            binding.channelInfo.root.visibility = VIEW_GONE
            getAnimator().loadImage(binding.imgBackdrop, "", R.drawable.backdrop_placeholder)
        }
        hideLoader()
    }

    /**
     * Handles featured results like onStreamListLoaded, except catch-up cards use height 0 and an
     * empty result does not release the player.
     */
    private fun onRowListLoaded(streams: List<BaseModel>?) {
        hideLoader()
        val list = streams ?: emptyList()
        items = ArrayList(list)
        binding.txtRowTitle.visibility = VISIBLE

        val isEmpty = items.isEmpty()
        val cardHeight: Int
        when (AppSettings.streamType) {
            PSStreamType.LIVE -> {
                binding.txtDashNoData.text = getResources().getString(R.string.dash_no_live_data)
                binding.txtRowTitle.text = getResources().getString(R.string.dash_row_title_channels)
                cardHeight = PrefsStore.getInt(PrefKeys.KEY_DASH_LIVE_TV_CARD_HEIGHT)
            }
            PSStreamType.CATCHUP -> {
                binding.txtDashNoData.text = getResources().getString(R.string.dash_no_catchup_data)
                binding.txtRowTitle.text = getResources().getString(R.string.dash_row_title_channels)
                cardHeight = 0
            }
            PSStreamType.VOD -> {
                PurpleSDK.db.refreshData().isRefreshModelAvailable(PSStreamType.VOD, ::updateVodRefreshStatusOnRows)
                binding.txtRowTitle.text = getResources().getString(R.string.dash_row_title_movies)
                cardHeight = PrefsStore.getInt(PrefKeys.KEY_DASH_MOVIE_CARD_HEIGHT)
            }
            PSStreamType.SERIES -> {
                PurpleSDK.db.refreshData().isRefreshModelAvailable(PSStreamType.SERIES, ::updateSeriesRefreshStatusOnRows)
                binding.txtRowTitle.text = getResources().getString(R.string.dash_row_title_series)
                cardHeight = PrefsStore.getInt(PrefKeys.KEY_DASH_MOVIE_CARD_HEIGHT)
            }
            else -> cardHeight = 0
        }

        if (!isEmpty) {
            binding.txtDashNoData.text = ""
            binding.hgvRecentChannel.visibility = VISIBLE
            val isNested = cardHeight == -2
            val isPhone = !DeviceUtils.isTv(this)

            adapter = VodDashAdapter(
                list,
                isPhone,
                { type, item -> onRowItemClick(type, item) },
                { type, liveId, item -> onRowItemSelected(type, liveId, item) },
                { height -> onRowCardHeightChanged(isNested, height) }
            )
            binding.hgvRecentChannel.setAdapter(adapter)
            binding.hgvRecentChannel.configureHorizontalGrid(this)
            adapter?.let { ad ->
                if (ad.itemCount > 0) {
                    binding.hgvRecentChannel.post { notifyFirstRowChanged() }
                }
            }
        } else {
            currentModel = null
            binding.txtDashNoData.visibility = VISIBLE
            binding.hgvRecentChannel.visibility = VIEW_GONE
            binding.txtRowTitle.visibility = VIEW_GONE
            binding.movieInfo.root.visibility = VIEW_GONE
            binding.channelInfo.root.visibility = VIEW_GONE
            getAnimator().loadImage(binding.imgBackdrop, "", R.drawable.backdrop_placeholder)
        }
        hideLoader()
    }

    /**
     * Picks the movie no-data text: stale gives the no-data message; refreshed within the last day
     * and on today's calendar date gives the refreshed-today message; anything else, including no
     * record, gives no-data. E.g. refreshed at 23:00 with now at 09:00 the next day is fresh but
     * another date, so no-data.
     */
    private fun updateVodRefreshStatus(refreshData: RefreshDataModel?) {
        if (refreshData != null && (refreshData.getUpdated_at() + ONE_DAY_MILLIS) <= System.currentTimeMillis())
            binding.txtDashNoData.text = getResources().getString(R.string.dash_no_movie_data)
        else {
            if (refreshData != null && isSameDay(refreshData.getUpdated_at(), System.currentTimeMillis()))
                binding.txtDashNoData.text = getResources().getString(R.string.dash_refreshed_today)
            else
                binding.txtDashNoData.text = getResources().getString(R.string.dash_no_movie_data)
        }
    }

    /**
     * Same rule as updateVodRefreshStatus with the series no-data message.
     */
    private fun updateSeriesRefreshStatus(refreshData: RefreshDataModel?) {
        if (refreshData != null && (refreshData.getUpdated_at() + ONE_DAY_MILLIS) <= System.currentTimeMillis())
            binding.txtDashNoData.text = getResources().getString(R.string.dash_no_series_data)
        else {
            if (refreshData != null && isSameDay(refreshData.getUpdated_at(), System.currentTimeMillis()))
                binding.txtDashNoData.text = getResources().getString(R.string.dash_refreshed_today)
            else
                binding.txtDashNoData.text = getResources().getString(R.string.dash_no_series_data)
        }
    }

    /**
     * Same rule as updateVodRefreshStatus, used by the featured row.
     */
    private fun updateVodRefreshStatusOnRows(refreshData: RefreshDataModel?) {
        if (refreshData != null && (refreshData.getUpdated_at() + ONE_DAY_MILLIS) <= System.currentTimeMillis())
            binding.txtDashNoData.text = getResources().getString(R.string.dash_no_movie_data)
        else {
            if (refreshData != null && isSameDay(refreshData.getUpdated_at(), System.currentTimeMillis()))
                binding.txtDashNoData.text = getResources().getString(R.string.dash_refreshed_today)
            else
                binding.txtDashNoData.text = getResources().getString(R.string.dash_no_movie_data)
        }
    }

    /**
     * Same rule as updateSeriesRefreshStatus, used by the featured row.
     */
    private fun updateSeriesRefreshStatusOnRows(refreshData: RefreshDataModel?) {
        if (refreshData != null && (refreshData.getUpdated_at() + ONE_DAY_MILLIS) <= System.currentTimeMillis())
            binding.txtDashNoData.text = getResources().getString(R.string.dash_no_series_data)
        else {
            if (refreshData != null && isSameDay(refreshData.getUpdated_at(), System.currentTimeMillis()))
                binding.txtDashNoData.text = getResources().getString(R.string.dash_refreshed_today)
            else
                binding.txtDashNoData.text = getResources().getString(R.string.dash_no_series_data)

        }
    }

    /**
     * Compares year and day of year in the device's default time zone; e.g. 31 December and 1
     * January of the next year differ in year, so they are not the same day.
     */
    fun isSameDay(timestamp1: Long, timestamp2: Long): Boolean {
        val calendar1 = Calendar.getInstance()
        calendar1.setTimeInMillis(timestamp1)

        val calendar2 = Calendar.getInstance()
        calendar2.setTimeInMillis(timestamp2)

        return (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR))
    }


    /**
     * Ignored while the catch-up tile has focus; otherwise stores the info for loadStream, ends
     * the loading state either way, and fills or hides the movie panel.
     */
    private fun updateMovieDetails(mediaInfo: MediaInfoModel?) {
        if (!binding.layoutCatchUp.hasFocus()) {
            blueItemInfo = mediaInfo
            if (mediaInfo != null) {
                viewModel.getMutableIsError().value = false
                binding.movieInfo.groupMovieDesc.visibility = VISIBLE
                binding.movieInfo.txtDescriptionTv.text = validOrEmpty(mediaInfo.getPlot())
                binding.movieInfo.txtReleaseYearTv.text = validOrEmpty(mediaInfo.getRelease_date())
                binding.movieInfo.txtTypeTv.text = withSeparator(mediaInfo.getGenre())
                binding.movieInfo.txtDurationTv.text = withSeparator(formatHoursMinutes(mediaInfo.getDuration()))

                getAnimator().loadImage(binding.imgBackdrop, mediaInfo.getBackdrop_path() ?: "", R.drawable.backdrop_placeholder)
            } else {
                viewModel.getMutableIsError().value = false
                binding.movieInfo.groupMovieDesc.visibility = VIEW_GONE
            }
        }
    }

    /**
     * Ends the loading state, then shows the first two programmes, by start time, that end after
     * now; e.g. at 10:30 with shows ending 10:00, 11:00 and 12:00, the 11:00 one is now and the
     * 12:00 one next.
     */
    private fun updateEpgDescription(list: List<EPGModelDescription>?) {
        viewModel.getMutableIsError().value = false
        if (!list.isNullOrEmpty()) {
            // Sorted on a copy so the view model's list keeps its order.
            val epgList = ArrayList(list)
            epgList.sortBy { it.getStartTime() }

            // show the current and the next programme that have not ended yet
            var programNumber = 0
            // Next fields are cleared first, so a channel with only one remaining programme shows
            // no stale next entry.
            binding.channelInfo.txtNextTitle.text = ""
            binding.channelInfo.txtNextDesc.text = ""
            // Programmes that have already ended are skipped without counting.
            for (epgModel in epgList) {
                if (epgModel.getEndTime() > System.currentTimeMillis()) {
                    programNumber++
                    if (programNumber == 1) {
                        binding.channelInfo.txtNowTitle.text = validOrEmpty(epgModel.getProgrammeTitle())
                        binding.channelInfo.txtNowDesc.text = validOrEmpty(epgModel.getProgrammeDesc())

                    } else if (programNumber == 2) {
                        binding.channelInfo.txtNextTitle.text = validOrEmpty(epgModel.getProgrammeTitle())
                        binding.channelInfo.txtNextDesc.text = validOrEmpty(epgModel.getProgrammeDesc())
                        // Stops after the second match; later programmes are not read.
                        break

                    }
                }
            }
            // The panel shows only when at least one programme has not ended.
            binding.channelInfo.groupChannelDesc.visibility = if (programNumber != 0) VISIBLE else VIEW_GONE
        } else {
            binding.channelInfo.groupChannelDesc.visibility = VIEW_GONE
        }
    }

    /**
     * The fetch-data result itself is not read; EPG is mapped back to LIVE and the current row
     * reloaded.
     */
    private fun onPlaybackResult(it: ActivityResult) {
        if (AppSettings.streamType == PSStreamType.EPG)
            AppSettings.streamType = PSStreamType.LIVE

        viewModel.loadRecentlyAdded(AppSettings.streamType)
    }

    /**
     * Maps a type to a dialog title and message; catch-up only shows a toast and other types show
     * nothing. The positive button opens the fetch-data screen for that type.
     */
    fun showStreamTypeDialog(type: PSStreamType) {
        val titleToast = when (type) {
            PSStreamType.LIVE -> Pair(R.string.dialog_title_live, R.string.dialog_message_live)
            PSStreamType.CATCHUP -> return showTextToast(this, this.getString(R.string.dash_no_catchup_data))
            PSStreamType.VOD -> Pair(R.string.dialog_title_movies, R.string.dialog_message_movies)
            PSStreamType.SERIES -> Pair(R.string.dialog_title_series, R.string.dialog_message_series)
            else -> return
        }

        CommonDialog.Builder()
                    .setTitle(
                        getResources().getString(titleToast.first)
                    )
                    .setMessage(
                        getResources().getString(titleToast.second)
                    )
                    .setButton1(
                        getResources().getString(R.string.dialog_positive)
                    ) { openStreamListFromDialog(type) }
                    .setButton2(getResources().getString(R.string.dialog_negative)) { dismissGenericDialog() }
                .create(this)
    }

    private fun openStreamListFromDialog(type: PSStreamType) {
        openStreamList(type, isM3U = false, isRefreshEpg = false)
    }

    private fun dismissChannelDialog() {
    }

    private fun dismissVodDialog() {
    }

    private fun dismissSeriesDialog() {
    }

    private fun dismissEpgDialog() {
    }

    private fun dismissGenericDialog() {
    }

    /**
     * The only dialog action that asks the fetch screen to refresh the guide as well.
     */
    private fun openLiveListWithEpg() {
        openStreamList(
            PSStreamType.LIVE,
            isM3U = false,
            isRefreshEpg = true
        )
    }

    private fun openLiveListFromDialog() {
        openStreamList(
            PSStreamType.LIVE,
            isM3U = false,
            isRefreshEpg = false
        )
    }

    private fun openVodListOnEmpty() {
        openStreamList(
            PSStreamType.VOD,
            isM3U = false,
            isRefreshEpg = false
        )
    }

    private fun openVodListFromDialog() {
        openStreamList(
            PSStreamType.VOD,
            isM3U = false,
            isRefreshEpg = false
        )
    }

    private fun openSeriesListOnEmpty() {
        openStreamList(
            PSStreamType.SERIES,
            isM3U = false,
            isRefreshEpg = false
        )
    }

    private fun openLiveListFromMain() {
        openStreamList(
            PSStreamType.LIVE,
            isM3U = false,
            isRefreshEpg = false
        )
    }

    /**
     * Triggered by the view model's empty-type signal: live, movies and series offer the
     * fetch-data screen in a dialog, catch-up shows a short toast, null or other types do nothing.
     */
    private fun showNoDataDialog(type: PSStreamType?) {
        when (type) {
            PSStreamType.LIVE -> {
                CommonDialog.Builder()
                    .setTitle(
                        getResources().getString(R.string.dialog_title_live)
                    )
                    .setMessage(getResources().getString(R.string.dialog_message_live))
                    .setButton1(
                        getResources().getString(R.string.dialog_positive)
                    ) { openLiveListFromDialog() }
                    .setButton2(getResources().getString(R.string.dialog_negative)) { dismissLiveTvDialog() }
                    .create(this)
            }
            PSStreamType.CATCHUP -> Toast.makeText(this, getResources().getString(R.string.dash_no_catchup_data), Toast.LENGTH_SHORT).show()
            PSStreamType.VOD -> {
                CommonDialog.Builder()
                    .setTitle(
                        getResources().getString(R.string.dialog_title_movies)
                    )
                    .setMessage(getResources().getString(R.string.dialog_message_movies))
                    .setButton1(
                        getResources().getString(R.string.dialog_positive)
                    ) { openVodListFromDialog() }
                    .setButton2(getResources().getString(R.string.dialog_negative)) { dismissVodNoDataDialog() }
                    .create(this)
            }
            PSStreamType.SERIES -> {
                CommonDialog.Builder()
                    .setTitle(
                        getResources().getString(R.string.dialog_title_series)
                    )
                    .setMessage(getResources().getString(R.string.dialog_message_series))
                    .setButton1(
                        getResources().getString(R.string.dialog_positive)
                    ) { openSeriesListFromDialog() }
                    .setButton2(getResources().getString(R.string.dialog_negative)) { dismissSeriesNoDataDialog() }
                    .create(this)
            }
            else -> return
        }
    }

    private fun dismissLiveTvDialog() {
    }

    private fun dismissVodNoDataDialog() {
    }

    private fun dismissSeriesNoDataDialog() {
    }

    private fun openSeriesListFromDialog() {
        openStreamList(
            PSStreamType.SERIES,
            isM3U = false,
            isRefreshEpg = false
        )
    }

    /**
     * Two debounces apply: no click within 800 ms of a tile gaining focus, and at most one per
     * second, shared with back presses.
     */
    override fun onClick(v: View?) {
        if (System.currentTimeMillis() - lastFocusTime < focusDebounceMs) return
        if (System.currentTimeMillis() - lastClickTime < 1000) return
        lastClickTime = System.currentTimeMillis()

        when (v) {
            // Each tile: if its type is already current, an empty row offers a fetch dialog and a
            // filled row opens the full list for that type; otherwise the click switches the type
            // and reloads the row after 500 ms with a loader.
            binding.layoutLiveTv -> {
                if (AppSettings.streamType == PSStreamType.LIVE) {
                    if (items.isEmpty()) {
                        CommonDialog.Builder()
                            .setTitle(
                                getResources().getString(R.string.dialog_title_live)
                            )
                            .setMessage(getResources().getString(R.string.dialog_message_live))
                            .setButton1(
                                getResources().getString(R.string.dialog_positive)
                            ) { openLiveListFromMain() }
                            .setButton2(getResources().getString(R.string.dialog_negative)) { dismissChannelDialog() }
                            .create(this)
                    } else {
                        // The analytics event is recorded before the full channel list opens with
                        // no preselected item.
                        PurpleSDK.countly.recordEvent("DASHBOARD", "LIVE")
                        openShowChannelDetail(this, PSStreamType.LIVE, null)
                    }
                } else {
                    AppSettings.streamType = PSStreamType.LIVE

                    binding.movieInfo.groupMovieDesc.visibility = VIEW_GONE
                    clearAndReloadBottomList()
                }
            }
            binding.layoutMovie -> {
                if (AppSettings.streamType == PSStreamType.VOD) {
                    if (items.isEmpty()) {
                        CommonDialog.Builder()
                            .setTitle(
                                getResources().getString(R.string.dialog_title_movies)
                            )
                            .setMessage(getResources().getString(R.string.dialog_message_movies))
                            .setButton1(
                                getResources().getString(R.string.dialog_positive)
                            ) { openVodListOnEmpty() }
                            .setButton2(getResources().getString(R.string.dialog_negative)) { dismissVodDialog() }
                            .create(this)
                    } else {
                        PurpleSDK.countly.recordEvent("DASHBOARD", "VOD")
                        openShowDetail(this, PSStreamType.VOD, null)
                    }
                } else {
                    AppSettings.streamType = PSStreamType.VOD

                    binding.movieInfo.groupMovieDesc.visibility = VIEW_GONE
                    clearAndReloadBottomList()
                }
            }
            binding.layoutSeries -> {
                if (AppSettings.streamType == PSStreamType.SERIES) {
                    if (items.isEmpty()) {
                        CommonDialog.Builder()
                            .setTitle(
                                getResources().getString(R.string.dialog_title_series)
                            )
                            .setMessage(getResources().getString(R.string.dialog_message_series))
                            .setButton1(
                                getResources().getString(R.string.dialog_positive)
                            ) { openSeriesListOnEmpty() }
                            .setButton2(getResources().getString(R.string.dialog_negative)) { dismissSeriesDialog() }
                            .create(this)
                    } else {
                        PurpleSDK.countly.recordEvent("DASHBOARD", "SERIES")
                        openShowDetail(this, PSStreamType.SERIES, null)
                    }
                } else {
                    AppSettings.streamType = PSStreamType.SERIES

                    binding.movieInfo.groupMovieDesc.visibility = VIEW_GONE
                    clearAndReloadBottomList()
                }
            }
            binding.layoutCatchUp -> {
                if (AppSettings.streamType == PSStreamType.CATCHUP) {
                    if (items.isEmpty()) {
                        // Catch-up has no fetch dialog; an empty row only shows a toast.
                        showTextToast(this, getString(R.string.dash_no_catchup_data))
                    } else {
                        PurpleSDK.countly.recordEvent("DASHBOARD", "CATCHUP")
                        openCatchupDetail(this, PSStreamType.CATCHUP, null, 2)
                    }
                } else {
                    AppSettings.streamType = PSStreamType.CATCHUP

                    binding.movieInfo.groupMovieDesc.visibility = VIEW_GONE
                    clearAndReloadBottomList()
                }
            }
            // The guide tile works on LIVE: when live is current it opens the guide, or, if the
            // row is empty, a dialog that fetches with guide refresh.
            binding.layoutEpg -> {
                if (AppSettings.streamType == PSStreamType.LIVE) {
                    if (items.isEmpty()) {
                        CommonDialog.Builder()
                            .setTitle(
                                getResources().getString(R.string.dialog_title_live)
                            )
                            .setMessage(getResources().getString(R.string.dialog_message_live))
                            .setButton1(
                                getResources().getString(R.string.dialog_positive)
                            ) { openLiveListWithEpg() }
                            .setButton2(getResources().getString(R.string.dialog_negative)) { dismissEpgDialog() }
                            .create(this)
                    } else {
                        PurpleSDK.countly.recordEvent("DASHBOARD", "LIVE")
                        openEpg(this, null)
                    }
                } else {
                    AppSettings.streamType = PSStreamType.LIVE

                    binding.movieInfo.groupMovieDesc.visibility = VIEW_GONE
                    clearAndReloadBottomList()
                }
            }

        }

    }

    /**
     * Used by clicks: clears items at once, then reloads with a loader after a delay.
     */
    fun clearAndReloadBottomList() {
        items.clear()
        changeBottomListContent()
    }

    /**
     * Used by focus changes and stream-type events: each call cancels the pending reload, so quick
     * moves across tiles load only the last type, 500 ms after the final move.
     */
    fun scheduleRowReload() {
        items.clear()
        rowHandler.removeCallbacks(rowRunnable)
        rowHandler.postDelayed(rowRunnable, 500)
    }

    /**
     * The coroutine is tied to the activity's lifecycle and reads AppSettings.streamType after the
     * 500 ms delay; unlike scheduleRowReload, earlier calls are not cancelled.
     */
    fun changeBottomListContent() {
        lifecycleScope.launch {
            delay(500)

            withContext(Dispatchers.Main) {
                addRowFragment(AppSettings.streamType)
            }
        }
    }

    override fun onVisibilityChanged(visibility: Int) {
        // no-op
    }

    // EPG entries ordered by their start time
    private fun sortByStartTime(list: List<EPGModelDescription>): List<EPGModelDescription> =
        list.sortedBy { it.startTime }

}
