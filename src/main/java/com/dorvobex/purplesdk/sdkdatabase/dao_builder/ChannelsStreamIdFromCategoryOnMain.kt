/*
 * Calls the callback once with the given list of strings, unchanged.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

fun channelsStreamIdFromCategoryOnMain(
    onDbOperation: (List<String>) -> Unit,
    temp: List<String>
) {
    onDbOperation.invoke(temp)
}
