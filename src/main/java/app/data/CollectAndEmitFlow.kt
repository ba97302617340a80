/*
 * Fetches a category response as a flow, runs the fetch on the IO dispatcher, and sends either the
 * values or the failure to the same ResultListener.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.HashMap

suspend fun CoroutineScope.collectAndEmitFlow(
    api: PsApiHolder,
    categoryId: String,
    selection: HashMap<String, String>,
    result: ResultListener
) {
    val source = FetchMappedResponseFlow(api, categoryId, selection).toFlow()
    // flowOn moves only the upstream fetch onto IO, and catch sees only upstream errors, so an
    // exception thrown inside AiResponseCollector is not caught here.
    source.flowOn(Dispatchers.IO)
        .catch { ResultErrorReporter(result, null).invoke(this, it) }
        .collect(AiResponseCollector(this, result))
}
