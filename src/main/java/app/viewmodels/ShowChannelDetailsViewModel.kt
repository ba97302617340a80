/*
 * Backs a live channel screen by running PurpleSDK database queries and relaying each callback's
 * result into LiveData that the UI observes. Each load method picks a query from a category id
 * string, where "All", "Favorites", "Recently Added" and "Recently Watched" are special values and
 * any other string is passed on as a real category id. Every callback writes with postValue, so
 * results can arrive on a database thread. Channel lists from every branch land in one shared
 * stream, and counts go to a separate stream filled by loadSearchCount. Recently Watched history
 * rows are turned into channels by parallel per-stream lookups.
 */
package app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dashboard.BaseViewModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.UpdateParentalControl
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.core.Logger2
import app.navigation.PageOffsetKt.pageOffset
import kotlin.coroutines.resume

/**
 * Holds no query state between calls: each load starts a fresh SDK query, and the matching
 * callback overwrites the previous value, so observers see whichever result posts last.
 */
class ShowChannelDetailsViewModel : BaseViewModel() {

    /**
     * pageSize is the row count per page in non-live-TV mode. historyLimit caps the Recently Added
     * queries.
     */
    val pageSize: Int = 300
    val historyLimit: Int = 50

    /**
     * Private mutable backers that only this class writes to, exposed read-only through the
     * getters and properties below.
     */
    private val _categoryData = MutableLiveData<List<BaseModel>?>()
    private val _subCategoryData = MutableLiveData<List<BaseModel>?>()
    private val _channelData = MutableLiveData<List<BaseModel>>()
    private val _epgData = MutableLiveData<List<EPGModelDescription>>()
    private val _favoriteData = MutableLiveData<Boolean>()
    private val _recentChannelModel = MutableLiveData<List<BaseModel>?>()
    private val _liveChannelEpgModel = MutableLiveData<List<LiveChannelWithEpgModel>?>()
    /**
     * Written by loadSearchCount's callbacks, including postFavoriteChannelsCount, and read
     * through searchCountLiveData.
     */
    private val _totalSearchChannelCountData = MutableLiveData<Long>()
    private val _searchChannelData = MutableLiveData<List<BaseModel>?>()
    val categoryLiveData: LiveData<List<BaseModel>?> get() = _categoryData
    fun getSubCategoryLiveData(): LiveData<List<BaseModel>?> = _subCategoryData
    fun getSearchChannelLiveData(): LiveData<List<BaseModel>?> = _searchChannelData

    /**
     * Runs the live channel category query and sends its result to categoryLiveData;
     * loadSubCategories and loadRecentChannels run the same query but post to different streams.
     */
    fun loadCategories() {
        PurpleSDK.db.category().searchSortLiveChannelCategory(
            onDbOperation = ::postCategories
        )
    }

    /**
     * postValue rather than setValue because the SDK callback may run off the main thread; if
     * several posts happen before the main thread handles one, only the last is delivered.
     */
    private fun postCategories(list: List<BaseModel>?) = _categoryData.postValue(list)

    fun loadSubCategories() {
        PurpleSDK.db.category().searchSortLiveChannelCategory(
            onDbOperation = ::postSubCategories
        )
    }

    private fun postSubCategories(list: List<BaseModel>?) = _subCategoryData.postValue(list)

    private val _channelCountData = MutableLiveData<Long>()
    val channelCountLiveData: LiveData<Long> get() = _channelCountData
    val channelLiveData: LiveData<List<BaseModel>> get() = _channelData
    val searchCountLiveData: LiveData<Long> get() = _totalSearchChannelCountData
    val epgLiveData: LiveData<List<EPGModelDescription>> get() = _epgData


    /**
     * Looks up EPG descriptions for the given id and posts them to epgLiveData.
     */
    fun loadEpg(id: String) {
        PurpleSDK.db.epgDesc().getEPGById(id, ::postEpgList)
    }


