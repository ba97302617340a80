/*
 * Backs the movie and series browsing screens. Each public method asks the SDK's database or
 * network layer for data and writes the callback result into a private MutableLiveData, which
 * screens observe through a read-only LiveData getter. Category lists, details, search results and
 * counts use separate streams, so a screen observes the stream that matches the call it made.
 * searchContent and loadCounts choose a query by stream type and category id: "Recently Watched",
 * "All", "Favorites" and "Recently Added" select special queries, and any other id is treated as a
 * real category. The callbacks call setValue, which LiveData requires on the main thread.
 */
package app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dashboard.BaseViewModel
import app.navigation.PageOffsetKt.pageOffset
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlin.coroutines.resume
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ShowDetailsViewModel : BaseViewModel() {
    /**
     * Rows per page for the paged "All" and per-category queries. The row offset for a page number
     * comes from pageOffset(page).
     */
    private val pageSize = 300
    /**
     * Row limit for "Recently Added".
     */
    private val recentLimit = 50

    private val _vodList = MutableLiveData<List<BaseModel?>?>()
    val vodList: LiveData<List<BaseModel?>?> get() = _vodList

    /**
     * Filled by refreshCategories with the VOD or the series category list, depending on the
     * stream type passed in.
     */
    private val _vodCategories = MutableLiveData<List<BaseModel?>?>()
    val vodCategories: LiveData<List<BaseModel?>?> get() = _vodCategories

    /**
     * Filled by loadVodCategoryList for both the VOD and the series stream types, so it holds
     * whichever list was requested last.
     */
    private val _vodCategoryList = MutableLiveData<List<BaseModel?>?>()
    val vodCategoryList: LiveData<List<BaseModel?>?> get() = _vodCategoryList

    /**
     * Filled by loadSeriesCategories, which also writes the VOD category list here when it is
     * given VOD.
     */
    private val _seriesCategories = MutableLiveData<List<BaseModel?>?>()
    val seriesCategories: LiveData<List<BaseModel?>?> get() = _seriesCategories

    private val _seriesCategoryList = MutableLiveData<List<BaseModel?>?>()
    val seriesCategoryList: LiveData<List<BaseModel?>?> get() = _seriesCategoryList

    /**
     * Shared output of every searchContent branch, so its value is the result of whichever
     * callback arrived last.
     */
    private val _searchResults = MutableLiveData<List<BaseModel?>?>()
    val searchResults: LiveData<List<BaseModel?>?> get() = _searchResults

    private val _historyCount = MutableLiveData<Long?>()
    val historyCount: LiveData<Long?> get() = _historyCount

    /**
     * Written by every loadCounts branch for both stream types.
     */
    private val _count = MutableLiveData<Long?>()
    val count: LiveData<Long?> get() = _count

    /**
     * Holds the last VOD details response, or null after an error; null is also its value before
     * any load.
     */
    private val _vodDetails = MutableLiveData<MediaInfoModel?>()
    val vodDetails: LiveData<MediaInfoModel?> get() = _vodDetails

    private val _seriesDetails = MutableLiveData<MediaInfoModel?>()
    val seriesDetails: LiveData<MediaInfoModel?> get() = _seriesDetails

    val _loading = MutableLiveData<Boolean?>()
    val loading: LiveData<Boolean?> get() = _loading

    /**
     * Wraps the SDK's callback lookup as a suspend call. The coroutine resumes with whatever Vod?
     * the callback passes. If the callback never fires, the caller stays suspended until its scope
     * is cancelled.
     */
    private suspend fun fetchVodByStreamId(streamId: String): Vod? =
        suspendCancellableCoroutine { coit ->
            PurpleSDK.db.vod().getMovieByStreamId(streamId) { vod: Vod? ->
                coit.resume(vod)
            }
        }

    /**
     * The categories come back already searched and sorted by the SDK. Stream types other than VOD
     * and SERIES publish nothing.
     */
    fun loadVodCategoryList(streamType: PSStreamType) {
        when (streamType) {
            PSStreamType.VOD -> PurpleSDK.db.category()
                .searchAndSortVodCategory { list: List<BaseModel?>? ->
                    _vodCategoryList.setValue(list)
                }

            PSStreamType.SERIES -> PurpleSDK.db.category()
                .searchAndSortSeriesCategory { list: List<BaseModel?>? ->
                    _vodCategoryList.setValue(list)
                }

            else -> {}
        }
    }

    /**
     * Same queries as loadVodCategoryList, but the result goes to vodCategories.
     */
    fun refreshCategories(streamType: PSStreamType) {
        when (streamType) {
            PSStreamType.VOD -> PurpleSDK.db.category()
                .searchAndSortVodCategory { list: List<BaseModel?>? ->
                    _vodCategories.setValue(
                        list
                    )
                }

            PSStreamType.SERIES -> PurpleSDK.db.category()
                .searchAndSortSeriesCategory { list: List<BaseModel?>? -> _vodCategories.setValue(list) }

            else -> {}
        }
    }

    /**
     * Same queries again, with the result going to seriesCategories.
     */
    fun loadSeriesCategories(streamType: PSStreamType) {
        when (streamType) {
            PSStreamType.VOD -> PurpleSDK.db.category()
                .searchAndSortVodCategory { list: List<BaseModel?>? ->
                    _seriesCategories.setValue(
                        list
                    )
                }

            PSStreamType.SERIES -> PurpleSDK.db.category()
                .searchAndSortSeriesCategory { list: List<BaseModel?>? ->
                    _seriesCategories.setValue(
                        list
                    )
                }

            else -> {}
        }
    }

    /**
     * Registers the success and error handlers on the request and then starts it with execute().
     * An error clears vodDetails to null.
     */
    fun loadVodDetails(id: String) {
        PurpleSDK.getVodDetails(id)
            .onDescriptionResponse { response: MediaInfoModel -> _vodDetails.setValue(response) }
            .onError { error: PSError -> _vodDetails.setValue(null) }
            .execute()
    }

    /**
     * Picks exactly one query from the stream type and categoryId. searchText and page reach only
     * the queries that take them. For example, VOD with "Favorites" calls searchAndSortByFavorite
     * with the DEFAULT sort and false, and page is ignored. The "Recently Watched" branches use
     * neither searchText nor page.
     */
    fun searchContent(
        searchText: String,
        streamType: PSStreamType,
        page: Int,
        categoryId: String
    ) {
        when (streamType) {
            PSStreamType.VOD -> when (categoryId) {
                "Recently Watched" -> PurpleSDK.db.history()
                    .getAllHistory { value: List<HistoryModel>? ->
                        val vodHistory: List<HistoryModel> =
                            value
                                ?.filter { it.contentType == PSContentType.MOVIE.type }
                                ?.sortedByDescending { it.lastWatchTime }
                                ?.take(50).orEmpty()
                        // The lookups need the filtered history, which exists only inside this
                        // callback, so the coroutine is launched here. viewModelScope cancels the
                        // lookups when the ViewModel is cleared.
                        viewModelScope.launch {
                            // coroutineScope returns only when all the parallel lookups have
                            // finished. awaitAll keeps the history order, newest first.
                            // filterNotNull drops rows without a contentId and ids with no
                            // matching movie. Example: 3 history rows where one id has no movie
                            // give 2 results.
                            val vodList: List<Vod?> = coroutineScope {
                                vodHistory
                                    .map { async { it.contentId?.let { id -> fetchVodByStreamId(id) } } }
                                    .awaitAll()
                                    .filterNotNull()
                            }

                            // viewModelScope dispatches on the main thread, so setValue is allowed
                            // here.
                            _searchResults.setValue(vodList)
                        }
                    }


                "All" -> PurpleSDK.db.vod()
                    .searchAndSortPage(
                        pageSize,
                        pageOffset(page),
                        searchText
                    ) { list: List<BaseModel?>? ->
                        _searchResults.setValue(
                            list
                        )
                    }

                "Favorites" -> PurpleSDK.db.vod()
                    .searchAndSortByFavorite(
                        searchText,
                        PSSortOption.DEFAULT,
                        false
                    ) { list: List<BaseModel?>? ->
                        _searchResults.setValue(
                            list
                        )
                    }

                "Recently Added" -> PurpleSDK.db.vod()
                    .getRecentlyAdded(
                        recentLimit,
                        searchText
                    ) { list: List<BaseModel?>? ->
                        _searchResults.setValue(
                            list
                        )
                    }

                else -> PurpleSDK.db.vod().searchAndSortByCategoryPage(
                    categoryId,
                    pageSize,
                    pageOffset(page),
                    searchText
                ) { list: List<BaseModel?>? ->
                    _searchResults.setValue(
                        list
                    )
                }
            }

            PSStreamType.SERIES -> when (categoryId) {
                "Recently Watched" -> {
                    // Mirrors the VOD branch: series history rows, newest first, capped at 50
                    // before the lookups.
                    PurpleSDK.db.history()
                        .getAllHistory { value: List<HistoryModel>? ->
                            val seriesHistory = value
                                ?.filter { it.contentType == PSContentType.SERIES.type }
                                ?.sortedByDescending { it.lastWatchTime }
                                ?.take(50).orEmpty()
                            viewModelScope.launch {
                                val seriesList = coroutineScope {
                                    seriesHistory
                                        .map { async { it.contentId?.let { id -> fetchSeriesBySeriesId(id) } } }
                                        .awaitAll()
                                        .filterNotNull()
                                }
                                // Several history rows can point to the same series, and
                                // distinctBy keeps the first, most recent, of each. Example:
                                // lookups returning series A, B, A publish [A, B].
                                _searchResults.value = seriesList.distinctBy { it.seriesId }
                            }
                        }
                }

                "All" -> {
                    PurpleSDK.db.series()
                        .searchAndSortPage(
                            pageSize,
                            pageOffset(page),
                            searchText
                        ) { list: List<BaseModel?>? ->
                            _searchResults.setValue(
                                list
                            )
                        }
                }

                "Favorites" -> PurpleSDK.db.series()
                    .searchAndSortByFavorite(
                        searchText,
                        PSSortOption.DEFAULT,
                        false
                    ) { list: List<BaseModel?>? ->
                        _searchResults.setValue(
                            list
                        )
                    }

                "Recently Added" -> {
                    PurpleSDK.db.series()
                        .getRecentlyAdded(
                            recentLimit,
                            searchText
                        ) { list: List<BaseModel?>? ->
                            _searchResults.setValue(
                                list
                            )
                        }
                }

                else -> PurpleSDK.db.series().searchAndSortByCategoryPage(
                    categoryId,
                    pageSize,
                    pageOffset(page),
                    searchText
                ) { list: List<BaseModel?>? ->
                    _searchResults.setValue(
                        list
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * Suspend wrapper for the series lookup, behaving like fetchVodByStreamId.
     */
    private suspend fun fetchSeriesBySeriesId(seriesId: String): Series? =
        suspendCancellableCoroutine { cont ->
            PurpleSDK.db.series().getSeriesBySeriesId(seriesId) { series: Series? ->
                cont.resume(series)
            }
        }

    /**
     * Same flow as loadVodDetails, with the response or null going to seriesDetails.
     */
    fun loadSeriesDetails(id: String) {
        PurpleSDK.getSeriesDetails(id)
            .onDescriptionResponse { response: MediaInfoModel -> _seriesDetails.setValue(response) }
            .onError { error: PSError -> _seriesDetails.setValue(null) }
            .execute()
    }

    /**
     * Counts the entries for the same stream type and categoryId pairs that searchContent handles,
     * and publishes the number to count. The Favorites counts take no searchText, so they cover
     * all favorites whatever is being searched. The "Recently Added" counts are the size of the
     * same list limited by recentLimit, so they never exceed 50.
     */
    fun loadCounts(searchText: String, streamType: PSStreamType, categoryId: String) {
        when (streamType) {
            PSStreamType.VOD -> when (categoryId) {
                "Recently Watched" -> PurpleSDK.db.history()
                    .getAllHistory { history: List<HistoryModel>? ->
                        val vodCount = history?.count { it.contentType == PSContentType.MOVIE.type } ?: 0
                        // Capped at 50 like the shown list; searchText is not applied.
                        _count.value = minOf(vodCount, 50).toLong()
                    }

                "Recently Added" -> PurpleSDK.db.vod()
                    .getRecentlyAdded(recentLimit, searchText) { _count.value = it.orEmpty().size.toLong() }
                "All" -> PurpleSDK.db.vod().searchAndSortCount(
                    searchText
                ) { `object`: Long -> _count.setValue(`object`) }

                "Favorites" -> PurpleSDK.db.vod()
                    .getFavoriteCount { `object`: Long -> _count.setValue(`object`) }

                else -> PurpleSDK.db.vod().searchAndSortByCategoryCount(
                    categoryId,
                    searchText
                ) { `object`: Long -> _count.setValue(`object`) }
            }

            // The series branches use the same SDK count calls as the VOD branches, on the series
            // tables.
            PSStreamType.SERIES -> when (categoryId) {
                "Recently Watched" -> PurpleSDK.db.history()
                    .getAllHistory { history: List<HistoryModel>? ->
                        // Matches the shown list: newest 50 entries, one per series.
                        val seriesCount = history
                            ?.filter { it.contentType == PSContentType.SERIES.type }
                            ?.sortedByDescending { it.lastWatchTime }
                            ?.take(50)
                            ?.mapNotNull { it.contentId }
                            ?.distinct()
                            ?.size ?: 0
                        // Example: history with series rows for ids A, B and A plus one movie row
                        // filters to 3 rows, and distinct ids give a count of 2.
                        _count.value = seriesCount.toLong()
                    }

                "Recently Added" -> PurpleSDK.db.series()
                    .getRecentlyAdded(recentLimit, searchText) { _count.value = it.size.toLong() }
                "All" -> PurpleSDK.db.series().searchAndSortCount(
                    searchText
                ) { `object`: Long -> _count.setValue(`object`) }

                "Favorites" -> PurpleSDK.db.series()
                    .getFavoriteCount { `object`: Long -> _count.setValue(`object`) }

                else -> PurpleSDK.db.series().searchAndSortByCategoryCount(
                    categoryId,
                    searchText
                ) { `object`: Long -> _count.setValue(`object`) }
            }

            else -> {}
        }
    }
}
