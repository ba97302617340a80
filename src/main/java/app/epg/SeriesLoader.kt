/*
 * Turns a series JSON payload into SeriesModel objects for the current connection, attaching each
 * to a stored series category by id. It then hands the list, or an error string, to onDone on the
 * main thread. The class is itself a suspend function of CoroutineScope, so it can be passed
 * directly as a coroutine block, and invoke just runs load. ONESTREAM payloads wrap the array
 * under "content", while other login types send a bare array.
 */
package app.epg

import app.api.endpoints.ModelMapper
import app.api.endpoints.StringUtils
import com.fasterxml.jackson.databind.ObjectMapper
import com.dorvobex.purplesdk.dummy_models.SeriesModelDummy
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SeriesLoader(
    private val container: StreamRepository,
    private val loginType: PSLoginType,
    private val jsonBody: String,
    private val onDone: (Any?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java launch uses: the continuation argument is the launch's own. */
    constructor(container: StreamRepository, loginType: PSLoginType, jsonBody: String, onDone: (Any?) -> Unit, continuation: Continuation<*>?) :
        this(container, loginType, jsonBody, onDone)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        try {

            val connectionId = container.psData.connection.uid
            val seriesList = mutableListOf<SeriesModel>()

            // Categories are fetched once before the loop; orEmpty turns a null result into a list
            // with no matches, so every series becomes "Uncategorized".
            val categories = container.database.vodDao()
                .getCatchupCategories(
                    connectionId,
                    PSStreamType.SERIES,
                    false,
                    "DEFAULT",
                    false
                ).orEmpty()

            val seriesArray: Array<SeriesModelDummy> =

                if (loginType === PSLoginType.ONESTREAM) {

                    // A missing "content" key gives an empty string to Jackson rather than null.
                    val content = JSONObject(jsonBody).optJSONArray("content")

                    ObjectMapper().readValue(
                        content?.toString().orEmpty(),
                        Array<SeriesModelDummy>::class.java
                    )

                } else {

                    // Other login types: the whole body is the array and is read as bytes.
                    ObjectMapper().readValue(
                        jsonBody.toByteArray(),
                        Array<SeriesModelDummy>::class.java
                    )
                }

            seriesArray.forEach { dummy ->

                val model = ModelMapper.toSeriesModel(dummy, loginType)
                // Kept as Any? because for ONESTREAM this field may be a list.
                val categoryIdRaw: Any? = dummy.categories

                // ONESTREAM series carry their category ids as a list; the first entry is used
                val categoryId: String =
                    if (
                        loginType === PSLoginType.ONESTREAM &&
                        StringUtils.getSafeString(categoryIdRaw).isNotEmpty() &&
                        categoryIdRaw is ArrayList<*>
                    ) {

                        // Example: categories ["12", "7"] gives "12", while an empty list or a
                        // null first entry gives "".
                        if (
                            categoryIdRaw.size > 0 &&
                            categoryIdRaw[0] != null
                        ) categoryIdRaw[0].toString() else ""

                    } else {

                        // Also reached for ONESTREAM when categories is not a non-empty list,
                        // falling back to category_id.
                        dummy.category_id?.let { "$it" } ?: ""
                    }

                // The lookup uses the id before "0" is substituted. For other login types a null
                // category_id becomes "", which is later stored as "0".
                val category = categories.firstOrNull { cat ->

                    cat.categoryId == categoryId
                }

                // Example: "" becomes "0", and "12" stays "12".
                val categoryIdInner = categoryId.ifEmpty { "0" }

                model.categoryId = categoryIdInner
                model.categoryName = category?.categoryName ?: "Uncategorized"
                model.connectionId = connectionId

                seriesList.add(model)
            }

            // Success delivers a List and failure a String, so onDone must check the type.
            launchOnMain {
                onDone(seriesList)
            }

        } catch (e: Exception) {

            e.printStackTrace()

            launchOnMain {
                onDone("Series parsing failed")
            }
        }
    }
}
