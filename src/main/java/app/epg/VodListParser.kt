/*
 * Turns a VOD list payload into VodModel objects carrying category and connection data, and hands
 * the list to a callback on the main thread; any exception yields an empty list instead.
 * VodListParser wraps the same parse as a suspend block over a CoroutineScope, so it can be passed
 * straight to a coroutine launch.
 */
package app.epg

import com.fasterxml.jackson.databind.ObjectMapper
import com.dorvobex.purplesdk.dummy_models.VodModelDummy
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import app.api.endpoints.ModelMapper
import app.api.endpoints.StringUtils
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun StreamRepository.parseVodList(
    loginType: PSLoginType,
    payload: String,
    callback: (Any) -> Unit
) {
    try {
        val connectionId = this.psData.connection.uid
        // Categories stored for this connection are the lookup table for every item; a null result
        // becomes an empty list.
        val categories = database.vodDao()
            .getCatchupCategories(connectionId, PSStreamType.VOD, false, "DEFAULT", false) ?: emptyList()
        val vodModels = arrayListOf<VodModel>()

        // For ONESTREAM the items sit in the "content" array of an object; for other login types
        // the payload itself is the array.
        val vodDummyList: Array<VodModelDummy> = if (loginType == PSLoginType.ONESTREAM) {
            val jsonObject = JSONObject(payload)
            val contentArray = jsonObject.optJSONArray("content")
            ObjectMapper().readValue(contentArray?.toString() ?: "", Array<VodModelDummy>::class.java)
        } else {
            ObjectMapper().readValue(payload.toByteArray(), Array<VodModelDummy>::class.java)
        }

        for (dummy in vodDummyList) {
            val vodModel = ModelMapper.toVodModel(dummy, loginType)

            var categoryId: String
            val categoriesValue = dummy.categories
            // A ONESTREAM item with a non-empty categories list takes its first element as the
            // category id; other items use category_id, or "" when it is null.
            if (loginType == PSLoginType.ONESTREAM &&
                StringUtils.getSafeString(categoriesValue).isNotEmpty() &&
                categoriesValue is ArrayList<*>
            ) {
                categoryId = if (categoriesValue.isNotEmpty() && categoriesValue[0] != null) {
                    categoriesValue[0].toString()
                } else ""
            } else {
                categoryId = dummy.category_id?.let { "$it" } ?: ""
            }

            // The lookup runs before the "0" substitution, so an empty id only matches a category
            // whose id is also empty.
            val category = categories.find { it.categoryId == categoryId }
            if (categoryId.isEmpty()) categoryId = "0"

            vodModel.categoryId = categoryId
            // An unmatched item is placed after all known categories: with 5 categories its index
            // is 5 and its name "Uncategorized".
            vodModel.defaultCategoryIndex = category?.categoryIndex ?: categories.size
            vodModel.categoryName = category?.categoryName ?: "Uncategorized"
            vodModel.connectionId = connectionId
            vodModels.add(vodModel)
        }

        launchOnMain { callback.invoke(vodModels) }
    } catch (e: Exception) {
        e.printStackTrace()
        launchOnMain { callback.invoke(arrayListOf<VodModel>()) }
    }
}

/** The VOD list parse as the block a launch runs; the continuation argument is the launch's own. */
class VodListParser(
    private val repository: StreamRepository,
    private val loginType: PSLoginType,
    private val payload: String,
    private val callback: (Any) -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation is accepted but dropped; the parse runs when invoke is called.
     */
    constructor(repository: StreamRepository, loginType: PSLoginType, payload: String, callback: (Any) -> Unit, continuation: Continuation<*>?) :
        this(repository, loginType, payload, callback)

    /**
     * The scope is not used; the block only delegates to parseVodList.
     */
    override suspend fun invoke(scope: CoroutineScope) = repository.parseVodList(loginType, payload, callback)
}
