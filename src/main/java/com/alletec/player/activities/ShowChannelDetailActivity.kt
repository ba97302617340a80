package com.alletec.player.activities

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import adapters.ChannelListAdapter
import adapters.EpgDescAdapter
import app.core.PrefKeys
import app.core.PrefsStore
import app.core.UtilMethods
import app.dashboard.BaseActivity
import app.databinding2.ActivityShowChannelDetailBinding
import app.navigation.TimeFormatKt.formatDuration
import app.navigation.configureVerticalGrid
import app.viewmodels.ShowChannelDetailsViewModel
import com.alletec.player.models.CustomModel
import com.alletec.player.utils.AppSettings
import com.dorvobex.player.media.PurpleVideoView
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.UpdateHistory
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.example.purpleiptv.R
import com.jaldevan.android.vlcplayer.VLCPlayer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

/**
 * The live TV browser: the categories with All, Favorites, Recently Watched and Recently Added in
 * front, the channels of the chosen category (searchable), a preview of the chosen channel with
 * its current programme and remaining time, and the channel's guide. Choosing the playing channel
 * again shows it full screen; Back or the header leaves full screen first. The menu key adds the
 * chosen channel to the favourites or takes it out.
 */
class ShowChannelDetailActivity : BaseActivity(), View.OnClickListener {

    companion object {
        /** The programme airing now on the chosen channel; the guide rows mark it as playing. */
        var currentEpg: EPGModelDescription? = null
    }

    lateinit var binding: ActivityShowChannelDetailBinding
    private val viewModel: ShowChannelDetailsViewModel by viewModel()

    private var streamType = PSStreamType.LIVE
    private var fromDashboard = false
    private var startChannelId: String? = null
    private var loadedCategories: List<BaseModel> = emptyList()
    private var startupCounts = Triple(0L, 0L, 0)
    private val categories = ArrayList<BaseModel>()
    private var currentIndex = -1
    private var categoryId = "All"
    private var searchQuery = ""
    private var channelAdapter: ChannelListAdapter? = null
    private val epgList = ArrayList<EPGModelDescription>()
    private var epgAdapter: EpgDescAdapter? = null
    private var selectedChannel: LiveChannel? = null
    private var remainingDisposable: Disposable? = null
    private var exoPlayer: ExoPlayer? = null
    private var playerView: PlayerView? = null
    private var vlcPlayer: VLCPlayer? = null
    private var purpleVideoView: PurpleVideoView? = null
    private var fullScreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowChannelDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The stream type comes as its string form.
        intent.getStringExtra("STREAM_TYPE")?.let { name ->
            streamType = PSStreamType.values().firstOrNull { it.toString() == name } ?: PSStreamType.LIVE
        }
        fromDashboard = intent.getBooleanExtra("isFromDashboard", false)
        if (fromDashboard) startChannelId = (settings.currentModel as? LiveChannel)?.streamId

