/*
 * Only forwards the Long value to the callback, untouched.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

@Suppress("NOTHING_TO_INLINE")
internal inline fun searchAndSortCountOperation(onDbOperation: ((Long) -> Unit), temp: Long) =
    onDbOperation.invoke(temp)
