/*
 * Replaces the stored series of the current connection with series parsed from a JSON payload,
 * then records how many were read and runs a completion action on the main thread. The payload, a
 * String or InputStream, is parsed into raw items; each item becomes one row per category id,
 * written in batches of 5000. The action runs whether the import succeeds or throws.
 */
package app.epg

import app.api.endpoints.ModelMapper
import app.api.endpoints.StringUtils
import com.fasterxml.jackson.databind.ObjectMapper
import com.dorvobex.purplesdk.dummy_models.SeriesModelDummy
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.io.InputStream
import app.data.SdkRepository

internal class SeriesImporter(
    private val loginType: PSLoginType,
    private val repository: SdkRepository,
    private val input: Any?,
    private val categoryList: ArrayList<CategoryModel>,
    private val action: () -> Unit
) {
    suspend fun run() {
        try {
            // An InputStream is read fully as UTF-8 and closed by use; any other non-String value
            // becomes null.
            val content = input.toJsonString()
            val connId = repository.psData.connection.uid
            val buffer = ArrayList<SeriesModel>()
            val dao = repository.database.seriesDao()
            val items = content.parseSeriesModels(loginType)
            // Old rows are removed after parsing, so if parsing fails they are kept and
            // only the failure action runs.
            dao.deleteByConnection(connId)
            val total = items.size
            for (raw in items) {
                // ONESTREAM items with a non-empty categories field produce one row per listed
                // category; otherwise a single row uses category_id, which may be empty.
                val categoryIds = if (loginType == PSLoginType.ONESTREAM && StringUtils.getSafeString(raw.categories).isNotEmpty()) {
                    ModelMapper.toStringList(raw.categories)
                } else {
                    listOf(StringUtils.getSafeString(raw.category_id))
                }
                for (rawCat in categoryIds) {
                    val model = ModelMapper.toSeriesModel(raw, loginType)
                    // The lookup uses the raw id before an empty id is replaced by "0" on the next
                    // line.
                    val category = categoryList.find { it.categoryId == rawCat }
                    model.categoryId = rawCat.ifEmpty { "0" }
                    model.connectionId = connId
                    // An unmatched id gets categoryList.size as its index, for example 12 with 12
                    // categories.
                    model.defaultCategoryIndex = category?.categoryIndex ?: categoryList.size
                    model.categoryName = category?.categoryName ?: "Uncategorized"
                    buffer.add(model)
                    // Flushing at 5000 rows caps how many models are held in memory at once.
                    if (buffer.size >= 5000) {
                        dao.insertSeriesList(buffer)
                        buffer.clear()
                    }
                }
            }
            // Writes the remaining rows, fewer than 5000 and possibly none.
            dao.insertSeriesList(buffer)
            buffer.clear()
            val refreshModel = RefreshDataModel()
            refreshModel.connectionId = connId
            refreshModel.streamType = PSStreamType.SERIES
            // The count is the number of parsed items, not rows, so a series listed under three
            // categories counts once.
            refreshModel.count = total
            repository.database.refreshDataDao().insertRefreshData(refreshModel)
            launchOnMain { action() }
        } catch (e: Exception) {
            e.printStackTrace()
            launchOnMain { action() }
        }
    }

    private fun Any?.toJsonString(): String? = when (this) {
        is InputStream -> bufferedReader(charset = Charsets.UTF_8).use { it.readText() }
        is String      -> this
        else           -> null
    }

    private fun String?.parseSeriesModels(loginType: PSLoginType): Array<SeriesModelDummy> {
        val mapper = ObjectMapper()
        // ONESTREAM responses wrap the array in a "content" field; other login types send the
        // array at the top level.
        return if (loginType == PSLoginType.ONESTREAM) {
            mapper.treeToValue(
                mapper.readTree(this).get("content"),
                Array<SeriesModelDummy>::class.java
            )
        } else {
            mapper.readValue(
                this?.toByteArray(Charsets.UTF_8),
                Array<SeriesModelDummy>::class.java
            )
        }
    }
}
