package app.data

import com.dorvobex.purplesdk.sdkcallbacks.DataListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * Reads a plan list (get-plan or get-subscription-plan) for listener: the reply is parsed by
 * PlansListCollector, and a failed request reaches listener.onSdkError.
 */
class PlanQueryStreamCoroutine(
    private val repository: PUserDeviceService,
    private val query: String,
    private val listener: DataListener
) {
    suspend operator fun invoke() {
        fetchByIdFlow(repository, query)
            .flowOn(Dispatchers.IO)
            .catch { listener.onSdkError(it) }
            .collect(PlansListCollector(listener))
    }
}
