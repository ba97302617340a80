/*
 * Runs the no-argument callback once, synchronously, passing it no data.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal fun notifyTmdbLogoUpdated(onDbOperation: () -> Unit) {
    onDbOperation()
}
