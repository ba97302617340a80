/*
 * Fetches live TV categories, channel lists, search results, channel counts and catchup shows from
 * the PurpleSDK database or catchup request, and posts each result into its own LiveData for the
 * UI to observe. Every database query passes isExcludeHidden = true. The list and search methods
 * choose their query in two steps. First, the live TV mode setting decides between whole-list and
 * paged queries. Then the category name decides: "All", "Favorites", "Recently Added" or a named
 * category. Each call replaces the previously posted value instead of adding to it, so observers
 * that show several pages must gather them themselves.
 */
package app.viewmodels

import androidx.lifecycle.LiveData
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkrequest.requests.PSDbRequest
import app.dashboard.BaseViewModel
import androidx.lifecycle.MutableLiveData
import app.navigation.PageOffsetKt.pageOffset

// region LiveTvViewModel
class LiveTvViewModel : BaseViewModel() {

    // region fields
    private val channelPageSize = 300
    /**
     * Limit passed to getRecentlyAdded for listing, searching and counting, so "Recently Added"
     * never uses paging.
     */
    private val recentLimit = 50

    /**
     * Filled only by loadCategories.
     */
    private val mutableCategories = MutableLiveData<List<BaseModel>>()
    val categories: LiveData<List<BaseModel>> = mutableCategories

    /**
     * Every branch of loadLiveTvPage posts here, so a newer call's result replaces an older one,
     * whether it is a page or a whole list.
     */
    private val mutableLiveTvList = MutableLiveData<List<BaseModel>>()
    val liveTvList: LiveData<List<BaseModel>> = mutableLiveTvList

    private val mutableSearchResults = MutableLiveData<List<BaseModel>>()
    val searchResults: LiveData<List<BaseModel>> = mutableSearchResults

    private val mutableChannelCount = MutableLiveData<Long>()
    val channelCount: LiveData<Long> = mutableChannelCount

    private val mutableSearchCount = MutableLiveData<Long>()
    val searchCount: LiveData<Long> = mutableSearchCount

    /**
     * Each pair is a String with its list of catchup shows, as the catchup response delivers them;
     * an empty list is posted both on reset and on error.
     */
    private val mutableCatchup = MutableLiveData<List<Pair<String, ArrayList<CatchupShowModel>>>>()
    val catchup: LiveData<List<Pair<String, ArrayList<CatchupShowModel>>>> = mutableCatchup

    /**
     * This is a getter, so each access calls PurpleSDK.getDb() again instead of keeping a stored
     * reference.
     */
    val database: PSDbRequest get() = PurpleSDK.getDb()
    // endregion

    // region load categories
    fun loadCategories() {
        database.category().searchSortLiveChannelCategory(isExcludeHidden = true) {
            mutableCategories.post(it)
        }
    }
    // endregion

    // region load live tv
    fun loadLiveTvPage(categoryName: String, startIdx: Int) {

        // whole list at once instead of page by page
        if (settings().isLiveTvMode()) {

            // In this mode "All" and named categories load every matching channel in one call and
            // startIdx is ignored; for example, a category of 1,000 channels arrives as a single
            // list of 1,000.
            when (categoryName) {
                "All" -> {
                    database.liveTv().searchAndSort(isExcludeHidden = true) {
                        mutableLiveTvList.post(it)
                    }
                }

                "Favorites" -> {
                    database.liveTv().searchAndSortByFavorite(isExcludeHidden = true) {
                        mutableLiveTvList.post(it)
                    }
                }

                "Recently Added" -> {
                    // orEmpty turns a null result into an empty list, so observers get an empty
                    // list rather than null.
                    database.liveTv().getRecentlyAdded(recentLimit, searchText = null, isExcludeHidden = true) {
                        mutableLiveTvList.post(it.orEmpty())
                    }
                }

                else -> {
                    database.liveTv().searchAndSortByCategory(categoryName, isExcludeHidden = true) {
                        mutableLiveTvList.post(it.orEmpty())
                    }
                }
            }

        } else {
            // In paged mode only "All" and named categories use channelPageSize and startIdx; the
            // "Favorites" and "Recently Added" branches run the same unpaged queries as above.
            when (categoryName) {
                "All" -> {
                    // Only this page is posted, and it replaces whatever liveTvList held before.
                    database.liveTv().searchAndSortPage(channelPageSize, pageOffset(startIdx), isExcludeHidden = true) {
                        mutableLiveTvList.post(it)
                    }
                }

                "Favorites" -> {
                    database.liveTv().searchAndSortByFavorite(isExcludeHidden = true) {
                        mutableLiveTvList.post(it)
                    }
                }

                "Recently Added" -> {
                    database.liveTv().getRecentlyAdded(recentLimit, searchText = null, isExcludeHidden = true) {
                        mutableLiveTvList.post(it.orEmpty())
                    }
                }

                else -> {
                    database.liveTv().searchAndSortByCategoryPage(categoryName, channelPageSize, pageOffset(startIdx), isExcludeHidden = true) {
                        mutableLiveTvList.post(it)
                    }
                }
            }
        }


    }
    // endregion

