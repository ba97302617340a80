/*
 * Passes the Long unchanged to the callback, calling it exactly once.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal fun notifySearchCount(onDbOperation: (Long) -> Unit, temp: Long) {
    onDbOperation(temp)
}
