/*
 * Hands the Boolean to the callback unchanged, invoking it once, synchronously.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

fun favouriteResult(onDbOperation: (Boolean) -> Unit, temp: Boolean) {
    onDbOperation.invoke(temp)
}
