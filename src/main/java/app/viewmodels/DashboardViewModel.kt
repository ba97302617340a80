/*
 * Backs a dashboard screen by running PurpleSDK database queries and detail requests for live,
 * catch-up, movie and series content, and publishing each result through a pair of fields: a
 * private MutableLiveData written from SDK callbacks and a read-only LiveData exposed to
 * observers. Each load method switches on a PSStreamType, picks the matching query, and writes
 * into one field, so observers see only the latest result stored in that field. Results are stored
 * with setValue, so every callback must be delivered on the main thread. loadStreamType keeps the
 * last requested type in a volatile field so that replies for an earlier selection are dropped.
 */
package app.viewmodels

import androidx.lifecycle.LiveData
import app.core.Logger2
import app.dashboard.BaseViewModel
import androidx.lifecycle.MutableLiveData
import app.navigation.isBlankOrNull
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkrequest.requests.PSDbRequest

class DashboardViewModel : BaseViewModel() {

    // ─────────────── LiveData ───────────────
    private val itemLimit = 50
    private val mutableRecentContent = MutableLiveData<List<BaseModel>>()
    val recentContent: LiveData<List<BaseModel>> = mutableRecentContent

    private val mutableFeaturedContent = MutableLiveData<List<BaseModel>>()
    val featuredContent: LiveData<List<BaseModel>> = mutableFeaturedContent

    private val mutableLiveStreamType = MutableLiveData<PSStreamType>()
    val liveStreamType: LiveData<PSStreamType> = mutableLiveStreamType

    private val mutableEmptyLiveStreamType = MutableLiveData<PSStreamType>()
    val emptyStreamType: LiveData<PSStreamType> = mutableEmptyLiveStreamType

    private val mutableMediaInfo = MutableLiveData<MediaInfoModel?>()
    val mediaInfo: LiveData<MediaInfoModel?> = mutableMediaInfo

    private val mutableEpgDescriptions = MutableLiveData<List<EPGModelDescription>?>()
    val epgDescriptions: LiveData<List<EPGModelDescription>?> = mutableEpgDescriptions

    /**
     * Unlike the other backing fields, this one and mutableIsError are public, so code outside the
     * class can write them directly; no method in this class sets either of them.
     */
    val mutableIsLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = mutableIsLoading

    val mutableIsError = MutableLiveData<Boolean>()
    val isError: LiveData<Boolean> = mutableIsError

    private val mutableSafeLiveChannel = MutableLiveData<LiveChannel?>()
    val safeLiveChannel: LiveData<LiveChannel?> = mutableSafeLiveChannel

    private val mutableFeaturedVod = MutableLiveData<Vod?>()
    val featuredVod: LiveData<Vod?> = mutableFeaturedVod

    private val mutableFeaturedSeries = MutableLiveData<Series?>()
    val featuredSeries: LiveData<Series?> = mutableFeaturedSeries

    private val mutableFirstLiveChannel = MutableLiveData<LiveChannel?>()
    val firstLiveChannel: LiveData<LiveChannel?> = mutableFirstLiveChannel

    private val mutableRefreshModels = MutableLiveData<List<RefreshDataModel>?>()
    val refreshModels: LiveData<List<RefreshDataModel>?> = mutableRefreshModels

    /**
     * Reads PurpleSDK.db on every access instead of caching it, so each query uses whatever
     * database object the SDK holds at that moment.
     */
    val db: PSDbRequest
        get() = PurpleSDK.db

    /**
     * The last type passed to loadStreamType; volatile so that a write made on one thread is
     * visible to a callback that reads it on another.
     */
    @Volatile
    private var currentStreamType: PSStreamType? = null

