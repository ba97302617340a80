/*
 * Delivers a fixed count to the callback; the launcher in this package builds it with 0L.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal class LiveTvDaoBuilderGetLiveTvByCategoryDateSortedCountValueCallback(
    private val onDbOperation: (Long) -> Unit,
    private val temp: Long
) {
    operator fun invoke() {
        onDbOperation(temp)
    }
}
