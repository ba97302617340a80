/*
 * Invokes the insert-completion callback directly, on the calling thread.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal fun notifyShortListInserted(inserted: () -> Unit) {
    inserted()
}
