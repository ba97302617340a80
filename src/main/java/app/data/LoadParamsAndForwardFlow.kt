/*
 * Builds a flow whose body is supplied by FetchWithMapBlock, runs it on the IO dispatcher, and
 * forwards results to a string collector or, on upstream failure, to an error lambda.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoadParamsAndForwardFlow(
    private val repository: PsApiHolder,
    private val query: String,
    private val params: Map<String, String>,
    private val callback: ResultListener
) {
    suspend fun run(scope: CoroutineScope) {
        // The block receives this FlowCollector directly, so it decides what and how many values
        // are emitted.
        flow { FetchWithMapBlock(repository, query, params)(this) }
            .flowOn(Dispatchers.IO)
            .catch { StringErrorLambda(callback, null).invoke(this, it) }
            .collect(StringResponseCollector(scope, callback))
    }
}
