/*
 * Each collection runs fetchItems for path through execute() and emits that one response.
 */
package app.data

import kotlinx.coroutines.flow.flow

fun fetchItemsFlow(
    api: PsApiHolder, path: String
) = flow {
    emit(api.psApiInterface.fetchItems(path).execute())
}
