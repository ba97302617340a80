/*
 * Shows one category of movies or series as a vertical list beside a detail panel for the selected
 * entry, with search, category switching, favourites, trailer launch and, for series on TV, a row
 * of seasons and episodes. onCreate reads the stream type and dashboard flag from the intent
 * extras and registers the ViewModel observers. Category lists are prefixed with All, Favorites,
 * Recently Watched and Recently Added entries whose counts come from suspending database calls.
 * moveToCategory picks a category and, after a short delay, resets paging and asks for a count;
 * the count sets totalPages at 300 rows per page, and each page then rebuilds or extends the list.
 * Choosing a row fills the header from the list model at once and schedules a delayed detail fetch
 * whose result fills the plot, rating, backdrop or seasons.
 */
package com.alletec.player.activities

import adapters.ChannelListAdapter
import adapters.EpisodeAdapter
import adapters.SeasonAdapter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.BaseActivity
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcallbacks.GetHistoryCallBack
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.Seasons
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.models.CustomModel
import com.alletec.player.models.PlayerModel
import com.alletec.player.utils.AppSettings
import app.core.Logger2
import app.core.PrefsStore
import app.databinding2.ActivityShowDetailBinding
import app.download2.DeviceUtils
import app.dialogs.CategoryListDialog
import app.dialogs.ParentalPinDialog
import app.navigation.*
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.core.PrefKeys
import app.core.ImageUtils
import app.viewmodels.ShowDetailsViewModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.ceil

/**
 * Acts as its own click and focus listener, so the category buttons, watch buttons, favourite
 * icons and search clear button all route into onClick below.
 */
