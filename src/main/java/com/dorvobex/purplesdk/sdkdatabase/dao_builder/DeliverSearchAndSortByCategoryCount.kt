/*
 * Passes the given count value unchanged to the supplied callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal suspend fun deliverSearchAndSortByCategoryCount(onDbOperation: (Long) -> Unit, count: Long) {
    onDbOperation.invoke(count)
}
