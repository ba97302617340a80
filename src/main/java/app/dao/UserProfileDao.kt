package app.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel

/**
 * Room DAO for UserProfileModel rows (the cloud profiles of a login), implemented by
 * ChannelDaoImpl. syncUserProfiles in UserProfileSync.kt merges a received list into them.
 */
interface UserProfileDao {
    suspend fun getAll(): List<UserProfileModel>?

    suspend fun insert(model: UserProfileModel): Long

    suspend fun update(model: UserProfileModel): Int

    suspend fun deleteByProfileId(uid: Long, profileId: String?)

    suspend fun deleteByIds(ids: List<Long>)

    suspend fun deleteByIdsInTransaction(ids: List<Long>)

    suspend fun insertAllInTransaction(profiles: ArrayList<UserProfileModel>)

    fun clearByProfile(localProfileId: Long, profileId: String?)

    /** The profile marked active, or null when none is. */
    suspend fun getActivateProfile(): UserProfileModel?

    /** Marks the profile with this uid active and every other one inactive. */
    suspend fun setActivateProfile(uid: Long)

    suspend fun renameProfile(profileName: String, profileId: String?, uid: Long)

    suspend fun updateList(profiles: List<UserProfileModel>)
}