class ShowDetailActivity : BaseActivity(), View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Created in setupEpisodesList; onSeasonClicked hands it the episodes of one season at a time.
     */
    var episodesAdapter: EpisodeAdapter? = null
    /**
     * Last detail result from onMediaInfoLoaded or onSeriesInfoLoaded, or null when the lookup
     * returned nothing; the movie URL and the episode list for the player are read from it.
     */
    var mediaInfo: MediaInfoModel? = null
    /**
     * Rows of the current category as loaded so far, kept beside the adapter's list;
     * resetListState sets it to null, and toggleFavourite writes the changed model back into it.
     */
    var channelItems: ArrayList<BaseModel>? = null
    /**
     * Category entries with the custom entries inserted at the front; selectedChannelIndex indexes
     * into this list.
     */
    var allItems: ArrayList<BaseModel>? = null
    /**
     * Entry whose details are on screen; equality with it lets a repeated selection skip
     * rebinding.
     */
    var selectedModel: BaseModel? = null
    /**
     * Last selected item from settings when the screen was opened from the dashboard; its uid is
     * looked up in the loaded rows so the list can scroll to it.
     */
    var dashboardModel: BaseModel? = null
    /**
     * Row most recently reported by the selection callback; the scroll listener uses it to
     * estimate the first visible row when the layout manager gives no position.
     */
    var selectedPosition = 0
    /**
     * Number of 300-row pages for the current count; paging stops once pageNumber goes past it.
     */
    var totalPages = 0
    /**
     * Size of the first page only; later pages do not change it.
     */
    var resultCount = 0
    /**
     * True from the moment the scroll listener requests another page until appendChannelItems
     * receives it, which makes that page be appended rather than replace the list.
     */
    var isLoadingMore = false
    /**
     * Item count recorded when the first page was first seen by the scroll listener.
     */
    var loadedItemCount = 0
    /**
     * Video id appended to the YouTube watch URL in openTrailer; the series list model or the
     * movie detail sets it.
     */
    var youtubeTrailer: String? = null
    /**
     * Scroll metrics written by the scroll listener and zeroed by resetListState.
     */
    private var firstVisibleIndex = 0
    private var visibleChildCount = 0
    private var totalItemCount = 0
    lateinit var scrollListener: RecyclerView.OnScrollListener
    lateinit var binding: ActivityShowDetailBinding
    private var plot: String? = null
    /**
     * Makes the next category pick jump to Recently Added and the next list load scroll to
     * dashboardModel; finishScrollToPosition clears it, so this happens once.
     */
    private var isFromDashboard = false
    /**
     * Subscription to the parental behaviour stream; disposed in both finish and onDestroy.
     */
    private var disposable: io.reactivex.rxjava3.disposables.Disposable? = null
    /**
     * Lock flag worked out for one category move or one row click; moveToCategory and
     * onChannelClicked each set it back to false before returning.
     */
    var isLocked = false
    var channelAdapter: ChannelListAdapter? = null
    /**
     * Focused episode, read by DPAD_LEFT handling to leave the episode row from its first item.
     */
    var selectedEpisodePosition = -1
    /**
     * Set when the parental setting emits true; the next moveToCategory then keeps the current
     * category, skips the PIN prompt and reloads with no delay.
     */
    var parentalPending = false
    var seasonsAdapter: SeasonAdapter? = null
    private val viewModel: ShowDetailsViewModel by viewModel()
    var streamType: PSStreamType = PSStreamType.VOD
    /**
     * Index of the current category in allItems; starts at -1 so the first "next" lands on index
     * 0.
     */
    private var selectedChannelIndex = -1
    /**
     * Category id for regular categories, or the English title of a custom category; compared
     * against "Favorites" and the other titles elsewhere.
     */
    private var selectedCategory = ""
    /**
     * Chooses the adapter payload used when the first row is highlighted on the first list load.
     */
    private var isFirstLoad = true
    /**
     * Focused row of the channel list, passed to the movie player as the start index and read by
     * DPAD_UP handling.
     */
    var selectedChannelPosition = -1
    var selectedSeasonPosition = -1
    var searchQuery = ""
    /**
     * Debounces detail requests: scheduleDetailLoad reposts this runnable, so only the last
     * selection within 700 ms is fetched.
     */
    private var mainHandler = Handler(Looper.getMainLooper())
    private val loadDetailRunnable = Runnable {
        fetchStreamDetail()
    }
    /**
     * Debounces category reloads: moveToCategory reposts searchRunnable, which clears the query
     * and reloads the current category.
     */
    var searchHandler = Handler(Looper.getMainLooper())
    private val searchRunnable = Runnable {
        runSearchReset()
    }
    /**
     * One-based page to request next; appendChannelItems increments it for each non-empty page.
     */
    var pageNumber = 1
    /**
     * Gate for the scroll listener; while true no further page is requested.
     */
    var isFirstPage = true

    /**
     * Runs a search for any of the search, send, next or done IME actions; returning false leaves
     * the event unconsumed, so the editor's default handling still runs.
     */
    private fun onSearchEditorAction(
        view: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        Logger2.logTagMessage(TAG, "check search btnDnsCodeLoginSubmit actionId=$actionId    event=$event")
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
            actionId == EditorInfo.IME_ACTION_SEND ||
            actionId == EditorInfo.IME_ACTION_NEXT ||
            actionId == EditorInfo.IME_ACTION_DONE
        ) {
            // Used only in the log line below; the query itself is taken from the view.
            val edt = binding.edtSearch.text?.trim()
            Logger2.logTagMessage(TAG, "check search condition match text=${view?.text}    edt=$edt")
            searchQuery = view?.text.toString()
            // Paging is reset first so the count and page that follow rebuild the list from page 1
            // instead of appending.
            resetListState()
            viewModel.loadCounts(
                searchQuery, streamType,
                selectedCategory
            )
        }
        return false
    }

    /**
     * Target of searchRunnable: reloads the current category with an empty query, from page 1.
     */
    private fun runSearchReset() {
        resetListState()
        viewModel.loadCounts(
            "", streamType,
            selectedCategory
        )
    }

    /**
     * isFavorite is the icon's current selected state, so the call flips it. The icons and the
     * model change at once, the changed row is written back into channelItems at the adapter's
     * selected position and rebound, and the SDK update is sent last with its response ignored.
     * With no selected model or no adapter, only the "no channel selected" toast appears; when
     * channelItems is null nothing happens.
     */
    private fun toggleFavourite(isFavorite: Boolean) {

        if (channelItems != null) {
            val model = selectedModel

            if (model != null) {
                // Update UI immediately
                binding.imgFavoriteMovie.isSelected = !isFavorite
                binding.imgFavoriteSeries.isSelected = !isFavorite

                // Publishes the changed model to other screens through the settings subject before
                // the flag itself is flipped below.
                settings.getSelectedModelSubject().onNext(model)

                val localAdapter = channelAdapter

                if (localAdapter != null) {
                    when (model) {

                        is Vod -> {
                            model.favourite = !isFavorite

                            if (model.favourite) {
                                showTextToast(
                                    this@ShowDetailActivity,
                                    getString(R.string.added_to_favourites)
                                )
                            } else {
                                showTextToast(
                                    this@ShowDetailActivity,
                                    getString(R.string.removed_from_favourites)
                                )
                            }

                            // Relies on the adapter's selected position being a valid index into
                            // channelItems, which holds while the two lists are loaded together.
                            channelItems!!.set(localAdapter.getSelectedPosition(), model as BaseModel)
                            localAdapter.notifyItemChanged(localAdapter.getSelectedPosition(), 700)

                            PurpleSDK.updateFavourite()
                                .setRequiredParams(
                                    PSContentType.MOVIE,
                                    model.streamId ?: "",
                                    !isFavorite
                                )
                                .onSuccessResponse { _, _ -> }
                                .execute()
                        }

                        is Series -> {
                            model.favourite = !isFavorite

                            if (model.favourite) {
                                showTextToast(
                                    this@ShowDetailActivity,
                                    getString(R.string.added_to_favourites)
                                )
                            } else {
                                showTextToast(
                                    this@ShowDetailActivity,
                                    getString(R.string.removed_from_favourites)
                                )
                            }

                            channelItems!!.set(localAdapter.getSelectedPosition(), model)
                            localAdapter.notifyItemChanged(localAdapter.getSelectedPosition(), 700)

                            PurpleSDK.updateFavourite()
                                .setRequiredParams(
                                    PSContentType.SERIES,
                                    model.seriesId ?: "",
                                    !isFavorite
                                )
                                .onSuccessResponse { _, _ -> }
                                .execute()
                        }
                    }
                    return
                }
            }

            showTextToast(
                this@ShowDetailActivity,
                getString(R.string.no_channel_selected)
            )
        }
    }

    /**
     * Runs from loadDetailRunnable, so it reads selectedModel as it is when the delay ends; a
     * model of the other type sends an empty id.
     */
    private fun fetchStreamDetail() {
        binding.txtNoDataforSeriesEpisodes.setVisibility(View.GONE)
        if (streamType == PSStreamType.VOD) {
            val streamId =
                if ((selectedModel is Vod))
                    (selectedModel as Vod).streamId ?: ""
                else ""
            viewModel.loadVodDetails(streamId)
        } else {
            // The episode spinner is shown only for series; both detail callbacks hide it again.
            binding.progressLoadSeriesEpisode.setVisibility(View.VISIBLE)
            val series_id =
                if ((selectedModel is Series))
                    (selectedModel as Series).seriesId ?: ""
                else ""
            viewModel.loadSeriesDetails(series_id)
        }
    }

    /**
     * Fills the fields the list model already carries right away and leaves the rest to the
     * delayed detail fetch. For a movie the detail block stays hidden and the loading state stays
     * on until onMediaInfoLoaded; for a series the plot, rating, release date and genre come
     * straight from the model. The highlight is posted so it runs after the list has laid out.
     */
    private fun bindSelectedModel(position: Int) {

        when (val model = selectedModel) {

            is Vod -> {
                binding.layoutDetails.setVisibility(View.INVISIBLE)
                // Turned off again in onMediaInfoLoaded, whether or not details arrived.
                viewModel._loading.postValue(true)
                scheduleDetailLoad(model.streamId)
                binding.txtTitle.text = validOrEmpty(model.name)
                binding.imgFavoriteMovie.isSelected = model.favourite
                binding.imgFavoriteSeries.isSelected = model.favourite

                getImageLoader().loadImage(
                    binding.imgPoster,
                    model.streamIcon ?: "",
                    R.drawable.logo_black
                )
                // The backdrop shows the placeholder until the detail result supplies its path.
                getImageLoader().loadImageResource(
                    binding.imgBackdrop,
                    R.drawable.logo_black,
                    R.drawable.logo_black
                )
            }

            is Series -> {
                youtubeTrailer = model.youtubeTrailer

                binding.txtTitle.text = validOrEmpty(model.name)
                binding.imgFavoriteMovie.isSelected = model.favourite
                binding.imgFavoriteSeries.isSelected = model.favourite

                getImageLoader().loadImage(binding.imgPoster, model.cover ?: "", R.drawable.logo_black)

                getImageLoader().loadImage(binding.imgBackdrop, model.backdrop ?: "", R.drawable.logo_black)

                binding.txtPlot.text = validOrEmpty(model.plot)
                binding.ratingBarDetails.visibility = View.VISIBLE
                // formatHalfValue must give a numeric string, because the same text is parsed into
                // the rating bar's float.
                val rating = formatHalfValue(model.rating)
                binding.txtRating.text = rating
                binding.ratingBarDetails.rating = rating.toFloat()
                binding.txtReleaseDate.text = validOrEmpty(model.releaseDate)
                binding.txtGenre.text = withSeparator(model.genre)
                binding.txtDuration.text = ""

                // Seasons and episodes of the previous series are cleared so they do not show
                // while the new details load.
                seasonsAdapter?.resetSelection()
                seasonsAdapter?.submitList(ArrayList())
                episodesAdapter?.submitList(ArrayList())

                scheduleDetailLoad(model.seriesId)
            }
        }

        binding.vgvChannelList.post {
            selectChannelItem(position)
        }
    }

    /**
     * Moves the highlight from the old row to position; if that row is already highlighted nothing
     * is rebound.
     */
    private fun selectChannelItem(position: Int) {
        val adapter = channelAdapter ?: return
        if (adapter.getSelectedPosition() != position) {
            if (adapter.getSelectedPosition() != -1) {
                adapter.notifyItemChanged(adapter.getSelectedPosition(), 200)
            }
            adapter.setSelectedPosition(position)
            adapter.notifyItemChanged(adapter.getSelectedPosition(), 100)
        }
    }

    /**
     * Needs a trailer id that is neither empty nor the literal text "null", then takes the first
     * installed package in AppSettings' order and opens the watch URL in it. A missing id, no
     * installed player, or no activity to handle the intent each end in a toast.
     */
    fun openTrailer() {
        val url = youtubeTrailer

        if (url.isNullOrEmpty() || url.equals("null", true)) {
            Toast.makeText(this, R.string.no_trailer_available, Toast.LENGTH_SHORT).show()
            return
        }

        val playerOrder = AppSettings.getYoutubePackages()
        var selectedPackage: String? = null

        // The order of getYoutubePackages decides which player wins when more than one is
        // installed.
        for (pkg in playerOrder) {
            if (isAppInstalled(pkg)) {
                selectedPackage = pkg
                break
            }
        }

        if (selectedPackage == null) {
            Toast.makeText(this, R.string.please_install_youtube_player, Toast.LENGTH_SHORT).show()
            return
        }

        val intent = Intent(Intent.ACTION_VIEW).apply {
            setPackage(selectedPackage)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            data = Uri.parse("https://www.youtube.com/watch?v=$youtubeTrailer")
        }

        // A package can be installed yet have no activity for this intent, which is why the launch
        // is still guarded.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.please_install_youtube_player, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns paging to its start: no rows, page 1, no page in flight and zeroed scroll metrics.
     * Call it before requesting a new count, or the next page would be appended to the old list.
     */
    private fun resetListState() {
        channelItems?.clear()
        channelItems = null
        totalPages = 0
        resultCount = 0
        pageNumber = 1
        isLoadingMore = false
        loadedItemCount = 0
        isFirstPage = true
        firstVisibleIndex = 0
        visibleChildCount = 0
        totalItemCount = 0
    }

    /**
     * Picks the category to show and starts reloading it. With an index the choice is direct;
     * otherwise next and previous wrap around, for example with 5 entries next from index 4
     * becomes -1 then 0, and previous from 0 becomes 5 then 4. Locked categories ask for the PIN
     * when parental lock is on; anything else reloads after 500 ms, or at once when the move is
     * manual or a parental change is pending.
     */
    private fun moveToCategory(next: Boolean, isManual: Boolean = false, index: Int? = null) {
        // A lock state left set blocks the move entirely; it is cleared at the end of this method
        // and of onChannelClicked.
        if (isLocked) return

        // Switching category always drops the search, so the new category is listed in full.
        binding.edtSearch.text?.clear()
        searchQuery = ""

        val list = allItems ?: return

        // With a parental change pending, the current category is kept and only reloaded below.
        if (!parentalPending) {
            if (index != null) {
                selectedChannelIndex = index
            } else if (!isFromDashboard) {
                if (next && selectedChannelIndex >= list.size - 1) {
                    selectedChannelIndex = -1
                } else if (!next && selectedChannelIndex == 0) {
                    selectedChannelIndex = list.size
                }
                if (next) selectedChannelIndex++ else selectedChannelIndex--
            }

            // A dashboard entry always goes to Recently Added; this relies on addCustomCategories
            // having inserted that entry, which it does before calling here.
            if (isFromDashboard) {
                selectedChannelIndex =
                    list.indexOfFirst {
                        it is CustomModel && it.title == "Recently Added"
                    }
            }

            // Regular categories appear as Vod or Series entries carrying a lock flag, name and
            // id; custom entries carry only a title.
            when (val item = list[selectedChannelIndex]) {
                is Vod -> {
                    isLocked = item.lock
                    // A pending reload of the previous category is cancelled so it cannot run
                    // while the PIN is asked.
                    if (isLocked) {
                        searchHandler.removeCallbacks(searchRunnable)
                    }
                    binding.txtCategoryType.text = orUncategorized(item.categoryName)
                    selectedCategory = item.categoryId ?: ""
                }

                is Series -> {
                    isLocked = item.lock
                    if (isLocked) {
                        searchHandler.removeCallbacks(searchRunnable)
                    }
                    binding.txtCategoryType.text = orUncategorized(item.categoryName)
                    selectedCategory = item.categoryId ?: ""
                }

                is CustomModel -> {
                    // The English title becomes selectedCategory because later checks compare
                    // against these exact titles; only the shown label is translated.
                    selectedCategory = item.title ?: ""
                    binding.txtCategoryType.text = when (item.title) {
                        "All" -> resources.getString(R.string.all)
                        "Favorites" -> resources.getString(R.string.favorite)
                        "Recently Watched" -> resources.getString(R.string.recently_watched)
                        "Recently Added" -> resources.getString(R.string.recently_added)
                        else -> "Uncategorized"
                    }
                }
            }
        }

        // A category chosen by index from the dialog never asks for the PIN here.
        if (index != null) isLocked = false

        if (isLocked && !parentalPending && settings.isParentalLockEnabled()) {

            // The list is reset before the prompt so a cancelled PIN leaves no rows from the
            // earlier category to append to.
            resetListState()

            ParentalPinDialog.Builder()
                .onCancel { showEmptyState() }
                .onSuccess { scheduleSearchReload() }
                .show(this)

        } else {
            searchHandler.removeCallbacks(searchRunnable)
            // The 500 ms delay collapses fast repeated next and previous presses into a single
            // reload.
            searchHandler.postDelayed(
                searchRunnable,
                if (isManual || parentalPending) 0L else 500L
            )
            parentalPending = false
        }

        isLocked = false
    }

    /**
     * Shows the parental lock message with an empty list; other code checks for this exact text to
     * tell that the content is blocked.
     */
    private fun showEmptyState() {
        updateEmptyState(true, true)
        setupChannelList(ArrayList())
    }

    private fun scheduleSearchReload() {
        searchHandler.removeCallbacks(searchRunnable)
        searchHandler.postDelayed(searchRunnable, 0)
    }

    /**
     * Selection callback from the list, fired as rows gain focus; it binds the row only when the
     * selection setting is on and the row differs from the one shown.
     */
    private fun onChannelSelected(
        position: Int,
        channelId: String,
        baseModel: BaseModel
    ) {
        selectedPosition = position
        if (settings.isSelectionEnabled()) {
            if (selectedModel == baseModel) return

            selectedModel = baseModel
            bindSelectedModel(position)
        }
    }

    /**
     * Click callback from the list. Row locks are checked only inside the four custom categories
     * and during a search, where rows from different categories are mixed; regular locked
     * categories are guarded by the PIN in moveToCategory. A locked row is bound only after the
     * PIN succeeds, and a cancelled PIN keeps the current selection.
     */
    private fun onChannelClicked(
        position: Int,
        channelId: String,
        baseModel: BaseModel
    ) {
        if (selectedModel == baseModel) return

        // Detect lock state depending on category
        when (selectedCategory) {
            "Recently Watched", "All", "Favorites", "Recently Added" -> {
                when (baseModel) {
                    is Vod -> if (baseModel.lock) isLocked = true
                    is Series -> if (baseModel.lock) isLocked = true
                }
            }
        }

        // Detect lock based on search query
        if (binding.edtSearch.text?.trim().toString().isNotEmpty() &&
            (baseModel is Vod || baseModel is Series)
        ) {
            when (baseModel) {
                is Vod -> if (baseModel.lock) isLocked = true
                is Series -> if (baseModel.lock) isLocked = true
            }
        }

        if (isLocked && settings.isParentalLockEnabled()) {

            ParentalPinDialog.Builder()
                .onSuccess { applyLockedSelection(baseModel, position) }
                .show(this)

        } else {
            selectedModel = baseModel
            bindSelectedModel(position)
        }

        isLocked = false
    }

    /**
     * Binds a row after its PIN was accepted.
     */
    private fun applyLockedSelection(model: BaseModel, position: Int) {
        selectedModel = model
        bindSelectedModel(position)
    }

    /**
     * Runs 500 ms after a non-empty list is set. From the dashboard it finds the row whose uid
     * matches dashboardModel, scrolls and focuses it, and posts the final highlight; otherwise it
     * highlights row 0, with a different payload on the first load than on later ones.
     */
    private fun scrollToSelectedChannel() {
        if (isFromDashboard) {
            val position = when (streamType) {
                PSStreamType.VOD ->
                    channelItems?.indexOfFirst {
                        (it as Vod).uid == (dashboardModel as Vod).uid
                    } ?: 0

                PSStreamType.SERIES ->
                    channelItems?.indexOfFirst {
                        (it as? Series)?.uid == (dashboardModel as? Series)?.uid
                    } ?: 0

                else -> 0
            }

            binding.vgvChannelList.scrollToPosition(position)
            binding.vgvChannelList.setSelectedPosition(position)
            binding.vgvChannelList.requestFocus()

            channelAdapter!!.apply {
                // The old highlight is rebound before the new position is set in
                // finishScrollToPosition.
                if (getSelectedPosition() != RecyclerView.NO_POSITION)
                    notifyItemChanged(getSelectedPosition(), 200)
            }

            binding.vgvChannelList.post {
                finishScrollToPosition(position)
            }

        } else {
            channelAdapter!!.apply {
                setSelectedPosition(0)
                channelAdapter?.notifyItemChanged(0, (if (isFirstLoad) 500 else 600))
            }
        }

        if (isFirstLoad) {
            isFirstLoad = false
        }
    }


    /**
     * Highlights the dashboard row and clears isFromDashboard, so later list loads highlight the
     * first row instead.
     */
    private fun finishScrollToPosition(position: Int) {
        channelAdapter!!.apply {
            setSelectedPosition(position)
            channelAdapter?.notifyItemChanged(position, 800)
        }
        isFromDashboard = false
    }

    /**
     * Applies one page. While isLoadingMore is set the page is appended, so after a 300-row first
     * page the second page is inserted from position 300; otherwise the list and the adapter are
     * rebuilt from it. Every non-empty page advances pageNumber, and the loader is hidden in every
     * case.
     */
    private fun appendChannelItems(items: List<BaseModel>) {
        binding.progressLoad.visibility = View.GONE
        if (items.isNotEmpty()) {
            pageNumber++
            if (isLoadingMore) {
                isLoadingMore = false
                isFirstPage = false
                channelItems?.addAll(items)
                // The start position is read before the add, so the range insert covers exactly
                // the new rows.
                val startPosition = channelAdapter?.getItems()?.size ?: 0
                // channelItems and the adapter's list are separate ArrayList instances, because
                // setupChannelList is always given a new copy, so both have to be appended.
                channelAdapter?.getItems()?.addAll(items)
                channelAdapter?.notifyItemRangeInserted(startPosition, items.size)
            } else {
                resultCount = items.size
                channelItems = ArrayList(items)
                setupChannelList(ArrayList(items))
            }
        }
        hideLoader()
    }

    /**
     * The first emission is skipped, so only later changes of the parental setting react. If the
     * blocked message is showing, the category list is reloaded and the dialog opens through
     * onFilteredListLoaded; otherwise a true value marks a pending parental reload and passes the
     * stream type back to the ViewModel.
     */
    private fun observeParentalBehaviour() {
        disposable = settings.parentalBehaviourSubject()
            .skip(1L)
            .subscribe {
                Logger2.logTagMessage(
                    TAG,
                    "setDisposable >> parentalBehaviourSubject ........... it=$it   streamType=$streamType"
                )

                if (binding.txtNoDataforChannelVgv.visibility == View.VISIBLE &&
                    binding.txtNoDataforChannelVgv.text ==
                    resources.getString(
                        R.string.enter_parental_lock_pin_to_unlock_the_content
                    )
                ) {
                    viewModel.loadVodCategoryList(streamType)
                    return@subscribe
                }

                if (it) {
                    parentalPending = true
                    viewModel.setStreamType(streamType)
                }
            }
    }

    /**
     * The grid selection callback records the focused episode for DPAD_LEFT; a click plays the
     * episode.
     */
    private fun setupEpisodesList() {
        episodesAdapter = EpisodeAdapter(settings.isTvLayout()) { episode ->
            onEpisodeClicked(episode)
        }

        binding.hgvEpisodes.adapter = episodesAdapter

        configureHorizontalGrid(binding.hgvEpisodes, this)

        binding.hgvEpisodes.setOnChildViewHolderSelectedListener(object :
            OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                selectedEpisodePosition = position
            }
        })
    }

    /**
     * Plays an episode of the shown series. The index is the episode's place in the full episode
     * list, which is stored in settings together with the media info, so the player gets every
     * episode and not only the current season.
     */
    private fun onEpisodeClicked(episode: Episodes) {
        Logger2.logTagMessage(TAG, "SeriesDetailsActivity onclick episode= $episode ")

        val episodesList = mediaInfo?.seriesInfoModel?.episodesList
        val index = episodesList?.indexOf(episode)

        // selectedModel has to be a Series here; episodes are only listed after series details
        // load.
        val videoModel = PlayerModel(
            episode.title,
            PurpleSDK.getSeriesEpisodeUrl(episode.id, episode.container_extension, episode),
            (selectedModel as Series).userAgent,
            PrefsStore.getString(
                PrefKeys.KEY_SETTINGS_PLAYER_FOR_SERIES,
                AppSettings.getBuiltInExoPlayerLabel()
            ),
            resources.getString(R.string.series_type),
            (selectedModel as Series).plot
        )

        settings.setCurrentMediaInfo(mediaInfo)
        settings.setEpisodeList(ArrayList((mediaInfo?.seriesInfoModel?.episodesList)!!))

        openPlayer(
            this,
            "seriesseasons",
            selectedModel,
            videoModel,
            episode.id ?: "",
            index ?: 0
        )
    }

    /**
     * Watch now goes through debounceClick rather than the plain listener, but still ends in
     * onClick like the other views.
     */
    private fun setupClickListeners() {
        binding.btnPrevious.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnWatchNowSD.debounceClick { onClick(it) }
        binding.btnWatchTrailerSD.setOnClickListener(this)
        binding.btnClearSearch.setOnClickListener(this)
        binding.txtCategoryType.setOnClickListener(this)
        binding.imgFavoriteMovie.setOnClickListener(this)
        binding.imgFavoriteSeries.setOnClickListener(this)

        binding.btnPrevious.onFocusChangeListener = this
        binding.btnNext.onFocusChangeListener = this
    }


    /**
     * Called from onCreate only when the device is not a TV; sets margins, sizes, padding and text
     * sizes through the scaling helpers, after the binding is inflated.
     */
    private fun applyTvLayoutSizes() {

        (binding.layoutContent.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = (30).toScaledHeight()
            marginEnd = (25).toScaledHeight()
            bottomMargin = (25).toScaledWidth()
        }


        binding.bgHeader.setScaledHeight(100)

        binding.edtSearch.setScaledHeight(85)
        binding.edtSearch.setScaledTextSize(12)

        binding.layoutTop.setEndMargin(30)


        (binding.hgvEpisodes.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = (10).toScaledWidth()
            height = (290).toScaledWidth()
        }

        (binding.hgvSeasons.layoutParams as ViewGroup.MarginLayoutParams).apply {
            height = (90).toScaledWidth()
            bottomMargin = (10).toScaledWidth()
            topMargin = (10).toScaledWidth()
            marginEnd = (10).toScaledHeight()
            marginStart = (10).toScaledHeight()
        }

        (binding.txtTitle.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = (20).toScaledHeight()
            topMargin = (15).toScaledWidth()
        }



        binding.btnWatchTrailerSD.setScaledTextSize(12)

        (binding.btnWatchNowSD.layoutParams as ViewGroup.MarginLayoutParams).apply {
            height = (150).toScaledWidth()
            width = (150).toScaledWidth()
        }
        val padding = (40).toScaledWidth()
        binding.btnWatchNowSD.setPadding(padding, padding, padding, padding)

        (binding.btnWatchTrailerSD.layoutParams as ViewGroup.MarginLayoutParams).apply {
            height = (110).toScaledWidth()
            width = (250).toScaledHeight()
            binding.btnWatchTrailerSD.textSize = (12).toFloat()
            marginStart = (20).toScaledHeight()
        }

        (binding.imgFavoriteMovie.layoutParams as ViewGroup.MarginLayoutParams).apply {
            height = (110).toScaledWidth()
            width = (110).toScaledWidth()
            marginStart = (20).toScaledHeight()
        }
        val paddingValue = (30).toScaledWidth()
        binding.imgFavoriteMovie.setPadding(paddingValue, paddingValue, paddingValue, paddingValue)
        binding.txtCategoryType.setScaledTextSize(17)
    }

    /**
     * Shows or hides the message above the channel list. The parental lock text takes priority
     * whenever isBlocked is set; otherwise a visible message depends on the stream type and on
     * whether Favorites is the current category. Hiding leaves the text as it was.
     */
    private fun updateEmptyState(isVisible: Boolean, isBlocked: Boolean = false) {
        binding.txtNoDataforChannelVgv.visibility = if (isVisible) View.VISIBLE else View.GONE

        if (isBlocked) {
            binding.txtNoDataforChannelVgv.text = resources.getString(
                R.string.enter_parental_lock_pin_to_unlock_the_content
            )
        } else {
            if (isVisible) {
                when (streamType) {
                    PSStreamType.VOD -> {
                        binding.txtNoDataforChannelVgv.text =
                            if (selectedCategory == "Favorites") {
                                resources.getString(R.string.you_don_t_have_any_favourites_movies)
                            } else {
                                resources.getString(R.string.no_movies_to_play)
                            }
                    }

                    PSStreamType.SERIES -> {
                        binding.txtNoDataforChannelVgv.text =
                            if (selectedCategory == "Favorites") {
                                resources.getString(R.string.you_don_t_have_any_favourites_series)
                            } else {
                                resources.getString(R.string.no_series_to_play)
                            }
                    }

                    else -> resources.getString(R.string.no_item_to_play)
                }
            }
        }
    }

    /**
     * Registered once in onCreate, before the stream type is passed to the ViewModel, so the first
     * results are not missed; each observer is tied to this activity's lifecycle.
     */
    private fun observeViewModel() {

        viewModel.getLoading().observe(this) { onLoadingChanged(it) }

        viewModel.getVodCategories().observe(this) { onCategoryListLoaded(it) }

        viewModel.getVodCategoryList().observe(this) { onFilteredListLoaded(it) }

        viewModel.getHistoryCount().observe(this) { onTotalChannelCount(it) }

        viewModel.getSeriesCategoryList().observe(this) { onChannelPageLoaded(it) }

        viewModel.getVodDetails().observe(this) { onMediaInfoLoaded(it) }

        viewModel.getSeriesDetails().observe(this) { onSeriesInfoLoaded(it) }

        viewModel.getCount().observe(this) { onSearchCountChanged(it) }

        viewModel.getSearchResults().observe(this) { onSearchChannelsLoaded(it) }

        viewModel.getSeriesCategories().observe(this) { onRecentListLoaded(it) }
    }

    /**
     * Shows and runs the shimmer placeholder while loading, and stops and hides it otherwise.
     */
    private fun onLoadingChanged(loading: Boolean?) {
        val isLoading = loading!!

        binding.layoutShimmer.root.visibility =
            if (isLoading) View.VISIBLE else View.GONE

        binding.layoutShimmer.shimmerView.visibility =
            if (isLoading) View.VISIBLE else View.GONE

        if (isLoading) {
            binding.layoutShimmer.shimmerLayout.startShimmer()
        } else {
            binding.layoutShimmer.shimmerLayout.stopShimmer()
        }
    }


    /**
     * First category list. allItems is replaced, the counts are fetched in a coroutine and the
     * custom entries are added, then moveToCategory moves forward without a dialog; with
     * selectedChannelIndex at -1 that lands on index 0, the All entry. An empty or mistyped list
     * is ignored.
     */
    @Suppress("UNCHECKED_CAST")
    private fun onCategoryListLoaded(list: List<*>?) {

        hideLoader()

        val typedList = list as? List<BaseModel> ?: return
        if (typedList.isEmpty()) return

        allItems = ArrayList(typedList)

        when (streamType) {
            PSStreamType.VOD -> {
                // vodCount sizes "All" from the database total, as seriesCount does.
                lifecycleScope.launch { vodCount() }
            }
            PSStreamType.SERIES -> {
                lifecycleScope.launch { seriesCount() }
            }
            else -> Unit
        }
    }


    /**
     * Same as onCategoryListLoaded, except the custom entries are followed by the category dialog
     * instead of an automatic move; the parental behaviour path reaches this after
     * loadVodCategoryList.
     */
    @Suppress("UNCHECKED_CAST")
    private fun onFilteredListLoaded(list: List<*>?) {

        val typedList = list as? List<BaseModel> ?: return
        if (typedList.isEmpty()) return

        allItems = ArrayList(typedList)

        when (streamType) {
            PSStreamType.VOD -> {
                lifecycleScope.launch {  vodCountWithoutZero() }
            }
            PSStreamType.SERIES -> {
                lifecycleScope.launch {  seriesCountWithoutZero() }
            }
            else -> Unit
        }
    }

    /**
     * Turns a total into pages and requests the current page with an empty query; for example 650
     * rows give ceil(2.17) = 3 pages. A null or zero count shows the empty message and an empty
     * list.
     */
    private fun onTotalChannelCount(count: Long?) {

        if (count != null && count > 0) {
            updateEmptyState(false)

            totalPages =
                ceil(count / 300.0).toInt()

            viewModel.searchContent(
                "",
                streamType,
                pageNumber,
                selectedCategory
            )

        } else {
            hideLoader()
            updateEmptyState(true)
            totalPages = 0
            setupChannelList(ArrayList())
        }
    }

    /**
     * An empty page is ignored here, so the existing rows stay in place.
     */
    @Suppress("UNCHECKED_CAST")
    private fun onChannelPageLoaded(list: List<*>?) {
        val typedList = list as? List<BaseModel> ?: return
        if (typedList.isEmpty()) return

        appendChannelItems(typedList)
    }

    /**
     * Completes a movie selection: it turns off the loading state set in bindSelectedModel and
     * fills the plot, release date, genre, duration, rating and backdrop. The plot is also kept
     * for the player model. A null result hides the detail block.
     */
    private fun onMediaInfoLoaded(model: MediaInfoModel?) {
        binding.progressLoadSeriesEpisode.visibility = View.GONE
        mediaInfo = model

        if (model != null) {
            viewModel._loading.postValue(false)
            youtubeTrailer = model.youtube_trailer
            binding.txtPlot.text = validOrEmpty(model.plot)
            plot = model.plot
            binding.ratingBarDetails.visibility = View.VISIBLE
            binding.txtReleaseDate.text = validOrEmpty(model.release_date)
            binding.txtGenre.text = withSeparator(model.genre)
            binding.txtDuration.text = formatHoursMinutes(model.duration)
            binding.layoutDetails.visibility = View.VISIBLE
            val rating = formatHalfValue(model.rating)
            binding.txtRating.text = rating
            binding.ratingBarDetails.rating = rating.toFloat()
            getImageLoader().loadImage(
                binding.imgBackdrop,
                model.backdrop_path ?: "",
                R.drawable.logo_black
            )
        } else {
            if (streamType == PSStreamType.SERIES)
                binding.txtNoDataforSeriesEpisodes.visibility = View.VISIBLE
            viewModel._loading.postValue(false)
            binding.layoutDetails.visibility = View.INVISIBLE
        }
    }


    /**
     * Completes a series selection. The season count is written before a Trailer entry is put at
     * index 0, so 3 seasons read "3 Seasons" while the row shows 4 items with Trailer first. The
     * insert changes the season list inside the model; the episode list is left alone.
     */
    private fun onSeriesInfoLoaded(model: MediaInfoModel?) {
        binding.progressLoadSeriesEpisode.visibility = View.GONE
        mediaInfo = model

        if (model != null) {
            if (model.seriesInfoModel?.seasonList != null) {
                binding.txtDuration.text = String.format(
                    "%d %s",
                    model.seriesInfoModel!!.seasonList!!.size,
                    resources.getString(R.string.seasons)
                )

                val videosItem = Seasons(
                    "",
                    0,
                    "",
                    resources.getString(R.string.trailer),
                    "",
                    "",
                    "",
                    ""
                )

                model.seriesInfoModel!!.seasonList!!.add(0, videosItem)

                seasonsAdapter?.submitList(ArrayList(model.seriesInfoModel!!.seasonList!!))

                // After 500 ms, item 1, the first real season, is rebound once the row has laid
                // out.
                binding.hgvSeasons.postDelayed({
                    refreshSeasonItem(model)
                }, (500).toLong())
            }

            binding.layoutDetails.visibility = View.VISIBLE
        } else {
            if (streamType == PSStreamType.SERIES) {
                binding.txtNoDataforSeriesEpisodes.visibility = View.VISIBLE
            }
            viewModel._loading.postValue(false)
            binding.layoutDetails.visibility = View.INVISIBLE
        }
    }

    /**
     * A size above 1 means at least one real season exists beside the Trailer entry.
     */
    private fun refreshSeasonItem(model: MediaInfoModel) {
        if (seasonsAdapter != null && model.seriesInfoModel!!.seasonList!!.size > 1) {
            seasonsAdapter!!.notifyItemChanged(
                1,
                100
            )
        }
    }

    /**
     * Same paging as onTotalChannelCount, but the page request carries the current searchQuery.
     */
    private fun onSearchCountChanged(count: Long?) {

        Logger2.logMessage("check queries >> getTotalSearchChannel Count=$count")

        if (count != null) {

            if (count <= 0) {
                hideLoader()
                updateEmptyState(true)
                totalPages = 0
                setupChannelList(ArrayList())

            } else {
                updateEmptyState(false)

                totalPages =
                    ceil(count / 300.0).toInt()

                viewModel.searchContent(
                    searchQuery,
                    streamType,
                    pageNumber,
                    selectedCategory
                )
            }
        }
    }

    /**
     * Unlike onChannelPageLoaded, an empty result here clears the list and shows the empty
     * message.
     */
    @Suppress("UNCHECKED_CAST")
    private fun onSearchChannelsLoaded(list: List<*>?) {

        val items = list as? List<BaseModel> ?: return

        Logger2.logMessage("check queries >> getSearchChannelData size=${items.size}")

        if (items.isEmpty()) {
            updateEmptyState(true)
            totalPages = 0
            setupChannelList(ArrayList())
            return
        }

        appendChannelItems(items)
    }

    /**
     * Category list requested by tapping the category label. An empty list gives a toast;
     * otherwise allItems is replaced and the counts are fetched, ending with the category dialog.
     */
    @Suppress("UNCHECKED_CAST")
    private fun onRecentListLoaded(list: List<*>?) {

        hideLoader()

        if (list.isNullOrEmpty()) {
            Toast.makeText(
                this,
                resources.getString(R.string.no_data_found),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val typedList = list as? List<BaseModel> ?: return
        allItems = ArrayList(typedList)

        when (streamType) {
            PSStreamType.VOD -> {
                lifecycleScope.launch { vodCounts() }
            }
            PSStreamType.SERIES -> {
                lifecycleScope.launch { seriesCounts() }
            }
            else -> Unit
        }
    }

    /**
     * Requests the next page near the end of the list. For example with 300 rows, 10 children and
     * the last visible row at 50, firstVisibleIndex is 40 and 300 - 10 <= 40 + 250, so page 2 is
     * requested. isFirstPage and isLoadingMore are both set until the page arrives, so scrolling
     * meanwhile sends nothing.
     */
    private fun setupScrollListener() {

        scrollListener = object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = binding.vgvChannelList.layoutManager ?: return

                visibleChildCount = recyclerView.childCount
                totalItemCount = layoutManager.itemCount

                val lastVisible =
                    (layoutManager as? LinearLayoutManager)
                        ?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION

                firstVisibleIndex =
                    if (lastVisible >= 0)
                        (lastVisible - visibleChildCount).coerceAtLeast(0)
                    else
                        (selectedPosition - (visibleChildCount / 2)).coerceAtLeast(0)

                // The first scroll after the first page arrives opens the gate and records the
                // item count.
                if (isFirstPage && totalItemCount > loadedItemCount) {
                    isFirstPage = false
                    loadedItemCount = totalItemCount
                }

                // Load the next page once the user scrolls near the end of the loaded items
                if (!isLoadingMore &&
                    !isFirstPage &&
                    totalItemCount - visibleChildCount <= firstVisibleIndex + 250 &&
                    pageNumber <= totalPages
                ) {
                    binding.progressLoad.visibility = View.VISIBLE
                    // A search page is requested by counting again with the query;
                    // onSearchCountChanged then asks for pageNumber.
                    if (searchQuery.isEmpty()) {
                        viewModel.searchContent(
                            "",
                            streamType,
                            pageNumber,
                            selectedCategory
                        )
                    } else {
                        viewModel.loadCounts(
                            searchQuery,
                            streamType,
                            selectedCategory
                        )
                    }

                    isFirstPage = true
                    isLoadingMore = true
                }
            }
        }

        binding.vgvChannelList.addOnScrollListener(scrollListener)
    }
    /**
     * Builds the episode row first, then the season row; the season grid's selection callback
     * records the focused season for DPAD_LEFT.
     */
    private fun setupSeasonList() {
        setupEpisodesList()

        seasonsAdapter = SeasonAdapter(
            settings.isTvLayout(),
            this
        ) { season ->
            onSeasonClicked(season)
        }

        binding.hgvSeasons.adapter = seasonsAdapter

        configureHorizontalGrid(binding.hgvSeasons, this)

        binding.hgvSeasons.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                selectedSeasonPosition = position
            }
        })
    }

    /**
     * The Trailer entry opens the trailer. A real season shows the episodes whose season string
     * matches exactly, so season "2" lists the episodes marked "2". A season with no episodes
     * submits nothing, so the previous episodes stay visible.
     */
    private fun onSeasonClicked(season: Seasons) {
        if (season.name == resources.getString(R.string.trailer)) {
            openTrailer()
        } else {
            val seasonNumber = season.season_number

            mediaInfo?.seriesInfoModel?.let { info ->
                val filteredEpisodes = mutableListOf<Episodes>()

                info.episodesList?.forEach { ep ->
                    if (seasonNumber.equals(ep.season, false)) {
                        filteredEpisodes.add(ep)
                    }
                }

                filteredEpisodes.forEach { _ ->
                    episodesAdapter?.submitList(filteredEpisodes)
                }
            }
        }
    }

    /**
     * Each entry is inserted at index 0, so the final order is All, Favorites, Recently Watched
     * (only when above zero), Recently Added, then the real categories. Recently Added shows at
     * most 50: a total of 1200 shows "50" and 30 shows "30". The dialog opens when isNeedToOpen is
     * set; otherwise, unless isBackPressed, the next category opens directly.
     */
    internal fun addCustomCategories(
        totalChannel: Long,
        totalFavChannel: Long,
        recentWatchCount: Long,
        isNeedToOpen: Boolean = false,
        isBackPressed: Boolean = false
    ) {
        allItems?.add(
            0,
            CustomModel(
                "Recently Added",
                if (totalChannel > 50) "50" else totalChannel.toString()
            )
        )

        if (recentWatchCount > 0) {
            allItems?.add(
                0,
                CustomModel("Recently Watched", recentWatchCount.toString())
            )
        }


        allItems?.add(
            0,
            CustomModel(
                "Favorites",
                totalFavChannel.toString()
            )
        )

        allItems?.add(
            0,
            CustomModel(
                "All",
                totalChannel.toString()
            )
        )

        if (isNeedToOpen) {
            CategoryListDialog.Builder()
                .setItems(allItems ?: ArrayList<BaseModel>())
                .setSelectedCategory(selectedCategory)
                .setOnItemSelected { model -> onCategorySelected(model) }
                .show(this)
        } else {
            if (!isBackPressed) {
                moveToCategory(next = true, isManual = true, index = null)
            }
        }
    }

    /**
     * The chosen entry's index goes to moveToCategory, which then skips the wrap-around and the
     * PIN prompt.
     */
    private fun onCategorySelected(model: BaseModel) {
        hideSoftInput()
        moveToCategory(
            false,
            false,
            allItems?.indexOf(model)
        )
    }

    /**
     * Depends on streamType, so it runs after the extras are read. Movies show the watch, trailer
     * and movie favourite controls. Series show seasons and episodes on TV and the watch and
     * trailer buttons elsewhere.
     */
    private fun setupViewsForType() {
        binding.layoutShimmer.groupShimmerView.visibility = View.VISIBLE
        binding.txtTitle.isSelected = true
        binding.txtCategoryType.isSelected = true

        when (streamType) {
            PSStreamType.VOD -> {
                binding.edtSearch.hint =
                    resources.getString(R.string.search_movies)

                val title =
                    resources.getString(R.string.movies)
                setTitleText(title)

                binding.btnWatchNowSD.visibility = View.VISIBLE
                binding.btnWatchTrailerSD.visibility = View.VISIBLE
                binding.imgFavoriteMovie.visibility = View.VISIBLE
                binding.imgFavoriteSeries.visibility = View.GONE
                binding.hgvSeasons.visibility = View.GONE
                binding.hgvEpisodes.visibility = View.GONE
            }

            PSStreamType.SERIES -> {
                binding.edtSearch.hint =
                    resources.getString(R.string.search_series)

                val title =
                    resources.getString(R.string.series_type)
                setTitleText(title)

                val isTv = DeviceUtils.isTv(this)

                binding.btnWatchNowSD.visibility =
                    if (isTv) View.GONE else View.VISIBLE

                binding.btnWatchTrailerSD.visibility =
                    if (isTv) View.GONE else View.VISIBLE

                binding.imgFavoriteMovie.visibility = View.GONE
                binding.imgFavoriteSeries.visibility = View.VISIBLE

                binding.hgvSeasons.visibility =
                    if (isTv) View.VISIBLE else View.GONE

                binding.hgvEpisodes.visibility =
                    if (isTv) View.VISIBLE else View.GONE
            }

            else -> Unit
        }

        binding.edtSearch.setOnEditorActionListener { view, actionId, event ->
            onSearchEditorAction(view, actionId, event)
        }

        binding.layoutHeaderInfo.txtHeaderTitle.isSelected = true
        binding.layoutHeaderInfo.txtHeaderDate.isSelected = true
        binding.layoutHeaderInfo.txtHeaderTime.isSelected = true
        binding.layoutHeaderInfo.txtHeaderUser.isSelected = true
        binding.layoutHeaderInfo.txtHeaderExpiry.isSelected = true
    }

    /**
     * Bridges the history callback into a coroutine: the continuation is handed to
     * HistoryCountCallback, and this call suspends until that callback resumes it.
     */
    internal suspend fun fetchHistoryCountSuspend(streamType: PSStreamType): Int =
        suspendCoroutine { cont ->

            PurpleSDK.db
                .history()
                .getAllHistory(HistoryCountCallback(streamType, cont))
        }


    /** All movies (or shows) of the playlist, counted by the database. */
    private suspend fun vodTotalCount(): Long =
        suspendCoroutine { cont -> PurpleSDK.db.vod().searchAndSortCount { cont.resume(it) } }

    /**
     * Counterpart of vodTotalCount for series.
     */
    private suspend fun seriesTotalCount(): Long =
        suspendCoroutine { cont -> PurpleSDK.db.series().searchAndSortCount { cont.resume(it) } }

    /**
     * Awaits the favourite count, then the total, then the history count, in that order, and adds
     * the custom entries without opening the dialog.
     */
    private suspend fun vodCount() {
        val favouriteCountDeffered = CompletableDeferred<Int>()

        PurpleSDK.db.vod().getFavoriteCount { favouriteCountDeffered.complete(it.toInt()) }

        val favouriteCount = favouriteCountDeffered.await()
        val channelList = vodTotalCount()
        val newCount = fetchHistoryCountSuspend(streamType = streamType)
        addCustomCategories(
            totalChannel = channelList,
            totalFavChannel = favouriteCount.toLong(),
            recentWatchCount = newCount.toLong()
        )
    }

    /**
     * Same three counts as vodCount, but opens the category dialog afterwards.
     */
    private suspend fun vodCountWithoutZero() {
        val favouriteCount = CompletableDeferred<Int>()
        PurpleSDK.db.vod().getFavoriteCount { favouriteCount.complete(it.toInt()) }

        val favouriteCountResult = favouriteCount.await()
        addCustomCategories(
            totalChannel = vodTotalCount(),
            totalFavChannel = favouriteCountResult.toLong(),
            recentWatchCount = fetchHistoryCountSuspend(streamType = streamType).toLong(),
            isNeedToOpen = true
        )
    }


    /**
     * Series version of vodCount: favourites, total and history, then an automatic move to the
     * first category.
     */
    private suspend fun seriesCount() {
        val totalFavChannel = CompletableDeferred<Int>()

        PurpleSDK.db.series().getFavoriteCount { totalFavChannel.complete(it.toInt()) }

        val totalFavChannelResult = totalFavChannel.await()

        addCustomCategories(
            totalChannel = seriesTotalCount(),
            totalFavChannel = totalFavChannelResult.toLong(),
            recentWatchCount = fetchHistoryCountSuspend(streamType = streamType).toLong()
        )
    }

    /**
     * Series version of vodCountWithoutZero, ending in the category dialog.
     */
    private suspend fun seriesCountWithoutZero() {
        val totalFavChannel = CompletableDeferred<Int>()
        PurpleSDK.db.series().getFavoriteCount { totalFavChannel.complete(it.toInt()) }

        val totalFavChannelResult = totalFavChannel.await()

        addCustomCategories(
            totalChannel = seriesTotalCount(),
            totalFavChannel = totalFavChannelResult.toLong(),
            recentWatchCount = fetchHistoryCountSuspend(streamType = streamType).toLong(),
            isNeedToOpen = true
        )
    }


    /**
     * Fetches the total before the favourites, but the result matches vodCountWithoutZero: custom
     * entries, then the dialog.
     */
    private suspend fun vodCounts() {
        val totalChannel = vodTotalCount()
        val totalFavChannel = CompletableDeferred<Int>()

        PurpleSDK.db.vod().getFavoriteCount { totalFavChannel.complete(it.toInt()) }

        val totalFavChannelResult = totalFavChannel.await().toLong()
        val newHistory = fetchHistoryCountSuspend(streamType = streamType)
        addCustomCategories(
            totalChannel = totalChannel,
            totalFavChannel = totalFavChannelResult,
            recentWatchCount = newHistory.toLong(),
            isNeedToOpen = true
        )
    }

    /**
     * Series version of vodCounts, ending in the category dialog.
     */
    private suspend fun seriesCounts() {
        val totalChannel = seriesTotalCount()
        val totalFavChannel = CompletableDeferred<Int>()
        PurpleSDK.db.series().getFavoriteCount { totalFavChannel.complete(it.toInt()) }

        val totalFavChannelResult = totalFavChannel.await()
        addCustomCategories(
            totalChannel = totalChannel,
            totalFavChannel = totalFavChannelResult.toLong(),
            recentWatchCount = fetchHistoryCountSuspend(streamType = streamType).toLong(),
            isNeedToOpen = true
        )
    }

    /**
     * Replaces the adapter every time, both for a rebuilt first page and for an empty state. The
     * adapter reports focus through onChannelSelected and clicks through onChannelClicked; the
     * grid callback tracks the focused row. A non-empty list is scrolled and highlighted 500 ms
     * later.
     */
    fun setupChannelList(channelItems: ArrayList<BaseModel>) {
        channelAdapter = ChannelListAdapter(
            this,
            channelItems,
            settings.isTvLayout(),
            { position, selectedId, baseModel ->
                onChannelSelected(position, selectedId, baseModel)
            },
            { position, selectedId, baseModel ->
                onChannelClicked(position, selectedId, baseModel)
            })

        binding.vgvChannelList.adapter = channelAdapter

        configureVerticalGrid(binding.vgvChannelList, this)

        binding.vgvChannelList.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                selectedChannelPosition = position
            }
        })

        if (channelItems.isNotEmpty()) {
            binding.vgvChannelList.postDelayed({
                scrollToSelectedChannel()
            }, 500)
        }
    }

    /**
     * Restarts the 700 ms delay on each call, so scrolling across three rows quickly fetches
     * details only for the last one; a null id schedules nothing.
     */
    private fun scheduleDetailLoad(id: String?) {
        if (id == null) return

        mainHandler.removeCallbacks(loadDetailRunnable)
        mainHandler.postDelayed(
            loadDetailRunnable,
            700L
        )
    }

    /**
     * Pending runnables and the parental subscription are dropped as soon as the screen starts
     * closing; onDestroy repeats this, which is harmless once disposable is null.
     */
    override fun finish() {
        super.finish()

        mainHandler.removeCallbacks(loadDetailRunnable)
        searchHandler.removeCallbacks(searchRunnable)


        disposable?.dispose()
        disposable = null
    }

    /**
     * Previous and next move through categories with the 500 ms delay. Clearing the search reloads
     * the category from page 1, unless the parental lock message is showing, in which case only
     * the text is cleared.
     */
    override fun onClick(view: View?) {

        when (view) {

            binding.btnPrevious -> {
                moveToCategory(false, false, null)
            }

            binding.btnNext -> {
                moveToCategory(true, false, null)
            }

            binding.btnClearSearch -> {
                binding.edtSearch.text?.clear()
                searchQuery = ""

                if (binding.txtNoDataforChannelVgv.visibility == View.VISIBLE &&
                    binding.txtNoDataforChannelVgv.text ==
                    resources.getString(
                        R.string.enter_parental_lock_pin_to_unlock_the_content
                    )
                ) {
                    return
                }
                updateEmptyState(false, false)
                resetListState()
                viewModel.loadCounts(
                    "",
                    streamType,
                    selectedCategory
                )
            }

            binding.txtCategoryType -> {
                hideSoftInput()
                viewModel.loadSeriesCategories(streamType)
            }

            // A movie opens the player with a URL built from its stream id and the loaded media
            // info, starting at the focused row; a series opens the series detail screen instead.
            binding.btnWatchNowSD -> {
                if (selectedModel == null) {
                    showTextToast(
                        this,
                        resources.getString(R.string.no_channel_selected)
                    )
                    return
                }

                when (selectedModel) {

                    is Vod -> {
                        val vod = selectedModel as Vod

                        Logger2.logTagMessage(
                            TAG,
                            "DetailActivity onclick baseModel=$selectedModel "
                        )

                        val model = PlayerModel(
                            vod.name,
                            PurpleSDK.getMovieUrl(vod.streamId, vod.containerExtension, mediaInfo),
                            vod.userAgent,
                            PrefsStore.getString(
                                PrefKeys.KEY_SETTINGS_PLAYER_FOR_MOVIE,
                                AppSettings.getBuiltInExoPlayerLabel()
                            ),
                            resources.getString(R.string.movies),
                            plot
                        )
                        openPlayer(
                            this,
                            streamType.toString(),
                            selectedModel,
                            model,
                            vod.streamId ?: "",
                            selectedChannelPosition
                        )
                    }
                    is Series -> {
                        val series = selectedModel as Series

                        Logger2.logTagMessage(
                            TAG,
                            "DetailActivity onclick series baseModel=${selectedModel} "
                        )

                        openSeriesDetail(
                            this,
                            settings,
                            series.seriesId ?: "",
                            selectedModel
                        )
                    }
                }
            }



            binding.btnWatchTrailerSD -> {

                openTrailer()
            }

            binding.imgFavoriteMovie -> {
                toggleFavourite(binding.imgFavoriteMovie.isSelected)
            }

            binding.imgFavoriteSeries -> {
                toggleFavourite(binding.imgFavoriteSeries.isSelected)
            }
        }
    }



    /**
     * The views are configured only after the stream type is read from the extras, because their
     * visibility and hints depend on it. Observers are registered before setStreamType hands the
     * type to the ViewModel, so its results reach them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowDetailBinding.inflate(layoutInflater)
        setupLogo(binding.root)
        hideSoftInput()
        if (!DeviceUtils.isTv(this)) {
            applyTvLayoutSizes()
        }
        setupHeaderViews()
        observeParentalBehaviour()
        observeViewModel()

        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey("isFromDashboard")) {
                isFromDashboard =
                    extras.getBoolean("isFromDashboard")
                val lastSelectedItem =
                    settings.getLastSelectedItem()
                if (lastSelectedItem != null) {
                    dashboardModel = lastSelectedItem
                }
            }

            // The stream type extra is used only when present and non-null; without it the screen
            // stays in movie mode.
            if (extras.containsKey("STREAM_TYPE") && extras.getSerializable("STREAM_TYPE") != null) {
                streamType =
                    extras.getSerializable("STREAM_TYPE") as PSStreamType
                viewModel.setStreamType(
                    streamType
                )
            }
        }

        setupViewsForType()

        setupSeasonList()

        setupClickListeners()

        setupScrollListener()

    }

    /**
     * Drops pending runnables and the subscription before the base class is destroyed.
     */
    override fun onDestroy() {
        mainHandler.removeCallbacks(loadDetailRunnable)

        searchHandler.removeCallbacks(searchRunnable)

        disposable?.dispose()
        disposable = null

        super.onDestroy()
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // The category navigation buttons need no extra focus handling
        when (view) {
            binding.btnPrevious -> {}
            binding.btnNext -> {}
        }
    }

    /**
     * Routes D-pad moves that default focus search would get wrong. Each branch returns the result
     * of requestFocus, so the key is consumed only when focus actually moved. Down from search
     * goes to the list, else the watch button, else the seasons; up from the top row returns to
     * search; left from the first season or episode returns to the list. Anything else goes to the
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_DOWN -> { // down
                    if (binding.imgFavoriteSeries.hasFocus()) {
                        return binding.hgvSeasons.requestFocus()
                    }

                    if (binding.layoutHeader.btnHeaderBack.hasFocus() || binding.layoutHeader.btnHeaderHome.hasFocus()) {
                        return if (binding.imgFavoriteMovie.visibility == View.VISIBLE) {
                            binding.imgFavoriteMovie.requestFocus()
                        } else {
                            binding.imgFavoriteSeries.requestFocus()
                        }
                    }

                    if (binding.edtSearch.hasFocus()) {
                        if (binding.vgvChannelList.childCount > 0) {
                            return binding.vgvChannelList.requestFocus()
                        } else if (binding.btnWatchNowSD.visibility == View.VISIBLE) {
                            return binding.btnWatchNowSD.requestFocus()
                        } else if (binding.hgvSeasons.visibility == View.VISIBLE) {
                            return binding.hgvSeasons.requestFocus()
                        } else {
                            return binding.edtSearch.requestFocus()
                        }
                    }
                }

                KeyEvent.KEYCODE_DPAD_UP -> { // up
                    if (binding.vgvChannelList.hasFocus() &&
                        selectedChannelPosition < 1
                    ) {
                        return binding.edtSearch.requestFocus()
                    }

                    if (binding.hgvSeasons.hasFocus()) {
                        return binding.imgFavoriteSeries.requestFocus()
                    }
                }

                KeyEvent.KEYCODE_DPAD_LEFT -> { // left
                    if (binding.hgvSeasons.hasFocus() && selectedSeasonPosition < 1) {
                        return binding.vgvChannelList.requestFocus()
                    }
                    if (binding.hgvEpisodes.hasFocus() && selectedEpisodePosition < 1) {
                        return binding.vgvChannelList.requestFocus()
                    }
                }

                else -> {}
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The header clock is set up on every resume, not only at creation.
     */
    override fun onResume() {
        super.onResume()
        setupClock()
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which
     * becomes false here.
     */
    private fun isAppInstalled(packageName: String): Boolean {
        val pm = packageManager
        return try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

}
