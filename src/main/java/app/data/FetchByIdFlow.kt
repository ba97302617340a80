/*
 * A cold flow that runs fetchById with execute() on each collection and emits one response.
 */
package app.data

import kotlinx.coroutines.flow.flow

fun fetchByIdFlow(
    repo: PUserDeviceService, path: String
) = flow {
    emit(repo.apiInterface.fetchById(path).execute())
}
