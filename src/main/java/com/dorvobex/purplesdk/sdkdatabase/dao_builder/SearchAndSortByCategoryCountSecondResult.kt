/*
 * Passes the Long value unchanged to the callback, called once, right away.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

fun searchAndSortByCategoryCountSecondResult(onDbOperation: (Long) -> Unit, temp: Long) {
    onDbOperation.invoke(temp)
}
