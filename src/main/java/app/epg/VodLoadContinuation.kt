/*
 * Replaces the stored VOD list for the current connection with entries parsed from a server
 * response, then records a refresh count and notifies the caller. The response arrives as an
 * InputStream or a String. For the XSTREAM login under the performance preference, Jackson's
 * streaming parser reads it token by token; other cases bind the whole payload to dummy models
 * with ObjectMapper. Each dummy becomes one VodModel per category id it carries, filled in from
 * categoryList, and models are written through the DAO in batches of up to 5000. run must be
 * called from a coroutine, and each exit path posts callback to the main thread.
 */
package app.epg

import app.api.endpoints.ModelMapper
import app.api.endpoints.StringUtils
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.databind.ObjectMapper
import com.dorvobex.purplesdk.dummy_models.VodModelDummy
import com.dorvobex.purplesdk.dummy_models.VodResponseWrapper
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSLoadPreference
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.io.ByteArrayInputStream
import java.io.InputStream

/**
 * categoryList is only searched, never changed; its size is the index given to models whose
 * category id is not in it.
 */
class VodLoadContinuation(
    private val loginType: PSLoginType,
    private val repository: StreamRepository,
    private val responseForm: Any?,
    private val categoryList: ArrayList<CategoryModel>,
    private val callback: () -> Unit
) {

    suspend fun run() {
        try {
            // Narrows the untyped input to the two forms handled below; any other value, including
            // null, becomes null.
            val response: Any? = when (responseForm) {
                is InputStream -> responseForm
                is String -> responseForm
                else -> null
            }
            val uid = repository.psData.connection.uid
            val list = ArrayList<VodModel>()

            // Existing VOD rows for this connection are deleted before parsing, so the rows saved
            // below replace them rather than merge; if an exception escapes later, only batches
            // saved before it remain.
            repository.database.shortsFavouriteDao().deleteVodsByConnection(uid)

            if (PurpleSDK.performanceType() == PSLoadPreference.PREFER_PERFORMANCE && loginType == PSLoginType.XSTREAM) {
                // Streamed parsing only reads InputStream responses
                val parser = JsonFactory().createParser(response as? InputStream)
                // The payload must be a top-level JSON array; anything else ends the load with no
                // rows saved and no refresh record, but the caller is still notified.
                if (parser.nextToken() != JsonToken.START_ARRAY) {
                    launchOnMain { callback() }
                    return
                }

                var count = 0
                val batchList = ArrayList<VodModel>()

                // Each pass consumes one array element; the loop stops at the first token that is
                // not an object start, normally END_ARRAY.
                while (parser.nextToken() == JsonToken.START_OBJECT) {
                    // A broken entry is skipped, the rest of the array is still read
                    try {
                        val dummy = ModelMapper.parseVodDummy(parser)
                        // A non-empty categories value takes precedence; otherwise the single
                        // category_id is used, so every entry yields at least one id, which may be
                        // empty.
                        val ids = if (StringUtils.getSafeString(dummy.categories).isNotEmpty())
                            ModelMapper.toStringList(dummy.categories)
                        else
                            listOf(StringUtils.getSafeString(dummy.category_id))

                        // One model is built per id, so an entry listed under three categories is
                        // stored three times with different categoryId values.
                        for (id in ids) {
                            val model = ModelMapper.toVodModel(dummy, loginType)
                            val cat = categoryList.find { it.categoryId == id }
                            model?.apply {
                                // Example: with 12 categories loaded and id "57" not among them,
                                // the model gets defaultCategoryIndex 12, after every known
                                // category, and the name Uncategorized; an empty id is stored as
                                // "0".
                                categoryId = id.ifEmpty { "0" }
                                connectionId = uid
                                defaultCategoryIndex = cat?.categoryIndex ?: categoryList.size
                                categoryName = cat?.categoryName ?: "Uncategorized"
                                batchList.add(this)
                            }

                            // Flushing at 5000 keeps at most that many models in memory while the
                            // parser walks a large array.
                            if (batchList.size >= 5000) {
                                repository.database.shortsFavouriteDao().saveVods(batchList)
                                batchList.clear()
                            }
                        }
                        // count rises only when an entry is fully processed, so entries skipped by
                        // the catch below are left out of the refresh total.
                        count++
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    if (batchList.size >= 5000) {
                        repository.database.shortsFavouriteDao().saveVods(batchList)
                        batchList.clear()
                    }
                }

                // Writes the remainder, which is empty when the total was an exact multiple of
                // 5000.
                repository.database.shortsFavouriteDao().saveVods(batchList)
                batchList.clear()

                val refresh = RefreshDataModel()
                refresh.connectionId = uid
                refresh.streamType = PSStreamType.VOD
                refresh.count = count
                repository.database.refreshDataDao().insertRefreshData(refresh)

                launchOnMain { callback() }
                return
            } else {
                // ONESTREAM responses wrap the entries in an object whose content field holds
                // them; other logins expect a bare JSON array.
                val streams: List<VodModelDummy> =
                    if (loginType == PSLoginType.ONESTREAM) {
                        // A String is turned into UTF-8 bytes so both input forms go through the
                        // same stream-based readValue call.
                        val stream: InputStream? = if (response is String) {
                            ByteArrayInputStream(response.toByteArray(Charsets.UTF_8))
                        } else {
                            response as? InputStream
                        }
                        val wrapper = ObjectMapper()
                            .readValue<VodResponseWrapper>(
                                stream, VodResponseWrapper::class.java
                            )
                        ArrayList(wrapper.content)
                    } else {
                        if (responseForm is InputStream) {
                            ObjectMapper()
                                .readValue(
                                    responseForm,
                                    Array<VodModelDummy>::class.java
                                )
                        } else {
                            if (responseForm is String) {
                                ObjectMapper()
                                    .readValue(
                                        responseForm.toByteArray(Charsets.UTF_8),
                                        Array<VodModelDummy>::class.java
                                    )
                            } else {
                                // With neither form present the list is empty, so the loop below
                                // does nothing and a refresh record with count 0 is still stored.
                                emptyArray()
                            }
                        }.toMutableList()
                    }

                for (dummy in streams) {
                    // Unlike the streaming path, the categories field is honoured only for
                    // ONESTREAM; other logins always use category_id.
                    val ids = if (loginType == PSLoginType.ONESTREAM &&
                        StringUtils.getSafeString(dummy.categories).isNotEmpty()
                    ) {
                        ModelMapper.toStringList(dummy.categories)
                    } else {
                        listOf(StringUtils.getSafeString(dummy.category_id))
                    }

                    for (id in ids) {
                        val model = ModelMapper.toVodModel(dummy, loginType)
                        val category = categoryList.find { it.categoryId == id }
                        model?.apply {
                            categoryId = id.ifEmpty { "0" }
                            connectionId = uid
                            defaultCategoryIndex = category?.categoryIndex ?: categoryList.size
                            categoryName = category?.categoryName ?: "Uncategorized"
                            list.add(this)
                        }

                        if (list.size >= 5000) {
                            repository.database.shortsFavouriteDao().saveVods(list)
                            list.clear()
                        }
                    }

                    if (list.size >= 5000) {
                        repository.database.shortsFavouriteDao().saveVods(list)
                        list.clear()
                    }
                }

                repository.database.shortsFavouriteDao().saveVods(list)
                list.clear()
                val refresh = RefreshDataModel()
                refresh.connectionId = uid
                refresh.streamType = PSStreamType.VOD
                // This counts parsed entries, not stored models, so an entry split across two
                // categories counts once.
                refresh.count = streams.size
                repository.database.refreshDataDao().insertRefreshData(refresh)
            }

            launchOnMain { callback() }
        } catch (e: Exception) {
            // A failure anywhere, including a malformed payload, is logged and the caller is still
            // notified, so callback runs on failure as well as success.
            e.printStackTrace()
            launchOnMain { callback() }
        }
    }
}
