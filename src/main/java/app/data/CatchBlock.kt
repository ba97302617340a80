package app.data

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Runs one of this package's compiled catch blocks (a SuspendLambda whose invoke takes the flow's collector, the error
 * and the continuation) from a flow's catch operator, as a suspending call.
 */
@Suppress("UNCHECKED_CAST")
internal suspend operator fun Function3<*, *, *, *>.invoke(collector: FlowCollector<*>, error: Throwable) {
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        (this as Function3<Any?, Any?, Any?, Any?>).invoke(collector, error, continuation)
    }
}

/** The catch operator with such a compiled catch block, under a name Java sources can call. */
fun <T> catchWith(flow: Flow<T>, block: Function3<*, *, *, *>): Flow<T> = flow.catch { block(this, it) }
