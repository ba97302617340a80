/*
 * Passes the given favourite flag unchanged to the supplied callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal suspend fun deliverFavourite(onDbOperation: (Boolean) -> Unit, favourite: Boolean) {
    onDbOperation.invoke(favourite)
}
