/*
 * A cold flow that executes fetchWithParams with path and the params map and emits one response
 * per collection.
 */
package app.data

import kotlinx.coroutines.flow.flow

fun fetchWithParamsFlow(
    api: PUserDeviceService,
    path: String,
    params: Map<String, String>
) = flow {
    emit(api.apiInterface.fetchWithParams(path, params).execute())
}
