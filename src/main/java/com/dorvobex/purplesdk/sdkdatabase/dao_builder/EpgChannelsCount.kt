/*
 * Passes temp unchanged to the callback, synchronously, before returning.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

fun epgChannelsCount(temp: Long, onDbOperation: (result: Long?) -> Unit) {
    onDbOperation(temp)
}
