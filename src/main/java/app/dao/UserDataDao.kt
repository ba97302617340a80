package app.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel

/**
 * Room DAO for UserDataManageModel rows (favourite, lock, archive and hide flags per content),
 * implemented by UserDataManageDao. The write bodies are in FavouriteManager.
 */
interface UserDataDao {
    suspend fun insert(model: UserDataManageModel): Long

    suspend fun update(model: UserDataManageModel): Long

    suspend fun insertInTransaction(model: UserDataManageModel): Long

    suspend fun updateInTransaction(model: UserDataManageModel): Long

    suspend fun replaceAll(models: List<UserDataManageModel>, playlistId: String, profileId: String?, localProfileId: Long, connectionId: Long)

    suspend fun updateAll(models: List<UserDataManageModel>, playlistId: String, profileId: String?, localProfileId: Long, connectionId: Long)

    suspend fun deleteAllByIds(ids: List<Long>)

    suspend fun insertAllInTransaction(models: ArrayList<UserDataManageModel>, playlistId: String, profileId: String?, localProfileId: Long, connectionId: Long)

    suspend fun findUserData(connectionId: Long?, localProfileId: Long, profileId: String?, contentId: String?, type: String?): UserDataManageModel?

    suspend fun deleteAllByIdsInTransaction(ids: List<Long>)

    suspend fun updateAllInTransaction(models: ArrayList<UserDataManageModel>, playlistId: String, profileId: String?, localProfileId: Long, connectionId: Long)
}
