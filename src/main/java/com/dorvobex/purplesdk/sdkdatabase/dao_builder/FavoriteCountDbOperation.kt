/*
 * Hands the given Long value straight to the supplied callback, unchanged.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

fun favoriteCountDbOperation(onDbOperation: (Long) -> Unit, value: Long) {
    onDbOperation(value)
}