    // ─────────────── Featured Content ───────────────
    fun loadRandomContent(streamType: PSStreamType) {
        // Each type writes to its own LiveData, so a random pick for one type never replaces
        // another type's featured item; types without a branch do nothing.
        when (streamType) {
            PSStreamType.LIVE -> {
                // Channels whose category contains one of these keywords are skipped
                val excluded = listOf("xxx", "porn", "adult", "18+", "sex", "blue")
                // Only one random channel is requested, so if its category matches a keyword
                // nothing is published and the previous value stays; e.g. category "Adult Films"
                // lowercases to "adult films", which contains "adult", so it is skipped.
                PurpleSDK.db.liveTv().getRandom(1) { channels ->
                    val safe = channels?.firstOrNull {
                        // A null category becomes an empty string, which contains no keyword, so
                        // channels without a category pass the filter.
                        val category = it.categoryName?.lowercase().orEmpty()
                        excluded.none { key -> category.contains(key) }
                    }
                    safe?.let { mutableSafeLiveChannel.setValue(it) }
                }
            }

            PSStreamType.VOD -> {
                PurpleSDK.db.vod().getRandomMovies { list ->
                    val first = list?.firstOrNull { !it.streamIcon.isBlankOrNull() }
                    mutableFeaturedVod.setValue(first)
                }
            }

            PSStreamType.SERIES -> {
                PurpleSDK.db.series().getRandomSeries { list ->
                    val first = list?.firstOrNull { !it.cover.isBlankOrNull() }
                    mutableFeaturedSeries.setValue(first)
                }
            }

            PSStreamType.CATCHUP -> {
                // Same random live query with an extra true flag; unlike the LIVE branch there is
                // no keyword filter, and a null or empty result leaves the previous channel in
                // place.
                PurpleSDK.db.liveTv().getRandom(1, true) { data ->
                    if (!data.isNullOrEmpty()) mutableFirstLiveChannel.setValue(data[0])
                }
            }

            else -> Unit
        }
    }

    /**
     * Runs the same query per type as loadRecentlyAdded but stores the result in featuredContent,
     * so the two lists are loaded and observed independently.
     */
    fun loadRecentlyAddedLive(streamType: PSStreamType) {
        when (streamType) {
            PSStreamType.LIVE ->
                db.liveTv().getRecentlyAdded(itemLimit, null) {
                    mutableFeaturedContent.setValue(it)
                }

            PSStreamType.VOD ->
                db.vod().getRecentlyAdded(itemLimit, null) {
                    mutableFeaturedContent.setValue(it)
                }

            PSStreamType.SERIES ->
                db.series().getRecentlyAdded(itemLimit, null) {
                    mutableFeaturedContent.setValue(it)
                }

            PSStreamType.CATCHUP ->
                db.liveTv().getRecentlyAdded(itemLimit, null, true) {
                    mutableFeaturedContent.setValue(it)
                }

            else -> Unit
        }
    }

    /**
     * Same query per type as loadRecentlyAddedLive, but the result is written to recentContent
     * instead.
     */
    fun loadRecentlyAdded(streamType: PSStreamType) {
        when (streamType) {
            PSStreamType.LIVE ->
                db.liveTv().getRecentlyAdded(itemLimit, null) {
                    mutableRecentContent.setValue(it)
                }

            PSStreamType.VOD ->
                db.vod().getRecentlyAdded(itemLimit, null) {
                    mutableRecentContent.setValue(it)
                }

            PSStreamType.SERIES ->
                db.series().getRecentlyAdded(itemLimit, null) {
                    mutableRecentContent.setValue(it)
                }

            PSStreamType.CATCHUP ->
                db.liveTv().getRecentlyAdded(itemLimit, null, true) {
                    mutableRecentContent.setValue(it)
                }

            else -> Unit
        }
    }