    // region search
    fun searchLiveTv(keyword: String, startIdx: Int, currentFocusedCategoryId: String) {
        // Follows loadLiveTvPage branch by branch, adding the keyword as searchQuery or
        // searchText, but posts to searchResults so browsing results and search results stay
        // apart.
        if (settings().isLiveTvMode()) {
            when (currentFocusedCategoryId) {
                "All" -> {
                    database.liveTv().searchAndSort(searchQuery = keyword, isExcludeHidden = true) {
                        mutableSearchResults.post(it)
                    }
                }

                "Favorites" -> {
                    database.liveTv().searchAndSortByFavorite(searchQuery = keyword, isExcludeHidden = true) {
                        mutableSearchResults.post(it)
                    }
                }

                "Recently Added" -> {
                    // The keyword goes to getRecentlyAdded together with the same recentLimit.
                    database.liveTv().getRecentlyAdded(recentLimit, searchText = keyword, isExcludeHidden = true) {
                        mutableSearchResults.post(it.orEmpty())
                    }
                }

                else -> {
                    database.liveTv().searchAndSortByCategory(currentFocusedCategoryId, searchQuery = keyword, isExcludeHidden = true) {
                        mutableSearchResults.post(it.orEmpty())
                    }
                }
            }
        } else {
            when (currentFocusedCategoryId) {
                "All" -> {
                    // Here and in the named-category branch below, startIdx chooses which page of
                    // matches is returned.
                    database.liveTv().searchAndSortPage(channelPageSize, pageOffset(startIdx), searchQuery = keyword, isExcludeHidden = true) {
                        mutableSearchResults.post(it)
                    }
                }

                "Favorites" -> {
                    database.liveTv().searchAndSortByFavorite(searchQuery = keyword, isExcludeHidden = true) {
                        mutableSearchResults.post(it)
                    }
                }

                "Recently Added" -> {
                    database.liveTv().getRecentlyAdded(recentLimit, searchText = keyword, isExcludeHidden = true) {
                        mutableSearchResults.post(it.orEmpty())
                    }
                }

                else -> {
                    database.liveTv().searchAndSortByCategoryPage(currentFocusedCategoryId, channelPageSize, pageOffset(startIdx), searchQuery = keyword, isExcludeHidden = true) {
                        mutableSearchResults.post(it)
                    }
                }
            }
        }

    }

    /**
     * Counts keyword matches over all channels that are not hidden, with no category filter, so
     * the number can be larger than what searchLiveTv returns for a focused category or page.
     */
    fun searchChannelCount(keyword: String) {
        database.liveTv().searchAndSortCount(keyword, isExcludeHidden = true) {
            mutableSearchCount.post(it)
        }
    }
    // endregion

    // region channel count
    fun loadChannelCount(categoryName: String) {
        // Unlike the list queries, counting does not check the live TV mode setting; every branch
        // posts a Long.
        when (categoryName) {
            "All" -> {
                database.liveTv().searchAndSortCount(isExcludeHidden = true) {
                    mutableChannelCount.post(it)
                }
            }

            "Favorites" -> {
                database.liveTv().searchAndSortByFavoriteCount(isExcludeHidden = true) {
                    mutableChannelCount.post(it)
                }
            }

            "Recently Added" -> {
                database.liveTv().getRecentlyAdded(recentLimit, searchText = null, isExcludeHidden = true) {
                    // Counted by loading the recent rows and taking their size; for example, 12
                    // recent channels post 12L, and a null result posts 0L.
                    mutableChannelCount.post(it.orEmpty().size.toLong())
                }
            }

            else -> {
                // Recently Added does not reach this branch. It reports the number of rows
                // getRecentlyAdded returns, which is at most recentLimit (50).
                database.liveTv().searchAndSortByCategoryCount(categoryName, isExcludeHidden = true) {
                    mutableChannelCount.post(it)
                }
            }
        }
    }
    // endregion

    // region catchup
    fun resetCatchup() {
        // Posts the same empty list that loadCatchup posts when its request fails.
        mutableCatchup.post(emptyList())
    }

    fun loadCatchup(streamId: String) {
        // Both the success and the error callback post to catchup, so observers see a failed
        // request as an empty list, just like a channel with no catchup shows.
        PurpleSDK.getCatchup(streamId).onCatchupResponse {
            mutableCatchup.post(it)
        }.onError {
            mutableCatchup.post(emptyList())
        }.execute()
    }
    // endregion
}
// endregion
