package app.data

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Runs one of this project's compiled catch blocks (a SuspendLambda whose invoke takes the flow's collector, the error
 * and the continuation) from a flow's catch operator, as a suspending call.
 */
@Suppress("UNCHECKED_CAST")
suspend operator fun Function3<*, *, *, *>.invoke(collector: FlowCollector<*>, error: Throwable) {
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        (this as Function3<Any?, Any?, Any?, Any?>).invoke(collector, error, continuation)
    }
}

/**
 * Runs one of this project's compiled coroutine blocks (a SuspendLambda whose invoke takes the scope and the
 * continuation), for example inside launchOnMain, as a suspending call.
 */
@Suppress("UNCHECKED_CAST")
suspend operator fun Function2<*, *, *>.invoke(scope: CoroutineScope) {
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        (this as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
    }
}

/** The catch operator with such a compiled catch block, under a name Java sources can call. */
fun <T> catchWith(flow: Flow<T>, block: Function3<*, *, *, *>): Flow<T> = flow.catch { block(this, it) }