    private fun postEpgList(list: List<EPGModelDescription>?) = _epgData.postValue(list)

    /**
     * "Favorites" and "Recently Added" get their own EPG queries (the latter capped at
     * historyLimit), and any other string is used as a category id; all three paths post to the
     * same liveChannelEpgLiveData, so an observer cannot tell which branch produced a list.
     */
    fun loadLiveChannelEpg(categoryId: String) {
        when (categoryId) {
            "Favorites" -> loadFavoriteLiveChannelEpg()

            "Recently Added" -> loadRecentAddedChannelEpg()

            else -> {
                PurpleSDK.db.liveTv().searchAndSortByCategoryEPG(
                    categoryId = categoryId,
                    onDbOperation = ::postAllLiveChannelEpg
                )
            }
        }
    }

    private fun loadFavoriteLiveChannelEpg() {
        PurpleSDK.db.liveTv().searchAndSortByFavoriteEPG(
            onDbOperation = ::postFavoriteLiveChannelEpg
        )
    }

    private fun loadRecentAddedChannelEpg() {
        PurpleSDK.db.liveTv().getRecentlyAddedEPG(
            limit = historyLimit,
            onDbOperation = ::postRecentLiveChannelEpg
        )
    }

    private fun postFavoriteLiveChannelEpg(list: List<LiveChannelWithEpgModel>?) =
        _liveChannelEpgModel.postValue(list)

    private fun postRecentLiveChannelEpg(list: List<LiveChannelWithEpgModel>?) =
        _liveChannelEpgModel.postValue(list)

    private fun postAllLiveChannelEpg(list: List<LiveChannelWithEpgModel>?) =
        _liveChannelEpgModel.postValue(list)

    val liveChannelEpgLiveData: LiveData<List<LiveChannelWithEpgModel>?> get() = _liveChannelEpgModel

    // Turns the callback-based stream id lookup into a suspending call
    private suspend fun loadLiveChannel(streamId: String): LiveChannel? =
        suspendCancellableCoroutine { continuation ->
            PurpleSDK.db.liveTv().getLiveTvByStreamId(
                streamId = streamId
            ) { res ->
                continuation.resume(res)
            }
        }


    /**
     * Every branch ends by posting to channelLiveData. In live TV mode nothing is paged. Otherwise
     * only "All" and real category ids are paged, with pageSize 300 and a pageIndex computed by
     * pageOffset(page); Favorites, Recently Added and Recently Watched return their whole result
     * in both modes.
     */
    fun loadSearchChannels(search: String, page: Int, categoryId: String) {
        Logger2.logTagMessage(
            TAG,
            "getTotalSearchChannelCount >> search=${search}   categoryId=${categoryId}"
        )
        if (settings().isLiveTvMode()) {
            when (categoryId) {
                "Recently Watched" -> {
                    // History has no search filter here, so the search text is ignored for
                    // Recently Watched.
                    PurpleSDK.db.history().getAllHistory(::postRecentlyWatchedChannels)
                }

                "All" -> {
                    PurpleSDK.db.liveTv().searchAndSort(
                        searchQuery = search,
                        onDbOperation = ::postSearchChannels
                    )
                }

                "Favorites" -> {
                    PurpleSDK.db.liveTv().searchAndSortByFavorite(
                        searchQuery = search,
                        onDbOperation = ::postFavoriteChannels,
                    )
                }

                "Recently Added" -> {
                    PurpleSDK.db.liveTv().getRecentlyAdded(
                        limit = historyLimit,
                        searchText = search,
                        onDbOperation = ::postRecentlyAddedChannels
                    )
                }

                else -> {
                    PurpleSDK.db.liveTv().searchAndSortByCategory(
                        categoryId = categoryId,
                        searchQuery = search,
                        onDbOperation = ::postCategoryChannels
                    )
                }
            }
        } else {
            when (categoryId) {
                "Recently Watched" -> {
                    PurpleSDK.db.history().getAllHistory(::postRecentlyWatchedChannelsPage)
                }

                "All" -> {
                    // The caller's page number passes through pageOffset before reaching the SDK,
                    // so page itself is not the index that is sent.
                    PurpleSDK.db.liveTv().searchAndSortPage(
                        pageSize = pageSize,
                        pageIndex = pageOffset(page),
                        searchQuery = search,
                        onDbOperation = ::postAllChannelsPage
                    )
                }

                "Favorites" -> {
                    // Unlike the live TV mode call, this one passes an explicit default sort and
                    // isExcludeHidden = false.
                    PurpleSDK.db.liveTv().searchAndSortByFavorite(
                        searchQuery = search,
                        sortOption = PSSortOption.DEFAULT,
                        isExcludeHidden = false,
                        onDbOperation = ::postFavoriteChannelsPage,
                    )
                }

                "Recently Added" -> {
                    PurpleSDK.db.liveTv().getRecentlyAdded(
                        limit = historyLimit,
                        searchText = search,
                        onDbOperation = ::postRecentlyAddedChannelsPage
                    )
                }

                else -> {
                    PurpleSDK.db.liveTv().searchAndSortByCategoryPage(
                        categoryId = categoryId,
                        pageSize = pageSize,
                        pageIndex = pageOffset(page),
                        searchQuery = search,
                        onDbOperation = ::postCategoryChannelsPage
                    )
                }
            }
        }
    }

