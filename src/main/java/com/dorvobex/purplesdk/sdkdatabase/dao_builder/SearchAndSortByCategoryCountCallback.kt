/*
 * Stores a Long count and a handler; run passes the count on.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

class SearchAndSortByCategoryCountCallback(
    private val onDbOperation: (Long) -> Unit,
    private val temp: Long
) {
    fun run() {
        onDbOperation(temp)
    }
}
