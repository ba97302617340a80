/*
 * Runs the deleted callback at once on the caller's thread, nothing more.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal fun ShortDataDaoBuilder.notifyShortDeleted(
    deleted: () -> Unit) {
    deleted()
}
