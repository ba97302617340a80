/*
 * A cold flow that executes fetchHeader for path on each collection and emits the result once.
 */
package app.data

import kotlinx.coroutines.flow.flow

fun fetchHeaderFlow(
    repo: PUserDeviceService, path: String
) = flow {
    emit(repo.apiInterface.fetchHeader(path).execute())
}