    // Fetches details for a concrete media model
    fun loadDescription(streamType: PSStreamType, model: Any) {
        when (streamType) {
            PSStreamType.VOD -> {
                Logger2.d("TAG", "getDescription >> HOME called ............")
                // The cast throws ClassCastException if model is not a Vod, and the !! throws if
                // streamId is null, so callers must pass a model that matches streamType.
                val vod = model as Vod
                PurpleSDK.getVodDetails(vod.streamId!!)
                    .onDescriptionResponse {
                        Logger2.d("TAG", "getDescription >> HOME res=========")
                        mutableMediaInfo.setValue(it)
                    }
                    .onError {
                        Logger2.d("TAG", "getDescription >> HOME error=========$it")
                        mutableMediaInfo.setValue(null)
                    }
                    .execute()
            }

            PSStreamType.SERIES -> {
                // Same contract as the VOD branch: model must be a Series with a non-null
                // seriesId.
                val series = model as Series
                PurpleSDK.getSeriesDetails(series.seriesId!!)
                    .onDescriptionResponse { mutableMediaInfo.setValue(it) }
                    .onError { mutableMediaInfo.setValue(null) }
                    .execute()
            }

            else -> Unit
        }
    }

    // Fetch details by explicit ID
    fun loadDescriptionById(streamType: PSStreamType, id: String) {
        // Only VOD gets movie details; every other type, including LIVE and CATCHUP, falls through
        // to the series request.
        when (streamType) {
            PSStreamType.VOD -> {
                PurpleSDK.getVodDetails(id)
                    .onDescriptionResponse { mutableMediaInfo.setValue(it) }
                    .onError { mutableMediaInfo.setValue(null) }
                    .execute()
            }
            else -> {
                PurpleSDK.getSeriesDetails(id)
                    .onDescriptionResponse { mutableMediaInfo.setValue(it) }
                    .onError { mutableMediaInfo.setValue(null) }
                    .execute()
            }
        }
    }

    fun loadEpg(id: String) {
        // Whatever list the EPG lookup returns, including null, replaces the previous
        // descriptions.
        db.epgDesc().getEPGById(id) {
            mutableEpgDescriptions.setValue(it)
        }
    }


    fun refreshData() {
        // The refresh model list is published exactly as delivered, replacing any earlier list.
        PurpleSDK.db.refreshData().getRefreshModelList {
            mutableRefreshModels.setValue(it)
        }
    }

    // Reports whether the selected type has recently added content; results for a type
    // that is no longer selected are ignored
    fun loadStreamType(streamType: PSStreamType) {
        // Set before the query starts, so a later call overwrites it and makes this call's pending
        // reply stale; a type with no branch still updates it, which drops earlier pending
        // replies.
        currentStreamType = streamType
        when (streamType) {
            PSStreamType.LIVE ->
                db.liveTv().getRecentlyAdded(itemLimit, null) {
                    // E.g. LIVE is selected, then VOD, before the LIVE reply arrives:
                    // currentStreamType is then VOD, so the LIVE reply returns without publishing
                    // anything.
                    if (currentStreamType != streamType) return@getRecentlyAdded
                    // A non-empty result goes to liveStreamType and a null or empty one goes to
                    // emptyStreamType, so observers of the two fields can tell a populated type
                    // from an empty one.
                    if (!it.isNullOrEmpty()) mutableLiveStreamType.setValue(streamType) else mutableEmptyLiveStreamType.setValue(
                        streamType
                    )
                }

            PSStreamType.VOD ->
                db.vod().getRecentlyAdded(itemLimit, null) {
                    if (currentStreamType != streamType) return@getRecentlyAdded
                    if (!it.isNullOrEmpty()) mutableLiveStreamType.setValue(streamType) else mutableEmptyLiveStreamType.setValue(
                        streamType
                    )
                }

            PSStreamType.SERIES ->
                db.series().getRecentlyAdded(itemLimit, null) {
                    if (currentStreamType != streamType) return@getRecentlyAdded
                    if (!it.isNullOrEmpty()) mutableLiveStreamType.setValue(streamType) else mutableEmptyLiveStreamType.setValue(
                        streamType
                    )
                }

            PSStreamType.CATCHUP ->
                db.liveTv().getRecentlyAdded(itemLimit, null, true) {
                    if (currentStreamType != streamType) return@getRecentlyAdded
                    if (!it.isNullOrEmpty()) mutableLiveStreamType.setValue(streamType) else mutableEmptyLiveStreamType.setValue(
                        streamType
                    )
                }

            else -> Unit
        }
    }
}