    private fun postSearchChannels(list: List<BaseModel>?) = _channelData.postValue(list)

    private fun postFavoriteChannels(list: List<BaseModel>?) = _channelData.postValue(list)

    /**
     * Example: 80 history rows with 60 LIVE_TV entries keep the 50 newest by lastWatchTime. Each
     * row's contentId is looked up as a stream id; rows with a null contentId or no matching
     * channel are dropped, so fewer than 50 channels can be posted.
     */
    private fun postRecentlyWatchedChannels(list: List<HistoryModel>?) {
        // Filter LIVE_TV and get the most recent 50 items
        val filteredHistories = list
            ?.filter { it.contentType == PSContentType.LIVE_TV.type }
            .orEmpty()
            .sortedByDescending { it.lastWatchTime }
            .take(50)

        // viewModelScope cancels the lookups if the ViewModel is cleared before they finish.
        viewModelScope.launch {
            // coroutineScope waits for every async lookup. awaitAll returns results in the order
            // of the list, so newest-first order survives the parallel fetch; one failed lookup
            // cancels the others and the post is skipped.
            val tempList = coroutineScope {
                filteredHistories.map { history ->
                    async { history.contentId?.let { loadLiveChannel(it) } }
                }.awaitAll().filterNotNull()
            }

            _channelData.postValue(tempList)
        }
    }

    private fun postRecentlyAddedChannels(list: List<BaseModel>?) =
        _channelData.postValue(list)

    private fun postCategoryChannels(list: List<BaseModel>?) =
        _channelData.postValue(list)

    private fun postFavoriteChannelsCount(count: Long) =
        _totalSearchChannelCountData.postValue(count)

    private fun postAllChannelsPage(list: List<BaseModel>?) =
        _channelData.postValue(list)

    private fun postFavoriteChannelsPage(list: List<BaseModel>?) =
        _channelData.postValue(list)

    /**
     * Same filtering and lookup as postRecentlyWatchedChannels, used when not in live TV mode,
     * since history is never paged.
     */
    private fun postRecentlyWatchedChannelsPage(list: List<HistoryModel>?) {
        val filteredHistories = list
            ?.filter { it.contentType == PSContentType.LIVE_TV.type }
            .orEmpty()
            .sortedByDescending { it.lastWatchTime }
            .take(50)

        viewModelScope.launch {
            val tempList = coroutineScope {
                filteredHistories.map { history ->
                    async { history.contentId?.let { loadLiveChannel(it) } }
                }.awaitAll().filterNotNull()
            }
            _channelData.postValue(tempList)
        }
    }

