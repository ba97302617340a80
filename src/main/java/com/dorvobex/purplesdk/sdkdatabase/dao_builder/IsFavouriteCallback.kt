/*
 * Holds a Boolean and its handler; run passes the value to it.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

class IsFavouriteCallback(
    private val onDbOperation: (Boolean) -> Unit,
    private val temp: Boolean
) {
    fun run() {
        onDbOperation(temp)
    }
}
