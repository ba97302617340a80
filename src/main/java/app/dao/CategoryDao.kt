package app.dao

import com.dorvobex.purplesdk.sdkmodels.models.Category
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod

/**
 * Room DAO for category lists, implemented by CategoryDaoImpl. Live, VOD and series categories are
 * one row per categoryId of the content table, carrying the count of its items in
 * channelCountPerGroup; catchup categories come from CategoryModel.
 */
interface CategoryDao {
    suspend fun getLiveCategories(uid: Long, muId: Long, searchQuery: String?, sortBy: String?, isExcludeHidden: Boolean, isCatchup: Boolean): List<LiveChannel>

    suspend fun getSeriesCategories(uid: Long, muId: Long, searchQuery: String?, sortBy: String?, isExcludeHidden: Boolean): List<Series>

    suspend fun getCatchupCategories(uid: Long, streamType: com.dorvobex.purplesdk.sdknums.PSStreamType, isExcludeHidden: Boolean, sortBy: String?, isCatchup: Boolean): List<Category>

    suspend fun getVodCategories(uid: Long, muId: Long, searchQuery: String?, sortBy: String?, isExcludeHidden: Boolean): List<Vod>

    fun isCategoryHidden(connectionId: Long, categoryId: String?): Boolean
}
