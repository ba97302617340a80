/*
 * Runs the catch-up screen: a category selector steps through a list of categories, channels for
 * the chosen category are loaded in pages of 300, picking a channel loads its catch-up programs
 * grouped by date, picking a date fills the program grid, and picking a program starts playback.
 * Data arrives through the view model's LiveData, observed in observeViewModel, which feeds either
 * onCatchupCountLoaded or onLiveCountChanged and then onPageReceived. Categories must load before
 * any navigation, because channelList stays null until then. Paging flags, currentIndex,
 * lockPending and skipSelection are shared across these callbacks. Reloads and catch-up fetches go
 * through delayed runnables, so rapid input triggers one request.
 */
package com.alletec.player.activities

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
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.BaseActivity
import app.databinding2.MainFragmentBinding
import app.viewmodels.LiveTvViewModel
import adapters.CatchupDateAdapter
import adapters.CatchupDescAdapter
import adapters.ChannelListAdapter
import app.core.Logger2
import app.core.PrefsStore
import app.core.UtilMethods
import app.dialogs.CategoryListDialog
import app.dialogs.ParentalControlDialog
import app.navigation.configureVerticalGrid
import app.navigation.openPlayer
import app.navigation.openVideoInExternalPlayer
import app.navigation.scaleHeight
import app.navigation.scaleWidth
import app.navigation.setEndMargin
import app.navigation.setStartMargin
import app.navigation.setScaledHeight
import app.navigation.setTextSize
import app.navigation.validOrEmpty
import app.core.PrefKeys
import com.example.purpleiptv.R2
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.models.CustomModel
import com.alletec.player.models.PlayerModel
import com.alletec.player.utils.AppSettings
import io.reactivex.rxjava3.disposables.Disposable
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the click listener for the previous, next, refresh and category-title views registered
 * in setupClickListeners.
 */
class CatchupDetailActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: MainFragmentBinding

    private val viewModel: LiveTvViewModel by viewModel()

    /**
     * Posted by selectChannel with a 700 ms delay. The earlier post is removed first, so quick
     * successive clicks fetch catch-up only for the last channel.
     */
    private val clearRunnable = Runnable { clearAndFetch() }
    /**
     * Posted on delayHandler by navigateChannel. It uses a separate handler from clearRunnable, so
     * removing one never cancels the other.
     */
    private val reloadRunnable = Runnable { reloadChannels() }
    /**
     * Category entries with the All, Favorites and Recently Added custom entries prepended. It
     * stays null until the first category load, and until then navigateChannel and the category
     * dialog do nothing.
     */
    private var channelList: ArrayList<BaseModel>? = null
    private var initialModel: BaseModel? = null
    private var disposable: Disposable? = null
    /**
     * Channels from every page loaded for the current category. restoreChannelPosition searches it
     * for the channel passed in from the dashboard.
     */
    private var loadedItems = ArrayList<BaseModel>()
    private var categoryName = ""
    private var searchQuery = ""
    /**
     * Each pair maps a date label to the programs shown when that date is picked.
     */
    private var dateGroups: List<Pair<String, ArrayList<CatchupShowModel>>> = emptyList()
    private var selectedModel: BaseModel? = null

    private var programAdapter: CatchupDescAdapter? = null
    private var dateAdapter: CatchupDateAdapter? = null
    private var channelAdapter: ChannelListAdapter? = null
    private val delayHandler = Handler(Looper.getMainLooper())

    /**
     * Next page number to request. It starts at 1 and onPageReceived advances it only for
     * non-empty pages.
     */
    private var currentPage = 1
    /**
     * Number of 300-channel pages, e.g. a count of 650 gives ceil(2.17) = 3.
     */
    private var totalPages = 0
    private var selectedIndex = -1
    private var channelPosition = -1
    private var datePosition = -1
    private var programPosition = -1
    /**
     * Index into channelList of the shown category. It is -1 before the first navigation, so the
     * first forward step lands on index 0, the All entry.
     */
    private var currentIndex = -1

    private var isFirstPage = true
    private var isLoading = false
    private var hasMorePages = true
    /**
     * Set when the chosen category or channel is locked. While it is true, navigateChannel returns
     * at once, and both navigateChannel and onChannelClicked clear it at their end.
     */
    private var lockPending = false
    /**
     * Set by the reload subscription so navigateChannel keeps the current category and reloads
     * without delay.
     */
    private var skipSelection = false
    /**
     * Read from the intent. When true, the first navigation jumps to Recently Added and the list
     * re-selects the dashboard channel. It is cleared after that highlight or when a bound list is
     * empty.
     */
    private var fromDashboard = false

    private var initialItemCount = 0
    private var loadedPageCount = 0
    private var prefetchOffset = 0
    private var visibleCount = 0
    private var totalCount = 0

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = MainFragmentBinding.inflate(layoutInflater)
        setContentRoot(binding.root)

        // Must run before the category load starts, because fromDashboard decides where the first
        // navigation lands.
        readIntentExtras()

        if (settings.isTvLayout()) applyLayoutMargins()

        setupBaseViews()
        setupClickListeners()
        setupSearch()
        setupAdapters()
        observeRefresh()
        observeViewModel()

        // Scroll-driven paging is only attached on the non-TV layout, so TV shows only the first
        // page of each category.
        if (!settings.isTvLayout()) {
            setupScrollListener()
        }

        // Categories are only requested here when the current connection's uid is non-zero.
        if (settings.getCurrentConnection().getUid() != 0L) {
            viewModel.loadCategories()
        }
    }

    override fun onResume() {
        super.onResume()
        restoreBaseState()
    }

    override fun onDestroy() {
        // Disposes the reload subscription from observeRefresh. finish does the same, and nulling
        // the field makes the second call a no-op.
        disposable?.let { it.dispose(); disposable = null }
        super.onDestroy()
    }

    override fun finish() {
        disposable?.let { it.dispose(); disposable = null }
        super.finish()
    }

    /**
     * Routes D-pad focus between the header back button, search box, channel grid, date grid and
     * program grid. A handled key returns the requestFocus result; anything else falls through to
     * the default handling.
     */
    override fun onKeyDown(i: Int, keyEvent: KeyEvent?): Boolean {
        if (keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN) {
            when (i) {
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if (binding.header.btnHeaderBack.hasFocus()) {
                        return binding.btnNext.requestFocus()
                    } else if (binding.edtSearch.hasFocus()) {
                        // With no channel rows, down from search skips to the date grid, and left
                        // from the date grid returns to search.
                        return if (binding.vgvChannelList.childCount > 0) binding.vgvChannelList.requestFocus()
                        else binding.vgvCatchupDate.requestFocus()
                    }
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (binding.vgvChannelList.hasFocus()) {
                        return binding.vgvCatchupDate.requestFocus()
                    } else if (binding.vgvCatchupDate.hasFocus()) {
                        return binding.vgvCatchupDesc.requestFocus()
                    }
                }
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (binding.header.btnHeaderBack.hasFocus()) {
                        return binding.btnNext.requestFocus()
                    } else if (binding.vgvCatchupDesc.hasFocus()) {
                        return binding.vgvCatchupDate.requestFocus()
                    } else if (binding.vgvCatchupDate.hasFocus()) {
                        return if (binding.vgvChannelList.childCount > 0) binding.vgvChannelList.requestFocus()
                        else binding.edtSearch.requestFocus()
                    }
                }
                KeyEvent.KEYCODE_DPAD_UP -> {
                    // Up leaves the channel grid for search only from row 0, or when nothing is
                    // selected (channelPosition -1).
                    if (binding.vgvChannelList.hasFocus() && channelPosition < 1)
                        return binding.edtSearch.requestFocus()
                }
            }
        }
        return super.onKeyDown(i, keyEvent)
    }

    override fun onClick(view: View?) {
        if (view == binding.btnPrevious) { navigateChannel(false); return }
        if (view == binding.btnNext) { navigateChannel(true); return }

        if (view == binding.btnRefresh) {
            // Refresh does nothing while the empty-state text shows the locked-category message.
            // Otherwise it clears the search and paging, then reloads the count for the current
            // categoryName.
            if (binding.txtNoDataforChannelVgv.visibility != View.VISIBLE ||
                binding.txtNoDataforChannelVgv.text != resources.getString(R2.Strings.category_locked)) {
                binding.edtSearch.text.clear()
                searchQuery = ""
                isFirstPage = true
                updateEmptyState(false)
                resetState()
                viewModel.loadChannelCount(categoryName)
            }
            return
        }

        // The category dialog can only open once channelList has loaded. A pick is routed through
        // onCategoryPicked.
        channelList?.let { list ->
            if (view == binding.txtCategoryType) {
                CategoryListDialog.Builder()
                    .setCategories(list)
                    .setSelectedCategory(categoryName)
                    .setOnCategorySelected { model -> onCategoryPicked(model) }
                    .show(this)
            }
        }
    }

    /**
     * Category path: loadChannelCount → getChannelCount → loadLiveTvPage → getLiveTvList →
     * onPageReceived. Search path: searchChannelCount → getSearchCount → searchLiveTv →
     * getSearchResults → onPageReceived. Catch-up path: loadCatchup → getCatchup →
     * onDateGroupsLoaded.
     */
    private fun observeViewModel() {
        viewModel.getCategories().observe(this) { list -> onChannelsLoaded(list) }
        viewModel.getSearchCount().observe(this) { count -> onLiveCountChanged(count) }
        viewModel.getSearchResults().observe(this) { list -> onChannelPageLoaded(list) }
        viewModel.getChannelCount().observe(this) { count -> onCatchupCountLoaded(count) }
        viewModel.getLiveTvList().observe(this) { list -> onPageLoaded(list) }
        viewModel.getCatchup().observe(this) { list -> onDateGroupsLoaded(list) }
    }

    private fun onChannelsLoaded(list: List<BaseModel>?) {
        // With no categories the screen shows a toast and closes itself.
        if (list == null || list.isEmpty()) {
            binding.progressLoadCatchup.visibility = View.GONE
            Toast.makeText(this, this.resources.getString(R2.Strings.no_catchup_channels), Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        channelList = ArrayList(list)
        // Two asynchronous database counts, for all channels and then favourites, are chained
        // before the custom entries are added.
        PurpleSDK.db.liveTv().searchAndSortCount("", false, true) { allCount ->
            loadFavoriteCount(allCount)
        }
    }

    private fun loadFavoriteCount(allCount: Long) {
        PurpleSDK.db.liveTv().searchAndSortByFavoriteCount("", false, true) { favoriteCount ->
            addCustomCategories(allCount, favoriteCount)
        }
    }

    private fun addCustomCategories(allCount: Long, favoriteCount: Long) {
        // Each entry is inserted at index 0, so the final order is All, Favorites, Recently Added,
        // then the loaded categories. The Recently Added label is capped, e.g. 120 channels shows
        // "50" and 30 shows "30".
        channelList?.add(0, CustomModel("Recently Added", if (allCount > 50) "50" else allCount.toString()))
        channelList?.add(0, CustomModel("Favorites", favoriteCount.toString()))
        channelList?.add(0, CustomModel("All", allCount.toString()))
        // Immediate forward navigation from currentIndex -1 selects index 0, or Recently Added
        // when arriving from the dashboard.
        navigateChannel(true, true)
    }

    private fun onLiveCountChanged(count: Long?) {
        count?.let {
            if (it <= 0L) {
                updateEmptyState(true)
                totalPages = 0
                bindChannelList(ArrayList())
                viewModel.resetCatchup()
                return
            }
            updateEmptyState(false)
            // A search count of 301 gives 2 pages. Page currentPage of the search is then
            // requested.
            totalPages = Math.ceil(it / 300.0).toInt()
            viewModel.searchLiveTv(searchQuery, currentPage, categoryName)
        }
    }

    /**
     * An empty search page clears the grid and the catch-up panes and shows the empty text.
     */
    private fun onChannelPageLoaded(list: List<BaseModel>?) {
        if (list.isNullOrEmpty()) {
            updateEmptyState(true)
            totalPages = 0
            bindChannelList(ArrayList())
            viewModel.resetCatchup()
        } else {
            onPageReceived(list)
        }
    }

    private fun onCatchupCountLoaded(count: Long?) {
        if (count == null || count <= 0L) {
            updateEmptyState(true)
            totalPages = 0
            bindChannelList(ArrayList())
            viewModel.resetCatchup()
            return
        }
        updateEmptyState(false)
        // The category count is turned into pages in the same way, and then page currentPage of
        // that category is requested.
        totalPages = Math.ceil(count / 300.0).toInt()
        viewModel.loadLiveTvPage(categoryName, currentPage)
    }

    private fun onPageLoaded(list: List<BaseModel>?) {
        // An empty category page clears only the catch-up data. The channel grid and the empty
        // text are left unchanged.
        if (list.isNullOrEmpty()) {
            viewModel.resetCatchup()
            return
        }
        onPageReceived(list)
    }

    private fun onDateGroupsLoaded(list: List<Pair<String, ArrayList<CatchupShowModel>>>?) {
        list?.let { groups ->
            dateAdapter?.let { it.notifyItemChanged(it.selectedIndex, 200) }
            dateGroups = groups
            // Only a non-empty list of distinct dates shows the date grid. After 500 ms it scrolls
            // to the top and re-binds row 0. A null or empty result falls through to the no-data
            // state.
            val dates = groups.map { it.first }.distinct()
            if (dates.isNotEmpty()) {
                binding.txtNoDataForCatchUpDesc.visibility = View.GONE
                binding.vgvCatchupDate.visibility = View.VISIBLE
                dateAdapter?.submitList(dates)
                binding.vgvCatchupDate.postDelayed({ showDateGrid() }, 500L)
                return
            }
        }
        binding.vgvCatchupDate.visibility = View.GONE
        binding.catchUpProgress.visibility = View.GONE
        binding.txtNoDataForCatchUpDesc.visibility = View.VISIBLE
    }

    private fun showDateGrid() {
        binding.vgvCatchupDate.smoothScrollToPosition(0)
        dateAdapter?.notifyItemChanged(0, 100)
        binding.catchUpProgress.visibility = View.GONE
        binding.vgvCatchupDate.visibility = View.VISIBLE
    }

    private fun onDateSelected(date: String) {
        // Uses the first group whose label matches. If none matches, null is submitted as is.
        val programs = dateGroups.firstOrNull { it.first == date }?.second
        programAdapter?.submitList(programs)
        binding.vgvCatchupDesc.post { scrollProgramsToTop() }
    }

    private fun scrollProgramsToTop() {
        binding.vgvCatchupDesc.smoothScrollToPosition(0)
    }

    /**
     * isLoading tells an appended page (set by the scroll listener) apart from a fresh first page,
     * which rebuilds the adapter.
     */
    fun onPageReceived(list: List<BaseModel>) {
        binding.progressLoadCatchup.visibility = View.GONE
        if (list.isNotEmpty()) {
            currentPage++
            if (isLoading) {
                isLoading = false
                hasMorePages = false
                loadedItems.addAll(list)
                val startPos = channelAdapter?.channelList?.size ?: 0
                channelAdapter?.channelList?.addAll(list)
                val newSize = channelAdapter?.channelList?.size ?: 0
                // Example: 300 existing rows plus 300 new rows inserts 300 items starting at
                // position 300.
                channelAdapter?.notifyItemRangeInserted(startPos, newSize - startPos)
            } else {
                initialItemCount = list.size
                loadedItems = ArrayList(list)
                bindChannelList(ArrayList(list))
            }
        }
    }

    /**
     * A new adapter is built on every call, and the old adapter's highlight index is cleared
     * first. The selection listener records channelPosition, which DPAD_UP reads.
     */
    fun bindChannelList(list: List<BaseModel>) {
        binding.vgvChannelList.visibility = View.VISIBLE
        channelAdapter?.selectedIndex = -1
        channelAdapter = ChannelListAdapter(
            this, ArrayList(list), settings.isTvLayout(),
            { pos, id, model -> onChannelFocused(pos, id, model) },
            { pos, id, model -> onChannelClicked(pos, id, model) }
        )
        binding.vgvChannelList.adapter = channelAdapter
        binding.vgvChannelList.configureVerticalGrid(this)
        binding.vgvChannelList.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder?, position: Int, subPosition: Int) {
                super.onChildViewHolderSelected(recyclerView, viewHolder, position, subPosition)
                channelPosition = position
            }
        })
        // An empty list skips position restoring and ends the dashboard restore.
        if (list.isEmpty()) { fromDashboard = false; return }
        binding.vgvChannelList.postDelayed({ restoreChannelPosition() }, 500L)
    }

    /**
     * For a dashboard arrival it finds the matching channel uid among loaded items, scrolls,
     * selects and focuses it, un-highlights the previous row, and highlights the new row on the
     * next frame. Otherwise it re-binds row 0 with payload 500 on the first page or 600 after.
     */
    private fun restoreChannelPosition() {
        if (fromDashboard) {
            val position = loadedItems.indexOfFirst { it is LiveChannel && it.uid == (initialModel as LiveChannel).uid }
            binding.vgvChannelList.scrollToPosition(position)
            selectedIndex = position
            binding.vgvChannelList.setSelectedPosition(position)
            binding.vgvChannelList.requestFocus()
            if (channelAdapter!!.selectedIndex != -1)
                channelAdapter!!.notifyItemChanged(channelAdapter!!.selectedIndex, 200)
            binding.vgvChannelList.post { highlightChannelAt(position) }
            isFirstPage = false
        } else {
            channelAdapter?.notifyItemChanged(0, if (isFirstPage) 500 else 600)
        }
        if (isFirstPage) isFirstPage = false
    }

    private fun highlightChannelAt(index: Int) {
        channelAdapter!!.selectedIndex = index
        channelAdapter?.notifyItemChanged(index, 800)
        fromDashboard = false
    }

    private fun onChannelFocused(index: Int, id: String, model: BaseModel) {
        // no-op
    }

    /**
     * Clicking the already-selected channel only re-requests catch-up when the cached result is an
     * empty list; a null result does nothing. In the All, Favorites and Recently Added categories
     * a locked channel sets lockPending, and with parental control on, the unlock dialog gates the
     * selection.
     */
    private fun onChannelClicked(index: Int, id: String, channel: BaseModel) {
        if (selectedModel == channel) {
            val cachedPrograms = viewModel.getCatchup().value
            if (cachedPrograms != null && cachedPrograms.isEmpty()) {
                val model = selectedModel as LiveChannel
                viewModel.loadCatchup(model.getStreamId() ?: "")
            }
            return
        }

        if (categoryName in setOf("All", "Favorites", "Recently Added") &&
            channel is LiveChannel && channel.getLock()) {
            lockPending = true
        }

        if (lockPending && settings.isParentalControlEnabled() && settings.isParentalControlEnabled()) {
            ParentalControlDialog.Builder()
                .setOnUnlocked { selectChannel(index, channel) }
                .show(this)
        } else {
            selectChannel(index, channel)
        }
        lockPending = false
    }

    /**
     * Debounces the catch-up fetch for live channels and updates the highlight after the current
     * frame.
     */
    fun selectChannel(index: Int, model: BaseModel) {
        selectedIndex = index
        selectedModel = model
        if (model is LiveChannel) {
            mainHandler.removeCallbacks(clearRunnable)
            mainHandler.postDelayed(clearRunnable, 700L)
        }
        binding.vgvChannelList.post { updateSelection() }
    }

    /**
     * Does nothing when the highlight is unchanged. Otherwise it re-binds the old row with 200 and
     * the new row with 100.
     */
    private fun updateSelection() {
        val adapter = channelAdapter ?: return
        if (adapter.selectedIndex != selectedIndex) {
            if (adapter.selectedIndex != -1)
                adapter.notifyItemChanged(adapter.selectedIndex, 200)
            adapter.selectedIndex = selectedIndex
            adapter.notifyItemChanged(adapter.selectedIndex, 100)
        }
    }

    private fun onCategoryPicked(model: BaseModel) {
        // Uses the list's equality lookup and passes the result as an explicit target index, so no
        // forward or backward step is applied.
        val index = channelList?.indexOf(model)
        navigateChannel(false, false, index)
    }

    /**
     * Resets only the paging and selection counters. categoryName, searchQuery and the adapter
     * contents are kept.
     */
    fun resetState() {
        selectedIndex = -1
        loadedItems.clear()
        totalPages = 0
        initialItemCount = 0
        currentPage = 1
        isLoading = false
        loadedPageCount = 0
        hasMorePages = true
        prefetchOffset = 0
        visibleCount = 0
        totalCount = 0
    }

    /**
     * Picks the next category index, updates the title and categoryName, then either schedules a
     * reload or asks for the parental PIN.
     */
    fun navigateChannel(forward: Boolean, immediate: Boolean = false, target: Int? = null) {
        if (lockPending) return

        binding.edtSearch.text.clear()
        searchQuery = ""

        channelList?.let { list ->
            if (!skipSelection) {
                // The index wraps around. With 10 entries, forward from 9 goes to 0, and backward
                // from 0 goes to 9. fromDashboard takes precedence over an explicit target.
                when {
                    fromDashboard -> {
                        val recentIndex = list.indexOfFirst { it is CustomModel && it.title == "Recently Added" }
                        currentIndex = recentIndex
                    }
                    target != null -> currentIndex = target
                    forward && currentIndex >= list.size - 1 -> {
                        currentIndex = -1
                        currentIndex = if (forward) currentIndex + 1 else currentIndex - 1
                    }
                    !forward && currentIndex == 0 -> {
                        currentIndex = list.size
                        currentIndex = if (forward) currentIndex + 1 else currentIndex - 1
                    }
                    else -> currentIndex = if (forward) currentIndex + 1 else currentIndex - 1
                }

                // Live channel entries supply their category id and lock flag. Custom entries use
                // their title as categoryName and map the three known titles to localized labels.
                val channel = list[currentIndex]
                if (channel is LiveChannel) {
                    lockPending = channel.getLock()
                    if (lockPending) delayHandler.removeCallbacks(reloadRunnable)
                    binding.txtCategoryType.text = String.format("%s", validOrEmpty(channel.getCategoryName()))
                    categoryName = channel.getCategoryId() ?: ""
                } else if (channel is CustomModel) {
                    categoryName = channel.title ?: ""
                    val label = when (channel.title) {
                        "Recently Added" -> resources.getString(R2.Strings.recently_added)
                        "Favorites" -> resources.getString(R2.Strings.favorites)
                        "All" -> resources.getString(R2.Strings.all_channels)
                        else -> "Uncategorized"
                    }
                    binding.txtCategoryType.text = label
                }
            }

            // A category chosen from the list dialog clears the lock flag here only when parental
            // control is off, so a locked category still shows the parental dialog.
            if (target != null && !settings.isParentalControlEnabled()) lockPending = false

            // Reloads when the category is unlocked, when a refresh is running, or when parental
            // control is off. The delay is 0 for immediate or refresh calls and 500 ms otherwise,
            // so stepping quickly through categories loads only the last one.
            if (!lockPending || skipSelection || !settings.isParentalControlEnabled()) {
                delayHandler.removeCallbacks(reloadRunnable)
                delayHandler.postDelayed(reloadRunnable, if (immediate || skipSelection) 0L else 500L)
                skipSelection = false
            } else {
                // For a locked category, cancelling shows the locked message with an empty grid,
                // and unlocking reloads at once.
                resetState()
                ParentalControlDialog.Builder()
                    .setOnCancelled { updateEmptyState(true, true); bindChannelList(ArrayList()) }
                    .setOnUnlocked { delayHandler.removeCallbacks(reloadRunnable); delayHandler.postDelayed(reloadRunnable, 0L) }
                    .show(this)
            }
            // Reached on every call once channelList exists, so a lock only affects the navigation
            // that found it.
            lockPending = false
        }
    }

    /**
     * Clears the date selection and both catch-up grids and shows progress before requesting
     * programs. It relies on selectedModel being a LiveChannel, which is the only case in which
     * selectChannel posts it.
     */
    private fun clearAndFetch() {
        dateAdapter?.clearSelection()
        dateAdapter?.submitList(ArrayList())
        programAdapter?.submitList(ArrayList())
        binding.vgvCatchupDate.visibility = View.GONE
        binding.catchUpProgress.visibility = View.VISIBLE
        binding.txtNoDataForCatchUpDesc.visibility = View.GONE
        val model = selectedModel as LiveChannel
        viewModel.loadCatchup(model.getStreamId() ?: "")
    }

    private fun reloadChannels() {
        // Paging is reset first so the count callback requests page 1.
        resetState()
        viewModel.loadChannelCount(categoryName)
    }

    /**
     * When the second argument is true, the text becomes the locked-category message, which
     * onClick and observeRefresh compare against to block reloads.
     */
    fun updateEmptyState(visible: Boolean, isLoading: Boolean = false) {
        binding.txtNoDataforChannelVgv.visibility = if (visible) View.VISIBLE else View.GONE
        if (isLoading) binding.txtNoDataforChannelVgv.text = this.resources.getString(R2.Strings.category_locked)
        else if (visible) {
            if (categoryName == "Favorites")
                binding.txtNoDataforChannelVgv.text = this.resources.getString(R2.Strings.no_favorites)
            else
                binding.txtNoDataforChannelVgv.text = this.resources.getString(R2.Strings.no_channels)
        }
    }

    /**
     * Applies the scaled margins, heights and text sizes used only on the TV layout.
     */
    fun applyLayoutMargins() {
        val params = binding.layoutContent.layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = scaleHeight(30)
        params.marginEnd = scaleHeight(25)
        params.bottomMargin = scaleWidth(25)
        setScaledHeight(binding.bgHeader, 100)
        setScaledHeight(binding.edtSearch, 85)
        setTextSize(binding.edtSearch, 11)
        setEndMargin(binding.layoutTop, 30)
        setTextSize(binding.txtCategoryType, 17)
        setStartMargin(binding.vgvCatchupDate, 25)
        setEndMargin(binding.vgvCatchupDesc, 25)
    }

    fun setupClickListeners() {
        binding.btnPrevious.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnRefresh.setOnClickListener(this)
        binding.txtCategoryType.setOnClickListener(this)
    }

    private fun setupSearch() {
        binding.header.txtHeaderLayoutTitle.text = this.resources.getString(R2.Strings.catch_up)
        // The catch-up progress stays visible and the date grid hidden until the first dates
        // arrive.
        binding.catchUpProgress.visibility = View.VISIBLE
        binding.txtCategoryType.isSelected = true
        binding.vgvCatchupDate.visibility = View.GONE
        setTitleText(this.resources.getString(R2.Strings.catch_up))
        binding.edtSearch.setOnEditorActionListener { view, actionId, event -> onSearchAction(view, actionId, event) }
    }

    /**
     * Each of the four IME actions runs a fresh search from page 1 through the search count path.
     * It returns false, so the IME still does its default handling.
     */
    private fun onSearchAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH,
            EditorInfo.IME_ACTION_SEND,
            EditorInfo.IME_ACTION_NEXT,
            EditorInfo.IME_ACTION_DONE -> {
                searchQuery = view?.text.toString()
                resetState()
                viewModel.searchChannelCount(searchQuery)
            }
        }
        return false
    }

    fun setupAdapters() {
        programAdapter = CatchupDescAdapter(settings.isTvLayout()) { model, pos ->
            playCatchup(model, pos)
        }
        dateAdapter = CatchupDateAdapter(settings.isTvLayout()) { date -> onDateSelected(date) }
        binding.vgvCatchupDesc.configureVerticalGrid(this)
        binding.vgvCatchupDate.configureVerticalGrid(this)
        binding.vgvCatchupDesc.adapter = programAdapter
        binding.vgvCatchupDate.adapter = dateAdapter
        binding.vgvCatchupDate.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(parent: RecyclerView, viewHolder: RecyclerView.ViewHolder?, pos: Int, subPos: Int) {
                super.onChildViewHolderSelected(parent, viewHolder, pos, subPos)
                datePosition = pos
            }
        })
        binding.vgvCatchupDesc.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(parent: RecyclerView, viewHolder: RecyclerView.ViewHolder?, pos: Int, subPos: Int) {
                super.onChildViewHolderSelected(parent, viewHolder, pos, subPos)
                programPosition = pos
            }
        })
    }

    /**
     * skip(1) ignores the first emitted value, so only later emissions can reload. Only a true
     * value reloads, and only while the locked message is not shown. skipSelection keeps the
     * current category during that reload.
     */
    fun observeRefresh() {
        disposable = settings.reloadSubject().skip(1L).subscribe { refresh ->
            if (binding.txtNoDataforChannelVgv.visibility != View.VISIBLE ||
                binding.txtNoDataforChannelVgv.text != this.resources.getString(R2.Strings.category_locked)) {
                if (refresh == true) {
                    skipSelection = true
                    viewModel.loadCategories()
                }
            }
        }
    }

    fun setupScrollListener() {
        binding.vgvChannelList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = binding.vgvChannelList.layoutManager ?: return
                visibleCount = recyclerView.childCount
                totalCount = layoutManager.itemCount
                // Example: selectedIndex 50 with 10 visible rows gives an offset of 45.
                prefetchOffset = (selectedIndex - visibleCount / 2).coerceAtLeast(0)
                // The first scroll after the item count grows records the new count and clears
                // hasMorePages, which arms the load check below.
                if (hasMorePages && totalCount > loadedPageCount) {
                    hasMorePages = false
                    loadedPageCount = totalCount
                }
                // Example: 300 rows, 10 visible and an offset of 45 gives 290 ≤ 295, so the next
                // page is requested. With offset 0 it gives 290 > 250, so no page is requested.
                // Setting isLoading makes onPageReceived append.
                if (!isLoading && !hasMorePages &&
                    totalCount - visibleCount <= prefetchOffset + 250 &&
                    currentPage <= totalPages) {
                    binding.progressLoadCatchup.visibility = View.VISIBLE
                    if (searchQuery.isEmpty()) viewModel.loadLiveTvPage(categoryName, currentPage)
                    else viewModel.searchChannelCount(searchQuery)
                    hasMorePages = true
                    isLoading = true
                }
            }
        })
    }

    fun readIntentExtras() {
        intent.extras?.let { bundle ->
            if (bundle.containsKey("isFromDashboard")) {
                // The dashboard's selected model is only read when the extra is present.
                fromDashboard = bundle.getBoolean("isFromDashboard")
                settings.getSelectedModel()?.let { initialModel = it }
            }
        }
    }

    /**
     * URLs that do not start with "http", including a null URL, do nothing. If the plugin package
     * is installed it always wins; next, a non-built-in player setting is used as an external
     * package name; otherwise the in-app player gets the title, URL, player name, stream id and
     * position.
     */
    fun playCatchup(model: CatchupShowModel, pos: Int) {
        val player = PrefsStore.getString(PrefKeys.KEY_SETTINGS_PLAYER_FOR_CATCHUP, AppSettings.builtInExoPlayerName)
        val isXtream = PrefsStore.getBoolean(PrefKeys.KEY_SETTINGS_IS_XSTREAM_CATCHUP_SERVER)
        val url = PurpleSDK.getCatchupUrl(model, isXtream)
        if (url != null) {
            Logger2.logTagMessage("catchplay12_url", url)
            if (url.startsWith("http") || url.startsWith("https")) {
                if (UtilMethods.isPackageInstalled(this, "com.dorvobex.mxplayer.plugin")) {
                    openExternalPlayer(url, "com.dorvobex.mxplayer.plugin"); return
                }
                if (player != AppSettings.builtInPlayerName && player != AppSettings.builtInExoPlayerName &&
                    player != AppSettings.builtInPurplePlayerName) {
                    openExternalPlayer(url, player); return
                }
                val playerModel = PlayerModel()
                playerModel.media_name = validOrEmpty(model.programTitle)
                playerModel.media_url = url
                playerModel.what = player
                openPlayer(this, PSStreamType.CATCHUP.toString(), null, playerModel, model.stream_id ?: "", pos)
            }
        }
    }

    fun openExternalPlayer(url: String, packageName: String) {
        openVideoInExternalPlayer(this, packageName, url)
    }
}