    private fun postRecentlyAddedChannelsPage(list: List<BaseModel>?) =
        _channelData.postValue(list)

    private fun postCategoryChannelsPage(list: List<BaseModel>?) =
        _channelData.postValue(list)

    /**
     * Unlike loadSearchChannels this does not check live TV mode, so counts are always unpaged
     * totals for the same category rules.
     */
    fun loadSearchCount(search: String, categoryId: String) {

        Logger2.logTagMessage(
            TAG,
            "getTotalSearchChannelCount >> 11 search=${search}   categoryId=${categoryId}"
        )
        when (categoryId) {
            "Recently Watched" -> {
                PurpleSDK.db.history().getAllHistory(::postLiveTvHistoryCount)
            }

            "All" -> {
                PurpleSDK.db.liveTv().searchAndSortCount(
                    searchQuery = search,
                    onDbOperation = ::postSearchCount
                )
            }

            "Favorites" -> {
                PurpleSDK.db.liveTv().searchAndSortByFavoriteCount(
                    searchQuery = search,
                    onDbOperation = ::postFavoriteChannelsCount,
                )
            }

            "Recently Added" -> {
                // There is no count query for Recently Added, so the list is fetched and its size
                // posted; a null list counts as 0.
                PurpleSDK.db.liveTv().getRecentlyAdded(limit = historyLimit, searchText = search) {
                    postSearchCount(it.orEmpty().size.toLong())
                }
            }

            else -> {
                PurpleSDK.db.liveTv().searchAndSortByCategoryCount(
                    categoryId = categoryId,
                    searchQuery = search,
                    onDbOperation = ::postCategoryCount
                )
            }
        }
    }

    /**
     * Counts only LIVE_TV history rows, matching the filter the Recently Watched list uses.
     * Example: 73 live rows post 50.
     */
    private fun postLiveTvHistoryCount(list: List<HistoryModel>?) {
        var count = 0
        list?.forEach {
            if (it.contentType == PSContentType.LIVE_TV.type) {
                // The pre-increment turns negative only if the Int wraps past Int.MAX_VALUE, which
                // is the case that throws.
                if (++count < 0) {
                    throw ArithmeticException("Count overflow has happened.")
                }
            }
        }
        // Capped at 50 like the shown Recently Watched list.
        _totalSearchChannelCountData.postValue(minOf(count, 50).toLong())
    }

    private fun postSearchCount(count: Long) {
        _totalSearchChannelCountData.postValue(count)
    }

    private fun postCategoryCount(count: Long) {
        _totalSearchChannelCountData.postValue(count)
    }

    fun getFavoriteLiveData(): LiveData<Boolean> = _favoriteData
    /**
     * Returns the mutable backer itself, so callers can set the favorite value directly.
     */
    fun getFavoriteData() = _favoriteData

    val recentChannelLiveData: LiveData<List<BaseModel>?> get() = _recentChannelModel

    /**
     * Does nothing unless the model is a LiveChannel. The request is built from the channel's
     * categoryId (an empty string when null), categoryName and lock flag, not from a stream id.
     * The result of execute() is not observed here.
     */
    fun updateParentalControl(baseModel: BaseModel) {
        if (baseModel is LiveChannel) {
            PurpleSDK.updateParentalControl()
                .setRequiredParams(
                    UpdateParentalControl(
                        content_type = PSContentType.LIVE_TV,
                        content_id = baseModel.categoryId ?: "",
                        "",
                        baseModel.categoryName,
                        lock = baseModel.lock
                    )
                )
                .execute()
        }
    }


    /**
     * Runs the same category query as loadCategories but posts the result to
     * recentChannelLiveData.
     */
    fun loadRecentChannels() {
        PurpleSDK.db.category().searchSortLiveChannelCategory(
            onDbOperation = ::postRecentChannels
        )
    }

    private fun postRecentChannels(list: List<BaseModel>?) = _recentChannelModel.postValue(list)
}
