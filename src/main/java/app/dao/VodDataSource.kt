package app.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdkmodels.models.Vod

/**
 * Room DAO for VodModel rows, implemented by VodDao. Every list is joined with the
 * UserDataManageModel row of one local profile; name and genre arguments are LIKE patterns.
 */
interface VodDataSource {
    suspend fun getAllVodsByCategory(connectionId: Long, localProfileId: Long, categoryId: String?, namePattern: String?, sortOrder: String?, excludeHidden: Boolean): List<Vod>

    suspend fun getRandomVods(connectionId: Long, localProfileId: Long, namePattern: String?, excludeHidden: Boolean, limit: Int): List<Vod>

    suspend fun getRecentVods(limit: Int, connectionId: Long, localProfileId: Long, excludeHidden: Boolean): List<Vod>

    suspend fun getSortedVods(connectionId: Long, localProfileId: Long, namePattern: String?, excludeHidden: Boolean, sortOrder: String?, limit: Int): List<Vod>

    suspend fun getVodByStreamId(connectionId: Long, localProfileId: Long, streamId: String?, excludeHidden: Boolean): Vod?

    suspend fun getVodsByCategory(connectionId: Long, localProfileId: Long, categoryId: String?, namePattern: String?, limit: Int, offset: Int, excludeHidden: Boolean, sortOrder: String?): List<Vod>

    suspend fun getVodsByName(connectionId: Long, localProfileId: Long, namePattern: String?, limit: Int, offset: Int, excludeHidden: Boolean, sortOrder: String?): List<Vod>

    suspend fun searchVods(connectionId: Long, localProfileId: Long, categoryId: String?, limit: Int, offset: Int, namePattern: String?, genrePattern: String?, excludeHidden: Boolean, sortOrder: String?): List<Vod>

    suspend fun searchVodsByGenre(connectionId: Long, localProfileId: Long, categoryId: String?, namePattern: String?, genrePattern: String?, excludeHidden: Boolean, sortOrder: String?): List<Vod>

    suspend fun countByCategory(connectionId: Long, localProfileId: Long, categoryId: String?, namePattern: String?, excludeHidden: Boolean): Long

    suspend fun countByFilter(connectionId: Long, localProfileId: Long, categoryId: String?, namePattern: String?, genrePattern: String?, excludeHidden: Boolean): Long

    suspend fun countByName(connectionId: Long, localProfileId: Long, namePattern: String?, excludeHidden: Boolean): Long

    suspend fun deleteVodsByConnection(connectionId: Long)

    suspend fun saveVods(list: ArrayList<VodModel>)

    suspend fun getFavouriteVods(connectionId: Long, localProfileId: Long, namePattern: String?, sortOrder: String?, excludeHidden: Boolean): List<Vod>

    /** Keeps only the titles of the given connection ids; an empty list clears VodModel. */
    suspend fun insertVods(list: List<Long>)

    suspend fun replaceVods(list: List<Long>)
}
