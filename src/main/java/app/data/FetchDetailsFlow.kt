/*
 * Emits one fetchDetails response per collection, and any exception from execute() reaches the
 * collector.
 */
package app.data

import kotlinx.coroutines.flow.flow

fun fetchDetailsFlow(
    api: PsApiHolder, path: String
) = flow {
    emit(api.psApiInterface.fetchDetails(path).execute())
}