        binding.btnPrevious.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.playerContainer.setOnClickListener(this)
        binding.edtSearch.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                searchQuery = view.text.toString().trim()
                loadChannels()
            }
            false
        }
        binding.vgvChannelList.configureVerticalGrid(this)
        binding.vgvEpgList.configureVerticalGrid(this)
        epgAdapter = EpgDescAdapter(this, epgList) { }
        binding.vgvEpgList.adapter = epgAdapter

        viewModel.channelLiveData.observe(this) { list -> bindChannels(list.orEmpty()) }
        viewModel.epgLiveData.observe(this) { list -> onEpgLoaded(list.orEmpty()) }

        lifecycleScope.launch {
            ParallelChildrenLoader(this@ShowChannelDetailActivity).load(this)
            val (count, favCount, historyCount) = startupCounts
            updateCounts(count, favCount, historyCount, true)
        }
    }

    override fun onDestroy() {
        remainingDisposable?.dispose()
        currentEpg = null
        releasePlayer()
        super.onDestroy()
    }

    fun getActivityContext(): Context? = this

    /** Watched channels are kept for live TV; 24/7 channels keep none. */
    fun isHistoryEnabled(): Boolean = streamType == PSStreamType.LIVE

    /** The live channels among the watched entries. */
    suspend fun fetchHistoryCount(): Int = suspendCancellableCoroutine { continuation ->
        PurpleSDK.db.history().getAllHistory(LiveHistoryCountCallback(continuation))
    }

    /** The live categories of the playlist. */
    suspend fun loadFirstStartupData() {
        loadedCategories = suspendCancellableCoroutine { continuation ->
            PurpleSDK.db.category().searchSortLiveChannelCategory("", PSSortOption.DEFAULT, true, false) { continuation.resume(it) }
        }
    }

    /** The channel, favourite and watched counts shown beside the first categories. */
    suspend fun loadSecondStartupData() {
        startupCounts = loadCounts()
    }

    /** The channel the screen opens with: the dashboard's choice, else the last one watched. */
    suspend fun loadThirdStartupData() {
        if (startChannelId != null) return
        val last: HistoryModel? = suspendCancellableCoroutine { continuation ->
            PurpleSDK.db.history().getLastPlayedLiveTv(settings.currentLogin().uid) { continuation.resume(it) }
        }
        startChannelId = last?.contentId
    }

    /**
     * Puts All, Favorites, Recently Watched (when history is on) and Recently Added in front of the
     * loaded categories with their counts; with openCategory the first of them is opened, else only
     * the shown category's label changes.
     */
    fun updateCounts(count: Long, favCount: Long, historyCount: Int, openCategory: Boolean = false) {
        categories.clear()
        categories.add(CustomModel("All", count.toString()))
        categories.add(CustomModel("Favorites", favCount.toString()))
        if (isHistoryEnabled()) categories.add(CustomModel("Recently Watched", historyCount.toString()))
        categories.add(CustomModel("Recently Added", minOf(count, viewModel.historyLimit.toLong()).toString()))
        categories.addAll(loadedCategories)
        if (openCategory) {
            openCategory(0)
        } else if (currentIndex in categories.indices) {
            showCategoryLabel(categories[currentIndex])
        }
    }

    private fun openCategory(index: Int) {
        if (categories.isEmpty()) return
        currentIndex = (index + categories.size) % categories.size
        val model = categories[currentIndex]
        categoryId = when (model) {
            is CustomModel -> model.title.orEmpty()
            is LiveChannel -> model.categoryId.orEmpty()
            else -> ""
        }
        showCategoryLabel(model)
        searchQuery = ""
        binding.edtSearch.text.clear()
        loadChannels()
    }

    private fun showCategoryLabel(model: BaseModel) {
        binding.txtCategoryType.text = when (model) {
            is CustomModel -> {
                val label = when (model.title) {
                    "Favorites" -> getString(R.string.favorites)
                    "Recently Watched" -> getString(R.string.recently_watched)
                    "Recently Added" -> getString(R.string.recently_added)
                    else -> getString(R.string.all_channels)
                }
                "$label (${model.count})"
            }
            is LiveChannel -> model.categoryName.orEmpty()
            else -> ""
        }
    }

    private fun loadChannels() {
        binding.progressChannels.isVisible = true
        binding.txtNoChannels.isVisible = false
        viewModel.loadSearchChannels(searchQuery, 1, categoryId)
    }

    private fun bindChannels(list: List<BaseModel>) {
        binding.progressChannels.isVisible = false
        binding.txtNoChannels.isVisible = list.isEmpty()
        binding.txtNoChannels.text = getString(if (categoryId == "Favorites") R.string.no_favorites else R.string.no_channels)
        channelAdapter = ChannelListAdapter(
            this, ArrayList(list), !settings.isMobileDevice(),
            { _, _, _ -> },
            { position, _, model -> onChannelClicked(position, model) }
        )
        binding.vgvChannelList.adapter = channelAdapter
        // The start channel is chosen once, on the first list that holds it.
        val start = startChannelId ?: return
        val position = list.indexOfFirst { it is LiveChannel && it.streamId == start }
        if (position >= 0) {
            startChannelId = null
            binding.vgvChannelList.scrollToPosition(position)
            onChannelClicked(position, list[position])
        }
    }

    private fun onChannelClicked(position: Int, model: BaseModel) {
        val channel = model as? LiveChannel ?: return
        if (channel.streamId == selectedChannel?.streamId && channel.streamId != null) {
            enterFullScreenMode()
            return
        }
        channelAdapter?.let { adapter ->
            val previous = adapter.selectedIndex
            adapter.selectedIndex = position
            if (previous >= 0) adapter.notifyItemChanged(previous)
            adapter.notifyItemChanged(position)
        }
        selectedChannel = channel
        binding.txtChannelName.text = channel.name.orEmpty()
        play(channel)
        remainingDisposable?.dispose()
        currentEpg = null
        binding.groupRemainingProgramme.isVisible = false
        binding.txtProgrammeTitle.text = ""
        viewModel.loadEpg(channel.epgChannelId.orEmpty())
    }

    private fun onEpgLoaded(list: List<EPGModelDescription>) {
        epgList.clear()
        epgList.addAll(list.sortedWith(EpgStartTimeComparator()))
        epgAdapter?.notifyDataSetChanged()
        binding.txtNoEpg.isVisible = epgList.isEmpty()
        binding.txtNoEpg.text = getString(R.string.no_epg_available)
        lifecycleScope.launch { ShowChannelDetailRefresh(this@ShowChannelDetailActivity).refresh() }
    }

    /** Start, end and guide index of the programme airing now; index -1 when none is. */
    fun loadProgrammeWindow(): Triple<Long, Long, Int> {
        val now = System.currentTimeMillis()
        val index = epgList.indexOfFirst { now >= it.startTime && now < it.endTime }
        if (index < 0) return Triple(0L, 0L, -1)
        return Triple(epgList[index].startTime, epgList[index].endTime, index)
    }

    /** Shows the programme at index as airing now and counts its remaining time down each minute. */
    fun updateProgress(startTime: Long, endTime: Long, index: Int, isRefresh: Boolean = false) {
        remainingDisposable?.dispose()
        if (index !in epgList.indices) {
            currentEpg = null
            binding.groupRemainingProgramme.isVisible = false
            binding.txtProgrammeTitle.text = ""
            return
        }
        val programme = epgList[index]
        currentEpg = programme
        binding.txtProgrammeTitle.text = programme.programmeTitle.orEmpty()
        val now = System.currentTimeMillis()
        binding.remainingProgressBar.max = (endTime - startTime).toInt()
        binding.remainingProgressBar.progress = (now - startTime).toInt()
        binding.groupRemainingProgramme.isVisible = true
        binding.remainingTimeText.text = "~ ${formatDuration(endTime - now)}"
        epgAdapter?.notifyDataSetChanged()
        if (!isRefresh) binding.vgvEpgList.scrollToPosition(index)
        remainingDisposable = Observable.interval(1L, TimeUnit.MINUTES)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RemainingTimeObserver(endTime - now, this))
    }

    /** The programme airing now has ended: move on to the one that follows. */
    fun endRemaining() {
        remainingDisposable?.dispose()
        lifecycleScope.launch { ShowChannelDetailRefresh(this@ShowChannelDetailActivity).refresh() }
    }

    private fun toggleFavourite() {
        val channel = selectedChannel ?: return
        val streamId = channel.streamId ?: return
        // The stored favourite decides, not the channel's flag, which only the cloud reply's
        // success listener sets.
        PurpleSDK.db.liveTv().isFavourite(streamId) { stored ->
            val favourite = !stored
            PurpleSDK.updateFavourite()
                .setRequiredParams(PSContentType.LIVE_TV, streamId, favourite)
                .onSuccessResponse { _, _ ->
                    channel.favourite = favourite
                    lifecycleScope.launch { CountsUpdater(this@ShowChannelDetailActivity).update() }
                    if (categoryId == "Favorites") loadChannels()
                }
                .execute()
        }
    }

    private fun playerSetting(): String =
        PrefsStore.getString(PrefKeys.KEY_SETTINGS_PLAYER_FOR_LIVE_TV, AppSettings.builtInExoPlayerLabel)

    private fun play(channel: LiveChannel) {
        val url = PurpleSDK.getLiveTvUrl(channel.streamId, "ts") ?: return
        // Like the player's saveHistory for a live channel: kept without a position.
        if (isHistoryEnabled()) PurpleSDK.updateHistory()
            .setRequiredParams(UpdateHistory(contentType = PSContentType.LIVE_TV, contentId = channel.streamId, contentUrl = url, skipTime = "0", contentImageUrl = channel.streamIcon, lastWatchTime = System.currentTimeMillis()))
            .onSuccessResponse { _, _ -> lifecycleScope.launch { CountsUpdater(this@ShowChannelDetailActivity).update() } }
            .execute()
        releasePlayer()
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        when {
            playerSetting().equals(AppSettings.builtInPlayerName, true) -> {
                val player = VLCPlayer(this)
                binding.playerContainer.addView(player, params)
                player.initPlayer(player, null, false)
                player.setLiveContent(true)
                player.setSource(Uri.parse(url), channel.userAgent?.let { mapOf("User-Agent" to it) }, null)
                vlcPlayer = player
            }

            playerSetting().equals(AppSettings.builtInPurplePlayerName, true) -> {
                val view = PurpleVideoView(this)
                binding.playerContainer.addView(view, params)
                view.setLiveContent(true)
                view.setVideoPath(url, channel.userAgent)
                purpleVideoView = view
            }

            else -> {
                val view = PlayerView(this)
                view.setBackgroundColor(Color.BLACK)
                view.useController = false
                view.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
                binding.playerContainer.addView(view, params)
                val factory = UtilMethods.getOrCreateDataSourceFactory(this, channel.userAgent ?: "Acme EXO Player")
                val player = ExoPlayer.Builder(this).setMediaSourceFactory(DefaultMediaSourceFactory(factory)).build()
                view.player = player
                player.setMediaItem(MediaItem.fromUri(url))
                player.playWhenReady = true
                player.prepare()
                playerView = view
                exoPlayer = player
            }
        }
    }

    private fun releasePlayer() {
        exoPlayer?.release()
        exoPlayer = null
        playerView = null
        vlcPlayer?.release()
        vlcPlayer = null
        purpleVideoView?.release(true)
        purpleVideoView = null
        binding.playerContainer.removeAllViews()
    }

    fun isFullScreenMode(): Boolean = fullScreen

    private fun enterFullScreenMode() {
        fullScreen = true
        binding.layoutChannels.isVisible = false
        binding.txtChannelName.isVisible = false
        binding.txtProgrammeTitle.isVisible = false
        binding.groupRemainingProgramme.isVisible = false
        binding.vgvEpgList.isVisible = false
        binding.txtNoEpg.isVisible = false
        binding.playerContainer.requestFocus()
    }

    fun exitFullScreenMode() {
        fullScreen = false
        binding.layoutChannels.isVisible = true
        binding.txtChannelName.isVisible = true
        binding.txtProgrammeTitle.isVisible = true
        binding.groupRemainingProgramme.isVisible = currentEpg != null
        binding.vgvEpgList.isVisible = true
        binding.txtNoEpg.isVisible = epgList.isEmpty()
        binding.vgvChannelList.requestFocus()
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.btnPrevious -> openCategory(currentIndex - 1)
            binding.btnNext -> openCategory(currentIndex + 1)
            binding.playerContainer -> if (selectedChannel != null && !fullScreen) enterFullScreenMode()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> if (fullScreen) {
                exitFullScreenMode()
                return true
            }

            KeyEvent.KEYCODE_MENU -> {
                toggleFavourite()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
