package app.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel

/**
 * The DAO that PSDatabase.shortsFavouriteDataDao() hands out: the Xtream account details
 * (XstreamUserInfoModel rows, one per connection), implemented by XstreamUserDao.
 */
interface ShortsFavouriteDataDao {
    suspend fun getXstreamUserInfo(connectionId: Long): XstreamUserInfoModel?

    suspend fun getAllXstreamUserInfo(): List<XstreamUserInfoModel>

    suspend fun insert(vararg models: XstreamUserInfoModel)

    suspend fun deleteAll()

    fun deleteAllOnMainThread()
}
