/*
 * A cold flow that executes fetchByName for key on each collection and emits its single response.
 */
package app.data

import kotlinx.coroutines.flow.flow

fun fetchByNameFlow(
    api: PsApiHolder, key: String
) = flow {
    emit(api.psApiInterface.fetchByName(key).execute())
}
