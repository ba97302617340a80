package app.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.models.Series

/**
 * Room DAO for SeriesModel rows, implemented by SeriesDao. Every list is joined with the
 * UserDataManageModel row of one local profile; search, name and genre arguments are LIKE patterns.
 */
interface SeriesDaoApi {
    suspend fun getSeriesLimited(connectionUid: Long, userProfile: Long, searchQuery: String?, isExcludeHidden: Boolean, sortOption: String?, limit: Int): List<Series>

    suspend fun getRecentSeries(limit: Int, connectionUid: Long, userProfile: Long, isExcludeHidden: Boolean): List<Series>

    suspend fun getSeriesById(connectionUid: Long, userProfile: Long, seriesId: String?, isExcludeHidden: Boolean): Series?

    suspend fun getSeriesList(connectionUid: Long, userProfile: Long, catId: String?, searchQuery: String?, genre: String?, isExcludeHidden: Boolean, sortOption: String?): List<Series>

    suspend fun getFavouriteSeries(connectionUid: Long, userProfile: Long, searchQuery: String?, sortOption: String?, isExcludeHidden: Boolean): List<Series>

    suspend fun deleteByConnection(connectionId: Long)

    suspend fun insertSeriesList(list: ArrayList<SeriesModel>)

    suspend fun replaceSeries(list: List<SeriesModel>)

    suspend fun searchSeriesPaged(connectionUid: Long, userProfile: Long, namePart: String?, limit: Int, offset: Int, isExcludeHidden: Boolean, sortOption: String?): List<Series>

    suspend fun searchSeries(connectionUid: Long, userProfile: Long, catId: String?, limit: Int, offset: Int, namePart: String?, genre: String?, isExcludeHidden: Boolean, sortOption: String?): List<Series>

    suspend fun countSeries(connectionUid: Long, userProfile: Long, catId: String?, namePart: String?, genre: String?, isExcludeHidden: Boolean): Long

    suspend fun countSearchSeries(connectionUid: Long, userProfile: Long, namePart: String?, isExcludeHidden: Boolean): Long

    suspend fun getRandomSeries(connectionUid: Long, userProfile: Long, searchQuery: String?, isExcludeHidden: Boolean, limit: Int): List<Series>
}
